/*
 * A static factory that builds a MedicalNotePresenter from its four dependencies by passing them
 * unchanged to the package-private constructor.
 */
package com.zenvemex.iycp.presentation.medical_note;

import app.android.AndroidEnvironment;
import app.usecase.DocumentCreator;
import app.usecase.SelectedCenterLoader;
import app.usecase.StudyRequestDispatcher;

public abstract class MedicalNotePresenterFactory implements dagger.internal.Factory
{
    public static MedicalNotePresenter create(final AndroidEnvironment androidEnvironment, final DocumentCreator documentCreator, final StudyRequestDispatcher studyRequestDispatcher, final SelectedCenterLoader objectLoader2) {
        return new MedicalNotePresenter(androidEnvironment, documentCreator, studyRequestDispatcher, objectLoader2);
    }
}
