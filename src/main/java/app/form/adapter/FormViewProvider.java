package app.form.adapter;

import dagger.internal.Factory;

import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormPresenter2;

public abstract class FormViewProvider implements Factory {

    /**
     * returns a new presenter on every call; nothing is cached
     */
    public static MedicalFormPresenter2 create() {
        return new MedicalFormPresenter2();
    }
}
