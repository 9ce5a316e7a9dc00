package app.templates;

import java.util.List;

public class Template {
    private int id;
    private String code;
    private String name;
    private boolean protesis;
    private List<Detail> kits;
    private List<Stat> items;
    private boolean checked;
    private boolean selected;

    public void setId(int id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProtesis(boolean protesis) {
        this.protesis = protesis;
    }

    public void setKits(List<Detail> kits) {
        this.kits = kits;
    }

    public void setItems(List<Stat> items) {
        this.items = items;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return name;
    }

    public String getSubtitle() {
        return code;
    }

    public List<Detail> getDetails() {
        return kits;
    }

    public List<Stat> getStats() {
        return items;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
