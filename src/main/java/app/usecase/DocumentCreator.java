/*
 * Sends a study request by giving the TaskExecutor one task per call. The task looks up a
 * FormField by code and fetches a Worker with the LocalStore token. It then builds a
 * LabeledEpisode, either from a medical-object fetch or by pairing a loaded booking record with an
 * item fetched by key. getName does this work and fills the task's three result fields; getTitle
 * hands them to the listener's onStudyRequested, and onError forwards the exception's source
 * error. The token is read from LocalStore each time a task runs, not once when this class is
 * built.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.BookingEntry;
import app.model3.FormField;
import app.model3.LabeledEpisode;
import app.model3.MedicalSection;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.DataRepository;
import app.session2.Location;
import app.session2.ResultReference;
import app.session2.Session;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class DocumentCreator implements StudyRequestSender {
  private final RecordLoader documentBuilder;
  private final LocalStore userContext;
  private final DataRepository dataSource;
  private final TaskExecutor taskRunner;
  private final CachedRepository settings;
  private final DataFetcher sessionStore;

  /**
   * The constructor takes the TaskExecutor first and the RecordLoader second, an order that
   * differs from the field order, so callers must match this parameter order.
   */
  public DocumentCreator(
      TaskExecutor taskRunner,
      RecordLoader documentBuilder,
      LocalStore userContext,
      DataRepository dataSource,
      CachedRepository settings,
      DataFetcher sessionStore) {
    this.documentBuilder = documentBuilder;
    this.userContext = userContext;
    this.dataSource = dataSource;
    this.taskRunner = taskRunner;
    this.settings = settings;
    this.sessionStore = sessionStore;
  }

  @Override
  public void sendStudyRequest(String code, String name, String provider, String info, String key, String itemId, boolean medical, StudyRequestListener callback) {
    // Each request gets a new task with its own argument and result fields, so separate requests
    // never share results.
    taskRunner.execute(new CreateDocumentTask(code, name, provider, info, key, itemId, medical, callback));
  }

  private class CreateDocumentTask implements TaskExecutor.Task {
    private final String code;
    private final String name;
    private final String provider;
    private final String info;
    private final String key;
    private final String itemId;
    private final boolean medical;
    private final StudyRequestListener callback;
    /**
     * These three results are filled only by getName and read by getTitle, so they stay null until
     * getName has run.
     */
    private LabeledEpisode document;
    private FormField session;
    private Worker details;

    CreateDocumentTask(String code, String name, String provider, String info, String key, String itemId, boolean medical, StudyRequestListener callback) {
      this.code = code;
      this.name = name;
      this.provider = provider;
      this.info = info;
      this.key = key;
      this.itemId = itemId;
      this.medical = medical;
      this.callback = callback;
    }

    @Override
    public void getTitle() {
      callback.onStudyRequested(details, session, document);
    }

    @Override
    public void onError(DataSourceException e) {
      // Only the exception's source error is passed on, not the exception itself.
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      String token = userContext.getToken();
      // The FormField must be fetched first because the Worker lookup and both item fetches below
      // take it as an argument.
      session = sessionStore.fetchByCode(code);
      details = settings.fetchDetail(token, session);
      // name and info are used only in the non-medical branch; provider and key in both, key
      // naming the note. itemId (the caller's form name) is not read.
      if (medical) {
        // The Session has type MEDICAL_OBJECT and is built from the Worker's unit, a Location made
        // from code and provider, a ResultReference that pairs key with MedicalSection.NOTE, and a
        // null final argument.
        document = dataSource.fetchAndCacheItem(session, new Session(Session.SessionType.MEDICAL_OBJECT.toString(),
            details.getUnit(), new Location(code, provider), new ResultReference(key, MedicalSection.NOTE), null));
      } else {
        // The booking record and the note fetched by key are paired into one LabeledEpisode.
        BookingEntry booking = documentBuilder.loadRecord(details, session, name, provider, info, key);
        document = new LabeledEpisode(booking, dataSource.getItem(session, key));
      }
    }

    @Override
    public AttemptCounter getSummary() {
      // A new loading indicator is built from this task each time this is called.
      return LoadingIndicatorFactory.create(this);
    }
  }
}
