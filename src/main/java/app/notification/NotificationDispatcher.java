/*
 * Opens the screen that matches a session's type when a notification is acted on. The constructor
 * fills a map from session type to handler. dispatch looks the type up and hands the session over,
 * and types with no entry are ignored. Chat sessions go to the conversation launcher, video-call
 * and sepsis sessions go to the patient navigator, and medical-object sessions go to an activity
 * chosen from the session's result type.
 */
package app.notification;

import app.ui2.Navigator;

import conversation.adapters.ConversationLauncher;
import conversation.adapters.IntentArgumentsHolder;

import java.util.HashMap;
import java.util.Map;

import app.ui4.PatientNavigator;
import app.session2.Session;
import app.ui2.ActivityRequestCode;

public class NotificationDispatcher extends IntentArgumentsHolder {

    public interface NotificationHandler {
        void handle(Session session, boolean shouldReturnResult, boolean closePrevious);
    }

    /**
     * Raw map keyed by Session.SessionType. VIDEO_CALL and SEPSIS get separate
     * VideoNotificationHandler instances over the same PatientNavigator.
     */
    private final Map handlers;

    public NotificationDispatcher(Navigator input, ConversationLauncher chatArgumentsHolder, PatientNavigator videoArgumentsHolder) {
        super(input);
        this.handlers = new HashMap<>();
        handlers.put(Session.SessionType.CHAT, new ChatNotificationHandler(chatArgumentsHolder));
        handlers.put(Session.SessionType.VIDEO_CALL, new VideoNotificationHandler(videoArgumentsHolder));
        handlers.put(Session.SessionType.MEDICAL_OBJECT, new MedicalNotificationHandler(input));
        handlers.put(Session.SessionType.SEPSIS, new VideoNotificationHandler(videoArgumentsHolder));
    }

    public void dispatch(Session session, boolean finishAfter, boolean shouldReturnResult, boolean closePrevious) {
        NotificationHandler handler = (NotificationHandler) handlers.get(session.getType());
        // Types without a handler return here, so finishAfter is not applied to them either.
        if (handler == null) return;

        handler.handle(session, shouldReturnResult, closePrevious);

        // Finishes through the inherited navigator, and only after the handler has run.
        if (finishAfter) navigator.finish();
    }

    public static class ChatNotificationHandler implements NotificationHandler {

        private final ConversationLauncher chatArgumentsHolder;

        public ChatNotificationHandler(ConversationLauncher chatArgumentsHolder) {
            this.chatArgumentsHolder = chatArgumentsHolder;
        }

        @Override
        public void handle(Session session, boolean shouldReturnResult, boolean closePrevious) {
            // shouldReturnResult is ignored here; of the three handlers, only the medical one
            // reads it.
            chatArgumentsHolder.openFromNotification(session, closePrevious);
        }
    }

    public static class VideoNotificationHandler implements NotificationHandler {

        private final PatientNavigator patientNavigator;

        public VideoNotificationHandler(PatientNavigator patientNavigator) {
            this.patientNavigator = patientNavigator;
        }

        @Override
        public void handle(Session session, boolean shouldReturnResult, boolean closePrevious) {
            // Arguments are positional. The provider's nhc fills two positions, and the session
            // type is sent as its toString text.
            patientNavigator.openWithFields(
                    session.getProvider().getCenterId(),
                    null,
                    session.getProvider().getNhc(),
                    session.getProvider().getNhc(),
                    null, true,
                    session.getType().toString(),
                    closePrevious);
        }
    }

    public static class MedicalNotificationHandler implements NotificationHandler {

        private final Navigator input;

        public MedicalNotificationHandler(Navigator input) {
            this.input = input;
        }

        @Override
        public void handle(Session session, boolean shouldReturnResult, boolean closePrevious) {
            // The target activity class comes from the location's result type, so a medical
            // session must carry a location.
            Class activity = session.getLocation().getResultType().getActivityClass();

            Object[] extras = buildArguments(session);

                // With shouldReturnResult the activity is started for a result under the
                // NOTIFICATION_PUSH_BACK request code; otherwise it is started without one.
                if (shouldReturnResult) {
                    input.navigateForResultAndMaybeFinish (activity, closePrevious,
                            ActivityRequestCode.NOTIFICATION_PUSH_BACK.getCode(), extras);
                } else {
                    input.navigateAndMaybeFinish (activity, closePrevious, extras);
                }
        }

        /**
         * Builds 13 positional extras whose order must match what the target activity reads. The
         * result type is sent as its enum ordinal, so reordering the enum's constants changes the
         * number delivered.
         */
        public Object[] buildArguments(Session session) {
            String centerId = session.getProvider().getCenterId();
            String nhc = session.getProvider().getNhc();
            String resultId = session.getLocation().getResultId();
            Integer resultType = session.getLocation().getResultType().ordinal();

            return new Object[]{true, centerId, null, nhc, null, resultId, null,
                    null, resultType, null, null, null, null};
        }
    }

}
