package com.jalrabex.store.Search;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PositionalDataSource;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.jalrabex.store.MyConfig;
import com.jalrabex.store.MySingleton;
import com.jalrabex.store.R;
import com.jalrabex.store.SessionManager;
import com.jalrabex.store.models.DataModelSearchSuggestion;
import com.jalrabex.store.support.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged data source for search suggestions that delivers everything in its initial load. When
 * searchFlag is above 0, it answers from the local search_data table through SearchRepository with
 * a LIKE pattern. Otherwise it posts the search string and session credentials to the suggestions
 * endpoint through Volley, stores each returned suggestion locally and passes the list to the
 * paged list. networkState reports loading, loaded and failed states from both paths, and uses
 * postValue so they can be set from any thread.
 */
public class SearchDataSource extends PositionalDataSource<SearchData> {

    /**
     * This is the initial load hint and PAGE_SIZE is the page size, both 30 items.
     */
    public static int LOAD_COUNT = 30;
    public static int PAGE_SIZE =  30;
    SessionManager sessionManager;
    Application mApplication;
    SearchRepository searchRepository;
    DataModelSearchSuggestion dataModelSearchSuggestion;
    String url = MyConfig.URL + "get_search_suggestions";
    /**
     * Set from SearchModel in the constructor, then sent to the server or wrapped into the local
     * LIKE pattern.
     */
    String search_str = "";
    /**
     * Starts at 0, which selects the network path; any value above 0 selects the local cache path.
     */
    int searchFlag = 0;

    private MutableLiveData<String> networkState;

    public SearchDataSource(SearchModel searchModel) {
        this.mApplication = searchModel.getmApplication();
        this.search_str = searchModel.getSearch_str();
        searchRepository = new SearchRepository(mApplication);
        networkState = new MutableLiveData<>();
    }

    MutableLiveData<String> getNetworkState() {
        return networkState;
    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<SearchData> callback) {

    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<SearchData> callback) {
        // Created on each initial load and read later by getParams when Volley builds the request
        // body.
        sessionManager = new SessionManager(mApplication);
        // The position is computed against an assumed total of LOAD_COUNT items, and the size
        // result on the next line is discarded.
        int position = computeInitialLoadPosition(params, LOAD_COUNT);
        computeInitialLoadSize(params, position, LOAD_COUNT);

        if (searchFlag > 0) {
            // Search mode: answer from the locally cached suggestions only
            networkState.postValue(CommonUtils.LOADING_SEARCH);
            // For example, "ring" becomes "%ring%", which matches any key containing ring.
            String searchPattern = "%" + search_str + "%";
            List<SearchData> searchDataList = searchRepository.getSearchResult(searchPattern);
            // Local results are delivered only when something matched and the search string is not
            // empty.
            if (searchDataList.size() > 0 && (search_str.length() > 0)) {
                // The total equals the list size, so the paged list treats this as the complete
                // data set.
                callback.onResult(searchDataList, position, searchDataList.size());
                networkState.postValue(CommonUtils.LOADED_SEARCH);
                return;
            }
        }else {
            networkState.postValue(CommonUtils.LOADING);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("response", response);
                            try {
                                JSONObject object = new JSONObject(response);
                                // A status other than "true", in any letter case, counts as a
                                // failure and the callback is not called.
                                if (object.getString("status").equalsIgnoreCase("true")) {

                                    Gson gson = new Gson();
                                    // The parsed object is turned back into JSON text so Gson can
                                    // map it, and the data list of DataModelSearchSuggestion
                                    // becomes the SearchData rows.
                                    dataModelSearchSuggestion = gson.fromJson(String.valueOf(object), DataModelSearchSuggestion.class);
                                    List<SearchData> data = dataModelSearchSuggestion.getData();

                                    for (int i = 0; i < data.size(); i++) {
                                        // Each insert runs as its own background task, so rows may
                                        // still be unwritten when the callback below runs.
                                        searchRepository.insert(data.get(i));
                                    }
                                    int resultCount = dataModelSearchSuggestion.getData().size();

                                    // The total equals the number of returned items, so no further
                                    // pages are requested.
                                    callback.onResult(data, position, resultCount);
                                    // searchFlag is read again when the response arrives.
                                    if (searchFlag > 0)
                                        networkState.postValue(CommonUtils.LOADED_SEARCH);
                                    else
                                        networkState.postValue(CommonUtils.LOADED);

                                } else {
                                    networkState.postValue(CommonUtils.FAILED);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // After a parse error the callback is never called; the state
                                // reports the failure.
                                Toast.makeText(mApplication, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                                networkState.postValue(CommonUtils.FAILED);

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    Toast.makeText(mApplication, " Please try again.", Toast.LENGTH_SHORT).show();
                    networkState.postValue(CommonUtils.FAILED);
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // Credentials come from string resources and from the SessionManager created
                    // at the start of loadInitial.
                    params.put("api_key", mApplication.getResources().getString(R.string.api_key));
                    params.put("api_secret", mApplication.getResources().getString(R.string.api_secret));
                    params.put("api_cust_key", sessionManager.getApiCustKey());
                    params.put("api_token", sessionManager.getApiToken());
                    params.put("cs_id",  sessionManager.getCsId());
                    params.put("search_str", search_str);

                    return params;
                }
            };
            // The request times out after 30 seconds and is retried once. With a multiplier of
            // 1.0, the retry waits 60 seconds (30000 plus 30000 × 1.0).
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    1, 1.0f
            ));

            // The request goes on the app-wide Volley queue, which delivers responses on the main
            // thread where the Toasts are shown.
            MySingleton.getInstance(mApplication).addToRequestQueue(stringRequest);
        }
    }


}
