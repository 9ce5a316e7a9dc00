/*
 * Static factory that builds a TmpPrescriptionStorage from the given resource provider.
 */
package app.repository;

import app.events.ResourceProvider;

public abstract class PrescriptionStorageFactory implements dagger.internal.Factory {

    public static TmpPrescriptionStorage create(ResourceProvider resourceProvider) {
        return new TmpPrescriptionStorage(resourceProvider);
    }

}
