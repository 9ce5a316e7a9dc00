/*
 * Binds one Petition into a RecyclerView card row, working over either of two generated layouts
 * through ItemViews. bind fills text, icons, visibility and listeners, then queues animateExpand
 * on the card container; that collapses the container to 3 px and queues resizeItem to set the
 * final heights. Clicks go to the ActionDispatcher, the presenter or SyncCallbacks, and a long
 * click either reports the item or shows a dialog held in the dialog field. The expand button's
 * tag, written in bind as "expand" or "collapse", decides what a click on the card container does.
 */
package app.ui4;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.android.AndroidEnvironment;
import app.binding.CardItemBinding;
import app.binding.ItemCardBinding;
import app.consultation.OrderListPresenter;
import app.events.SyncCallbacks;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.Petition;
import app.threading.ViewExecutor;
import app.ui.LabelResolver;
import app.ui2.ActivityDestination;
import app.util2.DateFormatter;
import app.util3.ColorUtils;

import com.zenvemex.iycp.R;
import ui.dialog.DialogHelper;

public class FormItemViewHolder extends RecyclerView.ViewHolder {
    private final ItemViews views;
    private final ActionDispatcher dispatcher;
    private final AndroidEnvironment env;
    private final OrderListPresenter presenter;
    private final SyncCallbacks callbacks;
    private final Booking booking;
    private final Encounter appointment;
    private final ActivityDestination destination;
    private final DialogHelper dialogHelper;
    /**
     * Assigned from the return value of showWithDefaultTitle in onItemLongClick. dismissDialog is
     * passed to that same call as its callback and dismisses whatever dialog this field holds when
     * it runs.
     */
    private Dialog dialog;

    FormItemViewHolder(ItemViews views, ActionDispatcher dispatcher, SyncCallbacks callbacks, Booking booking, Encounter appointment, ActivityDestination destination, DialogHelper dialogHelper, OrderListPresenter presenter) {
        super(views.getRootView());
        this.views = views;
        this.presenter = presenter;
        // Built from the root view's context and used here for strings, dp-to-px conversion and
        // resource lookups.
        this.env = new AndroidEnvironment(views.getRootView().getContext());
        this.dispatcher = dispatcher;
        this.callbacks = callbacks;
        this.booking = booking;
        this.appointment = appointment;
        this.destination = destination;
        this.dialogHelper = dialogHelper;
    }

    private void onItemClick(Petition item, View view) {
        dispatcher.open(item, null, null);
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Approved items are reported with the booking key and id, the appointment name and code (both
     * null when there is no appointment), the item code and id, and a Dimensions built from the
     * resolved label and -1, in manual entry mode. Returning true consumes the long press, so the
     * plain click listener does not also fire.
     */
    private boolean onItemLongClick(Petition item, View view) {
        if (item.isApproved()) {
            callbacks.onBatchCompleted(booking.getKey2(), (appointment == null) ? null : appointment.getName(), booking.getId(), (appointment == null) ? null : appointment.getCode(), item.getCode(), item.getId(), new Dimensions(new LabelResolver(env).resolveLabel(booking, appointment), -1), null, null, destination, null, EntryMode.MANUAL);
        } else {
            dialog = dialogHelper.showWithDefaultTitle(env.getString(R.string.form_item_view_holder_dialog), this::dismissDialog);
            dialog.show();
        }
        return true;
    }

    /**
     * The button stays disabled until bind runs again for this holder, which re-enables it and
     * hides the progress bar. A tag of "expand" schedules details and shows the spinner, and any
     * other tag opens the item page. The tag is always set before this listener is attached.
     */
    private void onExpandClick(Petition item, View view) {
        views.getExpandButton().setEnabled(false);
        if (views.getExpandButton().getTag().equals("expand")) {
            presenter.scheduleDetails(item);
            views.getProgressBar().setVisibility(View.VISIBLE);
        } else {
            presenter.showItemPage(item);
        }
    }

    /**
     * cardHeight is the row height read at run time, and minHeight subtracts the header height (0
     * when there is no header). With animate set, the button moves to the bottom, the card
     * container takes two thirds of minHeight, and unless compactSize is set, the row grows 5 dp.
     * Otherwise the button is centred again, and the container gets the whole row height when
     * compact, or minHeight when not.
     */
    private void resizeItem(boolean animate, boolean compactSize) {
        int cardHeight = itemView.getHeight();
        int headerHeight = views.getHeaderContainer() != null ? views.getHeaderContainer().getHeight() : 0;
        int minHeight = itemView.getHeight() - headerHeight;
        // RelativeLayout stores -1 (TRUE) for a verb rule that is set, so the move runs only while
        // the button is still centred and repeated binds do not stack rules.
        if (animate) {
            // Move the expand button from the center to the bottom of the card
            if (((RelativeLayout.LayoutParams) views.getExpandButton().getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT] == -1) {
                ((RelativeLayout.LayoutParams) views.getExpandButton().getLayoutParams()).removeRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout.LayoutParams) views.getExpandButton().getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, views.getCardContainer().getId());
                ((RelativeLayout.LayoutParams) views.getExpandButton().getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
            }

            // The division is done before the multiplication. With a 300 px row and a 60 px
            // header, minHeight is 240 and the container gets 160. A minHeight of 241 also gives
            // 80 * 2 = 160.
            int expandedHeight = (minHeight / 3) * 2;
            views.getCardContainer().getLayoutParams().height = expandedHeight;

            if (!compactSize) {
                // Adds 5 dp to the height measured after animateExpand reset the row to wrap
                // content.
                itemView.getLayoutParams().height = cardHeight + env.dpToPx(5.0f);
            }
        } else {
            // Runs only when the button is not centred, restoring the centred rules that the
            // animate branch removed.
            if (((RelativeLayout.LayoutParams) views.getExpandButton().getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT] != -1) {
                ((RelativeLayout.LayoutParams) views.getExpandButton().getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout.LayoutParams) views.getExpandButton().getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                ((RelativeLayout.LayoutParams) views.getExpandButton().getLayoutParams()).removeRule(RelativeLayout.CENTER_HORIZONTAL);
            }

            views.getCardContainer().getLayoutParams().height = compactSize ? cardHeight : minHeight;
        }
        views.getCardContainer().requestLayout();

        // Only the cardItem layout has an extra container, so the card layout skips this step.
        if (views.getExtraContainer() != null) {
            views.getExtraContainer().setMinimumHeight(minHeight);
            views.getExtraContainer().requestLayout();
        }
    }

