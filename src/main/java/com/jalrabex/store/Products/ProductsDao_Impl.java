/*
 * Stores and reads product rows in the products_data table through a Room database, mapping each
 * ProductsData field to the column of the same name. Writes use two insertion adapters and two
 * shared statements built once in the constructor: insert() keeps a colliding row, insertAll()
 * overwrites it, deleteAll() empties the table and setProductFavourited() rewrites is_wish for one
 * p_id. Reads run a pooled query, look up column indexes once, then copy each cursor row into a
 * new ProductsData. Every column is written with bindString or bindNull and read back with
 * getString; only cart is converted, to text by Converters.productString on write and back by
 * Converters.cartModel on read. Each write is wrapped in beginTransaction/endTransaction, and each
 * pooled statement or cursor is released in a finally block.
 */
package com.jalrabex.store.Products;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrabex.store.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDao_Impl implements ProductsDao {
  // Database passed in by the caller; every adapter, shared statement and query in this class is
  // tied to it, so all reads and writes go to the same connection pool and transaction state.
  private final RoomDatabase __db;

  // Keeps existing rows on conflict; used by insert().
  private final EntityInsertionAdapter<ProductsData> __insertionAdapterOfProductsData;

  // Replaces existing rows on conflict; used by insertAll().
  private final EntityInsertionAdapter<ProductsData> __insertionAdapterOfProductsData_1;

  // Shared statement for deleteAll(); one compiled statement is reused across calls and must be
  // handed back with release() after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement for setProductFavourited(); its two placeholders are rebound on every call,
  // so a value bound by one call never carries over to the next.
  private final SharedSQLiteStatement __preparedStmtOfSetProductFavourited;

  // Only builds the adapters and shared statements here; no SQL runs until a DAO method is called,
  // so constructing this object does not touch the table.
  public ProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductsData = new EntityInsertionAdapter<ProductsData>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers used in bind(): p_id is 1, cart is 13,
        // pro_gross_weight is 21. Adding or reordering a column means changing this text, both
        // bind() methods and both readers below together.
        return "INSERT OR IGNORE INTO `products_data` (`p_id`,`p_subcat`,`name`,`img1`,`label`,`is_new`,`views`,`weight`,`stone_weight`,`rating`,`is_wish`,`is_cart`,`cart`,`count`,`total`,`status`,`pro_purity`,`purity`,`subcat_label`,`pro_link`,`pro_gross_weight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductsData value) {
        // Each field is checked for null because bindString does not accept null; a null field is
        // stored as SQL NULL, so a ProductsData with only p_id and name set still inserts, with
        // NULL in the other 19 columns.
        if (value.p_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.p_id);
        }
        if (value.p_subcat == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.p_subcat);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.img1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.img1);
        }
        if (value.label == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.label);
        }
        if (value.is_new == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.is_new);
        }
        if (value.views == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.views);
        }
        if (value.weight == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.weight);
        }
        if (value.stone_weight == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.stone_weight);
        }
        if (value.rating == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.rating);
        }
        if (value.is_wish == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.is_wish);
        }
        if (value.is_cart == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.is_cart);
        }
        // cart is the only non-text field: it is turned into a string first, and that string, not
        // the field itself, decides between NULL and text at placeholder 13.
        final String _tmp = Converters.productString(value.cart);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.count == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.count);
        }
        if (value.total == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.total);
        }
        if (value.status == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.status);
        }
        if (value.pro_purity == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.pro_purity);
        }
        if (value.purity == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.purity);
        }
        if (value.subcat_label == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.subcat_label);
        }
        if (value.pro_link == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.pro_link);
        }
        if (value.pro_gross_weight == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.pro_gross_weight);
        }
      }
    };
    this.__insertionAdapterOfProductsData_1 = new EntityInsertionAdapter<ProductsData>(__db) {
      @Override
      public String createQuery() {
        // Same columns and placeholders as the ignore adapter; under SQLite's REPLACE rule a row
        // that collides on a key or unique constraint is deleted and the new row written in full,
        // so every column of the old row is lost, not merged.
        return "INSERT OR REPLACE INTO `products_data` (`p_id`,`p_subcat`,`name`,`img1`,`label`,`is_new`,`views`,`weight`,`stone_weight`,`rating`,`is_wish`,`is_cart`,`cart`,`count`,`total`,`status`,`pro_purity`,`purity`,`subcat_label`,`pro_link`,`pro_gross_weight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductsData value) {
        // This binding must stay identical to the one in the ignore adapter; if the two drift
        // apart, insert() and insertAll() would store the same object differently.
        if (value.p_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.p_id);
        }
        if (value.p_subcat == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.p_subcat);
        }
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.img1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.img1);
        }
        if (value.label == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.label);
        }
        if (value.is_new == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.is_new);
        }
        if (value.views == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.views);
        }
        if (value.weight == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.weight);
        }
        if (value.stone_weight == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.stone_weight);
        }
        if (value.rating == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.rating);
        }
        if (value.is_wish == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.is_wish);
        }
        if (value.is_cart == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.is_cart);
        }
        // Converted the same way as in the ignore adapter, so a cart written by insertAll() reads
        // back through the same Converters.cartModel call as one written by insert().
        final String _tmp = Converters.productString(value.cart);
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
        if (value.count == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.count);
        }
        if (value.total == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.total);
        }
        if (value.status == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.status);
        }
        if (value.pro_purity == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.pro_purity);
        }
        if (value.purity == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.purity);
        }
        if (value.subcat_label == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.subcat_label);
        }
        if (value.pro_link == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.pro_link);
        }
        if (value.pro_gross_weight == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.pro_gross_weight);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; an already empty table simply changes nothing.
        final String _query = "Delete from products_data";
        return _query;
      }
    };
    this.__preparedStmtOfSetProductFavourited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new is_wish value and placeholder 2 the p_id to match;
        // setProductFavourited() binds them in that order.
        final String _query = "UPDATE products_data SET is_wish = ? WHERE products_data.p_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProductsData productsData) {
    // Fails fast when the calling thread is inside a suspending transaction, where this blocking
    // call must not run.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // If the insert is ignored because of a conflict, no exception is raised and the transaction
      // still commits with the table unchanged.
      this.__insertionAdapterOfProductsData.insert(productsData);
      // Marks the work to be committed; if insert() throws before this line, endTransaction() in
      // the finally block rolls back instead.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ProductsData> products) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfProductsData_1.insert(products);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // The statement is taken from the shared slot before the transaction starts and returned only
    // after endTransaction(), so it is never handed to another caller while still running.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      // Returns the count of deleted rows, which is dropped here; the method reports nothing back.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Release comes last in finally so the statement is freed even when the delete throws.
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void setProductFavourited(final String status, final String pro_id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetProductFavourited.acquire();
    // Arguments are bound in the order of the placeholders in the UPDATE text: status first, then
    // pro_id.
    int _argIndex = 1;
    // A null status stores SQL NULL in is_wish rather than an empty string.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // A null pro_id binds NULL, and p_id = NULL is never true in SQL, so the update then changes
    // no rows without raising an error.
    if (pro_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pro_id);
    }
    this.__db.beginTransaction();
    try {
      // Updates every row whose p_id matches; an unknown id updates nothing and is not reported to
      // the caller.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Frees the shared statement after the transaction ends, on both the success and the
      // exception path.
      this.__preparedStmtOfSetProductFavourited.release(_stmt);
    }
  }

  @Override
  public List<ProductsData> getProductsData() {
    // No ORDER BY, so the order of the returned rows is whatever SQLite yields and callers must
    // not depend on it.
    final String _sql = "Select * from products_data";
    // Takes a pooled query object sized for zero arguments; it must be returned with release()
    // once the cursor is done, as the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name before the loop; a missing column throws here, before
      // any row is read, which catches a table that lacks a column this class expects.
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfPSubcat = CursorUtil.getColumnIndexOrThrow(_cursor, "p_subcat");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img1");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfStoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "stone_weight");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfIsWish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wish");
      final int _cursorIndexOfIsCart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cart");
      final int _cursorIndexOfCart = CursorUtil.getColumnIndexOrThrow(_cursor, "cart");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProPurity = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_purity");
      final int _cursorIndexOfPurity = CursorUtil.getColumnIndexOrThrow(_cursor, "purity");
      final int _cursorIndexOfSubcatLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subcat_label");
      final int _cursorIndexOfProLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_link");
      final int _cursorIndexOfProGrossWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_gross_weight");
      // Sized from the cursor's row count to avoid regrowing; an empty table yields an empty list,
      // never null.
      final List<ProductsData> _result = new ArrayList<ProductsData>(_cursor.getCount());
      // Each row becomes a fresh ProductsData; every column is checked with isNull so a stored
      // NULL comes back as a null field rather than as text.
      while(_cursor.moveToNext()) {
        final ProductsData _item;
        _item = new ProductsData();
        if (_cursor.isNull(_cursorIndexOfPId)) {
          _item.p_id = null;
        } else {
          _item.p_id = _cursor.getString(_cursorIndexOfPId);
        }
        if (_cursor.isNull(_cursorIndexOfPSubcat)) {
          _item.p_subcat = null;
        } else {
          _item.p_subcat = _cursor.getString(_cursorIndexOfPSubcat);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfImg1)) {
          _item.img1 = null;
        } else {
          _item.img1 = _cursor.getString(_cursorIndexOfImg1);
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfLabel);
        }
        if (_cursor.isNull(_cursorIndexOfIsNew)) {
          _item.is_new = null;
        } else {
          _item.is_new = _cursor.getString(_cursorIndexOfIsNew);
        }
        if (_cursor.isNull(_cursorIndexOfViews)) {
          _item.views = null;
        } else {
          _item.views = _cursor.getString(_cursorIndexOfViews);
        }
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _item.weight = null;
        } else {
          _item.weight = _cursor.getString(_cursorIndexOfWeight);
        }
        if (_cursor.isNull(_cursorIndexOfStoneWeight)) {
          _item.stone_weight = null;
        } else {
          _item.stone_weight = _cursor.getString(_cursorIndexOfStoneWeight);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getString(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfIsWish)) {
          _item.is_wish = null;
        } else {
          _item.is_wish = _cursor.getString(_cursorIndexOfIsWish);
        }
        if (_cursor.isNull(_cursorIndexOfIsCart)) {
          _item.is_cart = null;
        } else {
          _item.is_cart = _cursor.getString(_cursorIndexOfIsCart);
        }
        // cart is read as raw text first, NULL kept as null, then handed to Converters.cartModel,
        // which is called for every row, NULL rows included.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCart);
        }
        _item.cart = Converters.cartModel(_tmp);
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _item.count = null;
        } else {
          _item.count = _cursor.getString(_cursorIndexOfCount);
        }
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _item.total = null;
        } else {
          _item.total = _cursor.getString(_cursorIndexOfTotal);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfProPurity)) {
          _item.pro_purity = null;
        } else {
          _item.pro_purity = _cursor.getString(_cursorIndexOfProPurity);
        }
        if (_cursor.isNull(_cursorIndexOfPurity)) {
          _item.purity = null;
        } else {
          _item.purity = _cursor.getString(_cursorIndexOfPurity);
        }
        if (_cursor.isNull(_cursorIndexOfSubcatLabel)) {
          _item.subcat_label = null;
        } else {
          _item.subcat_label = _cursor.getString(_cursorIndexOfSubcatLabel);
        }
        if (_cursor.isNull(_cursorIndexOfProLink)) {
          _item.pro_link = null;
        } else {
          _item.pro_link = _cursor.getString(_cursorIndexOfProLink);
        }
        if (_cursor.isNull(_cursorIndexOfProGrossWeight)) {
          _item.pro_gross_weight = null;
        } else {
          _item.pro_gross_weight = _cursor.getString(_cursorIndexOfProGrossWeight);
        }
        _result.add(_item);
      }
      // The list is returned before finally runs, but the cursor and query are still closed and
      // released on the way out.
      return _result;
    } finally {
      // Closing the cursor before releasing the query keeps the pooled query from being reused
      // while its results are still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductsData> getProductsDataSearch(final String name) {
    // The argument is matched with LIKE as given: no wildcards are added, so a caller wanting a
    // partial match must include them, as in "%ring%" matching a name such as "Gold Ring".
    final String _sql = "Select * from products_data where name like ?";
    // Pooled query sized for one argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name LIKE NULL is never true, so the result is then an empty
    // list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Checked after binding but before the query runs, so a misuse fails before any database work
    // starts.
    this.__db.assertNotSuspendingTransaction();
    // Same cursor options as getProductsData(): no in-memory copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfPSubcat = CursorUtil.getColumnIndexOrThrow(_cursor, "p_subcat");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImg1 = CursorUtil.getColumnIndexOrThrow(_cursor, "img1");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfStoneWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "stone_weight");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfIsWish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wish");
      final int _cursorIndexOfIsCart = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cart");
      final int _cursorIndexOfCart = CursorUtil.getColumnIndexOrThrow(_cursor, "cart");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProPurity = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_purity");
      final int _cursorIndexOfPurity = CursorUtil.getColumnIndexOrThrow(_cursor, "purity");
      final int _cursorIndexOfSubcatLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subcat_label");
      final int _cursorIndexOfProLink = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_link");
      final int _cursorIndexOfProGrossWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_gross_weight");
      // Row mapping from here on repeats getProductsData() field for field; a column change must
      // be made in both readers.
      final List<ProductsData> _result = new ArrayList<ProductsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductsData _item;
        _item = new ProductsData();
        if (_cursor.isNull(_cursorIndexOfPId)) {
          _item.p_id = null;
        } else {
          _item.p_id = _cursor.getString(_cursorIndexOfPId);
        }
        if (_cursor.isNull(_cursorIndexOfPSubcat)) {
          _item.p_subcat = null;
        } else {
          _item.p_subcat = _cursor.getString(_cursorIndexOfPSubcat);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfImg1)) {
          _item.img1 = null;
        } else {
          _item.img1 = _cursor.getString(_cursorIndexOfImg1);
        }
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _item.label = null;
        } else {
          _item.label = _cursor.getString(_cursorIndexOfLabel);
        }
        if (_cursor.isNull(_cursorIndexOfIsNew)) {
          _item.is_new = null;
        } else {
          _item.is_new = _cursor.getString(_cursorIndexOfIsNew);
        }
        if (_cursor.isNull(_cursorIndexOfViews)) {
          _item.views = null;
        } else {
          _item.views = _cursor.getString(_cursorIndexOfViews);
        }
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _item.weight = null;
        } else {
          _item.weight = _cursor.getString(_cursorIndexOfWeight);
        }
        if (_cursor.isNull(_cursorIndexOfStoneWeight)) {
          _item.stone_weight = null;
        } else {
          _item.stone_weight = _cursor.getString(_cursorIndexOfStoneWeight);
        }
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _item.rating = null;
        } else {
          _item.rating = _cursor.getString(_cursorIndexOfRating);
        }
        if (_cursor.isNull(_cursorIndexOfIsWish)) {
          _item.is_wish = null;
        } else {
          _item.is_wish = _cursor.getString(_cursorIndexOfIsWish);
        }
        if (_cursor.isNull(_cursorIndexOfIsCart)) {
          _item.is_cart = null;
        } else {
          _item.is_cart = _cursor.getString(_cursorIndexOfIsCart);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCart);
        }
        // The cart text goes through the same Converters.cartModel call as in getProductsData(),
        // so both readers build cart the same way.
        _item.cart = Converters.cartModel(_tmp);
        if (_cursor.isNull(_cursorIndexOfCount)) {
          _item.count = null;
        } else {
          _item.count = _cursor.getString(_cursorIndexOfCount);
        }
        if (_cursor.isNull(_cursorIndexOfTotal)) {
          _item.total = null;
        } else {
          _item.total = _cursor.getString(_cursorIndexOfTotal);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfProPurity)) {
          _item.pro_purity = null;
        } else {
          _item.pro_purity = _cursor.getString(_cursorIndexOfProPurity);
        }
        if (_cursor.isNull(_cursorIndexOfPurity)) {
          _item.purity = null;
        } else {
          _item.purity = _cursor.getString(_cursorIndexOfPurity);
        }
        if (_cursor.isNull(_cursorIndexOfSubcatLabel)) {
          _item.subcat_label = null;
        } else {
          _item.subcat_label = _cursor.getString(_cursorIndexOfSubcatLabel);
        }
        if (_cursor.isNull(_cursorIndexOfProLink)) {
          _item.pro_link = null;
        } else {
          _item.pro_link = _cursor.getString(_cursorIndexOfProLink);
        }
        if (_cursor.isNull(_cursorIndexOfProGrossWeight)) {
          _item.pro_gross_weight = null;
        } else {
          _item.pro_gross_weight = _cursor.getString(_cursorIndexOfProGrossWeight);
        }
        _result.add(_item);
      }
      // No match gives an empty list, never null; row order is again unspecified.
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so this DAO asks Room for no converter instances; the Converters
  // methods it uses are called statically instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
