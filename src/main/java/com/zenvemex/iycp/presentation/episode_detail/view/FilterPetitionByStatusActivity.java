/*
 * Filters petitions by status. Each status group is shown as a row with its own switch, and a
 * group that has more than one status gets an expandable set of child switches. onCreate computes
 * the row sizes, reads the intent extras and starts OptionPresenter with this activity as its
 * view. showStates builds the rows. A group switch change calls addStates or clearStatus, and a
 * child switch change calls addState or removeState. The presenter updates switches through
 * onAllStatesAdded, onStatusCleared, onStatesRemoved and onStatesAdded; these find each switch by
 * its tag and detach its listener while setting it, so the change does not reach the presenter
 * again. Expanding and collapsing animate the row height and record the state in the row tag as
 * "expend" or "collapse". Confirming through back or home leads to showSelected, which returns the
 * chosen status names.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import static app.util2.ActivityParam.ACTIVITY_PARAM_1;
import static app.util2.ActivityParam.ACTIVITY_PARAM_2;
import static app.util2.ActivityParam.ACTIVITY_PARAM_3;
import static app.util2.ActivityParam.ACTIVITY_PARAM_5;
import static app.util2.ActivityParam.ACTIVITY_PARAM_6;
import static app.util2.ActivityParam.ACTIVITY_PARAM_7;
import static app.util2.ActivityParam.ACTIVITY_PARAM_8;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.binding.LinearContentBinding;
import app.binding.ListItemSwitchBinding;
import app.binding.TitleSwitchRowBinding;
import app.consultation.OptionPresenter;
import app.consultation.OptionView;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.login.ProgressView;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.ItemParcel;
import app.model3.Petition;
import app.model3.ThemeColors;
import app.prescription.ContentFileManager;
import app.ui2.HeightAnimation;
import app.ui2.PayloadParcelable;
import app.ui3.ToolbarController;
import com.zenvemex.iycp.R;
import upload.UploadViewImpl;
import app.util3.ColorUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterPetitionByStatusActivity
        extends FilterPetitionByStatusActivityBase
        implements OptionView {

    @Inject OptionPresenter presenter8;
    @Inject ActivityNavigatorImpl textProvider;
    @Inject ToolbarController toolbarController;
    @Inject ActionRunner backHandler;
    @Inject UploadViewImpl screenRouter;
    @Inject ProgressView filterDataSource;
    @Inject AndroidEnvironment resourceProvider;
    @Inject AuthFlowController styleProvider;
    @Inject AppLauncher themeProvider;
    private LinearContentBinding binding;
    /**
     * While true, the next child-switch change is swallowed by ItemCheckedListener and the flag is
     * reset to false.
     */
    private boolean ignoreNextCheck = false;
    private FormField episodeParams;
    private ContentFileManager loadingIndicator;
    private Dimensions selectedFilter;
    /**
     * Pixel sizes from dpToPx(40) and dpToPx(10). They are set in onCreate.
     */
    int itemHeight;
    int itemGap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs on every creation, including recreation with saved state.
        binding = LinearContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The sizes are computed before loadFilterFromIntent starts the presenter, so they are set
        // before any rows are built.
        itemHeight = resourceProvider.dpToPx(40.0F);
        itemGap = resourceProvider.dpToPx(10.0F);

        setupToolbar();
        setupBackHandler();
        loadFilterFromIntent();
        registerPicker();
        loadingIndicator = new ContentFileManager(binding.getRoot().getContext(), resourceProvider);
    }

    private void loadFilterFromIntent() {
        readEpisodeParams();
        PayloadParcelable dimensionsParcel = getIntent()
                .getParcelableExtra(ACTIVITY_PARAM_1.name());
        // When the extra is absent or has no payload, a ThemeColors from resourceProvider is used,
        // so selectedFilter is never null afterwards.
        selectedFilter = dimensionsParcel == null || dimensionsParcel.getPayload() == null ?
                new ThemeColors(resourceProvider) :
                dimensionsParcel.getPayload();

        // ACTIVITY_PARAM_2 holds the status names already selected; an absent extra is passed to
        // init as null.
        ArrayList<String> selectedStates = getIntent().getStringArrayListExtra(ACTIVITY_PARAM_2.name());
        String shareTitle = getIntent().getStringExtra(ACTIVITY_PARAM_5.name());
        String exportButtonTitle = getIntent().getStringExtra(ACTIVITY_PARAM_6.name());
        String shareFieldName = getIntent().getStringExtra(ACTIVITY_PARAM_7.name());
        String forceLocalColor = getIntent().getStringExtra(ACTIVITY_PARAM_8.name());
        presenter8.init(selectedFilter, selectedStates, filterDataSource, this,
                shareTitle, exportButtonTitle, shareFieldName, forceLocalColor);
    }

    /**
     * For 3 children with itemHeight 40 and itemGap 10, the animation gets -120 and 170; 170 is
     * the expanded height that showStates assigns to rows that start expanded.
     */
    private void expandGroup(View groupView, int childrenCount, int animationDuration) {
        Animation mAnimation = new HeightAnimation(groupView, -(itemHeight * childrenCount),
                itemHeight * (childrenCount + 1) + itemGap);
        mAnimation.setDuration(animationDuration);
        groupView.startAnimation(mAnimation);
        // ExpandClickListener reads this tag to choose the next action, so the tag must change
        // together with the animation.
        groupView.setTag("expend");
        ImageView groupIndicatorView = groupView.findViewById(R.id.group_indicator_view);
        groupIndicatorView.setImageResource(R.drawable.ic_group_indicator_view);
    }

    private void collapseGroup(View groupView, int childrenCount) {
        // For 3 children with itemHeight 40 and itemGap 10, the arguments are 120 and 50; 50 is
        // the collapsed height that showStates uses.
        Animation mAnimation = new HeightAnimation(groupView, itemHeight * childrenCount,
                itemHeight + itemGap);
        // The collapse time is fixed at 500 ms, while the expand time comes from its caller, which
        // also passes 500.
        mAnimation.setDuration(500);
        groupView.startAnimation(mAnimation);
        groupView.setTag("collapse");
        ImageView groupIndicatorView = groupView.findViewById(R.id.group_indicator_view);
        groupIndicatorView.setImageResource(R.drawable.ic_group_indicator_view_2);
    }

    /**
     * Toggles one group row. The child count is fixed when showStates creates the listener.
     */
    private class ExpandClickListener implements View.OnClickListener {

        private final View groupView;
        private final int childCount;

        ExpandClickListener(View groupView, int childCount) {
            this.groupView = groupView;
            this.childCount = childCount;
        }

        @Override
        public void onClick(View view) {
            String tag = (String) groupView.getTag();
            // A row with no tag is treated as collapsed, so the first tap expands it.
            if (tag == null || tag.equals("collapse")) {
                expandGroup(groupView, childCount,500);
            } else {
                collapseGroup(groupView, childCount);
            }
        }
    }

    private void setupBackHandler() {
        // The screen does not finish directly on back; the presenter decides, and then calls
        // showSelected.
        backHandler.register(this, presenter8::confirm);
    }

    private void setupToolbar() {
        toolbarController.attachToolbar((Toolbar) findViewById(R.id.meta_section_view));
        toolbarController.setTitle(resourceProvider.getString(R.string.toolbar_controller_3));
    }

    @Override
    public boolean isRemoteMode() {
        // True exactly when the ACTIVITY_PARAM_5 string, also passed to init as shareTitle, is
        // present.
        return getIntent().getStringExtra(ACTIVITY_PARAM_5.name()) != null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is handled like back, and returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            presenter8.confirm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void restoreItemChecked(TitleSwitchRowBinding binding,
                                    Petition.PetitionEventState item) {
        // The child switch is set from the presenter's selection; because its ItemCheckedListener
        // is already attached, a change here is forwarded to the presenter unless ignoreNextCheck
        // is set.
        binding.switchView.setChecked(presenter8.hasState(item));
    }

    private void readEpisodeParams() {
        // The episode parameters come from ACTIVITY_PARAM_3, which showSelected also uses as the
        // result key.
        ItemParcel formFieldParcel = getIntent().getParcelableExtra(ACTIVITY_PARAM_3.name());
        episodeParams = formFieldParcel.getItem();
    }

    @Override
    public void showStates(List filterGroups) {
        showSheetDefault(binding.toolbar, getWindow(), presenter8.getAppointment(), themeProvider,
                loadingIndicator, styleProvider);
        setupSheet(binding.toolbar, getWindow(), episodeParams, presenter8.getBooking(),
                presenter8.getAppointment(), presenter8.getWorker(), loadingIndicator, themeProvider);

        ListItemSwitchBinding statusRowBinding;
        // Each group becomes one ListItemSwitchBinding row appended to binding.content, and any
        // child rows are nested in that row's extraRow.
        for (Petition.PetitionStatus filterGroup : (List<Petition.PetitionStatus>) filterGroups) {
            statusRowBinding = ListItemSwitchBinding.inflate(getLayoutInflater(), binding.content,
                    false);
            statusRowBinding.titleText.setText(filterGroup.getLocalizedLabel(resourceProvider));

            // The end icon is tinted with the group's own colour, while the switches use the
            // selectedFilter tint.
            ColorUtils.setImageViewTint(statusRowBinding.endIcon, filterGroup.getColorValue());

            // The group switch is tagged with its group, and child switches with their item.
            // onAllStatesAdded and the other view callbacks find switches through these tags.
            statusRowBinding.switchView.setTag(filterGroup);
            statusRowBinding.switchView.setOnCheckedChangeListener(new GroupSwitchListener(filterGroup));
            ColorUtils.setSwitchTint(statusRowBinding.switchView,
                    selectedFilter.getWidth(),
                    resourceProvider.dimenToPx(R.color.text_color));

            // A group with exactly one status has no child rows, and its group switch stands for
            // that single status.
            if (filterGroup.getStatuses().size() > 1) {  //has child
                statusRowBinding.iconView.setVisibility(View.VISIBLE);
                statusRowBinding.iconView.setOnClickListener(new ExpandClickListener(statusRowBinding.getRoot(),
                        filterGroup.getStatuses().size()));

                // checkedCount counts the children the presenter already holds and picks the
                // starting expanded or collapsed state below.
                int checkedCount = 0;
                for (Petition.PetitionEventState item : filterGroup.getStatuses()) {
                    TitleSwitchRowBinding singleRowBinding =
                            TitleSwitchRowBinding.inflate(getLayoutInflater(), binding.content, false);
                    singleRowBinding.titleText.setText(item.getLocalizedLabel(resourceProvider));
                    singleRowBinding.switchView.setTag(item);
                    // Each child listener carries its group so the presenter knows which group the
                    // status belongs to.
                    singleRowBinding.switchView.setOnCheckedChangeListener(
                            new ItemCheckedListener(filterGroup, item));
                    ColorUtils.setSwitchTint(singleRowBinding.switchView,
                            selectedFilter.getWidth(),
                            resourceProvider.dimenToPx(R.color.text_color));

                    if (presenter8.hasState(item)) {
                        checkedCount++;
                    }

                    // The restore is posted, so it runs after the loop and after the row is added;
                    // the checked count above is taken from the presenter directly, not from the
                    // switches.
                    singleRowBinding.switchView.post(() -> restoreItemChecked(singleRowBinding, item));

                    // Children go into the group row's extraRow, so the row height set below
                    // determines how much of them the row shows.
                    statusRowBinding.extraRow.addView(singleRowBinding.getRoot());
                }

                // When none or all children are selected, the row gets the collapsed height
                // (itemHeight+itemGap) and the tag "collapse". In that case the first tap runs
                // expandGroup.
                if (checkedCount == 0 || checkedCount == filterGroup.getStatuses().size()) {
                    statusRowBinding.getRoot().getLayoutParams().height = itemHeight + itemGap;
                    statusRowBinding.getRoot().setTag("collapse");
                    statusRowBinding.iconView.setImageResource(R.drawable.ic_group_indicator_view_2);
                } else {
                    // When some children are selected, the row gets the full height and the tag
                    // "expend", so the first tap runs collapseGroup. For example, 3 children with
                    // itemHeight 40 and itemGap 10 give 170.
                    statusRowBinding.getRoot().getLayoutParams().height =
                            itemHeight * (filterGroup.getStatuses().size() + 1) + itemGap;
                    statusRowBinding.getRoot().setTag("expend");
                    statusRowBinding.iconView.setImageResource(R.drawable.ic_group_indicator_view);
                }

            } else {
                // With no children the expand icon is hidden, and the row keeps the collapsed
                // height, for example 40 + 10 = 50.
                statusRowBinding.iconView.setVisibility(View.GONE);
                // GroupSwitchListener is already attached, so checking the switch here calls
                // presenter8.addStates for this group.
                statusRowBinding.switchView.setChecked(
                        presenter8.hasState(filterGroup.getStatuses().get(0)));
                statusRowBinding.getRoot().getLayoutParams().height = itemHeight + itemGap;
            }

            binding.content.addView(statusRowBinding.getRoot());
        }
    }

    @Override
    public void onAllStatesAdded(Petition.PetitionStatus group) {
        // findViewWithTag matches the tag with equals, so it finds the group switch tagged in
        // showStates. The listener is detached while checking it so presenter8.addStates is not
        // called again, and a new listener is attached afterwards.
        SwitchCompat groupSwitch = binding.content.findViewWithTag(group);
        if (groupSwitch != null) {
            groupSwitch.setOnCheckedChangeListener(null);
            groupSwitch.setChecked(true);
            groupSwitch.setOnCheckedChangeListener(new GroupSwitchListener(group));
        }
    }

    /**
     * Same listener swap as onAllStatesAdded, applied to every child switch found by its item tag.
     */
    @Override
    public void onStatusCleared(Petition.PetitionStatus group) {
        SwitchCompat itemSwitch;
        for (Petition.PetitionEventState item: group.getStatuses()) {
            itemSwitch = binding.content.findViewWithTag(item);
            if (itemSwitch != null) {
                itemSwitch.setOnCheckedChangeListener(null);
                itemSwitch.setChecked(false);
                itemSwitch.setOnCheckedChangeListener(new ItemCheckedListener(group, item));
            }
        }
    }

    @Override
    public void onStatesRemoved(Petition.PetitionStatus group) {
        // Mirrors onAllStatesAdded but unchecks the switch, so presenter8.clearStatus is not
        // triggered by this change.
        SwitchCompat groupSwitch = binding.content.findViewWithTag(group);
        if (groupSwitch != null) {
            groupSwitch.setOnCheckedChangeListener(null);
            groupSwitch.setChecked(false);
            groupSwitch.setOnCheckedChangeListener(new GroupSwitchListener(group));
        }
    }

    /**
     * Same listener swap as onAllStatesAdded, applied to every child switch found by its item tag.
     */
    @Override
    public void onStatesAdded(Petition.PetitionStatus group) {
        SwitchCompat itemSwitch;
        for (Petition.PetitionEventState item: group.getStatuses()) {
            itemSwitch = binding.content.findViewWithTag(item);
            if (itemSwitch != null) {
                itemSwitch.setOnCheckedChangeListener(null);
                itemSwitch.setChecked(true);
                itemSwitch.setOnCheckedChangeListener(new ItemCheckedListener(group, item));
            }
        }
    }

    @Override
    public void applyColors(int infoTextColor, int disabledTextColor) {
        screenRouter.showUpload(this, episodeParams, infoTextColor);
        toolbarController.setColors(infoTextColor, disabledTextColor);
    }

    @Override
    public void showSelected(List selectedItems) {
        ArrayList<String> filterValues = new ArrayList<>();
        // Only status names are returned. For example, two selected states give a two-element
        // string list.
        for (Petition.PetitionEventState item : (List<Petition.PetitionEventState>) selectedItems) {
            filterValues.add(item.getName());
        }
        Intent intent = new Intent();
        // The result uses ACTIVITY_PARAM_3, the same key the episode parameters were read from.
        intent.putStringArrayListExtra(ACTIVITY_PARAM_3.name(), filterValues);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        screenRouter.release();
        // The upload view is released before bindView runs on the toolbar.
        bindView(binding.toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // selectedFilter.getWidth() fills the colour argument position that applyColors fills with
        // infoTextColor.
        screenRouter.showUpload(this, episodeParams, selectedFilter.getWidth());

        // The sheet is rebuilt only when the presenter already holds a booking.
        if (presenter8.getBooking() != null) {
            setupSheet(binding.toolbar, getWindow(), episodeParams, presenter8.getBooking(),
                    presenter8.getAppointment(), presenter8.getWorker(), loadingIndicator, themeProvider);
        }
    }

    /**
     * Forwards one child switch to the presenter. Swapping listeners is done by the view
     * callbacks, so this class only has to honour ignoreNextCheck.
     */
    private class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {

        private final Petition.PetitionStatus group;
        private final Petition.PetitionEventState item;

        ItemCheckedListener(Petition.PetitionStatus group, Petition.PetitionEventState item) {
            this.group = group;
            this.item = item;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The flag is cleared before returning, so it swallows at most one change.
            if (ignoreNextCheck) {
                ignoreNextCheck = false;
                return;
            }

            if (isChecked) {
                presenter8.addState(group, item);
            } else {
                presenter8.removeState(group, item);
            }
        }
    }

    private class GroupSwitchListener implements CompoundButton.OnCheckedChangeListener {

        private final Petition.PetitionStatus group;

        GroupSwitchListener(Petition.PetitionStatus group) {
            this.group = group;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Turning the group on selects all of its states and turning it off clears them. The
            // child switches are changed only through the presenter's view callbacks, not here.
            if (isChecked) {
                presenter8.addStates(group);
            } else {
                presenter8.clearStatus(group);
            }
        }
    }
}
