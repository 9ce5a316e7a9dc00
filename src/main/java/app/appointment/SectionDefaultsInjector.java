/*
 * Field injection for SectionDefaults: each static method sets one repository field on the given
 * instance. All four are read when computeDefaults takes its main branch, so each must be set
 * before that method runs.
 */
package app.appointment;

import app.repository.CenterListRepository;
import app.repository.ListingService;
import app.repository.PetitionListRepository;
import app.repository.RemoteGatewayFacade;

public abstract class SectionDefaultsInjector {
    public static void injectDoctorRepository(SectionDefaults instance, ListingService doctorRepository) {
        instance.doctorRepository = doctorRepository;
    }

    public static void injectSectionRepository(SectionDefaults instance, RemoteGatewayFacade sectionRepository) {
        instance.sectionRepository = sectionRepository;
    }

    public static void injectDoctorService(SectionDefaults instance, CenterListRepository doctorService) {
        instance.doctorService = doctorService;
    }

    public static void injectCenterService(SectionDefaults instance, PetitionListRepository centerService) {
        instance.centerService = centerService;
    }
}
