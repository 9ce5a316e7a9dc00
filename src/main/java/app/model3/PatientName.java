/*
 * Patient name and document bean that Android can pass between components as a Parcelable:
 * writeToParcel and the Parcel constructor must handle the five string fields in the same order,
 * and CREATOR is the entry point the framework uses to rebuild instances.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Datos básicos de un paciente.
 */
public class PatientName implements Parcelable {

    private String code;
    private String firstName;
    private String paternalSurname;
    private String maternalSurname;
    private String documentNumber;

    public String getPaternalSurname() {
        return paternalSurname;
    }

    /**
     * Joins first name, paternal surname and maternal surname with single spaces; a null part
     * appears as the text "null", so "X", "Y" and null give "X Y null".
     */
    public String getFullName() {
        return firstName +" " + paternalSurname + " " + maternalSurname;
    }
    public String getCode() {
        return code;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMaternalSurname() {
        return maternalSurname;
    }

    public void setPaternalSurname(String paternalSurname) {
        this.paternalSurname = paternalSurname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMaternalSurname(String maternalSurname) {
        this.maternalSurname = maternalSurname;
    }

    /**
     * Order is code, first name, paternal surname, maternal surname, document number; changing it
     * here without also changing the Parcel constructor would shift the fields when they are read
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.firstName);
        dest.writeString(this.paternalSurname);
        dest.writeString(this.maternalSurname);
        dest.writeString(this.documentNumber);
    }

    /**
     * Needed alongside the Parcel constructor so callers can build an empty instance and fill it
     * through setters.
     */
    public PatientName() {
    }

    protected PatientName(Parcel in) {
        this.code = in.readString();
        this.firstName = in.readString();
        this.paternalSurname = in.readString();
        this.maternalSurname = in.readString();
        this.documentNumber = in.readString();
    }

    public static final Creator<PatientName> CREATOR = new Creator<PatientName>() {
        @Override
        public PatientName createFromParcel(Parcel source) {
            return new PatientName(source);
        }

        @Override
        public PatientName[] newArray(int size) {
            return new PatientName[size];
        }
    };
}
