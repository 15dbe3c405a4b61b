/*
 * Builds one paged list of suggestions for a given SearchModel. Each invalidation creates a new
 * SearchDataSource and posts it into a private LiveData, and networkState follows whichever source
 * was posted last.
 */
package com.jalrabex.store.Search;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

/**
 * The suggestions for one search text, paged from a SearchDataSource, and that source's state.
 */
public class SearchViewModel extends ViewModel {
    public LiveData<String> networkState;
    public LiveData<PagedList<SearchData>> searchLiveData;

    public SearchViewModel(SearchModel searchModel) {
        MutableLiveData<SearchDataSource> source = new MutableLiveData<>();
        // switchMap stops following the old source when a new one arrives, so the screen never
        // shows a replaced source's state.
        networkState = Transformations.switchMap(source, SearchDataSource::getNetworkState);
        DataSource.Factory<Integer, SearchData> factory = new DataSource.Factory<Integer, SearchData>() {
            @NonNull
            @Override
            public DataSource<Integer, SearchData> create() {
                SearchDataSource searchDataSource = new SearchDataSource(searchModel);
                // postValue is used because the paging library may call create off the main
                // thread.
                source.postValue(searchDataSource);
                return searchDataSource;
            }
        };
        // Without placeholders, the list holds only loaded items; pages are PAGE_SIZE long, and
        // the first load asks for LOAD_COUNT items.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(SearchDataSource.PAGE_SIZE)
                .setInitialLoadSizeHint(SearchDataSource.LOAD_COUNT)
                .build();
        searchLiveData = new LivePagedListBuilder<>(factory, config).build();
    }
}
