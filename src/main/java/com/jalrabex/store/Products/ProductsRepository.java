/*
 * Wraps the products DAO from the shared Room database. Reads run synchronously on the calling
 * thread and overwrite the cached productsDataList. Inserts and the bulk delete are each handed to
 * a new AsyncTask, so they run off the caller's thread and give the caller no completion signal.
 * The constructor does a full read at once, so the database is queried as soon as the repository
 * is built.
 */
package com.jalrabex.store.Products;

import android.app.Application;
import android.os.AsyncTask;

import com.jalrabex.store.ProductsDatabase;

import java.util.List;

public class ProductsRepository {

    ProductsDao productsDao;
    /**
     * Holds the list from the latest read; each getter replaces it before returning it.
     */
    List<ProductsData> productsDataList;

    public ProductsRepository(Application application) {
        ProductsDatabase db = ProductsDatabase.getDatabase(application);
        productsDao = db.productsDao();
        productsDataList = productsDao.getProductsData();
    }

    List<ProductsData> getProductsData() {
        productsDataList = productsDao.getProductsData();
        return productsDataList;
    }

    /**
     * The search string goes to the DAO unchanged, so any wildcard pattern has to be built by the
     * caller.
     */
    public List<ProductsData> getProductsSearch(String search) {
        productsDataList = productsDao.getProductsDataSearch(search);
        return productsDataList;
    }

    public void insert(ProductsData product) {
        new insertAsyncTask(productsDao).execute(product);
    }

    /**
     * The whole list travels as the single varargs element, which the task reads back as
     * params[0].
     */
    public void insertAll(List<ProductsData> products) {
        new insertAllAsyncTask(productsDao).execute(products);
    }

    public void deleteAll()  {
        new deleteAsyncTask(productsDao).execute();
    }

    /**
     * The task classes are static and hold only the DAO, so they keep no reference to the
     * repository while running.
     */
    private static class deleteAsyncTask extends AsyncTask<Void, Void, Void> {

        private ProductsDao mAsyncTaskDao;

        deleteAsyncTask(ProductsDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAll();
            return null;
        }
    }

    private static class insertAllAsyncTask extends AsyncTask<List<ProductsData>, Void, Void> {

        private ProductsDao mAsyncTaskDao;

        insertAllAsyncTask(ProductsDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final List<ProductsData>... params) {
            System.out.println("Inserting all ...");
            mAsyncTaskDao.insertAll(params[0]);
            return null;
        }
    }

    private static class insertAsyncTask extends AsyncTask<ProductsData, Void, Void> {

        private ProductsDao mAsyncTaskDao;

        insertAsyncTask(ProductsDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final ProductsData... params) {
            System.out.println("Inserting...");
            mAsyncTaskDao.insert(params[0]);
            return null;
        }
    }
}
