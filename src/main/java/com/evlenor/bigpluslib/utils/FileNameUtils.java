package com.evlenor.bigpluslib.utils;

import android.webkit.MimeTypeMap;

public class FileNameUtils {

    /** The MIME type of the file name's extension, or null when it has none or an unknown one. */
    public static String getMimeType(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
    }
}
