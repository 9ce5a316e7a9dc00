package app.model3;

public class CaseKey extends ReferenceKey {
    public CaseKey(String first, String second, String third) {
        super(first, second, third);
    }
}
