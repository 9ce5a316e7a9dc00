package com.bobekos.bobek.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import scanner.ScanEvent;

/**
 * Plain stand-in for the bobekos camera barcode scanner view (not served; the camera and decoder
 * are not rebuilt): emits no scans.
 */
public class BarcodeView extends FrameLayout {
    private final PublishSubject<ScanEvent> scans = PublishSubject.create();

    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Barcode formats, auto focus, flash and scan delay: settings of the camera, which is not rebuilt. */
    public BarcodeView n(int... formats) {
        return this;
    }

    public BarcodeView o(boolean autoFocus) {
        return this;
    }

    public BarcodeView q(boolean flash) {
        return this;
    }

    public BarcodeView s(long delay) {
        return this;
    }

    public Observable<ScanEvent> getObservable() {
        return scans;
    }
}
