package app.articles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Article;

import java.util.List;

/**
 * Lists articles by name and code; a tap hands the article to the listener.
 */
public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {

    public interface OnArticleClickListener {
        void onArticleClick(Article article);
    }

    private List items;
    private final OnArticleClickListener listener;

    public ArticleAdapter(List items, OnArticleClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void updateItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        Article article = (Article) items.get(position);
        holder.name.setText(article.getName());
        holder.code.setText(article.getCode());
        holder.itemView.setOnClickListener(v -> listener.onArticleClick(article));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView code;

        ArticleViewHolder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            code = view.findViewById(android.R.id.text2);
        }
    }
}
