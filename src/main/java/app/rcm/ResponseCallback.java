/*
 * Receives a task's response body on the main thread, or null after a failed request.
 */
package app.rcm;

public interface ResponseCallback {

    void onResponse(String response);
}
