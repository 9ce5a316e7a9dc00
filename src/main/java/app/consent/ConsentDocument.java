/*
 * Models a consent document as a LabeledNode keyed by its id and labelled by its name. It also
 * carries a description, a required flag, an item list and a signed flag. The nested ConsentOption
 * is a LabeledNode keyed and labelled by its own id, with a required flag and a mutable string
 * value. None of the label methods here uses the ResourceProvider passed in.
 */
package app.consent;

import app.events.ResourceProvider;

import java.util.List;

import app.model3.LabeledNode;

public class ConsentDocument implements LabeledNode {
    private final String description;
    private final String id;
    private final List items;
    private final String name;
    private final boolean required;
    /**
     * The only mutable state of a document; it starts false and changes only through setSigned.
     */
    private boolean signed;

    public static class ConsentOption implements LabeledNode {
        public final String id;
        public final boolean required;
        /**
         * Null until setValue is called; id and required are fixed at construction.
         */
        private String value;

        @Override
        public String describe(ResourceProvider resourceProvider) {
            // Returns the raw id, so an option's label is its key, not a localized text.
            return this.id;
        }

        @Override
        public String getLocalizedText(ResourceProvider resourceProvider) {
            // Delegates to describe, so both label methods give the same id.
            return describe(resourceProvider);
        }

        @Override
        public String getKey() {
            return this.id;
        }

        public String getId() {
            return this.id;
        }

        public String getValue() {
            return this.value;
        }

        public boolean isRequired() {
            return this.required;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public ConsentOption(String id, boolean required) {
            this.id = id;
            this.required = required;
        }
    }

    public ConsentDocument(String id, String name, String description, boolean required, List items) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.required = required;
        // The list reference is kept as given, and getItems returns that same list, so later
        // changes by the caller show through.
        this.items = items;
    }

    public String getDescription() {
        return this.description;
    }

    public String getId() {
        return this.id;
    }

    public List getItems() {
        return this.items;
    }

    public boolean isRequired() {
        return this.required;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public boolean isSigned() {
        return this.signed;
    }

    @Override
    public String getKey() {
        return this.id;
    }

    @Override
    public String describe(ResourceProvider resourceProvider) {
        return this.name;
    }

    @Override
    public String getLocalizedText(ResourceProvider resourceProvider) {
        // Same result as describe: the stored name, without any lookup through the provider.
        return this.name;
    }
}
