package app.model3;

public class NameKey extends ReferenceKey {
    public NameKey(String first, String second, String third) {
        super(first, second, third);
    }
}
