/*
 * Shows a two-column, paged grid of products filtered by a set of string fields. The fields are
 * category, subcategory, search text, sort code, tag, audience flags and weight ranges, and they
 * are first filled from the launching intent. onCreate reads those fields and wires the buttons,
 * then init() builds a ProductsModel and fetches a ProductsViewModel whose LiveData drive the
 * progress bar, the empty screen and the grid adapter. The clear button, the tag chips, the filter
 * screen's result and the sort choices all rewrite the shared filter fields and then call init()
 * or setNew() to reload. Two Volley POST requests run alongside: one fills the tag chip row and
 * the other fetches contact details that enable the WhatsApp and call icons, while the info text
 * shows cart totals from UpdateCartDetails callbacks or from calculateWeight.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.gson.Gson;
import com.irozon.alertview.AlertActionStyle;
import com.irozon.alertview.AlertStyle;
import com.irozon.alertview.AlertView;
import com.irozon.alertview.objects.AlertAction;
import com.jalrabex.store.Products.ProductsData;
import com.jalrabex.store.Products.ProductsListAdapter;
import com.jalrabex.store.Products.ProductsModel;
import com.jalrabex.store.Products.ProductsViewModel;
import com.jalrabex.store.Products.ProductsViewModelFactory;
import com.jalrabex.store.models.CartUpdateModel;
import com.jalrabex.store.models.ContactUsModel;
import com.jalrabex.store.models.ModelTagsData;
import com.jalrabex.store.models.TagModel;
import com.jalrabex.store.support.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CartUpdateInterface so that onDataReceived and onError can be handed to the
 * UpdateCartDetails created in onCreate.
 */
public class ProductListActivity extends AppCompatActivity implements CartUpdateInterface {
    Context context;
    RecyclerView recyclerView;
    ProductsViewModel itemViewModel;
    ProductSwipeListAdapter swipeAdapter;
    MaterialButton mbProductListClear, mbProductListSort, mbProductListFilter, mbProductListBrowse;
    ImageView ivProductListBack, ivProductListMyCart, ivProductListWishList, ivProductListSearch;
    SessionManager sessionManager;
    AppSetting appSetting;
    /**
     * Filter values passed to ProductsModel and joined into the ViewModel key; an empty string is
     * how this class marks a filter as unset, and clearing or tapping a chip puts every one back
     * to empty.
     */
    String cat_id = "", subcat_id = "", slimit = "", elimit = "", search_str = "", sort = "", is_new = "", rec_pro = "", tag_id = "", is_men = "", is_women = "", is_kids = "",
            diamond_wt_from = "", diamond_wt_to = "", pro_wt_from = "", pro_wt_to = "";
    TextView tvProductListHeader, tvProductListInfo;
    LinearProgressIndicator progressBar;
    LinearLayout llProductListMain, llProductListEmptyScreen;
    ChipGroup cgProductListChipGroup;
    View viewProductListMain;
    HorizontalScrollView hsvProductListTags;
    UpdateCartDetails updateCartDetails;
    ModelTagsData modelTagsData;
    ProductsModel productsModel;
    ContactUsModel contactUsModel;
    ImageView ivProductListWhatsApp, ivProductListCall;
    /**
     * searchFlag is passed as the last ProductsModel argument and is reset to 0 by the clear
     * button and by tag chips.
     */
    int searchFlag = 0, noOfItems;
    /**
     * Endpoint for getTagData, built once from MyConfig.URL when the activity object is created.
     */
    String title="", urlTags = MyConfig.URL + "get_corp_tags";

