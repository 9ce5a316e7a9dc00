package app.ui.uploads;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls {@link #onLoadMore} when the list is scrolled close to its last item.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.LayoutManager layoutManager;
    private final int startingPage = 0;
    // load more once the last visible position is this close to the item count
    private int visibleThreshold = 5;
    // number of pages requested so far
    private int currentPage = startingPage;
    // # of items previously in list
    private int previousTotalItemCount = 0;
    // true while waiting for more data
    private boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    // largest of the given positions
    private int findMax(int[] positions) {
        int max = 0;
        for (int i = 0; i < positions.length; i++) {
            if (i == 0) {
                max = positions[i];
            } else if (positions[i] > max) {
                max = positions[i];
            }
        }
        return max;
    }

    public abstract void onLoadMore(int page, int totalItemCount, RecyclerView recyclerView);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = this.layoutManager.getItemCount();
        int lastVisibleItemPosition = 0;
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] vlm = ((StaggeredGridLayoutManager) this.layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = findMax(vlm);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) this.layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) this.layoutManager).findLastVisibleItemPosition();
        }

        // the list shrank (e.g. it was cleared): start over
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            // An emptied list counts as loading, so nothing is requested until items arrive again.
            if (totalItemCount == 0) {
                loading = true;
            }
        }
        // once the item count grew, the pending load has finished
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we increment the current page
        // and execute the abstract onLoadMore method.
        if (!loading && ((lastVisibleItemPosition + visibleThreshold) > totalItemCount)) {
            // Example: with 40 items and last visible position 36, 36 + 5 = 41 > 40, so the next
            // page is requested. At position 35, 40 is not greater than 40, and nothing happens.
            currentPage++;
            onLoadMore(currentPage, totalItemCount, recyclerView);
            loading = true;
        }
    }
}
