// Stand-in for the SL library's PackerFinderException: wraps a failure to find or open a pack.
package lannerix.sl.library.exceptions;

public class PackerFinderException extends RuntimeException {
    public PackerFinderException(Throwable cause) {
        super(cause);
    }
}
