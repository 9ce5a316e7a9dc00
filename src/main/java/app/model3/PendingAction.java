/*
 * Represents a Parcelable record of an action chosen for a patient: patient id and name, action
 * code, description, note, timestamp and an ActionType. The ActionType enum pairs a code string, a
 * fixed label and a string resource. The label, not the code, is what goes into the Parcel and
 * what fromValue matches when reading it back. resolveAction chooses between the two keep actions
 * based on the origin code alone.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.events.ResourceProvider;
import com.zenvemex.iycp.R;

public class PendingAction implements Parcelable {

    private String patientId;

    private String patientName;

    private String actionCode;

    private long timestamp;

    private String description, note;

    private ActionType action;

    public enum ActionType {
        /**
         * Constructor arguments are code, then label, then resource. For example, ACTION_KEEP_CEX
         * has code "Ambulatoria" and label "Mantener en CEX", while ACTION_REVOKE uses "Anular"
         * for both.
         */
        ACTION_REVOKE("Anular", "Anular", R.string.action_revoke),

        ACTION_KEEP_CEX("Ambulatoria", "Mantener en CEX", R.string.action_keep_cex),

        ACTION_KEEP_HOSP("ContinuarHospitalizacion", "Mantener en Hospitalizacion", R.string.action_keep_hosp);

        private final String label, code;

        private final int labelRes;

        ActionType(String code, String label, int labelRes) {
            this.label = label;
            this.code = code;
            this.labelRes = labelRes;
        }

        public String getCode() {
            return code;
        }

        /**
         * The text comes from the provider for labelRes and is independent of the fixed label
         * field.
         */
        public String getLocalizedLabel(ResourceProvider resources) {
            return resources.getString(labelRes);
        }

        // Looks the action up by its label, not by its code.
        public static ActionType fromValue(String label) {
            ActionType results = null;
            int pos = 0;

            // Stops at the first label match. An unknown or null label leaves results null, so
            // fromValue returns null rather than throwing.
            while (results == null && pos < values().length) {
                ActionType action = values()[pos];

                if (action.label.equals(label))
                    results = action;

                pos++;
            }

            return results;
        }
    }

    public PendingAction() {
    }

    public ActionType getAction() {
        return action;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPatientId() {
        return patientId;
    }

    /**
     * Uses only the arguments, not this object's fields. When dischargeInfo reports a hospital
     * origin for originCode the result is ACTION_KEEP_HOSP; otherwise it is ACTION_KEEP_CEX.
     * ACTION_REVOKE is never returned here.
     */
    public ActionType resolveAction(String originCode, DischargeInfo dischargeInfo) {
        return !dischargeInfo.isHospitalOrigin(originCode) ? PendingAction.ActionType.ACTION_KEEP_CEX
                : PendingAction.ActionType.ACTION_KEEP_HOSP;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setAction(ActionType action) {
        this.action = action;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setDescription(String desc) {
        this.description = desc;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor exactly, because the Parcel
        // stores values by position. The action is written as its label and rebuilt by fromValue.
        dest.writeString(patientId);
        dest.writeString(patientName);
        dest.writeString(actionCode);
        dest.writeString(description);
        dest.writeLong(timestamp);
        dest.writeString(note);
        dest.writeString(action.label);
    }

    protected PendingAction(Parcel in) {
        patientId = in.readString();
        patientName = in.readString();
        actionCode = in.readString();
        description = in.readString();
        timestamp = in.readLong();
        note = in.readString();
        action = PendingAction.ActionType.fromValue(in.readString());
    }

    public static final Creator<PendingAction> CREATOR = new Creator<PendingAction>() {
        @Override
        public PendingAction createFromParcel(Parcel in) {
            return new PendingAction(in);
        }

        @Override
        public PendingAction[] newArray(int size) {
            return new PendingAction[size];
        }
    };
}
