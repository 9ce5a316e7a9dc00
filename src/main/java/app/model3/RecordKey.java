package app.model3;

public class RecordKey extends ReferenceKey {
    public RecordKey(String first, String second, String third) {
        super(first, second, third);
    }
}
