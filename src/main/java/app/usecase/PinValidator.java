/*
 * Rejects PINs whose characters are all equal or run up or down by one, by scanning adjacent pairs
 * and mapping the first matching pattern to a PinResult; checkPin runs synchronously and reports
 * only whether the result is PIN_VALID.
 */
package app.usecase;

import java.util.Arrays;
import java.util.List;

public class PinValidator {

    void checkPin(String pin, PinCallback callback) {
        PinResult result = analyzePin(pin);
        callback.onResult(result.isValid());
    }

    interface PinCallback {
        void onResult(boolean valid);
    }

    private PinResult analyzePin(String pin) {
        // Each flag starts true and is then only cleared by &=.
        boolean allSame = true;
        boolean allReverseConsecutive = true;
        boolean allConsecutive = true;
        // A PIN of zero or one character skips the loop, leaves every flag true and is reported as
        // SAME_NUMBERS, so it fails.
        for (int i = 0; i < pin.length() - 1; i++) {
            char current = pin.charAt(i);
            char next = pin.charAt(i + 1);

            allSame &= (next == current);
            // Ascending runs keep this flag true, so "1234" maps to CONSECUTIVE_NUMBERS, while
            // "4321" keeps the next flag true and maps to REVERSE_CONSECUTIVE_NUMBERS; "1357"
            // clears all three and is valid.
            allReverseConsecutive &= next - 1 == current;
            allConsecutive &= next + 1 == current;
        }

        return PinResult.fromFlags(Arrays.asList(allSame, allReverseConsecutive, allConsecutive));
    }

    private enum PinResult {
        PIN_VALID,
        SAME_NUMBERS,
        CONSECUTIVE_NUMBERS,
        REVERSE_CONSECUTIVE_NUMBERS;

        // The first set flag picks the matching failure, in declaration order after PIN_VALID
        public static PinResult fromFlags(List flags) {
            PinResult result = PIN_VALID;
            // Flag i-1 maps to values()[i], so the list needs three entries ordered like the
            // constants after PIN_VALID; reordering either one changes the mapping.
            int valueIndex = 1;
            while (result == PIN_VALID && valueIndex < values().length) {
                if ((Boolean) flags.get(valueIndex - 1)) {
                    result = values()[valueIndex];
                }
                valueIndex++;
            }

            return result;
        }

        public boolean isValid() {
            return this == PIN_VALID;
        }
    }
}
