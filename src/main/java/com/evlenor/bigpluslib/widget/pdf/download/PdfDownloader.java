/*
 * The constructor does all the work: it builds the request, enqueues it on one static OkHttp
 * client shared by all downloads, and returns at once. The body is streamed into a cache file
 * named from the URL, so the same URL maps to the same file and a new download overwrites the old
 * one. Every outcome, a malformed URL included, reaches the listener through a main-looper
 * Handler, so listener methods run on the UI thread after the constructor has returned.
 */
package com.evlenor.bigpluslib.widget.pdf.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evlenor.bigpluslib.widget.pdf.util.PdfFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a PDF with OkHttp into the cache dir (named by PdfFileUtils.resolvePath) and reports
 * on the main thread: showPdf(url, path) on success, onFailure(0, HTTP status) on an error status,
 * onError(exception) on an I/O failure.
 */
public class PdfDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PdfDownloader(Context context, final String url, final Listener listener) {
        final File file = new File(context.getCacheDir(), PdfFileUtils.resolvePath(url));
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a URL OkHttp can't parse;
            // the error is posted instead of thrown, like the other outcomes.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            handler.post(() -> listener.onError(e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        final int code = response.code();
                        // what is always 0 here; the HTTP status, for example 404, is the second
                        // argument.
                        handler.post(() -> listener.onFailure(0, code));
                        return;
                    }
                    // Copies in 8 KB chunks; try-with-resources closes both streams before showPdf
                    // is posted, so the file is complete when the listener sees it.
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    handler.post(() -> listener.showPdf(url, file.getAbsolutePath()));
                } catch (IOException e) {
                    handler.post(() -> listener.onError(e));
                } finally {
                    // Closing the response on every path releases its connection.
                    response.close();
                }
            }
        });
    }

    public interface Listener {
        void showPdf(String url, String destinationPath);

        void onFailure(int what, int statusCode);

        void onError(Exception e);
    }
}
