package app.form;

import app.repository.RepositoryFacade;
import app.usecase.CaseLookup;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

/**
 * Writes directly into AssociatedProcessLoader's package-private fields without checks. executor, cache
 * and remote are read by loadFormData and its task, so an unset one fails there with
 * NullPointerException.
 */
public abstract class AssociatedProcessLoaderInjector
{
	
	/**
	 * Injects the case lookup used to fetch case data.
	 *
	 * @param target loader instance to populate
	 * @param cache  case lookup
	 */
	public static void setCache(AssociatedProcessLoader target, CaseLookup cache)
	{
		target.cache = cache;
		
	}
	
	/**
	 * Injects the data fetcher.
	 *
	 * @param target   loader instance to populate
	 * @param settings data fetcher
	 */
	public static void setSettings(AssociatedProcessLoader target, DataFetcher settings)
	{
		target.settings = settings;
		
	}
	
	/**
	 * Injects the repository facade used for loading the list of the case's unit.
	 *
	 * @param target loader instance to populate
	 * @param remote remote repository
	 */
	public static void setRemote(AssociatedProcessLoader target, RepositoryFacade remote)
	{
		target.remote = remote;
		
	}
	
	/**
	 * Injects task executor used to run load operations.
	 *
	 * @param target   loader instance to populate
	 * @param executor executor responsible for executing tasks
	 */
	public static void setExecutor(AssociatedProcessLoader target, TaskExecutor executor)
	{
		target.executor = executor;
		
	}
}
