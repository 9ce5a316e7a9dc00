package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for android-observablescrollview's ObservableRecyclerView: the served 1.6.0 extends the
 * old support-library RecyclerView, while the code uses it as an androidx RecyclerView.
 */
public class ObservableRecyclerView extends RecyclerView {
    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
