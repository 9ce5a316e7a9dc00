/*
 * Drives a RecyclerView of conversation messages, picking one of four row layouts by sender and by
 * whether a message has uploads. setup must run first, because it creates the visible list, the
 * hidden list and the type-to-layout map that every other method reads. Bulk updates go through a
 * DiffUtil pass over the full lists, while single changes use targeted notifications. Long-presses
 * toggle selection through the presenter, which holds the selected set. Each bind creates an
 * ItemActionHandler that routes the holder's attachment, selection and quoted-message clicks back
 * to this adapter.
 */
package conversation.adapters;

import app.login.BindingFactory;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.appointments.ConsultationPresenter;

import app.events.ResourceProvider;

import app.model3.Case;
import app.model3.ConversationMessage;
import app.model3.Worker;

import app.util2.CollectionUtils;
import app.util2.DefaultValueMap;
import app.util2.StringUtils;

import com.zenvemex.iycp.R;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    /**
     * Rows in display order; every adapter position indexes this list.
     */
    private List<ConversationMessage> items;
    /**
     * Messages named in the last bulk update. When a message in this list is bound, the holder is
     * told to expand it. addOrUpdateItem takes a message back out of this list.
     */
    private List<ConversationMessage> hiddenItems;
    private Worker currentUser;
    private ConsultationPresenter actionListener;
    /**
     * Maps each MessageViewType code to its row layout; filled in setup.
     */
    private HashMap<Integer, Integer> layoutIdByType;
    private ResourceProvider resources;
    private Case conversation;

    /**
     * These static bridges let ItemChangedConsumer and VisibleItemPredicate reach the adapter's
     * private members.
     */
    public static void refreshItem(ConversationAdapter adapter, ConversationMessage document2) {
        adapter.notifyItemChangedFor(document2);
    }

    public static boolean isVisibleItem(ConversationAdapter adapter, ConversationMessage document2) {
        return adapter.isNotHidden(document2);
    }

    private boolean isNotHidden(ConversationMessage document2) {
        return !this.hiddenItems.contains(document2);
    }

    private ConversationMessage getItem(int i) {
        return this.items.get(i);
    }

    /**
     * Keeps only items not currently in hiddenItems. It runs before hiddenItems is replaced, so it
     * tests against the previous update's set.
     */
    private List<ConversationMessage> filterVisible(List<ConversationMessage> items) {
        return (List) items.stream()
                .filter(new VisibleItemPredicate(this))
                .collect(Collectors.toList());
    }

    /**
     * Appends items to the caller's list, diffs the current rows against that combined list and
     * swaps it in. It then makes items the new hidden set and re-binds the ones that were not
     * hidden before. The return value says whether positionStart was the last index before the
     * swap: positionStart 9 with 10 rows gives true. The caller's list is modified.
     */
    public boolean updateItems(List<ConversationMessage> itemsError, List<ConversationMessage> items, int positionStart) {
        boolean isAtTheEnd = positionStart == this.items.size() - 1;
        List<ConversationMessage> items2 = filterVisible(items);
        itemsError.addAll(items);

        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(
                new ConversationDiffCallback(this.items, itemsError));
        // The rows are copied in rather than the caller's list being kept, so later changes to
        // that list do not alter the adapter.
        this.items.clear();
        this.items.addAll(itemsError);
        this.hiddenItems.clear();
        this.hiddenItems.addAll(items);
        diff.dispatchUpdatesTo(this);
        // The diff treats matched rows as unchanged, so these explicit change notifications are
        // what re-bind the previously visible items with their new expand state.
        notifyItemsChanged(items2);

        return isAtTheEnd;
    }

    /**
     * Un-hides the message first. If equals finds no matching row, the message is appended with an
     * insert notification; otherwise the existing row at its index is re-bound.
     */
    public void addOrUpdateItem(ConversationMessage item) {
        this.hiddenItems.remove(item);
        if (!this.items.contains(item)) {
            this.items.add(item);
            notifyItemInserted(this.items.size() - 1);
            return;
        }
        notifyItemChanged(this.items.indexOf(item));
    }

    public void removeItems(List<ConversationMessage> items) {
        for (ConversationMessage item : items) {
            // The index is taken before removal so the notification names the row's old position.
            // Each later index is looked up after the earlier removals, so positions stay
            // consistent. Messages not in the list are skipped.
            int indexOf = this.items.indexOf(item);
            if (this.items.remove(item)) {
                notifyItemRemoved(indexOf);
            }
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    private void notifyItemsChanged(List<ConversationMessage> items) {
        items.stream().forEach(new ItemChangedConsumer(this));
    }

    /**
     * Always consumes the long-press, so no click fires after it.
     */
    private boolean onItemLongClick(MessageViewHolder holder, View view) {
        toggleSelection(holder);
        return true;
    }

    /**
     * Positions outside the list, such as -1 for a row being removed, are ignored, and messages
     * without a code cannot be selected. A selected message is deselected and re-bound, which
     * clears its highlight. An unselected message is highlighted directly and then selected in the
     * presenter.
     */
    private void toggleSelection(MessageViewHolder holder) {
        if (holder.getBindingAdapterPosition() >= 0 &&
                holder.getBindingAdapterPosition() < this.items.size()) {
            ConversationMessage item = getItem(holder.getBindingAdapterPosition());
            if (!StringUtils.isEmpty(item.getCode())) {
                if (this.actionListener.isSelected(item)) {
                    this.actionListener.deselectRecord(item);
                    notifyItemChanged(holder.getBindingAdapterPosition());
                    return;
                }
                holder.itemView.setBackgroundColor(
                        this.resources.dimenToPx(R.color.teal_2));
                this.actionListener.selectRecord(item);
            }
        }
    }

    private void notifyItemChangedFor(ConversationMessage document2) {
        notifyItemChanged(this.items.indexOf(document2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        ConversationMessage item = getItem(position);
        int code = MessageViewHolder.MessageViewType.OWNER.getCode();
        if (item.getType().getUserId().equals(this.currentUser.getId()) &&
                !CollectionUtils.isEmptyList(item.getPages())) {
            code = MessageViewHolder.MessageViewType.FILE_OWNER.getCode();
        } else if (!item.getType().getUserId().equals(this.currentUser.getId())) {
            code = MessageViewHolder.MessageViewType.OTHER.getCode();
            if (!CollectionUtils.isEmptyList(item.getPages())) {
                code = MessageViewHolder.MessageViewType.FILE_OTHER.getCode();
            }
        }
        return code;
    }

    /**
     * The previous row's date lets the holder hide repeated day headers; the first row gets null,
     * so its header always shows. The long-click listener is set again on every bind because
     * holders are recycled across positions.
     */
    public void bindMessage(final MessageViewHolder viewHolder, int i) {
        ConversationMessage item = getItem(i);
        viewHolder.bind(this.conversation, item,
                i > 0 ? getItem(i - 1).getDate() : null, getItemViewType(i),
                this.actionListener.isSelected(this.items.get(i)),
                new ItemActionHandler(viewHolder, item),
                this.hiddenItems.contains(item));
        viewHolder.itemView.setOnLongClickListener(
                view -> onItemLongClick(viewHolder, view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MessageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout params but not attached, as RecyclerView expects of
        // onCreateViewHolder.
        View inflate = BindingFactory.getLayoutInflater(viewGroup)
                .inflate(((Integer) new DefaultValueMap(this.layoutIdByType).getOrDefaultValue(
                        Integer.valueOf(viewType),
                        Integer.valueOf(MessageViewHolder.MessageViewType.OWNER.getCode()))).intValue(), viewGroup, false);
        return new MessageViewHolder(inflate, this.actionListener, this.resources);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Must run before the adapter is used. It copies items so later edits by the caller do not
     * change the rows, starts with nothing hidden, and builds the view-type-to-layout map.
     */
    public void setup(Worker worker, List<ConversationMessage> items,
                      ConsultationPresenter consultationPresenter,
                      ResourceProvider resourceProvider, Case aCase) {
        this.actionListener = consultationPresenter;
        this.currentUser = worker;
        this.items = new ArrayList<>(items);
        this.resources = resourceProvider;
        this.conversation = aCase;
        this.hiddenItems = new ArrayList<>();
        HashMap<Integer, Integer> hashMap = new HashMap<>();
        this.layoutIdByType = hashMap;
        hashMap.put(MessageViewHolder.MessageViewType.OWNER.getCode(), R.layout.item_message_conversation_owner);
        this.layoutIdByType.put(MessageViewHolder.MessageViewType.OTHER.getCode(), R.layout.item_message_conversation_other);
        this.layoutIdByType.put(MessageViewHolder.MessageViewType.FILE_OWNER.getCode(), R.layout.item_file_message_conversation_owner);
        this.layoutIdByType.put(MessageViewHolder.MessageViewType.FILE_OTHER.getCode(), R.layout.item_file_message_conversation_other);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(MessageViewHolder messageViewHolder, int i) {
        bindMessage(messageViewHolder, i);
    }

    /**
     * Ties one holder and the message bound to it back to the adapter. A new handler is made on
     * every bind, so a recycled holder acts on its current message.
     */
    public class ItemActionHandler {
        private final ConversationMessage item;
        private final MessageViewHolder holder;

        public ItemActionHandler(MessageViewHolder holder, ConversationMessage item) {
            this.item = item;
            this.holder = holder;
        }

        public void onAttachmentClick() {
            // Only the first upload is opened; a message without uploads does nothing.
            if (!CollectionUtils.isEmptyList(this.item.getPages())) {
                ConversationAdapter.this.actionListener.openAttachment(this.item.getPages().get(0));
            }
        }

        public void toggleItem() {
            ConversationAdapter.this.toggleSelection(this.holder);
        }

        public void onItemRemove() {
            // Sends the presenter the row index of this message's parent (quoted) message, which
            // is -1 when that message is not in the list.
            ConversationAdapter.this.actionListener.setCount(ConversationAdapter.this.items.indexOf(this.item.getParent()));
        }
    }

    /**
     * Rows are compared only by isEquivalentTo, and the contents check uses the same test, so any
     * matched row counts as unchanged and gets no change notification from the diff.
     */
    public static class ConversationDiffCallback extends DiffUtil.Callback {
        private final List<ConversationMessage> newItems;
        private final List<ConversationMessage> oldItems;

        public ConversationDiffCallback(List<ConversationMessage> oldItems, List<ConversationMessage> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return areItemsTheSame(oldItemPosition, newItemPosition);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ConversationMessage oldItem = this.oldItems.get(oldItemPosition);
            ConversationMessage newItem = this.newItems.get(newItemPosition);
            return oldItem.isEquivalentTo(newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.Callback
        public int getOldListSize() {
            return this.oldItems.size();
        }
    }
}
