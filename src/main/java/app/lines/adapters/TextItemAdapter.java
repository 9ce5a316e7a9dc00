/*
 * Lists price input errors as text cards, each showing the error's message, and tapping a card
 * passes that error to the listener. RecyclerView inflates card_text for each holder and binds the
 * error at each position.
 */
package app.lines.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.binding.CardTextBinding;
import app.model.ItemActionListener;
import app.model.PriceInputError;

import java.util.List;

public class TextItemAdapter extends RecyclerView.Adapter<TextItemAdapter.ItemHolder> {
    /**
     * The list is read by position on each bind, so any change to it needs a matching notify call
     * for the rows to update.
     */
    private final List<PriceInputError> items;
    private final ItemActionListener listener;

    public TextItemAdapter(List<PriceInputError> items, ItemActionListener listener){
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.card_text, parent, false);
        CardTextBinding binding = CardTextBinding.bind(view);
        return new ItemHolder(binding);
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        private final CardTextBinding binding;

        public ItemHolder(CardTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PriceInputError priceInputError, ItemActionListener listener){
            binding.label.setText(priceInputError.getMessage());
            // The listener is replaced on each bind and captures this error, so a recycled card
            // reports the error it now shows.
            binding.card.setOnClickListener(view -> listener.onItemSelected(priceInputError));
        }
    }
}
