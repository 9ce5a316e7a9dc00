package app.form;

import app.repository.ScribeDataRepository;
import app.repository.RepositoryFacade;
import app.util2.TaskExecutor;
import app.util2.Validator;

/**
 * Writes directly into ParallelFormLoader's package-private fields without checks. loadAll and its
 * tasks read all five fields, and cancelAll reads loader and executor, so each must be set first
 * or use fails with NullPointerException.
 */
public abstract class ParallelFormLoaderInjector
{
	
	/**
	 * Injects the given {@link FormDataCache} implementation into the
	 * {@code targetInstance}.
	 *
	 * @param targetInstance
	 * 		the instance to inject the field into.
	 * @param loader
	 * 		the instance to inject.
	 */
	public static void setLoader(ParallelFormLoader targetInstance, FormDataCache loader)
	{
		targetInstance.loader = loader;
	}
	
	/**
	 * Injects the given {@link Validator} implementation into the
	 * {@code targetInstance}.
	 *
	 * @param targetInstance
	 * 		the instance to inject the field into.
	 * @param validator
	 * 		the instance to inject.
	 */
	public static void setValidator(ParallelFormLoader targetInstance, Validator validator)
	{
		targetInstance.validator = validator;
	}
	
	/**
	 * Injects the given {@link RepositoryFacade} implementation into the
	 * {@code targetInstance}.
	 *
	 * @param targetInstance
	 * 		the instance to inject the field into.
	 * @param remote
	 * 		the instance to inject.
	 */
	public static void setRemote(ParallelFormLoader targetInstance, RepositoryFacade remote)
	{
		targetInstance.remote = remote;
	}
	
	/**
	 * Injects the given {@link ScribeDataRepository} implementation into the
	 * {@code targetInstance}.
	 *
	 * @param targetInstance
	 * 		the instance to inject the field into.
	 * @param photoRepo
	 * 		the instance to inject.
	 */
	public static void setPhotoRepo(ParallelFormLoader targetInstance, ScribeDataRepository photoRepo)
	{
		targetInstance.photoRepo = photoRepo;
	}
	
	/**
	 * Injects the given {@link TaskExecutor} implementation into the
	 * {@code targetInstance}.
	 *
	 * @param targetInstance
	 * 		the instance to inject the field into.
	 * @param executor
	 * 		the instance to inject.
	 */
	public static void setExecutor(ParallelFormLoader targetInstance, TaskExecutor executor)
	{
		targetInstance.executor = executor;
	}
}
