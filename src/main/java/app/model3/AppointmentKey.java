package app.model3;

public class AppointmentKey extends ReferenceKey {
    public AppointmentKey(String first, String second, String third) {
        super(first, second, third);
    }
}
