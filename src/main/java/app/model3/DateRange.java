package app.model3;

import java.util.Calendar;
import java.util.List;

/**
 * Plain holder. Nothing checks that fromDate precedes toDate, and the Calendars and the list are
 * kept by reference.
 */
public class DateRange
{
	private String label;

	private Calendar fromDate;

	private Calendar toDate;

	private List items;

	public List getItems()
	{
		return items;
	}

	public Calendar getToDate()
	{
		return toDate;
	}

	public String getLabel()
	{
		return label;
	}

	public Calendar getFromDate()
	{
		return fromDate;
	}

	public void setItems(List list)
	{
		this.items = list;
	}

	public void setToDate(Calendar calendar)
	{
		this.toDate = calendar;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public void setFromDate(Calendar calendar)
	{
		this.fromDate = calendar;
	}


	/**
	 * The report's parser writes the priority, petition and requested dates under these names; the
	 * screen reads them as the label, the start and the end.
	 */
	public void setPriority(String priority) {
		this.label = priority;
	}

	public void setPetitionDate(Calendar petitionDate) {
		this.fromDate = petitionDate;
	}

	public void setSolicitateDate(Calendar solicitateDate) {
		this.toDate = solicitateDate;
	}
}
