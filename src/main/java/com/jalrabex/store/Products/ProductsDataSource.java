/*
 * Feeds a paged product list from a POST endpoint through Volley. In search mode the first load is
 * served from the local repository when it holds matches. The constructor copies every filter from
 * a ProductsModel. loadInitial and loadRange each create a SessionManager and queue a
 * StringRequest whose getParams sends credentials plus those filters. Successful responses are
 * parsed with org.json, mapped by Gson into DataModelProductList, cached through
 * ProductsRepository.insertAll and handed to the paging callback. Progress and failure are posted
 * as CommonUtils status strings on networkState, and the server's product count is posted on
 * itemCount, for observers to read.
 */
package com.jalrabex.store.Products;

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
import com.jalrabex.store.models.DataModelProductList;
import com.jalrabex.store.support.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductsDataSource extends PositionalDataSource<ProductsData> {

    /*
    * States
    * @name networkState,itemCount
    * */

    private MutableLiveData<String> networkState;
    /**
     * Receives the p_count text from each successful response, in both the initial and the range
     * loads.
     */
    private MutableLiveData<String> itemCount;

    /*
    * Pagination Page size
    * */
    public static  int PAGE_SIZE = 30;
    /**
     * LOAD_COUNT is the figure handed to computeInitialLoadPosition and computeInitialLoadSize in
     * loadInitial.
     */
    public static int LOAD_COUNT=30;

    /*
    * Application
    * @name mApplication
    * */
    Application mApplication;

    /*
    * Product DataModel
    * @name dataModelProductList
    * */
    DataModelProductList dataModelProductList;

    /*
    * Url
    *
    * */
    String url = MyConfig.URL+"get_products";

    /**
     * Reassigned at the start of each load, before the request is queued, because getParams reads
     * the current customer key, token and cs_id from it.
     */
    SessionManager sessionManager;

    /*
    * @params request data
    * @name cat_id,subcat_id,slimit,elimit,search_str,sort and filters
    *
    * */
    String cat_id="";
    String subcat_id="";
    String slimit="";
    String elimit="";
    String search_str="";
    String sort = "";
    String is_new ="";
    String rec_pro="";
    String tag_id="";

    String is_men="";
    String is_women="";
    String is_kids="";
    String diamond_wt_from = "";
    String diamond_wt_to = "";
    String pro_wt_from = "";
    String pro_wt_to = "";
/**
 * Above zero selects search mode, which adds the local lookup in loadInitial and uses the
 * LOADING_SEARCH and LOADED_SEARCH states.
 */
int searchFlag=0;
    /**
     * Filters are read once, here, and every request built by this source sends these copies.
     */
    public ProductsDataSource(ProductsModel mProductsModel){

        this.mApplication = mProductsModel.getmApplication();
        this.cat_id = mProductsModel.getCat_id();
        this.subcat_id = mProductsModel.getSubcat_id();
        this.slimit = mProductsModel.getSlimit();
        this.elimit = mProductsModel.getElimit();
        this.search_str = mProductsModel.getSearch_str();
        this.sort = mProductsModel.getSort();
        this.is_new = mProductsModel.getIs_new();
        this.rec_pro = mProductsModel.getRec_pro();
        this.tag_id = mProductsModel.getTag_id();
        this.is_men = mProductsModel.getIs_men();
        this.is_women = mProductsModel.getIs_women();
        this.is_kids = mProductsModel.getIs_kids();
        // getParams calls isEmpty on these four weight bounds, so each must be a non-null string;
        // an empty one is simply left out of the request.
        this.diamond_wt_from = mProductsModel.diamond_wt_from;
        this.diamond_wt_to = mProductsModel.diamond_wt_to;
        this.pro_wt_from = mProductsModel.pro_wt_from;
        this.pro_wt_to = mProductsModel.pro_wt_to;
        this.searchFlag = mProductsModel.getSearchFlag();
        /*
        * Repository and Database
        *
        * */

        productsRepository = new ProductsRepository(mApplication);

        /*
        * Network state
        * */
        networkState = new MutableLiveData<>();
        itemCount = new MutableLiveData<>();
    }


    ProductsRepository productsRepository;

    /**
     * Exposes the status strings posted during loads so callers can show progress or failure.
     */
    MutableLiveData<String> getNetworkState(){
        return networkState;
    }

    /**
     * Exposes the total product count reported by the server.
     */
    MutableLiveData<String> getItemCount(){
        return itemCount;
    }



    /**
     * Loads the first page. In search mode it may answer from the local cache without any network
     * call; otherwise it posts a loading state and queues the POST, whose listener calls the
     * callback later.
     */
    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull final LoadInitialCallback<ProductsData> callback) {



        sessionManager = new SessionManager(mApplication);

        /*
        * Init Params
        *
        * */
        int startPosition = computeInitialLoadPosition(params,LOAD_COUNT);
        int loadSize = computeInitialLoadSize(params,startPosition,LOAD_COUNT);


        // Search mode looks in the repository first with the search text wrapped in % on both
        // sides, for example "ring" becomes "%ring%". It returns early only when rows are found
        // and the text is non-empty; otherwise it falls through to the network request below.
        if (searchFlag >0){

            //Loading States
            networkState.postValue(CommonUtils.LOADING_SEARCH);
            String searchStr = "%"+search_str+"%";
            List<ProductsData> productsData = productsRepository.getProductsSearch(searchStr);

            if (productsData.size() > 0 && search_str.length() > 0 ){
                // The list size is given as the total count, so the pager treats these cached rows
                // as the complete result.
                callback.onResult(productsData,startPosition,productsData.size()); //Page Down
                //Page Down States
                networkState.postValue(CommonUtils.LOADED_SEARCH);
                return;
            }
        }else{

            //Loading States
            networkState.postValue(CommonUtils.LOADING);
        }











        // Volley calls this listener with the raw body. Every failure path posts FAILED and never
        // calls the callback, leaving the list without an initial page.
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response",response);
                try {
                    JSONObject responseObject = new JSONObject(response);

                    /*
                    * Check for logout from response object
                    *
                    * */
                    if (responseObject.getString("login").equalsIgnoreCase("false")){
                        sessionManager.logoutUser();
                    }


                    // Only this message, ignoring case, is treated as success; any other text
                    // posts FAILED.
                    if (responseObject.getString("message").equalsIgnoreCase("Response Generated Successfully")){
                        // getString yields the data value as text whether the server sent it as an
                        // object or as an encoded string, so it is parsed again before Gson maps
                        // it.
                        JSONObject data = new JSONObject(responseObject.getString("data"));

                        Gson gson = new Gson();
                        dataModelProductList = gson.fromJson(String.valueOf(data),DataModelProductList.class);


                        //item Count to send
                        itemCount.postValue(dataModelProductList.getP_count());


                        /*
                        * Products Model list
                        *
                        * Set to adapter
                        *
                        * */
                        List<ProductsData> productsData = dataModelProductList.getProducts();
                        // Caching the page here is what lets a later search-mode loadInitial find
                        // these products locally.
                        productsRepository.insertAll(productsData);

                        //Sending to Pager
                        int size = dataModelProductList.getProducts().size();
                        callback.onResult(productsData,startPosition,size); //Page Down

                        // The loaded state matches the loading state posted earlier, so search and
                        // browse observers each see their own pair.
                        if (searchFlag>0) {
                            networkState.postValue(CommonUtils.LOADED_SEARCH);
                        }else {
                            //Page Down States
                            networkState.postValue(CommonUtils.LOADED);
                        }

                    }else {
                        //Loading States Failed
                        networkState.postValue(CommonUtils.FAILED);
                    }

                } catch (JSONException e) {
                    // A malformed body posts FAILED, as a network error does.
                    e.printStackTrace();
                    Toast.makeText(mApplication,"Sorry, something went wrong.",Toast.LENGTH_SHORT).show();;
                    networkState.postValue(CommonUtils.FAILED);
                }
            }
        },new Response.ErrorListener(){

            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached for timeouts and HTTP errors once the retry policy is exhausted.
                error.printStackTrace();
                Toast.makeText(mApplication," Please try again.",Toast.LENGTH_SHORT).show();;

                //Error occurred Failed States
                networkState.postValue(CommonUtils.FAILED);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<>();

                //Static Perma Params
                params.put("api_key",mApplication.getResources().getString(R.string.api_key));
                params.put("api_secret",mApplication.getResources().getString(R.string.api_secret));
                params.put("api_cust_key",sessionManager.getApiCustKey());
                params.put("api_token",sessionManager.getApiToken());
                params.put("cs_id",sessionManager.getCsId());

                //Dynamic Params
                params.put("cat_id",cat_id);
                params.put("subcat_id",subcat_id);
                // The paging window is sent from the computed start and size, not from the slimit
                // and elimit copied in the constructor.
                params.put("slimit",startPosition+"");
                params.put("elimit",loadSize+"");
                params.put("search_str",search_str);
                params.put("sort",sort);
                params.put("is_new",is_new);
                params.put("rec_pro",rec_pro);
                params.put("tag_id",tag_id);
                params.put("is_men",is_men);
                params.put("is_women",is_women);
                params.put("is_kids",is_kids);
                // The four weight bounds are sent only when non-empty, while every other filter is
                // always sent, possibly as an empty string.
                if (!diamond_wt_from.isEmpty()) {
                    params.put("diamond_wt_from",diamond_wt_from);
                }
                if (!diamond_wt_to.isEmpty()) {
                    params.put("diamond_wt_to",diamond_wt_to);
                }
                if (!pro_wt_from.isEmpty()) {
                    params.put("pro_wt_from",pro_wt_from);
                }
                if (!pro_wt_to.isEmpty()) {
                    params.put("pro_wt_to",pro_wt_to);
                }



                return params;
            }
        };

        // Each attempt waits up to 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the shared request queue; this method returns at once and the callback runs
        // from the listener above.
        MySingleton.getInstance(mApplication).addToRequestQueue(mStringRequest);

    }

    /**
     * Loads the page after the ones already shown. There is no local search step here; every call
     * goes to the network.
     */
    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull final LoadRangeCallback<ProductsData> callback) {
        int startLimit = params.startPosition;
        // This holds the number of rows requested, not an end position.
        int endlimit = params.loadSize;

        // Recreated so the credentials read in getParams are current for this page.
        sessionManager = new SessionManager(mApplication);

        if (searchFlag >0) {
            networkState.postValue(CommonUtils.LOADING_SEARCH);
        }else {
            networkState.postValue(CommonUtils.LOADING_MORE);
        }
        StringRequest mStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response",response);
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // This handler does not read the "login" flag; only the initial load can log
                    // the user out.
                    if (responseObject.getString("message").equalsIgnoreCase("Response Generated Successfully")){
                        JSONObject data = new JSONObject(responseObject.getString("data"));

                        Gson gson = new Gson();
                        dataModelProductList = gson.fromJson(String.valueOf(data),DataModelProductList.class);


                        //item Count to send
                        itemCount.postValue(dataModelProductList.getP_count());


                        /*
                        * Products Model list
                        *
                        * Set to adapter
                        *
                        * */
                        List<ProductsData> productsData = dataModelProductList.getProducts();
                        productsRepository.insertAll(productsData);

                        //Sending to Pager

                        callback.onResult(productsData); //Page Down

                        //Page Down States
                        if (searchFlag>0) {
                            networkState.postValue(CommonUtils.LOADED_SEARCH);
                        }else {
                            networkState.postValue(CommonUtils.LOADED);
                        }

                    }else {
                        //Loading States Failed
                        networkState.postValue(CommonUtils.FAILED);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mApplication,"Sorry, something went wrong.",Toast.LENGTH_SHORT).show();;
                    networkState.postValue(CommonUtils.FAILED);
                }
            }
        },new Response.ErrorListener(){

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(mApplication," Please try again.",Toast.LENGTH_SHORT).show();;

                //Error occurred Failed States
                networkState.postValue(CommonUtils.FAILED);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();

                //Static Perma Params
                params.put("api_key",mApplication.getResources().getString(R.string.api_key));
                params.put("api_secret",mApplication.getResources().getString(R.string.api_secret));
                params.put("api_cust_key",sessionManager.getApiCustKey());
                params.put("api_token",sessionManager.getApiToken());
                params.put("cs_id",sessionManager.getCsId());

                //Dynamic Params
                params.put("cat_id",cat_id);
                params.put("subcat_id",subcat_id);
                params.put("slimit",startLimit+"");
                // elimit is the load size plus 20, so a range at start 30 with size 30 is sent as
                // slimit 30 and elimit 50.
                params.put("elimit",(endlimit+20)+"");
                params.put("search_str",search_str);
                params.put("sort",sort);
                params.put("is_new",is_new);
                params.put("rec_pro",rec_pro);
                params.put("tag_id",tag_id);
                params.put("is_men",is_men);
                params.put("is_women",is_women);
                params.put("is_kids",is_kids);
                if (!diamond_wt_from.isEmpty()) {
                    params.put("diamond_wt_from",diamond_wt_from);
                }
                if (!diamond_wt_to.isEmpty()) {
                    params.put("diamond_wt_to",diamond_wt_to);
                }
                if (!pro_wt_from.isEmpty()) {
                    params.put("pro_wt_from",pro_wt_from);
                }
                if (!pro_wt_to.isEmpty()) {
                    params.put("pro_wt_to",pro_wt_to);
                }


                return params;
            }
        };

        // Same timeout and retry settings as the initial load.
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(mApplication).addToRequestQueue(mStringRequest);

    }


}
