/*
 * Blocking OkHttp wrapper that FetchTask and PostTask call on their worker threads; execute()
 * waits for the reply, so these methods cannot run on the main thread. A 200 reply returns the
 * whole body as text, any other status returns the fixed string {"result":400}, and network
 * failures propagate as exceptions.
 */
package app.rcm;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {

    private OkHttpClient client;
    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    public static String baseUrl = "http://portal.example/app/gameedukasi/";


    //Constructor
    public ApiClient() {

        client = new OkHttpClient();
    }

    public String get(String url) throws Exception {

        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        if (response.code() == 200) {
            return response.body().string();
        } else {
            // The body is never read on this path, so closing the response is what releases the
            // connection.
            response.close();
            return "{\"result\":400}";
        }
    }

    public String post(String url, String json) throws Exception {

        RequestBody body = RequestBody.create(jsonMediaType, json);
        Request request = new Request.Builder().url(url).post(body).build();
        Response response = client.newCall(request).execute();
        if (response.code() == 200) {
            return response.body().string();
        } else {
            response.close();
            return "{\"result\":400}";
        }
    }
}
