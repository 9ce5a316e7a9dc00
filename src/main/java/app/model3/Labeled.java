package app.model3;

import app.events.ResourceProvider;

/**
 * Something that supplies a localized label and a tint through a ResourceProvider, together with
 * an integer minimum and maximum.
 */
public interface Labeled {

    String getLabel(ResourceProvider resourceProvider);

    int getTint(ResourceProvider resourceProvider);

    int getMinValue();

    int getMaxValue();

}
