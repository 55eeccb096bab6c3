package com.evlenor.bigpluslib.widget.pdf.util;

/**
 * Local file name (in the cache dir) under which a remote PDF is stored.
 */
public class PdfFileUtils {

    public static String resolvePath(String url) {
        if (url == null) {
            return "document.pdf";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        name = name.substring(name.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) name = "document";
        return name.toLowerCase().endsWith(".pdf") ? name : name + ".pdf";
    }
}
