package listener;

import com.generic.timecatch.MainActivity;

import net.RequestCallbacks;

/**
 * Only holds the activity; this class defines no callback methods itself.
 */
public final class RequestFailureListener implements RequestCallbacks.FailureListener {
    public final MainActivity activity;

    public RequestFailureListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
