/*
 * Runs one GET through ApiClient on an AsyncTask worker thread and hands the body to the
 * ResponseCallback on the main thread. Only the first parameter, the URL, is used; any exception
 * is printed and delivered as null.
 */
package app.rcm;

import android.content.Context;
import android.os.AsyncTask;

public class FetchTask extends AsyncTask<String, Void, String> {

    private ResponseCallback listener;
    private Context context;

    public FetchTask(Context context, ResponseCallback listener) {

        this.context = context;
        this.listener = listener;
    }

    protected String fetch(String... strings) {

        ApiClient apiClient = new ApiClient();
        String result = null;
        try {

            result = apiClient.get(strings[0]);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    protected void deliverResult(String result) {
        // AsyncTask's own onPostExecute does nothing, so this call has no effect.
        super.onPostExecute(result);

        if (listener != null) {

            listener.onResponse(result);
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        return fetch(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        deliverResult(result);
    }
}
