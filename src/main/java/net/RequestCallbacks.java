/*
 * One callback takes the parsed JSON answer; the other takes the exception that ended the request.
 */
package net;

import org.json.JSONObject;

// What a server request hands back: the answer, or why it failed.
public interface RequestCallbacks {

    interface ResultListener {
        void onResult(JSONObject result);
    }

    interface FailureListener {
        void onFailure(Exception error);
    }
}
