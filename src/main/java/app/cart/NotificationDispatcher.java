/*
 * Turns a list of notification periods into one comma-joined label for the view and saves the list
 * through the settings. Callers set the view, settings and target before prepareRecipients.
 * prepareRecipients picks the doctor or own period list from the settings' rule by target, or a
 * one-entry default, keeps it in recipients and passes it to sendNotification. applyEnabled
 * separately toggles the view's progress indicator and forwards the flag to the settings.
 */
package app.cart;

import app.events.ResourceProvider;
import app.model3.ClinicalRecord;
import app.model3.PeriodOption;
import app.model3.ShiftType;
import app.model3.Worker;
import app.util2.CollectionUtils;
import app.util2.ShiftScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationDispatcher {
    private NotificationView view;
    private NotifyTarget target;
    private NotificationSettings settings;
    /**
     * Null until prepareRecipients runs; showRecipients hands it to the view as it stands.
     */
    private List recipients;
    private final ResourceProvider context;
    /**
     * Scratch list of display labels, filled and emptied within one sendNotification call.
     */
    private final List pending;

    public interface NotificationSettings {
        void setEnabled(boolean enabled);

        ClinicalRecord getRule();

        void saveRecipients(List list);

        Worker getRole();
    }

    public interface NotificationView {
        void showMessage(String message);

        void showSent(List list, Worker worker2);

        void showProgress();

        void hideProgress();
    }

    public enum NotifyTarget {
        NOTIFY_ME,
        NOTIFY_RESPONSIBLE_DOCTOR
    }

    public NotificationDispatcher(ResourceProvider resourceProvider) {
        this.context = resourceProvider;
        this.pending = new ArrayList();
    }

    /**
     * Any target other than NOTIFY_RESPONSIBLE_DOCTOR, null included, reads the own periods;
     * getRule() must be non-null here.
     */
    private List resolveRecipients() {
        return this.target == NotifyTarget.NOTIFY_RESPONSIBLE_DOCTOR ? this.settings.getRule().getDetail().getDoctorNotifyPeriods() : this.settings.getRule().getDetail().getOwnNotifyPeriods();
    }

    public void sendNotification(List list) {
        if (!CollectionUtils.isEmptyList(list)) {
            // The list goes to ShiftScheduler.sortShifts, built from the settings' role, before
            // any labels are read; each element must be a PeriodOption.
            new ShiftScheduler(this.settings.getRole()).sortShifts(list);
            for (int i = 0; i < list.size(); i++) {
                this.pending.add(((PeriodOption) list.get(i)).getDisplayLabel(this.context));
            }
            // Arrays.toString gives e.g. "[Morning, Night]"; stripping the brackets leaves
            // "Morning, Night". Brackets inside a label are removed as well.
            this.view.showMessage(Arrays.toString(this.pending.toArray()).replace("[", "").replace("]", ""));
        } else {
            this.view.showMessage("-");
        }
        // Cleared on both paths so labels never carry over into the next call; the list is saved
        // even when null or empty.
        this.pending.clear();
        this.settings.saveRecipients(list);
    }

    public void showRecipients() {
        this.view.showSent(this.recipients, this.settings.getRole());
    }

    public void setTarget(NotifyTarget notifyTarget) {
        this.target = notifyTarget;
    }

    public void setSettings(NotificationSettings notificationSettings) {
        this.settings = notificationSettings;
    }

    public void setView(NotificationView notificationView) {
        this.view = notificationView;
    }

    public void applyEnabled(boolean enabled) {
        if (enabled) {
            this.view.showProgress();
        } else {
            this.view.hideProgress();
        }
        this.settings.setEnabled(enabled);
    }

    public void prepareRecipients() {
        // The rule check comes first, so resolveRecipients is never reached while getRule() is
        // null.
        if (this.settings.getRule() == null || CollectionUtils.isEmptyList(resolveRecipients())) {
            this.recipients = new ArrayList();
            if (this.target == NotifyTarget.NOTIFY_RESPONSIBLE_DOCTOR) {
                this.recipients.add(ShiftType.ALWAYS);
            } else {
                this.recipients.add(new ShiftScheduler(this.settings.getRole()).getCurrentShift());
            }
        } else {
            this.recipients = resolveRecipients();
        }
        sendNotification(this.recipients);
    }
}
