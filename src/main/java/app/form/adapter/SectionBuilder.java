/*
 * Turns a flat list of TabNode entries into views inside one container. Title nodes become styled
 * text headers, and indicator nodes become field views built by ViewFactory. Each outermost tab
 * group is collected and handed to a TemplateListController. Field controllers are registered by
 * question id in the FormItemRegistry, so that condition and choice links between questions are
 * wired at once or left pending until the target appears. The built cells and tab groups are kept
 * so refreshAll can later run over all of them, and setTintColor must be called before renderItems
 * for its colour to reach the views built there.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.EntryGrouper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model3.NodeKind;
import app.model3.Question;
import app.model3.Section;
import app.model3.TabNode;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;

import app.ui.widgets.TextHelper;

import androidx.activity.result.ActivityResultLauncher;

class SectionBuilder {

    private final ViewGroup container;
    private final boolean interactive;
    private final DateTimePicker stateStore;
    private final SurgeryCheckListView controller;
    private final FormItemRegistry selectionTracker;
    private final FormItemAdapter groupTracker;
    private final Activity activity;
    private final FlagSetter navigator;
    private final FlagLoader session;
    private final DialogFactory dataSource;
    private final ActivityResultLauncher callbacks;
    private final ActivityResultLauncher secondaryCallbacks;
    private final TextHelper formatter;
    private final boolean readOnly;
    final AndroidEnvironment themeResources;
    /**
     * Holds the field controllers created in renderItems, in build order; groups holds the
     * TemplateListControllers built for tab groups.
     */
    private final List cells;
    private final List groups;
    private int tintColor;

    SectionBuilder(AndroidEnvironment themeResources,
                   DateTimePicker stateStore,
                   SurgeryCheckListView controller,
                   ViewGroup container,
                   boolean interactive,
                   FormItemRegistry selectionTracker,
                   FormItemAdapter groupTracker,
                   Activity activity, FlagSetter navigator,
                   FlagLoader session,
                   DialogFactory dataSource,
                   ActivityResultLauncher callbacks,
                   ActivityResultLauncher secondaryCallbacks,
                   TextHelper formatter,
                   boolean readOnly) {
        this.container = container;
        this.interactive = interactive;
        this.themeResources = themeResources;
        this.stateStore = stateStore;
        this.controller = controller;
        // Default tint, used until setTintColor replaces it.
        this.tintColor = themeResources.dimenToPx(R.color.whiteferndale);
        this.selectionTracker = selectionTracker;
        this.groupTracker = groupTracker;
        this.activity = activity;
        this.navigator = navigator;
        this.session = session;
        this.dataSource = dataSource;
        this.callbacks = callbacks;
        this.secondaryCallbacks = secondaryCallbacks;
        this.formatter = formatter;
        this.readOnly = readOnly;
        cells = new ArrayList<>();
        groups = new ArrayList<>();
    }

    void renderItems(app.model3.Section section, List items,
                     int index
    ) {
        // A container that already has children is left as it is, so repeated calls do not add
        // duplicate views.
        if (container.getChildCount() != 0) {
            return;
        }

        // tabLevel counts open TAB_GROUP markers so that nested groups stay inside their outer
        // group. Only the outermost opening starts a new tabItems list, and every entry from it
        // through its matching close, markers included, is collected instead of rendered.
        int tabLevel = 0;
        List tabItems = new ArrayList();
        boolean isTabGroup = false;
        for (TabNode entry : (List<TabNode>) items) {

            if (entry.getKind() == NodeKind.TAB_GROUP) {
                tabLevel++;
            }

            if (tabLevel == 1 && entry.getKind() == NodeKind.TAB_GROUP) {
                isTabGroup = true;
                tabItems = new ArrayList();
            }

            if (!isTabGroup) {
                if (entry.getKind().isTitle()) {
                    TextView header = new TextView(container.getContext());
                    header.setText(entry.getText());
                    header.setTextColor(themeResources.dimenToPx(R.color.colorChristi));
                    if (entry.isBold()) {
                        header.setTypeface(null, Typeface.BOLD);
                    }
                    // Headers get 5 dp of padding on every side.
                    header.setPadding(themeResources.dpToPx(5.0F), themeResources.dpToPx(5.0F), themeResources.dpToPx(5.0F), themeResources.dpToPx(5.0F));
                    container.addView(header);
                }
                if (entry.getKind() == NodeKind.INDICATOR) {
                    // Each indicator gets its own controller, registered under its question id
                    // before its view is created, so questions that come later can link to it.
                    FieldView controller = new ViewFactory(
                            activity,
                            themeResources, stateStore, this.controller,
                            tintColor,
                            navigator, session,
                            dataSource,
                            callbacks,
                            secondaryCallbacks,
                            formatter,
                            readOnly).create(entry.getQuestion(), interactive);
                    cells.add(controller);
                    selectionTracker.putController(entry.getQuestion().getId(), controller);
                    View view = controller.createView(entry.getQuestion(), container, interactive, index);
                    // The current tint is passed through onIndexChanged; RadioRowBinder and
                    // TextRowBinder ignore it.
                    controller.onIndexChanged(tintColor);
                    // Category 1 answers take a full-width row; any other category is placed side
                    // by side with weight 1.
                    if (entry.getQuestion().getAnswerType().getCategory() == 1) {
                        container.addView(view);
                    } else {
                        // Pair side-by-side fields in a shared horizontal row of at most two
                        View last = container.getChildAt(container.getChildCount() - 1);
                        // When the container is empty, getChildAt returns null and a new row is
                        // started. A full row, or a last child that is not a tagged row, also
                        // starts a new one, so three such fields in a row give one row of two and
                        // one row of one.
                        LinearLayout horizontal = null;
                        if (last instanceof LinearLayout) {
                            if (last.getTag() != null && last.getTag().equals("Multiple")) {
                                horizontal = (LinearLayout) last;
                                if (horizontal.getChildCount() < 2) {
                                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                            0,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                    );
                                    param.weight = 1.0f;
                                    view.setLayoutParams(param);
                                    horizontal.addView(view);
                                } else {
                                    horizontal = null;
                                }
                            }

                        }
                        if (horizontal == null) {
                            horizontal = new LinearLayout(activity);
                            horizontal.setOrientation(LinearLayout.HORIZONTAL);
                            horizontal.setTag("Multiple");

                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            param.weight = 1.0f;
                            view.setLayoutParams(param);

                            horizontal.addView(view);
                            container.addView(horizontal);
                        }
                    }
                    // Condition rules link this controller to another question's controller. When
                    // that question is not registered yet, or addChildWithValue returns false, the
                    // link is queued as pending in the registry.
                    if (interactive && entry.getQuestion().getOptions() != null) {
                        for (Question.ConditionRule condition : (List<Question.ConditionRule>) entry.getQuestion().getOptions()) {
                            if (!controller.addChildWithValue(condition.getQuestionId(), selectionTracker.getControllers().get(condition.getQuestionId()))) {
                                selectionTracker.addPending(controller, condition.getQuestionId());
                            }
                        }
                    }
                    // Each choice id is forwarded through the registry and queued as pending when
                    // forwardTo returns false.
                    if (interactive && entry.getQuestion().getChoices() != null) {
                        for (String pendingId : (List<String>) entry.getQuestion().getChoices()) {

                            if (!selectionTracker.forwardTo(controller, pendingId)) {
                                selectionTracker.addPending(controller, pendingId);
                            }
                        }
                    }
                    // When pending links exist for this question's id, its controller entry is
                    // removed from the registry.
                    if (selectionTracker.hasPending(entry.getQuestion().getId())) {
                        selectionTracker.removeController(entry.getQuestion().getId());
                    }
                }
            } else {
                tabItems.add(entry);
            }
            // For the entries TAB_GROUP, TAB, X, TAB_GROUP_CLOSE, the collected list holds all
            // four. Dropping the first and last entries leaves TAB and X, which are grouped by TAB
            // kind and rendered into the same container.
            if (tabLevel == 1 && entry.getKind() == NodeKind.TAB_GROUP_CLOSE) {
                // Drop the opening and closing markers of the tab group
                tabItems.remove(0);
                tabItems.remove(tabItems.size() - 1);
                List itemGrouper = new EntryGrouper().groupByLevel(tabItems, Collections.singletonList(NodeKind.TAB));

                TemplateListController templateListController = new TemplateListController(themeResources,
                        stateStore,
                        this.controller,
                        container,
                        selectionTracker,
                        groupTracker,
                        activity,
                        navigator,
                        session,
                        dataSource,
                        callbacks,
                        secondaryCallbacks,
                        formatter);
                // The tab group gets the same collaborators and the current tint, which is passed
                // through setSelectedIndex.
                templateListController.setSelectedIndex(tintColor);
                templateListController.populateTemplates(section, itemGrouper, interactive, index, readOnly);
                groups.add(templateListController);
                // Resetting isTabGroup lets the entry after the group render normally.
                isTabGroup = false;
            }

            // tabLevel is decremented after the close check above, so that check still sees level
            // 1 for the outermost close.
            if (entry.getKind() == NodeKind.TAB_GROUP_CLOSE) {
                tabLevel--;
            }
        }
    }

    /**
     * Only views built by later renderItems calls use the new colour; views already built keep
     * theirs.
     */
    void setTintColor(int index) {
        this.tintColor = index;
    }

    /**
     * Applies SectionCloseConsumer to every field controller, then ListRefreshConsumer to every
     * tab group, each in build order.
     */
    public void refreshAll() {
        cells.stream().forEach(new SectionCloseConsumer());
        groups.stream().forEach(new ListRefreshConsumer());
    }
}
