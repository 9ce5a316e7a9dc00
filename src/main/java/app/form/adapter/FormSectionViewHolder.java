package app.form.adapter;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import app.model3.Section;
import app.model3.TabNode;

import app.ui.widgets.TextHelper;

import app.util2.StringUtils;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;

import androidx.activity.result.ActivityResultLauncher;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView holder for one section. It shows an uppercase title and a padded container whose
 * items are rendered by a SectionBuilder.
 */
public class FormSectionViewHolder extends RecyclerView.ViewHolder {

    private final LinearLayout contentContainer;
    private final TextView titleView;
    private final boolean readOnly;

    final AndroidEnvironment resources;
    private final DateTimePicker formModel;
    private final SurgeryCheckListView presenter;
    private final FormItemRegistry callbacks;
    private final FormItemAdapter formState;
    private final Activity activity;
    private final FlagSetter navigator;
    private final FlagLoader dataStore;
    private final DialogFactory formData;
    private final ActivityResultLauncher viewFactory;
    private final ActivityResultLauncher observer;
    private final TextHelper eventBus;
    private final boolean showLabels;

    /**
     * Holds the SectionBuilder that rendered this holder's cells, so refreshChildren reaches
     * them.
     */
    private final List children;

    private int accentColor;

    FormSectionViewHolder(
            AndroidEnvironment resources,
            DateTimePicker formModel,
            SurgeryCheckListView presenter,
            View itemView,
            boolean readOnly,
            FormItemRegistry callbacks,
            FormItemAdapter formState,
            Activity activity,
            FlagSetter navigator,
            FlagLoader dataStore,
            DialogFactory formData,
            ActivityResultLauncher viewFactory,
            ActivityResultLauncher observer,
            TextHelper eventBus,
            boolean showLabels
    ) {
        super(itemView);

        this.titleView = itemView.findViewById(R.id.tabNestedTitle);
        this.contentContainer = itemView.findViewById(R.id.tabNestedContainer);

        this.readOnly = readOnly;
        this.resources = resources;
        this.formModel = formModel;
        this.presenter = presenter;
        // Blue 500 until setAccentColor runs. Only builders created after that change use the new
        // colour.
        this.accentColor = resources.dimenToPx(R.color.md_blue_500);

        this.callbacks = callbacks;
        this.formState = formState;
        this.activity = activity;
        this.navigator = navigator;
        this.dataStore = dataStore;
        this.formData = formData;
        this.viewFactory = viewFactory;
        this.observer = observer;
        this.eventBus = eventBus;
        this.showLabels = showLabels;

        this.children = new ArrayList();
    }

    /* =========================
       PADDING
       ========================= */

    private void applyPadding(Section t) {
        // 5dp on the start, top and bottom. The end padding comes from computeEndPadding.
        int paddingRight = computeEndPadding(t);

        contentContainer.setPadding(
                resources.dpToPx(5f),
                resources.dpToPx(5f),
                paddingRight,
                resources.dpToPx(5f)
        );
    }

    /**
     * A section whose only item is a TabNode with hidden content gets 0 end padding; every other
     * section gets 5dp. A single item that is not a TabNode throws ClassCastException.
     */
    private int computeEndPadding(Section t) {
        if (t.getItems().size() == 1) {
            TabNode node =
                    (TabNode) t.getItems().get(0);

            if (node.getQuestion() != null && node.getQuestion().isHidden()) {
                return 0;
            }
        }
        return resources.dpToPx(5f);
    }

    /* =========================
       BIND
       ========================= */

    void bindSection(Section t, int marginTop) {

        // ---- Title
        if (!StringUtils.isEmpty(t.getLabel())) {
            // Locale.ROOT keeps uppercasing independent of the device locale, for example the
            // Turkish dotted i.
            titleView.setText(t.getLabel().toUpperCase(Locale.ROOT));
        } else {
            // An empty label clears the title, so a recycled holder does not show the previous
            // label.
            titleView.setText("");
        }

        // ---- Padding
        applyPadding(t);

        // renderItems does nothing once contentContainer has children, so only a builder that
        // rendered holds the cells refreshChildren must reach, and none is built here.
        if (contentContainer.getChildCount() != 0) {
            return;
        }

        // ---- Builder
        SectionBuilder fb = new SectionBuilder(
                resources,
                formModel,
                presenter,
                contentContainer,
                readOnly,
                callbacks,
                formState,
                activity,
                navigator,
                dataStore,
                formData,
                viewFactory,
                observer,
                eventBus,
                showLabels
        );

        fb.setTintColor(accentColor);
        fb.renderItems(t, t.getItems(), marginTop);

        // Kept so refreshChildren can refresh this builder later.
        children.clear();
        children.add(fb);
    }

    public void refreshChildren() {
        children
                .stream()
                .forEach(new TemplateBindConsumer());
    }


    void setAccentColor(int color3) {
        this.accentColor = color3;
    }
}
