/*
 * Drives a toolbar row that switches between a title and a text search field and shows a filter
 * icon. Clicks on the search icon go to the PresenterHolder as start or clear notifications.
 * openSearch and closeSearch, the PresenterTarget side, swap the views, attach or detach a text
 * watcher and show or hide the keyboard. Typed text reaches the SearchListener through that
 * watcher, and filter clicks pass the stored list to the ListCallback. bindListeners registers
 * this object as the holder's target and wires both icons, and dismissSearch removes the
 * registration.
 */
package app.ui4;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.ImageRowBinding2;
import app.consultation.PresenterHolder;
import app.consultation.PresenterTarget;
import app.util3.KeyboardUtils;

import com.zenvemex.iycp.R;
import java.util.List;

public class SearchBarController implements PresenterTarget {
	protected final Activity activity;
	private final PresenterHolder navigator;

	private final ImageRowBinding2 binding;

	private ListCallback filterListener;
	private SearchListener searchListener;

	private QueryWatcher queryWatcher;

	/**
	 * Last list given to setItems; it is null until then and is passed unchanged on filter clicks.
	 */
	private List items;

	public interface SearchListener {
		void onQueryChanged( String query );
	}

	/**
	 * Forwards only the final text after each edit. With no SearchListener set, edits are ignored.
	 */
	private class QueryWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
		}

		@Override
		public void onTextChanged( CharSequence s, int start, int before, int count ) {
		}

		@Override
		public void afterTextChanged( Editable s ) {
			if ( null == searchListener ) {
				return;
			}
			searchListener.onQueryChanged( s.toString() );
		}
	}

	public SearchBarController( Activity activity, ImageRowBinding2 binding, PresenterHolder navigator ) {
		this.activity = activity;
		this.navigator = navigator;
		this.binding = binding;
	}

	private void toggleSearch( View v ) {
		// INVISIBLE is the closed state that closeSearch sets, so the first click notifies start
		// and the next notifies clear.
		if ( binding.searchInput.getVisibility() == View.INVISIBLE ) {
			navigator.notifyStart();
		}
		else {
			navigator.notifyClear();
		}
	}

	private void onFilterClicked( View v ) {
		if ( null != filterListener ) {
			filterListener.onListReady( items );
		}
	}

	@Override
	public void openSearch() {
		binding.titleView.setVisibility( View.GONE );
		binding.searchInput.setVisibility( View.VISIBLE );
		binding.searchIcon.setImageResource( R.drawable.ic_search_icon );
		// A fresh watcher is created on each open. closeSearch removes only the latest one, so two
		// opens without a close leave the earlier watcher attached.
		queryWatcher = new QueryWatcher();
		binding.searchInput.addTextChangedListener( queryWatcher );
		binding.searchInput.requestFocus();
		KeyboardUtils.focusAndShowKeyboard( activity, binding.searchInput );
	}

	@Override
	public void closeSearch() {
		binding.titleView.setVisibility( View.VISIBLE );
		binding.searchInput.setVisibility( View.INVISIBLE );
		// The text is cleared before the watcher is removed, so the SearchListener receives an
		// empty query on close.
		binding.searchInput.setText( "" );
		binding.searchInput.removeTextChangedListener( queryWatcher );
		binding.searchIcon.setImageResource( R.drawable.ic_search_icon_2 );
		KeyboardUtils.hideKeyboard( activity, binding.searchIcon );
	}

	public void showMessage( String title ) {
		binding.titleView.setVisibility( View.VISIBLE );
		binding.titleView.setText( title );
	}

	public void setFilterListener( ListCallback callback ) {
		this.filterListener = callback;
		// Setting a filter listener is what makes the filter icon visible.
		binding.filterIcon.setVisibility( View.VISIBLE );
	}

	public void setSearchListener( SearchListener listener ) {
		this.searchListener = listener;
		binding.searchIcon.setVisibility( View.VISIBLE );
	}

	public void setSearchClickListener( View.OnClickListener listener ) {
		binding.titleView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_title_view, 0 );
		binding.titleView.setOnClickListener( listener );
	}

	public void setVisible( boolean visible ) {
		// Only the filter icon is affected; GONE also frees its layout space.
		binding.filterIcon.setVisibility( visible ? View.VISIBLE : View.GONE );
	}

	public void updateFavoriteIcon( boolean enabled ) {
		// The filter icon doubles as a favorites star. true shows ic_star_2 and false shows
		// ic_star.
		int starResource = enabled ? R.drawable.ic_star_2 : R.drawable.ic_star;
		binding.filterIcon.setImageResource( starResource );
	}

	public void bindListeners() {
		// The holder keeps a reference to this controller until dismissSearch clears it.
		navigator.setTarget( this );

		binding.searchIcon.setOnClickListener( view -> {
			toggleSearch( view );
		} );
		binding.filterIcon.setOnClickListener( view -> {
			onFilterClicked( view );
		} );
	}

	public void dismissSearch() {
		navigator.clearTarget();
	}

	public void setItems( List items ) {
		this.items = items;
	}
}
