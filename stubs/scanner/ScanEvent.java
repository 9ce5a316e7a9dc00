package scanner;

/** Stand-in for the barcode scanner library's scan result (not served): the decoded text. */
public class ScanEvent {
    public final String code;

    public ScanEvent(String code) {
        this.code = code;
    }
}
