/*
 * A ScrollView whose height is capped at the screen height minus a fixed 200 dp. The height spec
 * from the parent is ignored.
 */
package com.zenvemex.iycp.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.android.AndroidEnvironment;

public class ScrollViewWithMaxHeight extends ScrollView {
    private final AndroidEnvironment screenHelper;

    public ScrollViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenHelper = new AndroidEnvironment(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With AT_MOST, short content stays short and longer content scrolls inside the cap.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(screenHelper.getScreenSize().y - screenHelper.dpToPx(200.0F), MeasureSpec.AT_MOST));
    }
}
