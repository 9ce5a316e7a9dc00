package app.ui.widgets;

import com.google.android.material.badge.BadgeDrawable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.zenvemex.iycp.R;
import java.util.HashMap;

import app.android.AndroidEnvironment;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;
import app.model3.FormField;
import app.model3.SurgeryEpisode;

/**
 * Thin wrapper around {@link BottomNavigationView} that isolates nav item navigation,
 * badge display, and icon-tint selection from any Activity that hosts the bottom nav bar.
 */
public class BottomNavigationController {

    private final BottomNavigationView navigationView;
    private final int initialItemId;
    private final AndroidEnvironment resourceResolver;
    private int currentItemId;

    public BottomNavigationController(BottomNavigationView navigationView, AndroidEnvironment resourceResolver) {
        this.navigationView  = navigationView;
        // Captured once here, so restoreSelectedItem always returns to the item selected when this
        // controller was built, not to any later choice.
        this.initialItemId   = navigationView.getSelectedItemId();
        this.resourceResolver = resourceResolver;
        navigationView.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
    }

    /**
     * The listener is removed before the selection changes so that no handler runs for this
     * change. currentItemId is set by hand because handleItemSelected is skipped, and then a
     * listener over the given map is attached again.
     */
    private void selectSilently(int item_id, HashMap<Integer, Runnable> itemHandlers) {
        navigationView.setOnItemSelectedListener(null);
        navigationView.setSelectedItemId(item_id);
        currentItemId = item_id;
        setItemSelectedListener(itemHandlers);
    }

    /**
     * Returning true accepts the selection. A null map accepts every item without running a
     * handler and leaves currentItemId unchanged. A handler runs only when the id differs from
     * currentItemId, so tapping the current item again does nothing.
     */
    private boolean handleItemSelected(HashMap<Integer, Runnable> itemIdToHandler, MenuItem item) {
        if (itemIdToHandler==null) {
            return true;
        }
        boolean selected = itemIdToHandler.containsKey(item.getItemId());
        if (selected && currentItemId!=item.getItemId()) {
            Runnable runnable =  itemIdToHandler.get(item.getItemId());
            if (runnable!=null) {
                runnable.run();
            }
        }
        // This is set even when the id is not in the map and the selection is refused.
        currentItemId = item.getItemId();
        return selected;
    }

    /**
     * Enables or disables nav items to reflect the current booking and appointment state.
     *
     * @param booking     current {@link Booking}; used to show/hide the patient-list item
     * @param appointment current {@link Encounter}; may be {@code null}
     * @param formField   current form context; drives which items are meaningful
     */
    public void updateMenuState(final Booking booking, final Encounter appointment, final FormField formField) {
        boolean modeSupported = formField.isModeSupported();
        // These three items must exist in the menu. findItem returns null for an unknown id, and
        // only the patient-list lookup below checks for that.
        navigationView.getMenu().findItem(R.id.menu_examination)
                .setEnabled(formField.isVisible() || (appointment != null && !Department.isSurgery(appointment.getDetail())));
        navigationView.getMenu().findItem(R.id.menu_episodes)
                .setEnabled(modeSupported || appointment == null || !Department.isSurgery(appointment.getDetail()));
        navigationView.getMenu().findItem(R.id.menu_more)
                .setEnabled(formField.isModeSupported() || !(appointment instanceof SurgeryEpisode));
        MenuItem patientListItem = navigationView.getMenu().findItem(R.id.menu_notifications);
        if (patientListItem != null) {
            patientListItem.setVisible(Booking.isEligibleAppointment(booking, appointment));
        }
    }

    /**
     * Tints nav icons and labels: the given colour for the checked item and
     * resource colours for unchecked and disabled items.
     */
    public void setItemColors(int color) {
        // ColorStateList uses the first spec that matches, so the checked row must come before the
        // unchecked one. The last row covers every disabled item, checked or not.
        ColorStateList androidColorsTextSelectable = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled}
        }, new int[]{
                color,
                resourceResolver.dimenToPx(R.color.text_color),
                resourceResolver.dimenToPx(R.color.bottom_navigation_controller)
        });
        navigationView.setItemIconTintList(androidColorsTextSelectable);
        navigationView.setItemTextColor(androidColorsTextSelectable);
    }

    /**
     * Enables or disables a specific nav item.
     *
     * @param itemId  resource id of the menu item
     * @param enabled {@code true} to enable, {@code false} to disable
     */
    public void setItemEnabled(int itemId, boolean enabled) {
        navigationView.getMenu().findItem(itemId).setEnabled(enabled);
    }

    public void restoreSelectedItem() {
        // The listener stays attached, unlike in selectSilently, so the handler for this id runs
        // if it differs from currentItemId.
        navigationView.setSelectedItemId(initialItemId);
    }

    public void show() {
        navigationView.setVisibility(View.VISIBLE);
    }

    public void selectItemDelayed(int item_id, HashMap<Integer, Runnable> itemHandlers) {
        // This runs on a later pass of the view's message queue, not during this call.
        navigationView.post(() -> selectSilently(item_id, itemHandlers));
    }

    public void setItemSelectedListener(final HashMap<Integer, Runnable> itemIdToHandler) {
        navigationView.setOnItemSelectedListener(item -> handleItemSelected(itemIdToHandler, item));
    }

    public void setItemVisible(int itemId, boolean visible) {
        MenuItem menuItem = navigationView.getMenu().findItem(itemId);
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }

    // -------------------------------------------------------------------------
    // Badges
    // -------------------------------------------------------------------------

    /**
     * Shows/hides a small dot (no number) badge on a fixed nav item.
     *
     * @param unreadTasks badge hidden when 0
     */
    public void updateDotBadge(int unreadTasks) {
        // Only exactly 0 removes the dot. Any other value, including a negative one, shows it.
        if (unreadTasks == 0) {
            navigationView.removeBadge(R.id.f);
        } else {
            BadgeDrawable badge = navigationView.getOrCreateBadge(R.id.f);
            badge.setVisible(true);
            badge.setBackgroundColor(resourceResolver.dimenToPx(R.color.bottom_navigation_controller_badge));
            badge.setBadgeTextColor(Color.WHITE);
            badge.setBadgeGravity(Gravity.TOP|Gravity.END);
            badge.setHorizontalOffset(resourceResolver.dpToPx(4.0F));
            badge.setVerticalOffset(resourceResolver.dpToPx(4.0F));
        }
    }

    /**
     * Shows/hides a numeric badge on a fixed nav item.  The badge background colour
     * is a resource colour; text is always white for contrast.
     *
     * @param unreadBookings number shown on the badge; badge hidden when 0
     */
    public void updateCountBadge(int unreadBookings) {
        if (unreadBookings == 0) {
            navigationView.removeBadge(R.id.f_2);
        } else {
            BadgeDrawable badge = navigationView.getOrCreateBadge(R.id.f_2);
            badge.setVisible(true);
            badge.setNumber(unreadBookings);
            // Limits the badge text to two characters when the count is larger.
            badge.setMaxCharacterCount(2);
            badge.setBackgroundColor(resourceResolver.dimenToPx(R.color.bottom_navigation_controller_badge));
            badge.setBadgeTextColor(Color.WHITE);
            badge.setBadgeGravity(Gravity.TOP|Gravity.END);
            // The offsets are 8 dp here, against 4 dp on the dot badge.
            badge.setHorizontalOffset(resourceResolver.dpToPx(8.0F));
            badge.setVerticalOffset(resourceResolver.dpToPx(8.0F));
        }
    }
}
