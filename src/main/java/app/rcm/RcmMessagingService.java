/*
 * Hands every push message it receives, with this service as the context, to
 * CloudConfigManager.applyRemoteData.
 */
package app.rcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class RcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        CloudConfigManager.applyRemoteData(this, message);
    }
}
