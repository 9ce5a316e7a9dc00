/*
 * Immutable id and label pair used as a LabeledNode, with static helpers that build option lists
 * led by a "-" placeholder. Every text accessor returns the label, while getKey and getValue
 * return the id; equality and hashing use both.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class SelectOption implements LabeledNode {

    private final String id;
    private final String label;

    public SelectOption(String id, String label) {
        this.id = id;
        this.label = label;
    }

    /**
     * Copies the input, so the caller's list is unchanged, and puts the dash option first: A and B
     * become -, A, B.
     */
    public static List<SelectOption> withDashOption(List<SelectOption> options) {
        List<SelectOption> modified = new ArrayList<>(options);
        modified.add(0, dashOption());
        return modified;
    }

    public static SelectOption dashOption() {
        return new SelectOption("-", "-");
    }

    @Override
    public String getKey() {
        return id;
    }

    /**
     * Returns the index of the first option whose id equals id, or -1; in yesNoOptions "NO" is at
     * index 2 because the dash option sits at 0. Option ids must be non-null.
     */
    public static int indexOfId(List<SelectOption> options, String id) {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getId().equals(id))
                return i;
        }
        return -1;
    }

    public static SelectOption allOption() {
        return new SelectOption("TODOS", "TODOS");
    }

    public static List<SelectOption> yesNoOptions() {
        List<SelectOption> options = new ArrayList<>();
        options.add(new SelectOption("SI", "SI"));
        options.add(new SelectOption("NO", "NO"));
        return withDashOption(options);
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a SelectOption with the
     * same id and label.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        final SelectOption that = (SelectOption) obj;
        return Objects.equals(this.id, that.id)
                && Objects.equals(this.label, that.label);
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, label);
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String describe(ResourceProvider resourceProvider) {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }

    @Override
    public String getLocalizedText(ResourceProvider resources) {
        return label;
    }

    public String getText() {
        return label;
    }

    public String getTitle() {
        return label;
    }

    public String getName() {
        return label;
    }

    public String getValue() {
        return id;
    }
}
