package com.jalrabex.store.Search;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds SearchViewModel instances for ViewModelProvider, all around one SearchModel, without
 * checking which class was requested.
 */
public class SearchViewModelFactory  implements ViewModelProvider.Factory {

    SearchModel searchModel;

    public SearchViewModelFactory(SearchModel searchModel){
        this.searchModel = searchModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Every view model this factory creates receives the same SearchModel instance.
        return (T) new SearchViewModel(searchModel);
    }
}
