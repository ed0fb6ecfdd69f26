/*
 * Static helpers that take a LocationCallbackListener plus the arguments of one listener callback.
 * Only onLocationsChanged does any work: it forwards each location of a batch, in list order, to
 * the single-location onLocationChanged. The flush, provider and status helpers ignore their
 * arguments.
 */
package app.location.listener;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

public abstract class LocationListenerDispatch {
    public static void onFlushComplete(
            final LocationCallbackListener locationListener,
            final int requestCode) {
        // no-op
    }

    public static void onLocationsChanged(
            final LocationCallbackListener locationListener,
            final List<Location> locations) {
        // Size is read once before the loop; an empty list makes no calls, and a null list throws
        // NullPointerException at size().
        for (int i = 0, size = locations.size(); i < size; ++i) {
            locationListener.onLocationChanged(locations.get(i));
        }
    }

    public static void onProviderDisabled(
            final LocationCallbackListener locationListener,
            final String provider) {
        // no-op
    }

    public static void onProviderEnabled(
            final LocationCallbackListener locationListener,
            final String provider) {
        // no-op
    }

    public static void onStatusChanged(
            final LocationCallbackListener locationListener,
            final String provider,
            final int status,
            final Bundle extras) {
        // no-op
    }
}
