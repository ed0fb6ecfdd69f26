package app.location.listener;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import annotations.AppContext;
import annotations.NullableAnnotation;

import java.util.List;

/**
 * Restates the platform LocationListener callbacks. Only extras in onStatusChanged may be null.
 */
public interface LocationCallbackListener extends LocationListener {

    /**
     * Batch delivery; LocationListenerDispatch.onLocationsChanged forwards each element
     * separately.
     */
    @Override
    void onLocationChanged(@AppContext List<Location> locations);

    @Override
    void onFlushComplete(int requestCode);

    @Override
    void onStatusChanged(@AppContext String provider, int status, @NullableAnnotation Bundle extras);

    @Override
    void onProviderEnabled(@AppContext String provider);

    @Override
    void onProviderDisabled(@AppContext String provider);
}
