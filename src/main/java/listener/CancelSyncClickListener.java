/*
 * Cancels a running sync on click, but only when the activity reports it is online. It shows a
 * toast, clears syncActive, increments syncGeneration and then calls proceed(0). Offline clicks do
 * nothing at all, not even show a toast.
 */
package listener;

import android.view.View;
import android.widget.Toast;

import com.generic.timecatch.MainActivity;

public final class CancelSyncClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CancelSyncClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        if (activity.isOnline()) {
            Toast.makeText(activity, "Cancelling\u2026", Toast.LENGTH_LONG).show();
            activity.syncActive = false;
            activity.syncGeneration++;
            activity.proceed(0);
        }
    }
}
