/*
 * Closed set of medical section types, each tying a lookup key, a title string resource, a display
 * label, an icon resource and an activity class to open, which may be null. findByKey turns an
 * incoming type string into a section; toString and getLabel give the label, and getTitle resolves
 * the title resource through a ResourceProvider.
 */
package app.model3;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.login.WebViewActivity;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormActivity;
import com.zenvemex.iycp.presentation.medical_note.MedicalNoteActivity;
import com.zenvemex.iycp.presentation.medical_object_as_url.PetitionRepresentationActivity;
import com.zenvemex.iycp.presentation.medical_report.MedicalReportActivity;
import com.zenvemex.iycp.presentation.pathological_anatomy.view.PathologicalAnatomyListActivity;

import app.events.ResourceProvider;
import app.util2.StringUtils;

public enum MedicalSection {

    /**
     * ALLERGY, MEDICAL_BACKGROUND and PETITION carry no activity class, so getActivityClass
     * returns null for them. Keys and labels can differ, and findByKey matches keys only, so
     * "Petición" or "Foto" finds nothing.
     */
    ALLERGY("Alergia", R.string.service_catalog_allergy, "Alergias", R.drawable.ic_allergy_2, null),
    MEDICAL_BACKGROUND("Antecedentes", R.string.medical_background, "Antecedentes", R.drawable.ic_allergy_2, null),
    REPORT("Informe", R.string.medical_section_report, "Informe", R.drawable.ic_allergy_2, MedicalReportActivity.class),
    FORM("Formulario", R.string.medical_section_form, "Formulario", R.drawable.ic_form, MedicalFormActivity.class),
    NOTE("Nota", R.string.medical_section_note, "Nota", R.drawable.ic_note, MedicalNoteActivity.class),
    PETITION("Peticion", R.string.medical_section_petition, "Petición", R.drawable.ic_petition, null),
    URL("url", R.string.medical_section_url, "url", R.drawable.ic_petition, PetitionRepresentationActivity.class),
    ANALYTICS("analitica", R.string.medical_section_analytics, "analitica", R.drawable.ic_petition, PetitionRepresentationActivity.class),
    PATHOLOGICAL_ANATOMY("ap", R.string.pathological_anatomy, "ap", R.drawable.ic_petition, PathologicalAnatomyListActivity.class),
    MATERNAL_FETAL_STUDY("InformeeDelphyn", R.string.maternal_fetal_study, "InformeeDelphyn", R.drawable.ic_petition, MedicalNoteActivity.class),
    AUDIO_VISUAL_MATERIAL("MaterialAudioVisual", R.string.audio_visual_material, "Foto", R.drawable.ic_audio_visual_material, PetitionRepresentationActivity.class),
    VIDEO("Video", R.string.medical_section_video, "Video", R.drawable.ic_audio_visual_material, WebViewActivity.class);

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
     * When StringUtils.isEmpty reports type empty the result is null before the flag is checked;
     * otherwise a true flag gives AUDIO_VISUAL_MATERIAL whatever the type. Else the first constant
     * whose key matches ignoring case wins, so "INFORME" gives REPORT, and no match gives null.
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
     * Looks up titleRes through the provider on each call, so the text follows the provider's
     * resources.
     */
    public String getTitle(ResourceProvider resourceProvider) {
        return resourceProvider.getString(titleRes);
    }

    public String getKey() {
        return key;
    }
}
