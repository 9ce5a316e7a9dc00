/*
 * Contract for anything that supplies a primary and a secondary text.
 */
package app.model3;

public interface LabeledItem {

    String getPrimary();

    String getSecondary();
}
