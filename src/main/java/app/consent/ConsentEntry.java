/*
 * Pairs a fixed key and label with a SignatureState that setState can replace. Nothing rejects a
 * null state, so getState may return null.
 */
package app.consent;

public class ConsentEntry {
    private final String key;
    private final String label;
    private SignatureState state;

    public ConsentEntry(String key, String label, SignatureState signatureState) {
        this.key = key;
        this.label = label;
        this.state = signatureState;
    }

    public String getLabel() {
        return this.label;
    }

    public String getKey() {
        return this.key;
    }

    public SignatureState getState() {
        return this.state;
    }

    public void setState(SignatureState signatureState) {
        this.state = signatureState;
    }
}
