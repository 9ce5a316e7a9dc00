/*
 * Abstract RecyclerView adapter that must also provide a Filter; it adds no members of its own.
 */
package app.ui2;

import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterableEpisodeAdapter extends RecyclerView.Adapter implements Filterable {
}
