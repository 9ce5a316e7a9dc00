package app.injection;

import com.zenvemex.iycp.presentation.medical_note.MedicalNoteActivity;

public interface MedicalNoteInjector {
    void injectMedicalNoteActivity(MedicalNoteActivity activity);
}
