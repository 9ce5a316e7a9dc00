package app.form;

public abstract class ParallelFormLoaderFactory implements dagger.internal.Factory
{
	
	/**
	 * Creates a new instance of {@code ParallelFormLoader}.
	 *
	 * @return a new instance of {@code ParallelFormLoader}
	 */
	public static ParallelFormLoader create()
	{
		// Has no dependencies yet; set them with ParallelFormLoaderInjector before calling
		// loadAll.
		return new ParallelFormLoader();
	}
}
