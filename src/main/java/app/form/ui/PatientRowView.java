/*
 * Renders one patient row. attachView stores the row view, caches its child widgets and passes the
 * same view to the ItemVisibilityController. showForm loads the booking, encounter, worker, paging
 * state and options into a ShiftDetailPresenter that this row owns, registers itself as that
 * presenter's view and calls render. The many show and hide methods are this row's ScheduleView
 * and FormView callbacks, and each one touches a single widget. The bind*Click methods route taps
 * to an ItemActionListener, while the action button and chevron send their clicks back to the
 * presenter. attachView must come before the other calls, since most of them dereference rootView
 * or a cached widget.
 */
package app.form.ui;

import app.android.AndroidEnvironment;

import app.patient.ShiftDetailPresenter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import app.events.SyncCallbacks;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.DateSpanFactory;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;

import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.PriorityLevel;
import app.model3.FormField;
import app.model3.NursingTask;
import app.model3.SearchFilter;
import app.model3.Worker;

import androidx.core.view.ViewCompat;

import ui.dialog.DialogHelper;

import app.consultation.PatientFlag;
import app.consultation.ScheduleView;

import app.usecase.ListingLoader;
import app.usecase.TaskLauncher;

import app.login.AuthFlowController;

import app.patient.ItemActionListener;

import app.util3.ColorUtils;

import app.ui4.EpisodeTab;
import app.ui4.PhoneNumberPresenter;

import app.ui.widgets.TextHelper;

public class PatientRowView implements ScheduleView, FormView {
    /**
     * Created once in the constructor and reconfigured by showForm on every bind. The click
     * handlers forward to this same instance.
     */
    private final ShiftDetailPresenter presenter;
    private final ItemVisibilityController visibilityGroup;
    private android.widget.ImageView actionButton;
    private android.widget.ImageView chevronIcon;
    private android.widget.TextView badgeText;
    private final PhoneNumberPresenter avatarLoader;
    /**
     * Holds the help dialog that reset opens. Its listeners read this field to dismiss it, and
     * reset checks it before opening another.
     */
    private android.app.Dialog dialog;
    private final DialogHelper dialogFactory;
    private final AndroidEnvironment context;
    private android.widget.ImageView flagIcon;
    private android.view.View rootView;
    private android.widget.TextView nhcText;
    private android.widget.TextView infoText;
    private android.widget.ImageView prescriptionIcon;
    private android.widget.TextView tagText;
    private android.widget.TextView subtitleText;
    private android.widget.TextView alertText;
    private android.widget.TextView noteText;
    private android.widget.ImageView petitionIcon;
    private android.widget.TextView ageText;
    private android.widget.ImageView valueIcon;
    private android.widget.ImageView statusIcon;
    private android.widget.TextView extraText;
    private android.widget.TextView dateTimeText;
    private final TextHelper textBinder;
    private android.widget.TextView valueText;

    public PatientRowView(AndroidEnvironment context,
                          DateSpanFactory dateSpanFactory,
                          PhoneNumberPresenter avatarLoader,
                          TextHelper textBinder,
                          ItemVisibilityController visibilityGroup,
                          TaskLauncher taskLauncher,
                          ListingLoader listingLoader,
                          AuthFlowController authFlow, SyncCallbacks syncCallbacks,
                          DialogHelper dialogFactory) {
        // No widget is looked up here. Every widget field stays null until attachView runs.
        this.context = context;
        this.avatarLoader = avatarLoader;
        this.textBinder = textBinder;
        this.visibilityGroup = visibilityGroup;
        this.dialogFactory = dialogFactory;
        this.presenter = new ShiftDetailPresenter(context, dateSpanFactory, taskLauncher, listingLoader, authFlow, syncCallbacks);
    }

