/*
 * Shows a list of appointment notifications as cards in a RecyclerView and sends user actions on
 * them to the NotificationController. The adapter holds the caller's list by reference. The caller
 * changes that list first, then calls notifyRangeChanged or notifyItemUpdated to refresh the rows.
 * Each holder binds one Appointment: its text, a card background that depends on isFlagged, and a
 * row click that asks the controller to mark and open it. An icon click opens a popup menu whose
 * delete and mark-as-read entries also go to the controller.
 */
package app.notification;

import app.login.BindingFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.notification.NotificationController;

import app.binding.CardRowBinding;
import app.events.ResourceProvider;
import app.session2.Appointment;
import app.util2.DateFormatter;

import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * Raw list shared with the caller and not copied here. Each element is cast to Appointment on
     * bind, so it must hold only Appointment objects.
     */
    private final List items;
    private final NotificationController controller;
    private final ResourceProvider resources;

    public NotificationAdapter(NotificationController controller, ResourceProvider resources, List items) {
        this.controller = controller;
        this.resources = resources;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Expects extraItems to be already appended to the end of the shared list. For example, 20
     * rows plus 5 appended gives a size of 25, so rows 20 to 24 are reported as inserted.
     */
    public void notifyRangeChanged(List extraItems) {
        notifyItemRangeInserted(getItemCount() - extraItems.size(), extraItems.size());
    }

    public void notifyItemUpdated(Appointment items) {
        // Finds the row through the list's indexOf, so the appointment must equal an element still
        // in the list.
        notifyItemChanged(this.items.indexOf(items));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates NotificationViewHolder.
        bindItem((NotificationAdapter.NotificationViewHolder) holder, position);
    }

    public void bindItem(NotificationAdapter.NotificationViewHolder holder, int position) {
        holder.bind((Appointment) items.get(position));
    }

    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = BindingFactory.layoutInflater(parent);
        CardRowBinding binding = CardRowBinding.inflate(layoutInflater, parent,false);
        return new NotificationAdapter.NotificationViewHolder(binding, controller, resources);
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        private final CardRowBinding binding;
        private final NotificationController controller;
        private final ResourceProvider resources;
        public NotificationViewHolder(CardRowBinding binding, NotificationController controller, ResourceProvider resources) {
            super(binding.getRoot());
            this.binding = binding;
            this.resources = resources;
            this.controller = controller;
        }

        private void onItemClicked(Appointment item, View view) {
            controller.requestMarkAndOpen(item);

        }

        private void showItemMenu(Appointment item, View view) {
            // The PopupMenu is used only for its MenuInflater. The menu is built into a
            // MenuBuilder and shown by MenuPopupHelper, which is what allows setForceShowIcon.
            Context context = binding.icon.getContext();
            PopupMenu wrapper = new PopupMenu(context, binding.icon);
            MenuInflater menu = wrapper.getMenuInflater();
            MenuBuilder menuBuilder = new MenuBuilder(context);
            menuBuilder.setCallback(new MenuItemClickListener(item));
            menu.inflate(R.menu.notification_item_menu, menuBuilder);
            MenuPopupHelper menuPopupHelper = new MenuPopupHelper(context, menuBuilder, binding.icon);
            menuPopupHelper.setForceShowIcon(true);

            // Mark as read is offered only for items whose isFlagged is false.
            MenuItem readItem = menuBuilder.findItem(R.id.action_item_mark_as_read);
            readItem.setVisible(!item.isFlagged());
            menuPopupHelper.show();
        }

        private void attachMenuListener(Appointment item) {
            binding.icon.setOnClickListener(view -> showItemMenu(item, view));
        }

        /**
         * Runs again each time a recycled holder is rebound, so both listeners are reset to
         * capture the current item rather than the one shown before.
         */
        public void bind(Appointment item) {
            binding.detailText.setText(item.getDescription());
            binding.subtitleText.setText(item.getTitle());
            // The title line shows the end time, which the Date constructor takes as milliseconds
            // since the epoch.
            binding.titleText.setText(DateFormatter.formatDateTime(new Date(item.getEndTime())));
            if(!item.isFlagged()) {
                binding.card.setCardBackgroundColor(resources.dimenToPx(android.R.color.white));
            }
            else {
                binding.card.setCardBackgroundColor(resources.dimenToPx(R.color.box_color));
            }

            binding.getRoot().setOnClickListener(view -> onItemClicked(item, view));
            attachMenuListener(item);
        }

        /**
         * Created each time the menu opens, holding the item bound at that moment. Its callback
         * parameter named item is the MenuItem, so the appointment is reached as this.item.
         */
        private class MenuItemClickListener implements MenuBuilder.Callback {
            private final Appointment item;

            public MenuItemClickListener(Appointment item) {
                this.item = item;
            }

            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                if(item.getItemId() == R.id.action_item_delete) {
                    // The position is read when the entry is tapped, not when the row was bound,
                    // so it follows the adapter's current ordering.
                    controller.requestDelete(getBindingAdapterPosition(), this.item);
                    return true;
                }
                else if(item.getItemId() == R.id.action_item_mark_as_read) {
                    controller.requestMarkAsRead(this.item);
                    return true;
                }
                return false;
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {

            }
        }
    }
}
