// Stand-in for the SL library's core class: the game directory the library and its mods work in.
package lannerix.sl.library;

import java.nio.file.Path;

public class SLLCore {
    public static Path gameDir = Path.of("").toAbsolutePath();
}
