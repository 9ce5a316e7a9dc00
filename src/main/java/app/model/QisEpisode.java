package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcel2.ReportParcel;

/**
 * Travels in intents as the navigators' positional arguments; its parcel is ReportParcel's.
 */
public class QisEpisode implements Parcelable {

    public static final Creator<QisEpisode> CREATOR = new Creator<QisEpisode>() {
        @Override
        public QisEpisode createFromParcel(Parcel in) {
            return ReportParcel.CREATOR.createFromParcel(in).getData();
        }

        @Override
        public QisEpisode[] newArray(int size) {
            return new QisEpisode[size];
        }
    };

    private String column1;
    private String column2;
    private String column3;
    private String column4;
    private Integer column5;
    private String column6;
    private String column7;
    private String column8;
    private String column9;
    private String column10;
    private String column11;
    private String column12;
    private String column13;
    private String column14;
    private String column15;
    private int column16;
    private String column17;
    private String column18;
    private String column19;
    private String column20;
    private String column21;
    private String column22;
    private String column23;
    private String column24;
    private String column25;
    private String column26;
    private Double column27;
    private String column28;
    private String column29;
    private String column30;
    private String column31;
    private int column32;
    private boolean column33;
    private String column58;
    private int layoutRes;
    private String surgeryEpisodeId;
    private String label;

    public String getCode() {
        return column2;
    }

    public String getColumn1() {
        return column1;
    }

    public String getColumn10() {
        return column10;
    }

    public String getColumn11() {
        return column11;
    }

    public String getColumn12() {
        return column12;
    }

    public String getColumn13() {
        return column13;
    }

    public String getColumn14() {
        return column14;
    }

    public String getColumn15() {
        return column15;
    }

    public int getColumn16() {
        return column16;
    }

    public String getColumn17() {
        return column17;
    }

    public String getColumn18() {
        return column18;
    }

    public String getColumn19() {
        return column19;
    }

    public String getColumn2() {
        return column2;
    }

    public String getColumn20() {
        return column20;
    }

    public String getColumn21() {
        return column21;
    }

    public String getColumn22() {
        return column22;
    }

    public String getColumn23() {
        return column23;
    }

    public String getColumn24() {
        return column24;
    }

    public String getColumn25() {
        return column25;
    }

    public String getColumn26() {
        return column26;
    }

    public Double getColumn27() {
        return column27;
    }

    public String getColumn28() {
        return column28;
    }

    public String getColumn29() {
        return column29;
    }

    public String getColumn3() {
        return column3;
    }

    public String getColumn30() {
        return column30;
    }

    public String getColumn31() {
        return column31;
    }

    public int getColumn32() {
        return column32;
    }

    public boolean getColumn33() {
        return column33;
    }

    public String getColumn4() {
        return column4;
    }

    public Integer getColumn5() {
        return column5;
    }

    public String getColumn58() {
        return column58;
    }

    public String getColumn6() {
        return column6;
    }

    public String getColumn7() {
        return column7;
    }

    public String getColumn8() {
        return column8;
    }

    public String getColumn9() {
        return column9;
    }

    public String getSurgeryEpisodeId() {
        return surgeryEpisodeId;
    }

    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public void setColumn10(String column10) {
        this.column10 = column10;
    }

    public void setColumn11(String column11) {
        this.column11 = column11;
    }

    public void setColumn12(String column12) {
        this.column12 = column12;
    }

    public void setColumn13(String column13) {
        this.column13 = column13;
    }

    public void setColumn14(String column14) {
        this.column14 = column14;
    }

    public void setColumn15(String column15) {
        this.column15 = column15;
    }

    public void setColumn16(int column16) {
        this.column16 = column16;
    }

    public void setColumn17(String column17) {
        this.column17 = column17;
    }

    public void setColumn18(String column18) {
        this.column18 = column18;
    }

    public void setColumn19(String column19) {
        this.column19 = column19;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public void setColumn20(String column20) {
        this.column20 = column20;
    }

    public void setColumn21(String column21) {
        this.column21 = column21;
    }

    public void setColumn22(String column22) {
        this.column22 = column22;
    }

    public void setColumn23(String column23) {
        this.column23 = column23;
    }

    public void setColumn24(String column24) {
        this.column24 = column24;
    }

    public void setColumn25(String column25) {
        this.column25 = column25;
    }

    public void setColumn26(String column26) {
        this.column26 = column26;
    }

    public void setColumn27(Double column27) {
        this.column27 = column27;
    }

    public void setColumn28(String column28) {
        this.column28 = column28;
    }

    public void setColumn29(String column29) {
        this.column29 = column29;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

    public void setColumn30(String column30) {
        this.column30 = column30;
    }

    public void setColumn31(String column31) {
        this.column31 = column31;
    }

    public void setColumn32(int column32) {
        this.column32 = column32;
    }

    public void setColumn33(boolean column33) {
        this.column33 = column33;
    }

    public void setColumn4(String column4) {
        this.column4 = column4;
    }

    public void setColumn5(Integer column5) {
        this.column5 = column5;
    }

    public void setColumn58(String column58) {
        this.column58 = column58;
    }

    public void setColumn6(String column6) {
        this.column6 = column6;
    }

    public void setColumn7(String column7) {
        this.column7 = column7;
    }

    public void setColumn8(String column8) {
        this.column8 = column8;
    }

    public void setColumn9(String column9) {
        this.column9 = column9;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /** The episode's key in the store (column1): its code ("codigoEpisodio"), by which the stores find and delete it. */
    public String getId() {
        return column1;
    }

    public String getLabel() {
        return label;
    }

    /** The QIS center ("centro", column23), which the order lines also take as their center code. */
    public String getCenterId() {
        return column23;
    }

    /** The patient id ("id_Paciente", column19). */
    public String getPatientId() {
        return column19;
    }

    /** The episode code ("codigoEpisodio", column2), which the order lines also take as their episode code. */
    public String getEpisodeId() {
        return column2;
    }

    /** The center the episode's images are sent under ("centro", column23). */
    public String getReference() {
        return column23;
    }

    public void setSurgeryEpisodeId(String surgeryEpisodeId) {
        this.surgeryEpisodeId = surgeryEpisodeId;
    }

    public String getStatus() {
        return column12;
    }

    public String getStatusCode() {
        return column12;
    }

    public boolean isValid() {
        return column33;
    }

    public void setSynced(boolean synced) {
        this.column33 = synced;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ReportParcel(this).writeToParcel(dest, flags);
    }
}
