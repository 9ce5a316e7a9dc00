/*
 * Draws a temporary focus ring on a transparent overlay. Callers set focusX and focusY, and on the
 * next onDraw the view clears itself and strokes a white circle of radius 50 dp and width 2 dp at
 * that point. Each draw with a point set posts a reset 1200 ms later, which clears the point and
 * redraws the view blank.
 */
package com.zenvemex.iycp.presentation.create_image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import app.android.AndroidEnvironment;
import app.events.ResourceProvider;

public class FocusLocationView
extends View
{

    private Paint paint;
    private Float focusX;
    private Float focusY;
    private ResourceProvider densityHelper;

    public FocusLocationView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    private void clearCanvas( Canvas canvas )
    {
        // Clearing with PorterDuff.Mode.CLEAR leaves the view transparent, so anything drawn
        // earlier disappears.
        canvas.drawColor( 0, PorterDuff.Mode.CLEAR );
    }

    private void initPaint()
    {
        paint = new Paint();
        paint.setColor( Color.WHITE );
        paint.setStrokeWidth( densityHelper.dpToPx( 2.0f ) );
        paint.setStyle( Paint.Style.STROKE );
    }

    private void initDensityHelper()
    {
        // The environment is created on the first draw that has a point, not in the constructor.
        if ( densityHelper == null )
        {
            densityHelper = new AndroidEnvironment( getContext() );
        }

    }

    private void resetFocus()
    {
        focusX = null;
        focusY = null;
        // invalidate triggers another onDraw. With the point now null, that draw only clears the
        // view.
        invalidate();
    }

    private void scheduleReset()
    {
        // Each draw with a point posts its own reset, and the first one to run clears the ring.
        postDelayed( this::resetFocus, 1200 );
    }

    protected void onDraw( Canvas canvas )
    {
        super.onDraw( canvas );
        clearCanvas( canvas );
        if ( focusX == null || focusY == null )
        {
            return;
        }

        initDensityHelper();
        initPaint();
        canvas.drawCircle( focusX, focusY, densityHelper.dpToPx( 50.0f ), paint );
        scheduleReset();
    }

    public void setFocusX( Float focusX )
    {
        // The setters do not invalidate. The ring appears only on the next draw, and only once
        // both coordinates are non-null.
        this.focusX = focusX;
    }

    public void setFocusY( Float focusY )
    {
        this.focusY = focusY;
    }

}
