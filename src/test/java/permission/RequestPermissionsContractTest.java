/*
 * Pins RequestPermissionsContract's two answers. A synchronous map comes only when every asked
 * permission is already granted, and null otherwise. A parsed map pairs the intent's names with
 * grant codes by position, only for result code -1 with grants present.
 */
package permission;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class RequestPermissionsContractTest {
    private final RequestPermissionsContract contract = new RequestPermissionsContract();
    private final String[] both = {ACCESS_FINE_LOCATION, CAMERA};

    @Test
    public void answersAtOnceOnlyWhenNothingIsLeftToAskAndPairsNamesWithGrantsForOk() {
        // Nothing to ask gives an empty map at once, not null.
        assertEquals(Map.of(), this.contract.getSynchronousResult(RuntimeEnvironment.getApplication(), new String[0]).value);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        // The repeated name collapses to one key.
        assertEquals(Map.of(ACCESS_FINE_LOCATION, true), this.contract.getSynchronousResult(RuntimeEnvironment.getApplication(), new String[] {ACCESS_FINE_LOCATION, ACCESS_FINE_LOCATION}).value);
        // CAMERA is not granted, so the request must be launched.
        assertNull(this.contract.getSynchronousResult(RuntimeEnvironment.getApplication(), this.both));
        Intent request = this.contract.createIntent(this.both);
        assertEquals(Map.of(), this.contract.parseResult(-1, request));
        request.putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0, -1});
        // 0 means granted and -1 denied, matched by position.
        assertEquals(Map.of(ACCESS_FINE_LOCATION, true, CAMERA, false), this.contract.parseResult(-1, request));
        // Result code 0 gives an empty map even with grants present, as does a null intent below.
        assertEquals(Map.of(), this.contract.parseResult(0, request));
        assertEquals(Map.of(), this.contract.parseResult(-1, null));
    }
}
