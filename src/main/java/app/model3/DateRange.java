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
	private String priority;
	private Calendar petitionDate;
	private Calendar solicitateDate;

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


	public void setPriority(String priority) {
		this.priority = priority;
	}

	public void setPetitionDate(Calendar petitionDate) {
		this.petitionDate = petitionDate;
	}

	public void setSolicitateDate(Calendar solicitateDate) {
		this.solicitateDate = solicitateDate;
	}
}
