/*
 * Finds the phone's city and district for each startLocation call and keeps them in static fields
 * that any code can read afterwards. startLocation checks permission, then picks the newest last
 * known fix among the network, GPS and passive providers, or else asks the network provider for
 * one update. resolve geocodes the fix on a new thread and posts the outcome back to the main
 * thread. There the busy flag that isStartLocation reports is cleared and the listener is told of
 * success. The flag is also cleared on the failure paths the code handles.
 */
package cn.galretra.hangzhouwaizhuan.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * Finds the city and district the phone is in with the system's location service and geocoder.
 * The last names found are kept for the whole app (getLocCityName, getDistrictName); the
 * listener hears when a location has been found.
 */
public class LocationUtil {

    /**
     * volatile because resolve writes these on its worker thread while the getters may run on any
     * thread; a later lookup that finds nothing keeps the earlier values.
     */
    private static volatile String locCityName = "";
    private static volatile String districtName = "";

    /**
     * The application context is kept when there is one, so the worker thread and the location
     * callback do not hold an activity.
     */
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private onLocationSuccessListener listener;
    /**
     * Set when a lookup starts and cleared by the posted result or by a failure path.
     */
    private boolean startLocation;

    public interface onLocationSuccessListener {
        void onLocationSuccessListener();
    }

    public LocationUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The city found last, e.g. "杭州市"; "" before any. */
    public static String getLocCityName() {
        return locCityName;
    }

    /** The district found last, e.g. "西湖区"; "" before any. */
    public static String getDistrictName() {
        return districtName;
    }

    public boolean isStartLocation() {
        return startLocation;
    }

    public void setOnLocationSuccessListener(onLocationSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Starts one lookup: the newest last known location of the network, GPS or passive provider,
     * or else one update from the network provider. Without a location permission nothing
     * happens.
     */
    public void startLocation() {
        if (!hasPermission()) {
            return;
        }
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        startLocation = true;
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                // Providers the device does not have are skipped.
                if (!manager.getAllProviders().contains(provider)) {
                    continue;
                }
                Location location = manager.getLastKnownLocation(provider);
                // The fix with the latest time wins whatever its accuracy, e.g. a network fix 5
                // minutes old beats a GPS fix an hour old.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                resolve(best);
                return;
            }
            // Falls back to one network update only when that provider exists and is enabled;
            // otherwise the lookup ends at once.
            if (manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER) && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Updates are delivered on the main looper, so onLocationChanged runs there and
                // then hands the fix to resolve.
                manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        resolve(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                        // If the network provider is turned off while waiting, the lookup is
                        // marked finished and the listener is not called.
                        startLocation = false;
                    }
                }, Looper.getMainLooper());
            } else {
                startLocation = false;
            }
        } catch (SecurityException e) {
            // A permission refused at call time, despite the earlier check, ends the lookup
            // without a result.
            startLocation = false;
        }
    }

    /**
     * Turns the location into city and district names on a worker thread (the geocoder may use
     * the network) and tells the listener on the main thread.
     */
    private void resolve(final Location location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean found = false;
                if (Geocoder.isPresent()) {
                    try {
                        List<Address> addresses = new Geocoder(context, Locale.CHINA)
                                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            // The locality is preferred; when the geocoder gives none, the admin
                            // area is used instead.
                            String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
                            if (city != null) {
                                locCityName = city;
                                found = true;
                            }
                            if (address.getSubLocality() != null) {
                                districtName = address.getSubLocality();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Copied into a final local so the posted Runnable can read it.
                final boolean success = found;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared even when geocoding failed; the listener hears only of success
                        // and reads the new names through the static getters.
                        startLocation = false;
                        if (success && listener != null) {
                            listener.onLocationSuccessListener();
                        }
                    }
                });
            }
        }).start();
    }

    private boolean hasPermission() {
        PackageManager pm = context.getPackageManager();
        String pkg = context.getPackageName();
        // Either fine or coarse location permission is enough, checked through PackageManager for
        // this app's package.
        return pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", pkg) == PackageManager.PERMISSION_GRANTED
                || pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", pkg) == PackageManager.PERMISSION_GRANTED;
    }
}
