/*
 * Turns each incoming Firebase data message into a notification. It first makes sure channel "D3"
 * exists. It then passes the payload's title, body, click, type and id values, together with the
 * message, to NotificationBuilder.displaynotification.
 */
package com.zenvetec.d3playing;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class ZENVETECMessagingService extends FirebaseMessagingService {   // hands each push on to NotificationBuilder

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Creating a channel whose id already exists does not add a second one, so this is
        // repeated on every message.
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("D3", "D3", NotificationManager.IMPORTANCE_DEFAULT));

        // A key that is missing from the payload is passed on as null.
        Map<String, String> data = remoteMessage.getData();
        NotificationBuilder.displaynotification(this, data.get("title"), data.get("body"), remoteMessage,
                data.get("click"), data.get("type"), data.get("id"));
    }
}
