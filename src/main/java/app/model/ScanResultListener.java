package app.model;

public interface ScanResultListener {
    void onCodeScanned(String code);

    void onScanFailed(String message);
}
