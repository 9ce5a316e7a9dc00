/*
 * Duration units, each carrying the display label that toString returns and fromText parses back.
 */
package app.model3;

public enum DurationUnit
{
	MINUTE("Minutos"),
	HOUR("Horas"),
	DAY("Días"),
	TIMES_PER_DAY("Veces al día"),
	UNDEFINED("Indefinida");

	private final String label;

	private DurationUnit(String label)
	{
		this.label = label;
	}

	public String toString()
	{
		return label;
	}

	/**
	 * Case-insensitive label match, so "horas" gives HOUR; unknown text or null falls back to DAY.
	 */
	public static DurationUnit fromText(String text)
	{
		DurationUnit[] values = values();
		for (int i = 0; i < values.length; i++)
		{
			if (values[i].toString().equalsIgnoreCase(text))
			{
				return values[i];
			}

		}
		return DAY;
	}
}
