/*
 * Declares lookups of form field content: an untyped list by one string, and single FormFields by
 * two strings. Every lookup may throw DataSourceException.
 */
package app.events;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.FormField;

public interface ContentRepository {
  List listByParent(String editMode) throws DataSourceException;

  FormField findById(String orderString, String selection) throws DataSourceException;

  FormField findByKey(String keyName, String passphrase) throws DataSourceException;
}
