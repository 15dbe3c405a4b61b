package com.jalrabex.store.Products;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/**
 * Builds a ProductsDataSource for the current query each time the list is invalidated, and
 * publishes the newest one through its own LiveData.
 */
public class ProductsDataSourceFactory extends DataSource.Factory<Integer, ProductsData> {

    private final MutableLiveData<ProductsDataSource> mutableLiveData = new MutableLiveData<>();
    private ProductsModel productsModel;

    public ProductsDataSourceFactory(ProductsModel productsModel) {
        this.productsModel = productsModel;
    }

    public MutableLiveData<ProductsDataSource> getMutableLiveData() {
        return mutableLiveData;
    }

    /**
     * Only the next create() uses the new model. The source already built keeps the old one until
     * the list is invalidated.
     */
    public void setNew(ProductsModel productsModel) {
        this.productsModel = productsModel;
    }

    @NonNull
    @Override
    public DataSource<Integer, ProductsData> create() {
        ProductsDataSource productsDataSource = new ProductsDataSource(productsModel);
        // postValue because create() may run off the main thread. Observers see the new source a
        // moment after it is returned.
        mutableLiveData.postValue(productsDataSource);
        return productsDataSource;
    }
}
