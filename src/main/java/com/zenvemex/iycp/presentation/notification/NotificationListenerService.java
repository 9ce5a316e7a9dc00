/*
 * Turns incoming Firebase push messages into Appointment objects and publishes them on a channel
 * chosen by session type. For each message it rebuilds the channel map and reads the data payload
 * fields. It combines a Location, an optional ResultReference and an optional creator into a
 * Session, picks the ChannelSpec for that session's type, and passes both to
 * NotificationPublisher. The token override forwards its string to SyncTrigger. Any exception
 * while parsing or publishing is printed, and the message is dropped.
 */
package com.zenvemex.iycp.presentation.notification;

import app.model3.MedicalSection;
import app.notification.ChannelSpec;
import app.notification.NotificationChannelCreator;
import app.notification.NotificationPublisher;
import app.notification.SyncTrigger;
import app.session2.Appointment;
import app.session2.Location;
import app.session2.NamedValue;
import app.session2.ResultReference;
import app.session2.Session;
import app.util2.StringUtils;

import com.google.firebase.messaging.RemoteMessage;

import com.zenvemex.iycp.R;
import java.util.HashMap;
import java.util.Map;

public  final class NotificationListenerService extends NotificationServiceBase {


    SyncTrigger tokenHandler;
    NotificationChannelCreator channelRegistry;
    NotificationPublisher notificationDispatcher;

    /**
     * Maps each Session.SessionType to its ChannelSpec. It is refilled by initChannelMap on every
     * message.
     */
    private Map channelsByType;

    /**
     * Each create method registers its spec with the channel creator and then returns it, so the
     * map holds the same spec that was registered.
     */
    private ChannelSpec createMedicalObjectChannel() {
        ChannelSpec channelConfig = new ChannelSpec(R.string.channel_config_3, R.string.channel_config, R.string.channel_config_2);
        channelRegistry.createChannel(channelConfig);
        return channelConfig;
    }

    private ChannelSpec createVideoCallChannel() {
        ChannelSpec channelConfig = new ChannelSpec(R.string.channel_config_9, R.string.channel_config_4, R.string.channel_config_5);
        channelRegistry.createChannel(channelConfig);
        return channelConfig;
    }

    private ChannelSpec createChatChannel() {
        ChannelSpec channelConfig = new ChannelSpec(R.string.channel_config_8, R.string.channel_config_6, R.string.channel_config_7);
        channelRegistry.createChannel(channelConfig);
        return channelConfig;
    }
    
    /**
     * Returns null when resultId is missing or empty. When resultId is present, only a resultType
     * that resolves to NOTE is accepted; any other type throws, and the catch in onMessageReceived
     * then drops the message.
     */
    private ResultReference parseResult(Map params) {
        ResultReference result = null;
        if (!StringUtils.isEmpty((String) params.get("resultId"))) {
            MedicalSection type = MedicalSection.findByKey((String) params.get("resultType"), false);
            if (type == MedicalSection.NOTE) {
                result = new ResultReference((String) params.get("resultId"), type);
            } else {
                throw new UnsupportedOperationException();
            }
        }
        return result;
    }

    /**
     * Returns null when creatorUserId is missing or empty. Otherwise it pairs the creator id with
     * the processId payload field.
     */
    private NamedValue parseCreator(Map params) {
        NamedValue result = null;
        if (!StringUtils.isEmpty((String) params.get("creatorUserId"))) {
            result = new NamedValue((String) params.get("creatorUserId"), (String) params.get("processId"));
        }
        return result;
    }


    /**
     * VIDEO_CALL and SEPSIS each get their own video-call spec, so createChannel runs twice for
     * that spec on every call.
     */
    private void initChannelMap() {
        channelsByType = new HashMap();
        channelsByType.put(Session.SessionType.VIDEO_CALL, createVideoCallChannel());
        channelsByType.put(Session.SessionType.SEPSIS, createVideoCallChannel());
        channelsByType.put(Session.SessionType.MEDICAL_OBJECT, createMedicalObjectChannel());
        channelsByType.put(Session.SessionType.CHAT, createChatChannel());
    }


    /**
     * A type with no entry throws. onMessageReceived catches that, so the message is not
     * published.
     */
    private ChannelSpec channelFor(Session.SessionType owner) {
        if (!channelsByType.containsKey(owner)) {
            throw new UnsupportedOperationException();
        }
        return (ChannelSpec) channelsByType.get(owner);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    	// Rebuilt for every message, so channels are always registered before channelFor reads the
    	// map.
    	initChannelMap();
        try {
            Map payload = remoteMessage.getData();
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification == null)
                // Message without notification
                return;
            long notificationId = NotificationPublisher.parseNotificationIdFromMap(payload);
            String title = notification.c();
            String body = notification.a();
            String type = (String) payload.get("notificationType");
            // externalCenterId wins whenever the key exists, even if its value is null. Only when
            // the key is absent does centerId apply.
            String center = payload.containsKey("externalCenterId") ? (String) payload.get("externalCenterId") : (String) payload.get("centerId");
            String processId = (String) payload.get("nhc");
            Location place = new Location(center, processId);
            ResultReference result = parseResult(payload);
            NamedValue creator = parseCreator(payload);
            Session owner = new Session(type, null, place, result, creator);
            Appointment notification1 = new Appointment(notificationId, title, body, owner);
            // The channel depends on the type the Session derives from the notificationType
            // string. An unmapped type ends here via channelFor's exception.
            ChannelSpec channel = channelFor(notification1.getOwner().getType());
            notificationDispatcher.publish(channel, notification1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void t(String token) {
        // The received token string is passed unchanged to the sync trigger.
        tokenHandler.sendSync(token);
    }


}
