/*
 * Shared row holder for the timeline list. It finds the title, switch, icon and action view once,
 * and bind resets the row to title-only so that a recycled view loses the state of an earlier
 * node. Subclasses then call showToggle, showIcon or showActionView to turn those parts back on.
 * Switch changes go to the EpisodeActions set by the adapter: on means onSave and off means
 * onDelete.
 */
package app.ui2;

import app.cart.BaseViewHolder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.android.AndroidEnvironment;
import app.model3.Activatable;
import app.model3.LabeledNode;
import app.util3.ColorUtils;

public class BaseRowViewHolder extends BaseViewHolder {
    final TextView title;
    protected final SwitchCompat toggle;
    private final ImageView icon;
    final ImageView actionView;
    private final AndroidEnvironment resources;
    /**
     * Zero means no background was set, and bind then leaves the row background as it is.
     */
    private int backgroundColor;
    private int accentColor;
    EpisodeActions actions;

    public BaseRowViewHolder(AndroidEnvironment resources, View itemView) {
        super(itemView);
        this.resources = resources;
        this.icon = itemView.findViewById(R.id.icon);
        this.title = itemView.findViewById(R.id.title_label);
        this.toggle = itemView.findViewById(R.id.pause_switch);
        this.actionView = itemView.findViewById(R.id.actionView);
        // The default tint is read through dimenToPx; the adapter's setAccentColor call after
        // construction replaces it.
        accentColor = resources.dimenToPx(R.dimen.accent_color);
    }

    private void hideActionView() {
        actionView.setVisibility(View.GONE);
        actionView.setOnClickListener(null);
    }

    private void hideIcon() {
        icon.setVisibility(View.GONE);
    }

    private void hideToggle() {
        toggle.setVisibility(View.GONE);
    }


    private void uncheckToggle() {
        toggle.setChecked(false);
    }

    private void onToggleChanged(LabeledNode node, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // onSave receives uncheckToggle, which sets the switch back to off if it is called.
            actions.onSave(node, this::uncheckToggle);
        } else {
            actions.onDelete(node);
        }
    }

    @Override
    public void bind(LabeledNode node) {
        bindTitle(node);
        hideIcon();
        hideToggle();
        hideActionView();
        if (backgroundColor != 0) {
            itemView.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void bindSelection(LabeledNode node) {
    }

    protected void bindTitle(LabeledNode node) {
        title.setText(node.describe(resources));
    }

    void showActionView() {
        actionView.setVisibility(View.VISIBLE);
    }

    void showIcon(Activatable actionNode) {
        icon.setVisibility(View.VISIBLE);
        if (actionNode.isEnabled()) {
            icon.setImageResource(R.drawable.ic_open);
        } else {
            icon.setImageResource(R.drawable.ic_closed);
        }
    }

    void showToggle(LabeledNode node) {
        toggle.setVisibility(View.VISIBLE);
        if (actions != null) {
            // The listener is removed before setChecked, so that showing a recycled row with
            // another node's state does not fire onSave or onDelete. With no actions set, the
            // checked state is left as it was.
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(actions.canStart(node));
        }
        ColorUtils.setSwitchTint(toggle, accentColor, resources.dimenToPx(R.dimen.background));
        // The new listener captures this node, so later switch changes act on the node bound now.
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> onToggleChanged(node, buttonView, isChecked));
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }


    public void setActions(EpisodeActions actions) {
        this.actions = actions;
    }
}
