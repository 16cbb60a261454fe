/*
 * Opens the system location settings screen when a dialog button is clicked. It starts the
 * platform's location-source settings action from the held activity and ignores the dialog and the
 * button index.
 */
package listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.generic.timecatch.MainActivity;

public final class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LocationSettingsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
