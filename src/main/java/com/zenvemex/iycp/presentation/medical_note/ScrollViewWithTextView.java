/*
 * A ScrollView whose single TextView child can be resized with a two-finger pinch. Touch events
 * with exactly two pointers go only to a ScaleGestureDetector and are consumed, so they never
 * scroll. All other events scroll normally. The detector's listener multiplies the text size by
 * the scale factor and clamps it between 16dp and 40dp, converted to pixels.
 */
package com.zenvemex.iycp.presentation.medical_note;

import app.android.AndroidEnvironment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ScrollView;
import android.widget.TextView;

public class ScrollViewWithTextView extends ScrollView
{
    /**
     * Looked up lazily on the first touch, when the child has been added; child 0 is assumed to be
     * a TextView.
     */
    private TextView textView;
    private AndroidEnvironment dp;
    private ScaleGestureDetector scaleDetector;
    
    public ScrollViewWithTextView(final Context context, final AttributeSet set) {
        super(context, set);
    }
    
    private void initIfNeeded() {
        if (this.textView == null) {
            this.textView = (TextView)this.getChildAt(0);
            this.dp = new AndroidEnvironment(this.getContext());
            this.scaleDetector = new ScaleGestureDetector(this.getContext(), new ScaleListener());
        }
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        this.initIfNeeded();
        // Only exactly two pointers are taken; three or more fall through to normal scrolling.
        if (motionEvent.getPointerCount() == 2) {
            this.scaleDetector.onTouchEvent(motionEvent);
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }
    
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
        // Pinch zoom keeps the text size between 16dp and 40dp.
        @Override
        public boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
            final float scaleFactor = scaleGestureDetector.getScaleFactor();
            // Example: if dpToPx gives 80 and 32, a 60px text with factor 1.5 becomes min(90, 80)
            // = 80px.
            final int dpToPx = ScrollViewWithTextView.this.dp.dpToPx(40.0f);
            final int dpToPx2 = ScrollViewWithTextView.this.dp.dpToPx(16.0f);
            // Resizing happens only while the current size lies within the bounds; text that
            // starts outside them is never changed by pinching.
            if (ScrollViewWithTextView.this.textView != null && ScrollViewWithTextView.this.textView.getTextSize() <= dpToPx && ScrollViewWithTextView.this.textView.getTextSize() >= dpToPx2) {
                final float min = Math.min(ScrollViewWithTextView.this.textView.getTextSize() * scaleFactor, dpToPx);
                final float max = Math.max(min, (float)dpToPx2);
                // Skips setTextSize when clamping leaves the size unchanged, as when the text is
                // already at a bound.
                if (ScrollViewWithTextView.this.textView.getTextSize() != max) {
                    // COMPLEX_UNIT_PX is the unit getTextSize returns.
                    ScrollViewWithTextView.this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, max);
                }
            }
            return true;
        }
        
        @Override
        public boolean onScaleBegin(final ScaleGestureDetector scaleGestureDetector) {
            // Returning true lets the detector go on to deliver onScale events for this gesture.
            return true;
        }
        
        @Override
        public void onScaleEnd(final ScaleGestureDetector scaleGestureDetector) {
        }
    }
}
