package com.radaee.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Plain stand-in for the Radaee PDF engine's page view (engine not rebuilt): an empty layout. */
public class PDFLayoutView extends FrameLayout {
    public PDFLayoutView(Context context) {
        super(context);
    }

    public PDFLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
