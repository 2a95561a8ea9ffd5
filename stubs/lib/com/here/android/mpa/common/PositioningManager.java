package com.here.android.mpa.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.PositioningManager (not served by any
 * registry); written from the app's calls. It hands on the positions Android's location gives:
 * from the app's own LocationDataSource when one is set, else from Android's LocationManager (GPS
 * and network providers) once the engine is started. There is no map matching.
 */
public class PositioningManager {
    public enum LocationMethod { NONE, GPS, NETWORK, GPS_NETWORK }

    /**
     * This stub's LocationStatus has only this one status, and onLocation sends it only for a null
     * location. Listeners therefore never hear that a fix came back, unlike in the map SDK, whose
     * LocationStatus also has AVAILABLE and OUT_OF_SERVICE.
     */
    public enum LocationStatus { TEMPORARILY_UNAVAILABLE }

    public enum LogType { DATA_SOURCE, MATCHED, RAW }

    public interface OnPositionChangedListener {
        void onPositionUpdated(LocationMethod method, GeoPosition position, boolean isMapMatched);

        void onPositionFixChanged(LocationMethod method, LocationStatus status);
    }

    private static PositioningManager instance;

    private final List<WeakReference<OnPositionChangedListener>> listeners = new CopyOnWriteArrayList<>();
    private LocationDataSource dataSource;
    private LocationDataSource activeSource;
    private LocationMethod locationMethod = LocationMethod.NONE;
    private volatile GeoPosition position;
    private volatile GeoPosition lastKnownPosition;
    private EnumSet<LogType> logTypes = EnumSet.noneOf(LogType.class);

    private PositioningManager() {
    }

    public static synchronized PositioningManager getInstance() {
        if (instance == null) {
            instance = new PositioningManager();
        }
        return instance;
    }

    public boolean setDataSource(LocationDataSource source) {
        if (isActive()) {
            return false;
        }
        dataSource = source;
        return true;
    }

    public LocationDataSource getDataSource() {
        return dataSource;
    }

    public synchronized boolean start(LocationMethod method) {
        if (isActive()) {
            stop();
        }
        LocationDataSource source = dataSource != null ? dataSource : new AndroidLocationSource();
        source.attach(this);
        if (!source.start(method)) {
            source.attach(null);
            return false;
        }
        activeSource = source;
        locationMethod = method;
        Location last = source.getLastKnownLocation();
        if (last != null && lastKnownPosition == null) {
            lastKnownPosition = new GeoPosition(last);
        }
        return true;
    }

    public synchronized void stop() {
        LocationDataSource source = activeSource;
        activeSource = null;
        locationMethod = LocationMethod.NONE;
        position = null;
        if (source != null) {
            source.stop();
            source.attach(null);
        }
    }

    public boolean isActive() {
        return activeSource != null;
    }

    public LocationMethod getLocationMethod() {
        return locationMethod;
    }

    /** The latest position while started; else the last known one, or null. */
    public GeoPosition getPosition() {
        GeoPosition current = position;
        return current != null ? current : lastKnownPosition;
    }

    public GeoPosition getLastKnownPosition() {
        return lastKnownPosition;
    }

    public boolean hasValidPosition() {
        GeoPosition current = position;
        return current != null && current.isValid();
    }

    /** This engine has no road network, so no position is ever on a road element. */
    public RoadElement getRoadElement() {
        return null;
    }

    /**
     * The chosen log types are kept, but nothing here reads them, so no position log is ever
     * written. This differs from the map SDK, which records the chosen kinds of positions.
     */
    public void setLogType(EnumSet<LogType> types) {
        logTypes = EnumSet.copyOf(types);
    }

    public void addListener(WeakReference<OnPositionChangedListener> listener) {
        if (listener.get() != null) {
            removeListener(listener.get());
            listeners.add(listener);
        }
    }

    public void removeListener(OnPositionChangedListener listener) {
        for (WeakReference<OnPositionChangedListener> ref : listeners) {
            OnPositionChangedListener held = ref.get();
            if (held == null || held == listener) {
                listeners.remove(ref);
            }
        }
    }

    void onLocation(LocationMethod method, Location location) {
        if (location == null) {
            position = null;
            for (WeakReference<OnPositionChangedListener> ref : listeners) {
                OnPositionChangedListener listener = ref.get();
                if (listener != null) {
                    listener.onPositionFixChanged(method, LocationStatus.TEMPORARILY_UNAVAILABLE);
                }
            }
            return;
        }
        GeoPosition geoPosition = new GeoPosition(location);
        position = geoPosition;
        lastKnownPosition = geoPosition;
        for (WeakReference<OnPositionChangedListener> ref : listeners) {
            OnPositionChangedListener listener = ref.get();
            if (listener == null) {
                listeners.remove(ref);
            } else {
                listener.onPositionUpdated(method, geoPosition, false);
            }
        }
    }

    /** Android's own location, used when the app sets no data source of its own. */
    private static final class AndroidLocationSource extends LocationDataSource implements LocationListener {
        private LocationManager locationManager;
        private LocationMethod method = LocationMethod.NONE;

        @SuppressLint("MissingPermission")
        @Override
        public boolean start(LocationMethod method) {
            Context context = MapEngine.getInstance().getContext();
            locationManager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return false;
            }
            this.method = method;
            try {
                if (method == LocationMethod.GPS || method == LocationMethod.GPS_NETWORK) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper());
                }
                if (method == LocationMethod.NETWORK || method == LocationMethod.GPS_NETWORK) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0f, this, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                locationManager.removeUpdates(this);
                return false;
            }
            return true;
        }

        @Override
        public void stop() {
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
        }

        @Override
        public int getGpsStatus() {
            return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 2 : 0;
        }

        @Override
        public int getNetworkStatus() {
            return locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? 2 : 0;
        }

        @Override
        public int getIndoorStatus() {
            return 0;
        }

        @SuppressLint("MissingPermission")
        @Override
        public Location getLastKnownLocation() {
            if (locationManager == null) {
                return null;
            }
            try {
                Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                return gps != null ? gps : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (SecurityException | IllegalArgumentException e) {
                return null;
            }
        }

        @Override
        public void onLocationChanged(Location location) {
            onLocationUpdated(method, location);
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
    }
}
