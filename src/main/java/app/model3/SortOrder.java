/*
 * Sort options for episode lists, each tied to a string resource that label resolves; optionsFor
 * lists the choices for a status and fromIndex maps a stored index back to one of them.
 */
package app.model3;

import app.events.ResourceProvider;
import java.util.ArrayList;
import java.util.List;

public enum SortOrder
{

	NONE(R.string.OrderNone),

	DISCHARGE_TIME_ASCENDING(R.string.DischargeTimeAscending),

	HOSPITALIZATION_TIME_DESCENDING(R.string.HospitalizationTimeDescending),

	HOSPITALIZATION_TIME_ASCENDING(R.string.HospitalizationTimeAscending);

	private final int resourceId;

	private SortOrder(int resourceId)
	{
		this.resourceId = resourceId;
	}

	public static SortOrder fromIndex(String status, int index)
	{
		List values = optionsFor(status);
		for (int i = 0; i < values.size(); i++)
		{
			SortOrder option = (SortOrder) values.get(i);
			// Compares the declared ordinal, not the position in the list: for an emergency
			// status, index 2 gives HOSPITALIZATION_TIME_DESCENDING, while index 1 gives NONE
			// because DISCHARGE_TIME_ASCENDING is not offered there.
			if (option.ordinal() == index)
			{
				return option;
			}
		}

		return NONE;
	}

	public static List optionsFor(String status)
	{
		List opts = new ArrayList();
		// Emergency statuses get every order except DISCHARGE_TIME_ASCENDING; a new list is built
		// on each call.
		if (Department.isEmergencyRoom(status))
		{
			opts.add(NONE);
			opts.add(HOSPITALIZATION_TIME_DESCENDING);
			opts.add(HOSPITALIZATION_TIME_ASCENDING);
		}
		else
		{
			opts.add(NONE);
			opts.add(DISCHARGE_TIME_ASCENDING);
			opts.add(HOSPITALIZATION_TIME_DESCENDING);
			opts.add(HOSPITALIZATION_TIME_ASCENDING);
		}
		return opts;
	}

	public String label(ResourceProvider provider)
	{
		return provider.getString(resourceId);
	}
}
