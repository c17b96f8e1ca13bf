// Stand-in for an ad SDK's video cache paths (renamed copy) (not served here): plain, with only the members the app calls.
package app.files;

import java.io.File;

public final class CachePaths {

    private CachePaths() {}

    public static File primaryDir(Object root, Object name) { return new File(String.valueOf(root), String.valueOf(name)); }

    public static File secondaryDir(Object root, Object name) { return new File(String.valueOf(root), String.valueOf(name) + "_tmp"); }
}
