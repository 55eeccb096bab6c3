package com.evlenor.bigpluslib.network.client.adapter.rx;

import com.evlenor.bigpluslib.data.http.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Adapts a request to an Observable of its converted body, run on io and delivered on the main thread. */
public class ObservableBody<T> {
    public Observable<T> adapt(final Request<T> request) {
        return Observable.fromCallable(request::execute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
