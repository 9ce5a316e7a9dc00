/*
 * Implements RowView over a CardDetailBinding, so RowPresenter decides what to show and this
 * holder only touches widgets. The highlighted flag changes two paths. highlightItems pads the
 * counter views by 5 dp, and setSubtitle appends a smaller subtitle onto the status text instead
 * of filling its own line. The host supplies strings and dp conversion.
 */
package app.discharge;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.android.AndroidEnvironment;
import app.binding.CardDetailBinding;
import app.model3.Visit;
import app.ui.widgets.ViewHelper;
import app.util3.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class RowViewHolder extends RecyclerView.ViewHolder implements RowPresenter.RowView {

    private final RowPresenter presenter;
    private final CardDetailBinding binding;
    private final AndroidEnvironment host;
    private final boolean highlighted;

    /**
     * highlighted must be non-null, because it is unboxed into the primitive field here.
     */
    public RowViewHolder(CardDetailBinding binding, Boolean highlighted, AndroidEnvironment host) {
        super(binding.getRoot());
        this.binding = binding;
        this.presenter = new RowPresenter(this);
        this.highlighted = highlighted;
        this.host = host;
    }

    public static CardDetailBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return CardDetailBinding.inflate(inflater, parent, false);
    }

    @Override
    public void setPosition(int position) {
        ColorUtils.setImageViewTint(binding.counter.imageView, position);
    }

    @Override
    public void setNote(String label) {
        // The divider shows only when subtitleText has text. RowPresenter calls setSubtitle just
        // before setNote, so this reads the current row's subtitle.
        boolean hasTextBottom = !binding.subtitleText.getText().toString().isEmpty();
        int visibility = hasTextBottom ? View.VISIBLE : View.GONE;
        binding.divider.setVisibility(visibility);
        binding.priceText.setText(label);
        binding.priceText.setVisibility(label == null ? View.GONE : View.VISIBLE);
    }

    public void bindItem(@NonNull Visit detail, boolean isLast, int mode) {
        presenter.bind(detail, isLast, mode);
    }

    @Override
    public void showContent() {
        binding.cardFooter.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        // INVISIBLE rather than GONE keeps the footer's space in the layout, so the last row keeps
        // its height.
        binding.cardFooter.getRoot().setVisibility(View.INVISIBLE);
    }

    @Override
    public void setLabel(String label) {
        binding.counter.titleText.setText(label);
    }

    @Override
    public void highlightItems() {
        // Applies the same 5 dp padding, converted to pixels by the host, to both counter views;
        // nothing is done when the flag is off.
        if (highlighted) {
            ViewHelper helper = new ViewHelper(host);
            List<View> views = new ArrayList<>();
            views.add(binding.counter.imageView);
            views.add(binding.counter.subtitleText);
            helper.setPaddingAll(views, host.dpToPx(5.0f));
        }
    }

    @Override
    public void setTitle(String label) {
        binding.statusText.setText(label);
    }

    @Override
    public void setSubtitle(String subtitle) {
        if (subtitle == null) {
            binding.subtitleText.setText("");
            binding.subtitleText.setVisibility(View.GONE);
        } else if (highlighted) {
            // The leading space separates the appended text from the title, and the span shrinks
            // the whole appended piece to 90% size. Because it appends, the status text must be
            // reset first on every bind, which bindHeader does.
            SpannableString spannableString = new SpannableString(String.format(" " + host.getString(R.string.display_string), subtitle));
            spannableString.setSpan(new RelativeSizeSpan(0.90f), 0, spannableString.length(), 0);
            binding.statusText.append(spannableString);
        } else {
            // display_string serves as a format pattern, with the subtitle as its single argument.
            binding.subtitleText.setText(String.format(host.getString(R.string.display_string), subtitle));
            binding.subtitleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDate(String date) {
        if (date == null) {
            // A null date only hides the view; its earlier text stays but is not shown.
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(date);
        }
    }
}
