/*
 * Runs the device's registration screen. onCreate asks the permission contract about location,
 * answering at once when it can and otherwise asking the platform, and both paths end in
 * onPermissions, which picks a step for proceed. Step 0 opens a location-settings dialog or the
 * name and server prompt, and step 1 writes the status line. Listeners get the activity and use
 * its public fields. sendRequest runs the answer's listener on the main thread only while
 * syncGeneration still equals its value at send time.
 */
package com.generic.timecatch;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

import listener.CancelSyncClickListener;
import listener.ClearTextCancelListener;
import listener.LocationSettingsClickListener;
import listener.MainActivityCancelListener;
import listener.RequestFailureListener;
import listener.RequestResultListener;
import listener.SubmitDeviceClickListener;
import listener.SyncClickListener;
import org.json.JSONObject;
import permission.RequestPermissionsContract;
import permission.ResultContract;

public final class MainActivity extends Activity {
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    public final RequestPermissionsContract permissions = new RequestPermissionsContract();
    public boolean syncActive;
    /**
     * sendRequest reads this when it sends, and raising it before an answer reaches the main
     * thread drops that answer.
     */
    public int syncGeneration;
    /**
     * Shown as the message of the device prompt.
     */
    public String pendingText = "";
    public String deviceName = "";
    public String serverHost = "";
    /**
     * Empty means not registered, as step 1 reports.
     */
    public String apiKey = "";
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.status = findViewById(R.id.status);
        findViewById(R.id.sync).setOnClickListener(new SyncClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new CancelSyncClickListener(this));
        // The contract answers at once only when nothing is left to ask, as its test shows. Null
        // means the platform must be asked, with request code 0.
        ResultContract.SynchronousResult granted = this.permissions.getSynchronousResult(this, LOCATION);
        if (granted != null) {
            onPermissions((Map) granted.value);
        } else {
            requestPermissions(LOCATION, 0);
        }
    }

    // The platform's answer goes back through the contract.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Rebuilds the intent that parseResult reads, with the grant codes under its extra and
        // RESULT_OK, since any other code gives an empty map.
        onPermissions((Map) this.permissions.parseResult(RESULT_OK, this.permissions.createIntent(permissions)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", grantResults)));
    }

    private void onPermissions(Map grants) {
        // A missing or false entry gives step 1. For example, a grant code of -1 maps to false,
        // and the status then says the device is not registered.
        proceed(Boolean.TRUE.equals(grants.get(LOCATION[0])) ? 0 : 1);
    }

    public boolean isOnline() {
        NetworkInfo network = getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    // Step 0 asks for what is missing; step 1 tells whether and where this device is registered.
    public void proceed(int step) {
        if (step != 0) {
            this.status.setText(this.apiKey.isEmpty() ? "This device is not registered"
                    : "Registered as " + this.deviceName + " on " + this.serverHost);
        } else if (!getSystemService(LocationManager.class).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(this).setMessage("Location is switched off.")
                    .setPositiveButton("Location settings", new LocationSettingsClickListener(this))
                    .setOnCancelListener(new MainActivityCancelListener(this)).show();
        } else {
            View fields = getLayoutInflater().inflate(R.layout.prompt, null);
            EditText name = fields.findViewById(R.id.name);
            EditText server = fields.findViewById(R.id.server);
            name.setText(this.deviceName);
            server.setText(this.serverHost);
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage(this.pendingText).setView(fields)
                    .setOnCancelListener(new ClearTextCancelListener(this)).create();
            fields.findViewById(R.id.submit).setOnClickListener(new SubmitDeviceClickListener(dialog, this, name, server));
            dialog.show();
        }
    }

    // POSTs off the main thread; an answer that comes after Sync or Cancel is dropped.
    public void sendRequest(String url, JSONObject request) {
        this.syncActive = true;
        int generation = this.syncGeneration;
        new Thread(() -> {
            Runnable answer;
            try {
                HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(request.toString().getBytes(StandardCharsets.UTF_8));
                boolean ok = connection.getResponseCode() == HttpsURLConnection.HTTP_OK;
                // The \A delimiter reads the whole body as one token. An empty body makes next
                // throw, which the catch below reports as a failure.
                String text = new Scanner(ok ? connection.getInputStream() : connection.getErrorStream(), "UTF-8").useDelimiter("\\A").next();
                if (!ok) {
                    // A non-200 answer fails with the server's body as the message.
                    throw new IOException(text);
                }
                JSONObject result = new JSONObject(text);
                answer = () -> new RequestResultListener(this).onResult(result);
            } catch (Exception error) {
                answer = () -> new RequestFailureListener(this).onFailure(error);
            }
            // answer is assigned in two branches, so the lambda needs this single-assignment copy.
            Runnable handOn = answer;
            runOnUiThread(() -> {
                // Checked on the main thread, just before the answer would run.
                if (generation == this.syncGeneration) {
                    handOn.run();
                }
            });
        }).start();
    }
}
