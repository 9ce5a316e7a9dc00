package app.form;

public abstract class FormDataLoaderFactory implements dagger.internal.Factory
{
	
	/**
	 * Creates a new {@code FormDataLoader2} instance.
	 *
	 * @return a new {@code FormDataLoader2} instance
	 */
	public static FormDataLoader2 create()
	{
		// Has no dependencies yet; set them with FormDataLoaderInjector before calling
		// loadFormData.
		return new FormDataLoader2();
	}
}
