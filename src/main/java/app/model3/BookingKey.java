package app.model3;

public class BookingKey extends ReferenceKey {
    public BookingKey(String first, String second, String third) {
        super(first, second, third);
    }
}
