/*
 * Pairs a display label with a name: describe returns the label and ignores the provider, while
 * getName and getValue both return the name.
 */
package app.label;

import app.events.ResourceProvider;

import app.model3.Describable;

public class TitledItem implements Describable {
    public final String label;
    public final String name;

    public TitledItem(String label, String name) {
        this.name  = name;
        this.label = label;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String describe(ResourceProvider r) {
        return this.label;
    }


    public String getValue() {
        return name;
    }
}
