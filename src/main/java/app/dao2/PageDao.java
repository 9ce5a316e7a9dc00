/*
 * Maps Item objects to and from rows of table7 through Room's SQLite layer, and implements
 * Table8Queries. The constructor builds four reusable statement holders on one RoomDatabase: an
 * insert-or-replace adapter, an adapter that deletes by column1, an adapter that updates by
 * column1, and a shared statement that deletes by column3. The write methods wrap their work in a
 * database transaction, so each call commits or rolls back as a whole. The two finders run a
 * filtered select and copy every row into a new Item, field by field. Both binders and both
 * readers must keep the same 49-column order and type mapping, or a value lands in the wrong
 * column.
 */
package app.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Item;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance serves every call for the database it was built with. The adapters and the shared
 * statement are created once in the constructor and reused on each call. They are held in final
 * fields, so the SQL each one runs never changes after construction.
 */
public final class PageDao implements Table8Queries {
	/**
	 * Every method goes through this database to open transactions, run queries and check the
	 * calling context. Each adapter below was built on the same instance, so its statements take
	 * part in the transactions these methods open.
	 */
	private final RoomDatabase database;

	/**
	 * Used by insertAll and insert(Item). It writes all 49 columns of an Item with the
	 * insert-or-replace rule set in the constructor.
	 */
	private final EntityInsertionAdapter insertionAdapter;

	/**
	 * Matches rows only on column1, so only an Item's column1 matters for deletion; every other
	 * field is ignored.
	 */
	private final EntityDeletionOrUpdateAdapter deletionAdapter;

	/**
	 * Rewrites all 49 columns of the row whose column1 equals the Item's column1. A row that is
	 * not found is left alone and raises no error.
	 */
	private final EntityDeletionOrUpdateAdapter updateAdapter;

	/**
	 * Only deleteByKey uses this statement. It must be released after each use so that the next
	 * call can reuse the compiled statement.
	 */
	private final SharedSQLiteStatement deleteByColumn3Statement;

