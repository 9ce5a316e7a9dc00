/*
 * Groups a code, description, name and raw item list for one category. setItems keeps the list
 * reference it is given, so later changes to that list show through getItems.
 */
package app.model3;

import java.util.List;

public class Category
{
	private String code;
	private String description;
	private String name;
	private List items;

	public String getName() {
		return this.name;
	}
	
	public String getDescription() {
		return this.description;
	}
	
	public String getCode() {
		return this.code;
	}
	
	public List getItems() {
		return this.items;
	}
	
	public void setName(final String name) {
		this.name = name;
	}
	
	public void setDescription(final String description) {
		this.description = description;
	}
	
	public void setCode(final String code) {
		this.code = code;
	}
	
	public void setItems(final List items) {
		this.items = items;
	}
}
