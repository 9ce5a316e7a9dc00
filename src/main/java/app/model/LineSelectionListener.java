package app.model;

public interface LineSelectionListener {
    void onLineSelected(SelectableLine line);

    void onSelectionConfirmed();
}
