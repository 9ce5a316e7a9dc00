/*
 * Maps status code strings onto four signature states, each listing the codes it accepts plus two
 * resource ids. fromCode checks the constants in declaration order and returns the first whose
 * list contains the code. It also stores that code on the constant, so getMatched reports the most
 * recent successful lookup for that state. That stored code is shared by every user of the
 * constant, since enum constants are singletons.
 */
package app.consent;

import com.zenvemex.iycp.R;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum SignatureState {
    /**
     * Only PENDING_NONE gets its own drawable and colour; the three pending states share the same
     * pair of resources.
     */
    PENDING_NONE(Arrays.asList(new String[]{"Firmado", "Finalizado", "FirmadoPapel", "FirmadoPapelAdjunto"}), R.drawable.ic_pending_none, R.color.pending_none),
    PENDING_DOCTOR_SIGNATURE(Collections.singletonList("PendienteFirma"), R.drawable.ic_pending_doctor_signature, R.color.pending_doctor_signature),
    PENDING_PATIENT_SIGNATURE(Collections.singletonList("PendienteFirmaPaciente"), R.drawable.ic_pending_doctor_signature, R.color.pending_doctor_signature),
    PENDING_BOTH_SIGNATURE(Collections.singletonList("Creado"), R.drawable.ic_pending_doctor_signature, R.color.pending_doctor_signature);
    
    private final List codes;
    /**
     * Null until fromCode first matches this constant. Each later match overwrites it, whatever
     * caller made it.
     */
    private String matched;
    private final int titleRes;

    private final int descriptionRes;

    /**
     * By argument order, titleRes receives a drawable id and descriptionRes a colour id, so
     * getTitleRes returns the icon and getDescriptionRes the colour.
     */
    private SignatureState(List codes, int titleRes, int descriptionRes) {
        this.codes = codes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
    }

    /** Returns the first state listing the code, remembering the code on it; null if none does. */
    public static SignatureState fromCode(String code) {
        SignatureState signatureState = null;
        int i = 0;
        // Stops on the first hit or after the last constant. Example: "FirmadoPapel" returns
        // PENDING_NONE and sets its matched field to "FirmadoPapel". An unknown or null code
        // matches no list and returns null, leaving every matched field unchanged.
        while (signatureState == null) {
            SignatureState[] values = values();
            if (i >= values.length) {
                break;
            }
            SignatureState candidate = values[i];
            if (candidate.codes.contains(code)) {
                candidate.matched = code;
                signatureState = candidate;
            }
            i++;
        }
        return signatureState;
    }

    public String getMatched() {
        return this.matched;
    }

    public int getDescriptionRes() {
        return this.descriptionRes;
    }

    public int getTitleRes() {
        return this.titleRes;
    }

    public boolean isNone() {
        return this == PENDING_NONE;
    }
}
