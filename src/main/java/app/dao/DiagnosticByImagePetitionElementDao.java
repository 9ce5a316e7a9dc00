/*
 * Abstract DAO contract adding a clear operation and a find by one string.
 */
package app.dao;

import java.util.List;

public abstract class DiagnosticByImagePetitionElementDao implements EntityDao {
  public abstract void clear();

  public abstract List find(String param);
}
