// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.busline.BusLineSearch): bus line search; every search answers "not found".
package com.baidu.mapapi.search.busline;

import android.os.Handler;
import android.os.Looper;

public class BusLineSearch {
    private OnGetBusLineSearchResultListener listener;

    public static BusLineSearch newInstance() {
        return new BusLineSearch();
    }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the option and never queries; it posts an empty result marked not-found to the main
     * thread, whereas the SDK searches online.
     */
    public boolean searchBusLine(BusLineSearchOption option) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetBusLineResult(new BusLineResult());
            }
        });
        return true;
    }
}
