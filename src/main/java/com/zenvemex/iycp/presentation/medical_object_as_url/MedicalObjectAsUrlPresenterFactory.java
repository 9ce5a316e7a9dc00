/*
 * Builds MedicalObjectAsUrlPresenter as a dependency factory by passing each dependency straight
 * to the package-private constructor. The settings repository becomes the presenter's history. The
 * class is abstract and offers only the static create method.
 */
package com.zenvemex.iycp.presentation.medical_object_as_url;

import app.events.ResourceProvider;

import app.io.ByteSink;

import app.usecase.MedicalObjectDocumentCreator;
import app.usecase.RecordCreator;
import app.usecase.StateSaver;

import app.repository.SettingsRepository;

import dagger.internal.Factory;

public abstract class MedicalObjectAsUrlPresenterFactory implements Factory {
    public static MedicalObjectAsUrlPresenter create(ResourceProvider resources, ByteSink stream,
                                                     RecordCreator repository, MedicalObjectDocumentCreator remoteSource,
                                                     SettingsRepository settings, StateSaver metrics) {
        return new MedicalObjectAsUrlPresenter(resources, stream, repository, remoteSource, settings, metrics);
    }
}
