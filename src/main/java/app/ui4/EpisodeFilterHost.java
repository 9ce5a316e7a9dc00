package app.ui4;

import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.Worker;

/**
 * EpisodePetitionsFragment casts its activity to this type, so a hosting activity that does not
 * implement it fails with ClassCastException.
 */
public interface EpisodeFilterHost {
	List getSelectedFilters();

	void setFilters( List filters );

	List getStatusOptions();

	void setSelectedStatuses( List items );

	void applyFilters( FormField details, Booking summary, Encounter searchDetail, Worker selectedDoctor );

	void setSortOptions( List items );

	void setFavoritesOnly( boolean favoritesOnly );

	Encounter getCheckListData();

	FormField getFormDetails();

	Booking getFormSummary();

	boolean isMineOnly();

	List getSelectedItems();

	void clearFilters();

	String getQuery();

	Dimensions getSearchState();
}
