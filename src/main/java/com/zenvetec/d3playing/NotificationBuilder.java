/*
 * Posts one notification built from a title and body; tapping it opens the main screen in a new,
 * cleared task, and the notification then removes itself.
 */
package com.zenvetec.d3playing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

public class NotificationBuilder {


    public static void displaynotification(Context con, String title, String body, RemoteMessage remoteMessage, String click, String type, String id) {

        Intent intent = new Intent(con, ZENVETECMain_Screen.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_IMMUTABLE: the receiver cannot alter the intent, and every call
        // maps to the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(con, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        // Posts on channel "D3", which on Android 8 and later must already exist or nothing
        // appears. There the channel's settings also govern sound and vibration, overriding the
        // DEFAULT_SOUND flag and the alarm-tone URI set here.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(con, "D3")
                        .setSmallIcon(R.drawable.logo)
                        .setLargeIcon(BitmapFactory.decodeResource(con.getResources(), R.drawable.logo))
                        .setContentText(body)
                        .setContentTitle(title)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
                        .setVibrate(new long[]{0, 500})
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(con);
        // From Android 13 on, without the notification permission nothing is posted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(con, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The fixed id 1 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(1, builder.build());

    }

}
