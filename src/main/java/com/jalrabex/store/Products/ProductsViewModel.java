package com.jalrabex.store.Products;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.Objects;

/**
 * Builds a paged product list from ProductsDataSourceFactory and exposes it with two status
 * streams. networkState and itemCount follow whichever data source the factory last published
 * through its LiveData, and switch to that source's own LiveData each time a new one appears.
 * invalidate and setNew both invalidate the current source, which makes the paged list ask the
 * factory for a new one. setNew first hands the factory a new ProductsModel, so the replacement
 * source is built from it.
 */
public class ProductsViewModel extends ViewModel {
    public LiveData<String> networkState;
    public LiveData<String> itemCount;
    /**
     * This is a raw type holding the LivePagedListBuilder result, which getProductsLiveData
     * returns as a PagedList of ProductsData.
     */
    public LiveData productsLiveData;

    private ProductsDataSourceFactory itemDataSourceFactory;
    LiveData<ProductsDataSource> liveDataSource;
    ProductsModel productsModel;

    public ProductsViewModel(ProductsModel productsModel) {
        this.productsModel = productsModel;
        init();
    }

    public LiveData<String> getNetworkState() {
        return networkState;
    }

    public LiveData<String> getItemCount() {
        return itemCount;
    }

    public LiveData<PagedList<ProductsData>> getProductsLiveData() {
        return productsLiveData;
    }

    private void init() {
        itemDataSourceFactory = new ProductsDataSourceFactory(productsModel);
        liveDataSource = itemDataSourceFactory.getMutableLiveData();
        // switchMap moves to each newly published source, so updates from an invalidated source
        // stop reaching observers.
        networkState = Transformations.switchMap(itemDataSourceFactory.getMutableLiveData(), ProductsDataSource::getNetworkState);
        itemCount = Transformations.switchMap(itemDataSourceFactory.getMutableLiveData(), ProductsDataSource::getItemCount);

        // With placeholders off, the list holds only loaded items. The first load asks for
        // LOAD_COUNT items and later pages ask for PAGE_SIZE.
        PagedList.Config pagedListConfig =
                (new PagedList.Config.Builder())
                        .setEnablePlaceholders(false)
                        .setPageSize(ProductsDataSource.PAGE_SIZE)
                        .setInitialLoadSizeHint(ProductsDataSource.LOAD_COUNT)
                        .build();

        productsLiveData = (new LivePagedListBuilder(itemDataSourceFactory, pagedListConfig)).build();
    }

    public void invalidate() {
        // getValue is null until the factory has published a source.
        ProductsDataSource productsDataSource = itemDataSourceFactory.getMutableLiveData().getValue();
        productsDataSource.invalidate();
    }

    public void setNew(ProductsModel productsModel) {
        this.productsModel = productsModel;
        // The factory must hold the new model before the invalidation below makes it create the
        // next source.
        itemDataSourceFactory.setNew(productsModel);
        ProductsDataSource productsDataSource = itemDataSourceFactory.getMutableLiveData().getValue();
        Objects.requireNonNull(productsDataSource).invalidate();
        System.out.println("In View Model");
    }

}
