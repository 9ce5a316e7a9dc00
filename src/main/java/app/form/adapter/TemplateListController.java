/*
 * Shows a list of template sections beside a content area and renders the selected template's
 * items into that area. The constructor inflates the root layout into the parent and derives the
 * two row colors. populateTemplates then fills the list, selects the first row and wires the
 * clicks. Selecting a row restyles it, replaces the content with a fresh SectionBuilder through
 * showTemplate, and restyles the previously selected row, which it finds by tag. selectedTemplate
 * and activeForm hold the current selection and the builder that refreshActiveForm forwards to.
 */
package app.form.adapter;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import app.model3.Section;

import app.ui.widgets.TextHelper;

import app.util3.ColorUtils;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;

import androidx.activity.result.ActivityResultLauncher;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

class TemplateListController {

    private final ViewGroup rootView;
    /**
     * Both containers are looked up in populateTemplates, and showTemplate and selectTemplate use
     * them, so populateTemplates must run before any selection.
     */
    private ViewGroup contentContainer;
    private ViewGroup templateList;
    private final DateTimePicker formModel;
    private final Activity activity;
    private final FlagSetter navigator;
    private final FlagLoader dataStore;
    private final DialogFactory formData;
    private final ActivityResultLauncher viewFactory;
    private final ActivityResultLauncher observer;
    private final SurgeryCheckListView presenter;
    private final AndroidEnvironment resources;
    private final FormItemRegistry callbacks;
    private final FormItemAdapter formState;
    /**
     * The Section whose items are shown, or null right after populateTemplates. It is compared
     * with equals so that reselecting the same template does nothing.
     */
    private Section selectedTemplate;
    private final int activeColor;
    private final int inactiveColor;
    /**
     * Replaced on each showTemplate. It stays null until the first template is shown, so
     * refreshActiveForm needs a populated, non-empty list first.
     */
    private SectionBuilder activeForm;
    /**
     * Passed to the builder's setTintColor on each showTemplate, so a change takes effect only
     * with the next template shown.
     */
    private int selectedIndex;
    private final TextHelper eventBus;

    TemplateListController(
            AndroidEnvironment resources,
            DateTimePicker formUi,
            SurgeryCheckListView presenter,
            ViewGroup parent,
            FormItemRegistry callbacks,
            FormItemAdapter formState,
            Activity activity,
            FlagSetter navigator,
            FlagLoader dataStore,
            DialogFactory formData,
            ActivityResultLauncher viewFactory,
            ActivityResultLauncher observer,
            TextHelper eventBus
    ) {
        this.callbacks = callbacks;
        this.formState = formState;
        this.activity = activity;
        this.navigator = navigator;
        this.dataStore = dataStore;
        this.formData = formData;
        this.viewFactory = viewFactory;
        this.observer = observer;

        // Inflated with attachToRoot false and then added explicitly, so the root is attached to
        // the parent as soon as the controller exists.
        this.rootView = (ViewGroup) LayoutInflater
                .from(activity)
                .inflate(R.layout.activity_multi_template_form, parent, false);
        parent.addView(rootView);

        // Both colors take the resolved resource color and apply ColorUtils.withAlpha with 80. The
        // amber one is used by markUnselected and the grey one marks the selected row.
        this.activeColor = ColorUtils.withAlpha(
                resources.dimenToPx(R.color.md_amber_500),
                80
        );
        this.inactiveColor = ColorUtils.withAlpha(
                resources.dimenToPx(R.color.md_grey_500),
                80
        );
        this.formModel = formUi;
        this.resources = resources;
        this.presenter = presenter;
        this.eventBus = eventBus;
    }


    private void showTemplate(
            Section field3,
            boolean visible3,
            Section section4,
            int color3,
            boolean a11y2) {

        // Clearing focus first releases any focused input in the old form before its views are
        // removed.
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
        }

        contentContainer.removeAllViews();

        // A new builder is created for each selection with the content container and all
        // collaborators; the previous builder is no longer referenced.
        activeForm = new SectionBuilder(
                resources,
                formModel,
                presenter,
                contentContainer,
                visible3,
                callbacks,
                formState,
                activity,
                navigator,
                dataStore,
                formData,
                viewFactory,
                observer,
                eventBus,
                a11y2
        );

