/*
 * Callers try getSynchronousResult first. Only on null do they launch createIntent's request and
 * pass its result code and intent to parseResult. A wrapper holding null still counts as an
 * answer.
 */
package permission;

import android.content.Context;
import android.content.Intent;

// Turns an input into a request intent, and the request's answer into a result.
public abstract class ResultContract {

    public abstract Intent createIntent(Object input);

    // Null unless a subclass knows the answer at once, without launching the request.
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);

    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }
    }
}
