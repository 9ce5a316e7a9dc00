/*
 * Builds a collapsible section: a header with the title, and optionally a one-letter badge, above
 * one inflated row per SelectionItem. Clicking the header toggles the row container and swaps the
 * arrow icon. Each row can carry a click listener and a switch whose changes reach
 * SectionCallbacks through CheckChangeListener and dispatchCheckChanged. Only in the section
 * titled with the untracked-photos string does each row also get a details icon. All rows are
 * built once, in the constructor.
 */
package app.ui.uploads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.util3.ColorUtils;
import app.util3.ImageLoaderUtils;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.view.CollapsibleLinearLayout;

import java.util.Iterator;
import java.util.List;

/**
 * A collapsible section: a header with the title and one row per {@link SelectionItem}.
 */
public class SectionView extends FrameLayout {

    /**
     * Supplies the switch tints and receives each toggle; it is used only when the full
     * constructor gets a non-null instance.
     */
    public interface SectionCallbacks {
        int getDefaultTint();

        int getCheckedTint();

        int getDisabledTint();

        void onItemChecked(SelectionItem item, boolean checked);
    }
    public interface RowClickListener {
        void onRowClick(SelectionItem item);
    }

    // without letter badge and without switches
    public SectionView(Context context, String title, List list, RowClickListener onClick, RowClickListener onDetails) {
        // Passing a null drawable and null callbacks leaves the letter badge hidden and the rows
        // without switches.
        this(context, title, list, null, null, onClick, onDetails);
    }

    public SectionView(Context context, String title, List list,
                       Drawable drawable,
                       SectionCallbacks sectionCallbacks,
                       RowClickListener onClick, RowClickListener onDetails) {
        super(context);
        // Inflated without a parent and then added as the only child of this FrameLayout.
        View section = inflate(getContext(), R.layout.collapsible_section_view, null);
        addView(section);
        ((TextView) section.findViewById(R.id.txtSectionLabel)).setText(title);
        if (drawable != null) {
            TextView textView = section.findViewById(R.id.txtLetterView);
            // The badge shows the title's first character, so the title must be non-empty whenever
            // a drawable is given.
            textView.setText(title.substring(0, 1));
            textView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.setViewBackground(textView, drawable);
        }
        ImageView icon = section.findViewById(R.id.imgArrowIcon);
        final CollapsibleLinearLayout collapsibleList = section.findViewById(R.id.scrollingList);
        ((ViewGroup) section.findViewById(R.id.sectionHeaderLayout)).setOnClickListener(v -> toggleSection(collapsibleList, icon, v));

        // The list is a raw type, so every element must be a SelectionItem or the assignment from
        // next() fails its cast.
        Iterator<SelectionItem> it = list.iterator();
        while (it.hasNext()) {
            final SelectionItem item = it.next();
            String label = item.getLabel();
            View section2 = inflate(getContext(), R.layout.collapsible_section_subview, null);
            ((TextView) section2.findViewById(R.id.txtSubsectionText)).setText(label);
            collapsibleList.addView(section2);
            if (onClick != null) {
                // Without onClick the row gets no click listener at all.
                section2.setOnClickListener(v -> onItemClicked(onClick, item, v));
            }
            if (sectionCallbacks != null) {
                SwitchCompat checkBox = section2.findViewById(R.id.checkBox);
                checkBox.setVisibility(View.VISIBLE);
                // The initial state comes from the item, and the listener is attached afterwards,
                // so this setChecked does not reach the callbacks.
                checkBox.setChecked(item.isChecked());
                boolean exceeded = !item.isLocked();
                checkBox.setEnabled(exceeded);
                int defaultTint = sectionCallbacks.getDefaultTint();
                // A locked item gets a disabled switch with the disabled tint; an unlocked one is
                // enabled and uses the checked tint, and the default tint is passed as the second
                // color.
                ColorUtils.setSwitchTint(checkBox, exceeded ? sectionCallbacks.getCheckedTint() : sectionCallbacks.getDisabledTint(), defaultTint);
                // SelectionItem is immutable, so a new checked state lives only in the switch and
                // in whatever the callbacks keep.
                checkBox.setOnCheckedChangeListener(new CheckChangeListener(sectionCallbacks, item));
            }
            // rows of this section also get a details icon
            if (title.equals(getContext().getString(R.string.untracked_photos_title))) {
                // onDetails is invoked when this icon is tapped, so it must be non-null for that
                // section.
                ImageView imageView = section2.findViewById(R.id.imgDetailsIcon);
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(v -> onIconClicked(onDetails, item, v));
            }
        }
    }

    // collapses or expands the list and turns the arrow accordingly
    private static void toggleSection(CollapsibleLinearLayout layout, ImageView imageView, View view2) {
        // Passes 500 to toggle and uses its boolean result to pick the arrow: the 45 drawable when
        // expanded, the 90 one when collapsed.
        boolean isExpanded = layout.toggle(500);
        if (isExpanded) {
            imageView.setImageResource(R.drawable.ic_drop_down_arrow_45);
        } else {
            imageView.setImageResource(R.drawable.ic_drop_down_arrow_90);
        }
    }
    private static void onItemClicked(RowClickListener click, SelectionItem item, View view) {
        click.onRowClick(item);
    }
    private static void onIconClicked(RowClickListener click, SelectionItem item, View view) {
        click.onRowClick(item);
    }

    private static void notifyCheckChanged(SectionCallbacks callbacks, SelectionItem item, CompoundButton compoundButton, boolean checked) {
        callbacks.onItemChecked(item, checked);
    }

    /**
     * This is the public entry used by CheckChangeListener; the button is passed along, but only
     * the item and the new state reach onItemChecked.
     */
    public static void dispatchCheckChanged(SectionCallbacks callbacks, SelectionItem item, CompoundButton compoundButton, boolean checked) {
        notifyCheckChanged(callbacks, item, compoundButton, checked);
    }
}