    /**
     * Launches this screen with every filter extra present as an empty string, then overwrites
     * only the one named by cat_id_key, so a caller seeds a single filter. For example open(ctx,
     * "tag_id", "7", "Rings") starts with tag_id 7, every other filter empty and the header Rings.
     * Because all keys are written first, onCreate finds each filter key it reads when started
     * this way.
     */
    public static void open(Context context, String cat_id_key, String cat_id, String title){
        Intent intent = new Intent(context,ProductListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cat_id", "");
        bundle.putString("subcat_id", "");
        bundle.putString("store_id", "");
        bundle.putString("slimit", "");
        bundle.putString("elimit", "");
        bundle.putString("search_str", "");
        bundle.putString("title", title);
        bundle.putString("sort", "");
        bundle.putString("rec_pro", "");
        bundle.putString("is_new", "");
        bundle.putString("tag_id", "");
        bundle.putString("is_men", "");
        bundle.putString("is_women", "");
        bundle.putString("is_kids", "");
        bundle.putString("diamond_wt_from", "");
        bundle.putString("diamond_wt_to", "");
        bundle.putString("pro_wt_from", "");
        bundle.putString("pro_wt_to", "");

        // Written after the defaults so it replaces that key's empty value; if cat_id_key is
        // "title", the header text is what gets replaced.
        bundle.putString(cat_id_key,cat_id);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The jalrabex_app_theme resource picks one of three layouts, and each of them must
        // contain every view id looked up in fromXml, since the listeners are attached without
        // null checks.
        String app_theme = getResources().getString(R.string.jalrabex_app_theme);
        switch (app_theme) {
            case "b":
                setContentView(R.layout.activity_product_list_b);
                break;
            case "a":
                setContentView(R.layout.activity_product_list_a);
                break;
            default:
                setContentView(R.layout.activity_product_list);
                break;
        }

        // If the intent carries no extras, getExtras() returns null and the exception is caught;
        // fields read before the failure keep their new values and the rest stay empty.
        try {
            cat_id = getIntent().getExtras().getString("cat_id");
            subcat_id = getIntent().getExtras().getString("subcat_id");
            slimit = getIntent().getExtras().getString("slimit");
            elimit = getIntent().getExtras().getString("elimit");
            search_str = getIntent().getExtras().getString("search_str");
            sort = getIntent().getExtras().getString("sort");
            rec_pro = getIntent().getExtras().getString("rec_pro");
            is_new = getIntent().getExtras().getString("is_new");
            title = getIntent().getExtras().getString("title");
            tag_id = getIntent().getExtras().getString("tag_id");
            is_men = getIntent().getExtras().getString("is_men");
            is_women = getIntent().getExtras().getString("is_women");
            is_kids = getIntent().getExtras().getString("is_kids");
            diamond_wt_from = getIntent().getExtras().getString("diamond_wt_from");
            diamond_wt_to = getIntent().getExtras().getString("diamond_wt_to");
            pro_wt_from = getIntent().getExtras().getString("pro_wt_from");
            pro_wt_to = getIntent().getExtras().getString("pro_wt_to");

        } catch (Exception e) {
            e.printStackTrace();
        }

        context = this;
        AppConfig.checkInternet(this);
        sessionManager = new SessionManager(context);

        appSetting = new AppSetting(context);
        // FLAG_SECURE blocks screenshots and screen recording of this window only when the
        // screenshot setting is "0"; any other value leaves capture allowed.
        if (appSetting.getScreenShot().equalsIgnoreCase("0"))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // This activity is passed as the CartUpdateInterface listener, which is how onDataReceived
        // and onError below get wired to cart updates.
        updateCartDetails = new UpdateCartDetails(context, ProductListActivity.this);
        updateCartDetails.setOnCartUpdateListeners(this);

        // Order matters: views must be found before listeners are attached and before
        // setPreloadData writes the header, and init() needs recyclerView and both content
        // layouts; the two network calls touch views only when their responses arrive.
        fromXml();
        listener();
        setPreloadData();
        getTagData();
        init();
        getContactData();
    }

    /**
     * Looks up the views of whichever layout onCreate set; the chip group's slide-in animation is
     * attached here so it plays when the group first appears.
     */
    private void fromXml() {
        recyclerView = findViewById(R.id.rvProductListMain);
        ivProductListBack = findViewById(R.id.ivProductListBack);
        tvProductListHeader = findViewById(R.id.tvProductListHeader);
        ivProductListMyCart = findViewById(R.id.ivProductListMyCart);
        ivProductListWishList = findViewById(R.id.ivProductListWishList);
        cgProductListChipGroup = findViewById(R.id.cgProductListChipGroup);
        cgProductListChipGroup.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_right));
        mbProductListClear = findViewById(R.id.mbProductListClear);
        mbProductListSort = findViewById(R.id.mbProductListSort);
        mbProductListFilter = findViewById(R.id.mbProductListFilter);
        progressBar = (LinearProgressIndicator) findViewById(R.id.piProductListMain);
        mbProductListBrowse = findViewById(R.id.mbProductListBrowse);
        llProductListMain = findViewById(R.id.llProductListMain);
        llProductListEmptyScreen = findViewById(R.id.llProductListEmptyScreen);
        hsvProductListTags = findViewById(R.id.hsvProductListTags);
        ivProductListSearch = findViewById(R.id.ivProductListSearch);
        ivProductListWhatsApp = findViewById(R.id.ivProductListWhatsApp);
        ivProductListCall = findViewById(R.id.ivProductListCall);
        tvProductListInfo = findViewById(R.id.tvProductListInfo);

    }

    private void listener() {

        // FLAG_ACTIVITY_CLEAR_TOP means that if a SearchActivity is already in the task, the
        // activities above it, this one included, are finished and that instance is brought
        // forward instead of a new one being stacked.
        ivProductListSearch.setOnClickListener(v -> {
            Intent i = new Intent(context, SearchActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });

        ivProductListBack.setOnClickListener(v -> onBackPressed());

        // Cart and wish list require a session; without one the login page opens with the default
        // login message.
        ivProductListMyCart.setOnClickListener(view -> {
            if (sessionManager.isLoggedIn())
                startActivity(new Intent(context, CartActivity.class));
            else
                AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
        });

        ivProductListWishList.setOnClickListener(view -> {
            if (sessionManager.isLoggedIn())
                startActivity(new Intent(context, WishListActivity.class));
            else
                AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
        });

        // Theme "a" shows ProductSortFragment as a dialog fragment; every other theme builds the
        // alert in setAlertView, whose choices end in setNew.
        mbProductListSort.setOnClickListener(view -> {
            String app_theme = getResources().getString(R.string.jalrabex_app_theme);
            switch (app_theme) {
                case "a":
                    ProductSortFragment productSortFragment = ProductSortFragment.newInstance("", "");
                    productSortFragment.show(getSupportFragmentManager(), "product_sort_fragment");
                    break;
                default:
                    setAlertView();
                    break;
            }

        });

        // Resets every filter field and searchFlag, then reloads through init() with the all-empty
        // key; the header title and the tag chip row are left as they were.
        mbProductListClear.setOnClickListener(view -> {
            cat_id = "";
            subcat_id = "";
            slimit = "";
            elimit = "";
            search_str = "";
            sort = "";
            is_new = "";
            rec_pro = "";
            searchFlag = 0;
            tag_id = "";
            is_men = "";
            is_women = "";
            is_kids = "";
            diamond_wt_from = "";
            diamond_wt_to = "";
            pro_wt_from = "";
            pro_wt_to = "";

            init();
        });

        // Request code 100 ties the filter screen's result to onActivityResult;
        // overridePendingTransition gives that screen the bottom_up enter animation.
        mbProductListFilter.setOnClickListener(view -> {
            Intent intent = new Intent(context, ProductsFilterActivity.class);
            startActivityForResult(intent, 100);
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        });

        mbProductListBrowse.setOnClickListener(view -> startActivity(new Intent(context, HomeActivity.class)));

        tvProductListInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CartActivity.class));
            }
        });

    }

    /**
     * Offers the price sorts (codes "5" and "6") only when the show-price setting is "1" and the
     * weight sorts ("3" and "4") otherwise, followed by the two date sorts ("1" and "2"). Each
     * choice calls setNew directly with its code.
     */
    void setAlertView() {
        final AlertView alert = new AlertView("Sort!", "Sort Products by type", AlertStyle.IOS);
        if (appSetting.getShowPrice().equalsIgnoreCase("1")) {
            alert.addAction(new AlertAction("Price High To Low", AlertActionStyle.DEFAULT, action -> setNew("5")));
            alert.addAction(new AlertAction("Price Low To High", AlertActionStyle.DEFAULT, action -> setNew("6")));
        } else {
            alert.addAction(new AlertAction("Weight High To Low", AlertActionStyle.DEFAULT, action -> setNew("3")));
            alert.addAction(new AlertAction("Weight Low To High", AlertActionStyle.DEFAULT, action -> setNew("4")));
        }
        alert.addAction(new AlertAction("New To Old", AlertActionStyle.DEFAULT, action -> setNew("1")));
        alert.addAction(new AlertAction("Old To New", AlertActionStyle.DEFAULT, action -> setNew("2")));
        alert.show(this);
    }

    /**
     * Sorting builds a model from the current filters with only the sort value changed and hands
     * it to the existing ViewModel; the sort field keeps the choice for a later init().
     */
    public void setNew(String sortCode) {
        sort = sortCode;
        ProductsModel productsModel = new ProductsModel(getApplication(), cat_id, subcat_id, "", "", search_str,
                sortCode, rec_pro, is_new, tag_id, is_men, is_women, is_kids, diamond_wt_from, diamond_wt_to, pro_wt_from, pro_wt_to, searchFlag);
        // Goes to the ViewModel fetched by the last init() instead of through ViewModelProvider,
        // so no new observers are registered; init() must therefore have run first for
        // itemViewModel to be set.
        itemViewModel.setNew(productsModel);
    }

    /**
     * titleNew falls back to the raw title when the first capitalizeWord call throws, and the
     * header always receives the result of a second capitalizeWord call.
     */
    void setPreloadData() {
        String titleNew = title;
        try {
            titleNew = MyConfig.capitalizeWord(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvProductListHeader.setText(MyConfig.capitalizeWord(titleNew));
    }

    /**
     * Called from onCreate, the clear button, tag chips and the filter result; each call builds a
     * model from the current fields, fetches the matching ViewModel, observes its three LiveData
     * and attaches a new adapter and layout manager to the same RecyclerView.
     */
    void init() {
        productsModel = new ProductsModel(getApplication(), cat_id, subcat_id, "", "", search_str,
                sort, rec_pro, is_new, tag_id, is_men, is_women, is_kids, diamond_wt_from, diamond_wt_to, pro_wt_from, pro_wt_to, searchFlag);
        // The ViewModel key joins every filter value with a separator, so each distinct filter
        // combination gets its own ProductsViewModel and reuses it within this activity; init()
        // called again with the same values returns the cached instance and the factory's new
        // ProductsModel is ignored.
        itemViewModel = new ViewModelProvider(this, (new ProductsViewModelFactory(productsModel))).get(TextUtils.join("|", new String[]{cat_id, subcat_id, search_str, sort, rec_pro, is_new, tag_id, is_men, is_women, is_kids,
                diamond_wt_from, diamond_wt_to, pro_wt_from, pro_wt_to}), ProductsViewModel.class);

        // LOADING hides both content layouts and shows the progress bar; LOADED and LOADED_MORE
        // only hide the bar, leaving layout visibility to the itemCount observer, and the two
        // search states change nothing here.
        itemViewModel.networkState.observe(ProductListActivity.this, s -> {
            if (s.equalsIgnoreCase(CommonUtils.LOADING)) {
                progressBar.show();
                llProductListMain.setVisibility(View.GONE);
                llProductListEmptyScreen.setVisibility(View.GONE);
            } else if (s.equalsIgnoreCase(CommonUtils.LOADED) || s.equalsIgnoreCase(CommonUtils.LOADED_MORE)) {
                progressBar.hide();
            } else if (s.equalsIgnoreCase(CommonUtils.LOADING_SEARCH)) {
            } else if (s.equalsIgnoreCase(CommonUtils.LOADED_SEARCH)) {

            }

        });

        // itemCount arrives as a string; exactly "0" shows the empty screen with its browse
        // button, and any other value, such as "24", shows the grid.
        itemViewModel.itemCount.observe(ProductListActivity.this, count -> {
            if (count.equalsIgnoreCase("0")) {
                llProductListEmptyScreen.setVisibility(View.VISIBLE);
                llProductListMain.setVisibility(View.GONE);
            } else {
                llProductListEmptyScreen.setVisibility(View.GONE);
                llProductListMain.setVisibility(View.VISIBLE);
            }
        });

        // Both adapters receive every page, but only the grid adapter is attached to the
        // RecyclerView; swipeAdapter is kept as a field.
        ProductsListAdapter adapter = new ProductsListAdapter(context);
        swipeAdapter = new ProductSwipeListAdapter(context);
        itemViewModel.productsLiveData.observe(ProductListActivity.this, new Observer<PagedList<ProductsData>>() {
            @Override
            public void onChanged(PagedList<ProductsData> productsData) {
                adapter.submitList(productsData);
                swipeAdapter.submitList(productsData);
            }
        });

        // Two columns; setHasFixedSize tells RecyclerView that adapter changes never alter its own
        // size, so it can skip measuring itself again on updates.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Applies only results from the filter screen (request 100) returned with RESULT_OK. Each of
     * subcat_id, tag_id and title replaces the current value only when it comes back non-empty, so
     * the filter screen cannot clear a filter, and cat_id, search text and sort stay as they were.
     * For example, returning subcat_id "12" without a tag_id keeps the old tag and adds the
     * subcategory; init() then reloads and getTagData() rebuilds the chips for the new
     * subcategory.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getStringExtra("subcat_id") != null && !data.getStringExtra("subcat_id").isEmpty()) {
                    subcat_id = data.getStringExtra("subcat_id");
                }

                if (data.getStringExtra("tag_id") != null && !data.getStringExtra("tag_id").isEmpty()) {
                    tag_id = data.getStringExtra("tag_id");
                }

                if (data.getStringExtra("title") != null && !data.getStringExtra("title").isEmpty()) {
                    title = data.getStringExtra("title");
                    setPreloadData();
                }

                init();
                getTagData();

            }
        }

    }

    /**
     * Posts the session credentials plus the category, subcategory and audience filters to the
     * tags endpoint. On a "true" status the response is mapped with Gson and the chip row is
     * rebuilt, or hidden when no tags come back; any other status leaves the row untouched.
     */
    private void getTagData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlTags,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                                Gson gson = new Gson();

                                // ModelTagsData is mapped from the whole response object, not just
                                // its data field, after it is serialized back to text.
                                modelTagsData = gson.fromJson(String.valueOf(jsonObject), ModelTagsData.class);

                                if (modelTagsData.getData().isEmpty() || modelTagsData.getData().size() == 0) {
                                    hsvProductListTags.setVisibility(View.GONE);
                                } else {
                                    setTag();
                                    hsvProductListTags.setVisibility(View.VISIBLE);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("api_key", context.getResources().getString(R.string.api_key));
                params.put("api_secret", context.getResources().getString(R.string.api_secret));
                params.put("api_cust_key", sessionManager.getApiCustKey());
                params.put("api_token", sessionManager.getApiToken());
                params.put("cs_id", sessionManager.getCsId());
                params.put("cat_id", cat_id);
                params.put("subcat_id", subcat_id);
                params.put("is_men", is_men);
                params.put("is_women", is_women);
                params.put("is_kids", is_kids);

                return params;
            }
        };

        // First attempt times out after 30000 ms; with one retry and a backoff multiplier of 1.0,
        // Volley adds 30000 × 1.0 to the timeout, so the retry waits up to 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    private void setTag() {
        // tags are reloaded after filtering, so drop the chips of the previous load
        cgProductListChipGroup.removeAllViews();
        // One chip per tag in the order returned; chips are not checkable, so a tap only fires the
        // click handler and no chip stays selected.
        for (int i = 0; i < modelTagsData.getData().size(); i++) {

            String app_theme, tag_name = modelTagsData.getData().get(i).getCt_name();
            Chip chip = new Chip(ProductListActivity.this);
            chip.setText(tag_name);


            // Theme "a" uses its own text appearance, and every other theme also gets a 10f corner
            // radius.
            app_theme = getResources().getString(R.string.jalrabex_app_theme);
            switch (app_theme) {
                case "a":
                    chip.setTextAppearance(R.style.chipTextAppearance_a);
                    break;
                default:
                    chip.setChipCornerRadius(10f);
                    chip.setTextAppearance(R.style.chipTextAppearance);
                    break;
            }

            chip.setTextStartPadding(30f);
            chip.setTextEndPadding(30f);
            chip.setClickable(true);
            chip.setCheckable(false);

            // j captures the loop index so the click handler can read that tag's name and id from
            // modelTagsData when tapped.
            final int j = i;
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A chip tap discards every other filter, including search text and sort, and
                    // shows only that tag's products under the tag's name; no getTagData call
                    // follows, so the chip row stays the same.
                    cat_id = "";
                    subcat_id = "";
                    slimit = "";
                    elimit = "";
                    search_str = "";
                    sort = "";
                    is_new = "";
                    rec_pro = "";
                    searchFlag = 0;
                    tag_id = "";
                    is_men = "";
                    is_women = "";
                    is_kids = "";
                    diamond_wt_from = "";
                    diamond_wt_to = "";
                    pro_wt_from = "";
                    pro_wt_to = "";

                    title = modelTagsData.getData().get(j).getCt_name();
                    tag_id = modelTagsData.getData().get(j).getCt_id();
                    setPreloadData();
                    init();
                }
            });
            cgProductListChipGroup.addView(chip);
        }
    }

    /**
     * Fetches contact details once at creation; the WhatsApp and call icons get click handlers
     * from this class only after a response with a "true" status.
     */
    public void getContactData() {
        String URL = MyConfig.URL + "get_contact_us";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("status").equalsIgnoreCase("true")) {

                                // getString returns the data value as text even when it is a
                                // nested object, and that text is then parsed again into a
                                // JSONObject for Gson.
                                JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
                                Gson gson = new Gson();

                                contactUsModel = gson.fromJson(String.valueOf(dataObject), ContactUsModel.class);

                                ivProductListWhatsApp.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            // The stored WhatsApp number is appended after a fixed
                                            // "+91" prefix in a WhatsApp click-to-chat URL;
                                            // ACTION_VIEW hands it to whichever app handles the
                                            // link, and a failure such as having no handler is
                                            // caught.
                                            Uri uri = Uri.parse("https://wa.me/+91" + contactUsModel.getCorp_wsp());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            context.startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                ivProductListCall.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Builds a tel: URI with the same fixed prefix;
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in, so no call permission is needed.
                                        String s = "tel:+91" + contactUsModel.getCorp_mno();
                                        s = s.trim();
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                        dialIntent.setData(Uri.parse(s));
                                        startActivity(dialIntent);
                                    }
                                });

                            } else {
                                Toast.makeText(context, "No Products Found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("api_key", context.getResources().getString(R.string.api_key));
                params.put("api_secret", context.getResources().getString(R.string.api_secret));
                params.put("api_cust_key", sessionManager.getApiCustKey());
                params.put("api_token", sessionManager.getApiToken());
                params.put("cs_id", sessionManager.getCsId());


                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Works out cart totals locally from a product list. total_count counts items whose is_cart is
     * "1", while total_weight adds count × weight for those items and also for the product
     * matching p_id, even if it is not in the cart yet. For example, a cart item with count 2 and
     * weight 3.5 plus the matching non-cart item with count 1 and weight 10.2 gives 1 item and
     * 17.2, shown as "17g". A non-numeric count or weight throws NumberFormatException.
     */
    public void calculateWeight(final List<ProductsData> productsDataList, String p_id) {
        double total_weight = 0.0, total_count = 0;
        for (ProductsData productsData : productsDataList) {
            if (productsData.is_cart.equalsIgnoreCase("1"))
                total_count++;
            if (productsData.is_cart.equalsIgnoreCase("1") || productsData.p_id.equalsIgnoreCase(p_id)) {
                total_weight = total_weight + (Integer.parseInt(productsData.count) * Double.parseDouble(productsData.weight));
            }
        }

        // total_count is a double, so the cast keeps ".0" out of the text; the weight is rounded
        // to whole grams.
        tvProductListInfo.setText((int)total_count + " items\n" + String.valueOf(Math.round(total_weight)) + "g");
        tvProductListInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataReceived(CartUpdateModel cartUpdateModel) {
        Log.e("CartData", "recieved");
        tvProductListInfo.setText(cartUpdateModel.getCount() + " items\n" + cartUpdateModel.getWeight() + "g");
        tvProductListInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        tvProductListInfo.setVisibility(View.GONE);
    }
}
