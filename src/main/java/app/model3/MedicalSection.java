package app.model3;

import com.zenvemex.iycp.presentation.login.WebViewActivity;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormActivity;
import com.zenvemex.iycp.presentation.medical_note.MedicalNoteActivity;
import com.zenvemex.iycp.presentation.medical_object_as_url.PetitionRepresentationActivity;
import com.zenvemex.iycp.presentation.medical_report.MedicalReportActivity;
import com.zenvemex.iycp.presentation.pathological_anatomy.view.PathologicalAnatomyListActivity;

import app.events.ResourceProvider;
import app.util2.StringUtils;

/**
 * Each section carries a lookup key, a title string resource, a display label, an icon resource
 * and the activity that opens it. The activity is null for ALLERGY, MEDICAL_BACKGROUND and
 * PETITION.
 */
public enum MedicalSection {

    ALLERGY("Alergia", 2131951688, "Alergias", 2131231304, null),
    MEDICAL_BACKGROUND("Antecedentes", 2131952373, "Antecedentes", 2131231304, null),
    REPORT("Informe", 2131952395, "Informe", 2131231304, MedicalReportActivity.class),
    FORM("Formulario", 2131952149, "Formulario", 2131231049, MedicalFormActivity.class),
    NOTE("Nota", 2131952578, "Nota", 2131231270, MedicalNoteActivity.class),
    PETITION("Peticion", 2131952685, "Petición", 2131231292, null),
    URL("url", 2131953167, "url", 2131231292, PetitionRepresentationActivity.class),
    ANALYTICS("analitica", 2131951698, "analitica", 2131231292, PetitionRepresentationActivity.class),
    PATHOLOGICAL_ANATOMY("ap", 2131951717, "ap", 2131231292, PathologicalAnatomyListActivity.class),
    MATERNAL_FETAL_STUDY("InformeeDelphyn", 2131951961, "InformeeDelphyn", 2131231292, MedicalNoteActivity.class),
    AUDIO_VISUAL_MATERIAL("MaterialAudioVisual", 2131952723, "Foto", 2131231352, PetitionRepresentationActivity.class),
    VIDEO("Video", 2131953187, "Video", 2131231352, WebViewActivity.class);

    private final Class activityClass;
    private final String label;
    private final int iconRes;
    private final String key;
    private final int titleRes;

    MedicalSection(String key, int titleRes, String label, int iconRes, Class activityClass) {
        this.label = label;
        this.key = key;
        this.iconRes = iconRes;
        this.activityClass = activityClass;
        this.titleRes = titleRes;
    }

    /**
     * An empty type returns null even when hasImageExtension is set, because that check runs
     * first. Otherwise an image extension always maps to AUDIO_VISUAL_MATERIAL, whatever the type
     * says. Keys match case-insensitively, and null is returned when none matches.
     */
    public static MedicalSection findByKey(String type, boolean hasImageExtension) {
        if (StringUtils.isEmpty(type))
            return null;
        if (hasImageExtension)
            return AUDIO_VISUAL_MATERIAL;
        MedicalSection found = null;
        for (MedicalSection value : values()) {
            if (value.key.equalsIgnoreCase(type)) {
                found = value;
                break;
            }
        }
        return found;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    /**
     * Returns the label, not the key. AUDIO_VISUAL_MATERIAL prints "Foto" but has the key
     * "MaterialAudioVisual", so toString output cannot be fed back to findByKey.
     */
    @Override
    public String toString() {
        return label;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * The title comes from the resource id, while getLabel returns the fixed literal.
     */
    public String getTitle(ResourceProvider resourceProvider) {
        return resourceProvider.getString(titleRes);
    }

    public String getKey() {
        return key;
    }
}
