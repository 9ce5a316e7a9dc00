package app.usecase;

public abstract class SessionTaskBase implements fa.d_2 {
    public static PinSaver create() {
        return new PinSaver();
    }
}
