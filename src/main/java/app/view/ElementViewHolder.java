/*
 * Row view for one Scheduled element in the patient filter. It shows the option label, a switch
 * whose state comes from the presenter, and a collapsible numbered list of the element's options.
 * bind must run before the switch or expand icon is used, because it sets the element that the
 * listeners read. Expansion state is written to, and restored from, a position-keyed map owned by
 * the adapter.
 */
package app.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import app.R;
import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.filter.SwitchFilterPresenter;
import app.model3.Scheduled;
import app.model3.SearchField;
import app.model3.SelectOption;
import app.util3.ColorUtils;

public class ElementViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;
    TextView detailView;

    private SwitchCompat switchView;
    private ImageView expandIcon;
    private Scheduled element;

    private final AndroidEnvironment resources;
    private final SwitchFilterPresenter presenter;

    public ElementViewHolder(View view, AndroidEnvironment res, SwitchFilterPresenter p) {
        super(view);
        // The presenter is assigned before applyStyle runs, because styling reads the presenter's
        // summary width.
        this.presenter = p;
        this.resources = res;
        bindViews(view);
        applyStyle(res);
    }

    private void bindViews(View view) {
        nameView = view.findViewById(R.id.expandableMode_element);
        detailView = view.findViewById(R.id.expandableMode_layoutDetails);
        switchView = view.findViewById(R.id.expandableMode_switch);
        expandIcon = view.findViewById(R.id.expandableMode_imageView);
    }

    /**
     * The switch tint is sized from the summary width, the screen width and a dimension resource.
     */
    private void applyStyle(ResourceProvider res) {
        ColorUtils.setSwitchTintStates(
            switchView,
            presenter.getSummary().getWidth(),
            res.getScreenWidth(),
            res.dimenToPx(R.dimen._7sdp)
        );
    }

    /**
     * Selection is recorded per search field against the bound element's option: checking puts it
     * in (the presenter's deselect), unchecking takes it out (select).
     */
    private void onSwitchChanged(SearchField s, CompoundButton button, boolean isChecked) {
        if (isChecked) {
            presenter.deselect(s, element.getOption());
        } else {
            presenter.select(s, element.getOption());
        }
    }

    /**
     * Besides flipping the visibility, each toggle records the new state under the position, so a
     * later bind of that position restores it.
     */
    private void toggleDetails(Map states, int position, View view) {
        // si está escondido lo muestro, sino lo oculto
        if (detailView.getVisibility() == View.GONE) {
            detailView.setVisibility(View.VISIBLE);
            setExpandIcon(true);
            states.put(position, View.VISIBLE);
        } else {
            detailView.setVisibility(View.GONE);
            setExpandIcon(false);
            states.put(position, View.GONE);
        }
    }

    /**
     * Details start hidden here; bind then applies any stored state for the position.
     */
    private void bindDetails() {
        nameView.setText(element.getOption().getLabel());
        detailView.setVisibility(View.GONE);

        // Options are numbered from 1, one per line: options labelled A and B give "1. A\n2. B\n".
        StringBuilder details = new StringBuilder();
        for (int i = 0; i < element.getOptions().size(); i++) {
            details.append(i + 1);
            details.append(". ");
            details.append(((SelectOption) element.getOptions().get(i)).getLabel());
            details.append("\n");
        }
        detailView.setText(details.toString());
    }

    private void setExpandIcon(boolean isExpanded) {
        int res = isExpanded ? app.R.drawable.baseline_expand_less_24 : app.R.drawable.baseline_expand_more_24;
        Drawable resIcon = resources.getDrawable(res);
        expandIcon.setImageDrawable(resIcon);
    }

    /**
     * Rebinding replaces the element, text, switch state and listeners, so a recycled holder shows
     * nothing left over from its previous position.
     */
    public void bind(SearchField searchField, Scheduled element, Map states, int position) {
        this.element = element;
        bindDetails();

        switchView.setEnabled(true);

        // limpiar primero el listener
        switchView.setOnCheckedChangeListener(null);
        // Setting checked while no listener is attached keeps this programmatic change from
        // reaching the presenter as if the user had tapped the switch.
        switchView.setChecked(presenter.isSelected(searchField, element.getOption()));
        // añado el listener
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(searchField, buttonView, isChecked));

        // The click listener captures this bind's position and map, so toggling after a rebind
        // stores state under the new position.
        expandIcon.setOnClickListener((view) -> toggleDetails(states, position, view));
        Integer visibility = ((Integer) states.get(position));
        // A position with no stored entry defaults to collapsed.
        if (visibility == null) visibility = View.GONE;
        detailView.setVisibility(visibility);
        setExpandIcon(visibility == View.VISIBLE);
    }
}
