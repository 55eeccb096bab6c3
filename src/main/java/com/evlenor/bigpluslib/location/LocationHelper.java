/*
 * Wraps one Baidu LocationClient, created in the singleton and set up for high accuracy, bd09ll
 * coordinates, addresses and GPS. Each fix goes to deliver. deliver hands it to every persistent
 * listener and every one-shot callback, then clears the one-shot list. When no persistent
 * listeners remain, deliver stops the client after the fix, so a later one-shot request needs
 * start again. stop drops one-shot callbacks but keeps persistent listeners; only removeListener
 * removes those.
 */
package com.evlenor.bigpluslib.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.Utils;
import com.evlenor.bigpluslib.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The device location through the Baidu LocationClient. with/requestLocation register a
 * callback for the next fix only; addListener registers one for every fix until stop.
 */
public class LocationHelper {

    /** A fix: the location, its city and coordinates. onLocationReceived by default calls onLocated. */
    public interface LocationCallback {
        default void onLocated(BDLocation location, String city, double latitude, double longitude) {
        }

        default void onLocationReceived(BDLocation location, String city, double latitude, double longitude) {
            onLocated(location, city, latitude, longitude);
        }
    }

    public interface LocationListener extends LocationCallback {
    }

    /**
     * Created lazily inside the synchronized getInstance, so concurrent first calls build only one
     * client.
     */
    private static LocationHelper instance;
    private final LocationClient client;
    private final List<LocationCallback> onceCallbacks = new ArrayList<>();
    private final List<LocationCallback> listeners = new ArrayList<>();

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    private LocationHelper() {
        // Falls back to Utils.getApp() when BaseApplication.appContext has not been set.
        Context context = BaseApplication.appContext != null ? BaseApplication.appContext : Utils.getApp();
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                deliver(location);
            }
        });
    }

    private void deliver(BDLocation location) {
        // Copied before clearing, so a callback registered during delivery waits for the next fix,
        // and changes made by callbacks do not affect this loop.
        List<LocationCallback> targets = new ArrayList<>(listeners);
        targets.addAll(onceCallbacks);
        onceCallbacks.clear();
        // Example: with only one-shot callbacks the client stops after the first fix; with any
        // listener registered it keeps locating.
        if (listeners.isEmpty()) {
            client.stop();
        }
        for (LocationCallback callback : targets) {
            callback.onLocationReceived(location, location.getCity(), location.getLatitude(), location.getLongitude());
        }
    }

    public LocationHelper with(LocationCallback callback) {
        // contains uses equals, so registering the same callback twice before a fix still delivers
        // to it once.
        if (!onceCallbacks.contains(callback)) {
            onceCallbacks.add(callback);
        }
        return this;
    }

    public LocationHelper requestLocation(LocationCallback callback) {
        return with(callback);
    }

    public void addListener(LocationCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LocationCallback listener) {
        // Does not stop the client; the next fix with no listeners left stops it in deliver.
        listeners.remove(listener);
    }

    public void start() {
        // A started client is asked for a fresh fix instead of being restarted.
        if (client.isStarted()) {
            client.requestLocation();
        } else {
            client.start();
        }
    }

    public void startLocation() {
        start();
    }

    public void stopLocation() {
        // Unlike stop, this keeps the waiting one-shot callbacks; they receive the first fix after
        // the next start.
        client.stop();
    }

    /** Stops locating and drops the callbacks waiting for the next fix. */
    public void stop() {
        // Persistent listeners stay registered and resume receiving fixes after start.
        client.stop();
        onceCallbacks.clear();
    }
}
