/*
 * Posts a system notification for an Appointment, then asks the home screen to reload its
 * progress. publish builds the notification through createBuilder and attaches a tap intent that
 * opens LauncherActivity with the owner's fields as string extras. It posts the notification under
 * a fresh random id. The two static helpers read a notificationId from push data and fall back to
 * a random id.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.launcher.LauncherActivity;

import app.android.AndroidEnvironment;
import app.session2.Appointment;
import app.ui5.HomePresenter;
import app.util2.NumberFormatUtil;

import java.util.Map;

public class NotificationPublisher {

    private final Context context;
    private final AndroidEnvironment environment;

    public NotificationPublisher(Context context, AndroidEnvironment environment) {
        this.context = context;
        this.environment = environment;
    }

    /**
     * Any failure keeps the random fallback, such as a missing key, null extras or non-numeric
     * text. For example, "42" gives 42, while "abc" gives a random non-negative value. The random
     * value is drawn even when parsing succeeds.
     */
    public static long parseNotificationId(Bundle extras) {
        long randomNotificationId = NumberFormatUtil.randomNonNegativeInt();
        try {
            randomNotificationId = Long.parseLong(extras.getString("notificationId"));
        } catch(Exception e) {
            e.printStackTrace();
        }
        return randomNotificationId;
    }
    /**
     * Same rule as parseNotificationId, reading from a plain map.
     */
    public static long parseNotificationIdFromMap(Map<String, String> map) {
        long randomNotificationId = NumberFormatUtil.randomNonNegativeInt();
        try {
            randomNotificationId = Long.parseLong(map.get("notificationId"));
        } catch(Exception e) {
            e.printStackTrace();
        }
        return randomNotificationId;
    }

    private PendingIntent buildPendingIntent(Appointment notification) {
        Intent resultIntent = new Intent(context, LauncherActivity.class);
        // Location and details are optional, and their extras are added only when present. The
        // owner's type and provider and the notification id below are read without a null check.
        if(notification.getOwner().getLocation() != null) {
            resultIntent.putExtra("resultType", notification.getOwner().getLocation().getResultType().getKey());
            resultIntent.putExtra("resultId", notification.getOwner().getLocation().getResultId());
        }
        if(notification.getOwner().getDetails() != null) {
            resultIntent.putExtra("creatorUserId", notification.getOwner().getDetails().getName());
            resultIntent.putExtra("processId", notification.getOwner().getDetails().getValue());
        }

        resultIntent.putExtra("notificationType", notification.getOwner().getType().toString());
        resultIntent.putExtra("centerId", notification.getOwner().getProvider().getCenterId());
        resultIntent.putExtra("nhc", notification.getOwner().getProvider().getNhc());
        resultIntent.putExtra("notificationId", String.valueOf(notification.getId()));

        // Each call uses a random request code so every notification keeps its own extras.
        // FLAG_IMMUTABLE is required when targeting API 31 and later.
        return PendingIntent.getActivity(context, NumberFormatUtil.randomNonNegativeInt(), resultIntent,
                PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void showNotification(ChannelSpec spec,
                                  Appointment notification) {

        NotificationCompat.Builder builder = createBuilder(environment.getString(spec.getIdRes()))
            .setSmallIcon(R.drawable.ic_t)
            .setContentText(notification.getDescription())
            .setContentTitle(notification.getTitle())
            .setColor(environment.getVersionCode())
            .setDefaults(Notification.DEFAULT_ALL)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getDescription()))
            .setAutoCancel(true)
            .setContentIntent(buildPendingIntent(notification));


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if(notificationManager != null) {
            // A random id per call means each publish adds a separate notification rather than
            // replacing an earlier one.
            notificationManager.notify(NumberFormatUtil.randomNonNegativeInt(), builder.build());
        }
    }

    public NotificationCompat.Builder createBuilder(String channelId) {
        // From API 26 the builder is tied to the channel id; older releases use the constructor
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return new NotificationCompat.Builder(context, channelId);
        return new NotificationCompat.Builder(context);
    }

    public void publish(ChannelSpec spec, Appointment notification) {
        showNotification(spec, notification);
        // The home presenter is reached through its static instance and skipped when there is
        // none.
        if (HomePresenter.getInstance() != null) {
            HomePresenter.getInstance().reloadProgress();
        }
    }
}