        activeForm.setTintColor(selectedIndex);
        // The items come from the clicked template, while section4 is the parent section given to
        // populateTemplates.
        activeForm.renderItems(section4, field3.getItems(), color3);
    }


    private void onTemplateClick(
            boolean visible4,
            Section section5,
            int color4,
            boolean a11y3,
            View row3) {
        selectTemplate(row3, visible4, section5, color4, a11y3);
    }


    /**
     * Restores the unselected look: amber background, grey 700 title and Typeface.NORMAL.
     */
    private void markUnselected(ViewGroup row2) {
        // Despite its name, activeColor is the amber color given to every row that is not
        // selected.
        row2.setBackgroundColor(activeColor);
        ((TextView) row2.findViewById(R.id.templateTitle))
                .setTextColor(resources.dimenToPx(R.color.md_grey_700));
        ((TextView) row2.findViewById(R.id.templateTitle))
                .setTypeface(null, Typeface.NORMAL);
    }

    private void selectTemplate(
            View row,
            boolean visible,
            Section section,
            int color,
            boolean a11y) {

        // The row's tag is the Section set in populateTemplates. This tag, not the section
        // argument, decides which items are shown.
        Section clickedTemplate = (Section) row.getTag();

        // Evitar repintar si ya está seleccionada
        if (selectedTemplate != null && selectedTemplate.equals(clickedTemplate)) {
            return;
        }

        // Pintar seleccionada
        row.setBackgroundColor(inactiveColor);
        ((TextView) row.findViewById(R.id.templateTitle))
                .setTextColor(resources.dimenToPx(R.color.md_grey_400));
        ((TextView) row.findViewById(R.id.templateTitle))
                .setTypeface(null, Typeface.BOLD);

        // Content is rebuilt before the previous row is restyled. At this point selectedTemplate
        // still holds the old template, so its row can be found by tag.
        showTemplate(clickedTemplate, visible, section, color, a11y);

        // Despintar la anterior SIN RELISTAR
        if (selectedTemplate != null) {
            // findViewWithTag compares each row's tag with equals against the previous template.
            ViewGroup previousRow = templateList.findViewWithTag(selectedTemplate);
            markUnselected(previousRow);
        }

        selectedTemplate = clickedTemplate;
    }

    void populateTemplates(
            Section field2,
            List fields2,
            boolean visible2,
            int color2,
            boolean a11y) {

        templateList = rootView.findViewById(R.id.templateListContainer);
        contentContainer = rootView.findViewById(R.id.templateContentContainer);

        // Clearing both containers and resetting selectedTemplate makes the first row always count
        // as a new selection, even when it equals the template shown before.
        templateList.removeAllViews();
        contentContainer.removeAllViews();
        selectedTemplate = null;

        for (int i = 0; i < fields2.size(); i++) {
            final Section template = (Section) fields2.get(i);

            ViewGroup row = (ViewGroup) LayoutInflater
                    .from(activity)
                    .inflate(R.layout.item_template_selector, templateList, false);

            ((TextView) row.findViewById(R.id.templateTitle))
                    .setText(template.getLabel());

            row.setTag(template);
            templateList.addView(row);

            // Example: with three templates, row 0 is selected and its items are shown, while rows
            // 1 and 2 get the unselected look. An empty list leaves the content empty and
            // activeForm unchanged.
            if (i == 0) {
                selectTemplate(
                        row,
                        visible2,
                        field2,
                        color2,
                        a11y
                );
            } else {
                markUnselected(row);
            }

            // These copies are captured by the click lambda. Each row's listener passes its own
            // view, and that view's tag picks the template.
            boolean finalA11y = a11y;
            int finalColor2 = color2;
            boolean finalVisible2 = visible2;
            row.setOnClickListener(v ->
                    onTemplateClick(
                            finalVisible2,
                            field2,
                            finalColor2,
                            finalA11y,
                            v
                    )
            );
        }
    }


    public void refreshActiveForm() {
        // Fails with NullPointerException if no template has been shown yet.
        activeForm.refreshAll();
    }

    void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }
}
