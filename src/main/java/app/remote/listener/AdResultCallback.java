/*
 * Two outcomes: onSuccess receives a response string, onFailure a message.
 */
package app.remote.listener;

public interface AdResultCallback {

    void onSuccess(String response);

    void onFailure(String message);
}
