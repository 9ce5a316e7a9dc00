package app.checks;

public interface Supplier
{
	/**
	 * Supplies a value.
	 *
	 * @return a value.
	 */
	Object supply();
}
