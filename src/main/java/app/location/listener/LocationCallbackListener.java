/*
 * Redeclares LocationListener callbacks with nullness annotations: provider names and location
 * lists are non-null, and status extras may be null. Redeclaring them without bodies makes each
 * one abstract again here, so implementers must supply them.
 */
package app.location.listener;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface LocationCallbackListener extends LocationListener {

    @Override
    void onLocationChanged(@NonNull List<Location> locations);

    @Override
    void onFlushComplete(int requestCode);

    @Override
    void onStatusChanged(@NonNull String provider, int status, @Nullable Bundle extras);

    @Override
    void onProviderEnabled(@NonNull String provider);

    @Override
    void onProviderDisabled(@NonNull String provider);
}
