package app.ui.widgets;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.events.ResourceProvider;

import app.util3.ColorUtils;
import com.zenvemex.iycp.R;

/**
 * Helper methods for {@link SwitchCompat} setup, colour tinting and check-change wiring.
 *
 * <p>Thumb colours are derived from the track colours using {@link ColorUtils}.</p>
 */
public class SwitchHelper extends TextHelper {

    public SwitchHelper(ResourceProvider resources) {
        super(resources);
    }

    /**
     * Tints a single switch.
     *
     * <p>Colour roles:
     * <ul>
     *   <li>Checked: {@code color} for the track</li>
     *   <li>Unchecked and disabled: resource colours for the track</li>
     *   <li>Thumb: the darkened form of each track colour</li>
     * </ul>
     * </p>
     *
     * @param switchView    switch to tint
     */
    public void applyTint(SwitchCompat switchView, int color) {
        // Rows are matched in order. The empty spec matches any state, so it catches disabled
        // switches and must stay last or it would hide the rows above it.
        ColorStateList trackTintList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[]{}
        }, new int[]{
                resources.getScreenWidth(),
                color,
                resources.dimenToPx(R.color.darken_color)
        });

        // Same state order as the track list, so each thumb colour is the darkened form of the
        // track colour at the same index.
        ColorStateList thumbTintList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[]{}
        }, new int[]{
                ColorUtils.darkenColor(resources.getScreenWidth()),
                ColorUtils.darkenColor(color),
                ColorUtils.darkenColor(resources.dimenToPx(R.color.darken_color))
        });

        switchView.setThumbTintList(thumbTintList);
        switchView.setTrackTintList(trackTintList);
    }

    public void setCheckedListener(SwitchCompat switchView, CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    /**
     * Applies the same tint to multiple switches.
     *
     * @param color             colour used for the checked state
     * @param switchViews       one or more switches to tint
     */
    public void applyTintToAll(int color, SwitchCompat... switchViews) {
        // Called with no switches, this tints nothing.
        for (SwitchCompat switchView : switchViews) {
            this.applyTint(switchView, color);
        }
    }
}
