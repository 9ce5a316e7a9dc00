/*
 * Shows a list of Section objects as collapsible cards in a RecyclerView and acts as the
 * FormItemRegistry through which field views register under string keys. Whether a card is open
 * depends on one shared ExpandState. In CLICKED the per-section flags decide, FULL and NONE force
 * every card open or closed, and OBLIGATORY opens only the sections picked by applySelection.
 * Every state change ends in refreshAll, which reapplies the state to each section that has a
 * bound holder in the holders map. The controllers map routes text, file URIs, catalog results and
 * sub-form values to matching field views, while pending keeps views waiting to be attached to
 * another key's controller.
 */
package app.form.adapter;

import app.android.AndroidEnvironment;

import app.checklist.SurgeryCheckListView;

import android.app.Activity;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.CatalogProvider;
import app.model3.QuestionFieldType;
import app.model3.KeyValue;
import app.model3.Question;
import app.model3.Section;
import app.model3.TabNode;

import app.usecase.FlagLoader;
import app.usecase.FlagSetter;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;

import app.ui.widgets.TextHelper;

import app.util2.CollectionUtils;

import androidx.activity.result.ActivityResultLauncher;

public class FormItemAdapter extends RecyclerView.Adapter 
implements FormItemRegistry {

    private LayoutInflater inflater;
    private final AndroidEnvironment dimens;
    private final DateTimePicker formPresenter;
    private final SurgeryCheckListView formSession;
    private final DialogFactory listener;
    private final ActivityResultLauncher cardStore;
    private final ActivityResultLauncher cardRegistry;
    private final TextHelper tracker;
    private final boolean prefetch;
    /**
     * Field views waiting to be attached to the controller registered under the map key; filled by
     * addPending and drained by removeController.
     */
    public final HashMap<String, FieldView> pending;
    private final List items;
    private final int mode;
    private final boolean expandable;
    private final boolean hasBottomBar;
    private final Activity activity;
    private final FlagSetter binder;
    private final FlagLoader viewFactory;
    /**
     * Stays null until the first putController call, which creates it.
     */
    private HashMap<String, FieldView> controllers;
    /**
     * Per-section open flag used in CLICKED state; seeded for every section in the constructor,
     * flipped by toggleCard and overwritten by FULL and NONE.
     */
    private final Map<Section, Boolean> visibilityByItem;
    private ExpandState state;
    /**
     * Sections containing any node given to applySelection; read only in OBLIGATORY state.
     */
    private List<Section> selected;
    /**
     * Holder that last bound each section; sections never bound have no entry, and applyState and
     * notifyHolder skip them.
     */
    private final Map<Section, CardHolder> holders;

    public FormItemAdapter(AndroidEnvironment dimens, DateTimePicker formPresenter, SurgeryCheckListView formSession, 
    List items, int mode, boolean expandable, boolean hasBottomBar,
     Activity activity, FlagSetter binder, FlagLoader viewFactory,
    DialogFactory listener, ActivityResultLauncher cardStore, ActivityResultLauncher cardRegistry,TextHelper tracker, boolean prefetch) {
        this.items = items;
        this.dimens = dimens;
        this.mode = mode;
        this.expandable = expandable;
        this.formPresenter = formPresenter;
        this.formSession = formSession;
        this.hasBottomBar = hasBottomBar;
        this.activity = activity;
        this.binder = binder;
        this.viewFactory = viewFactory;
        this.listener = listener;
        this.cardStore = cardStore;
        this.cardRegistry = cardRegistry;
        this.tracker = tracker;
        // Starting in CLICKED makes the first binds follow the flags seeded by shouldExpand below.
        this.state = ExpandState.CLICKED;
        this.selected = new ArrayList<>();
        this.visibilityByItem = new HashMap<>();
        this.holders = new HashMap<>();
        // Every item is cast to Section, so the list must hold only sections; seeding every one
        // here keeps the unboxing in applyState's CLICKED branch from meeting a missing flag.
        for (Section section : (List<Section>) this.items)
            this.visibilityByItem.put(section, shouldExpand(section));
        // This static map is shared by all StatusTextFieldViewHolder instances, so each new
        // adapter clears answers saved by an earlier one.
        StatusTextFieldViewHolder.savedAnswers = new HashMap<>();
        this.pending = new HashMap<>();
        this.prefetch = prefetch;
    }

    /**
     * The new flag is the opposite of what the card shows now, not of the stored flag, and the
     * state drops back to CLICKED. Because FULL and NONE wrote their flags into the map, after
     * expand-all a tap closes only the tapped card while the others stay open.
     */
    private void toggleCard(FormSectionViewHolder holder, Section data, View view) {
        // The card can take focus because registerHolder made it focusable in touch mode.
        holder.itemView.requestFocus();
        View cardView = (CardView) holder.itemView
                .findViewById(R.id.frame_layout);
        this.state = ExpandState.CLICKED;
        visibilityByItem.put(data, cardView.getVisibility() != View.VISIBLE);
        refreshAll();
    }

    private void notifyHolder(Section section) {
        CardHolder holder = this.holders.get(section);
        if (holder != null) holder.viewHolder().refreshChildren();
    }

    private LayoutInflater getInflater(ViewGroup parent) {
        if (this.inflater == null)
            this.inflater = LayoutInflater.from(parent.getContext());
        return this.inflater;
    }

    /**
     * Outside PatientActivity a section starts open when it is not checked, when there are three
     * sections or fewer, or when the session is read-only. For example, five checked sections in
     * an editable session start closed. Inside PatientActivity every section starts open except
     * one labelled "Antecedentes", compared ignoring case.
     */
    private boolean shouldExpand(Section section) {
        return !(this.activity instanceof PatientActivity)
                ? (!section.isChecked() || this.items.size() <= 3 ||
                this.formSession.isReadOnly()) :
                !section.getLabel().equalsIgnoreCase("Antecedentes");
    }

    static void dispatchHolder(FormItemAdapter adapter, Section section) {
        adapter.notifyHolder(section);
    }

    /**
     * The index is passed along but never used.
     */
    static void dispatchRefresh(FormItemAdapter adapter, Integer index, Section section) {
        adapter.onMoreChanged(index, section);
    }

    private void onMoreChanged(Integer integer, Section section) {
        applyState(section);
    }

    /**
     * Order matters: the holder must be registered before applyState, which looks the card up in
     * holders and does nothing for an unregistered section.
     */
    public void bindCard(FormSectionViewHolder holder, int itemPosition) {
        Section data = (Section) items.get(itemPosition);
        holder.bindSection(data, itemPosition);
        registerHolder(holder, data);
        bindClickListener(holder, data);
        applyState(data);
        updateMargins(holder, itemPosition);
    }

    /**
     * Since getItemViewType returns the position, viewType equals the position here and each
     * position gets its own holder.
     */
    @Override
    public FormSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getInflater(parent);
        View itemView = inflater.inflate(R.layout.section_item3, parent, false);
        FormSectionViewHolder section = new FormSectionViewHolder(dimens, formPresenter, formSession, itemView,
                expandable, this, this, activity, binder, viewFactory, listener, cardStore, cardRegistry, tracker, prefetch);
        section.setAccentColor(mode);
        return section;
    }

    private void registerHolder(FormSectionViewHolder holder, Section data) {
        this.holders.put(data, new CardHolder(holder));
        holder.itemView.setFocusableInTouchMode(true);
    }

    private void bindClickListener(FormSectionViewHolder holder, Section data) {
        holder.itemView
                .findViewById(R.id.see_less)
                .setOnClickListener(view -> toggleCard(holder, data, view));
    }

    /**
     * NONE leaves visible at its default false. OBLIGATORY reads the selected list and never
     * touches the flags, so hasAnyExpanded does not reflect what it shows.
     */
    private void applyState(Section data) {
        CardHolder holder = this.holders.get(data);
        if (holder != null) {
            boolean visible = false;
            switch (state) {
                case OBLIGATORY:
                    visible = selected.contains(data);
                    break;
                case FULL:
                    visibilityByItem.put(data, true);
                    visible = true;
                    break;
                case NONE:
                    visibilityByItem.put(data, false);
                    break;
                case CLICKED:
                    visible = visibilityByItem.get(data);
                    break;
            }
            applyVisibility(holder.card(), holder.icon(), visible);
        }
    }

    /**
     * A section is selected when its items contain any given node, and the contains check keeps it
     * from being added twice. For example, with sections A{n1,n2} and B{n3} and nodes [n2], only A
     * stays open. An empty list collapses every card. Bound sections are rebound with their index
     * before the state switches.
     */
    public void applySelection(List<TabNode> items) {
        this.selected = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            Section data = (Section) this.items.get(i);
            for (TabNode treeItem : items)
                if (!this.selected.contains(data) && data.getItems().contains(treeItem))
                    this.selected.add(data);
            CardHolder holder = this.holders.get(data);
            if (holder != null) holder.viewHolder.bindSection(data, i);
        }
        setObligatory();
    }

    public void setObligatory() {
        this.state = ExpandState.OBLIGATORY;
        refreshAll();
    }

    /**
     * Asks the holder of each selected section to refresh its children; selected sections that
     * were never bound are skipped.
     */
    public void notifySelectedItems() {
        selected.stream().forEach(this::notifyHolder);
    }

    /**
     * Runs applyState for every item with its index; only sections with a registered holder change
     * on screen.
     */
    private void refreshAll() {
        CollectionUtils.forEachIndexed(items, (index, data) -> onMoreChanged((Integer) index, (Section) data));
    }

    /**
     * An open card shows the up arrow and a closed one the down arrow; GONE also frees the card's
     * space.
     */
    private void applyVisibility(CardView card, ImageView icon, boolean visible) {
        if (visible) {
            card.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_arrow_up_primary_small);
        } else {
            card.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.ic_arrow_down_primary_small);
        }
    }

    private void resetBottomMargin(ViewGroup.MarginLayoutParams params) {
        if (params.bottomMargin != 0)
            params.bottomMargin = 0;
    }

    /**
     * The last card gets 70 dp below it when a bottom bar is present, and 10 dp otherwise.
     */
    private void applyBottomGap(ViewGroup.MarginLayoutParams params) {
        if (hasBottomBar)
            params.bottomMargin = dimens.dpToPx(70);
        else params.bottomMargin = dimens.dpToPx(10);
    }

    /**
     * Every card except the last has its bottom margin reset to zero. For example, with four items
     * only position 3 gets the gap.
     */
    private void updateMargins(FormSectionViewHolder holder, int itemPosition) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                holder.itemView.getLayoutParams();
        if (itemPosition == this.getItemCount() - 1)
            applyBottomGap(params);
        else resetBottomMargin(params);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        bindCard((FormSectionViewHolder) holder, position);
    }

    /**
     * Reads only the stored flags, which FULL, NONE and toggles update but OBLIGATORY does not.
     */
    public boolean hasAnyExpanded() {
        return !CollectionUtils.isEmptyMap(visibilityByItem) && anyVisible();
    }

    private boolean anyVisible() {
        return (this.visibilityByItem.entrySet()).stream().anyMatch(child ->
                Boolean.TRUE.equals(child.getValue()));
    }

    public void setAllExpanded(boolean expanded) {
        this.state = expanded ? ExpandState.FULL : ExpandState.NONE;
        refreshAll();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView never reuses a
     * holder across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The controller is found by the question field's key; a missing one is ignored.
     */
    public void dispatchText(TabNode item, String text) {
        FieldView child = controllers.get(item.getField().getKey());
        if (child != null) child.onTextChanged2(text);
    }

    /**
     * Sends the key and URI to every FILE-type controller; each controller decides for itself
     * whether the key is its own.
     */
    public void notifyFileSelected(String key, Uri uri) {
        for (String it : this.controllers.keySet()) {
            FieldView child = this.controllers.get(it);
            if (child != null) {
                final Question field = child.getField();
                if (field != null && field.getAnswerType() == QuestionFieldType.FILE)
                    child.onUriChanged(key, uri);
            }
        }
    }

    /**
     * Each result goes to the controller registered under its catalog value.
     */
    public void applyResults(List<CatalogProvider> results) {
        for (CatalogProvider result : results) {
            FieldView controller =
                    this.controllers.get(result.getCatalog());
            if (controller != null)
                controller.selectOption(result);
        }
    }

    /**
     * Every parcelable is cast to KeyValue. Its value goes to each ANOTHER_FORM controller whose
     * unit label equals the pair's key, so several controllers can receive the same value.
     */
    public void applyForms(List<Parcelable> forms) {
        for (Parcelable form : forms) {
            for (String it : this.controllers.keySet()) {
                FieldView ctrl =
                        this.controllers.get(it);
                KeyValue pair = (KeyValue) form;
                if (ctrl != null && ctrl.getField() != null
                        && ctrl.getField().getAnswerType() == QuestionFieldType.ANOTHER_FORM
                        && ctrl.getField().getUnitLabel().equals(pair.getKey())) {
                    ctrl.onTextChanged2(pair.getValue());
                }
            }
        }
    }

    /**
     * Leaves controllers unchanged. It attaches the view pending under the key to that key's
     * registered controller, then drops the pending entry whether or not the attach succeeded.
     */
    @Override
    public void removeController(String key) {
        if (this.pending.containsKey(key))
            forwardTo(this.pending.get(key), key);
        this.pending.remove(key);
    }

    /**
     * Returns false and changes nothing when no controller is registered under the key.
     */
    @Override
    public boolean forwardTo(FieldView controller, String key) {
        FieldView recipient = this.controllers.get(key);
        final boolean forwarded;
        if (recipient != null) {
            recipient.addChild(controller);
            forwarded = true;
        } else forwarded = false;
        return forwarded;
    }

    @Override
    public void putController(String key, FieldView child) {
        if (this.controllers == null) this.controllers = new HashMap<>();
        this.controllers.put(key, child);
    }

    @Override
    public void addPending(FieldView controller, String key) {
        this.pending.put(key, controller);
    }

    @Override
    public boolean hasPending(String key) {
        return this.pending.containsKey(key);
    }

    @Override
    public HashMap<String, FieldView> getControllers() {
        return controllers;
    }

    /**
     * Caches the card frame and arrow icon of a holder so state changes do not search the view
     * tree each time.
     */
    private static class CardHolder {
        private final FormSectionViewHolder viewHolder;
        private final CardView card;
        private final ImageView icon;

        public CardHolder(FormSectionViewHolder viewHolder) {
            this.viewHolder = viewHolder;
            this.card = viewHolder.itemView
                    .findViewById(R.id.frame_layout);
            this.icon = viewHolder.itemView.findViewById(R.id.see_less_iv);
        }

        public CardView card() {
            return card;
        }

        public ImageView icon() {
            return icon;
        }

        public FormSectionViewHolder viewHolder() {
            return viewHolder;
        }
    }

    /**
     * FULL opens every card, NONE closes every card, OBLIGATORY opens only selected sections and
     * CLICKED follows the per-section flags.
     */
    private enum ExpandState {FULL, NONE, OBLIGATORY, CLICKED}
}
