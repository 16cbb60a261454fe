/*
 * On dialog cancel, this only calls the activity's proceed(1). Unlike the text-clearing cancel
 * listener, it leaves pendingText unchanged.
 */
package listener;

import android.content.DialogInterface;

import com.generic.timecatch.MainActivity;

public final class MainActivityCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public MainActivityCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.proceed(1);
    }
}
