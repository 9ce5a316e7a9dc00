/*
 * Holds styling values for a signature view as plain fields, filled with defaults by the
 * constructor and exposed through getters and setters. Most colors are resolved ARGB ints. Only
 * the button background depends on a company color string, and the ink color is stored as a
 * resource id or the -1 marker.
 */
package com.mobile.signengine.ui.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.mobile.signengine.R;
import com.mobile.signengine.model.outsiders.OutsidersDataHolder;
import com.mobile.signengine.utilities.SignEnginePreferences;

import androidx.core.content.ContextCompat;

public class SignatureViewAppearance {

    /**
     * The two ink constants are color resource ids, not ARGB values. SIGNATURE_CHOOSE_COLOR is -1
     * and is the constructor's default for signatureColor.
     */
    public static final int SIGNATURE_BLACK_COLOR = android.R.color.black;
    public static final int SIGNATURE_BLUE_COLOR = R.color.blue_ink;
    public static final int SIGNATURE_CHOOSE_COLOR = -1;
    private final Context context;
    private int backgroundColor;
    private Typeface signatureLiteralFont;
    private int signatureLiteralSize;
    private int signatureLiteralColor;
    private int buttonsBackgroundColor;
    private Typeface buttonsTextFont;
    private int buttonsTextSize;
    private int buttonsTextColor;
    private int signatureColor;

    public SignatureViewAppearance(Context context) {
        this(context, false);
    }

    /**
     * The sizes 20 and 14 are plain ints with no unit applied here. The button background comes
     * from OutsidersDataHolder.companyColor when useOutsiderColor is set, else from the stored
     * corporate color. Color.parseColor throws IllegalArgumentException for a string it cannot
     * parse, and nothing here catches it, unlike Dialogger.getCompanyColor, which falls back to a
     * resource.
     */
    public SignatureViewAppearance(Context context, boolean useOutsiderColor) {
        this.context = context;

        setBackgroundColor(ContextCompat.getColor(context, R.color.gris_panel));

        setSignatureLiteralFont(Typeface.DEFAULT);
        setSignatureLiteralSize(20);
        setSignatureLiteralColor(ContextCompat.getColor(context, R.color.negro_panel));

        if (useOutsiderColor) {
            setButtonsBackgroundColor(Color.parseColor(OutsidersDataHolder.companyColor));
        } else {
            setButtonsBackgroundColor(Color.parseColor(SignEnginePreferences.getGeneralData().getColorCorporativo()));
        }

        setButtonsTextFont(Typeface.DEFAULT);
        setButtonsTextSize(14);
        setButtonsTextColor(ContextCompat.getColor(context, R.color.white));

        setSignatureColor(SIGNATURE_CHOOSE_COLOR);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getButtonsBackgroundColor() {
        return buttonsBackgroundColor;
    }

    public int getButtonsTextColor() {
        return buttonsTextColor;
    }

    public Typeface getButtonsTextFont() {
        return buttonsTextFont;
    }

    public int getButtonsTextSize() {
        return buttonsTextSize;
    }

    public int getSignatureColor() {
        return signatureColor;
    }

    public int getSignatureLiteralColor() {
        return signatureLiteralColor;
    }

    public Typeface getSignatureLiteralFont() {
        return signatureLiteralFont;
    }

    public int getSignatureLiteralSize() {
        return signatureLiteralSize;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setButtonsBackgroundColor(int buttonsBackgroundColor) {
        this.buttonsBackgroundColor = buttonsBackgroundColor;
    }

    public void setButtonsTextColor(int buttonsTextColor) {
        this.buttonsTextColor = buttonsTextColor;
    }

    public void setButtonsTextFont(Typeface buttonsTextFont) {
        this.buttonsTextFont = buttonsTextFont;
    }

    public void setButtonsTextSize(int buttonsTextSize) {
        this.buttonsTextSize = buttonsTextSize;
    }

    /**
     * Stores the value unchanged, whether it is a resource id or the -1 marker.
     */
    public void setSignatureColor(int signatureColor) {
        this.signatureColor = signatureColor;
    }

    public void setSignatureLiteralColor(int signatureLiteralColor) {
        this.signatureLiteralColor = signatureLiteralColor;
    }

    public void setSignatureLiteralFont(Typeface signatureLiteralFont) {
        this.signatureLiteralFont = signatureLiteralFont;
    }

    public void setSignatureLiteralSize(int signatureLiteralSize) {
        this.signatureLiteralSize = signatureLiteralSize;
    }
}
