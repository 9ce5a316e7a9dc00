/*
 * Shows a list of articles as rows, each with a name, a status icon, an optional remark and
 * optional person details. RecyclerView gets a holder over an inflated detail_rows layout from
 * onCreateViewHolder, then passes the article at each position to the holder's bind. The holder is
 * an inner class so it can reach the adapter's resolver for drawables. When an article is
 * inactive, the remark and person views are hidden and the icon falls back to the flagged states.
 */
package app.lines.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.android.AndroidEnvironment;
import app.binding.DetailRowsBinding;
import app.model.Article;
import app.model.DetailActionListener;
import app.model.Image2;
import app.model.PersonInfo;
import app.util3.ValueUtils;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailHolder>  {
    private final List<Article> items;
    private final DetailActionListener listener;
    private final AndroidEnvironment resolver;

    public DetailAdapter(List<Article> items, DetailActionListener listener, AndroidEnvironment resolver) {
        this.items = items;
        this.listener = listener;
        this.resolver = resolver;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves the row detached because RecyclerView adds it itself; the parent
        // only supplies the layout params.
        View view = inflater.inflate(R.layout.detail_rows, parent, false);
        DetailRowsBinding binding  = DetailRowsBinding.bind(view);
        return new DetailHolder(binding);
    }

    public final class DetailHolder extends RecyclerView.ViewHolder {
        private final DetailRowsBinding binding;

        public DetailHolder(DetailRowsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Hides both views when the value is empty, and otherwise shows both with the value in the
         * first view. The value must be non-null, which is why callers fall back to "".
         */
        private void setTextOrHide(View labelView, View valueView, String resolvedValue) {
            boolean isVisible = !resolvedValue.isEmpty();
            setPairVisible(labelView, valueView, resolvedValue, isVisible);
        }

        private void setPairVisible(View labelView, View valueView, String resolvedValue, boolean isVisible) {
            int visibleState = isVisible ? View.VISIBLE : View.GONE;

            labelView.setVisibility(visibleState);
            valueView.setVisibility(visibleState);

            // Only the first view receives text; the second is only shown or hidden along with it.
            if (isVisible) {
                ((TextView) labelView).setText(resolvedValue);
            }
        }

        /**
         * Runs on every bind of a recycled row, so each helper sets the views it touches in every
         * branch. The click listener is replaced each time and captures this row's article.
         */
        public void bind(Article article, DetailActionListener listener) {
            binding.frontLabel.setText(article.getName());
            bindStatusIcon(article);
            bindRemark(article);
            bindDetails(article);
            binding.frontText.setOnClickListener(view -> listener.showItem(article));
        }

        public void bindDetails(Article article){
            // An inactive article is read as one without a person, so these views are hidden.
            PersonInfo person = article.isActive() ? article.getPerson() : null;

            // Each field resolves to "" when the person or the field is missing, which
            // setTextOrHide reads as hide.
            String resolvedValue = person != null && person.getName() != null ? person.getName() : "";

            String resolvedDate = person != null ? ValueUtils.formatDate(person.getBirthDate(), "dd-MM-yyyy") : "";

            String resolvedAddress = person != null && person.getAddress() != null ? person.getAddress() : "";

            // The date pair is shown only for a non-empty date other than "01-01-0001"; for
            // example, an inactive article gives "" and hides it.
            boolean addressVisible = !resolvedDate.equals("01-01-0001") && !resolvedDate.isEmpty();

            setTextOrHide(binding.backText, binding.backLabel, resolvedValue);
            setPairVisible(binding.heightText, binding.inchText, resolvedDate, addressVisible);
            setTextOrHide(binding.caseLabel, binding.caseUnit, resolvedAddress);
        }

        /**
         * An active article with a code picks a tab by code: "PROT01" gives red, "MSAN01" gives
         * blue and any other code gives grey. Otherwise the flagged state chooses the checked box
         * or the circle, so an inactive "PROT01" article shows a check, not red.
         */
        public void bindStatusIcon(Article article){
            if(article.getCode() != null && article.isActive()){
                if(article.getCode().equals("PROT01")){
                    binding.explode.setImageDrawable(resolver.getDrawable(R.drawable.ic_red_tab));
                    return;
                }

                if(article.getCode().equals("MSAN01")){
                    binding.explode.setImageDrawable(resolver.getDrawable(R.drawable.ic_blue_tab));
                    return;
                }

                binding.explode.setImageDrawable(resolver.getDrawable(R.drawable.ic_grey_tab));

                return;
            }

            if(article.isFlagged()){
                binding.explode.setImageDrawable(resolver.getDrawable(R.drawable.ic_checkbox_checked));
            }else{
                binding.explode.setImageDrawable(resolver.getDrawable(R.drawable.ic_check_circle));
            }
        }

        public void bindRemark(Article article) {
            // An inactive article is read as one without an image, so the remark is hidden.
            Image2 image = article.isActive() ? article.getImage() : null;

            // The image URL is shown as the remark text; a missing image or URL hides the pair.
            String remark = image != null && image.getUrl() != null ? image.getUrl() : "";

            setTextOrHide(binding.unitText, binding.zoom, remark);
        }
    }
}
