/*
 * Holds a shift report's id, date, flag, note and two untyped lists. It builds a localized
 * one-line summary from the flag and the selected treatment types.
 */
package app.model3;

import app.util2.CollectionUtils;

import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

public class ShiftReport {

    private String reportId;
    private Date date;
    private boolean flagged;
    private List items;
    private String note;
    private List extras;

    public Date getDate() {
        return date;
    }

    public List getExtras() {
        return extras;
    }

    public List getItems() {
        return items;
    }

    public String getTitle() {
        return reportId;
    }

    public String getNote() {
        return note;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setExtras(List extras) {
        this.extras = extras;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setTitle(String reportId) {
        this.reportId = reportId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    // No selection, or every treatment type but one, counts as "all".
    private boolean hasAllItems() {
        // For example, with five TreatmentType constants, four selected items count as "all",
        // while five do not.
        return CollectionUtils.isEmptyList(items) || items.size() == TreatmentType.values().length - 1;
    }

    private static void appendLabel(StringBuilder sb, app.events.ResourceProvider resourceProvider, TreatmentType treatmentType) {
        // The ", " goes before every label, so the summary reads like "header, A, B" with no
        // trailing separator.
        sb.append(", ").append(treatmentType.getLocalizedLabel(resourceProvider));
    }

    public static void appendItem(StringBuilder b, app.events.ResourceProvider p, TreatmentType t) {
        appendLabel(b, p, t);
    }

    public String buildText(app.events.ResourceProvider provider) {
        // Only an unflagged report covering all items takes the short path that returns the bare
        // per-shift heading. Every other case builds a composed string.
        if (flagged || !hasAllItems()) {
            StringBuilder builder = new StringBuilder();
            // Flagged reports start with the UE_Se_acuerda text, and others start with the
            // per-shift heading.
            builder.append(provider.getString(flagged ? R.string.UE_Se_acuerda : R.string.UE_Informe_de_cada_turno));
            // When all items are covered, one UE_todo string replaces the item labels. Otherwise
            // each item adds its label in list order.
            if (hasAllItems()) {
                builder.append(provider.getString(R.string.UE_todo));
            } else {
                // The cast means every element of items must be a TreatmentType; any other element
                // fails with a ClassCastException inside forEach.
                items.forEach((Consumer<TreatmentType>) treatmentType ->
                        appendItem(builder, provider, treatmentType));
            }
            return builder.toString();
        } else {
            return provider.getString(R.string.UE_Informe_de_cada_turno);
        }
    }

}
