package app.dao;

import app.model.NoteDto;

import java.util.List;

public abstract class FilteredDao {
  public abstract void insertAll(List list);

  public abstract void deleteAll();

  /**
   *--------- Queries ------------*
   */
  public abstract List<NoteDto> findAll(final String text);

  /** * Delete all notes for a slug, excluding a list of IDs. */
  public abstract void deleteByKeyExcluding(final String slug, final List<String> ids);

  /**
   * Rows of the slug whose ids are in freshIds survive; every other row of that slug is deleted
   * before tags are inserted.
   */
  public void replace(final String slug, final List<String> freshIds, final List<NoteDto> tags) {
    deleteByKeyExcluding(slug, freshIds);
    insertAll(tags);
  }
}
