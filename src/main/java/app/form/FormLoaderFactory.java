package app.form;

public abstract class FormLoaderFactory implements dagger.internal.Factory
{
	
	/**
	 * Creates a new instance of a FormLoader.
	 *
	 * @return an instance of FormLoader.
	 */
	public static FormLoader create()
	{
		// Has no dependencies yet; set them with FormLoaderInjector before calling loadForm.
		return new FormLoader();
	}
}
