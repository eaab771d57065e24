// Stand-in for the SL library's ClientPlayerHelper: base class for client-side player helpers.
package lannerix.sl.library.util.helper.player;

public class ClientPlayerHelper {
}
