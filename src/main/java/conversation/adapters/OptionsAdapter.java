/*
 * Lists select options as single-text rows, and tapping a row's text passes that option to the
 * presenter's showReferralDetails. The list is held by reference and not copied, so a caller that
 * changes it must notify this adapter itself.
 */
package conversation.adapters;

import app.login.BindingFactory;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.appointments.ConsultationPresenter;

import app.binding.TextBinding;

import java.util.List;

import app.model3.SelectOption;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {
    private final ConsultationPresenter listener;
    private final List<SelectOption> optionList;

    public OptionsAdapter(List<SelectOption> optionList, ConsultationPresenter listener) {
        this.optionList = optionList;

        this.listener = listener;
    }

    public void bindItem(OptionViewHolder viewHolder, int row) {
        viewHolder.bind(this.optionList.get(row));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(OptionViewHolder viewHolder, int row) {
        bindItem(viewHolder, row);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.optionList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder gets the presenter when it is created. The row is inflated through
        // TextBinding from the parent's inflater.
        return new OptionViewHolder(TextBinding.inflate(BindingFactory.getLayoutInflater(viewGroup)), this.listener);
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        private final ConsultationPresenter listener;
        private final TextBinding binding;

        public OptionViewHolder(TextBinding textBinding, ConsultationPresenter optionsListener) {
            super(textBinding.getRoot());
            this.binding = textBinding;
            this.listener = optionsListener;
        }

        private void onItemClick(SelectOption option, View view) {
            this.listener.showReferralDetails(option);
        }

        /**
         * The click listener is set again on each bind, so a recycled holder reports the option it
         * currently shows.
         */
        public void bind(SelectOption option) {
            this.binding.textView.setText(option.getTitle());

            this.binding.textView.setOnClickListener((view) -> {
                onItemClick(option, view);
            });
        }
    }
}
