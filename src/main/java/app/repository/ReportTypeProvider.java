/*
 * Builds a new mutable list of report sections for a field. It holds four base sections in a fixed
 * order, and audio-visual material and video are appended at the end when the field supports the
 * mode.
 */
package app.repository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model3.FormField;
import app.model3.MedicalSection;

public class ReportTypeProvider {
    ReportTypeProvider(){
    }

    public List getAvailableTypes(FormField field){
        List types = new ArrayList(Arrays.asList(MedicalSection.REPORT,MedicalSection.FORM,MedicalSection.NOTE,MedicalSection.PETITION));
        if(field.isModeSupported()) {
            types.add(MedicalSection.AUDIO_VISUAL_MATERIAL);
            types.add(MedicalSection.VIDEO);
        }
        return types;
    }
}
