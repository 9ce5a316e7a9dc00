// Stand-in for a sticky-headers layout manager library that is not served: a vertical
// LinearLayoutManager that tells its listener which header row the first visible row belongs to.
// Header rows are the provider's items that implement StickyHeader.
package com.yuyang.stickyheaders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.ItemProvider;

import java.util.List;

public class StickyLinearLayoutManager extends LinearLayoutManager {

    /** Header attached (a) and detached (b), with the header's adapter position. */
    public interface a_2 {
        void a(View headerView, int adapterPosition);

        void b(View headerView, int adapterPosition);
    }

    private final ItemProvider provider;
    private a_2 listener;
    private int header = -1;

    public StickyLinearLayoutManager(Context context, ItemProvider provider) {
        super(context);
        this.provider = provider;
    }

    /** Sets the header listener. */
    public void U2(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateHeader();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateHeader();
        return scrolled;
    }

    private void updateHeader() {
        List items = provider.getItems();
        int position = Math.min(findFirstVisibleItemPosition(), items.size() - 1);
        while (position >= 0 && !(items.get(position) instanceof StickyHeader)) {
            position--;
        }
        if (position == header || listener == null) {
            return;
        }
        if (header != -1) {
            listener.b(findViewByPosition(header), header);
        }
        header = position;
        if (header != -1) {
            listener.a(findViewByPosition(header), header);
        }
    }
}
