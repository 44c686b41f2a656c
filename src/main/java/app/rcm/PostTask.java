/*
 * Runs one JSON POST through ApiClient on an AsyncTask worker thread and hands the reply to the
 * ResponseCallback on the main thread. The parameters are the URL and then the JSON body, which is
 * how CloudConfigManager passes them.
 */
package app.rcm;

import android.content.Context;
import android.os.AsyncTask;

public class PostTask extends AsyncTask<String, Void, String> {

    private ResponseCallback listener;
    private Context context;

    public PostTask(Context context, ResponseCallback listener) {

        this.context = context;
        this.listener = listener;
    }

    protected String send(String... strings) {

        ApiClient apiClient = new ApiClient();
        String result = null;
        try {

            // With fewer than two parameters, the index access throws; that exception is caught
            // like any request failure and the listener receives null.
            result = apiClient.post(strings[0], strings[1]);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return result;
    }

    protected void deliverResult(String result) {
        super.onPostExecute(result);

        if (listener != null) {

            listener.onResponse(result);
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        return send(strings);
    }

    @Override
    protected void onPostExecute(String result) {
        deliverResult(result);
    }
}
