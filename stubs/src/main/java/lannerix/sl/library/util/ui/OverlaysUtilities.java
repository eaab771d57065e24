// Stand-in for the SL library's OverlaysUtilities: base class for overlay drawing helpers.
package lannerix.sl.library.util.ui;

public class OverlaysUtilities {
}
