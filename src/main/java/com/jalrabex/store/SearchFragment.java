package com.jalrabex.store;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.Search.SearchData;
import com.jalrabex.store.Search.SearchListAdapter;
import com.jalrabex.store.Search.SearchModel;
import com.jalrabex.store.Search.SearchViewModel;
import com.jalrabex.store.Search.SearchViewModelFactory;

/**
 * Search box with the server's suggestions for the text typed so far; a suggestion opens its
 * product list. The home screen's search tab, and the body of SearchActivity.
 */
public class SearchFragment extends Fragment {
    SearchListAdapter adapter;
    LiveData<PagedList<SearchData>> suggestions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        EditText etSearchText = v.findViewById(R.id.etSearchText);
        RecyclerView rvSearchMain = v.findViewById(R.id.rvSearchMain);
        adapter = new SearchListAdapter(getContext());
        rvSearchMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchMain.setAdapter(adapter);

        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "ring " and "ring" share one key and one ViewModel.
                search(s.toString().trim());
            }
        });
        // Starts with the suggestions for empty text before anything is typed.
        search("");
        return v;
    }

    /**
     * Shows the suggestions for text; the list of the previous text stops updating the screen, so
     * a late answer for it cannot replace the newer one.
     */
    private void search(String text) {
        // Removes the observers that the same view lifecycle owner added in the previous call.
        if (suggestions != null)
            suggestions.removeObservers(getViewLifecycleOwner());
        SearchModel searchModel = new SearchModel(requireActivity().getApplication(), text);
        // Keyed by the text, each text keeps its own ViewModel for the fragment's life. Going back
        // to an earlier text reuses its list, and the factory runs only when that key has none.
        suggestions = new ViewModelProvider(this, new SearchViewModelFactory(searchModel)).get(text, SearchViewModel.class).searchLiveData;
        suggestions.observe(getViewLifecycleOwner(), adapter::submitList);
    }
}
