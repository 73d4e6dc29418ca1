/*
 * Tests ZENVETECMessagingService with hand-built data messages and checks Robolectric's
 * NotificationManager shadow. With permission granted, one notification on channel D3 carries the
 * message's title and body and opens ZENVETECMain_Screen when tapped. With POST_NOTIFICATIONS
 * denied nothing is posted. With SDK_INT set to 32, a notification is posted without the
 * permission ever being granted.
 */
package com.zenvetec.d3playing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class NotificationTest extends AppTest {

    /**
     * These fields are created for each test instance, so each test reads the notification manager
     * of its own fresh application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    private static void receive(String title, String body) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("body", body);
        // Building the service through Robolectric runs onCreate with a context attached, so
        // getSystemService works inside onMessageReceived.
        Robolectric.buildService(ZENVETECMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void pushIsPostedOnChannelD3AndOpensTheMainScreen() {
        // Android 13 and later require this runtime permission before a notification can be
        // posted.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        receive("Result", "Day Game: 450-99-234");

        assertNotNull(manager.getNotificationChannel("D3"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("D3", notification.getChannelId());
        assertEquals("Result", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Day Game: 450-99-234", notification.extras.getString(Notification.EXTRA_TEXT));
        // The shadow of the content PendingIntent exposes the Intent that a tap would start.
        assertEquals(ZENVETECMain_Screen.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void nothingIsPostedWithoutThePermission() {
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        receive("Result", "Day Game: 450-99-234");

        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void belowAndroid13NoPermissionIsAsked() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field changed by reflection. The finally block restores it, so
        // later tests do not run as API 32.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            receive("Result", "Day Game: 450-99-234");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
