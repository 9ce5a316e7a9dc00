package app.ui4;

import app.android.AndroidEnvironment;
import app.binding.SwitchRowBinding3;
import app.binding.TextItemBinding;
import app.consultation.SelectionPresenter;
import app.events.ResourceProvider;
import app.login.BindingFactory;
import app.model3.Dimensions;
import app.model3.Referral;
import app.util3.ColorUtils;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;
import java.util.List;

/**
 * Two sections, each led by a header. Position 0 heads the active items, and position
 * activeItems.size() + 1 heads the archived ones.
 */
public class FilterEpisodeTypeAdapter extends RecyclerView.Adapter {
	public static class SwitchItemViewHolder extends RecyclerView.ViewHolder {
		private final SwitchRowBinding3 binding;

		public SwitchItemViewHolder( SwitchRowBinding3 binding, Dimensions session, ResourceProvider resources ) {
			super( binding.getRoot() );
			this.binding = binding;
			ColorUtils.setSwitchTint( binding.toggle, session.getWidth(), resources.getScreenWidth() );
		}

		public void bind( Referral referral, SelectionPresenter selectionPresenter2 ) {
			binding.label.setText( referral.getCode() );
			// The old listener is removed first, so restoring the recycled switch's state does not
			// select or deselect an item.
			binding.toggle.setOnCheckedChangeListener( null );
			binding.toggle.setChecked( selectionPresenter2.isSelected( referral ) );
			// A new listener on each bind ties toggles to the referral shown right now.
			binding.toggle.setOnCheckedChangeListener( new ItemCheckListener( selectionPresenter2, referral ) );
		}

		private static class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
			private final SelectionPresenter selectionHandler;
			private final Referral referral;

			public ItemCheckListener( SelectionPresenter selectionHandler, Referral referral ) {
				this.selectionHandler = selectionHandler;
				this.referral = referral;
			}

			@Override
			public void onCheckedChanged( CompoundButton compoundButton, boolean isChecked ) {
				if ( isChecked ) {
					selectionHandler.select( referral );
				}
				else {
					selectionHandler.deselect( referral );
				}
			}
		}
	}

	private static class HeaderViewHolder extends RecyclerView.ViewHolder {
		private final TextItemBinding binding;

		public HeaderViewHolder( TextItemBinding txtItemBinding ) {
			super( txtItemBinding.getRoot() );
			binding = txtItemBinding;
		}

		public void bindTitle( String title ) {
			binding.text.setText( title );
		}
	}

	private final SelectionPresenter selectionHandler;

	private final AndroidEnvironment resources;
	private final Dimensions session;
	private final List activeItems;
	private final List archivedItems;

	public FilterEpisodeTypeAdapter( AndroidEnvironment resources,
			Dimensions session,
			List activeItems,
			List archivedItems,
			SelectionPresenter selectionHandler ) {
		this.selectionHandler = selectionHandler;

		this.resources = resources;
		this.session = session;
		this.activeItems = activeItems;
		this.archivedItems = archivedItems;
	}

	@Override
	public int getItemCount() {
		// Two extra rows for the headers, so with both lists empty only the two headers are shown.
		return activeItems.size() + archivedItems.size() + 2;
	}

	@Override
	public int getItemViewType( int position ) {
		int viewType;
		// View type 1 is a header and 2 a switch row. Example: three active items put the headers
		// at positions 0 and 4.
		if ( 0 != position && position != 1 + activeItems.size() ) {
			viewType = 2;
		}
		else {
			viewType = 1;
		}
		return viewType;
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
		if ( holder instanceof HeaderViewHolder ) {
			String sectionTitle;
			if ( position == 0 ) {
				sectionTitle = resources.getString( R.string.section_title_2 );
			}
			else {
				sectionTitle = resources.getString( R.string.section_title );
			}
			( (HeaderViewHolder) holder ).bindTitle( sectionTitle );
		}
		else if ( holder instanceof SwitchItemViewHolder ) {
			Referral referral;
			// Archived rows start after the second header. Example: with three active items,
			// position 6 maps to archivedItems[1].
			if ( position > 1 + activeItems.size() ) {
				int adjustedIndex = position - ( activeItems.size() + 2 );
				referral = (Referral) archivedItems.get( adjustedIndex );
			}
			else {
				// Skips the first header, so position 1 maps to activeItems[0].
				int adjustedIndex = position - 1;
				referral = (Referral) activeItems.get( adjustedIndex );
			}
			( (SwitchItemViewHolder) holder ).bind( referral, selectionHandler );
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup container, int viewType ) {
		RecyclerView.ViewHolder holder;
		if ( 1 == viewType ) {
			TextItemBinding binding = TextItemBinding.inflate( BindingFactory.getInflater( container ), container, false );
			holder = new HeaderViewHolder( binding );
		}
		else {
			SwitchRowBinding3 binding = SwitchRowBinding3.inflate( BindingFactory.getInflater( container ), container, false );
			holder = new SwitchItemViewHolder( binding, session, resources );
		}
		return holder;
	}
}
