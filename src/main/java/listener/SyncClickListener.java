/*
 * Starts a sync on click. When the activity is online, it shows a toast, increments syncGeneration
 * and calls proceed(0); otherwise it only shows a no-connection toast. Unlike the cancel listener,
 * it leaves syncActive untouched.
 */
package listener;

import android.view.View;
import android.widget.Toast;

import com.generic.timecatch.MainActivity;

public final class SyncClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SyncClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        if (activity.isOnline()) {
            Toast.makeText(activity, "Synchronising\u2026", Toast.LENGTH_LONG).show();
            activity.syncGeneration++;
            activity.proceed(0);
        } else {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }
}
