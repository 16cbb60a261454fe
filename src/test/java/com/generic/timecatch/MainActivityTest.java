/*
 * Drives MainActivity under Robolectric against a local HTTPS registration server, which is
 * stopped after each test. submit fills in and clicks the device prompt, then waits until the
 * worker thread posts its answer, and idle runs what is queued on the main looper. The tests cover
 * the permission answer, switched-off location, a refused then accepted registration, and Sync or
 * Cancel pressed while an answer is out and again offline.
 */
package com.generic.timecatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowToast;

import payroll.PayrollServer;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server and key map. start
     * throws, hence the constructor's throws clause.
     */
    private final HttpsServer server = PayrollServer.start();
    private final String host = "localhost:" + this.server.getAddress().getPort();
    private MainActivity activity;

    public MainActivityTest() throws Exception {
    }

    @After
    public void stop() {
        this.server.stop(0);
    }

    private void launch(boolean granted) {
        if (granted) {
            // Granted before setupActivity so that onCreate's check answers at once and goes to
            // step 0.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.LOCATION);
        }
        this.activity = Robolectric.setupActivity(MainActivity.class);
    }

    private static AlertDialog prompt() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Robolectric's paused main looper runs posted work only when idled, so answers wait until
        // a test calls this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Submits the prompt, then waits until the request's answer waits on the main thread to run.
    private void submit(String name) throws InterruptedException {
        ((EditText) prompt().findViewById(R.id.name)).setText(name);
        ((EditText) prompt().findViewById(R.id.server)).setText(this.host);
        idle();
        prompt().findViewById(R.id.submit).performClick();
        ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
        // Polls up to 500 times at 10 ms, about five seconds, until the main queue's size differs
        // from its size before the click, meaning the worker has posted its answer. The answer is
        // not run here.
        for (int waiting = queue.internalGetSize(), tries = 0; tries < 500 && queue.internalGetSize() == waiting; tries++) {
            Thread.sleep(10);
        }
    }

    private void assertStatus(String status) {
        assertEquals(status, this.activity.status.getText().toString());
    }

    // Presses the button while an answer is out, which is dropped, then again offline.
    private void pressWhileAnswerIsOutThenOffline(int button, String toast) throws InterruptedException {
        launch(true);
        submit("Till 1");
        this.activity.findViewById(button).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Runs the posted answer, which the press made stale, so no key is stored.
        idle();
        assertEquals("", this.activity.apiKey);
        // No active network makes isOnline false for the second press.
        shadowOf(this.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        this.activity.findViewById(button).performClick();
        // Only the first press raised the generation.
        assertEquals(1, this.activity.syncGeneration);
    }

    @Test
    public void startAsksForLocationThenGoesOnByTheAnswer() {
        launch(false);
        assertEquals(MainActivity.LOCATION[0], shadowOf(this.activity).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is a denial, so onPermissions picks step 1.
        this.activity.onRequestPermissionsResult(0, MainActivity.LOCATION, new int[] {-1});
        assertStatus("This device is not registered");
    }

    @Test
    public void locationOffOpensItsSettingsOrGoesOnWhenCancelled() {
        // GPS is switched off before launch so that step 0 shows the location dialog instead of
        // the prompt.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        launch(true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(this.activity).getNextStartedActivity().getAction());
        dialog.cancel();
        idle();
        assertStatus("This device is not registered");
    }

    @Test
    public void registerKeepsTheKeyOrShowsWhyInThePromptAgain() throws Exception {
        launch(true);
        // An empty name gets HTTP 400 with the refusal text, which comes back as the message of a
        // new prompt.
        submit("");
        idle();
        assertEquals("Refused: no device name", shadowOf(prompt()).getMessage().toString());
        prompt().cancel();
        idle();
        assertEquals("", this.activity.pendingText);
        assertStatus("This device is not registered");
        // Step 0 again opens a fresh prompt for the second try.
        this.activity.proceed(0);
        submit("Till 1");
        idle();
        assertStatus("Registered as Till 1 on " + this.host);
    }

    @Test
    public void syncAsksAgainOrSaysItIsOffline() throws Exception {
        pressWhileAnswerIsOutThenOffline(R.id.sync, "Synchronising\u2026");
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelDropsTheAnswerOutOrDoesNothingOffline() throws Exception {
        pressWhileAnswerIsOutThenOffline(R.id.cancel, "Cancelling\u2026");
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
