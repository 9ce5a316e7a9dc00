/*
 * Looks up a FormField through the content repository using the session token plus either the
 * saved center id or a code supplied by the caller. A missing result becomes a
 * DataSourceException.
 */
package app.util2;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.ContentRepository;
import app.events.LocalStore;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.repository.CenterPreferences;

public class DataFetcher {

  private final CenterPreferences settings;
  private final ContentRepository repository;
  private final LocalStore session;

  public DataFetcher(CenterPreferences settings, ContentRepository repository, LocalStore session) {
    this.settings = settings;
    this.repository = repository;
    this.session = session;
  }

  public FormField fetchCurrent() throws DataSourceException {
    FormField definition = this.repository.findById(this.session.getToken(), this.settings.getSavedCenterId());
    // A null lookup becomes DATA_NOT_FOUND, so both methods either return a non-null definition or
    // throw.
    if (definition == null) {
      throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
    }
    return definition;
  }

  /**
   * Same token-based lookup, but keyed by the given code instead of the stored center.
   */
  public FormField fetchByCode(String code) throws DataSourceException {
    FormField definition = this.repository.findByKey(this.session.getToken(), code);
    if (definition == null) {
      throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
    }
    return definition;
  }

}
