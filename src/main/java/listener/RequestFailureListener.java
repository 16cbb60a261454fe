/*
 * Handles a failed request by clearing syncActive, storing the exception message as pendingText
 * and calling proceed(0). String.valueOf turns a null message into the text "null".
 */
package listener;

import com.generic.timecatch.MainActivity;

import net.RequestCallbacks;

public final class RequestFailureListener implements RequestCallbacks.FailureListener {
    public final MainActivity activity;

    public RequestFailureListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFailure(Exception error) {
        this.activity.syncActive = false;
        this.activity.pendingText = String.valueOf(error.getMessage());
        this.activity.proceed(0);
    }
}
