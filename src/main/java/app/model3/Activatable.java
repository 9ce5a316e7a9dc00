/*
 * Extends LabeledNode with a single query reporting whether the node is currently enabled.
 */
package app.model3;

public interface Activatable extends LabeledNode
{
	boolean isEnabled();
}