	/**
	 * Only builds the statement holders; no SQL runs here. Each anonymous subclass supplies its
	 * SQL text and, for the entity adapters, how an Item's getters fill the numbered placeholders.
	 */
	public PageDao(RoomDatabase db) {
		database = db;
		insertionAdapter = new EntityInsertionAdapter<Item>(db) {
			@Override
			protected String createQuery() {
				// OR REPLACE means a new row that clashes with an existing one on a unique or
				// primary key constraint removes the old row first. Inserting an Item whose key
				// already exists therefore overwrites that row instead of failing. The first
				// placeholder is wrapped in nullif(?, 0): a column1 bound as 0 is written as NULL,
				// while 7 is written as 7. The 49 placeholders follow the column list one to one,
				// and bind fills them by that same index.
				return "INSERT OR REPLACE INTO `table7` (`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`,`column11`,`column12`,`column13`,`column14`,`column15`,`column16`,`column17`,`column18`,`column19`,`column20`,`column21`,`column22`,`column23`,`column24`,`column25`,`column26`,`column27`,`column28`,`column29`,`column30`,`column31`,`column32`,`column33`,`column34`,`column35`,`column36`,`column37`,`column38`,`column39`,`column40`,`column41`,`column42`,`column43`,`column44`,`column45`,`column46`,`column47`,`column48`,`column49`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			protected void bind(SupportSQLiteStatement statement, Item entity) {
				// column1 is a primitive int, so it is always bound and has no null branch; an
				// Item whose column1 is 0 reaches the nullif in the SQL and is stored as NULL
				// there.
				statement.bindLong(1, ((long) (entity.getColumn1())));
				// Object-typed getters need this check, so that a missing value is stored as SQL
				// NULL instead of being handed to a typed bind call. The same pattern repeats for
				// every nullable column from 2 to 49.
				if (entity.getColumn2() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getColumn2());
				}
				if (entity.getColumn3() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.getColumn3());
				}
				if (entity.getColumn4() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getColumn4());
				}
				if (entity.getColumn5() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.getColumn5());
				}

				if (entity.getColumn6() == null) {
					statement.bindNull(6);
				} else {
					// column6 is a boxed integer. The null check guards the unboxing inside the
					// cast, which would throw NullPointerException on null. The value is then
					// widened to long, the width bindLong takes.
					statement.bindLong(6, ((long) (entity.getColumn6())));
				}
				if (entity.getColumn7() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, entity.getColumn7());
				}

				if (entity.getColumn8() == null) {
					statement.bindNull(8);
				} else {
					statement.bindLong(8, ((long) (entity.getColumn8())));
				}


				if (entity.getColumn9() == null) {
					statement.bindNull(9);
				} else {
					// Boxed doubles are unboxed into bindDouble after the null check, so NULL
					// stays distinct from 0.0 in the stored row.
					statement.bindDouble(9, entity.getColumn9());
				}

				if (entity.getColumn10() == null) {
					statement.bindNull(10);
				} else {
					statement.bindDouble(10, entity.getColumn10());
				}
				if (entity.getColumn11() == null) {
					statement.bindNull(11);
				} else {
					statement.bindDouble(11, entity.getColumn11());
				}
				if (entity.getColumn12() == null) {
					statement.bindNull(12);
				} else {
					statement.bindString(12, entity.getColumn12());
				}
				if (entity.getColumn13() == null) {
					statement.bindNull(13);
				} else {
					statement.bindString(13, entity.getColumn13());
				}
				if (entity.getColumn14() == null) {
					statement.bindNull(14);
				} else {
					statement.bindString(14, entity.getColumn14());
				}
				if (entity.getColumn15() == null) {
					statement.bindNull(15);
				} else {
					statement.bindString(15, entity.getColumn15());
				}
				if (entity.getColumn16() == null) {
					statement.bindNull(16);
				} else {
					statement.bindString(16, entity.getColumn16());
				}
				if (entity.getColumn17() == null) {
					statement.bindNull(17);
				} else {
					statement.bindString(17, entity.getColumn17());
				}
				if (entity.getColumn18() == null) {
					statement.bindNull(18);
				} else {
					statement.bindString(18, entity.getColumn18());
				}
				if (entity.getColumn19() == null) {
					statement.bindNull(19);
				} else {
					statement.bindString(19, entity.getColumn19());
				}
				if (entity.getColumn20() == null) {
					statement.bindNull(20);
				} else {
					statement.bindString(20, entity.getColumn20());
				}

				if (entity.getColumn21() == null) {
					statement.bindNull(21);
				} else {
					statement.bindLong(21, ((long) (entity.getColumn21())));
				}

				if (entity.getColumn22() == null) {
					statement.bindNull(22);
				} else {
					statement.bindDouble(22, entity.getColumn22());
				}

				// Booleans are stored as integers, true as 1 and false as 0, and the readers turn
				// them back with != 0. A primitive boolean has no null branch, so this adapter
				// never writes NULL to column23. The same rule holds for columns 27, 29, 30, 38,
				// 39, 44, 45, 46 and 48.
				statement.bindLong(23, ((long) (entity.getColumn23() ? 1 : 0)));
				if (entity.getColumn24() == null) {
					statement.bindNull(24);
				} else {
					statement.bindString(24, entity.getColumn24());
				}

				if (entity.getColumn25() == null) {
					statement.bindNull(25);
				} else {
					statement.bindLong(25, ((long) (entity.getColumn25())));
				}
				if (entity.getColumn26() == null) {
					statement.bindNull(26);
				} else {
					statement.bindString(26, entity.getColumn26());
				}


				statement.bindLong(27, ((long) (entity.getColumn27() ? 1 : 0)));

				if (entity.getColumn28() == null) {
					statement.bindNull(28);
				} else {
					statement.bindLong(28, ((long) (entity.getColumn28())));
				}



				statement.bindLong(29, ((long) (entity.getColumn29() ? 1 : 0)));
				statement.bindLong(30, ((long) (entity.getColumn30() ? 1 : 0)));
				if (entity.getColumn31() == null) {
					statement.bindNull(31);
				} else {
					statement.bindLong(31, ((long) (entity.getColumn31())));
				}
				if (entity.getColumn32() == null) {
					statement.bindNull(32);
				} else {
					statement.bindString(32, entity.getColumn32());
				}
				if (entity.getColumn33() == null) {
					statement.bindNull(33);
				} else {
					statement.bindString(33, entity.getColumn33());
				}
				if (entity.getColumn34() == null) {
					statement.bindNull(34);
				} else {
					statement.bindString(34, entity.getColumn34());
				}

				// column35 is a primitive int, so it is always bound, with 0 when the Item carries
				// 0; the readers likewise read it without a null check.
				statement.bindLong(35, ((long) (entity.getColumn35())));

				if (entity.getColumn36() == null) {
					statement.bindNull(36);
				} else {
					statement.bindString(36, entity.getColumn36());
				}


				if (entity.getColumn37() == null) {
					statement.bindNull(37);
				} else {
					statement.bindString(37, entity.getColumn37());
				}
				// Both finders select only rows whose column39 is 0, so an Item saved with
				// column39 true is hidden from findAllByKey and findAllByValue. It is still
				// removed by deleteByKey.
				statement.bindLong(38, ((long) (entity.getColumn38() ? 1 : 0)));
				statement.bindLong(39, ((long) (entity.getColumn39() ? 1 : 0)));

				if (entity.getColumn40() == null) {
					statement.bindNull(40);
				} else {
					statement.bindLong(40, ((long) (entity.getColumn40())));
				}
				if (entity.getColumn41() == null) {
					statement.bindNull(41);
				} else {
					statement.bindString(41, entity.getColumn41());
				}
				if (entity.getColumn42() == null) {
					statement.bindNull(42);
				} else {
					statement.bindString(42, entity.getColumn42());
				}

				if (entity.getColumn43() == null) {
					statement.bindNull(43);
				} else {
					statement.bindLong(43, ((long) (entity.getColumn43())));
				}

				statement.bindLong(44, ((long) (entity.getColumn44() ? 1 : 0)));
				statement.bindLong(45, ((long) (entity.getColumn45() ? 1 : 0)));
				statement.bindLong(46, ((long) (entity.getColumn46() ? 1 : 0)));

				if (entity.getColumn47() == null) {
					statement.bindNull(47);
				} else {
					statement.bindLong(47, ((long) (entity.getColumn47())));
				}
				// findAllByValue requires column48 = 1, so an Item saved with column48 false is
				// never returned by that finder, though findAllByKey still returns it.
				statement.bindLong(48, ((long) (entity.getColumn48() ? 1 : 0)));
				// column49 is the 49th and last placeholder; any column added to the SQL above
				// needs a matching bind index here and in the update binder.
				if (entity.getColumn49() == null) {
					statement.bindNull(49);
				} else {
					statement.bindString(49, entity.getColumn49());
				}



			}
		};
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Item>(db) {
			@Override
			protected String createQuery() {
				// Deletes by column1 alone. An Item whose column1 matches no row changes nothing,
				// and the adapter reports no error for it.
				return "DELETE FROM `table7` WHERE `column1` = ?";
			}

			@Override
			protected void bind(SupportSQLiteStatement statement, Item entity) {
				// Placeholder 1 is the only one in this statement, so only the key is bound; the
				// Item's other getters are never called here.
				statement.bindLong(1, ((long) (entity.getColumn1())));
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<Item>(db) {
			@Override
			protected String createQuery() {
				// OR ABORT makes a constraint violation abort this statement, undo its change and
				// raise an exception, so a bad update cannot half-apply. Placeholders 1 to 49 fill
				// the SET list in column order, and placeholder 50 fills the WHERE key. Because
				// column1 is also set from the same getter as the key, an update through this
				// adapter never changes a row's column1.
				return "UPDATE OR ABORT `table7` SET `column1` = ?,`column2` = ?,`column3` = ?,`column4` = ?,`column5` = ?,`column6` = ?,`column7` = ?,`column8` = ?,`column9` = ?,`column10` = ?,`column11` = ?,`column12` = ?,`column13` = ?,`column14` = ?,`column15` = ?,`column16` = ?,`column17` = ?,`column18` = ?,`column19` = ?,`column20` = ?,`column21` = ?,`column22` = ?,`column23` = ?,`column24` = ?,`column25` = ?,`column26` = ?,`column27` = ?,`column28` = ?,`column29` = ?,`column30` = ?,`column31` = ?,`column32` = ?,`column33` = ?,`column34` = ?,`column35` = ?,`column36` = ?,`column37` = ?,`column38` = ?,`column39` = ?,`column40` = ?,`column41` = ?,`column42` = ?,`column43` = ?,`column44` = ?,`column45` = ?,`column46` = ?,`column47` = ?,`column48` = ?,`column49` = ? WHERE `column1` = ?";
			}

			@Override
			protected void bind(SupportSQLiteStatement statement, Item entity) {
				// The SET bindings mirror the insertion adapter index for index. Changing one
				// binder without the other would make update and insert store different layouts
				// for the same Item.
				statement.bindLong(1, ((long) (entity.getColumn1())));
				if (entity.getColumn2() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getColumn2());
				}
				if (entity.getColumn3() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.getColumn3());
				}
				if (entity.getColumn4() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getColumn4());
				}
				if (entity.getColumn5() == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, entity.getColumn5());
				}

				// Same unboxing guard as in the insertion adapter: a null Integer goes to
				// bindNull, and a present one is cast to long for bindLong.
				if (entity.getColumn6() == null) {
					statement.bindNull(6);
				} else {
					statement.bindLong(6, ((long) (entity.getColumn6())));
				}

				if (entity.getColumn7() == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, entity.getColumn7());
				}

				if (entity.getColumn8() == null) {
					statement.bindNull(8);
				} else {
					statement.bindLong(8, ((long) (entity.getColumn8())));
				}


				if (entity.getColumn9() == null) {
					statement.bindNull(9);
				} else {
					statement.bindDouble(9, entity.getColumn9());
				}

				if (entity.getColumn10() == null) {
					statement.bindNull(10);
				} else {
					statement.bindDouble(10, entity.getColumn10());
				}
				if (entity.getColumn11() == null) {
					statement.bindNull(11);
				} else {
					statement.bindDouble(11, entity.getColumn11());
				}
				if (entity.getColumn12() == null) {
					statement.bindNull(12);
				} else {
					statement.bindString(12, entity.getColumn12());
				}
				if (entity.getColumn13() == null) {
					statement.bindNull(13);
				} else {
					statement.bindString(13, entity.getColumn13());
				}
				if (entity.getColumn14() == null) {
					statement.bindNull(14);
				} else {
					statement.bindString(14, entity.getColumn14());
				}
				if (entity.getColumn15() == null) {
					statement.bindNull(15);
				} else {
					statement.bindString(15, entity.getColumn15());
				}
				if (entity.getColumn16() == null) {
					statement.bindNull(16);
				} else {
					statement.bindString(16, entity.getColumn16());
				}
				if (entity.getColumn17() == null) {
					statement.bindNull(17);
				} else {
					statement.bindString(17, entity.getColumn17());
				}
				if (entity.getColumn18() == null) {
					statement.bindNull(18);
				} else {
					statement.bindString(18, entity.getColumn18());
				}
				if (entity.getColumn19() == null) {
					statement.bindNull(19);
				} else {
					statement.bindString(19, entity.getColumn19());
				}
				if (entity.getColumn20() == null) {
					statement.bindNull(20);
				} else {
					statement.bindString(20, entity.getColumn20());
				}

				if (entity.getColumn21() == null) {
					statement.bindNull(21);
				} else {
					statement.bindLong(21, ((long) (entity.getColumn21())));
				}

				if (entity.getColumn22() == null) {
					statement.bindNull(22);
				} else {
					statement.bindDouble(22, entity.getColumn22());
				}

				// Same 1/0 encoding as in the insertion adapter, so a row updated here reads back
				// with the same boolean values it was inserted with.
				statement.bindLong(23, ((long) (entity.getColumn23() ? 1 : 0)));
				if (entity.getColumn24() == null) {
					statement.bindNull(24);
				} else {
					statement.bindString(24, entity.getColumn24());
				}

				if (entity.getColumn25() == null) {
					statement.bindNull(25);
				} else {
					statement.bindLong(25, ((long) (entity.getColumn25())));
				}
				if (entity.getColumn26() == null) {
					statement.bindNull(26);
				} else {
					statement.bindString(26, entity.getColumn26());
				}


				statement.bindLong(27, ((long) (entity.getColumn27() ? 1 : 0)));

				if (entity.getColumn28() == null) {
					statement.bindNull(28);
				} else {
					statement.bindLong(28, ((long) (entity.getColumn28())));
				}

				statement.bindLong(29, ((long) (entity.getColumn29() ? 1 : 0)));
				statement.bindLong(30, ((long) (entity.getColumn30() ? 1 : 0)));

				if (entity.getColumn31() == null) {
					statement.bindNull(31);
				} else {
					statement.bindLong(31, ((long) (entity.getColumn31())));
				}
				if (entity.getColumn32() == null) {
					statement.bindNull(32);
				} else {
					statement.bindString(32, entity.getColumn32());
				}
				if (entity.getColumn33() == null) {
					statement.bindNull(33);
				} else {
					statement.bindString(33, entity.getColumn33());
				}
				if (entity.getColumn34() == null) {
					statement.bindNull(34);
				} else {
					statement.bindString(34, entity.getColumn34());
				}

				statement.bindLong(35, ((long) (entity.getColumn35())));
				if (entity.getColumn36() == null) {
					statement.bindNull(36);
				} else {
					statement.bindString(36, entity.getColumn36());
				}
				if (entity.getColumn37() == null) {
					statement.bindNull(37);
				} else {
					statement.bindString(37, entity.getColumn37());
				}
				// Setting column39 true through an update hides the row from both finders from
				// then on, just as it does for an insert.
				statement.bindLong(38, ((long) (entity.getColumn38() ? 1 : 0)));
				statement.bindLong(39, ((long) (entity.getColumn39() ? 1 : 0)));


				if (entity.getColumn40() == null) {
					statement.bindNull(40);
				} else {
					statement.bindLong(40, ((long) (entity.getColumn40())));
				}

				if (entity.getColumn41() == null) {
					statement.bindNull(41);
				} else {
					statement.bindString(41, entity.getColumn41());
				}

				if (entity.getColumn42() == null) {
					statement.bindNull(42);
				} else {
					statement.bindString(42, entity.getColumn42());
				}
				if (entity.getColumn43() == null) {
					statement.bindNull(43);
				} else {
					statement.bindLong(43, ((long) (entity.getColumn43())));
				}

				statement.bindLong(44, ((long) (entity.getColumn44() ? 1 : 0)));
				statement.bindLong(45, ((long) (entity.getColumn45() ? 1 : 0)));
				statement.bindLong(46, ((long) (entity.getColumn46() ? 1 : 0)));
				if (entity.getColumn47() == null) {
					statement.bindNull(47);
				} else {
					statement.bindLong(47, ((long) (entity.getColumn47())));
				}

				statement.bindLong(48, ((long) (entity.getColumn48() ? 1 : 0)));
				if (entity.getColumn49() == null) {
					statement.bindNull(49);
				} else {
					statement.bindString(49, entity.getColumn49());
				}


				// WHERE clause key
				statement.bindLong(50, ((long) (entity.getColumn1())));
			}
		};
		// SharedSQLiteStatement holds one compiled statement and hands it out through acquire.
		// deleteByKey pairs each acquire with a release in its outer finally block, so the
		// statement is reused across calls.
		this.deleteByColumn3Statement = new SharedSQLiteStatement(db) {
			@Override
			public String createQuery() {
				// Removes every row whose column3 equals the bound value, whatever its column39 or
				// column48 flags are. The finders, by contrast, filter on those flags.
				return "DELETE from table7 WHERE column3 = ?";
			}
		};
	}

	/**
	 * Does not touch the database. It returns Java's shared immutable empty list, so adding to the
	 * result throws UnsupportedOperationException.
	 */
	public static List emptyList() {
		return Collections.emptyList();
	}

	/**
	 * Returns every Item whose column3 equals keys and whose column39 flag is 0, in a new mutable
	 * list. in(?) has one placeholder, so keys is matched as one whole string: with keys "a,b",
	 * only rows whose column3 is exactly "a,b" match, not "a" or "b". A null keys binds NULL; a
	 * comparison with NULL is never true in SQL, so the result is then empty.
	 */
	@Override
	public List findAllByKey(String keys) {
		// The 1 is the number of arguments the query takes. The query object comes from Room's
		// pool and goes back to it through release in the finally block.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from table7 WHERE column3 in(?) and column39 = 0", 1);
		int _argIndex = 1;
		if (keys == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, keys);
		}
		// Fails fast when called from inside a suspending transaction, where this blocking query
		// is not allowed. The check runs after binding but before any cursor is opened, so nothing
		// needs closing if it throws.
		this.database.assertNotSuspendingTransaction();
		// false asks Room not to copy the cursor into memory, and null means no cancellation
		// signal. The cursor is therefore read directly and must be closed in the finally block.
		final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try {
			// Each column index is looked up once by name before the loop, so every row reads by
			// position. getColumnIndexOrThrow throws IllegalArgumentException when the select *
			// result lacks one of these names, before any row is read.
			final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
			final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
			final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
			final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
			final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
			final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
			final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
			final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
			final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
			final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
			final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
			final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
			final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
			final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
			final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
			final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
			final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
			final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
			final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
			final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
			final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
			final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
			final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
			final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
			final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
			final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
			final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
			final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
			final int _cursorIndexOfColumn29 = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
			final int _cursorIndexOfColumn30 = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
			final int _cursorIndexOfColumn31 = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
			final int _cursorIndexOfColumn32 = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
			final int _cursorIndexOfColumn33 = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
			final int _cursorIndexOfColumn34 = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
			final int _cursorIndexOfColumn35 = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
			final int _cursorIndexOfColumn36 = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
			final int _cursorIndexOfColumn37 = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
			final int _cursorIndexOfColumn38 = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
			final int _cursorIndexOfColumn39 = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
			final int _cursorIndexOfColumn40 = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
			final int _cursorIndexOfColumn41 = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
			final int _cursorIndexOfColumn42 = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
			final int _cursorIndexOfColumn43 = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
			final int _cursorIndexOfColumn44 = CursorUtil.getColumnIndexOrThrow(_cursor, "column44");
			final int _cursorIndexOfColumn45 = CursorUtil.getColumnIndexOrThrow(_cursor, "column45");
			final int _cursorIndexOfColumn46 = CursorUtil.getColumnIndexOrThrow(_cursor, "column46");
			final int _cursorIndexOfColumn47 = CursorUtil.getColumnIndexOrThrow(_cursor, "column47");
			final int _cursorIndexOfColumn48 = CursorUtil.getColumnIndexOrThrow(_cursor, "column48");
			final int _cursorIndexOfColumn49 = CursorUtil.getColumnIndexOrThrow(_cursor, "column49");
			// The list is sized to the row count so it does not grow while filling. With zero rows
			// the loop is skipped and this empty list is returned rather than null.
			final List _result = new ArrayList(_cursor.getCount());
			// The cursor starts before the first row, so moveToNext both advances and reports
			// whether a row exists. It returns false at once for an empty result.
			while (_cursor.moveToNext()) {
				final Item _item;
				_item = new Item();

				// column1 is read with getInt and no null check, because Item holds it as a
				// primitive int.
				final int _tmpColumn1;
				_tmpColumn1 = _cursor.getInt(_cursorIndexOfColumn1);
				_item.setColumn1(_tmpColumn1);
				final String _tmpColumn2;
				// The null check keeps SQL NULL as Java null instead of letting getString decide
				// what a NULL column yields.
				if (_cursor.isNull(_cursorIndexOfColumn2)) {
					_tmpColumn2 = null;
				} else {
					_tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
				}
				_item.setColumn2(_tmpColumn2);
				final String _tmpColumn3;
				if (_cursor.isNull(_cursorIndexOfColumn3)) {
					_tmpColumn3 = null;
				} else {
					_tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
				}
				_item.setColumn3(_tmpColumn3);
				final String _tmpColumn4;
				if (_cursor.isNull(_cursorIndexOfColumn4)) {
					_tmpColumn4 = null;
				} else {
					_tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
				}
				_item.setColumn4(_tmpColumn4);
				final String _tmpColumn5;
				if (_cursor.isNull(_cursorIndexOfColumn5)) {
					_tmpColumn5 = null;
				} else {
					_tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
				}
				_item.setColumn5(_tmpColumn5);
				// getInt returns a primitive, so without isNull a NULL would reach the Integer
				// field as a number instead of null; the check keeps the two apart.
				final Integer _tmpColumn6;
				if (_cursor.isNull(_cursorIndexOfColumn6)) {
					_tmpColumn6 = null;
				} else {
					_tmpColumn6 = _cursor.getInt(_cursorIndexOfColumn6);
				}
				_item.setColumn6(_tmpColumn6);
				final String _tmpColumn7;
				if (_cursor.isNull(_cursorIndexOfColumn7)) {
					_tmpColumn7 = null;
				} else {
					_tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
				}
				_item.setColumn7(_tmpColumn7);
				final Integer _tmpColumn8;
				if (_cursor.isNull(_cursorIndexOfColumn8)) {
					_tmpColumn8 = null;
				} else {
					_tmpColumn8 = _cursor.getInt(_cursorIndexOfColumn8);
				}
				_item.setColumn8(_tmpColumn8);
				final Double _tmpColumn9;
				if (_cursor.isNull(_cursorIndexOfColumn9)) {
					_tmpColumn9 = null;
				} else {
					// Doubles follow the same pattern: isNull first, then getDouble, which is
					// boxed into the Double field.
					_tmpColumn9 = _cursor.getDouble(_cursorIndexOfColumn9);
				}
				_item.setColumn9(_tmpColumn9);
				final Double _tmpColumn10;
				if (_cursor.isNull(_cursorIndexOfColumn10)) {
					_tmpColumn10 = null;
				} else {
					_tmpColumn10 = _cursor.getDouble(_cursorIndexOfColumn10);
				}
				_item.setColumn10(_tmpColumn10);
				final Double _tmpColumn11;
				if (_cursor.isNull(_cursorIndexOfColumn11)) {
					_tmpColumn11 = null;
				} else {
					_tmpColumn11 = _cursor.getDouble(_cursorIndexOfColumn11);
				}
				_item.setColumn11(_tmpColumn11);
				final String _tmpColumn12;
				if (_cursor.isNull(_cursorIndexOfColumn12)) {
					_tmpColumn12 = null;
				} else {
					_tmpColumn12 = _cursor.getString(_cursorIndexOfColumn12);
				}
				_item.setColumn12(_tmpColumn12);
				final String _tmpColumn13;
				if (_cursor.isNull(_cursorIndexOfColumn13)) {
					_tmpColumn13 = null;
				} else {
					_tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
				}
				_item.setColumn13(_tmpColumn13);
				final String _tmpColumn14;
				if (_cursor.isNull(_cursorIndexOfColumn14)) {
					_tmpColumn14 = null;
				} else {
					_tmpColumn14 = _cursor.getString(_cursorIndexOfColumn14);
				}
				_item.setColumn14(_tmpColumn14);
				final String _tmpColumn15;
				if (_cursor.isNull(_cursorIndexOfColumn15)) {
					_tmpColumn15 = null;
				} else {
					_tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
				}
				_item.setColumn15(_tmpColumn15);
				final String _tmpColumn16;
				if (_cursor.isNull(_cursorIndexOfColumn16)) {
					_tmpColumn16 = null;
				} else {
					_tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
				}
				_item.setColumn16(_tmpColumn16);
				final String _tmpColumn17;
				if (_cursor.isNull(_cursorIndexOfColumn17)) {
					_tmpColumn17 = null;
				} else {
					_tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
				}
				_item.setColumn17(_tmpColumn17);
				final String _tmpColumn18;
				if (_cursor.isNull(_cursorIndexOfColumn18)) {
					_tmpColumn18 = null;
				} else {
					_tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
				}
				_item.setColumn18(_tmpColumn18);
				final String _tmpColumn19;
				if (_cursor.isNull(_cursorIndexOfColumn19)) {
					_tmpColumn19 = null;
				} else {
					_tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
				}
				_item.setColumn19(_tmpColumn19);
				final String _tmpColumn20;
				if (_cursor.isNull(_cursorIndexOfColumn20)) {
					_tmpColumn20 = null;
				} else {
					_tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
				}
				_item.setColumn20(_tmpColumn20);
				final Integer _tmpColumn21;
				if (_cursor.isNull(_cursorIndexOfColumn21)) {
					_tmpColumn21 = null;
				} else {
					_tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21);
				}
				_item.setColumn21(_tmpColumn21);
				final Double _tmpColumn22;
				if (_cursor.isNull(_cursorIndexOfColumn22)) {
					_tmpColumn22 = null;
				} else {
					_tmpColumn22 = _cursor.getDouble(_cursorIndexOfColumn22);
				}
				_item.setColumn22(_tmpColumn22);
				final boolean _tmpColumn23;
				final int _tmp;
				// A stored integer becomes a boolean through != 0, so 1 and also 2 read as true,
				// and only 0 reads as false. The binders only ever write 1 or 0.
				_tmp = _cursor.getInt(_cursorIndexOfColumn23);
				_tmpColumn23 = _tmp != 0;
				_item.setColumn23(_tmpColumn23);
				final String _tmpColumn24;
				if (_cursor.isNull(_cursorIndexOfColumn24)) {
					_tmpColumn24 = null;
				} else {
					_tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
				}
				_item.setColumn24(_tmpColumn24);
				final Integer _tmpColumn25;
				if (_cursor.isNull(_cursorIndexOfColumn25)) {
					_tmpColumn25 = null;
				} else {
					_tmpColumn25 = _cursor.getInt(_cursorIndexOfColumn25);
				}
				_item.setColumn25(_tmpColumn25);
				final String _tmpColumn26;
				if (_cursor.isNull(_cursorIndexOfColumn26)) {
					_tmpColumn26 = null;
				} else {
					_tmpColumn26 = _cursor.getString(_cursorIndexOfColumn26);
				}
				_item.setColumn26(_tmpColumn26);
				final boolean _tmpColumn27;
				final int _tmp2;
				_tmp2 = _cursor.getInt(_cursorIndexOfColumn27);
				_tmpColumn27 = _tmp2 != 0;
				_item.setColumn27(_tmpColumn27);

				final Integer _tmpColumn28;
				if (_cursor.isNull(_cursorIndexOfColumn28)) {
					_tmpColumn28 = null;
				} else {
					_tmpColumn28 = _cursor.getInt(_cursorIndexOfColumn28);
				}
				_item.setColumn28(_tmpColumn28);

				final boolean _tmpColumn29;
				final int _tmp3;
				_tmp3 = _cursor.getInt(_cursorIndexOfColumn29);
				_tmpColumn29 = _tmp3 != 0;
				_item.setColumn29(_tmpColumn29);
				final boolean _tmpColumn30;
				final int _tmp4;
				_tmp4 = _cursor.getInt(_cursorIndexOfColumn30);
				_tmpColumn30 = _tmp4 != 0;
				_item.setColumn30(_tmpColumn30);
				final Integer _tmpColumn31;
				if (_cursor.isNull(_cursorIndexOfColumn31)) {
					_tmpColumn31 = null;
				} else {
					_tmpColumn31 = _cursor.getInt(_cursorIndexOfColumn31);
				}
				_item.setColumn31(_tmpColumn31);
				final String _tmpColumn32;
				if (_cursor.isNull(_cursorIndexOfColumn32)) {
					_tmpColumn32 = null;
				} else {
					_tmpColumn32 = _cursor.getString(_cursorIndexOfColumn32);
				}
				_item.setColumn32(_tmpColumn32);
				final String _tmpColumn33;
				if (_cursor.isNull(_cursorIndexOfColumn33)) {
					_tmpColumn33 = null;
				} else {
					_tmpColumn33 = _cursor.getString(_cursorIndexOfColumn33);
				}
				_item.setColumn33(_tmpColumn33);
				final String _tmpColumn34;
				if (_cursor.isNull(_cursorIndexOfColumn34)) {
					_tmpColumn34 = null;
				} else {
					_tmpColumn34 = _cursor.getString(_cursorIndexOfColumn34);
				}
				_item.setColumn34(_tmpColumn34);

				// column35 is read as a primitive with no null check, matching the binder that
				// always writes it.
				final int _tmpColumn35;
				_tmpColumn35 = _cursor.getInt(_cursorIndexOfColumn35);
				_item.setColumn35(_tmpColumn35);
				final String _tmpColumn36;
				if (_cursor.isNull(_cursorIndexOfColumn36)) {
					_tmpColumn36 = null;
				} else {
					_tmpColumn36 = _cursor.getString(_cursorIndexOfColumn36);
				}
				_item.setColumn36(_tmpColumn36);
				final String _tmpColumn37;
				if (_cursor.isNull(_cursorIndexOfColumn37)) {
					_tmpColumn37 = null;
				} else {
					_tmpColumn37 = _cursor.getString(_cursorIndexOfColumn37);
				}
				_item.setColumn37(_tmpColumn37);

				final boolean _tmpColumn38;
				final int _tmp5;
				_tmp5 = _cursor.getInt(_cursorIndexOfColumn38);
				_tmpColumn38 = _tmp5 != 0;
				_item.setColumn38(_tmpColumn38);
				final boolean _tmpColumn39;
				final int _tmp6;
				// Every row here has column39 = 0 because of the WHERE clause, so this flag always
				// reads false in this finder's results.
				_tmp6 = _cursor.getInt(_cursorIndexOfColumn39);
				_tmpColumn39 = _tmp6 != 0;
				_item.setColumn39(_tmpColumn39);
				final Integer _tmpColumn40;
				if (_cursor.isNull(_cursorIndexOfColumn40)) {
					_tmpColumn40 = null;
				} else {
					_tmpColumn40 = _cursor.getInt(_cursorIndexOfColumn40);
				}
				_item.setColumn40(_tmpColumn40);
				final String _tmpColumn41;
				if (_cursor.isNull(_cursorIndexOfColumn41)) {
					_tmpColumn41 = null;
				} else {
					_tmpColumn41 = _cursor.getString(_cursorIndexOfColumn41);
				}
				_item.setColumn41(_tmpColumn41);
				final String _tmpColumn42;
				if (_cursor.isNull(_cursorIndexOfColumn42)) {
					_tmpColumn42 = null;
				} else {
					_tmpColumn42 = _cursor.getString(_cursorIndexOfColumn42);
				}
				_item.setColumn42(_tmpColumn42);
				final Integer _tmpColumn43;
				if (_cursor.isNull(_cursorIndexOfColumn43)) {
					_tmpColumn43 = null;
				} else {
					_tmpColumn43 = _cursor.getInt(_cursorIndexOfColumn43);
				}
				_item.setColumn43(_tmpColumn43);

				final boolean _tmpColumn44;
				final int _tmp7;
				_tmp7 = _cursor.getInt(_cursorIndexOfColumn44);
				_tmpColumn44 = _tmp7 != 0;
				_item.setColumn44(_tmpColumn44);
				final boolean _tmpColumn45;
				final int _tmp8;
				_tmp8 = _cursor.getInt(_cursorIndexOfColumn45);
				_tmpColumn45 = _tmp8 != 0;
				_item.setColumn45(_tmpColumn45);

				final boolean _tmpColumn46;
				final int _tmp9;
				_tmp9 = _cursor.getInt(_cursorIndexOfColumn46);
				_tmpColumn46 = _tmp9 != 0;
				_item.setColumn46(_tmpColumn46);

				final Integer _tmpColumn47;
				if (_cursor.isNull(_cursorIndexOfColumn47)) {
					_tmpColumn47 = null;
				} else {
					_tmpColumn47 = _cursor.getInt(_cursorIndexOfColumn47);
				}
				_item.setColumn47(_tmpColumn47);
				final boolean _tmpColumn48;
				final int _tmp10;
				_tmp10 = _cursor.getInt(_cursorIndexOfColumn48);
				_tmpColumn48 = _tmp10 != 0;
				_item.setColumn48(_tmpColumn48);
				final String _tmpColumn49;
				if (_cursor.isNull(_cursorIndexOfColumn49)) {
					_tmpColumn49 = null;
				} else {
					_tmpColumn49 = _cursor.getString(_cursorIndexOfColumn49);
				}
				_item.setColumn49(_tmpColumn49);



				// Rows are added in the order the cursor yields them. The query has no ORDER BY,
				// so callers should not rely on any particular order.
				_result.add(_item);
			}
			return _result;
		} finally {
			// Closing the cursor and then releasing the query runs even when mapping throws, so
			// neither the cursor nor the pooled query object is left open.
			_cursor.close();
			_statement.release();
		}
	}

	/**
	 * Deletes all rows whose column3 equals value, inside one transaction, and does not report how
	 * many were removed. A null value binds NULL, which matches no row, so nothing is deleted.
	 */
	@Override
	public void deleteByKey(String value) {
		this.database.assertNotSuspendingTransaction();
		// The acquired statement is bound before the transaction starts. It is handed back in the
		// outer finally block on every path, even when beginTransaction itself throws.
		final SupportSQLiteStatement _stmt = this.deleteByColumn3Statement.acquire();
		int _argIndex = 1;
		if (value == null) {
			_stmt.bindNull(_argIndex);
		} else {
			_stmt.bindString(_argIndex, value);
		}
		try {
			// The inner try ends the transaction on every path. It commits only when
			// setTransactionSuccessful was reached; otherwise the transaction rolls back.
			this.database.beginTransaction();
			try {
				// If this throws, the success mark below is skipped, so endTransaction rolls back
				// and the exception propagates to the caller.
				_stmt.executeUpdateDelete();
				this.database.setTransactionSuccessful();
			} finally {
				this.database.endTransaction();
			}
		} finally {
			this.deleteByColumn3Statement.release(_stmt);
		}
	}

	/**
	 * Deletes each Item in the list by its column1, all within one transaction. If any single
	 * delete throws, every delete already made in this call is rolled back. An empty list commits
	 * a transaction that changes nothing.
	 */
	@Override
	public void deleteAll(List value) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// handleMultiple runs the column1 delete once per element and returns the total number
			// of rows affected. That count is discarded here.
			this.deletionAdapter.handleMultiple(value);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	/**
	 * Same mapping as findAllByKey, but column3 is matched with plain equality and column48 must
	 * be exactly 1. A row whose column48 holds 2 reads as true in an Item, yet it is not returned
	 * here, because 2 = 1 is false. A null value matches nothing, so the result is empty.
	 */
	@Override
	public List findAllByValue(String value) {
		// The single placeholder is the column3 value; the two flag tests are fixed in the SQL
		// text.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from table7 WHERE column3 = ? and column39 = 0 and column48 = 1", 1);
		int _argIndex = 1;
		if (value == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, value);
		}
		this.database.assertNotSuspendingTransaction();
		// The cursor is read directly, not copied, with no cancellation signal, as in
		// findAllByKey.
		final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
		try {
			final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, "column1");
			final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, "column2");
			final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, "column3");
			final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, "column4");
			final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, "column5");
			final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, "column6");
			final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, "column7");
			final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, "column8");
			final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, "column9");
			final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, "column10");
			final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, "column11");
			final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, "column12");
			final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, "column13");
			final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, "column14");
			final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, "column15");
			final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, "column16");
			final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, "column17");
			final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, "column18");
			final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, "column19");
			final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, "column20");
			final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, "column21");
			final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, "column22");
			final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, "column23");
			final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, "column24");
			final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, "column25");
			final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndexOrThrow(_cursor, "column26");
			final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndexOrThrow(_cursor, "column27");
			final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndexOrThrow(_cursor, "column28");
			final int _cursorIndexOfColumn29 = CursorUtil.getColumnIndexOrThrow(_cursor, "column29");
			final int _cursorIndexOfColumn30 = CursorUtil.getColumnIndexOrThrow(_cursor, "column30");
			final int _cursorIndexOfColumn31 = CursorUtil.getColumnIndexOrThrow(_cursor, "column31");
			final int _cursorIndexOfColumn32 = CursorUtil.getColumnIndexOrThrow(_cursor, "column32");
			final int _cursorIndexOfColumn33 = CursorUtil.getColumnIndexOrThrow(_cursor, "column33");
			final int _cursorIndexOfColumn34 = CursorUtil.getColumnIndexOrThrow(_cursor, "column34");
			final int _cursorIndexOfColumn35 = CursorUtil.getColumnIndexOrThrow(_cursor, "column35");
			final int _cursorIndexOfColumn36 = CursorUtil.getColumnIndexOrThrow(_cursor, "column36");
			final int _cursorIndexOfColumn37 = CursorUtil.getColumnIndexOrThrow(_cursor, "column37");
			final int _cursorIndexOfColumn38 = CursorUtil.getColumnIndexOrThrow(_cursor, "column38");
			final int _cursorIndexOfColumn39 = CursorUtil.getColumnIndexOrThrow(_cursor, "column39");
			final int _cursorIndexOfColumn40 = CursorUtil.getColumnIndexOrThrow(_cursor, "column40");
			final int _cursorIndexOfColumn41 = CursorUtil.getColumnIndexOrThrow(_cursor, "column41");
			final int _cursorIndexOfColumn42 = CursorUtil.getColumnIndexOrThrow(_cursor, "column42");
			final int _cursorIndexOfColumn43 = CursorUtil.getColumnIndexOrThrow(_cursor, "column43");
			final int _cursorIndexOfColumn44 = CursorUtil.getColumnIndexOrThrow(_cursor, "column44");
			final int _cursorIndexOfColumn45 = CursorUtil.getColumnIndexOrThrow(_cursor, "column45");
			final int _cursorIndexOfColumn46 = CursorUtil.getColumnIndexOrThrow(_cursor, "column46");
			final int _cursorIndexOfColumn47 = CursorUtil.getColumnIndexOrThrow(_cursor, "column47");
			final int _cursorIndexOfColumn48 = CursorUtil.getColumnIndexOrThrow(_cursor, "column48");
			final int _cursorIndexOfColumn49 = CursorUtil.getColumnIndexOrThrow(_cursor, "column49");
			// Sized to the cursor's row count, as in findAllByKey. The row-to-Item mapping below
			// must stay identical to that method's, and to the column order both binders write.
			final List _result = new ArrayList(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Item _item;
				_item = new Item();

				// column1 is taken as a primitive int, so no isNull check is made before reading
				// it.
				final int _tmpColumn1;
				_tmpColumn1 = _cursor.getInt(_cursorIndexOfColumn1);
				_item.setColumn1(_tmpColumn1);
				final String _tmpColumn2;
				if (_cursor.isNull(_cursorIndexOfColumn2)) {
					_tmpColumn2 = null;
				} else {
					_tmpColumn2 = _cursor.getString(_cursorIndexOfColumn2);
				}
				_item.setColumn2(_tmpColumn2);
				final String _tmpColumn3;
				if (_cursor.isNull(_cursorIndexOfColumn3)) {
					_tmpColumn3 = null;
				} else {
					_tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
				}
				_item.setColumn3(_tmpColumn3);
				final String _tmpColumn4;
				if (_cursor.isNull(_cursorIndexOfColumn4)) {
					_tmpColumn4 = null;
				} else {
					_tmpColumn4 = _cursor.getString(_cursorIndexOfColumn4);
				}
				_item.setColumn4(_tmpColumn4);
				final String _tmpColumn5;
				if (_cursor.isNull(_cursorIndexOfColumn5)) {
					_tmpColumn5 = null;
				} else {
					_tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
				}
				_item.setColumn5(_tmpColumn5);
				final Integer _tmpColumn6;
				if (_cursor.isNull(_cursorIndexOfColumn6)) {
					_tmpColumn6 = null;
				} else {
					_tmpColumn6 = _cursor.getInt(_cursorIndexOfColumn6);
				}
				_item.setColumn6(_tmpColumn6);
				final String _tmpColumn7;
				if (_cursor.isNull(_cursorIndexOfColumn7)) {
					_tmpColumn7 = null;
				} else {
					_tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
				}
				_item.setColumn7(_tmpColumn7);
				final Integer _tmpColumn8;
				if (_cursor.isNull(_cursorIndexOfColumn8)) {
					_tmpColumn8 = null;
				} else {
					_tmpColumn8 = _cursor.getInt(_cursorIndexOfColumn8);
				}
				_item.setColumn8(_tmpColumn8);
				final Double _tmpColumn9;
				if (_cursor.isNull(_cursorIndexOfColumn9)) {
					_tmpColumn9 = null;
				} else {
					_tmpColumn9 = _cursor.getDouble(_cursorIndexOfColumn9);
				}
				_item.setColumn9(_tmpColumn9);
				final Double _tmpColumn10;
				if (_cursor.isNull(_cursorIndexOfColumn10)) {
					_tmpColumn10 = null;
				} else {
					_tmpColumn10 = _cursor.getDouble(_cursorIndexOfColumn10);
				}
				_item.setColumn10(_tmpColumn10);
				final Double _tmpColumn11;
				if (_cursor.isNull(_cursorIndexOfColumn11)) {
					_tmpColumn11 = null;
				} else {
					_tmpColumn11 = _cursor.getDouble(_cursorIndexOfColumn11);
				}
				_item.setColumn11(_tmpColumn11);
				final String _tmpColumn12;
				if (_cursor.isNull(_cursorIndexOfColumn12)) {
					_tmpColumn12 = null;
				} else {
					_tmpColumn12 = _cursor.getString(_cursorIndexOfColumn12);
				}
				_item.setColumn12(_tmpColumn12);
				final String _tmpColumn13;
				if (_cursor.isNull(_cursorIndexOfColumn13)) {
					_tmpColumn13 = null;
				} else {
					_tmpColumn13 = _cursor.getString(_cursorIndexOfColumn13);
				}
				_item.setColumn13(_tmpColumn13);
				final String _tmpColumn14;
				if (_cursor.isNull(_cursorIndexOfColumn14)) {
					_tmpColumn14 = null;
				} else {
					_tmpColumn14 = _cursor.getString(_cursorIndexOfColumn14);
				}
				_item.setColumn14(_tmpColumn14);
				final String _tmpColumn15;
				if (_cursor.isNull(_cursorIndexOfColumn15)) {
					_tmpColumn15 = null;
				} else {
					_tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
				}
				_item.setColumn15(_tmpColumn15);
				final String _tmpColumn16;
				if (_cursor.isNull(_cursorIndexOfColumn16)) {
					_tmpColumn16 = null;
				} else {
					_tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
				}
				_item.setColumn16(_tmpColumn16);
				final String _tmpColumn17;
				if (_cursor.isNull(_cursorIndexOfColumn17)) {
					_tmpColumn17 = null;
				} else {
					_tmpColumn17 = _cursor.getString(_cursorIndexOfColumn17);
				}
				_item.setColumn17(_tmpColumn17);
				final String _tmpColumn18;
				if (_cursor.isNull(_cursorIndexOfColumn18)) {
					_tmpColumn18 = null;
				} else {
					_tmpColumn18 = _cursor.getString(_cursorIndexOfColumn18);
				}
				_item.setColumn18(_tmpColumn18);
				final String _tmpColumn19;
				if (_cursor.isNull(_cursorIndexOfColumn19)) {
					_tmpColumn19 = null;
				} else {
					_tmpColumn19 = _cursor.getString(_cursorIndexOfColumn19);
				}
				_item.setColumn19(_tmpColumn19);
				final String _tmpColumn20;
				if (_cursor.isNull(_cursorIndexOfColumn20)) {
					_tmpColumn20 = null;
				} else {
					_tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
				}
				_item.setColumn20(_tmpColumn20);
				final Integer _tmpColumn21;
				if (_cursor.isNull(_cursorIndexOfColumn21)) {
					_tmpColumn21 = null;
				} else {
					_tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21);
				}
				_item.setColumn21(_tmpColumn21);
				final Double _tmpColumn22;
				if (_cursor.isNull(_cursorIndexOfColumn22)) {
					_tmpColumn22 = null;
				} else {
					_tmpColumn22 = _cursor.getDouble(_cursorIndexOfColumn22);
				}
				_item.setColumn22(_tmpColumn22);
				final boolean _tmpColumn23;
				final int _tmp11;
				_tmp11 = _cursor.getInt(_cursorIndexOfColumn23);
				_tmpColumn23 = _tmp11 != 0;
				_item.setColumn23(_tmpColumn23);
				final String _tmpColumn24;
				if (_cursor.isNull(_cursorIndexOfColumn24)) {
					_tmpColumn24 = null;
				} else {
					_tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
				}
				_item.setColumn24(_tmpColumn24);
				final Integer _tmpColumn25;
				if (_cursor.isNull(_cursorIndexOfColumn25)) {
					_tmpColumn25 = null;
				} else {
					_tmpColumn25 = _cursor.getInt(_cursorIndexOfColumn25);
				}
				_item.setColumn25(_tmpColumn25);
				final String _tmpColumn26;
				if (_cursor.isNull(_cursorIndexOfColumn26)) {
					_tmpColumn26 = null;
				} else {
					_tmpColumn26 = _cursor.getString(_cursorIndexOfColumn26);
				}
				_item.setColumn26(_tmpColumn26);
				final boolean _tmpColumn27;
				final int _tmp12;
				_tmp12 = _cursor.getInt(_cursorIndexOfColumn27);
				_tmpColumn27 = _tmp12 != 0;
				_item.setColumn27(_tmpColumn27);
				final Integer _tmpColumn28;
				if (_cursor.isNull(_cursorIndexOfColumn28)) {
					_tmpColumn28 = null;
				} else {
					_tmpColumn28 = _cursor.getInt(_cursorIndexOfColumn28);
				}
				_item.setColumn28(_tmpColumn28);
				final boolean _tmpColumn29;
				final int _tmp13;
				_tmp13 = _cursor.getInt(_cursorIndexOfColumn29);
				_tmpColumn29 = _tmp13 != 0;
				_item.setColumn29(_tmpColumn29);
				final boolean _tmpColumn30;
				final int _tmp14;
				_tmp14 = _cursor.getInt(_cursorIndexOfColumn30);
				_tmpColumn30 = _tmp14 != 0;
				_item.setColumn30(_tmpColumn30);
				final Integer _tmpColumn31;
				if (_cursor.isNull(_cursorIndexOfColumn31)) {
					_tmpColumn31 = null;
				} else {
					_tmpColumn31 = _cursor.getInt(_cursorIndexOfColumn31);
				}
				_item.setColumn31(_tmpColumn31);
				final String _tmpColumn32;
				if (_cursor.isNull(_cursorIndexOfColumn32)) {
					_tmpColumn32 = null;
				} else {
					_tmpColumn32 = _cursor.getString(_cursorIndexOfColumn32);
				}
				_item.setColumn32(_tmpColumn32);
				final String _tmpColumn33;
				if (_cursor.isNull(_cursorIndexOfColumn33)) {
					_tmpColumn33 = null;
				} else {
					_tmpColumn33 = _cursor.getString(_cursorIndexOfColumn33);
				}
				_item.setColumn33(_tmpColumn33);
				final String _tmpColumn34;
				if (_cursor.isNull(_cursorIndexOfColumn34)) {
					_tmpColumn34 = null;
				} else {
					_tmpColumn34 = _cursor.getString(_cursorIndexOfColumn34);
				}
				_item.setColumn34(_tmpColumn34);
				final int _tmpColumn35;
				_tmpColumn35 = _cursor.getInt(_cursorIndexOfColumn35);
				_item.setColumn35(_tmpColumn35);
				final String _tmpColumn36;
				if (_cursor.isNull(_cursorIndexOfColumn36)) {
					_tmpColumn36 = null;
				} else {
					_tmpColumn36 = _cursor.getString(_cursorIndexOfColumn36);
				}
				_item.setColumn36(_tmpColumn36);
				final String _tmpColumn37;
				if (_cursor.isNull(_cursorIndexOfColumn37)) {
					_tmpColumn37 = null;
				} else {
					_tmpColumn37 = _cursor.getString(_cursorIndexOfColumn37);
				}
				_item.setColumn37(_tmpColumn37);
				final boolean _tmpColumn38;
				final int _tmp15;
				_tmp15 = _cursor.getInt(_cursorIndexOfColumn38);
				_tmpColumn38 = _tmp15 != 0;
				_item.setColumn38(_tmpColumn38);
				final boolean _tmpColumn39;
				final int _tmp16;
				_tmp16 = _cursor.getInt(_cursorIndexOfColumn39);
				_tmpColumn39 = _tmp16 != 0;
				// The WHERE clause fixes column39 at 0, so this always reads false here.
				_item.setColumn39(_tmpColumn39);
				final Integer _tmpColumn40;
				if (_cursor.isNull(_cursorIndexOfColumn40)) {
					_tmpColumn40 = null;
				} else {
					_tmpColumn40 = _cursor.getInt(_cursorIndexOfColumn40);
				}
				_item.setColumn40(_tmpColumn40);
				final String _tmpColumn41;
				if (_cursor.isNull(_cursorIndexOfColumn41)) {
					_tmpColumn41 = null;
				} else {
					_tmpColumn41 = _cursor.getString(_cursorIndexOfColumn41);
				}
				_item.setColumn41(_tmpColumn41);
				final String _tmpColumn42;
				if (_cursor.isNull(_cursorIndexOfColumn42)) {
					_tmpColumn42 = null;
				} else {
					_tmpColumn42 = _cursor.getString(_cursorIndexOfColumn42);
				}
				_item.setColumn42(_tmpColumn42);
				final Integer _tmpColumn43;
				if (_cursor.isNull(_cursorIndexOfColumn43)) {
					_tmpColumn43 = null;
				} else {
					_tmpColumn43 = _cursor.getInt(_cursorIndexOfColumn43);
				}
				_item.setColumn43(_tmpColumn43);

				final boolean _tmpColumn44;
				final int _tmp17;
				_tmp17 = _cursor.getInt(_cursorIndexOfColumn44);
				_tmpColumn44 = _tmp17 != 0;
				_item.setColumn44(_tmpColumn44);
				final boolean _tmpColumn45;
				final int _tmp18;
				_tmp18 = _cursor.getInt(_cursorIndexOfColumn45);
				_tmpColumn45 = _tmp18 != 0;
				_item.setColumn45(_tmpColumn45);

				final boolean _tmpColumn46;
				final int _tmp19;
				_tmp19 = _cursor.getInt(_cursorIndexOfColumn46);
				_tmpColumn46 = _tmp19 != 0;
				_item.setColumn46(_tmpColumn46);

				final Integer _tmpColumn47;
				if (_cursor.isNull(_cursorIndexOfColumn47)) {
					_tmpColumn47 = null;
				} else {
					_tmpColumn47 = _cursor.getInt(_cursorIndexOfColumn47);
				}
				_item.setColumn47(_tmpColumn47);
				final boolean _tmpColumn48;
				final int _tmp20;
				_tmp20 = _cursor.getInt(_cursorIndexOfColumn48);
				_tmpColumn48 = _tmp20 != 0;
				// The WHERE clause requires column48 = 1, so this always reads true for rows
				// returned by this finder.
				_item.setColumn48(_tmpColumn48);
				final String _tmpColumn49;
				if (_cursor.isNull(_cursorIndexOfColumn49)) {
					_tmpColumn49 = null;
				} else {
					_tmpColumn49 = _cursor.getString(_cursorIndexOfColumn49);
				}
				_item.setColumn49(_tmpColumn49);



				_result.add(_item);
			}
			// Returns a new list on each call, which the caller may modify; no results are cached
			// between calls.
			return _result;
		} finally {
			_cursor.close();
			// Runs even if building an Item throws, so the cursor is closed and the query object
			// goes back to the pool on every path.
			_statement.release();
		}
	}

	/**
	 * Inserts every Item with the insert-or-replace rule inside one transaction, so either all
	 * rows land or none do. Generated row ids are not returned. Two Items in the list that clash
	 * on a unique column leave one row behind, holding the values of the later Item.
	 */
	@Override
	public void insertAll(List values) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// The adapter binds and runs its compiled statement once per element, in list order,
			// which is why a later element wins a clash.
			this.insertionAdapter.insert(values);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	/**
	 * Inserts one Item, replacing any row it clashes with, and returns the row id SQLite reports
	 * for it. The initial 0L is overwritten on success; on failure the exception propagates past
	 * the return, so 0L is not returned for a failed insert.
	 */
	@Override
	public long insert(Item value) {
		long _result = 0L;
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			// insertAndReturnId binds the Item through the insertion adapter and returns the rowid
			// of the row that was written.
			_result = this.insertionAdapter.insertAndReturnId(value);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
		return _result;
	}

	/**
	 * runInTransaction commits when the lambda returns normally and rolls back when it throws. The
	 * adapter is a raw type, so any Object reaches it; a non-Item fails with ClassCastException
	 * once binding casts it to Item.
	 */
	@Override
	public void delete(final Object entity) {
		database.runInTransaction(() -> deletionAdapter.handle(entity));
	}

	/**
	 * Overwrites all 49 columns of the row whose column1 matches, in its own transaction. A
	 * missing row changes nothing, and a constraint violation aborts the update and rolls it back.
	 */
	@Override
	public void update(final Object entity) {
		database.runInTransaction(() -> updateAdapter.handle(entity));
	}

	/**
	 * The cast selects the insert(Item) overload; without it, the call would resolve back to this
	 * method and recurse. The row id is discarded. A non-Item throws ClassCastException. A null
	 * gets through the cast and then fails with NullPointerException when bind reads getColumn1.
	 */
	@Override
	public void insert(final Object entity) {
		insert((Item) entity);
	}
}
