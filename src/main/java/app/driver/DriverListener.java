/*
 * LiveData observer for the driver screen, where a kind number picks how each value is handled.
 * Kinds 0 and 1 receive a Driver and show it when present. Kind 0 also plays a sound, shows the
 * empty state on null, and then shuts down the repository's realtime client. Kind 2 and every
 * other kind receive a Boolean result from DriverClickListener's requests; they hide the progress
 * indicator and navigate back on success.
 */
package app.driver;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.misavik.massrofistoreowners.R;
import com.misavik.massrofistoreowners.models.driver.Driver;
import com.misavik.massrofistoreowners.ui.fragments.driver.DriverFragment;

import app.orders.realtime.RealtimeClient;

public final class DriverListener implements Observer {

    public final int kind;
    public final DriverFragment fragment;


    public DriverListener(DriverFragment driverFragment, int kind) {
        this.kind = kind;
        this.fragment = driverFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            // The cleanup below runs for null and non-null alike, so the realtime client is
            // closed, unsubscribed and disconnected after the first value this observer sees.
            case 0:
                Driver driver = (Driver) value;
                DriverFragment driverFragment = this.fragment;
                Log.d("Driver", "listenToGetDriver() triggered. Received driver: " + driver);
                if (driver == null) {
                    Log.d("Driver", "No driver available. Hiding driver UI.");
                    // With no driver, both driver sections are hidden and the empty-state layout
                    // is shown.
                    driverFragment.binding.cardView.setVisibility(View.GONE);
                    driverFragment.binding.contentLayout.setVisibility(View.GONE);
                    driverFragment.binding.overlayLayout.setVisibility(View.VISIBLE);
                } else {
                    Log.d("Driver", "Driver found. Updating UI with driver info.");
                    driverFragment.showContent();
                    // A new MediaPlayer is created for each driver received; PlayerReleaser
                    // releases it once the sound finishes.
                    MediaPlayer mediaPlayer = MediaPlayer.create(driverFragment.getContext(), R.raw.car_driving_);
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new PlayerReleaser());
                    driverFragment.setDriver(driver);
                }
                Log.d("Driver", "Cleaning up: Closing listeners and unsubscribing from channel.");
                ((RealtimeClient) driverFragment.viewModel.repository.realtimeClient).closeListeners();
                ((RealtimeClient) driverFragment.viewModel.repository.realtimeClient).unsubscribeOrder();
                ((RealtimeClient) driverFragment.viewModel.repository.realtimeClient).disconnect();

                return;
            // Kind 1 only updates the UI for a driver and leaves the layout and realtime client
            // untouched on null.
            case 1:
                Driver driver2 = (Driver) value;
                DriverFragment driverFragment2 = this.fragment;
                Log.d("Driver", "getDriver() triggered. Received driver: " + driver2);
                if (driver2 != null) {
                    Log.d("Driver", "Driver found. Updating UI with driver info.");
                    driverFragment2.showContent();
                    driverFragment2.setDriver(driver2);
                } else {
                    Log.d("Driver", "No driver found during direct fetch.");
                }

                return;
            case 2:
                Boolean bool = (Boolean) value;
                DriverFragment driverFragment3 = this.fragment;
                driverFragment3.showProgress(false);
                // The value must not be null, as booleanValue() is called on it;
                // DriverClickListener posts FALSE rather than null when the token is missing.
                if (bool.booleanValue()) {
                    driverFragment3.getNavController().popBackStack();
                    // Duration 0 is Toast.LENGTH_SHORT; the toast is shown after one screen has
                    // been popped.
                    Toast.makeText(driverFragment3.getContext(), "يرجى البحث عن سائق أخر", 0).show();
                }
                return;
            default:
                // Kind 3 and any kind other than 0 to 2 end here; unlike kind 2, a null value is
                // tolerated.
                Boolean bool2 = (Boolean) value;
                DriverFragment driverFragment4 = this.fragment;
                driverFragment4.showProgress(false);
                // A null result is posted when the request could not be sent
                if (Boolean.TRUE.equals(bool2)) {
                    // On success popBackStack() is called twice, popping two screens.
                    driverFragment4.getNavController().popBackStack();
                    driverFragment4.getNavController().popBackStack();
                }

                return;
        }
    }
}
