package app.model;

public interface ItemCallback {
    void accept(Object item);
}
