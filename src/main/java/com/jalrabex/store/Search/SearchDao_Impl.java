package com.jalrabex.store.Search;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SearchDao over Room for the search_data table, with one insert, a delete-all and two
 * reads. Writes run inside a transaction that is committed only when setTransactionSuccessful is
 * reached. Reads take a pooled query, walk the cursor into SearchData objects and release both the
 * cursor and the query in finally. Every method first asserts that it is not inside a suspending
 * transaction, and all work runs synchronously on the calling thread.
 */
public final class SearchDao_Impl implements SearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchData> __insertionAdapterOfSearchData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchData = new EntityInsertionAdapter<SearchData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new rowid. A nonzero id is stored
        // as given, and under OR ABORT a clash with an existing row aborts the statement.
        return "INSERT OR ABORT INTO `search_data` (`id`,`search_key`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchData value) {
        // For example, new SearchData("ring") still has id 0 here, so it is stored under the next
        // free id.
        stmt.bindLong(1, value.id);
        if (value.search_key == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.search_key);
        }
      }
    };
    // This statement is compiled once and reused across deleteAll calls through acquire and
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from search_data";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchData searchData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchData.insert(searchData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, so it goes back to the pool for the next deleteAll
      // even if the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SearchData> getAllSearch() {
    final String _sql = "Select * from search_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of select * does not matter, but a
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "search_key");
      // The list is presized to the row count, so an empty table returns an empty list rather than
      // null.
      final List<SearchData> _result = new ArrayList<SearchData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpSearch_key;
        if (_cursor.isNull(_cursorIndexOfSearchKey)) {
          _tmpSearch_key = null;
        } else {
          _tmpSearch_key = _cursor.getString(_cursorIndexOfSearchKey);
        }
        // The constructor takes only the key, so id is copied from the row afterwards.
        final SearchData _item = new SearchData(_tmpSearch_key);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchData> getSearchDataSearch(String search) {
    // The caller's string is used as the LIKE pattern without change, so "ring" matches only
    // "ring" itself, ignoring ASCII case under SQLite's default LIKE. A null search binds NULL,
    // which matches no rows.
    final String _sql = "Select * from search_data where search_key like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "search_key");
      final List<SearchData> _result = new ArrayList<SearchData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpSearch_key;
        if (_cursor.isNull(_cursorIndexOfSearchKey)) {
          _tmpSearch_key = null;
        } else {
          _tmpSearch_key = _cursor.getString(_cursorIndexOfSearchKey);
        }
        final SearchData _item = new SearchData(_tmpSearch_key);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This table needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
