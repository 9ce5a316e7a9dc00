/*
 * Pairs a code with its label; the fields are package-private, so same-package code may set them
 * directly.
 */
package app.model3;

public class CodeLabel
{
	String code;
	String label;
	
	public String getLabel() {
		return this.label;
	}
	
	public String getCode() {
		return this.code;
	}
	
	public void setLabel(final String label) {
		this.label = label;
	}
	
	public void setCode(final String code) {
		this.code = code;
	}
}
