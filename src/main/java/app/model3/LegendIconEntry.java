package app.model3;

import app.events.ResourceProvider;

/**
 * Legend row: icon drawable id (kept as the weight, returned by getMinValue) and its label.
 */
public class LegendIconEntry implements Labeled {

    private int weight;
    private String label;

    @Override
    public String getLabel(ResourceProvider resolver) {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Always 0, whatever the weight or resolver.
     */
    @Override
    public int getTint(ResourceProvider resolver) {
        return 0;
    }

    /**
     * The minimum is the configured weight, so the range runs from weight to 30.
     */
    @Override
    public int getMinValue() {
        return weight;
    }

    @Override
    public int getMaxValue() {
        return 30;
    }
}
