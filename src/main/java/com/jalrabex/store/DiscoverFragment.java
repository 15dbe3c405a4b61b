/*
 * Builds the store's discover screen. It inflates one of three theme layouts, binds its views and
 * wires every tap, then fires two POST requests whose responses fill the page. The index response
 * is mapped by Gson into dataModelIndex. setData, the banner view listeners, setRecyclerView and
 * several click handlers then read that model, so those paths assume a successful response has
 * arrived. The type-options response turns each key/value pair into a chip that opens a product
 * list. Most navigation goes through start, which builds the full filter Bundle for
 * ProductListActivity; guests pass only when the app-lock setting is "0".
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.gson.Gson;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ViewListener;
import com.jalrabex.store.models.BannerModel;
import com.jalrabex.store.models.DataModelIndex;
import com.jalrabex.store.models.DataModelKeyValue;

import java.util.HashMap;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle order matters here. context, sessionManager and appSetting are assigned in
 * onCreateView before fromXml and listener run, because both read them. The network callbacks that
 * arrive later touch the views those steps bound.
 */
public class DiscoverFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copies of the factory arguments. They are filled in onCreate when arguments exist and stay
     * null otherwise.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Set from getContext() inside onCreateView, then used by the handlers, requests and adapters
     * below; it is null before onCreateView runs.
     */
    Context context;
    SessionManager sessionManager;
    AppSetting appSetting;

    MaterialToolbar mtDiscoverSearch;
    SearchView searchView;
    MenuItem menuItem;
    NestedScrollView nsvDiscoverMain;
    SnapHelper snapHelper;

    ChipGroup cgDiscoverTopChipGroup;
    RecyclerView rvIndexTrending, rvIndexTestimonial, rvDiscoverNewArrival;
    RecyclerView rvDiscoverSpecialSelection, rvDiscoverRecentlyViewed, rvDiscoverMetalRate;
    RecyclerView rvIndexSubCategory;
    Chip chipDiscoverTopTrendingExploreMore, chipDiscoverChipAll, chipDiscoverChipKids;
    Chip chipDiscoverChipMen, chipDiscoverChipWomen;
    MaterialButton mbDiscoveryNewArrivalShowAll, mbDiscoverSpecialShowAll, mbDiscoverRecentShowAll;

    CircleIndicator2 ciDiscoverTestimonialIndicator;
    RelativeLayout rlDiscoverYoutube;
    YouTubeThumbnailView ytvDiscoveryYoutube;
    LinearLayout llDiscoverRecent, llDiscoverTestimonial, llDiscoverHallmark;
    EditText etDiscoverNewsLetter;
    MaterialButton mbDiscoverSubscribeNewsLetter;
    SwipeRefreshLayout srlDiscoveryRefresh;

    ImageView ivDiscoverSearch, ivDiscoverWishList;

    MaterialButton mbDiscoverMenu, mbDiscoverCart, mbDiscoverNotification;

    /**
     * Three endpoints sharing the MyConfig.URL prefix: index data for getData, chip options for
     * getTypeData, and newsletter sign-up for the subscribe button.
     */
    String url = MyConfig.URL + "get_index_page", urlType = MyConfig.URL + "get_type_options", urlNews = MyConfig.URL + "add_newsletter";
    /**
     * Null until the first index response with status "true" is parsed. The banner listeners, the
     * video tap and setRecyclerView dereference it, so they depend on parseJson having run.
     */
    DataModelIndex dataModelIndex;
    DataModelKeyValue dataModelKeyValue;

    /**
     * Filter values that each tag chip's click handler resets to empty before navigating. start
     * builds its own fresh Bundle and does not read these fields.
     */
    String cat_id = "", subcat_id = "", slimit = "", elimit = "", search_str = "", sort = "";
    String is_new = "", rec_pro = "", tag_id = "", is_men = "", is_women = "", is_kids = "";
    int searchFlag = 0;
    /**
     * Three banner carousels. setData pairs each one with the matching viewListener and banners
     * list.
     */
    CustomCarouselView carouselViewBanner1, carouselViewBanner2, carouselViewBanner3;
    String title = "";

    public DiscoverFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle rather than in fields, because the framework
     * recreates fragments through the empty constructor and restores only the arguments. Example:
     * newInstance("x", null) leaves mParam1 "x" and mParam2 null after onCreate.
     */
    public static DiscoverFragment newInstance(String param1, String param2) {
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without newInstance; in that case
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;

        // The theme letter comes from a string resource, so it is fixed per build. setRecyclerView
        // and setTag read the same resource, so their adapters and chip styles match the layout
        // picked here.
        String app_theme = requireContext().getResources().getString(R.string.jalrabex_app_theme);
        switch (app_theme) {
            case "a":
                view = inflater.inflate(R.layout.fragment_discover_a, container, false);
                break;
            case "b":
                view = inflater.inflate(R.layout.fragment_discover_b, container, false);
                break;
            // Any value other than "a" or "b", including an empty string, falls back to the base
            // layout.
            default:
                view = inflater.inflate(R.layout.fragment_discover, container, false);
                break;
        }

        // The assignment inside the argument sets the context field before checkInternet receives
        // it. sessionManager and appSetting are built from it next, because fromXml reads
        // appSetting and setupSearch reads context.
        AppConfig.checkInternet(context = getContext());
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);

        // Order: views first, then listeners that reference them, then the two requests, whose
        // callbacks arrive later and fill the bound views. Both requests start on every view
        // creation, so a rebuilt view fetches its chips and sections again.
        fromXml(view);
        listener();
        getTypeData();
        getData();

        return view;
    }

    /**
     * Looks up every view in whichever theme layout was inflated. Each id therefore has to exist
     * in all three layouts, or findViewById returns null and a later call on that view fails.
     */
    private void fromXml(View view) {

        carouselViewBanner1 = view.findViewById(R.id.carouselViewBanner1);
        carouselViewBanner2 = view.findViewById(R.id.carouselViewBanner2);
        mtDiscoverSearch = view.findViewById(R.id.mtDiscoverSearch);
        carouselViewBanner3 =  view.findViewById(R.id.carouselViewBanner3);
        ytvDiscoveryYoutube =  view.findViewById(R.id.ytvDiscoveryYoutube);

        // The search field lives in the toolbar menu as an action view, so it is reached through
        // the menu item rather than findViewById. setupSearch needs it, which is why it is called
        // right after.
        menuItem = mtDiscoverSearch.getMenu().findItem(R.id.menu_search_item);
        searchView = (SearchView)menuItem.getActionView();

        setupSearch();

        nsvDiscoverMain = view.findViewById(R.id.nsvDiscoverMain);
        // Both entry animations are attached before the views are laid out, so they play as the
        // page first appears.
        nsvDiscoverMain.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_up));
        cgDiscoverTopChipGroup = view.findViewById(R.id.cgDiscoverTopChipGroup);
        cgDiscoverTopChipGroup.setAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_right));

        rvIndexTrending = view.findViewById(R.id.rvIndexTrending);
        rvIndexTestimonial = view.findViewById(R.id.rvIndexTestimonial);
        rvDiscoverNewArrival = view.findViewById(R.id.rvDiscoverNewArrival);
        rvDiscoverSpecialSelection = view.findViewById(R.id.rvDiscoverSpecialSelection);
        rvDiscoverRecentlyViewed = view.findViewById(R.id.rvDiscoverRecentlyViewed);

        chipDiscoverTopTrendingExploreMore = view.findViewById(R.id.chipDiscoverTopTrendingExploreMore);
        mbDiscoveryNewArrivalShowAll = view.findViewById(R.id.mbDiscoveryNewArrivalShowAll);
        mbDiscoverSpecialShowAll = view.findViewById(R.id.mbDiscoverSpecialShowAll);
        mbDiscoverRecentShowAll = view.findViewById(R.id.mbDiscoverRecentShowAll);

        chipDiscoverChipAll = view.findViewById(R.id.chipDiscoverChipAll);
        chipDiscoverChipMen = view.findViewById(R.id.chipDiscoverChipMen);
        chipDiscoverChipWomen = view.findViewById(R.id.chipDiscoverChipWomen);
        chipDiscoverChipKids = view.findViewById(R.id.chipDiscoverChipKids);

        ciDiscoverTestimonialIndicator = view.findViewById(R.id.ciDiscoverTestimonialIndicator);
        rlDiscoverYoutube = view.findViewById(R.id.rlDiscoverYoutube);
        llDiscoverRecent = view.findViewById(R.id.llDiscoverRecent);
        llDiscoverTestimonial = view.findViewById(R.id.llDiscoverTestimonial);
        rvDiscoverMetalRate = view.findViewById(R.id.rvDiscoverMetalRate);
        ivDiscoverSearch = view.findViewById(R.id.ivDiscoverSearch);
        ivDiscoverWishList = view.findViewById(R.id.ivDiscoverWishList);
        llDiscoverHallmark = view.findViewById(R.id.llDiscoverHallmark);
        // Only the value "0" hides the hallmark block. Any other value, including an empty one,
        // shows it.
        if(appSetting.getShowHallmark().equalsIgnoreCase("0")) {
            llDiscoverHallmark.setVisibility(View.GONE);
        } else {
            llDiscoverHallmark.setVisibility(View.VISIBLE);
        }
        etDiscoverNewsLetter = view.findViewById(R.id.etDiscoverNewsLetter);
        mbDiscoverSubscribeNewsLetter = view.findViewById(R.id.mbDiscoverSubscribeNewsLetter);
        srlDiscoveryRefresh = view.findViewById(R.id.srlDiscoveryRefresh);
        mbDiscoverMenu = view.findViewById(R.id.mbDiscoverMenu);
        mbDiscoverCart = view.findViewById(R.id.mbDiscoverCart);
        rvIndexSubCategory = view.findViewById(R.id.rvIndexSubCategory);
        mbDiscoverNotification = view.findViewById(R.id.mbDiscoverNotification);

        // The pager snap helper makes the testimonial list settle on one card per swipe.
        // setRecyclerView hands this same instance to the page indicator, so both agree on which
        // card is current.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvIndexTestimonial);

    }

    /**
     * Styles the toolbar SearchView and routes submitted queries into the product list through
     * start.
     */
    private void setupSearch() {

        searchView.setQueryHint("Search");
        // setIconified(false) opens the text field at once instead of showing only the search
        // icon.
        searchView.setIconified(false);
        searchView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_search_view));
        // Clearing the inner plate's default background lets the bg_search_view drawable set just
        // above show through.
        searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackgroundColor(requireContext().getColor(R.color.transparent));

        View searchButton = searchView.findViewById(androidx.appcompat.R.id.search_button);

        // Returning false keeps SearchView's default close behaviour.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                return false;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Logged-in users always search. Guests search only when the lock setting is "0"
                // and are sent to login when it is "1"; any other lock value does nothing.
                // Example: submitting "ring" opens the list with search_str "ring" and title
                // "ring".
                if (sessionManager.isLoggedIn()) {
                    start("search_str", query, query);
                } else {
                    switch (appSetting.getHasLock()) {
                        case "0":
                            start("search_str", query, query);
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
                // Returning false leaves the submit to SearchView's default handling after the
                // list has been started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

    }

    private void listener() {

        // Pull-to-refresh re-runs only the index request, so chips from getTypeData are not
        // refetched. The spinner itself is stopped inside getData's callbacks.
        srlDiscoveryRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        mbDiscoverSubscribeNewsLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed first, so surrounding spaces are dropped before validation and sending,
                // and input made only of spaces counts as empty.
                String email = etDiscoverNewsLetter.getText().toString().trim();
                if (email.isEmpty()) {
                    Toast.makeText(context, "Enter email address", Toast.LENGTH_SHORT).show();
                    // Making the field focusable in touch mode lets requestFocus put the cursor
                    // back in it for correction.
                    etDiscoverNewsLetter.setFocusableInTouchMode(true);
                    etDiscoverNewsLetter.requestFocus();
                } else if (!MyConfig.isValidEmail(email)) {
                    Toast.makeText(context, "Invalid Email address", Toast.LENGTH_SHORT).show();
                    etDiscoverNewsLetter.setFocusableInTouchMode(true);
                    etDiscoverNewsLetter.requestFocus();
                } else {
                    // Only a non-empty address that passes MyConfig.isValidEmail gets here. It
                    // goes to Fav.postField with the newsletter URL, under the field name email.
                    Fav.postField(context, urlNews, "email", email);
                }
            }
        });

        // The wish list ignores the lock setting: guests are always sent to login, and only a
        // session opens the list.
        ivDiscoverWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    startActivity(new Intent(context, WishListActivity.class));
                } else {
                    AppConfig.openLoginPage(context, "");
                }
            }
        });

        // Search follows the same lock rule as the toolbar query: guests pass only with lock "0",
        // are sent to login with "1", and any other value ignores the tap.
        ivDiscoverSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    startActivity(new Intent(context, SearchActivity.class));
                } else {
                    switch (appSetting.getHasLock()) {
                        case "0":
                            startActivity(new Intent(context, SearchActivity.class));
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
            }
        });

        // Like the wish list, the cart needs a session whatever the lock setting is.
        mbDiscoverCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    startActivity(new Intent(context, CartActivity.class));
                } else {
                    AppConfig.openLoginPage(context, "");
                }
            }
        });

        //youtube
        rlDiscoverYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuickPlayActivity.class);
                // Reads the video id from dataModelIndex, so this relies on the index response
                // having been parsed. setData shows this container only once a thumbnail for that
                // same id has loaded.
                intent.putExtra("youtube_link", dataModelIndex.getYoutube_link().getYoutube_id());
                context.startActivity(intent);
            }
        });

        //chips
        cgDiscoverTopChipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {

                // Only a chip that becomes checked gets this click listener, and it replaces any
                // click listener that chip had. It opens the product list with no extras. The
                // chips built in setTag are not checkable, so this never reaches them.
                Chip chip = cgDiscoverTopChipGroup.findViewById(checkedId);
                if(chip != null) {
                    chip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ProductListActivity.class);
                            startActivity(intent);
                        }
                    });
                }

            }
        });
        // Top trending and Special Selection both open the list with rec_pro "1" and differ only
        // in the title.
        chipDiscoverTopTrendingExploreMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    start("rec_pro", "1", "Top Trending Products");
                } else {
                    switch (appSetting.getHasLock()) {
                        case "0":
                            start("rec_pro", "1", "Top Trending Products");
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
            }
        });

        // New Arrival is sent as sort "1", not as is_new.
        mbDiscoveryNewArrivalShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    start("sort", "1", "New Arrival");
                } else {
                    switch (appSetting.getHasLock()) {
                        case "0":
                            start("sort", "1", "New Arrival");
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
            }
        });
        // Same filter as the trending chip above; only the title shown in the list differs.
        mbDiscoverSpecialShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    start("rec_pro", "1", "Special Selection");
                } else {
                    switch (appSetting.getHasLock()) {
                        case "0":
                            start("rec_pro", "1", "Special Selection");
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
            }
        });
        // Guests never reach the recently viewed list. Lock "0" opens login with the argument
        // "login", lock "1" opens it with an empty one, and any other value does nothing.
        mbDiscoverRecentShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    Intent intent = new Intent(context, RecentlyViewedActivity.class);
                    context.startActivity(intent);
                } else {
                    switch (appSetting.getHasLock()) {
                        case "0":
                            AppConfig.openLoginPage(context, "login");
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
            }
        });

        // All Products overwrites search_str with the empty string it already held. The list
        // therefore starts with every filter empty and only the title set.
        chipDiscoverChipAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    start("search_str", "", "All Products");
                } else {
                    switch (appSetting.getHasLock()) {
                        case "0":
                            start("search_str", "", "All Products");
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
            }
        });
        // Men, Women and Kids each set only their own flag to "1"; the other two flags stay empty
        // from start's presets.
        chipDiscoverChipMen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    start("is_men", "1", "Men");
                } else {
                    switch (appSetting.getHasLock()) {
                        case "0":
                            start("is_men", "1", "Men");
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
            }
        });
        chipDiscoverChipWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    start("is_women", "1", "Women");
                } else {
                    switch (appSetting.getHasLock()) {
                        case "0":
                            start("is_women", "1", "Women");
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
            }
        });
        chipDiscoverChipKids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    start("is_kids", "1", "Kids");
                } else {
                    switch (appSetting.getHasLock()) {
                        case "0":
                            start("is_kids", "1", "Kids");
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
            }
        });
        mbDiscoverMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the fragment to be hosted by HomeActivity; under any other host
                // the tap throws ClassCastException.
                if (sessionManager.isLoggedIn()) {
                    ((HomeActivity) context).openCloseDrawerMenu();
                } else {
                    switch (appSetting.getHasLock()) {
                        case "0":
                            ((HomeActivity) context).openCloseDrawerMenu();
                            break;
                        case "1":
                            AppConfig.openLoginPage(context, "");
                            break;
                    }
                }
            }
        });
        // Notifications, like the cart and wish list, always need a session.
        mbDiscoverNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionManager.isLoggedIn()) {
                    startActivity(new Intent(context, NotificationActivity.class));
                } else {
                    AppConfig.openLoginPage(context, "");
                }
            }
        });

    }

    /**
     * Every filter key is preset to empty, then the one given key is overwritten. No value from an
     * earlier navigation carries over, and the list sees exactly one active filter. Example:
     * start("is_men", "1", "Men") sends is_men "1", title "Men", and empty strings for the other
     * sixteen keys.
     */
    private void start(String key, String value, String title) {
        Intent intent = new Intent(context, ProductListActivity.class);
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
        // Written last, so it wins over the preset. A key outside the preset list is simply added,
        // and passing "title" as the key would replace the title argument.
        bundle.putString(key, value);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Posts the credential map to the index endpoint. A response with status "true" is parsed and
     * drawn; any other status only stops the refresh spinner.
     */
    private void getData() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The spinner is cleared on success, on a parse failure and on a network error
                // alike, so a pull-to-refresh never stays spinning.
                if (srlDiscoveryRefresh.isRefreshing()) {
                    srlDiscoveryRefresh.setRefreshing(false);
                }

                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equalsIgnoreCase("true")) {
                        // getString returns the data field as text, which is then parsed again
                        // into a JSONObject. Either a nested object or a string holding JSON is
                        // accepted.
                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                        parseJson(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (srlDiscoveryRefresh.isRefreshing()) {
                        srlDiscoveryRefresh.setRefreshing(false);
                    }
                    Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (srlDiscoveryRefresh.isRefreshing()) {
                    srlDiscoveryRefresh.setRefreshing(false);
                }

                error.printStackTrace();
                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Both endpoints get the same five fields: the app credentials from string
                // resources and the session values from SessionManager.
                Map<String, String> map = new HashMap<>();
                map.put("api_key", context.getResources().getString(R.string.api_key));
                map.put("api_secret", context.getResources().getString(R.string.api_secret));
                map.put("api_cust_key", sessionManager.getApiCustKey());
                map.put("api_token", sessionManager.getApiToken());
                map.put("cs_id", sessionManager.getCsId());
                return map;
            }
        };

        // The first attempt times out after 30 s and is retried once. Volley grows the timeout by
        // the multiplier 1, so the retry waits 60 s, about 90 s in all before the error listener
        // fires.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        // Queued through MySingleton. Volley delivers both listeners on the main thread, which is
        // why they touch views directly.
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);

    }

    /**
     * Built with the fragment, but the carousel calls it only after setData has set a page count,
     * by which time dataModelIndex is filled. position runs from zero to the banners1 size minus
     * one.
     */
    ViewListener viewListener1 = new ViewListener() {
        @Override
        public View setViewForPosition(int position) {

            // Inflated with a null parent because the carousel attaches the returned page itself.
            View view = getLayoutInflater().inflate(R.layout.layout_banner_index_page, null);

            ImageView bannerImage = view.findViewById(R.id.ivLayoutBannerIndex);

            // Glide loads the image asynchronously, so the page is returned before its picture
            // appears.
            Glide.with(context)
                    .load(dataModelIndex.getBanners1().get(position).getUrl())
                    .into(bannerImage);

            return view;
        }
    };

    /**
     * Same as viewListener1, but backed by the banners2 list.
     */
    ViewListener viewListener2 = new ViewListener() {
        @Override
        public View setViewForPosition(int position) {


            View view = getLayoutInflater().inflate(R.layout.layout_banner_index_page, null);

            ImageView bannerImage = view.findViewById(R.id.ivLayoutBannerIndex);

            Glide.with(context)
                    .load(dataModelIndex.getBanners2().get(position).getUrl())
                    .into(bannerImage);

            return view;
        }
    };

    /**
     * Same as viewListener1, but backed by the banners3 list.
     */
    ViewListener viewListener3 = new ViewListener() {
        @Override
        public View setViewForPosition(int position) {

            View view = getLayoutInflater().inflate(R.layout.layout_banner_index_page, null);

            ImageView bannerImage = view.findViewById(R.id.ivLayoutBannerIndex);

            Glide.with(context)
                    .load(dataModelIndex.getBanners3().get(position).getUrl())
                    .into(bannerImage);

            return view;
        }
    };

    /**
     * Binds everything the index response supplies. It runs after every successful response,
     * refreshes included, and rebinds the carousels, visibility states and adapters from the new
     * dataModelIndex.
     */
    private void setData() {

        // banners
        carouselViewBanner1.setViewListener(viewListener1);
        // The page count comes from the list size and is set after the view listener, so the
        // carousel has its page builder when it creates pages. An empty list gives zero pages.
        carouselViewBanner1.setPageCount(dataModelIndex.getBanners1().size());
        carouselViewBanner1.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {
                // The click position indexes the same banners1 list the page was drawn from. The
                // lock rule is applied in setBannerClick.
                setBannerClick(dataModelIndex.getBanners1().get(position));

            }
        });

        carouselViewBanner2.setViewListener(viewListener2);
        carouselViewBanner2.setPageCount(dataModelIndex.getBanners2().size());
        carouselViewBanner2.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {
                setBannerClick(dataModelIndex.getBanners2().get(position));
            }
        });

        carouselViewBanner3.setViewListener(viewListener3);
        carouselViewBanner3.setPageCount(dataModelIndex.getBanners3().size());
        carouselViewBanner3.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(int position) {
                setBannerClick(dataModelIndex.getBanners3().get(position));
            }
        });

        //recently viewed
        if (!sessionManager.isLoggedIn()) {
            // The recently viewed section is shown only to logged-in users, matching its show-all
            // button, which never opens the list for guests.
            llDiscoverRecent.setVisibility(View.GONE);
        } else {
            llDiscoverRecent.setVisibility(View.VISIBLE);
        }

        //youtube
        if (dataModelIndex.getYoutube_link().getYoutube_id() != null && !dataModelIndex.getYoutube_link().getYoutube_id().isEmpty()) {

            // A null or empty video id hides the block without touching the player library.
            // Otherwise the thumbnail view initialises asynchronously, and the container keeps its
            // current visibility until a callback below shows or hides it.
            ytvDiscoveryYoutube.initialize("YOUR_YOUTUBE_API_KEY", new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, final YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    youTubeThumbnailLoader.setVideo(dataModelIndex.getYoutube_link().getYoutube_id());
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                        @Override
                        public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                            // The loader is released on both the loaded and the error paths, since
                            // it serves only this one thumbnail.
                            youTubeThumbnailLoader.release();
                            rlDiscoverYoutube.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                            Log.e("errorReason", errorReason.toString());
                            youTubeThumbnailLoader.release();
                            rlDiscoverYoutube.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
                    Log.e("youTubeInitiaResult", youTubeInitializationResult.toString());
                    // A failed initialisation logs the result and hides the block.
                    rlDiscoverYoutube.setVisibility(View.GONE);
                }
            });
        } else {
            rlDiscoverYoutube.setVisibility(View.GONE);
        }

        //recyclerViews
        setRecyclerView();

    }

    /**
     * Applies the same gate as the other entry points. Logged in or lock "0" opens the banner,
     * lock "1" goes to login, and any other lock value ignores the tap.
     */
    private void setBannerClick(BannerModel bannerModel) {
        if(sessionManager.isLoggedIn()) {
            openBanner(bannerModel);
        } else {
            switch (appSetting.getHasLock()) {
                case "0":
                    openBanner(bannerModel);
                    break;
                case "1":
                    AppConfig.openLoginPage(context, "");
                    break;
            }
        }
    }

    /**
     * Precedence: link, then tag_id, then subcat_id, then cat_id. Null, empty and "0" all count as
     * absent. If nothing is set, the tap does nothing.
     */
    private void openBanner(BannerModel bannerModel) {
        if (bannerModel.getLink() != null && !bannerModel.getLink().isEmpty()) {
            // A non-empty link beats every id and is handed to any app that can view that URI. If
            // no app can, startActivity throws ActivityNotFoundException.
            Uri uri = Uri.parse(bannerModel.getLink());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            // Example: link "", tag_id "0", subcat_id "12" skips the tag branch and calls
            // start("subcat_id", "12", "Products").
            if (bannerModel.getTag_id() != null && !bannerModel.getTag_id().isEmpty() && !bannerModel.getTag_id().equalsIgnoreCase("0")) {
                start("tag_id", bannerModel.getTag_id(), "Products");
            } else if (bannerModel.getSubcat_id() != null && !bannerModel.getSubcat_id().isEmpty() && !bannerModel.getSubcat_id().equalsIgnoreCase("0")) {
                start("subcat_id", bannerModel.getSubcat_id(), "Products");
            } else if (bannerModel.getCat_id() != null && !bannerModel.getCat_id().isEmpty() && !bannerModel.getCat_id().equalsIgnoreCase("0")) {
                start("cat_id", bannerModel.getCat_id(), "Products");
            }
        }
    }

    /**
     * Fills each list from dataModelIndex. One layoutManager and adapter variable are reused
     * section by section, each new instance going to exactly one RecyclerView.
     */
    private void setRecyclerView() {

        RecyclerView.LayoutManager layoutManager;
        RecyclerView.Adapter adapter;

        //metal rate
        if (appSetting.getShowMetalRate().equalsIgnoreCase("1")) {
            // Only "1" shows the metal-rate strip; any other value hides it and binds no adapter.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rvDiscoverMetalRate.setLayoutManager(layoutManager);
            rvDiscoverMetalRate.setHasFixedSize(true );
            rvDiscoverMetalRate.setNestedScrollingEnabled(false);
            adapter = new MetalRateAdapter(context, dataModelIndex.getMetal_prices());
            rvDiscoverMetalRate.setAdapter(adapter);
        } else {
            rvDiscoverMetalRate.setVisibility(View.GONE);
        }

        //Trending Products
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Horizontal strips keep nested scrolling off, so vertical drags go to the outer
        // NestedScrollView.
        rvIndexTrending.setLayoutManager(layoutManager);
        rvIndexTrending.setHasFixedSize(true);
        rvIndexTrending.setNestedScrollingEnabled(false);
        adapter = new ProductListAdapterHorizontal(context, dataModelIndex.getTrend_pro());
        rvIndexTrending.setAdapter(adapter);

        //Testimonials
        if (dataModelIndex.getReviews().isEmpty() || dataModelIndex.getReviews().size() == 0) {
            // With no reviews, the whole testimonial block is hidden. Otherwise the indicator is
            // attached only after the adapter, using the snap helper from fromXml, so its dot
            // count matches the cards.
            llDiscoverTestimonial.setVisibility(View.GONE);
        } else {
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rvIndexTestimonial.setLayoutManager(layoutManager);
            rvIndexTestimonial.setHasFixedSize(true);
            rvIndexTestimonial.setNestedScrollingEnabled(true);
            adapter = new TestimonialAdapter(context, dataModelIndex.getReviews());
            rvIndexTestimonial.setAdapter(adapter);
            ciDiscoverTestimonialIndicator.attachToRecyclerView(rvIndexTestimonial, snapHelper);
            llDiscoverTestimonial.setVisibility(View.VISIBLE);
        }

        //New Arrival
        String app_theme = context.getResources().getString(R.string.jalrabex_app_theme);
        // Read again from the same resource as onCreateView. Themes "a" and "b" get a two-column
        // grid, and any other value gets a vertical list.
        switch (app_theme) {
            case "a":
                layoutManager = new GridLayoutManager(context, 2);
                rvDiscoverNewArrival.setLayoutManager(layoutManager);
                rvDiscoverNewArrival.setHasFixedSize(true);
                rvDiscoverNewArrival.setNestedScrollingEnabled(false);
                adapter = new ProductListAdapterGrid(context, dataModelIndex.getNew_pro());
                rvDiscoverNewArrival.setAdapter(adapter);
                break;
            case "b":
                layoutManager = new GridLayoutManager(context, 2);
                rvDiscoverNewArrival.setLayoutManager(layoutManager);
                rvDiscoverNewArrival.setHasFixedSize(true);
                rvDiscoverNewArrival.setNestedScrollingEnabled(false);
                adapter = new ProductListAdapterGrid(context, dataModelIndex.getNew_pro());
                rvDiscoverNewArrival.setAdapter(adapter);
                break;
            default:
                layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                rvDiscoverNewArrival.setLayoutManager(layoutManager);
                rvDiscoverNewArrival.setHasFixedSize(true);
                rvDiscoverNewArrival.setNestedScrollingEnabled(false);
                adapter = new ProductListAdapterVertical(context, dataModelIndex.getNew_pro());
                rvDiscoverNewArrival.setAdapter(adapter);
                break;
        }


        //Special Selection
        layoutManager = new GridLayoutManager(context, 2);
        // Special Selection is a two-column grid in every theme.
        rvDiscoverSpecialSelection.setLayoutManager(layoutManager);
        rvDiscoverSpecialSelection.setHasFixedSize(true);
        rvDiscoverSpecialSelection.setNestedScrollingEnabled(false);
        adapter = new ProductListAdapterGrid(context, dataModelIndex.getSpecial_pro());
        rvDiscoverSpecialSelection.setAdapter(adapter);

        //Recently Viewed
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Bound even for guests; the section around it was hidden in setData.
        rvDiscoverRecentlyViewed.setLayoutManager(layoutManager);
        rvDiscoverRecentlyViewed.setHasFixedSize(true);
        rvDiscoverRecentlyViewed.setNestedScrollingEnabled(false);
        adapter = new ProductListAdapterHorizontal(context, dataModelIndex.getRecent_view());
        rvDiscoverRecentlyViewed.setAdapter(adapter);

        //sub_cat
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvIndexSubCategory.setLayoutManager(layoutManager);
        rvIndexSubCategory.setHasFixedSize(true);
        rvIndexSubCategory.setNestedScrollingEnabled(false);
        // subcats is read straight from the model field rather than through a getter.
        adapter = new SubCategoryAdapterGrid(context, dataModelIndex.subcats);
        rvIndexSubCategory.setAdapter(adapter);

        // Made visible as the last step, after every section above has been bound.
        nsvDiscoverMain.setVisibility(View.VISIBLE);

    }

    private void parseJson(JSONObject data) {
        // Gson maps the data object's JSON text onto DataModelIndex, and setData draws it straight
        // away. The popup check below runs after drawing.
        dataModelIndex = new Gson().fromJson(String.valueOf(data), DataModelIndex.class);
        setData();

        //show offer
        if (dataModelIndex.popup != null && dataModelIndex.popup.url != null && !dataModelIndex.popup.url.isEmpty()) {
            // Runs only when a popup with a non-empty url came back. The no-argument Handler posts
            // to the calling thread's looper, which is the main thread here, so the popup opens
            // there one second later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The user may have left the page during that second: a removed fragment has
                    // no manager to show the popup in, and a saved one can no longer commit it.
                    if (isAdded() && !getParentFragmentManager().isStateSaved()) {
                        new OfferPopupFragment(dataModelIndex.popup.url).show(getParentFragmentManager(), "offer_popup_fragment");
                    }
                }
            }, 1000);

        }
    }

    /**
     * Unlike getData, Gson maps the whole response, status included, into DataModelKeyValue. Its
     * data list comes from the top-level object, and no refresh spinner is involved.
     */
    private void getTypeData() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlType, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equalsIgnoreCase("true")) {
                        Gson gson = new Gson();
                        dataModelKeyValue = gson.fromJson(String.valueOf(jsonObject), DataModelKeyValue.class);
                        // Called only after a status of "true"; any other status adds no chips.
                        setTag();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("api_key", context.getResources().getString(R.string.api_key));
                map.put("api_secret", context.getResources().getString(R.string.api_secret));
                map.put("api_cust_key", sessionManager.getApiCustKey());
                map.put("api_token", sessionManager.getApiToken());
                map.put("cs_id", sessionManager.getCsId());
                return map;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);

    }

    /**
     * Builds one chip per key/value entry, in response order, and appends each to the top chip
     * group after any chips already there.
     */
    private void setTag() {

        for (int i = 0; i < dataModelKeyValue.getData().size(); i++) {

            String txt = dataModelKeyValue.getData().get(i).getValue();
            // A final copy of the index is needed by the anonymous listener. The entry is looked
            // up again at click time, so the chip reads whatever the list holds at that index
            // then.
            final int finalIndex = i;

            Chip chip = new Chip(context);
            chip.setText(txt);
            String app_theme = context.getResources().getString(R.string.jalrabex_app_theme);
            // Theme "a" has its own chip text style; "b" and any other value share the default
            // style.
            switch (app_theme) {
                case "a":
                    chip.setTextAppearance(R.style.chipTextAppearance_a);
                    break;
                case "b":
                    chip.setTextAppearance(R.style.chipTextAppearance);
                    break;
                default:
                    chip.setTextAppearance(R.style.chipTextAppearance);
                    break;
            }
            // Chip text padding is given in pixels, 30 on each side.
            chip.setTextStartPadding(30f);
            chip.setTextEndPadding(30f);
            chip.setClickable(true);
            // Not checkable, so tapping never changes the group's checked state or triggers the
            // group listener set in listener().
            chip.setCheckable(false);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Clears every filter field and searchFlag before navigating. The request
                    // itself still goes through start, which presets its own empty values.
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

                    // The entry's value becomes the title, and its key becomes the single filter
                    // set to "1". For example, an entry with key is_new and value New opens the
                    // list with is_new "1", titled New.
                    title = dataModelKeyValue.getData().get(finalIndex).getValue();

                    // Same gate as the other taps: logged in or lock "0" navigates, lock "1" opens
                    // login, and any other value ignores the tap.
                    if (sessionManager.isLoggedIn()) {
                        start(dataModelKeyValue.getData().get(finalIndex).getKey(), "1", title);
                    } else {
                        switch (appSetting.getHasLock()) {
                            case "0":
                                start(dataModelKeyValue.getData().get(finalIndex).getKey(), "1", title);
                                break;
                            case "1":
                                AppConfig.openLoginPage(context, "");
                                break;
                        }
                    }

                }
            });

            cgDiscoverTopChipGroup.addView(chip);
        }
    }

}
