package app.dao;

import app.model.NoteDto;
import V1.i_2;
import V1.j_2;
import V1.r_2;
import V1.u_2;
import V1.x_2;
import Z1.k_2;
import X1.a_2;
import X1.b_2;
import X1.d_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stores NoteDto rows in Table11. column1 holds the id and column3 the body, and findAll and
 * deleteByKeyExcluding filter on column3.
 */
public final class TagDao extends FilteredDao {
  private final r_2 database;

  private final j_2 insertAdapter;

  private final i_2 deleteAdapter;

  private final i_2 updateAdapter;

  private final x_2 clearAllStatement;

  public TagDao(final r_2 database) {
    this.database = database;
    this.insertAdapter = new j_2<NoteDto>(database) {
      @Override
      protected String e() {
        return "INSERT OR REPLACE INTO `Table11` (`column1`,`column2`,`column3`) VALUES (?,?,?)";
      }

      // Positions are id 1, title 2 and body 3.
      @Override
      protected void i(final k_2 statement, final NoteDto entity) {
        if (entity.getId() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.p1(3);
        } else {
          statement.F0(3, entity.getBody());
        }
      }
    };
    this.deleteAdapter = new i_2<NoteDto>(database) {
      @Override
      protected String e() {
        return "DELETE FROM `Table11` WHERE `column1` = ?";
      }

      @Override
      protected void i(final k_2 statement, final NoteDto entity) {
        if (entity.getId() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new i_2<NoteDto>(database) {
      @Override
      protected String e() {
        return "UPDATE OR ABORT `Table11` SET `column1` = ?,`column2` = ?,`column3` = ? WHERE `column1` = ?";
      }

      // The id is bound again at position 4 for WHERE, so the update reaches only the row that
      // already has this id.
      @Override
      protected void i(final k_2 statement, final NoteDto entity) {
        if (entity.getId() == null) {
          statement.p1(1);
        } else {
          statement.F0(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.p1(2);
        } else {
          statement.F0(2, entity.getTitle());
        }
        if (entity.getBody() == null) {
          statement.p1(3);
        } else {
          statement.F0(3, entity.getBody());
        }
        if (entity.getId() == null) {
          statement.p1(4);
        } else {
          statement.F0(4, entity.getId());
        }
      }
    };
    // Has no condition, so it removes every row of Table11.
    this.clearAllStatement = new x_2(database) {
      @Override
      public String e() {
        final String _query = "DELETE FROM Table11";
        return _query;
      }
    };
  }

  public static List getEmptyList() {
    return Collections.emptyList();
  }

  /**
   * The statement goes back through h in the outer finally, even when e(), M() or E() throws.
   */
  @Override
  public void deleteAll() {
    this.database.d();
    final k_2 _stmt = this.clearAllStatement.b();
    try {
      this.database.e();
      try {
        _stmt.M();
        this.database.E();
      } finally {
        this.database.j();
      }
    } finally {
      this.clearAllStatement.h(_stmt);
    }
  }

  /**
   * The whole list goes through one bracket. If any element throws, E() is skipped and j() still
   * runs.
   */
  @Override
  public void insertAll(final List tags) {
    this.database.d();
    this.database.e();
    try {
      this.insertAdapter.j(tags);
      this.database.E();
    } finally {
      this.database.j();
    }
  }

  /**
   * Returns every row whose column3, the column filled from getBody, equals text. Returns an empty
   * list, never null, when none match.
   */
  @Override
  public List<NoteDto> findAll(final String text) {
    final String _sql = "SELECT * FROM Table11 WHERE column3 = ?";
    final u_2 _statement = u_2.c(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.p1(_argIndex);
    } else {
      _statement.F0(_argIndex, text);
    }
    this.database.d();
    final Cursor _cursor = b_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = a_2.e(_cursor, "column1");
      final int _cursorIndexOfTitle = a_2.e(_cursor, "column2");
      final int _cursorIndexOfBody = a_2.e(_cursor, "column3");
      // The list is sized to the row count and is a new mutable list, unlike getEmptyList.
      final List<NoteDto> _result = new ArrayList<NoteDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoteDto _item;
        _item = new NoteDto();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.setId(null);
        } else {
          _item.setId(_cursor.getString(_cursorIndexOfId));
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.setTitle(null);
        } else {
          _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.setBody(null);
        } else {
          _item.setBody(_cursor.getString(_cursorIndexOfBody));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  /**
   * Example: three ids give four bound arguments, the slug at 1 and the ids at 2, 3 and 4, and
   * d_2.a receives the count 3.
   */
  @Override
  public void deleteByKeyExcluding(final String slug, final List<String> ids) {
    this.database.d();
    final StringBuilder _stringBuilder = d_2.b();
    _stringBuilder.append("DELETE FROM Table11 WHERE column3 = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND column1 NOT IN (");
    // A null list counts as one slot, which p1 fills at position 2. An empty list counts as zero
    // slots.
    final int _inputSize = ids == null ? 1 : ids.size();
    d_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final k_2 _stmt = this.database.g(_sql);
    int _argIndex = 1;
    if (slug == null) {
      _stmt.p1(_argIndex);
    } else {
      _stmt.F0(_argIndex, slug);
    }
    // Ids always start at position 2, right after the slug, whichever branch bound the slug.
    _argIndex = 2;
    if (ids == null) {
      _stmt.p1(_argIndex);
    } else {
      for (String _item : ids) {
        // A null entry goes through p1 but still takes its own position, so later ids keep their
        // places.
        if (_item == null) {
          _stmt.p1(_argIndex);
        } else {
          _stmt.F0(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The statement is prepared and bound before e(); only M() and E() run inside the bracket.
    this.database.e();
    try {
      _stmt.M();
      this.database.E();
    } finally {
      this.database.j();
    }
  }

  /**
   * Puts the delete and insert of super.replace in one e()/E()/j() bracket, so E() is skipped if
   * either step throws.
   */
  @Override
  public void replace(final String slug, final List<String> freshIds, final List<NoteDto> tags) {
    this.database.e();
    try {
      super.replace(slug, freshIds, tags);
      this.database.E();
    } finally {
      this.database.j();
    }
  }
}
