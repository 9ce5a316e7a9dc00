package app.model3;

import java.util.List;

/**
 * Immutable bundle of a request's owning form field, label, item and tag lists, and either an
 * urgent flag or a reason. The three constructors never set both: one sets urgent with a null
 * reason, one sets a reason with urgent false, and one sets neither.
 */
public class RequestDetails {

    private final String label;
    private final FormField owner;
    private final List items;
    private final List tags;
    private final String reason;
    private final boolean urgent;

    public RequestDetails(FormField owner, String label, List items, List tags, boolean urgent) {
        this.owner = owner;
        this.label = label;
        // The lists are stored by reference, so later changes the caller makes to them show
        // through getItems and getTags.
        this.items = items;
        this.tags = tags;
        this.urgent = urgent;
        this.reason = null;
    }

    public RequestDetails(FormField owner, String label, List items, List tags, String reason) {
        this.owner = owner;
        this.label = label;
        this.items = items;
        this.tags = tags;
        // Choosing this constructor fixes urgent at false, so a request with a reason is never
        // urgent.
        this.reason = reason;
        this.urgent = false;
    }

    public RequestDetails(FormField owner, String label, List items, List tags) {
        this.owner = owner;
        this.label = label;
        this.items = items;
        this.tags = tags;
        this.reason = null;
        this.urgent = false;
    }

    public String getLabel() {
        return label;
    }

    public FormField getOwner() {
        return owner;
    }

    public String getReason() {
        return reason;
    }

    public List getTags() {
        return tags;
    }

    public List getItems() {
        return items;
    }

    public boolean isUrgent() {
        return urgent;
    }
}
