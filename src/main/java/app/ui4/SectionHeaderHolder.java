/*
 * Binds a section header in a flat list where each header is followed by its section's items. The
 * header's count comes from itemCounts for the section the adapter position falls in.
 */
package app.ui4;

import app.android.AndroidEnvironment;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public class SectionHeaderHolder extends ItemViewHolder {
	private final TextView countView;

	private final List itemCounts;
	private final List sectionSizes;

	public SectionHeaderHolder( View itemView, List itemCounts, List sectionSizes, AndroidEnvironment env ) {
		super( itemView );
		// Padding is 15dp on the left, top and right and 5dp on the bottom.
		int b = env.dpToPx( 5.0f );
		int a = env.dpToPx( 15.0f );
		this.itemView.setPadding( a, a, a, b );

		countView = itemView.findViewById( R.id.count );

		this.itemCounts = itemCounts;
		this.sectionSizes = sectionSizes;
	}

	@Override
	public void bindPosition( int index ) {
		// Steps j from one header position to the next. For example, with sectionSizes [2, 3] and
		// index 3, j goes 0 to 3, so i ends at 1. The loop assumes index is a header position.
		int j = 0;
		int i = 0;
		while ( j < index ) {
			j += 1 + (Integer) sectionSizes.get( i );
			i++;
		}

		// The value is read from itemCounts at the section index found above.
		countView.setText( (Integer) itemCounts.get( i ) );
	}
}
