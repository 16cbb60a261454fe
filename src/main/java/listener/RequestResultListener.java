/*
 * Handles a successful request by clearing syncActive, storing the response's apiKey and calling
 * proceed(1). optString gives an empty string when the response has no apiKey field.
 */
package listener;

import com.generic.timecatch.MainActivity;

import net.RequestCallbacks;

import org.json.JSONObject;

public final class RequestResultListener implements RequestCallbacks.ResultListener {
    public final MainActivity activity;

    public RequestResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(JSONObject result) {
        this.activity.syncActive = false;
        this.activity.apiKey = result.optString("apiKey");
        this.activity.proceed(1);
    }
}
