package app.document;

import com.zenvemex.iycp.presentation.medical_object_as_url.PetitionRepresentationActivity;

public interface PetitionComponent {
    void injectPetitionRepresentationActivity(PetitionRepresentationActivity activity);
}
