/*
 * Accepts only non-null strings of at least four characters.
 */
package app.usecase;

public class TextLengthValidator {

    public boolean isLongEnough(String value) {
        return value != null && value.length() > 3;
    }
}
