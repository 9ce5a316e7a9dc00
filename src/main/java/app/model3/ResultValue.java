package app.model3;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Values and limits are kept as strings and parsed on every check. A missing limit, or text that
 * fails to parse, counts as in range.
 */
public class ResultValue implements Keyed {

    private String code;
    private Calendar date;
    private String reference;
    private String name;
    private String description;
    private String value;
    private String upperLimit;
    private String lowerLimit;

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLowerLimit(String lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Above the limit is checked first: red when above, blue when below, black otherwise.
     */
    public int getColorRes() {
        int color = R.color.black;

        if(isAboveUpperLimit()) {
            color = R.color.red;
        } else if(isBelowLowerLimit()) {
            color = R.color.blueMeasure;
        }

        return color;
    }

    public Calendar getDate() {
        return date;
    }

    public String getCode() {
        return code;
    }

    /**
     * Null when the value is within range.
     */
    public Integer getIconRes() {
         Integer iconRes = null;

        if(isAboveUpperLimit()) {
            iconRes = R.drawable.ic_arrow_up;
        } else if(isBelowLowerLimit()) {
            iconRes = R.drawable.ic_arrow_down;
        }

        return iconRes;
    }

    @Override
    public String getKey() { return code; }

    public String getReference() {
        return reference;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public String getDescription() {
        return description;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Double.parseDouble expects a dot as the decimal separator, e.g. "5.5" against "5.0" gives
     * true. A null or unparsable value is caught, logged, and gives false.
     */
    public boolean isAboveUpperLimit() {

        if(upperLimit == null) {
            return false;
        }

        Double  v = null, l = null;

        try {
            v = Double.parseDouble(value);
            l = Double.parseDouble(upperLimit);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return v != null && l != null && v > l;
    }

    /**
     * Parses with the US locale, which uses a dot as the decimal separator, e.g. "4.2"
     * against "4.5" gives true. NumberFormat.parse reads only a leading number, and the comma is a
     * grouping separator, so "4,2" parses as 42. A parse failure is logged and gives false.
     */
    public boolean isBelowLowerLimit() {

        if(lowerLimit == null) {
            return false;
        }

        Double  v = null, l = null;

        try {
            NumberFormat nf = NumberFormat.getInstance(Locale.US);
            Number rawV = nf.parse(value);
            Number rawL = nf.parse(lowerLimit);

            v = rawV != null ? rawV.doubleValue() : null;
            l = rawL != null ? rawL.doubleValue() : null;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return v != null && l != null && v < l;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setCode(String code) { this.code = code; }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * The parent's reference id is kept as the name, which ScheduleMapper stores as the row's key.
     */
    public void setReferenceId(String referenceId) {
        this.name = referenceId;
    }

    public void setUnit(String unit) {
        this.name = unit;
    }
}
