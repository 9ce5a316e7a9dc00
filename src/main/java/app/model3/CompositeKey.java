package app.model3;

public class CompositeKey extends ReferenceKey {
    public CompositeKey(String first, String second, String third) {
        super(first, second, third);
    }
}
