/*
 * Mutable box for one string; the field has package visibility, so same-package code can read or
 * write it without the accessors.
 */
package app.model3;

public class ValueHolder {

    String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