    /**
     * Caches child widgets from rootView by id. Field names and id names differ (for example
     * ageText reads R.id.date and infoText reads R.id.warning), so follow this mapping when
     * changing a layout.
     */
    private void findViews() {
        nhcText = (android.widget.TextView) rootView.findViewById(R.id.patientListArea);
        subtitleText = (android.widget.TextView) rootView.findViewById(R.id.hospitalNameSurname);
        ageText = (android.widget.TextView) rootView.findViewById(R.id.date);
        statusIcon = (android.widget.ImageView) rootView.findViewById(R.id.countdown);
        valueText = (android.widget.TextView) rootView.findViewById(R.id.ownername);
        valueIcon = (android.widget.ImageView) rootView.findViewById(R.id.phone);
        alertText = (android.widget.TextView) rootView.findViewById(R.id.episodesNum);
        tagText = (android.widget.TextView) rootView.findViewById(R.id.totalEpisodes);
        badgeText = (android.widget.TextView) rootView.findViewById(R.id.unboarded);
        infoText = (android.widget.TextView) rootView.findViewById(R.id.warning);
        flagIcon = (android.widget.ImageView) rootView.findViewById(R.id.filtersIcon);
        noteText = (android.widget.TextView) rootView.findViewById(R.id.episodeEditLabel);
        extraText = (android.widget.TextView) rootView.findViewById(R.id.episodeMenu);
        petitionIcon = (android.widget.ImageView) rootView.findViewById(R.id.petitionsIcon);
        prescriptionIcon = (android.widget.ImageView) rootView.findViewById(R.id.prescriptionsIcon);
        chevronIcon = (android.widget.ImageView) rootView.findViewById(R.id.top_with_timer);
        actionButton = (android.widget.ImageView) rootView.findViewById(R.id.endEpisodeControlLayout);
        dateTimeText = (android.widget.TextView) rootView.findViewById(R.id.episodeInfo);
    }

    /**
     * Reports a petition-icon tap as a named click carrying the GENERATED_PETITION document-type
     * name.
     */
    private static void onPetitionClick(ItemActionListener listener, Booking schedule, Encounter selectedItem, android.view.View view) {
        listener.onNamedClick(schedule, selectedItem, NursingTask.GeneratedDocType.GENERATED_PETITION.getName());
    }

    /**
     * Same as the petition handler, but with the GENERATED_PRESCRIPTION name.
     */
    private static void onPrescriptionClick(ItemActionListener listener, Booking schedule, Encounter selectedItem, android.view.View view) {
        listener.onNamedClick(schedule, selectedItem, NursingTask.GeneratedDocType.GENERATED_PRESCRIPTION.getName());
    }

    /**
     * A plain row tap opens the SCRIBE tab, with false as the third argument.
     */
    private static void onScribeClick(ItemActionListener listener, Booking schedule, Encounter selectedItem, android.view.View v) {
        listener.onItemClick(schedule, selectedItem, false, EpisodeTab.SCRIBE);
    }

    /**
     * Returning true consumes the long press, so Android does not also deliver an ordinary click
     * for it.
     */
    private static boolean onMoreActionsClick(ItemActionListener listener, Booking schedule, Encounter selectedItem, android.view.View v) {
        listener.onItemClick(schedule, selectedItem, false, EpisodeTab.MORE_ACTIONS);

        return true;
    }

    @Override
    public void clearFilters() {
        // Hides the warning icon that showPage reveals.
        flagIcon.setVisibility(View.GONE);
    }

    @Override
    public void clearList() {
        // Hides the count text that showCount fills in.
        alertText.setVisibility(View.GONE);
    }

    /**
     * Each of these three click handlers only forwards to the presenter: primary sends an update,
     * chevron refreshes, and secondary sends a shift-change event.
     */
    private void onPrimaryActionClick(android.view.View view) {
        presenter.sendUpdate();
    }

    private void onChevronClick(android.view.View view) {
        presenter.refresh();
    }

    private void onSecondaryActionClick(android.view.View view) {
        presenter.sendShiftChangeEvent();
    }

