/*
 * A row's phone button uses this with the hosting fragment, whose startActivity launches the
 * intent. ACTION_DIAL only fills in the number, so no call permission is involved.
 */
package app.driver;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.misavik.massrofistoreowners.models.driver.Driver;
import com.misavik.massrofistoreowners.ui.fragments.driver.DriverFragment;

/**
 * Opens the dialer with the driver's phone number.
 */
public final class DriverPhoneClickListener implements View.OnClickListener {

    public final DriverFragment fragment;
    public final Driver driver;

    public DriverPhoneClickListener(DriverFragment driverFragment, Driver driver) {
        this.fragment = driverFragment;
        this.driver = driver;
    }

    @Override
    public final void onClick(View view) {
        // Builds a tel: URI from the raw number, so "0555" becomes "tel:0555".
        this.fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.driver.getPhoneNumber())));
    }
}
