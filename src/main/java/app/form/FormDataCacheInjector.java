/*
 * Fills the six package-private collaborator fields of a FormDataCache built without arguments,
 * one setter per field. Each setter only assigns, so every one must run before loadFormData or a
 * task needs that collaborator; a skipped setter leaves its field null.
 */
package app.form;

import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;
import app.repository.RepositoryFacade;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;

public abstract class FormDataCacheInjector
{
    /**
     * taskQueue is needed both by loadFormData to schedule tasks and by clearAll, through
     * cancelRequest, to remove them.
     */
    public static void injectTaskQueue(final FormDataCache formDataCache, final TaskExecutor taskQueue) {
        formDataCache.taskQueue = taskQueue;
    }
    
    public static void injectSessionProvider(final FormDataCache formDataCache, final SectionRepository sessionProvider) {
        formDataCache.sessionProvider = sessionProvider;
    }
    
    public static void injectPrescriptionService(final FormDataCache formDataCache, final ClinicalDataRepository prescriptionService) {
        formDataCache.prescriptionService = prescriptionService;
    }
    
    public static void injectPetitionService(final FormDataCache formDataCache, final PetitionListRepository petitionService) {
        formDataCache.petitionService = petitionService;
    }
    
    public static void injectFormService(final FormDataCache formDataCache, final RepositoryFacade formService) {
        formDataCache.formService = formService;
    }
    
    public static void injectResponseService(final FormDataCache formDataCache, final ScribeDataRepository responseService) {
        formDataCache.responseService = responseService;
    }
}
