package com.evlenor.bigpluslib.widget.pdf;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.evlenor.bigpluslib.widget.pdf.download.PdfDownloader;

/**
 * ViewPager for a remote PDF: starts downloading it at once and reports to the listener; the
 * caller then sets a PdfPagerAdapter for the downloaded file.
 */
public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, PdfDownloader.Listener listener) {
        super(context);
        new PdfDownloader(context, url, listener);
    }
}
