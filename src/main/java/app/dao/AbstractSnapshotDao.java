/*
 * Abstract EntityDao base whose subclasses supply clearing, lookup, range reads and keyed
 * deletion; replaceAll combines the keyed delete with insertAll.
 */
package app.dao;

import app.model.PetitionRecord;

import java.util.List;

public abstract class AbstractSnapshotDao implements EntityDao {
  public abstract void clearAll();

  public abstract PetitionRecord findFirst(final String petitionId);

  public abstract List findRange(final String petitionId, final long startMillis,
      final long endMillis);

  public abstract void deleteByKey(final String petitionId);

  /**
   * Deletes before inserting, because the reverse order would also remove new records that share
   * petitionId.
   */
  public void replaceAll(final String petitionId, final List records) {
    deleteByKey(petitionId);
    insertAll(records);
  }
}
