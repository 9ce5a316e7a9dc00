/*
 * Callback interface receiving three separate strings, named primary, secondary and tertiary.
 */
package app.ui3;

public interface TextListener {
    void onPrimaryText(String str);

    void onSecondaryText(String str);

    void onTertiaryText(String str);
}
