/*
 * Draws the parts of a swiped list row onto a canvas: a background strip, an icon and a text
 * label. The edge argument picks the side, with 0 meaning the left edge and any other value the
 * right edge at that x position. Sizes are converted from dp once, at construction.
 */
package app.ui2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.android.AndroidEnvironment;

public class SwipeCanvasRenderer {

    private final int horizontalPadding;
    private final int textWidth;
    private final int textSize;
    private final int textTopOffset;

    public SwipeCanvasRenderer(AndroidEnvironment env) {
        this.horizontalPadding = env.dpToPx(20f);
        this.textSize = env.dpToPx(14f);
        this.textWidth = env.dpToPx(90f);
        this.textTopOffset = env.dpToPx(25f);
    }

    /**
     * A new white paint at the configured size is built on every drawText call.
     */
    private TextPaint createTextPaint() {
        var paint = new TextPaint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        return paint;
    }

    public void drawHorizontalIcon(
            Canvas c, int edge, float dX, int top, int bottom, Drawable background) {

        // An edge of 0 is treated as the left side of the row, any other as the right side
        int left = edge == 0 ? edge : edge + (int) dX;
        int right = edge == 0 ? edge + (int) dX : edge;

        background.setBounds(left, top, right, bottom);
        background.draw(c);
    }

    public void drawCenteredIcon(
            Canvas c, int bottom, int top, int edge, Drawable icon) {

        int itemHeight = bottom - top;
        int iconWidth = icon.getIntrinsicWidth();
        int iconHeight = icon.getIntrinsicHeight();

        // The icon sits horizontalPadding in from the chosen edge, on the side facing the row.
        int left = edge == 0 ? edge + horizontalPadding : edge - horizontalPadding - iconWidth;
        int right = edge == 0 ? edge + horizontalPadding + iconWidth : edge - horizontalPadding;
        // Centres the icon vertically: a row from 100 to 220 with a 48-pixel icon gives iconTop =
        // 100 + (120 − 48) / 2 = 136.
        int iconTop = top + (itemHeight - iconHeight) / 2;
        int iconBottom = iconTop + iconHeight;

        icon.setBounds(left, iconTop, right, iconBottom);
        icon.draw(c);
    }

    public void drawText(
            Canvas c, String text, int edge, int top) {

        TextPaint textPaint = createTextPaint();
        // The text box is textWidth wide. On the left side it uses ALIGN_OPPOSITE and starts at 0;
        // on the right side it uses ALIGN_NORMAL and starts textWidth before the edge.
        StaticLayout textLayout = new StaticLayout(text, textPaint, textWidth,
                edge == 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL, 1f, 0f,
                false);

        // Saving and restoring the canvas keeps the translation from affecting later drawing on
        // the same canvas.
        c.save();
        c.translate(edge == 0 ? edge : edge - textWidth, top + textTopOffset);
        textLayout.draw(c);
        c.restore();
    }

}
