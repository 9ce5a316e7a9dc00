package app.form.adapter;

import dagger.internal.Factory;

import com.zenvemex.iycp.presentation.medical_form.view.DetailFormPresenter;

public abstract class DetailFormPresenterFactory implements Factory {

    /**
     * returns a new presenter on every call; nothing is cached
     */
    public static DetailFormPresenter create() {
        return new DetailFormPresenter();
    }
}
