package listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.generic.timecatch.MainActivity;

import org.json.JSONObject;

public final class SubmitDeviceClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MainActivity activity;
    public final EditText nameField;
    public final EditText urlField;

    public SubmitDeviceClickListener(AlertDialog dialog, MainActivity mainActivity, EditText nameField, EditText urlField) {
        this.dialog = dialog;
        this.activity = mainActivity;
        this.nameField = nameField;
        this.urlField = urlField;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.dialog.dismiss();
            this.activity.pendingText = "";
            this.activity.deviceName = this.nameField.getText().toString();
            this.activity.serverHost = this.urlField.getText().toString();
            // Registers this device with the server entered in the prompt.
            JSONObject request = new JSONObject();
            request.put("apiKey", this.activity.apiKey);
            request.put("apiCommand", "System_Api_Payroll::AppNewDevice");
            request.put("reqName", this.activity.deviceName);
            this.activity.sendRequest("https://" + this.activity.serverHost + "/api/nexus/", request);
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, which onClick cannot declare, so
            // any failure is rethrown as is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable
        // propagates. The RuntimeException return type exists only so that callers can write
        // throw.
        throw (T) thrown;
    }
}
