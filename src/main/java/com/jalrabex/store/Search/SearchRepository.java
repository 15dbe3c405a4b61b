package com.jalrabex.store.Search;

import android.app.Application;
import android.os.AsyncTask;

import com.jalrabex.store.ProductsDatabase;

import java.util.List;

/**
 * Gives the search code access to the search_data table. Reads run synchronously on the caller's
 * thread and are kept in mAllSearch, while insert and deleteAll each run on a new AsyncTask. The
 * constructor reads all rows once, so the database is queried as soon as the repository is built.
 */
public class SearchRepository {

    List<SearchData> mAllSearch;
    SearchDao mSearchDao;

    /**
     * The constructor is package-private, so only classes in the Search package can create a
     * repository.
     */
    SearchRepository(Application application) {
        ProductsDatabase db = ProductsDatabase.getDatabase(application);
        mSearchDao = db.searchDao();
        mAllSearch = mSearchDao.getAllSearch();
    }

    List<SearchData> getAllSearch() {
        mAllSearch = mSearchDao.getAllSearch();
        return mAllSearch;
    }

    /**
     * The search string is used as a LIKE pattern exactly as given, so callers add their own %
     * wildcards.
     */
    public List<SearchData> getSearchResult(String search) {
        mAllSearch = mSearchDao.getSearchDataSearch(search);
        return mAllSearch;
    }

    /**
     * Returns at once, so the row may not be written yet when the caller next reads.
     */
    public void insert(SearchData searchData) {
        new insertAsyncTask(mSearchDao).execute(searchData);
    }

    public void deleteAll()  {
        new deleteAsyncTask(mSearchDao).execute();
    }

    private static class deleteAsyncTask extends AsyncTask<Void, Void, Void> {

        private SearchDao mAsyncTaskDao;

        deleteAsyncTask(SearchDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAll();
            return null;
        }
    }

    private static class insertAsyncTask extends AsyncTask<SearchData, Void, Void> {

        private SearchDao mAsyncTaskDao;

        insertAsyncTask(SearchDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final SearchData... params) {
            System.out.println("Inserting Search...");
            mAsyncTaskDao.insert(params[0]);
            return null;
        }
    }
}
