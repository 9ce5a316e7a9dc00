/*
 * Immutable option, identified by id and name, that sorts and displays by its name and travels
 * between Android components through a Parcel. Choice writes its four strings in a fixed order,
 * and the Parcel constructor reads them back in that same order. The nested Dosage is mutable and
 * holds an amount, a unit and a frequency; it is parceled on its own with a matching write and
 * read pair.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.events.ResourceProvider;
import java.util.Objects;

public class Choice implements Parcelable, Describable, Comparable {

    private final String id;
    private final String name;
    private final String description;
    private final String note;

    public Choice(String id, String name, String description, String note) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.note = note;
    }
    
    /**
     * Casts the argument to Choice, so a non-Choice throws ClassCastException. Ordering is
     * String.compareTo on names, which is case-sensitive: "Zinc" sorts before "aspirin" because
     * uppercase letters have lower char values.
     */
    @Override
    public int compareTo(Object choice) {
        return name.compareTo(((Choice)choice).getName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Choice choice = (Choice) o;
        // Only id and name take part, so two choices that differ only in description or note are
        // equal; hashCode uses the same two fields to stay consistent with this.
        return Objects.equals(id, choice.id) && Objects.equals(name, choice.name);
    }

    public String getNote() {
        return note;
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    @Override
    public String describe(ResourceProvider resourceProvider) {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getId());
        parcel.writeString(getName());
        parcel.writeString(getDescription());
        parcel.writeString(getNote());
    }

    /**
     * Android looks up this static CREATOR field to rebuild Choice instances and arrays from a
     * Parcel.
     */
    public static final Creator<Choice> CREATOR = new Creator<Choice>() {
        @Override
        public Choice createFromParcel(Parcel source) {
            return new Choice(source);
        }

        @Override
        public Choice[] newArray(int size) {
            return new Choice[size];
        }
    };

    /**
     * Java evaluates the four readString calls left to right, so they land as id, name,
     * description and note, mirroring writeToParcel.
     */
    protected Choice(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    /**
     * Mutable dosage with setters, created empty or from all three values.
     */
    public static class Dosage implements Parcelable {

        private float amount;
        private String unit;
        private String frequency;
        private float code;

        public Dosage() {
        }

        public float getAmount() {
            return amount;
        }

        public String getUnit() {
            return unit;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeFloat(amount);
            parcel.writeString(frequency);
            parcel.writeString(unit);
        }

        public static final Creator<Dosage> CREATOR = new Creator<Dosage>() {
            @Override
            public Dosage createFromParcel(Parcel source) {
                return new Dosage(source);
            }

            @Override
            public Dosage[] newArray(int size) {
                return new Dosage[size];
            }
        };

        /**
         * Parameters come in parceling order, amount, frequency and unit, not in field order.
         */
        public Dosage(float amount, String  frequency, String unit) {
            this.amount = amount;
            this.unit = unit;
            this.frequency = frequency;
        }

        Dosage(Parcel parcel) {
            this.amount = parcel.readFloat();
            this.frequency = parcel.readString();
            this.unit = parcel.readString();
        }
        public float getCode() {
            return code;
        }
    }
}
