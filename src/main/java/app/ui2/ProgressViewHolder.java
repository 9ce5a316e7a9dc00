/*
 * Row holder that finds a ProgressBar by id once, at construction, and recolours it through
 * ColorUtils whenever setTint is called.
 */
package app.ui2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.util3.ColorUtils;

import com.zenvemex.iycp.R;

public class ProgressViewHolder extends RecyclerView.ViewHolder {

    private final ProgressBar progressBar;

    public ProgressViewHolder(View itemView) {
        super(itemView);
        this.progressBar = (ProgressBar) itemView.findViewById(R.id.pb_progress);
    }

    public void setTint(int color) {
        ColorUtils.setProgressBarTint(this.progressBar, color);
    }
}
