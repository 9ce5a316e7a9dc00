package app.model3;

import app.events.ResourceProvider;

/**
 * getIndex needs a ResourceProvider, while getDefaultIndex answers from the enabled flag alone.
 */
public interface Choice2 {
	int getIndex(boolean enabled, ResourceProvider rp);
	int getDefaultIndex(boolean enabled);
	String getPrefix();
	String getValue();
}
