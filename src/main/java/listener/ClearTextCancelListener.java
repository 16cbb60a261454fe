/*
 * When a dialog is cancelled, this empties the activity's pendingText and then calls proceed(1).
 * The text is cleared before proceed runs.
 */
package listener;

import android.content.DialogInterface;

import com.generic.timecatch.MainActivity;

public final class ClearTextCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public ClearTextCancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.pendingText = "";
        this.activity.proceed(1);
    }
}
