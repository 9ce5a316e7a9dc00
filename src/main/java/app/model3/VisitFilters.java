/*
 * Filter settings for visits, made of two flags and two code lists, that travel between Android
 * components as a Parcelable. writeToParcel stores the flags as bytes followed by the included and
 * excluded lists, and the Parcel constructor reads them back in that same order. On reading, each
 * string is replaced through ListConverter by what PeriodUtils.fromLabel returns for it, so after
 * a round trip the lists hold those mapped entries. The copy constructor carries over the two
 * flags and the same list references, so both instances share the lists.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.CollectionUtils;
import app.util2.ListConverter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuración parcelable de filtros.
 */
public class VisitFilters implements Parcelable {

    private boolean active;
    private boolean pending;
    private List includedCodes;
    private List excludedCodes;
    private List doctorNotifyPeriods;
    private List ownNotifyPeriods;
    private boolean discharged;

    /**
     * True when at least one of active or pending is set.
     */
    public boolean hasActiveOrPending() {
        return active || pending;
    }

    private static PeriodOption buildIncludedEntry(int index, String value) {
        return PeriodUtils.fromLabel(value);
    }

    private static PeriodOption buildExcludedEntry(int index, String value) {
        return PeriodUtils.fromLabel(value);
    }

    public List getIncludedCodes() {
        return includedCodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List getExcludedCodes() {
        return excludedCodes;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPending() {
        return pending;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setIncludedCodes(List includedCodes) {
        this.includedCodes = includedCodes;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setExcludedCodes(List excludedCodes) {
        this.excludedCodes = excludedCodes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeByte((byte) (this.pending ? 1 : 0));
        // A null or empty list is written as an empty string list so the reader always finds one
        // list at this position; the reader then leaves the field null, so an empty list comes
        // back as null.
        if (!CollectionUtils.isEmptyList(includedCodes))
            dest.writeStringList(CollectionUtils.copyToList(includedCodes));
        else
            dest.writeStringList(new ArrayList<>());
        if (!CollectionUtils.isEmptyList(excludedCodes))
            dest.writeStringList(CollectionUtils.copyToList(excludedCodes));
        else
            dest.writeStringList(new ArrayList<>());
    }

    public VisitFilters() {
    }

    public VisitFilters(VisitFilters src) {
        this.active = src.isActive();
        this.pending = src.isPending();
        this.includedCodes = src.getIncludedCodes();
        this.excludedCodes = src.getExcludedCodes();
    }

    protected VisitFilters(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.active = in.readByte() != 0;
        this.pending = in.readByte() != 0;
        List iCodes = new ArrayList<>();
        in.readStringList(iCodes);

        // If mapping fails with DataSourceException, the stack trace is printed and includedCodes
        // stays null, while reading continues with the excluded list.
        try {
            if (!CollectionUtils.isEmptyList(iCodes)) {
                this.includedCodes = new ListConverter()
                        .mapList(iCodes, (i, code) -> buildIncludedEntry(i, (String) code));
            }
        } catch (DataSourceException e) {
            e.printStackTrace();
        }

        List eCodes = new ArrayList<>();
        in.readStringList(eCodes);
        try {
            if (!CollectionUtils.isEmptyList(eCodes)) {
                this.excludedCodes = new ListConverter()
                        .mapList(eCodes, (i, code) -> buildExcludedEntry(i, (String) code));
            }
        } catch (DataSourceException e) {
            e.printStackTrace();
        }
    }

    /**
     * Framework entry point that rebuilds instances through the Parcel constructor.
     */
    public static final Creator<VisitFilters> CREATOR = new Creator<VisitFilters>() {
        @Override
        public VisitFilters createFromParcel(Parcel source) {
            return new VisitFilters(source);
        }

        @Override
        public VisitFilters[] newArray(int size) {
            return new VisitFilters[size];
        }
    };

    public List getDoctorNotifyPeriods() {
        return doctorNotifyPeriods;
    }

    public List getOwnNotifyPeriods() {
        return ownNotifyPeriods;
    }

    public boolean isDischarged() {
        return discharged;
    }
}
