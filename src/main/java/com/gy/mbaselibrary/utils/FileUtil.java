package com.gy.mbaselibrary.utils;

public class FileUtil {
    /**
     * The name after the last "/": "a/b/c.jpg" gives "c.jpg".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * The extension without its dot: "a/b/c.jpg" gives "jpg"; "" when the name has no dot.
     */
    public static String getFileType(String path) {
        String name = getFileName(path);
        int index = name.lastIndexOf(".");
        return index < 0 ? "" : name.substring(index + 1);
    }
}
