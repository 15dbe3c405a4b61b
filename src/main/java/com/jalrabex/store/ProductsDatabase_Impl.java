/*
 * Room database over three tables: places, products_data and search_data. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops and checks these tables and records the identity
 * hash. createInvalidationTracker watches the same three tables, so observers are told of writes
 * to them. Each DAO getter builds its DAO on first use and shares it afterwards. clearAllTables
 * empties all three tables in one transaction and then reclaims file space.
 */
package com.jalrabex.store;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalrabex.store.Places.PlacesDao;
import com.jalrabex.store.Places.PlacesDao_Impl;
import com.jalrabex.store.Products.ProductsDao;
import com.jalrabex.store.Products.ProductsDao_Impl;
import com.jalrabex.store.Search.SearchDao;
import com.jalrabex.store.Search.SearchDao_Impl;

import java.util.HashMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDatabase_Impl extends ProductsDatabase {
  // Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
  // both expected hashes, to be compared with the hash stored in an existing file when it is
  // opened.
  private static final String IDENTITY_HASH = "6d0c1b2f4a9e8d7c3b5a1f0e2d4c6b8a";

  // Volatile, so that a DAO published by one thread inside the synchronized block is seen fully
  // built by threads that read it without the lock.
  private volatile PlacesDao _placesDao;

  private volatile ProductsDao _productsDao;

  private volatile SearchDao _searchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 16 is the schema version the helper uses to decide between creating, upgrading or simply
    // opening the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `places` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // p_id is the primary key, and it is the column the DAO's IGNORE and REPLACE conflict
        // strategies compare on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products_data` (`p_id` TEXT NOT NULL, `p_subcat` TEXT, `name` TEXT, `img1` TEXT, `label` TEXT, `is_new` TEXT, `views` TEXT, `weight` TEXT, `stone_weight` TEXT, `rating` TEXT, `is_wish` TEXT, `is_cart` TEXT, `cart` TEXT, `count` TEXT, `total` TEXT, `status` TEXT, `pro_purity` TEXT, `purity` TEXT, `subcat_label` TEXT, `pro_link` TEXT, `pro_gross_weight` TEXT, PRIMARY KEY(`p_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_key` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id makes INSERT OR REPLACE overwrite the one hash row instead of adding
        // another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `places`");
        _db.execSQL("DROP TABLE IF EXISTS `products_data`");
        _db.execSQL("DROP TABLE IF EXISTS `search_data`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the registered callbacks run, so a
        // callback's queries already go through a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // A table passes when it exists with any columns; column names and types are not compared,
        // and the first missing table is reported by name.
        final String[] _tables = {"places", "products_data", "search_data"};
        for (String _table : _tables) {
          final TableInfo _existing = TableInfo.read(_db, _table);
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, _table + " is missing");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "places", "products_data", "search_data");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread, because the deletes and the VACUUM run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `places`");
      _db.execSQL("DELETE FROM `products_data`");
      _db.execSQL("DELETE FROM `search_data`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a delete throws, so the transaction is always ended. The
      // checkpoint then folds the write-ahead log into the main file. VACUUM, which SQLite refuses
      // inside a transaction, runs only when none is open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PlacesDao placesDao() {
    // Double-checked: the unlocked read serves the common case, and the second null check under
    // the lock keeps two racing threads from building two DAOs.
    if (_placesDao != null) {
      return _placesDao;
    } else {
      synchronized(this) {
        if(_placesDao == null) {
          _placesDao = new PlacesDao_Impl(this);
        }
        return _placesDao;
      }
    }
  }

  @Override
  public ProductsDao productsDao() {
    if (_productsDao != null) {
      return _productsDao;
    } else {
      synchronized(this) {
        if(_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
        return _productsDao;
      }
    }
  }

  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }
}
