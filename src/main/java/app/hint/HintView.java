package app.hint;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-screen tutorial overlay over an activity, with a cut-out around its target and a custom
 * layout on top. Dismissing it hands on to its HintSequence.
 */
public class HintView extends FrameLayout {

    public interface OnLayoutListener {
        void onLayout(View view);
    }

    private final Activity activity;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int overlayColor = Color.argb(200, 0, 0, 0);
    private boolean cancelable = true;
    private RectF rect;
    private float circleX, circleY, circleRadius;
    private View target;
    HintSequence sequence;

    private HintView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            if (sequence != null) {
                sequence.onDismissed(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cancelable && event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(overlayColor);
        if (target != null) {
            int[] location = new int[2];
            int[] own = new int[2];
            target.getLocationInWindow(location);
            getLocationInWindow(own);
            canvas.drawRect(location[0] - own[0], location[1] - own[1], location[0] - own[0] + target.getWidth(),
                    location[1] - own[1] + target.getHeight(), clearPaint);
        }
        if (rect != null) {
            canvas.drawRect(rect, clearPaint);
        }
        if (circleRadius > 0) {
            canvas.drawCircle(circleX, circleY, circleRadius, clearPaint);
        }
        super.onDraw(canvas);
    }

    public static class Builder {
        private final HintView view;
        private int layoutId;
        private OnLayoutListener layoutListener;

        public Builder(Activity activity) {
            view = new HintView(activity);
        }

        public Builder setOverlayColor(int color) {
            view.overlayColor = color;
            return this;
        }

        public Builder setColor(int color) {
            return setOverlayColor(color);
        }

        public Builder setCancelable(boolean cancelable) {
            view.cancelable = cancelable;
            return this;
        }

        public Builder setBounds(int x, int y, int width, int height) {
            view.rect = new RectF(x, y, x + width, y + height);
            return this;
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setCircle(int x, int y, int radius) {
            view.circleX = x;
            view.circleY = y;
            view.circleRadius = radius;
            return this;
        }

        public Builder setLayout(int layoutId, OnLayoutListener listener) {
            this.layoutId = layoutId;
            this.layoutListener = listener;
            return this;
        }

        public HintView build() {
            if (layoutId != 0) {
                Context context = view.getContext();
                View box = LayoutInflater.from(context).inflate(layoutId, view, false);
                view.addView(box);
                if (layoutListener != null) {
                    layoutListener.onLayout(box);
                }
            }
            return view;
        }
    }
}
