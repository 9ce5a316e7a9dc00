/*
 * Plain holder for an assignment's owner, active flag, code, label and form details, with no logic
 * beyond reading and writing its fields.
 */
package app.model3;

public class Assignment
{
	private CountedItem owner;

	private String name;

	/**
	 * Backs getCode and setCode, just as name backs getLabel and setLabel.
	 */
	private String id;

	private boolean active;
	private String formName;
	private String formCode;
	private String formTitle;
	private String description;

	public CountedItem getOwner()
	{
		return owner;
	}

	public boolean isActive()
	{
		return active;
	}

	public String getCode()
	{
		return id;
	}

	public String getLabel()
	{
		return name;
	}

	/**
	 * Stores the reference as given, so no link is made from the owner back to this assignment.
	 */
	public void setOwner(CountedItem owner)
	{
		this.owner = owner;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void setCode(String code)
	{
		this.id = code;
	}

	public void setLabel(String label)
	{
		this.name = label;
	}


	public String getFormName() {
		return formName;
	}

	public String getFormCode() {
		return formCode;
	}

	public String getFormTitle() {
		return formTitle;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
