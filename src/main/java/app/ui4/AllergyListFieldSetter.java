/*
 * Static setters that each write one dependency into a package-private field of
 * AllergyListFragment, which they can reach because both share the package. All ten must run on a
 * fragment before its onCreateView, because that method and the calls it makes use these fields
 * directly. Field names do not follow the stored types: setPatientStore stores a DialogFactory,
 * setSessionStore a SingleItemLoader and setProfileStore an AuthFlow, so wire them by parameter
 * type.
 */
package app.ui4;

import app.android.AndroidEnvironment;
import app.consultation.HistoryPresenter;
import app.consultation.ListPresenter;
import app.consultation.PresenterHolder;
import app.events.SyncCallbacks;
import app.form.ItemFetcher;
import app.login.AuthFlow;
import app.usecase.SingleItemLoader;
import ui.dialog.DialogFactory;

import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

/**
 * Declared abstract and holding only static methods, so it is used without ever creating an
 * instance.
 */
public abstract class AllergyListFieldSetter {

    public static void setAnalyticsTracker(AllergyListFragment fragment, SyncCallbacks value) {
        fragment.analyticsTracker = value;
    }

    public static void setAllergyNavigator(AllergyListFragment fragment, AllergiesScreen value) {
        fragment.allergyNavigator = value;
    }

    public static void setPatientStore(AllergyListFragment fragment, DialogFactory value) {
        fragment.patientStore = value;
    }

    public static void setSessionStore(AllergyListFragment fragment, SingleItemLoader value) {
        fragment.sessionStore = value;
    }

    public static void setPagerState(AllergyListFragment fragment, ItemFetcher value) {
        fragment.pagerState = value;
    }

    public static void setListPresenter(AllergyListFragment fragment, PresenterHolder value) {
        fragment.listPresenter = value;
    }

    public static void setFilterState(AllergyListFragment fragment, ListPresenter value) {
        fragment.filterState = value;
    }

    public static void setAllergyPresenter(AllergyListFragment fragment, HistoryPresenter value) {
        fragment.allergyPresenter = value;
    }

    public static void setResourceProvider(AllergyListFragment fragment, AndroidEnvironment value) {
        fragment.resourceProvider = value;
    }

    /**
     * profileStore.getView() is read in loadAllergies, updateAllergyList and showGroups, so this
     * value must be set before the first load.
     */
    public static void setProfileStore(AllergyListFragment fragment, AuthFlow value) {
        fragment.profileStore = value;
    }
}
