/*
 * Binds one record row in one of two card layouts. ViewRefs hides the layout difference by
 * returning the matching view from whichever binding is present, or null where the compact card
 * lacks that view. bindEpisode hands the record to DocumentItemPresenter, passing itself as the
 * DocumentView, and then sets up the card click, the expand/collapse toggle and the margins.
 * Heights are set in deferred passes through ViewExecutor: animateHeight resets the sizes, and
 * applyHeight then sizes the info panel from the measured card height. The toggle's tag holds the
 * action that onToggle performs on the next click.
 */
package app.ui4;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardSummaryBinding;
import app.binding.EpisodeItemBinding;
import app.consultation.DocumentItemPresenter;
import app.consultation.DocumentView;
import app.consultation.HistoryPresenter;
import app.events.ResourceProvider;
import app.login.AuthFlow;
import app.login.PageNavigator;
import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.ui2.ActivityDestination;
import app.threading.ViewExecutor;
import app.util3.ColorUtils;

import com.zenvemex.iycp.R;

/**
 * Card of an episode entry, either a full summary card or a compact child card.
 */
public class EpisodeViewHolder extends RecyclerView.ViewHolder implements DocumentView {
    private final PageNavigator formatter;
    private final ActivityDestination actions;
    private final DocumentItemPresenter viewModel;
    private final ViewRefs adapter;
    /**
     * Receives the loadEntryDetails and onEntrySelected requests made by the toggle.
     */
    private final HistoryPresenter listener;
    /**
     * Used only to convert 5dp to pixels for the extra height of active cards.
     */
    private final ResourceProvider settings;

    EpisodeViewHolder(ViewRefs adapter, DocumentItemPresenter viewModel, PageNavigator formatter, ActivityDestination actions, HistoryPresenter listener, ResourceProvider settings) {
        super(adapter.root());

        this.viewModel = viewModel;

        this.adapter = adapter;
        this.actions = actions;

        this.formatter = formatter;
        this.listener = listener;
        this.settings = settings;
    }

    private void onOpen(MedicalRecord episode, Booking booking, Encounter appointment, View view) {
        // Opens the record for the given booking and encounter through the presenter.
        viewModel.openDocument(episode, booking, appointment);
    }

    private void onToggle(MedicalRecord episode, View view) {
        adapter.toggleButton().setEnabled(false); // disables double clicks

        // "expand" tag: the card is collapsed, so its children are loaded
        if (adapter.toggleButton().getTag().equals("expand")) {
            // The toggle stays disabled and the progress bar visible until the adapter rebinds
            // this row through bindEpisode, which resets both.
            listener.loadEntryDetails(episode);

            adapter.progressBar().setVisibility(View.VISIBLE);
        } else { // otherwise the children are collapsed
            // Collapsing is handed to onEntrySelected; this holder does not change the child rows
            // itself.
            listener.onEntrySelected(episode);
        }
    }

