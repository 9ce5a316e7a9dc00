package app.model3;

public class BookingReference extends ReferenceKey {
    public BookingReference(String first, String second, String third) {
        super(first, second, third);
    }
}