    /**
     * The row goes back to wrap content and the card container to a fixed 3 px before resizeItem
     * reads any heights. Those heights then come from this layout pass, not from sizes an earlier
     * resizeItem left on a recycled holder.
     */
    private void animateExpand(boolean animate, boolean compactSize) {
        itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        views.getCardContainer().getLayoutParams().height = 3;
        views.getCardContainer().requestLayout();

        // Resize once the card container has been laid out again
        new ViewExecutor(views.getCardContainer()).execute(() -> resizeItem(animate, compactSize));
    }

    /**
     * Reports the item id and reference with the booking, the appointment (which may be null) and
     * a true flag.
     */
    private void onShareClick(Petition item, View view) {
        callbacks.onItemUpdated(booking, appointment, item.getId(), item.getReference(), true);
    }

    private void onActionClick(Petition item, View view) {
        presenter.openItem(item);
    }

    /**
     * bind's animateExpand flag is what reaches resizeItem as its animate argument, whereas bind's
     * animate only sets the button tag and icon. showActionButton affects only the divider in the
     * extra container.
     */
    public void bind(Petition item, boolean animate, boolean compactSize, boolean showActionButton, boolean animateExpand) {
        // For example, with animateExpand set, an unlocked item hides the card container. A locked
        // item hides it only when compactSize is also set.
        if (animateExpand && (!item.isLocked() || compactSize)) {
            hideContent();
        } else {
            showContent();
        }

        itemView.setOnClickListener(view -> onItemClick(item, view));
        itemView.setOnLongClickListener(view -> onItemLongClick(item, view));

        // Only one of the two date texts is visible: the due date in the title text if present,
        // otherwise the end date in the subtitle.
        if (item.getDueDate() != null) {
            views.getTitleText().setText(DateFormatter.formatDateTime(item.getDueDate()));
            views.getTitleText().setVisibility(View.VISIBLE);
            views.getSubtitleText().setVisibility(View.GONE);
        } else {
            views.getTitleText().setVisibility(View.GONE);
            views.getSubtitleText().setText(DateFormatter.formatDateTime(item.getEndDate()));
            views.getSubtitleText().setVisibility(View.VISIBLE);
        }

        views.getNameText().setText(item.getReference());
        // The selected state is what a TextView set to marquee ellipsizing needs before it
        // scrolls.
        views.getNameText().setSelected(true);

        views.getDateText().setText(item.getSummary());
        // The category label is mapped to a PetitionEventState and shown localized. The status
        // colour falls back to a default when it cannot be parsed.
        views.getPriceOrStatus().setText(Petition.PetitionEventState.fromLabel(item.getCategory()).getLocalizedLabel(env));
        ColorUtils.setImageViewTint(views.getStatusIcon(), ColorUtils.parseColorOrDefault(item.getStatusColor()));

        if (compactSize) {
            ColorUtils.setViewTint(views.getBodyContainer(), env.dimenToPx(R.color.color_filter_2));
        }

        views.getContentImage().setVisibility(item.isSent() ? View.VISIBLE : View.GONE);
        // Resets the spinner and the disabled state that onExpandClick may have left on this
        // reused holder.
        views.getProgressBar().setVisibility(View.GONE);
        views.getExpandButton().setEnabled(true);

        // Expanding is offered only for locked items outside compact mode. animate = true tags the
        // button "collapse", so a click opens the item page instead of loading details.
        if (item.isLocked() && !compactSize) {
            views.getExpandButton().setVisibility(View.VISIBLE);
            views.getExpandButton().setTag(animate ? "collapse" : "expand");
            views.getCardContainer().setOnClickListener(view -> onExpandClick(item, view));

            if (animate) {
                views.getExpandButton().setImageResource(R.drawable.ic_toggle_button);
            } else {
                views.getExpandButton().setImageResource(R.drawable.ic_toggle_button_2);
            }
        } else {
            views.getExpandButton().setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from keeping the previous item's expand
            // handler.
            views.getCardContainer().setOnClickListener(null);
        }

        if (views.getExtraContainer() != null) {
            // The divider shows only in compact mode when no action button is shown.
            views.getExtraContainer().findViewById(R.id.divider_view).setVisibility(compactSize && !showActionButton ? View.VISIBLE : View.GONE);
        }

        new ViewExecutor(views.getCardContainer()).execute(() -> animateExpand(animateExpand, compactSize));

        views.getInfoButton().setVisibility((item.isSigned() && (appointment != null)) ? View.VISIBLE : View.GONE);
        // The listener is attached even when the button is hidden.
        views.getInfoButton().setOnClickListener(view -> onShareClick(item, view));

        // The active event supplies the image resource and, resolved through env, the tint colour.
        // The image stays hidden when there is no active event.
        if (item.findActiveEvent() != null) {
            views.getActionImage().setVisibility(View.VISIBLE);
            views.getActionImage().setImageResource(item.findActiveEvent().getTitleRes());
            views.getActionImage().setImageTintList(ColorStateList.valueOf(env.dimenToPx(item.findActiveEvent().getDescriptionRes())));
            views.getActionImage().setOnClickListener(view -> onActionClick(item, view));
        } else {
            views.getActionImage().setVisibility(View.GONE);
        }
    }

