package com.evlenor.bigplus.utils;

import android.text.TextUtils;

import java.io.File;

public class TempFileUtils {

    /**
     * Deletes the file at path if it exists; an empty path does nothing.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
