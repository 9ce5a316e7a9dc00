/*
 * Lays out a RecyclerView of petition questions in up to four sections: an optional title row, the
 * main items, a second title row followed by the extra items, and an optional progress footer.
 * Position arithmetic in getMainItemCount and getAllItemCount maps each adapter position to a
 * section, and getItemViewType, onBindViewHolder and the index math in bindQuestionViewHolder must
 * all agree with it. Question holders copy the listeners and display flags when they are created.
 * Only setItems and appendExtraItems notify the RecyclerView; the other setters just store a
 * value.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.cart.ItemAction;
import app.cart.ListActions;
import app.login.BindingFactory;
import app.model3.FormField;
import app.model3.TreatmentItem;
import app.ui.widgets.TextHelper;
import app.ui2.ProgressViewHolder;
import app.ui2.TextRowViewHolder;
import app.ui4.NoteItemViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PetitionQuestionAdapter extends RecyclerView.Adapter {
    private final TextHelper dataHelper;
    private final FormField displaySettings;
    private final AndroidEnvironment resources;
    /**
     * Main questions; with a header row they start at position 1, otherwise at 0.
     */
    private List items;
    /**
     * Extra questions, shown after their own title row only when non-empty; the list passed to the
     * first constructor is used, and appended to, as is.
     */
    private List extraItems;
    /**
     * The header row exists only when this is true and items is non-empty; see hasHeaderItem.
     */
    private boolean hasHeader;
    private ListActions answerListener;
    private ItemAction clickListener;
    private boolean showRequired;
    private LayoutInflater inflater;
    private String headerLabel;
    private String footerLabel;
    private NoteItemViewHolder.ItemListener stateListener;
    private boolean selectable;
    private int accentColor;
    private boolean showFooter;
    /**
     * Passed to new question holders through setToggleEnabled, which gates the switch; both
     * constructors default it to true.
     */
    private boolean selectionEnabled;

    PetitionQuestionAdapter(List items, List extraItems, boolean hasHeader, AndroidEnvironment resources, TextHelper dataHelper, FormField displaySettings) {
        super();
        this.items = items;
        this.extraItems = extraItems;
        this.hasHeader = hasHeader;
        this.resources = resources;
        this.dataHelper = dataHelper;
        this.displaySettings = displaySettings;
        // Default accent from resources.dimenToPx, replaceable with setAccentColor; it tints the
        // footer progress and each question holder's switch.
        accentColor = resources.dimenToPx(R.color.iycp_green);
        this.selectionEnabled = true;
    }

    PetitionQuestionAdapter(List items, boolean hasHeader, AndroidEnvironment resources, TextHelper dataHelper, FormField displaySettings) {
        super();
        this.items = items;
        this.hasHeader = hasHeader;
        // This constructor starts with an empty, adapter-owned extras list, so no second section
        // appears until appendExtraItems.
        extraItems = new ArrayList();
        this.resources = resources;
        this.dataHelper = dataHelper;
        this.displaySettings = displaySettings;
        accentColor = resources.dimenToPx(R.color.iycp_green);
        this.selectionEnabled = true;
    }

    private boolean hasHeaderItem() {
        return hasHeader && !items.isEmpty();
    }

    private boolean hasExtraItems() {
        return !extraItems.isEmpty();
    }

    private int getAllItemCount() {
        int mainItemCount = getMainItemCount();
        // Worked example: header on, 3 items and 2 extras give a main count of 4 and an all count
        // of 4 + 2 + 1 = 7, the extra 1 being the extras title row; a shown footer then sits at
        // position 7.
        return hasExtraItems() ? mainItemCount + extraItems.size() + 1 : mainItemCount;
    }

    private int getMainItemCount() {
        // Counts the header row plus the main items; the result is also the position of the extras
        // title row.
        return hasHeaderItem() ? items.size() + 1 : items.size();
    }

    private ProgressViewHolder createFooterViewHolder(ViewGroup viewGroup) {
        ProgressViewHolder progressViewHolder = new ProgressViewHolder(getInflater(viewGroup).inflate(R.layout.rcv_footer, viewGroup, false));
        progressViewHolder.setTint(accentColor);
        return progressViewHolder;
    }

    private PetitionQuestionViewHolder createQuestionViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = getInflater(viewGroup).inflate(R.layout.rcv_petition_question, viewGroup, false);
        PetitionQuestionViewHolder holder;
        // Type 3 marks extra-item positions, which get the compact holder without details.
        if (viewType == 3) {
            holder = new CompactQuestionViewHolder(itemView, resources, dataHelper);
        } else {
            holder = new PetitionQuestionViewHolder(itemView, resources, dataHelper);
        }
        // Listeners and flags are copied here, so changing them on the adapter later does not
        // reach holders that already exist.
        holder.setItemClickListener(clickListener);
        holder.setAnswerListener(answerListener);
        holder.setStateListener(stateListener);
        holder.setAccentColor(accentColor);
        holder.setSelectable(selectable);
        holder.setToggleEnabled(selectionEnabled);
        // Runs after setAccentColor so the switch tint uses this adapter's accent.
        holder.applyStyle();
        return holder;
    }

    private PetitionTitleViewHolder createTitleViewHolder(ViewGroup viewGroup) {
        return new PetitionTitleViewHolder(TextRowViewHolder.inflate(getInflater(viewGroup), viewGroup), resources);
    }

    private String getPlaceholderText() {
        return resources.getString(R.string.petition_questions_none);
    }

    private boolean isMainItemPosition(int i) {
        // Position 0 is excluded because it is the header row when one exists; callers pair this
        // check with hasHeaderItem.
        return i > 0 && i < getMainItemCount();
    }

    private boolean isExtraItemPosition(int i) {
        // Strictly greater, since the position equal to the main count is the extras title row.
        return i > getMainItemCount();
    }

    private void bindQuestionViewHolder(PetitionQuestionViewHolder petitionQuestionViewHolder, int i) {
        // Worked example with a header, 3 items and 2 extras: position 2 maps to items[1] and
        // position 6 to extras[6 - 4 - 1] = extras[1]; without a header, main positions index
        // items directly.
        TreatmentItem questionItem = hasHeaderItem() && isMainItemPosition(i) ? (TreatmentItem) items.get(i - 1) : (hasExtraItems() && isExtraItemPosition(i) ? (TreatmentItem) extraItems.get((i - getMainItemCount()) - 1) : (TreatmentItem) items.get(i));
        petitionQuestionViewHolder.setPosition(i);
        // The info icon can appear only on extra rows, and only while showRequired is on.
        petitionQuestionViewHolder.setInfoVisible(showRequired && isExtraItemPosition(i));
        petitionQuestionViewHolder.bind(questionItem, displaySettings);
    }

    private void bindTitleViewHolder(TextRowViewHolder textRowViewHolder, int i) {
        // With a header, the row at position 0 gets headerLabel and the extras title gets
        // footerLabel, even when items is empty and that title itself sits at position 0.
        if (hasHeader) {
            textRowViewHolder.bindLabel((i != 0 || items.isEmpty()) ? footerLabel : headerLabel, null);
        } else if (hasExtraItems() || i != 0) {
            textRowViewHolder.bindLabel(getPlaceholderText(), null);
        }
    }

    public void setStateListener(NoteItemViewHolder.ItemListener listener) {
        stateListener = listener;
    }

    public void setClickListener(ItemAction itemClickListener) {
        clickListener = itemClickListener;
    }

    public void setAnswerListener(ListActions listActions) {
        answerListener = listActions;
    }

    public void setFooterLabel(String str) {
        footerLabel = str;
    }

    public void setShowRequired(boolean z) {
        showRequired = z;
    }

    void setSelectable(boolean z) {
        selectable = z;
    }

    /**
     * Changes positions and counts without notifying, so the caller must trigger a refresh.
     */
    void setShowHeader(boolean z) {
        hasHeader = z;
    }

    /**
     * Adds or removes the footer position without notifying the RecyclerView.
     */
    void setShowFooter(boolean z) {
        showFooter = z;
    }

    public void setSelectionEnabled(boolean z) {
        selectionEnabled = z;
    }

    void setAccentColor(int i) {
        accentColor = i;
    }

    void setItems(List items) {
        // Replaces the main list, drops all extras and turns the header off, then redraws
        // everything; showFooter keeps its value.
        this.items = items;
        extraItems = new ArrayList();
        hasHeader = false;
        notifyDataSetChanged();
    }

    public int getItemCount() {
        // Equals getAllItemCount plus one when the footer is shown: main items, extras, the header
        // row and the extras title row.
        int size = items.size() + extraItems.size();
        if (hasHeaderItem()) {
            size++;
        }
        if (hasExtraItems()) {
            size++;
        }
        return showFooter ? size + 1 : size;
    }

    // 0: section title, 1: footer, 2: question, 3: extra question
    public int getItemViewType(int i) {
        // The footer is tested first because with no extras the main count equals the all count,
        // so that position is the footer and not a title.
        if (i == getAllItemCount()) {
            return 1;
        }
        if ((hasHeaderItem() && i == 0) || i == getMainItemCount()) {
            return 0;
        }
        if (isExtraItemPosition(i)) {
            return 3;
        }
        return 2;
    }

    void appendExtraItems(List list) {
        // Worked example: header on, 3 items and no extras give 4; appending 2 makes 7, so 3 rows
        // are inserted at 4, and a later append of 1 inserts just 1 row at 7.
        int size = getAllItemCount();
        // Mutates extraItems in place. The first append also brings the section title into the
        // layout, so it is inserted with the extras, from where the footer or the end was.
        extraItems.addAll(list);
        notifyItemRangeInserted(size, getAllItemCount() - size);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof PetitionQuestionViewHolder) {
            bindQuestionViewHolder((PetitionQuestionViewHolder) viewHolder, i);
        } else if (viewHolder instanceof TextRowViewHolder) {
            bindTitleViewHolder((TextRowViewHolder) viewHolder, i);
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i != 0) {
            // Type 1 builds the footer; types 2 and 3 both go to createQuestionViewHolder, which
            // picks the holder class.
            return i != 1 ? createQuestionViewHolder(viewGroup, i) : createFooterViewHolder(viewGroup);
        } else {
            return createTitleViewHolder(viewGroup);
        }
    }

    public LayoutInflater getInflater(View view) {
        // Taken from the first parent view and reused for every later inflation.
        if (inflater == null) {
            inflater = BindingFactory.inflaterFrom(view);
        }
        return inflater;
    }

    public void setHeaderLabel(String str) {
        headerLabel = str;
    }
}
