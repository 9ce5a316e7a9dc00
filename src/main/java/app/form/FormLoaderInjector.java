package app.form;

import app.events.ResourceProvider;
import app.repository.ScribeDataRepository;
import app.repository.ItemListRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.RepositoryFacade;
import app.usecase.CaseLookup;
import app.util2.TaskExecutor;
import app.util2.Validator;

/**
 * Writes dependencies straight into FormLoader's package-private fields without checks. A missing
 * one shows up as NullPointerException on first use. remote and photoSource are captured when each
 * FormLoadTask is built, so a later change does not affect tasks already queued.
 */
public abstract class FormLoaderInjector
{
	
	/**
	 * Injects the given {@link ItemListRepository} implementation into the
	 * {@code targetInstance}.
	 *
	 * @param targetInstance
	 * 		the instance to inject the field into.
	 * @param formSource
	 * 		the instance to inject.
	 */
	public static void setFormSource(FormLoader targetInstance, ItemListRepository formSource)
	{
		targetInstance.formSource = formSource;
	}
	
	/**
	 * Injects the given {@link CaseLookup} implementation into the
	 * {@code targetInstance}.
	 *
	 * @param targetInstance
	 * 		the instance to inject the field into.
	 * @param formCache
	 * 		the instance to inject.
	 */
	public static void setFormCache(FormLoader targetInstance, CaseLookup formCache)
	{
		targetInstance.formCache = formCache;
	}
	
	/**
	 * Injects the given {@link FormDataCache} implementation into the
	 * {@code targetInstance}.
	 *
	 * @param targetInstance
	 * 		the instance to inject the field into.
	 * @param loader
	 * 		the instance to inject.
	 */
	public static void setLoader(FormLoader targetInstance, FormDataCache loader)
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
	public static void setValidator(FormLoader targetInstance, Validator validator)
	{
		targetInstance.validator = validator;
	}
	
	/**
	 * Injects the given {@link RemoteGatewayFacade} implementation into the
	 * {@code targetInstance}.
	 *
	 * @param targetInstance
	 * 		the instance to inject the field into.
	 * @param localSource
	 * 		the instance to inject.
	 */
	public static void setLocalSource(FormLoader targetInstance, RemoteGatewayFacade localSource)
	{
		targetInstance.localSource = localSource;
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
	public static void setRemote(FormLoader targetInstance, RepositoryFacade remote)
	{
		// Also passed to every checker and list loader a task builds.
		targetInstance.remote = remote;
	}
	
	/**
	 * Injects the given {@link ResourceProvider} implementation into the
	 * {@code targetInstance}.
	 *
	 * @param targetInstance
	 * 		the instance to inject the field into.
	 * @param paths
	 * 		the instance to inject.
	 */
	public static void setPaths(FormLoader targetInstance, ResourceProvider paths)
	{
		targetInstance.paths = paths;
	}
	
	/**
	 * Injects the given {@link ScribeDataRepository} implementation into the
	 * {@code targetInstance}.
	 *
	 * @param targetInstance
	 * 		the instance to inject the field into.
	 * @param photoSource
	 * 		the instance to inject.
	 */
	public static void setPhotoSource(FormLoader targetInstance, ScribeDataRepository photoSource)
	{
		// Read only by the AI-mode list loader, to save the suggested codes.
		targetInstance.photoSource = photoSource;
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
	public static void setExecutor(FormLoader targetInstance, TaskExecutor executor)
	{
		targetInstance.executor = executor;
	}
}
