package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LocationClient of Baidu's location SDK. After start() it takes fixes from Android's
 * LocationManager (the network provider, and GPS too when setOpenGps(true)) every scan span ms on
 * the main looper, and hands each to the registered listeners. The city comes from Geocoder when
 * the option asks for an address; otherwise, or when none is found, it is null.
 */
public class LocationClient {
    private static final String TAG = "LocationClient";

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            BDLocation bdLocation = new BDLocation(location.getLatitude(), location.getLongitude(),
                    findCity(location));
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(bdLocation);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        request(manager, LocationManager.NETWORK_PROVIDER);
        if (option.isOpenGps()) {
            request(manager, LocationManager.GPS_PROVIDER);
        }
    }

    private void request(LocationManager manager, String provider) {
        try {
            // A scan span of 0 goes to Android as a minimum interval, so fixes keep coming.
            // Baidu's LocationClient instead locates only once when the span is under 1000 ms.
            manager.requestLocationUpdates(provider, option.getScanSpan(), 0, locationListener,
                    Looper.getMainLooper());
        } catch (SecurityException e) {
            Log.w(TAG, "no location permission: " + e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "no provider " + provider + ": " + e.getMessage());
        }
    }

    private String findCity(Location location) {
        if (!option.isNeedAddress() || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            Log.w(TAG, "geocoder failed: " + e.getMessage());
        }
        return null;
    }
}
