package com.jalrabex.store.Products;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies ViewModelProvider with a ProductsViewModel built around the given ProductsModel,
 * because that view model needs a constructor argument.
 */
public class ProductsViewModelFactory implements ViewModelProvider.Factory {
    ProductsModel productsModel;

    public ProductsViewModelFactory(ProductsModel productsModel) {
        this.productsModel = productsModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked, and every request gets a ProductsViewModel through an
        // unchecked cast.
        return (T) new ProductsViewModel(productsModel);
    }
}
