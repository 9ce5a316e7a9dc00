package app.model3;

import java.util.List;

/**
 * Mutable formula request holder. The row and column lists are stored as passed, and every field
 * is null until set.
 */
public class FormulaRequest {

    private String title;
    private String subtitle;
    private String code;
    private List rows;
    private List columns;
    private String footer;

    public String getSubtitle() {
        return subtitle;
    }

    public String getFooter() {
        return footer;
    }

    public String getCode() {
        return code;
    }

    public List getColumns() {
        return columns;
    }

    public String getTitle() {
        return title;
    }

    public List getRows() {
        return rows;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColumns(List columns) {
        this.columns = columns;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRows(List rows) {
        this.rows = rows;
    }

}
