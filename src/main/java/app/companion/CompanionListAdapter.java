/*
 * Shows companions, each a PatientName, as RecyclerView rows built from the text_image_item
 * layout, with the document number as title and the full name as subtitle. onCreateViewHolder
 * inflates a row into a CompanionViewHolder, and onBindViewHolder hands it the companion at its
 * position. The holder sends both taps back to the CompanionPresenter given to the constructor, so
 * the presenter decides what a tap does.
 */
package app.companion;

import app.binding.TextImageItemBinding;
import app.login.BindingFactory;
import app.model3.PatientName;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.companion.CompanionPresenter;

import java.util.List;

public class CompanionListAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, and the item count and binding read it live, so a caller that changes it
     * must notify the adapter.
     */
    private final List<PatientName> companions;
    private final CompanionPresenter listener;

    public CompanionListAdapter(List<PatientName> companions, CompanionPresenter listener) {
        this.companions = companions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return companions.size();
    }

    /**
     * Typed overload reached only through the override below; it is not an override itself because
     * the adapter extends the raw RecyclerView.Adapter.
     */
    public void onBindViewHolder(@NonNull CompanionViewHolder holder, int position) {
        holder.bind(companions.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CompanionViewHolder instances.
        onBindViewHolder((CompanionViewHolder) holder, position);
    }

    @NonNull
    @Override
    public CompanionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so its layout params apply.
        LayoutInflater inflater = BindingFactory.getLayoutInflater(parent);
        View view = inflater.inflate(R.layout.text_image_item, parent, false);

        return new CompanionViewHolder(view);
    }

    /**
     * Non-static so its tap handlers can reach the adapter's listener.
     */
    public class CompanionViewHolder extends RecyclerView.ViewHolder {

        private final TextImageItemBinding binding;

        public CompanionViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = TextImageItemBinding.bind(itemView);
        }

        private void onRemoveClick(PatientName patientName, View view) {
            listener.update(patientName);
        }

        private void onItemClick(PatientName patientName, View view) {
            listener.markAsComplete(patientName);
        }

        /**
         * Listeners are set again on every bind, so a recycled holder reports the companion it
         * shows now, not an earlier one.
         */
        public void bind(PatientName patientName) {
            binding.subtitle.setText(patientName.getFullName());
            binding.title.setText(patientName.getDocumentNumber());
            // The image tap goes to update, and the row tap goes to markAsComplete.
            binding.icon.setOnClickListener(view -> onRemoveClick(patientName, view));
            itemView.setOnClickListener(view -> onItemClick(patientName, view));
        }
    }
}
