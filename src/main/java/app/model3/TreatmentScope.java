/*
 * Three treatment scopes and their mapping from FilterType.
 */
package app.model3;

public enum TreatmentScope
{
	GLOBAL, PHARMACOLOGICAL, NOT_PHARMACOLOGICAL;

	public static TreatmentScope from(FilterType filter)
	{
		// Unmatched values give GLOBAL; a null filter throws NullPointerException in the switch.
		switch (filter)
		{
			case PHARMACOLOGICAL:
				return PHARMACOLOGICAL;
			case NON_PHARMACOLOGICAL:
				return NOT_PHARMACOLOGICAL;
			default:
				return GLOBAL;
		}
	}
}
