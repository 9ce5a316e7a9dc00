/*
 * Holds the text parts of one report block, such as title, subtitle, header, footer, note, label
 * and code. It also holds an untyped item list and a type string that decides whether the block is
 * informative.
 */
package app.model3;

import java.util.List;

public class ReportBlock {

    private String type;
    private String header;
    private String code;
    private String note;
    private List items;
    private String subtitle;
    private String title;
    private String footer;
    private String label;

    /**
     * True only for the exact, case-sensitive type "informativo"; a null or differently cased type
     * gives false.
     */
    public boolean isInformative() {
        return "informativo".equals(this.type);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeader() {
        return header;
    }

    public List getItems() {
        return items;
    }

    public String getCode() {
        return code;
    }

    public String getNote() {
        return note;
    }

    public String getLabel() {
        return label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /**
     * Items are stored untyped, so a reader of getItems must know the element type.
     */
    public void setItems(List items) {
        this.items = items;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }
}
