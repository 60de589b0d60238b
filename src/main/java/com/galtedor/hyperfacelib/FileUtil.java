/*
 * Returns the text after the last dot in a path's final segment. It returns an empty string for
 * null input, for paths with no dot in that segment, and for paths whose last segment ends with a
 * dot.
 */
package com.galtedor.hyperfacelib;

public class FileUtil {
    public static String getFileExtension(String path) {
        int i = -1;
        if (path != null) {
            i = path.lastIndexOf('.');
            // A dot that sits before the last '/' or '\' belongs to a folder name. "dir.v2/file"
            // has its dot at 3 and its slash at 6, so the result is "". For "a/b.txt" the dot at 3
            // is after the slash at 1, giving "txt".
            if (Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) > i) {
                i = -1;
            }
        }
        // "archive." gives "" because the substring starts at the string's end. ".bashrc" gives
        // "bashrc".
        return i == -1 ? "" : path.substring(i + 1);
    }
}
