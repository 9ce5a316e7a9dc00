/*
 * Single-method callback that is handed a BarcodeScannerActivity through onBarcodeScanned.
 */
package scanner;

import com.zenvemex.iycp.presentation.code_scanner.BarcodeScannerActivity;

public interface BarcodeScannerCallback {
    void onBarcodeScanned(BarcodeScannerActivity result);
}
