/*
 * Static factory that builds a LoanPresenter from its nine collaborators. It lives in the
 * presenter's package because the LoanPresenter constructor is package-private. The class is
 * abstract and declares nothing but create here.
 */
package app.loan;

import app.events.EventListener;
import app.events.ResourceProvider;

import dagger.internal.Factory;

import app.pin.PinFlowController;

import app.usecase.NoteFormLoader;
import app.usecase.FlagLoader;
import app.usecase.FlagSetter;
import app.usecase.NoteVisibilityLoader;
import app.usecase.NoteSaver;
import app.usecase.StringFetcher;

public abstract class LoanPresenterFactory implements Factory {
    public static LoanPresenter create(ResourceProvider resourceProvider,
                                EventListener eventListener,
                                NoteSaver saveNoteUseCase,
                                StringFetcher getUserFullNameUseCase,
                                NoteVisibilityLoader loadRequestTypesByCustomerUseCase,
                                PinFlowController checkPINUseCase,
                                NoteFormLoader loadItemDetailUseCase,
                                FlagSetter setMediaShopDeactivatedUseCase,
                                FlagLoader getMediaShopDeactivatedUseCase) {
        // Arguments pass straight through in constructor order; the constructor then files them
        // under different field names, such as getMediaShopDeactivatedUseCase as refresher, so any
        // reordering must match the constructor exactly.
        return new LoanPresenter(resourceProvider, eventListener, saveNoteUseCase,
                getUserFullNameUseCase, loadRequestTypesByCustomerUseCase,
                checkPINUseCase, loadItemDetailUseCase,
                setMediaShopDeactivatedUseCase, getMediaShopDeactivatedUseCase);
    }
}
