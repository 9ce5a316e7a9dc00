/*
 * Maps each request type to a handler that turns an Android Bundle into the ScreenContent for a
 * screen. The constructor registers four handlers, and the area and external-consultation types
 * both get an AreaHandler over the same repository. The prescription handler ignores the bundle
 * and returns its repository as is. The area and petition handlers read a worker string and an
 * optional patient-type ordinal from the bundle and pass both to their factories.
 */
package app.repository;

import android.os.Bundle;

import app.model3.Department;
import app.model3.RequestType;
import app.util2.ActivityParam;

import java.util.HashMap;
import java.util.Map;

public class ScreenRouter {
    private final Map handlers = new HashMap();

    public ScreenRouter(CategorySections prescriptionRepository, SectionProviderFactory areaRepository, ItemProviderFactory petitionRepository) {
        handlers.put(RequestType.PRESCRIPTION, new PrescriptionHandler(prescriptionRepository));
        handlers.put(RequestType.AREA, new AreaHandler(areaRepository));
        handlers.put(RequestType.PETITION, new PetitionHandler(petitionRepository));
        handlers.put(RequestType.EXTERNAL_CONSULTATIONS, new AreaHandler(areaRepository));
    }

    public ScreenContent createScreen(RequestType type, Bundle bundle) {
        // Only the four request types registered in the constructor have a handler.
        ScreenHandler handler = (ScreenHandler) handlers.get(type);
        return handler.createScreen(bundle);
    }

    interface ScreenHandler {
        ScreenContent createScreen(Bundle bundle);
    }

    static class PrescriptionHandler implements ScreenHandler {
        private final CategorySections prescriptionRepository;

        public PrescriptionHandler(CategorySections repository) {
            this.prescriptionRepository = repository;
        }

        @Override
        public ScreenContent createScreen(Bundle bundle) {
            return prescriptionRepository;
        }
    }

    static class AreaHandler implements ScreenHandler {
        private final SectionProviderFactory areaRepository;

        AreaHandler(SectionProviderFactory repository) {
            this.areaRepository = repository;
        }

        @Override
        public ScreenContent createScreen(Bundle bundle) {
            Department.PatientType patientType = null;

            // If the bundle is null or lacks ACTIVITY_PARAM_2, no screen is built and null is
            // returned. The patient type stays null when ACTIVITY_PARAM_3 is absent.
            if (bundle != null && bundle.containsKey(ActivityParam.ACTIVITY_PARAM_2.name())) {
                String worker = bundle.getString(ActivityParam.ACTIVITY_PARAM_2.name());

                // The patient type travels as its ordinal
                if (bundle.containsKey(ActivityParam.ACTIVITY_PARAM_3.name())) {
                    // The stored int must be a valid ordinal. For example, 1 selects the second
                    // PatientType constant, while an out-of-range value throws
                    // ArrayIndexOutOfBoundsException.
                    patientType = Department.PatientType.values()[bundle.getInt(ActivityParam.ACTIVITY_PARAM_3.name())];
                }

                return areaRepository.create(worker, patientType);
            }

            return null;
        }
    }

    static class PetitionHandler implements ScreenHandler {
        private final ItemProviderFactory petitionRepository;

        PetitionHandler(ItemProviderFactory repository) {
            this.petitionRepository = repository;
        }

        @Override
        public ScreenContent createScreen(Bundle bundle) {
            Department.PatientType patientType = null;

            // Follows the same bundle rules as AreaHandler, but the worker and patient type go to
            // the petition factory.
            if (bundle != null && bundle.containsKey(ActivityParam.ACTIVITY_PARAM_2.name())) {
                String worker = bundle.getString(ActivityParam.ACTIVITY_PARAM_2.name());

                if (bundle.containsKey(ActivityParam.ACTIVITY_PARAM_3.name())) {
                    patientType = Department.PatientType.values()[bundle.getInt(ActivityParam.ACTIVITY_PARAM_3.name())];
                }

                return petitionRepository.create(worker, patientType);
            }

            return null;
        }
    }
}
