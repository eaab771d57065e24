// Stand-in for the SL library's BuildPathOrFile: creates folders on disk.
package lannerix.sl.library.util.io;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class BuildPathOrFile {
    public static void buildPathFolder(Path path) {
        try {
            Files.createDirectories(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
