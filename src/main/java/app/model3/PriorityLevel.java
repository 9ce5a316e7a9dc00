package app.model3;

import app.events.ResourceProvider;

/**
 * getIndex needs a ResourceProvider, while getDefaultIndex answers from the enabled flag alone.
 */
public interface PriorityLevel {
	int getTextColor(boolean enabled, ResourceProvider rp);
	int getBackgroundColor(boolean enabled);
	String getPrefix();
	String getValue();
}
