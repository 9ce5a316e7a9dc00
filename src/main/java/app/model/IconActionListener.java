package app.model;

public interface IconActionListener {
    void onIconSelected(Item item);
}
