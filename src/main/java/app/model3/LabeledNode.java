/*
 * Keyed, describable item that can also produce text localized through a ResourceProvider.
 */
package app.model3;

import app.events.ResourceProvider;

public interface LabeledNode extends Keyed, Describable {

    String getLocalizedText(ResourceProvider resourceProvider);
}