    /**
     * Only sets visibility. hideProgress and showBadge each install a different handler, and
     * because setOnClickListener replaces the previous listener, the last one called decides what
     * a tap does.
     */
    private void showActionButton() {
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty2() {
        // Changes only the button image; its visibility and handler stay as they were.
        actionButton.setImageResource(R.drawable.separator_line_vertical);
    }

    @Override
    public void hideEmpty() {
        // Looked up on each call instead of cached. showItems makes the same layout visible again.
        rootView.findViewById(R.id.valueLayout).setVisibility(View.GONE);
    }

    @Override
    public void showSearch() {
        // Guarded because a layout may lack this view; showMessage and showWarning guard the same
        // way.
        if (subtitleText != null)
            subtitleText.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        if (subtitleText != null) {
            // The text is forced to white before the message is set.
            textBinder.setTextColor(subtitleText, Color.WHITE);
            subtitleText.setText(message);
            subtitleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        // infoText is the same R.id.warning view that showNote looks up and reveals.
        infoText.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Wires the action button to send an update, replacing any handler that showBadge set.
        showActionButton();
        actionButton.setOnClickListener(this::onPrimaryActionClick);
    }

    @Override
    public void showDetails(String details, boolean selectable, boolean italic, int color) {
        textBinder.setTextStyled(nhcText, details, italic, color);
        if (selectable) {
            // Only digits are kept for copying: the regex removes every run of non-digits, so "NHC
            // 12-345" is copied as "12345". details must be non-null whenever selectable is true.
            textBinder.setCopyable(nhcText, details.replaceAll("\\D+", ""));
        }
    }

    @Override
    public void setFilters(boolean hasPrescriptions, boolean hasPetitions) {
        // Note the parameter order: prescriptions come first, but the petition icon is set first.
        petitionIcon.setVisibility(hasPetitions ? View.VISIBLE : View.GONE);
        prescriptionIcon.setVisibility(hasPrescriptions ? View.VISIBLE : View.GONE);
    }

    /**
     * The colour is wrapped as a ColorStateList for ViewCompat.setBackgroundTintList before the warning image is set.
     */
    @Override
    public void showPage(int color) {
        flagIcon.setVisibility(View.VISIBLE);
        ViewCompat.setBackgroundTintList(flagIcon, android.content.res.ColorStateList.valueOf(color));
        flagIcon.setImageResource(R.drawable.warning_message);
    }

    @Override
    public void showCount(String text, int color) {
        alertText.setTextColor(color);
        alertText.setVisibility(View.VISIBLE);
        alertText.setText(text);
    }

    @Override
    public void showRange(String text, int color, int backColor) {
        // The badge background is the border drawable tinted with backColor. showNothing hides the
        // badge again.
        badgeText.setVisibility(View.VISIBLE);
        badgeText.setText(text);
        badgeText.setTextColor(color);
        badgeText.setBackground(ColorUtils.getDrawableTinted(context, R.drawable.place_list_item_border, backColor));
    }

    @Override
    public void showRetry() {
        // Hides ageText (R.id.date), which showSnack fills in.
        ageText.setVisibility(View.GONE);
    }

    @Override
    public void hideRetry() {
        // INVISIBLE, not GONE, so nhcText keeps its space in the row.
        nhcText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showTotals(String text, int borderColor, int textColor) {
        tagText.setVisibility(View.VISIBLE);
        // A null text keeps whatever text is already there, while the colour and tinted border
        // still update. onRefresh hides the tag.
        if (text != null) {
            tagText.setText(text);
        }
        tagText.setTextColor(textColor);
        tagText.setBackground(ColorUtils.getDrawableTinted(context, R.drawable.active_episodes_item_border, borderColor));
    }

    @Override
    public void onRefresh() {
        tagText.setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        // A dialog opens only when dialogFactory.isDismissed accepts the current one, which starts
        // out null. Negative and cancel just close it; positive closes it and then asks the
        // presenter to open the item.
        if (dialogFactory.isDismissed(dialog)) {
            // The field is assigned before show is called, so the listener methods, which read the
            // field, dismiss this same dialog.
            dialog = dialogFactory.showConfirm(context.getString(R.string.helpTitle), context.getString(R.string.helpConix), context.getString(R.string.helpShow), new DialogHelper.ThreeButtonListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                }

                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                    presenter.openItem();
                }

                @Override
                public void onCancel() {
                    // Cancel takes the negative path, so both close the dialog the same way.
                    onNegativeClick();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void showTitle(String note) {
        noteText.setText(note);
        noteText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFooter() {
        // Hides the card container that ItemVisibilityController.show reveals.
        rootView.findViewById(R.id.generateInEpisodeCardsFromActiveEpisodes).setVisibility(View.GONE);
    }

    @Override
    public void hideFooter() {
        // Hides the date text that showDate fills in and shows.
        dateTimeText.setVisibility(View.GONE);
    }

    @Override
    public void showSnack(String text, boolean selectable, int textColor) {
        textBinder.setTextStyled(ageText, text, selectable, textColor);
    }

    @Override
    public void showWarning(String seniority) {
        if (extraText != null) {
            extraText.setVisibility(View.VISIBLE);
            extraText.setText(seniority);
        }
    }

    @Override
    public void showItems(PriorityLevel event, boolean selected) {
        rootView.findViewById(R.id.valueLayout).setVisibility(View.VISIBLE);

        // With an empty prefix, the raw value is shown next to valueIcon. Otherwise the prefix is
        // the format string: a prefix of "%s min" with value "5" shows "5 min", and the text is
        // restyled with wrap width, 26dp height, zero margins and 5dp by 2dp padding.
        if (StringUtils.isEmpty(event.getPrefix())) {
            valueText.setText(event.getValue());
            valueIcon.setVisibility(View.VISIBLE);
        } else {
            valueText.setText(String.format(event.getPrefix(), event.getValue()));
            // These layout params are changed in place on the view's existing params object.
            valueText.getLayoutParams().width = FrameLayout.LayoutParams.WRAP_CONTENT;
            valueText.getLayoutParams().height = context.dpToPx(26.0F);
            ((android.view.ViewGroup.MarginLayoutParams) valueText.getLayoutParams()).topMargin = 0;
            ((android.view.ViewGroup.MarginLayoutParams) valueText.getLayoutParams()).leftMargin = 0;
            ((android.view.ViewGroup.MarginLayoutParams) valueText.getLayoutParams()).bottomMargin = 0;
            ((android.view.ViewGroup.MarginLayoutParams) valueText.getLayoutParams()).rightMargin = 0;
            valueText.setPadding(context.dpToPx(5.0F), context.dpToPx(2.0F), context.dpToPx(5.0F), context.dpToPx(2.0F));
        }
        // The background and text colours both depend on selected, so the same item looks
        // different when selected.
        valueText.setBackground(ColorUtils.getDrawableTinted(context, R.drawable.active_episodes_item_border, event.getBackgroundColor(selected)));
        valueText.setTextColor(event.getTextColor(selected, context));
        valueText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNothing() {
        // Hides the badge that showRange fills in.
        badgeText.setVisibility(View.GONE);
    }

    @Override
    public void showDate(java.util.Date date, int textColor) {
        dateTimeText.setVisibility(View.VISIBLE);
        dateTimeText.setTextColor(textColor);
        // The date is formatted through CalendarUtils.format2 with a fixed pattern, whatever the
        // locale.
        dateTimeText.setText(CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE_NO_CERO_BEFORE, date));
    }

    @Override
    public void showTime(int iconResource, int color) {
        statusIcon.setImageResource(iconResource);
        // The icon is set before it is tinted, so the tint applies to the new image.
        ColorUtils.setImageViewTint(statusIcon, color);
    }

    @Override
    public void setSelection(int color) {
        // Selection only recolours the whole row background through setColor.
        setColor(color);
    }

    @Override
    public void showHint() {
        actionButton.setImageResource(R.drawable.extras_window_background);
    }

    @Override
    public void setEnabled(boolean visible) {
        // The handler is installed even when the chevron is hidden, but a GONE view receives no
        // taps.
        chevronIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        chevronIcon.setOnClickListener(this::onChevronClick);
    }

    @Override
    public void setColor(int color) {
        rootView.setBackgroundColor(color);
    }

    @Override
    public void attachView(android.view.View view) {
        // rootView must be set before findViews reads from it, and the visibility controller
        // receives the same row view.
        this.rootView = view;
        findViews();
        visibilityGroup.attach(view);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showBadge() {
        showActionButton();
        // Wires the action button to a shift-change event, replacing any handler that hideProgress
        // set.
        actionButton.setOnClickListener(this::onSecondaryActionClick);
    }

    @Override
    public void hideBadge() {
        if (extraText != null) {
            extraText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNote(String value, boolean selected) {
        // Looked up again rather than taken from infoText, though it is the same id. When
        // selected, a leading warning icon is added. Otherwise the icon is cleared and the size
        // set to 12dp, and the selected path leaves the size unchanged.
        android.widget.TextView current = (android.widget.TextView) rootView.findViewById(R.id.warning);
        current.setVisibility(View.VISIBLE);
        current.setText(value);
        if (selected) {
            current.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_warning_24, 0, 0, 0);
        } else {
            current.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            current.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        }
    }

    @Override
    public void showForm(Worker profile, FormField type, Booking schedule, Encounter selectedItem, boolean android2, int selection, SearchFilter filter) {
        // The presenter is fully configured (schedule, item, view, profile, paging state, edit
        // flag, ordering) before render runs last. The avatar loader is bound to its image view
        // with no first view and item 0 selected, and only then handed over as the session.
        presenter.setSchedule(schedule);
        presenter.setSelectedItem(selectedItem);
        presenter.setView(this);
        presenter.setProfile(profile);
        presenter.setPagingState(type);
        presenter.setEditMode(android2);
        presenter.setOrdering(filter);
        avatarLoader.bindViews(null, (android.widget.ImageView) rootView.findViewById(R.id.situation_sandevier));
        avatarLoader.onItemSelected(0);
        presenter.setSession(avatarLoader);
        presenter.setRequestedColor(selection);
        presenter.render();
    }

    @Override
    public void showList(List flags) {
        // The raw List is passed on, and every element must be a PatientFlag, because the
        // controller iterates it as PatientFlag.
        visibilityGroup.show(flags);
    }

    public void bindDocumentClicks(Booking schedule, Encounter selectedItem, ItemActionListener itemActionListener) {
        // The lambdas capture these arguments, so a recycled row must be rebound, or taps will
        // report the previous booking. Unlike the row binders, there is no null check here, so the
        // listener must be non-null whenever an icon can be tapped.
        petitionIcon.setOnClickListener((view) -> {
            onPetitionClick(itemActionListener, schedule, selectedItem, view);
        });

        prescriptionIcon.setOnClickListener((view) -> {
            onPrescriptionClick(itemActionListener, schedule, selectedItem, view);
        });
    }

    public void bindRowClick(Booking schedule, Encounter selectedItem, ItemActionListener itemActionListener) {
        // A null listener clears the handler, so a recycled row does not keep the previous item's
        // click.
        if (itemActionListener != null) {
            rootView.setOnClickListener((view) -> onScribeClick(itemActionListener, schedule, selectedItem, view));
        } else {
            rootView.setOnClickListener(null);
        }
    }

    public void bindRowLongClick(Booking schedule, Encounter selectedItem, ItemActionListener itemActionListener) {
        // The same null rule applies to the long-press handler.
        if (itemActionListener != null) {
            rootView.setOnLongClickListener((view) -> onMoreActionsClick(itemActionListener, schedule, selectedItem, view));
        } else {
            rootView.setOnLongClickListener(null);
        }
    }

    @Override
    public void showHeader() {
        // Hides the action button that hideProgress and showBadge reveal.
        actionButton.setVisibility(View.GONE);
    }

}
