/*
 * Chooses which of five injected loaders serves a list page. The choice depends on the ListSection
 * and, for SELECTED only, on the current item. RequestPresenter then calls deliver on the returned
 * PageSource.
 */
package app.cart;

import app.appointment.AppointmentListLoader;
import app.appointment.ChildrenFetcher;
import app.appointment.DoctorListLoader;
import app.appointment.PetitionLoader;
import app.appointment.PageSource;
import app.appointment.SiblingFetcher;

import app.model3.TreatmentItem;

import app.usecase.ListSection;

public class PageSourceProvider {
    private final AppointmentListLoader appointmentListLoader;
    private final PetitionLoader itemListFetcher;
    private final SiblingFetcher siblingFetcher;
    private final DoctorListLoader doctorListLoader;
    private final ChildrenFetcher childrenFetcher;

    public PageSourceProvider(SiblingFetcher siblingFetcher, PetitionLoader itemListFetcher,
                         AppointmentListLoader appointmentListLoader, DoctorListLoader doctorListLoader, ChildrenFetcher childrenFetcher) {
        this.siblingFetcher = siblingFetcher;
        this.itemListFetcher = itemListFetcher;
        this.appointmentListLoader = appointmentListLoader;
        this.doctorListLoader = doctorListLoader;
        this.childrenFetcher = childrenFetcher;
    }

    /**
     * FAVOURITES gives siblingFetcher, TEMPLATES gives appointmentListLoader, and ALL gives
     * itemListFetcher. Any other ListSection value returns null. A null section throws
     * NullPointerException from the switch.
     */
    public PageSource pageSourceFor(ListSection section, TreatmentItem item) {
        PageSource fetcher = null;
        switch (section) {
            case FAVOURITES:
                fetcher = siblingFetcher;
                break;
            case  TEMPLATES:
                fetcher = appointmentListLoader;
                break;
            case SELECTED:
                // item is read only for SELECTED, so the other sections accept null. A null item
                // gives doctorListLoader, an unselected item gives childrenFetcher, and a selected
                // one gives siblingFetcher.
                if (item == null) {
                    fetcher = doctorListLoader;
                } else if (!item.isSelected()) {
                    fetcher = childrenFetcher;
                } else {
                    fetcher = siblingFetcher;
                }
                break;
            case ALL:
                fetcher = itemListFetcher;
                break;
        }
        return fetcher;
    }
}
