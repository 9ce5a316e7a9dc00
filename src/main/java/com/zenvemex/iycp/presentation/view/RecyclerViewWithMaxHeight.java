/*
 * A RecyclerView whose height is capped at the screen height minus a dp margin. The margin is 200
 * by default and can be changed with setExtractFromHeight.
 */
package com.zenvemex.iycp.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.android.AndroidEnvironment;

public class RecyclerViewWithMaxHeight extends RecyclerView {
    private final AndroidEnvironment screenHelper;
    private int extractFromHeight = 200;

    public RecyclerViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenHelper = new AndroidEnvironment(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced, not combined, by an AT_MOST cap. A screen y of
        // 2000 and a margin of 600 px give a cap of 1400. Shorter content keeps its own height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(screenHelper.getScreenSize().y - screenHelper.dpToPx(extractFromHeight), MeasureSpec.AT_MOST));
    }

    public void setExtractFromHeight(int extractFromHeight) {
        this.extractFromHeight = extractFromHeight;
    }
}