    /**
     * Sizes the info panel from the card's current height minus the footer. For a 300px card with
     * a 60px footer, cardHeight is 240, so an active panel gets (240 / 3) * 2 = 160 and an
     * inactive panel gets 240.
     */
    private void applyHeight(boolean isActive, boolean fullExpansion) {
        int initialHeight = itemView.getHeight();
        int cardHeight = itemView.getHeight() - (adapter.footer() != null ? adapter.footer().getHeight() : 0);

        if (isActive) {
            // getRules() stores -1 (RelativeLayout.TRUE) for a set verb rule, so this checks
            // whether the toggle is still centered before moving it.
            if (((RelativeLayout.LayoutParams) adapter.toggleButton().getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT] == -1) { // toggle is still centered
                // removes the view's in-place stance first
                ((RelativeLayout.LayoutParams) adapter.toggleButton().getLayoutParams()).removeRule(RelativeLayout.CENTER_IN_PARENT);

                // then moves it to the bottom
                ((RelativeLayout.LayoutParams) adapter.toggleButton().getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, adapter.infoPanel().getId());
                ((RelativeLayout.LayoutParams) adapter.toggleButton().getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
            }

            // leaves some space at the bottom for the [collapse] icon
            adapter.infoPanel().getLayoutParams().height = ((cardHeight / 3) * 2); // part of info to be shown

            if (!fullExpansion) {
                // Only active cards that are not child cards grow by 5dp over their current
                // height.
                itemView.getLayoutParams().height = initialHeight + settings.dpToPx(5.0f);
            }
        } else {
            if (((RelativeLayout.LayoutParams) adapter.toggleButton().getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT] != -1) { // toggle is not centered
                // centers the toggle again
                ((RelativeLayout.LayoutParams) adapter.toggleButton().getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);

                // then restore its initial settings
                ((RelativeLayout.LayoutParams) adapter.toggleButton().getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                ((RelativeLayout.LayoutParams) adapter.toggleButton().getLayoutParams()).removeRule(RelativeLayout.CENTER_HORIZONTAL);
            }

            // Inactive cards give the panel the whole card height above the footer.
            adapter.infoPanel().getLayoutParams().height = cardHeight;
        }

        adapter.infoPanel().requestLayout();

        if (adapter.contentLayout() != null) {
            // Only the compact card has a content layout, and its minimum height follows
            // cardHeight.
            adapter.contentLayout().setMinimumHeight(cardHeight);
            adapter.contentLayout().requestLayout();
        }
    }

    private void animateHeight(boolean isActive, boolean fullExpansion) {
        // Clears heights kept from an earlier bind of this recycled holder: the card wraps its
        // content and the panel shrinks to 3px before it is measured again.
        itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        adapter.infoPanel().getLayoutParams().height = 3;
        adapter.infoPanel().requestLayout();

        // heights are applied once the panel has been laid out again
        new ViewExecutor(adapter.infoPanel()).execute(() -> {
            applyHeight(isActive, fullExpansion);
        });
    }

    @Override
    public void setDateText(String str) {
        // Compact cards have no date view, so they ignore the text.
        if (adapter.dateText() != null) {
            adapter.dateText().setText(str);
        }
    }

    @Override
    public void setTitle(String str) {
        adapter.titleText().setText(str);
    }

    /**
     * The adapter passes isHeader true for child rows, isLast true when the next row is a child,
     * expanded true when the record's children are shown, and isOnlyEnabled true for active rows.
     */
    void bindEpisode(FormField formField, Booking booking, Encounter appointment, MedicalRecord entry, int position, boolean expanded, boolean isHeader, boolean isLast, boolean isOnlyEnabled, AuthFlow authFlow) {
        viewModel.bindDocument(formField, booking, appointment, entry, position, isOnlyEnabled, isHeader, this, actions, formatter, authFlow);
        adapter.progressBar().setVisibility(View.GONE); // hides loading indicator
        adapter.toggleButton().setEnabled(true); // re-enables it, may have been used from last execution

        // Listeners are replaced on every bind, so a recycled holder never acts on an earlier
        // record.
        adapter.card().setOnClickListener(arg3 -> onOpen(entry, booking, appointment, arg3));

        if (entry.hasChildren()) { // entries with children get the toggle action
            adapter.toggleButton().setVisibility(View.VISIBLE);

            // The tag names what the next click does: "expand" while collapsed and "collapse"
            // while expanded.
            adapter.toggleButton().setTag(expanded ? "collapse" : "expand");
            adapter.toggleButton().setOnClickListener(arg3 -> onToggle(entry, arg3));

            if (expanded) {
                adapter.toggleButton().setImageResource(R.drawable.ic_toggle_button);
            } else {
                adapter.toggleButton().setImageResource(R.drawable.ic_toggle_button_2);
            }
        } else {
            adapter.toggleButton().setVisibility(View.GONE); // toggle action is hidden
        }

        // no top margin for header cards, no bottom margin when a child card follows
        ((ViewGroup.MarginLayoutParams) adapter.infoPanel().getLayoutParams())
                .topMargin = isHeader ? 0 : 5;
        ((ViewGroup.MarginLayoutParams) adapter.infoPanel().getLayoutParams())
                .bottomMargin = isLast ? 0 : 5;

        if (adapter.contentLayout() != null) {
            adapter.contentLayout().findViewById(R.id.arrow_image).setVisibility(
                    isHeader && !isLast ?
                            View.VISIBLE :
                            View.GONE
            ); // 'next' hint for header card
        }

        // Height work starts after this bind's layout pass, with isOnlyEnabled as the active flag
        // and isHeader deciding whether the 5dp growth is skipped.
        new ViewExecutor(adapter.infoPanel()).execute(() -> animateHeight(isOnlyEnabled, isHeader));
    }

    @Override
    public void showFirst() {
        // showFirst and showSecond switch the info panel between visible and invisible; while
        // invisible, the panel keeps its space in the layout.
        this.adapter.infoPanel().setVisibility(View.VISIBLE);
    }

    @Override
    public void showSecond() {
        this.adapter.infoPanel().setVisibility(View.INVISIBLE);
    }

    @Override
    public void setSubtitle(String str) {
        adapter.subtitleText().setText(str);
    }

    @Override
    public void setCounts(int iconResId, int iconColor) {
        // Only the summary card has a badge, so compact cards ignore counts.
        if (adapter.badgeIcon() == null) {
            return;
        }

        adapter.badgeIcon().setImageResource(iconResId);

        // The background takes the given color, while the icon itself is always tinted white.
        ColorUtils.setImageViewTint(adapter.badgeBackground(), iconColor);
        ColorUtils.setImageViewTint(adapter.badgeIcon(), Color.WHITE);
    }

    @Override
    public void setStatus(String str) {
        adapter.statusText().setText(str);
    }

    /**
     * Holds exactly one non-null binding; each accessor returns its view from that binding, or
     * null where the compact layout has no such view.
     */
    public static class ViewRefs {
        private final CardSummaryBinding expandedBinding;
        private final EpisodeItemBinding compactBinding;

        public ViewRefs(CardSummaryBinding expandedBinding, EpisodeItemBinding compactBinding) {
            this.expandedBinding = expandedBinding;
            this.compactBinding = compactBinding;
        }

        public TextView subtitleText() {
            return (expandedBinding != null) ?
                    expandedBinding.detailText :
                    compactBinding.subtitleText;
        }

        public ImageView toggleButton() {
            return (expandedBinding != null) ?
                    expandedBinding.headerInclude.image :
                    compactBinding.infoSection.image;
        }

        public ImageView badgeBackground() {
            return (expandedBinding != null) ?
                    expandedBinding.footerInclude.firstImage :
                    null;
        }

        public ImageView badgeIcon() {
            return (expandedBinding != null) ?
                    expandedBinding.footerInclude.secondImage :
                    null;
        }

        public TextView titleText() {
            return (expandedBinding != null) ?
                    expandedBinding.titleText :
                    compactBinding.titleText;
        }

        public ViewGroup footer() {
            return (expandedBinding != null) ?
                    expandedBinding.footerInclude.getRoot() :
                    null;
        }

        public ViewGroup infoPanel() {
            // Tests compactBinding instead of expandedBinding, which gives the same result while
            // exactly one binding is set.
            return (compactBinding == null) ?
                    expandedBinding.headerInclude.getRoot() :
                    compactBinding.infoSection.getRoot();
        }

        public ViewGroup contentLayout() {
            // Reverse of the other accessors: only the compact card has a content layout.
            return (expandedBinding != null) ?
                    null :
                    compactBinding.contentLayout;
        }

        public ViewGroup card() {
            return (expandedBinding != null) ?
                    expandedBinding.summaryCard :
                    compactBinding.card;
        }

        public ProgressBar progressBar() {
            return (expandedBinding != null) ?
                    expandedBinding.headerInclude.progressBar :
                    compactBinding.infoSection.progressBar;
        }

        public ViewGroup root() {
            return (expandedBinding != null) ?
                    expandedBinding.getRoot() : // (root binding view)
                    compactBinding.getRoot();
        }

        public TextView statusText() {
            return (expandedBinding != null) ?
                    expandedBinding.actionText :
                    compactBinding.footerText;
        }

        public TextView dateText() {
            return (expandedBinding != null) ?
                    expandedBinding.footerInclude.captionText :
                    null;
        }
    }
}
