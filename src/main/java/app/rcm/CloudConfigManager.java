/*
 * Keeps app settings in a SharedPreferences store named after AppConfig.versionCode and refreshes
 * them from a settings server and from push messages. start() initialises Firebase and calls
 * fetchConfig with the stored first-run flag. If the last fetch is stale, fetchConfig posts
 * version data to the stored base URL plus get_setting through a PostTask; otherwise it counts a
 * cache hit. A successful reply stores each typed name/value entry, then records that config was
 * received and when. applyRemoteData writes the same kind of entries from a push message's data
 * field.
 */
package app.rcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import app.remote.listener.AdResultCallback;
import app.remote.util.TimeUtil;

public class CloudConfigManager {


    private SharedPreferences prefs;
    private PostTask task;
    private AdResultCallback listener;
    private Context context;

    //Constructor
    public CloudConfigManager(Context context, AdResultCallback listener) {

        this.context = context;
        this.listener = listener;
        // Because the store name contains versionCode, a new versionCode starts from an empty
        // store: first run is true again and config is always requested.
        this.prefs = context.getSharedPreferences("app_" + AppConfig.versionCode, Context.MODE_PRIVATE);
    }

    /**
     * Each array element is read with getString and parsed again, so elements may be objects or
     * JSON text, e.g. {"type":"INT","name":"level","value":3}. Types match case-insensitively and
     * unknown types are skipped. Each entry is applied on its own, so an exception stops the
     * remaining entries but keeps the earlier ones.
     */
    public static void applyRemoteData(Context context, RemoteMessage message) {

        SharedPreferences prefs = context.getSharedPreferences("app_" + AppConfig.versionCode, Context.MODE_PRIVATE);
        String data = message.getData().get("data");
        try {
            JSONArray array = new JSONArray(data);
            SharedPreferences.Editor editor;
            if (array.length() > 0) {

                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = new JSONObject(array.getString(i));

                    String type = obj.getString("type");

                    if (type.equalsIgnoreCase("STRING")) {

                        editor = prefs.edit().putString(obj.getString("name"), obj.getString("value"));
                        editor.apply();

                        System.out.println("REMOTE: Dimasukkan : " + obj.getString("name") + " > " + obj.getString("value"));
                    } else if (type.equalsIgnoreCase("LONG")) {

                        editor = prefs.edit().putLong(obj.getString("name"), obj.getLong("value"));
                        editor.apply();
                    } else if (type.equalsIgnoreCase("INT")) {

                        editor = prefs.edit().putInt(obj.getString("name"), obj.getInt("value"));
                        editor.apply();

                        System.out.println("REMOTE: Dimasukkan : " + obj.getString("name") + " > " + obj.getInt("value"));
                    } else if (type.equalsIgnoreCase("BOOL")) {

                        // Only the text true, in any case, gives true; a JSON true also works
                        // because getString turns it into "true". Any other value stores false.
                        boolean status = obj.getString("value").equalsIgnoreCase("true");

                        editor = prefs.edit().putBoolean(obj.getString("name"), status);
                        editor.apply();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchConfig(boolean firstRun) {

        long now = (System.currentTimeMillis() / 1000);

        boolean shouldRequest = false;

        String base = prefs.getString(ConfigKeys.mainUrlKey, AppConfig.apiBaseUrl);
        long validDuration = 1;
        // Defaults to now so that, if config was received but no fetch time was stored, the
        // elapsed time is 0 and the cache counts as fresh for any positive interval.
        long lastTime = now;
        validDuration = prefs.getLong(ConfigKeys.cloudConfigIntervalKey, validDuration);

        if (!prefs.getBoolean(ConfigKeys.cloudConfigHashKey, false)) {
            shouldRequest = true;
        } else {

            lastTime = prefs.getLong(ConfigKeys.lastCloudConfigKey, lastTime);
            // Times are in seconds: a config fetched at 1000 is stale once now minus 1000 reaches
            // the stored interval, which is in days, defaults to 1 and is converted by
            // TimeUtil.toSeconds.
            if ((now - lastTime) >= TimeUtil.toSeconds(validDuration, 'd')) {
                shouldRequest = true;
            }
        }
        if (shouldRequest) {
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject rootObj = new JSONObject(response);

                        // ApiClient turns a non-200 reply into {"result":400}. That passes this
                        // check but has no data array, so getJSONArray throws and the catch
                        // reports failure. A null response from a failed request also ends in that
                        // catch.
                        int result = rootObj.getInt("result");
                        if (result > 0) {

                            JSONArray dataArr = rootObj.getJSONArray("data");
                            for (int i = 0; i < dataArr.length(); i++) {

                                JSONObject obj = dataArr.getJSONObject(i);

                                String key = obj.getString("name");
                                String value = obj.getString("value");

                                SharedPreferences.Editor editor;
                                String type = obj.getString("type");
                                if (type.equalsIgnoreCase("STRING")) {

                                    editor = prefs.edit().putString(key, value);
                                    editor.apply();

                                } else if (type.equalsIgnoreCase("LONG")) {

                                    // Values arrive as strings and are parsed here. A bad number
                                    // such as "1.5" for LONG throws, leaving earlier entries
                                    // stored but skipping the bookkeeping below and onSuccess.
                                    editor = prefs.edit().putLong(key, Long.parseLong(value));
                                    editor.apply();

                                } else if (type.equalsIgnoreCase("INT")) {

                                    editor = prefs.edit().putInt(key, Integer.parseInt(value));
                                    editor.apply();

                                } else if (type.equalsIgnoreCase("BOOL")) {

                                    boolean status = value.equalsIgnoreCase("true");

                                    editor = prefs.edit().putBoolean(key, status);
                                    editor.apply();

                                }
                            }

                            // This bookkeeping runs only after every entry is stored: it sets the
                            // received flag, stores the fetch time in seconds, clears first run
                            // and resets the hit count to 0.
                            prefs.edit().putBoolean(ConfigKeys.cloudConfigHashKey, true).apply();
                            prefs.edit().putLong(ConfigKeys.lastCloudConfigKey, (System.currentTimeMillis() / 1000)).apply();

                            prefs.edit().putBoolean(ConfigKeys.firstRunKey, false).apply();
                            prefs.edit().putInt(ConfigKeys.hitCountKey, 0).apply();

                            listener.onSuccess(response);
                        } else {
                            listener.onFailure("Error");
                        }
                    } catch (Exception e) {

                        listener.onFailure("Error");
                    }
                }
            };
            // Cancels an earlier request still running on this instance. A cancelled AsyncTask
            // gets onCancelled instead of onPostExecute, so that request's callback never fires.
            if (task != null) {

                if (task.getStatus() == AsyncTask.Status.RUNNING) {
                    task.cancel(true);
                }
                task = null;
            }

            // versi aplikasi sekarang
            JSONObject obj = new JSONObject();
            try {

                obj.put("vcode", AppConfig.versionCode);
                obj.put("acode", AppConfig.appCode);
                obj.put("first", ((firstRun) ? 100 : -100));
                // On the very first run the hit count key is absent, so 1 is sent; after that it
                // holds the number of cache hits since the last successful fetch.
                obj.put("hitcount", prefs.getInt(ConfigKeys.hitCountKey, (firstRun ? 1 : 0)));
            } catch (Exception e) {
            }

            task = new PostTask(context, callback);
            task.execute(base + "get_setting", obj.toString());
        } else {
            // The cache is fresh: counts the hit and reports success with an empty string, meaning
            // no new data was fetched.
            int hits = prefs.getInt(ConfigKeys.hitCountKey, 0);
            hits++;
            prefs.edit().putInt(ConfigKeys.hitCountKey, hits).apply();
            listener.onSuccess("");
        }
        // Runs right after the request starts, without waiting for its reply.
        updateTopics();
    }

    public void start() {

        FirebaseApp.initializeApp(context);
        boolean firstRun = prefs.getBoolean(ConfigKeys.firstRunKey, true);
        fetchConfig(firstRun);
    }

    /**
     * Each topic is the package name, an underscore and a suffix. For package com.example.game and
     * versionName 2019.1.0.0628, the subscribed topic is com.example.game_2019.1.0.0628. The
     * unsubscribe is skipped while previousTopic keeps its "-" default.
     */
    public void updateTopics() {

        if (!AppConfig.previousTopic.equals("-")) {

            FirebaseMessaging.getInstance().unsubscribeFromTopic(context.getPackageName() + "_" + AppConfig.previousTopic).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                    System.out.println("sukses UNsubscribe");
                }
            });
        }
        FirebaseMessaging.getInstance().subscribeToTopic(context.getPackageName() + "_" + AppConfig.versionName).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                System.out.println("SUKSES SUBS!");
            }
        });
    }
}
