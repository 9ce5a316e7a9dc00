/*
 * Shows four scribe section cards (background, petitions, prescription, medical form) and lets a
 * MedicalFlowPresenter drive them through the MedicalView callbacks. onViewCreated wires the two
 * buttons and builds the section map keyed by ScribeSection ordinal. It then binds the presenter,
 * attaching the host activity only when that activity implements ScribeView. Presenter calls pick
 * a card by ordinal and switch it between active, completed, disabled or a custom status, and
 * clicks on an enabled card go back to the presenter. Forms opened from openStatusScreen report
 * back through summaryLauncher, and handleResult uses the result flags to decide how the presenter
 * retries.
 */
package app.medical.check;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwner;

import app.binding.PhotoGridBinding;
import app.clinical.FormNavigator;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.model3.Encounter;
import app.model3.Dimensions;
import app.model3.EpisodeReference;
import app.ui3.ToolbarController;

import androidx.core.os.BundleKt;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class ScribeFragment extends HiltScribeFragmentBase implements MedicalFlowPresenter.MedicalView {

    /**
     * Registered as a field initializer so registration happens before the fragment starts, which
     * registerForActivityResult requires. ScribeResultContract parses each result and hands it to
     * handleResult.
     */
    private final ActivityResultLauncher summaryLauncher = registerForActivityResult(
            new ScribeResultContract(),
            re -> this.handleResult(re)
    );

    /**
     * Holds the last text color passed to applyColors. showCompleted uses it for the section
     * title, and it stays 0 (fully transparent) until applyColors runs.
     */
    private int textColor;
    MedicalFlowPresenter presenter;
    FormNavigator reportSubmitter;
    SyncCallbacks dialogManager;
    /**
     * Maps an Integer ScribeSection ordinal to a SectionViewHolder. It is filled only in
     * onViewCreated, so presenter status calls have to come after that.
     */
    private Map sections;
    ToolbarController tintManager;
    ResourceProvider colorResolver;
    /**
     * The background card click sets this to true and the medical form card click sets it to
     * false. For OK results, handleResult requests summary only while it is true.
     */
    private boolean summaryAllowed;
    private PhotoGridBinding binding;

    private void tintIcons(int color) {
        List<ImageView> list = Arrays.asList(this.binding.iconTwo,
                this.binding.secondImage,
                this.binding.thumbTwo,
                this.binding.badgeTwo
        );

        for (ImageView icon : new ArrayList<>(list)) {
            icon.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    /**
     * Forwards everything to dialogManager.onSettingsChanged, adding the consultation title string
     * and a fixed true final flag.
     */
    @Override
    public void loadPetitions(String field,
                              Dimensions dimensions,
                              boolean now,
                              boolean cloud,
                              boolean relative,
                              EpisodeReference reference2) {
        this.dialogManager.onSettingsChanged(
                field,
                dimensions,
                R.string.scribe_fragment_consultation,
                now,
                cloud,
                relative,
                reference2,
                true
        );
    }

    /**
     * Wired to leftButton.
     */
    private void onSubmitClick(View view) {
        this.presenter.refreshWithoutFlow();
    }

    /**
     * Wired to rightButton.
     */
    private void onCancelClick(View view) {
        this.presenter.refreshWithFlow();
    }

    /**
     * The right button needs both flags. For example, left=false and right=true hides both
     * buttons.
     */
    @Override
    public void showSession(boolean left, boolean right) {
        this.binding.leftButton.setVisibility(
                left ? View.VISIBLE : View.GONE
        );
        this.binding.rightButton.setVisibility(
                right && left ? View.VISIBLE : View.GONE
        );
    }

    /**
     * Keys are ordinals, so the presenter's int section values find a holder after autoboxing.
     * TEMPLATE, INDEX, REPORT and CLINICAL_PATHWAYS have no entry, so status calls for them do
     * nothing. Every holder constructor reads binding, so this must run after onCreateView.
     */
    private void initSections() {
        this.sections = new HashMap();
        this.sections.put(ScribeSection.MEDICAL_BACKGROUND.ordinal(), new BackgroundSection());
        this.sections.put(ScribeSection.PETITIONS.ordinal(), new PetitionsSection());
        this.sections.put(ScribeSection.PRESCRIPTION.ordinal(), new PrescriptionSection());
        this.sections.put(ScribeSection.MEDICAL_FORM.ordinal(), new MedicalFormSection());
    }

    @Override
    public void showPendingStatus(int section) {
        // A section without a holder gives null here, and the call is ignored.
        SectionViewHolder viewHolder = (SectionViewHolder) this.sections.get(section);
        if (viewHolder != null) {
            viewHolder.showActive();
        }
    }

    @Override
    public void showConfirmedStatus(int section) {
        SectionViewHolder viewHolder = (SectionViewHolder) this.sections.get(section);
        if (viewHolder != null) {
            viewHolder.showCompleted();
        }
    }

    @Override
    public void hideStatus(int section) {
        SectionViewHolder viewHolder = (SectionViewHolder) this.sections.get(section);
        if (viewHolder != null) {
            viewHolder.showDisabled();
        }
    }

    /**
     * The text color is stored for later showCompleted calls and also applied to the toolbar, the
     * left button and the four icons. The background color goes only to tintManager.
     */
    @Override
    public void applyColors(int text, int background) {
        this.textColor = text;
        this.tintManager.applyColors(text, background, true);
        this.binding.leftButton.setTextColor(text);
        this.tintIcons(text);
    }

    @Override
    public void showStatusMessage(int section, int message, int color, int drawable) {
        SectionViewHolder viewHolder = (SectionViewHolder) this.sections.get(section);
        if (viewHolder != null) {
            viewHolder.update(message, color, drawable);
        }
    }

    /**
     * binding is created here, and every other method that touches views reads it.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = PhotoGridBinding.inflate(layoutInflater, viewGroup, false);

        return this.binding.getRoot();
    }

    private void bindClickListeners() {
        this.binding.leftButton.setOnClickListener(view -> this.onSubmitClick(view));
        this.binding.rightButton.setOnClickListener(view -> this.onCancelClick(view));
    }

    /**
     * bindView comes first so the presenter has this view before onLoadComplete. If the host
     * activity is not a ScribeView, neither attachFragmentView nor onLoadComplete is called.
     */
    private void initPresenter() {
        this.presenter.bindView(this);
        if (this.getActivity() instanceof ScribeView) {
            this.presenter.attachFragmentView((ScribeView) this.getActivity());
            this.presenter.onLoadComplete();
        }
    }

    /**
     * initPresenter runs last, so the section map is already filled when the presenter starts
     * driving the cards.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.bindClickListeners();
        this.initSections();
        this.initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.release();
    }

    /**
     * The intro screen is requested on every start, and onStop dismisses the dialog, so the two
     * calls pair across the visible lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.presenter.showIntroScreen(this.getParentFragmentManager());
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.dismissDialog();
    }

    /**
     * Registers the listener under ScribeFragment's class name as the result key, tied to the
     * given lifecycle owner.
     */
    public static void attachResultListener(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, ResultListener listener) {
        ScribeFragment.ResultListener.registerListener(fragmentManager, lifecycleOwner, listener);
    }

    /**
     * For an OK result, the presenter retries with summaryAllowed && refreshRequired &&
     * summaryRequested. For example, if the flags are OK, refresh and summary and the background
     * card was clicked last, onRetry(true) runs; if the medical form card was clicked last,
     * onRetry(false) runs. A non-OK result with summary requested gives onRetry(true), and a
     * non-OK result without it does nothing.
     */
    private void handleResult(ScribeResult result) {
        boolean summaryRequested = result.isSummaryRequested();
        boolean result2 = result.isResultOk();

        if (result2) {
            boolean refreshRequired = result.isRefreshRequired();
            boolean nextTemplate = this.summaryAllowed && refreshRequired && summaryRequested;
            this.presenter.onRetry(nextTemplate);
        } else if (!result.isResultOk() && summaryRequested) {
            this.presenter.onRetry(true);
        }
    }

    /**
     * REPORT and MEDICAL_FORM open through openFormWithCallback, which takes customerRef and name.
     * Every other section uses the filtered variant, which takes dimensions instead. field must be
     * non-null because its name and code are read.
     */
    @Override
    public void openStatusScreen(int section,
                                 String value,
                                 String type,
                                 Encounter field,
                                 String customerName,
                                 String customerRef,
                                 String name,
                                 Dimensions dimensions) {
        if (section != ScribeSection.REPORT.ordinal() && section != ScribeSection.MEDICAL_FORM.ordinal()) {
            this.reportSubmitter.openFormFilteredWithCallback(section,
                    value,
                    field.getName(),
                    type,
                    field.getCode(),
                    customerName,
                    dimensions,
                    this.summaryLauncher);
        } else {
            this.reportSubmitter.openFormWithCallback(section,
                    customerRef,
                    value,
                    field.getName(),
                    type,
                    field.getCode(),
                    customerName,
                    name,
                    this.summaryLauncher);
        }
    }

    public static ScribeFragment newInstance() {
        return new ScribeFragment();
    }

    /**
     * A click here clears summaryAllowed before opening the form, so a later OK result retries
     * without summary.
     */
    public class MedicalFormSection extends SectionViewHolder {
        private static void onSectionClick(ScribeFragment instance, View view) {
            instance.summaryAllowed = false;
            instance.presenter.openMedicalForm();
        }

        /**
         * The inner holders read the outer binding in their constructors, so they can only be
         * created once the view is inflated.
         */
        public MedicalFormSection() {
            super(
                    binding.subtitleText,
                    binding.titleText,
                    binding.firstCard,
                    binding.firstPanel,
                    binding.gifOne,
                    view -> onSectionClick(ScribeFragment.this, view)
            );
        }
    }

    public class PrescriptionSection extends SectionViewHolder {
        private static void onSectionClick(ScribeFragment instance, View view) {
            instance.presenter.openPrescription();
        }

        public PrescriptionSection() {
            super(
                    binding.noteTwo,
                    binding.noteOne,
                    binding.fourthCard,
                    binding.fourthPanel,
                    binding.gifFour,
                    view -> onSectionClick(ScribeFragment.this, view)
            );
        }
    }

    public class PetitionsSection extends SectionViewHolder {
        private static void onSectionClick(ScribeFragment instance, View view) {
            instance.presenter.openPetitions();
        }

        public PetitionsSection() {
            super(
                    binding.labelTwo,
                    binding.labelOne,
                    binding.thirdCard,
                    binding.thirdPanel,
                    binding.gifThree,
                    view -> onSectionClick(ScribeFragment.this, view)
            );
        }
    }

    /**
     * A click here sets summaryAllowed, which lets a later OK result with both refresh and summary
     * flags retry with summary.
     */
    public class BackgroundSection extends SectionViewHolder {
        private static void onSectionClick(ScribeFragment instance, View view) {
            instance.summaryAllowed = true;
            instance.presenter.openMedicalBackground();
        }

        public BackgroundSection() {
            super(
                    binding.captionTwo,
                    binding.captionOne,
                    binding.secondCard,
                    binding.secondPanel,
                    binding.gifTwo,
                    view -> onSectionClick(ScribeFragment.this, view)
            );
        }
    }

    /**
     * Wraps one card's views and its click listener. showActive and update make the container
     * clickable, while showDisabled and showCompleted remove the listener.
     */
    public abstract class SectionViewHolder {
        private final GifImageView icon;
        protected View.OnClickListener clickListener;
        protected TextView labelView;
        protected TextView titleView;
        protected ConstraintLayout container;
        protected CardView card;
        protected int defaultTextColor;

        public SectionViewHolder(TextView title,
                                 TextView label,
                                 CardView card,
                                 ConstraintLayout container,
                                 GifImageView icon,
                                 View.OnClickListener listener) {
            this.titleView = title;
            this.labelView = label;
            this.card = card;
            this.container = container;
            this.icon = icon;
            this.clickListener = listener;
            // The title's color is captured at construction so showDisabled can restore it after
            // showCompleted has recolored the title.
            this.defaultTextColor = title.getCurrentTextColor();
        }

        public void showActive() {
            this.labelView.setText(R.string.reference_start);
            this.card.setBackgroundTintList(ColorStateList.valueOf(colorResolver.dimenToPx(R.color.background_tint_list_3)));
            this.icon.setImageResource(R.drawable.dots);
            this.container.setOnClickListener(this.clickListener);
        }

        public void showDisabled() {
            this.labelView.setTextColor(colorResolver.dimenToPx(R.color.apply_card_color_2));
            this.labelView.setText(R.string.label_view);
            this.titleView.setTextColor(this.defaultTextColor);
            this.card.setBackgroundTintList(ColorStateList.valueOf(colorResolver.dimenToPx(R.color.background_tint_list_2)));
            this.icon.setImageResource(R.drawable.connecting);
            this.container.setOnClickListener((View.OnClickListener) null);
        }

        public void showCompleted() {
            // Uses the fragment-wide textColor, so the completed title follows the last
            // applyColors call.
            this.titleView.setTextColor(textColor);
            this.labelView.setText(R.string.actions);
            this.card.setBackgroundTintList(ColorStateList.valueOf(colorResolver.dimenToPx(R.color.background_tint_list)));
            this.icon.setImageResource(R.drawable.correct);
            this.container.setOnClickListener((View.OnClickListener) null);
        }

        /**
         * The presenter supplies a string resource, a color resource for the card tint (resolved
         * through colorResolver) and a drawable resource.
         */
        public void update(int labelText, int cardColor, int iconResource) {
            this.labelView.setText(labelText);
            this.card.setBackgroundTintList(ColorStateList.valueOf(colorResolver.dimenToPx(cardColor)));
            this.icon.setImageResource(iconResource);
            this.container.setOnClickListener(this.clickListener);
        }
    }

    /**
     * onNavigateToSummary fires only when the key matches fragmentTag and the bundle holds
     * KEY__NAVIGATE_TO_SUMMARY as true; a missing key reads as false.
     */
    public static abstract class ResultListener implements FragmentResultListener {

        public static final String fragmentTag = ScribeFragment.class.getName();

        private static void registerListener(FragmentManager fragmentManager,
                                             LifecycleOwner lifecycleOwner,
                                             ResultListener listener) {
            fragmentManager.setFragmentResultListener(fragmentTag, lifecycleOwner, listener);
        }

        public abstract void onNavigateToSummary();

        @Override
        public void onFragmentResult(String key, Bundle bundle) {
            if (key.equals(fragmentTag) && bundle.getBoolean("KEY__NAVIGATE_TO_SUMMARY")) {
                this.onNavigateToSummary();
            }
        }

        /**
         * Builds the bundle that triggers onNavigateToSummary: a single true flag under the same
         * key.
         */
        abstract static class SummaryArgs {
            static Bundle createArguments() {
                return BundleKt.bundleOf(
                        new kotlin.Pair(
                                "KEY__NAVIGATE_TO_SUMMARY",
                                Boolean.TRUE
                        )
                );
            }
        }
    }
}
