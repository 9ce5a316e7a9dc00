package app.model;

public interface ItemActionListener {
    void onItemSelected(PriceInputError error);

    void onValueConfirmed(String value);
}
