package app.ui4;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.consultation.DetailBinder;
import app.consultation.DetailView;
import app.model3.PrescriptionOrder;

import com.zenvemex.iycp.R;
import java.util.List;

public class PrescriptionItemViewHolder extends RecyclerView.ViewHolder implements DetailView {
	private final Context context;

	private TextView titleView;
	private TextView subtitleView;
	private CardView card;

	/**
	 * Kept so showSelected and showUnselected redraw the same left icon; 0 means none.
	 */
	private int iconResource;

	private DetailBinder selectionPresenter;

	public PrescriptionItemViewHolder( View itemView ) {
		super( itemView );
		context = itemView.getContext();
		bindViews( itemView );
		createPresenter();
	}

	private void createPresenter() {
		selectionPresenter = new DetailBinder( this );
	}

	private void bindViews( View itemView ) {
		titleView = itemView.findViewById( R.id.title );
		subtitleView = itemView.findViewById( R.id.subtitle );
		card = itemView.findViewById( R.id.card );
	}

	@Override
	public void showReadOnly() {
		iconResource = 0;
		titleView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0 );
	}

	@Override
	public void showHeader( int color, String headerText ) {
		titleView.setText( headerText );
		titleView.setTextColor( color );
	}

	void setOnItemClick( View.OnClickListener clickListener ) {
		card.setOnClickListener( clickListener );
	}

	void setOnItemLongClick( View.OnLongClickListener clickListener ) {
		card.setOnLongClickListener( clickListener );
	}

	void showUnselected() {
		card.setBackgroundColor( android.graphics.Color.WHITE );
		titleView.setCompoundDrawablesWithIntrinsicBounds( iconResource, 0, 0, 0 );
	}

	void showSelected() {
		card.setBackgroundColor( itemView.getContext().getColor( R.color.spinner_field_view_container ) );
		titleView.setCompoundDrawablesWithIntrinsicBounds( iconResource,
				0,
				R.drawable.ic_icon_4,
				0 );
	}

	/**
	 * The presenter binds first, so any iconResource it sets through showEditable or showReadOnly
	 * is used when the selection state redraws.
	 */
	void bindItem( PrescriptionOrder item, boolean selected ) {
		selectionPresenter.bind( item );
		if ( selected ) {
			showSelected();
		}
		else {
			showUnselected();
		}
	}

	@Override
	public void showEditable() {
		iconResource = R.drawable.icon_3;
		titleView.setCompoundDrawablesWithIntrinsicBounds( R.drawable.icon_3,
				0,
				0,
				0 );
	}

	@Override
	public void showSummary( String source, String linkText, String title ) {
		// Joins the non-empty parts with " / ". Example: an empty source, linkText "A" and title
		// "B" give "A / B".
		String summary = "";

		if ( !TextUtils.isEmpty( source ) ) {
			summary += source;
		}
		if ( !TextUtils.isEmpty( linkText ) ) {
			if ( !TextUtils.isEmpty( summary ) ) {
				summary += " / ";
			}
			summary += linkText;
		}
		if ( !TextUtils.isEmpty( title ) ) {
			if ( !TextUtils.isEmpty( summary ) ) {
				summary += " / ";
			}
			summary += title;
		}

		subtitleView.setText( summary );
	}

	@Override
	public void showTags( List icons ) {
		// With no tags, the title is left untouched.
		if ( icons.isEmpty() ) {
			return;
		}

		// One space per icon, plus one separating the icons from the title. Example: two icons
		// give three spaces before the title, with spans on characters 0 and 1.
		StringBuilder leftPadding = new StringBuilder();
		for ( int i = 0; i < icons.size(); i++ ) {
			leftPadding.append( " " );
		}
		StringBuilder rightPadding = new StringBuilder();
		rightPadding.append( " " );

		// Builds on the current title text, so calling this twice adds the padding and icons
		// again.
		SpannableStringBuilder txt = new SpannableStringBuilder( leftPadding.toString() +
				rightPadding.toString() +
				titleView.getText() );

		//for icons at the beginning of line
		for ( int i = 0; i < icons.size(); i++ ) {
			PrescriptionOrder.MedicationAlert alertReason = (PrescriptionOrder.MedicationAlert) icons.get( i );
			ImageSpan imageSpan = new ImageSpan( context, alertReason.getIconResId() );
			txt.setSpan( imageSpan,
					//just overwrite whitespaces
					i,
					i + 1,
					Spannable.SPAN_INCLUSIVE_INCLUSIVE );
		}

		titleView.setText( txt, TextView.BufferType.SPANNABLE );
	}
}
