/*
 * Categories of attached media, each tied to a string resource for its display label.
 * fromMediaType maps a MedicalSection value onto one of these categories.
 */
package app.model3;

import app.events.ResourceProvider;
import com.zenvemex.iycp.R;

public enum MediaCategory {

    MEDICAL_ANALYTICS(R.string.medicalAnalytics),
    INFORMED_CONSENT(R.string.informedConsentDocument),
    /**
     * Uses the same string resource as MEDICAL_ANALYTICS, so both categories show the same label.
     */
    OTHER_IMAGE_AND_REPORT_MEDICAL_OBJECT(R.string.medicalAnalytics),
    AUDIO_VISUAL_MATERIAL(R.string.audiovisualMaterial);

    private final int resId;

    MediaCategory(int resId) {
        this.resId = resId;
    }

    /**
     * Only URL, AUDIO_VISUAL_MATERIAL and ANALYTICS map to a category; any other section returns
     * null, which callers must handle. INFORMED_CONSENT is never produced here, and a null
     * mediaType makes the switch throw NullPointerException.
     */
    public static MediaCategory fromMediaType(MedicalSection mediaType) {
        MediaCategory category;
        switch(mediaType) {
            case URL: category = OTHER_IMAGE_AND_REPORT_MEDICAL_OBJECT;
                break;
            case AUDIO_VISUAL_MATERIAL: category = AUDIO_VISUAL_MATERIAL;
                break;
            case ANALYTICS: category = MEDICAL_ANALYTICS;
                break;
            default: category = null;
        }
        return category;
    }

    public String getLabel(ResourceProvider resourceProvider) {
        return resourceProvider.getString(resId);
    }
}
