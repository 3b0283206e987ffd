/*
 * Turns a path string into a File, returning null for a null, empty or whitespace-only path.
 * fileExists treats a null File as not existing.
 */
package com.valvolia.base_utils.app;

import java.io.File;

public class FileUtils {

    public static File toFile(String filePath) {
        return isBlank(filePath) ? null : new File(filePath);
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * Whitespace-only strings count as blank; for example, " \t" returns true.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int strLen = str.length();
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
