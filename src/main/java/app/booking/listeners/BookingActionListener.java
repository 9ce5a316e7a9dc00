package app.booking.listeners;

import android.widget.ImageView;

import java.util.List;

import app.model3.FilterCriteria;
import app.model3.NursingTask;
import app.model3.IconHolder;
import app.model3.ItemPosition;

/**
 * Taps on a task panel's rows, status icons and empty text.
 */
public interface BookingActionListener {
    void onInfoRequested();

    void onSlotSelected(String title, String subtitle, String message, String footer, List items, List extras);

    void onStatusChanged(NursingTask item, FilterCriteria status, String message);

    void onTapConfirm(ItemPosition position, ImageView icon);

    void onCancelRequested();

    void onLongPressConfirm(ItemPosition position, ImageView icon);

    void registerIcon(IconHolder holder);
}
