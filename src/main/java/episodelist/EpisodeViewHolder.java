package episodelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import app.model3.Encounter;
import itemlist.ItemViewBinder;

/**
 * Row of the episode list; ItemViewBinder fills it from one Encounter.
 */
public class EpisodeViewHolder extends RecyclerView.ViewHolder implements ItemViewBinder.ItemViewBinderTarget {

    private final TextView header;
    private final TextView subtitle;
    private final TextView description;
    private final TextView date;
    private final TextView amount;
    private final ImageView favorite;
    private final ItemViewBinder binder = new ItemViewBinder(this);

    public EpisodeViewHolder(View view) {
        super(view);
        header = view.findViewById(R.id.row_header);
        subtitle = view.findViewById(R.id.row_subtitle);
        description = view.findViewById(R.id.row_description);
        date = view.findViewById(R.id.row_date);
        amount = view.findViewById(R.id.row_amount);
        favorite = view.findViewById(R.id.row_favorite);
    }

    public static View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.episode_list_row, parent, false);
    }

    public void bind(Encounter item, boolean last) {
        binder.bind(item, last);
    }

    @Override
    public void setHeader(String title, int color) {
        header.setText(title);
        header.setTextColor(color);
    }

    @Override
    public void setSubtitle(String name) {
        subtitle.setText(name);
    }

    @Override
    public void setDescription(String text) {
        description.setText(text);
    }

    @Override
    public void setDate(String text) {
        date.setText(text);
    }

    @Override
    public void setAmount(String text, int unit) {
        amount.setText(text);
    }

    @Override
    public void showFavorite() {
        favorite.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFavorite() {
        favorite.setVisibility(View.GONE);
    }
}
