package app.model;

public class SelectableLine {
    private boolean selected;
    private String id;
    private boolean checked;
    private String name;

    public boolean isSelected() {
        return selected;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
