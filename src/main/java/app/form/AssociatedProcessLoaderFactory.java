package app.form;

public abstract class AssociatedProcessLoaderFactory implements dagger.internal.Factory
{
	
	/**
	 * Creates a new {@code AssociatedProcessLoader} instance.
	 *
	 * @return a new {@code AssociatedProcessLoader} instance
	 */
	public static AssociatedProcessLoader create()
	{
		// Has no dependencies yet; set them with AssociatedProcessLoaderInjector before calling
		// loadFormData.
		return new AssociatedProcessLoader();
	}
}
