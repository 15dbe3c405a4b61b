/*
 * Single Room database that caches places, products and search entries, exposed as one lazily
 * built process-wide instance. Its rows last only while the database stays open, because the open
 * callback hands a background task that deletes every table.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalrabex.store.Places.Places;
import com.jalrabex.store.Places.PlacesDao;
import com.jalrabex.store.Products.ProductsDao;
import com.jalrabex.store.Products.ProductsData;
import com.jalrabex.store.Search.SearchDao;
import com.jalrabex.store.Search.SearchData;

/**
 * Raising the version without adding migrations makes fallbackToDestructiveMigration drop and
 * recreate all three tables on upgrade.
 */
@Database(entities = {Places.class, ProductsData.class, SearchData.class}, version = 16, exportSchema = false)
public abstract class ProductsDatabase extends RoomDatabase {

    public abstract PlacesDao placesDao();
    public abstract ProductsDao productsDao();
    public abstract SearchDao searchDao();

    public static volatile ProductsDatabase INSTANCE;

    // Double-checked lazy singleton built on the application context; INSTANCE is volatile, so no
    // thread reads a half-published reference.
    public static ProductsDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (ProductsDatabase.class) {
                if (INSTANCE == null) {
                    // allowMainThreadQueries stops Room from throwing when DAO calls run on the UI
                    // thread.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            ProductsDatabase.class, "rest_database")
                            .allowMainThreadQueries()
                            .addCallback(sRoomDatabaseCallback)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
    // Clears all cached tables every time the database is opened
    private static RoomDatabase.Callback sRoomDatabaseCallback = new  RoomDatabase.Callback() {

        @Override
        public void onOpen (@NonNull SupportSQLiteDatabase db){
            super.onOpen(db);
            // Runs the deletes on an AsyncTask so they do not block the thread that opened the
            // database.
            new ClearTablesAsync(INSTANCE).execute();
        }
    };

    private static class ClearTablesAsync extends AsyncTask<Void, Void, Void> {
        private final PlacesDao placesDao;
        private final ProductsDao productsDao;
        private final SearchDao searchDao;

        /**
         * The DAOs are fetched on the calling thread, so doInBackground only runs the deletes; the
         * database passed in must be non-null.
         */
        ClearTablesAsync(ProductsDatabase db) {
            placesDao = db.placesDao();
            productsDao = db.productsDao();
            searchDao = db.searchDao();
        }

        @Override
        protected Void doInBackground(final Void... params) {
            // Each table is cleared by its own call in this order, so a failure partway through
            // leaves the later tables untouched.
            placesDao.deleteAll();
            productsDao.deleteAll();
            searchDao.deleteAll();
            return null;
        }
    }
}
