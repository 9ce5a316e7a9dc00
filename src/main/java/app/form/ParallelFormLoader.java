/*
 * Runs two tasks side by side for one form and reports whether its stored responses fit the form.
 * CheckTask gets the response page from FormDataCache, remote storage or the photo repository and
 * parses it into items, while FormFetchTask puts the form into result. When both finish, the
 * shared callback validates items against result and passes the outcome to LoadListener.onSuccess,
 * or false on failure. Task ids are tracked so that cancelAll can remove pending tasks and stop
 * later pages from being saved.
 */
package app.form;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Patient;
import app.mapper.FormDraft;
import app.repository.ScribeDataRepository;
import app.repository.RepositoryFacade;
import app.util2.FormResponseParser;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import app.util2.Validator;
import app.attempts.AttemptCounter;
import app.usecase.ErrorListener;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ParallelFormLoader
{
	TaskExecutor executor;
	RepositoryFacade remote;
	ScribeDataRepository photoRepo;
	FormDataCache loader;
	Validator validator;
	
	/**
	 * Written by worker threads and read in onComplete; volatile so that the completing thread
	 * sees both values.
	 */
	private volatile Patient result;
	private volatile List items;
	/**
	 * Holds the ids returned by executeAll; synchronized because tasks remove from it on their own
	 * threads while cancelAll copies it.
	 */
	private List<Long> runningTaskIds = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Only cancelAll writes it, setting it to false; while false, CheckTask keeps fetched pages in
	 * memory without saving them.
	 */
	private volatile boolean cacheEnabled = true;
	
	public static void cancelTask(ParallelFormLoader target, Long taskId)
	{
		target.cancel(taskId);
	}
	
	private void cancel(Long taskId)
	{
		executor.removeTask(taskId);
	}
	
	public void cancelAll()
	{
		loader.clearAll();
		if (!runningTaskIds.isEmpty())
		{
			cacheEnabled = false;
			// Iterates over a copy, so tasks removing ids from the live list cannot disturb the
			// loop.
			new ArrayList<>(runningTaskIds).stream().forEach(new TaskCancelConsumer(this));
		}
	}
	
	public void loadAll(FormField unit, Booking formId, Encounter case_, String formName, FormDraft options,
	                    LoadListener callback)
	{
		TaskExecutor.TaskCallback callback2 = new TaskExecutor.TaskCallback(executor) {
			
			@Override
			public void onComplete() {
				callback.onSuccess(
						validator.isValid(items) && validator.matches(result, items));
			}
			
			@Override
			public void onFailure(DataSourceException exception) {
				callback.onSuccess(false);
			}
		};
			TaskExecutor.Task task1 = new CheckTask(unit, formId, case_, options, formName, callback2),
				task2 = new FormFetchTask(unit, formId, case_, formName, options.getName(), callback2);
			// Both tasks share callback2, so onComplete can read the fields each of them sets.
			runningTaskIds.addAll(executor.executeAll(Arrays.asList(task1, task2), callback2));

	}
	
	private class CheckTask implements TaskExecutor.Task
	{
		private final FormField user;
		private final Booking formId;
		private final Encounter settings;
		private final FormDraft options;
		private final String formName;
		private final TaskExecutor.TaskCallback callback;
		/**
		 * Page local to this task; it shadows the outer result, which holds the form.
		 */
		private ResultPage result;
		private long threadId;
		
		public CheckTask(FormField user,
		                 Booking formId,
		                 Encounter settings,
		                 FormDraft options,
		                 String formName,
		                 TaskExecutor.TaskCallback callback) {
			this.user = user;
			this.formId = formId;
			this.settings = settings;
			this.options = options;
			this.formName = formName;
			this.callback = callback;
		}
		
		public void getName() throws DataSourceException {
			// Records the worker thread's id, which is later removed from runningTaskIds and
			// reported to onTaskFinished.
			threadId = Thread.currentThread().getId();
			if (loader.hasResponse(user, formId, settings, formName))
			{
				result = loader.getResponse(user, formId, settings, formName);
			}
			else
			{
				var file = remote.readFile(user, formId, settings, formName);
				// When the params are not enabled, nothing is fetched and an empty page with a
				// zero value is parsed instead.
				if (((JsonParams) file.getParams()).isEnabled())
				{
					// Pta_Antecedentes is fetched by the draft's name alone; other forms also pass
					// the draft's reference.
					result = formName.equals("Pta_Antecedentes") ?
							photoRepo.fetchByKey(user, options.getName()) :
							photoRepo.fetchRemote(user, options.getName(), options.getReference())
					;
					if (cacheEnabled) {
						remote.saveAttachment(user, formId, settings, formName, result);
					}
				} else {
					result = new ResultPage(new JsonParams(), 0L);
				}
			}
			items = new FormResponseParser().parseForms(result);
			runningTaskIds.remove(threadId);
		}
		
		public void getTitle() {
			callback.onTaskFinished(threadId);
		}
		
		@Override
		public void onError(DataSourceException exception) {
			callback.notifyError(exception);
		}
		
		@Override
		public app.attempts.AttemptCounter getSummary() {
			return LoadingIndicatorFactory.create(this);
		}
	}
	
	private class FormFetchTask implements TaskExecutor.Task
	{
		private final FormField user;
		private final String formName;
		private final Booking formId;
		private final Encounter settings;
		private final String language;
		private final TaskExecutor.TaskCallback callback;
		private long threadId;
		
		FormFetchTask(FormField unit, Booking formId, Encounter case_, String formName, String language, TaskExecutor.TaskCallback callback) {
			this.user = unit;
			this.formName = formName;
			this.formId = formId;
			this.settings = case_;
			this.language = language;
			this.callback = callback;
		}
		
		public void getName() throws DataSourceException {
			threadId = Thread.currentThread().getId();
			
			// A cached form avoids the remote call; otherwise the form is resolved without forcing
			// a refresh.
			if (loader.hasForm(user, formId, settings, formName))
			{
				result = loader.getForm(user, formId, settings, formName);
			}
			else
			{
				result = remote.resolve(
						user, formName, formId, settings, language,
						false, null, false, true, true
				);
			}
			runningTaskIds.remove(threadId);
		}
		
		public void getTitle() {
			callback.onTaskFinished(threadId);
		}
		
		@Override
		public void onError(DataSourceException exception) {
			// A fetch failure is reported as an error, like CheckTask.
			callback.notifyError(exception);
		}
		
		@Override
		public AttemptCounter getSummary() {
			return LoadingIndicatorFactory.create(this);
		}
	}
	
	public interface LoadListener extends ErrorListener
	{
		void onSuccess(boolean isValid);
	}
}