    public void showContent() {
        views.getCardContainer().setVisibility(View.VISIBLE);
    }

    public void hideContent() {
        views.getCardContainer().setVisibility(View.INVISIBLE);
    }

    // Gives access to the views of whichever of the two item layouts is in use
    public static class ItemViews {
        /**
         * Every getter prefers card. cardItem is read only when card is null, so it must be
         * non-null in that case.
         */
        private final ItemCardBinding card;
        private final CardItemBinding cardItem;

        public ItemViews(ItemCardBinding card, CardItemBinding cardItem) {
            this.card = card;
            this.cardItem = cardItem;
        }

        public ImageView getContentImage() {
            return (card != null) ? card.badge : cardItem.menuIcon;
        }

        public ImageView getActionImage() {
            return (card != null) ? card.thumbnail : cardItem.badgeImage;
        }

        public TextView getTitleText() {
            return (card != null) ? card.tertiaryText : cardItem.tagText;
        }

        public TextView getSubtitleText() {
            return (card != null) ? card.primaryText : cardItem.dateText;
        }

        public ImageView getExpandButton() {
            return (card != null) ? card.details.image : cardItem.profileSection.image;
        }

        public TextView getNameText() {
            return (card != null) ? card.secondaryText : cardItem.nameText;
        }

        public ViewGroup getHeaderContainer() {
            return (card != null) ? card.actions.getRoot() : cardItem.previewSection.getRoot();
        }

        public ImageView getInfoButton() {
            return (card != null) ? card.avatar : cardItem.coverImage;
        }

        public ViewGroup getBodyContainer() {
            return (card != null) ? card.actions.bodyLayout : cardItem.previewSection.bodyLayout;
        }

        public ViewGroup getCardContainer() {
            return (card != null) ? card.details.getRoot() : cardItem.profileSection.getRoot();
        }

        /**
         * Returns null for the card layout, so every caller null-checks it.
         */
        public ViewGroup getExtraContainer() {
            return (card != null) ? null : cardItem.infoLayout;
        }

        public ProgressBar getProgressBar() {
            return (card != null) ? card.details.progressBar : cardItem.profileSection.progressBar;
        }

        public ViewGroup getRootView() {
            return (card != null) ? card.getRoot() : cardItem.getRoot();
        }

        public TextView getDateText() {
            return (card != null) ? card.quaternaryText : cardItem.priceText;
        }

        public ImageView getStatusIcon() {
            return (card != null) ? card.actions.iconImage : cardItem.previewSection.iconImage;
        }

        public TextView getPriceOrStatus() {
            return (card != null) ? card.actions.bodyText : cardItem.previewSection.bodyText;
        }
    }
}
