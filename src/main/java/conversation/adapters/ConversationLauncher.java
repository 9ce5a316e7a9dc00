/*
 * Opens the conversation screen in three ways and reads the passed values back from the received
 * intent. Each way hands the navigator ten positional values. Slot 0 is the case parcel, slot 1
 * the optional dimensions payload, slot 2 a request code, and slots 3 to 9 strings. The getters
 * load the list once and index into it, so their positions must match what the open methods send.
 */
package conversation.adapters;

import app.ui2.Navigator;
import app.ui2.PayloadParcelable;

import android.content.Intent;

import com.zenvemex.iycp.presentation.conversation.view.ConversationActivity;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Case;
import app.model3.Dimensions;
import app.model3.TaskParcel;

import app.session2.Session;

import androidx.activity.result.ActivityResultLauncher;

public class ConversationLauncher extends IntentArgumentsHolder {
    private ActivityResultLauncher launcher;

    public ConversationLauncher(Navigator navigator) {
        super(navigator);
    }

    public ConversationLauncher(Navigator navigator, ActivityResultLauncher launcher) {
        super(navigator);
        this.launcher = launcher;
    }

    /**
     * booking must not be null. appointment and dimensions may be null, which leaves their slots
     * null. Slots 6 to 9 take the booking's getKey2 value, the appointment detail, the booking id
     * and the appointment code, and -1 fills the request-code slot.
     */
    public void openConversation(String code, Case session, Dimensions dimensions, Booking booking, Encounter appointment) {
        this.navigator.navigate(ConversationActivity.class, new TaskParcel(session),
                dimensions != null ? new PayloadParcelable(dimensions) : null,
                -1, code, null, null,
                booking.getKey2(),
                appointment == null ? null : appointment.getDetail(),
                booking.getId(),
                appointment == null ? null : appointment.getCode());
    }

    public void launchForResult(String code, Case aCase, int requestCode) {
        // Only the two-argument constructor sets the launcher, so an instance built without one
        // fails fast here.
        if (this.launcher == null) {
            throw new RuntimeException("ActivityResultLauncher<Intent> is null, make sure to set it up using constructor");
        }
        // Sends only the case, the request code and the string in slot 3; slots 4 to 9 are null.
        this.navigator.navigateWithCallback(this.launcher,
                ConversationActivity.class,
                new TaskParcel(aCase),
                null,
                requestCode,
                code,
                null, null, null, null, null, null);
    }

    public void openFromNotification(Session session, boolean finishFromTop) {
        // No case parcel is sent, so getConversation returns null for intents from this path.
        // Slots 3 to 5 carry the provider code and the details' label and value. finishFromTop is
        // passed to the navigator to decide whether the current screen closes.
        this.navigator.navigateAndMaybeFinish(ConversationActivity.class, finishFromTop,
                null, null, -1,
                session.getProvider().getCode(),
                session.getDetails().getLabel(),
                session.getDetails().getValue(),
                null, null, null, null);
    }

    public Case getConversation(Intent intent) {
        // Whichever getter runs first fixes the cached list for this instance, so every getter
        // reads the values of that first intent.
        loadArguments(intent);
        TaskParcel taskParcel = (TaskParcel) this.arguments.get(0);
        return taskParcel != null ? taskParcel.getTask() : null;
    }

    public String getExtraString6(Intent intent) {
        loadArguments(intent);
        return (String) this.arguments.get(6);
    }

    public String getExtraString3(Intent intent) {
        loadArguments(intent);
        return (String) this.arguments.get(3);
    }

    public String getExtraString4(Intent intent) {
        loadArguments(intent);
        return (String) this.arguments.get(4);
    }

    public String getExtraString5(Intent intent) {
        loadArguments(intent);
        return (String) this.arguments.get(5);
    }

    public String getExtraString8(Intent intent) {
        loadArguments(intent);
        return (String) this.arguments.get(8);
    }

    public String getExtraString9(Intent intent) {
        loadArguments(intent);
        return (String) this.arguments.get(9);
    }

    public String getExtraString7(Intent intent) {
        loadArguments(intent);
        return (String) this.arguments.get(7);
    }

    /**
     * Slot 1 holds the dimensions payload. It is null when openConversation received no
     * dimensions, and null for the other two paths.
     */
    public Dimensions getAttachment(Intent intent) {
        loadArguments(intent);
        PayloadParcelable payload = (PayloadParcelable) this.arguments.get(1);
        if (payload != null) {
            return payload.getPayload();
        }
        return null;
    }
}
