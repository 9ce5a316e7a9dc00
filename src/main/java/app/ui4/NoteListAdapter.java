/*
 * Shows ConsentEntry rows through NoteItemViewHolder, with one ItemListener and ResourceProvider
 * shared by all rows. updateItem changes an entry's state in place and refreshes only that row.
 */
package app.ui4;

import app.binding.IconLabelBinding;
import app.consent.ConsentEntry;
import app.consent.SignatureState;
import app.events.ResourceProvider;
import app.login.BindingFactory;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Optional;

import java.util.List;

public class NoteListAdapter extends RecyclerView.Adapter {
    private final ResourceProvider themeProvider;

    private final List items;
    private final NoteItemViewHolder.ItemListener listener;

    public NoteListAdapter(ResourceProvider themeProvider,
                           NoteItemViewHolder.ItemListener listener,
                           List items) {
        this.themeProvider = themeProvider;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Public entry point used by IdMatchPredicate. It compares with id.equals, so id must be
     * non-null, while the entry's key may be null.
     */
    public static boolean hasKey(String id, ConsentEntry result) {
        return matchesId(id, result);
    }

    private static boolean matchesId(String id, ConsentEntry result) {
        return id.equals(result.getKey());
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((NoteItemViewHolder) viewHolder, position);
    }

    public void bindItem(NoteItemViewHolder viewHolder, int position) {
        viewHolder.bind((ConsentEntry) this.items.get(position));
    }

    public NoteItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IconLabelBinding inflate = IconLabelBinding.inflate(BindingFactory.inflaterFor(parent), parent, false);
        // Checked for each created row, so a color set later applies only to rows created after
        // it.
        if (this.listener.getBackgroundColor() != null) {
            inflate.getRoot().setBackgroundColor(this.listener.getBackgroundColor().intValue());
        }
        return new NoteItemViewHolder(this.themeProvider, this.listener, inflate);
    }

    public void updateItem(String id, SignatureState state) {
        // Only the first entry with a matching key is updated; if none matches, nothing changes
        // and no refresh is sent.
        Optional<ConsentEntry> optional = items.stream().filter(new IdMatchPredicate(id)).findFirst();
        if (optional.isPresent()) {
            int indexOf = items.indexOf(optional.get());
            ((ConsentEntry) items.get(indexOf)).setState(state);
            // Only the changed position is rebound, not the whole list.
            notifyItemChanged(indexOf);
        }
    }
}
