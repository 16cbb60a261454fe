package listener;

import com.generic.timecatch.MainActivity;

import net.RequestCallbacks;

/**
 * Only holds the activity; this class defines no callback methods itself.
 */
public final class RequestResultListener implements RequestCallbacks.ResultListener {
    public final MainActivity activity;

    public RequestResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
