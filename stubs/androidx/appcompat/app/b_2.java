/*
 * Stand-in for appcompat's alert dialog (served only as an AAR that Maven can't put on a class path).
 */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

public class b_2 extends AlertDialog {

    public b_2(Context context) {
        super(context);
    }
}
