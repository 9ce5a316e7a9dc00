package com.zenvemex.iycp.presentation.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.notification.NotificationAdapter;
import app.session2.Appointment;

import com.google.firebase.messaging.RemoteMessage;
import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages reach the service the manifest declares, injected by the service component. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    private static RemoteMessage message(String title, String body, String creatorUserId) {
        return message(title, body, creatorUserId, "42", "1001");
    }

    private static RemoteMessage message(String title, String body, String creatorUserId, String notificationId, String nhc) {
        Map<String, String> data = new HashMap<>();
        data.put("notificationId", notificationId);
        data.put("centerId", "C1");
        data.put("nhc", nhc);
        if (creatorUserId != null) {
            data.put("creatorUserId", creatorUserId);
        }
        return new RemoteMessage(data, new RemoteMessage.Notification(title, body));
    }

    /** A chat message (it names its sender) and a video call each post on their own channel. */
    @Test
    public void eachMessagePostsANotificationOnItsChannel() {
        NotificationListenerService service = Robolectric.buildService(NotificationListenerService.class).create().get();
        service.onMessageReceived(message("Dr. Ruiz", "New message", "u7"));
        service.onMessageReceived(message("Video call", "Room 3 is calling", null));

        Context context = RuntimeEnvironment.getApplication();
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, posted.size());
        Map<String, List<String>> textsByChannel = new HashMap<>();
        for (Notification notification : posted) {
            textsByChannel.put(notification.getChannelId(), Arrays.asList(
                    notification.extras.getString(Notification.EXTRA_TITLE), notification.extras.getString(Notification.EXTRA_TEXT)));
        }
        assertEquals(Arrays.asList("Dr. Ruiz", "New message"), textsByChannel.get(context.getString(R.string.channel_config_8)));
        assertEquals(Arrays.asList("Video call", "Room 3 is calling"), textsByChannel.get(context.getString(R.string.channel_config_9)));
    }

    /** Messages about two patients: each notification shows its own text expanded and opens its
     *  own patient when tapped. */
    @Test
    public void eachNotificationOpensItsOwnPatient() {
        NotificationListenerService service = Robolectric.buildService(NotificationListenerService.class).create().get();
        service.onMessageReceived(message("Dr. Ruiz", "New message", "u7", "41", "1001"));
        service.onMessageReceived(message("Dr. Gil", "Lab results", "u8", "42", "1002"));

        Context context = RuntimeEnvironment.getApplication();
        List<String> opened = new ArrayList<>();
        for (Notification notification : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            opened.add(notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT) + " " + shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("nhc"));
        }
        Collections.sort(opened);
        assertEquals(Arrays.asList("Lab results 1002", "New message 1001"), opened);
    }

    /** A later page appended to the notification list is announced as rows inserted after the
     *  rows already shown. */
    @Test
    public void anAppendedPageIsInsertedAfterTheShownRows() {
        List<Object> rows = new ArrayList<>(Arrays.asList(new Appointment(1, null), new Appointment(2, null)));
        NotificationAdapter adapter = new NotificationAdapter(null, null, rows);
        List<String> notified = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notified.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notified.add("inserted " + positionStart + "+" + itemCount);
            }
        });
        List<Object> page = Arrays.asList(new Appointment(3, null), new Appointment(4, null), new Appointment(5, null));
        rows.addAll(page);
        adapter.notifyRangeChanged(page);
        assertEquals(Collections.singletonList("inserted 2+3"), notified);
    }
}
