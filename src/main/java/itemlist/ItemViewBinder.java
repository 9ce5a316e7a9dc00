/*
 * Copies one Encounter onto an ItemViewBinderTarget. bind sets header, subtitle, description and
 * amount first, then the date, then shows or hides the favorite marker based on the selected flag.
 */
package itemlist;

import app.model3.Encounter;

import app.util2.DateFormatter;

import java.sql.Date;

public class ItemViewBinder {

    public interface ItemViewBinderTarget {
        void setHeader(String title, int icon);
        void setSubtitle(String name);
        void setDescription(String description);
        void setDate(String date);
        void setAmount(String amount, int unit);
        void showFavorite();
        void hideFavorite();
    }

    private final ItemViewBinderTarget target;

    public ItemViewBinder(ItemViewBinderTarget target) {
        this.target = target;
    }

    private void bindFields(Encounter item) {
        // The header gets the state label as text and the state code as its int argument. The
        // amount likewise gets the priority as its int.
        target.setHeader(item.getStateLabel(), item.getStateCode());
        target.setSubtitle(item.getSubtitle());
        target.setDescription(item.getDescription());
        target.setAmount(item.getAmountText(), item.getPriority());
    }

    private void bindDate(Encounter item) {
        // A createdAt of 0 means no date, and the target receives null. Any other value is read as
        // epoch milliseconds by java.sql.Date before formatting.
        if (item.getCreatedAt() != 0) {
            target.setDate(DateFormatter.formatDateTime(new Date(item.getCreatedAt())));
        } else {
            target.setDate(null);
        }
    }

    private void bindSelected(boolean selected) {
        if (selected) {
            target.showFavorite();
        } else {
            target.hideFavorite();
        }
    }

    public void bind(Encounter item, boolean selected) {
        bindFields(item);
        bindDate(item);
        bindSelected(selected);
    }
}
