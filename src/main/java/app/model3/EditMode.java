/*
 * Names the three edit modes CREATE, EDIT and SECOND_EDIT with no extra data.
 */
package app.model3;

public enum EditMode
{
	CREATE, EDIT, SECOND_EDIT;
}
