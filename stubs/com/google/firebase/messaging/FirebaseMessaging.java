// Stand-in for Firebase Cloud Messaging, which can't be had here: topic changes are recorded in topics.
package com.google.firebase.messaging;

import com.google.android.gms.f.Task;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return new Task<>(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return new Task<>(null);
    }
}
