/*
 * Holds one schedule step as a code and a label, with an optional list of values, plus fixed and
 * frequency fields that no method here sets. The code is its identity for equality, hashing and
 * getId, and the label is its string form. It travels between Android components as a Parcelable
 * that carries the code, the label and the values only.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a pair of code and label, along with an optional list of values.
 * Provides equality based on the code and implements Parcelable.
 */
public class StepInfo implements Parcelable {

    private String code;
    private String label;
    private List values;
    private boolean fixed;
    private String frequency;

    public StepInfo(String code, String label) {
        this.code = code;
        this.label  = label;
    }

    public StepInfo() {

    }

    public String getLabel() {
        return label;
    }

    public List getValues() {
        return values;
    }

    public String getCode() {
        return code;
    }

    public boolean isContinued() {
        // An exact, case-sensitive match; a null label gives false.
        return "CONTINUA".equals(getLabel());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        StepInfo stepInfo = (StepInfo) o;
        // The code of this instance must be non-null. hashCode maps a null code to 0, and the
        // label and values play no part in either.
        return code.equals(stepInfo.code);
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }

    public void setValues(List values) {
        this.values = values;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return label;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.label);
        // fixed and frequency are not written, so a step rebuilt from a parcel has fixed false and
        // frequency null. The constructor below reads the three values in this same order.
        dest.writeList(this.values);
    }

    protected StepInfo(Parcel in) {
        this.code = in.readString();
        this.label = in.readString();
        this.values = new ArrayList();
        // The list is always created anew, so after unparcelling values is a list rather than
        // null.
        in.readList(this.values, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<StepInfo> CREATOR = new Parcelable.Creator<StepInfo>() {
        @Override
        public StepInfo createFromParcel(Parcel source) {
            return new StepInfo(source);
        }

        @Override
        public StepInfo[] newArray(int size) {
            return new StepInfo[size];
        }
    };

    public String getId() {
        return code;
    }

    public boolean isFixed() {
        return fixed;
    }

    public String getFrequency() {
        return frequency;
    }
}
