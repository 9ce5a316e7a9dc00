/*
 * Registers a high-importance notification channel whose id, name and description come from the
 * string resources named by a ChannelSpec. On releases before Android 8.0 (API 26) it does
 * nothing, since channels do not exist there.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.android.AndroidEnvironment;
import com.mobile.signengine.ui.helpers.ViewHelpers;

public class NotificationChannelCreator {

    private final Context context;
    private final AndroidEnvironment environment;

    public NotificationChannelCreator(Context context, AndroidEnvironment environment) {
        this.context = context;
        this.environment = environment;
    }

    public void createChannel(ChannelSpec spec) {
        // Everything below, including the resource lookups, is skipped under API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = environment.getString(spec.getTitleRes());
            String description = environment.getString(spec.getDescriptionRes());
            ViewHelpers.prepareChannel();
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel id is a resolved string resource, so notifications must be built with
            // the same resolved getIdRes to land in this channel.
            NotificationChannel channel = new NotificationChannel(environment.getString(spec.getIdRes()), name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
