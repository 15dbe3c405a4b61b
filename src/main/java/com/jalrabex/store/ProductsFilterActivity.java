/*
 * Shows a product filter screen. It has a left list of categories followed by fixed Tags, Diamond
 * Weight and Product Weight rows, a right list whose contents follow the left choice, and a row of
 * chips. onCreate fires three independent POST requests, and their responses fill the category
 * lists, the tag data and the type chips in whatever order they arrive. Taps on list rows and the
 * slider dialog store the choice in fields such as subcat_id, tag_id, title and the weight ranges,
 * and Apply packs those fields into a bundle for ProductListActivity. Chips skip the stored
 * choices and open the product list at once with a single flag set.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.gson.Gson;
import com.jalrabex.store.models.DataModelCategory;
import com.jalrabex.store.models.DataModelKeyValue;
import com.jalrabex.store.models.ModelTagsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductsFilterActivity extends AppCompatActivity {

    /**
     * Used only by setExpandableListView, which binds FilterCategoryAdapter to it and keeps at
     * most one group expanded.
     */
    ExpandableListView elvProductsFilterMain;
    ImageView ivProductFilterClose;
    ListView lvProductFilterMain, lvProductFilterSub;
    Context context;
    SessionManager sessionManager;
    /**
     * Index of the group last expanded in elvProductsFilterMain. A value of -1 means no group has
     * been expanded yet, so the first expansion collapses nothing.
     */
    int lastExpandedPosition = -1;
    /**
     * Endpoint for the category tree read by getData. getTagData and getTypeData use urlTags and
     * urlType in the same way, all as POST requests carrying the session credentials.
     */
    String url = MyConfig.URL + "get_category_list";
    String urlTags = MyConfig.URL + "get_corp_tags";
    FilterCategoryAdapter adapter;
    /**
     * Whole category response as parsed by Gson. Its getData() order defines the first rows of
     * lvProductFilterMain, and the click mapping in setListView depends on its size.
     */
    DataModelCategory dataModelCategory;
    /**
     * Tag response, stored by getTagData and read only when the Tags row is tapped; it stays null
     * until that request returns a "true" status.
     */
    ModelTagsData modelTagsData;
    String urlType = MyConfig.URL + "get_type_options";
    DataModelKeyValue dataModelKeyValue;
    String store_id = "";

    Chip chipProductsFilterChipAll, chipProductsFilterChipWomen, chipProductsFilterChipMen, chipProductsFilterChipKids;
    ChipGroup cgProductsFilterTopChipGroup;
    /**
     * arrayKey holds the left-list labels: category names, then the three fixed rows. arraySubKey
     * and arraySubValue are parallel lists of right-list labels and subcategory ids, so index i of
     * one matches index i of the other.
     */
    List<String> arrayKey = new ArrayList<>();
    List<String> arrayValue = new ArrayList<>();
    List<String> arraySubKey = new ArrayList<>();
    List<String> arraySubValue = new ArrayList<>();

    /**
     * Tag names shown in the right list once the Tags row is chosen.
     */
    List<String> arrayTagKey = new ArrayList<>();
    List<String> arrayTagValue = new ArrayList<>();
    /**
     * Positions of the highlighted rows in the left and right lists. clearHighlight reads them to
     * remove the old highlight before the new row is marked.
     */
    int itemPosition = 0;
    int itemPositionChild = 0;

    MaterialButton mbProductFilterApply;
    /**
     * Filter state collected by the lists and dialogs and read by open(). A tap never leaves both
     * subcat_id and tag_id set, because each right-list handler clears the other one.
     */
    String cat_id = "";
    String subcat_id = "";
    String slimit = "";
    String elimit = "";
    String search_str = "";
    String sort = "";
    String is_new = "";
    String rec_pro = "";
    String tag_id = "";
    String is_men = "";

    String is_women = "";
    String is_kids = "";
    /**
     * These defaults equal the slider bounds in showSliderDialog (0–100 for diamond, 0–600 for
     * product), so pressing Apply without touching a slider sends the full range.
     */
    String diamond_wt_from = "0";
    String diamond_wt_to = "100";
    String pro_wt_from = "0";
    String pro_wt_to = "600";

    AppSetting appSetting;
    /**
     * Label passed as "title" to ProductListActivity. It is set from the tapped subcategory or tag
     * and stays empty if nothing was chosen.
     */
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pick the layout for the configured theme
        switch (getResources().getString(R.string.jalrabex_app_theme)) {
            // Themes "a" and "b" share the _a layout; any other theme value falls through to the
            // plain layout.
            case "a":
                setContentView(R.layout.activity_products_filter_a);
                break;
            case "b":
                setContentView(R.layout.activity_products_filter_a);
                break;

            default:
                setContentView(R.layout.activity_products_filter);
        }
        // Kept as a field because the anonymous listeners and Volley callbacks below build their
        // toasts, drawables and adapters from it.
        context = ProductsFilterActivity.this;
        AppConfig.checkInternet(this);
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);

        // A screenshot setting of "0" sets FLAG_SECURE, which blocks screenshots and hides the
        // window content in the recent-apps view.
        if (appSetting.getScreenShot().equalsIgnoreCase("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Views must be bound before listener() attaches click handlers to them. The three
        // requests below then run in parallel, and their callbacks arrive in no fixed order.
        fromXml();
        listener();
        getTypeData();
        getData();
        getTagData();

    }

    private void fromXml() {
        elvProductsFilterMain = findViewById(R.id.elvProductsFilterMain);
        ivProductFilterClose = findViewById(R.id.ivProductFilterClose);
        lvProductFilterMain = findViewById(R.id.lvProductFilterMain);
        lvProductFilterSub = findViewById(R.id.lvProductFilterSub);
        cgProductsFilterTopChipGroup = findViewById(R.id.cgProductsFilterTopChipGroup);
        chipProductsFilterChipAll = findViewById(R.id.chipProductsFilterChipAll);
        chipProductsFilterChipWomen = findViewById(R.id.chipProductsFilterChipWomen);
        chipProductsFilterChipMen = findViewById(R.id.chipProductsFilterChipMen);
        chipProductsFilterChipKids = findViewById(R.id.chipProductsFilterChipKids);
        mbProductFilterApply = findViewById(R.id.mbProductFilterApply);
    }

    private void listener() {
        ivProductFilterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed so that the close button plays the
                // same exit animation as the system back key.
                ProductsFilterActivity.this.onBackPressed();
            }
        });
        chipProductsFilterChipAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chips open the product list immediately and ignore any category, tag or
                // weight chosen on this screen. "All Products" passes an empty key and value, so
                // every filter key stays empty.
                start("", "", "All Products");
            }
        });
        chipProductsFilterChipWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start("is_women", "1", "Women");
            }
        });
        chipProductsFilterChipMen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start("is_men", "1", "Men");

            }
        });
        chipProductsFilterChipKids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start("is_kids", "1", "Kids");
            }
        });

        mbProductFilterApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply is the only path that sends the stored selections and weight ranges.
                open();
            }
        });
    }


    /**
     * Fetches the category tree. When "status" is "true", parseJson builds both lists from it;
     * otherwise a toast says no products were found. A malformed body or a missing "status" lands
     * in the JSONException branch.
     */
    private void getData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                        parseJson(jsonObject);
                    } else {

                        Toast.makeText(context, "No Products Found", Toast.LENGTH_SHORT).show();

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
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> data = new HashMap<>();
                // Sends the same five credential fields as getTagData and getTypeData. The
                // customer key, token and cs_id come from the stored session.
                data.put("api_key", context.getResources().getString(R.string.api_key));
                data.put("api_secret", context.getResources().getString(R.string.api_secret));
                data.put("api_cust_key", sessionManager.getApiCustKey());
                data.put("api_token", sessionManager.getApiToken());
                data.put("cs_id", sessionManager.getCsId());
                return data;
            }
        };
        // Allows 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    private void parseJson(JSONObject jsonObject) {
        Gson gson = new Gson();
        // The JSON object is turned back into a string so Gson can map the full response, "status"
        // included, onto the model.
        dataModelCategory = gson.fromJson(String.valueOf(jsonObject), DataModelCategory.class);
        // Set the list of Category
        setListView();
    }

    /**
     * Builds the right list from the tag data after the Tags row is tapped. If the tag request has
     * not returned yet or failed, modelTagsData is null, the exception is caught and an empty list
     * is shown.
     */
    private void setTags() {

        arrayTagKey.clear();
        arrayTagValue.clear();
        try {

            for (int i = 0; i < modelTagsData.getData().size(); i++) {
                String key = modelTagsData.getData().get(i).getCt_name();
                arrayTagKey.add(key);
                String value = modelTagsData.getData().get(i).getCt_id();
                arraySubValue.add(value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only theme "a" uses the _a row layout; "b" and the default share the plain one.
        ArrayAdapter<String> arrayAdapter;
        switch (getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                arrayAdapter = new ArrayAdapter<String>(context, R.layout.layout_filter_item_a, R.id.tvFilterItemText, arrayTagKey);
                break;
            case "b":
                arrayAdapter = new ArrayAdapter<String>(context, R.layout.layout_filter_item, R.id.tvFilterItemText, arrayTagKey);
                break;
            default:
                arrayAdapter = new ArrayAdapter<String>(context, R.layout.layout_filter_item, R.id.tvFilterItemText, arrayTagKey);

        }
        // Replaces the adapter and click listener that setSubCategory installed on the same view,
        // so the right list now reports tag clicks.
        lvProductFilterSub.setAdapter(arrayAdapter);
        lvProductFilterSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped row is used as an index into modelTagsData. This matches arrayTagKey
                // because both were filled in the same order.
                clearHighlight(parent, itemPositionChild);
                view.setBackground(ContextCompat.getDrawable(context, R.color.very_light_red_color));
                itemPositionChild = position;

                String tag = modelTagsData.getData().get(position).getCt_id();
                String tag_name = modelTagsData.getData().get(position).getCt_name();
                // Picking a tag clears any subcategory choice, so open() sends only tag_id, with
                // the tag name as the title.
                subcat_id = "";
                title = tag_name;
                tag_id = tag;
            }
        });
    }

    /**
     * Fills the left list and routes its clicks by index. With n categories, rows 0 to n-1 are
     * categories, row n is Tags, row n+1 is Diamond Weight and row n+2 is Product Weight. For n =
     * 4, tapping row 5 opens the diamond slider.
     */
    private void setListView() {
        arrayKey.clear();
        arrayValue.clear();
        try {

            for (int i = 0; i < dataModelCategory.getData().size(); i++) {
                String key = dataModelCategory.getData().get(i).getCat_name();
                arrayKey.add(MyConfig.capitalizeWord(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These three rows are appended after the categories, which is why the click handler
        // compares positions against the category count.
        arrayKey.add("Tags");
        arrayKey.add("Diamond Weight");
        arrayKey.add("Product Weight");
        ArrayAdapter<String> arrayAdapter;
        switch (getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                arrayAdapter = new ArrayAdapter<String>(context, R.layout.layout_filter_item_a, R.id.tvFilterItemText, arrayKey);
                break;
            case "b":
                arrayAdapter = new ArrayAdapter<String>(context, R.layout.layout_filter_item, R.id.tvFilterItemText, arrayKey);
                break;
            default:
                arrayAdapter = new ArrayAdapter<String>(context, R.layout.layout_filter_item, R.id.tvFilterItemText, arrayKey);

        }

        lvProductFilterMain.setAdapter(arrayAdapter);
        lvProductFilterMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The left list marks the tapped row white, while the right list uses
                // very_light_red_color.
                clearHighlight(parent, itemPosition);
                view.setBackground(ContextCompat.getDrawable(context, R.color.white));
                itemPosition = position;
                // The weight rows only open a dialog. They don't replace the right list, which
                // keeps showing the previous subcategories or tags.
                int size = dataModelCategory.getData().size();
                if (position < size){
                    setSubCategory(position);
                }else if (position == size){
                    setTags();
                }else if (position == size +1){
                    showSliderDialog(0);
                }else if (position == size +2){
                    showSliderDialog(1);
                }
            }
        });
        // Preselects the first category so the right list fills as soon as categories arrive. With
        // no categories, the get(0) inside setSubCategory throws and is caught, leaving the right
        // list empty.
        setSubCategory(0);
    }

    /**
     * Rebuilds the right list for one category. Theme "a" shows the bare subcategory name. Other
     * themes prefix the category name, so category "rings" with subcategory "gold" gives the text
     * "rings gold" before capitalizeWord is applied.
     */
    private void setSubCategory(int position) {
        // Both lists are cleared together so labels and ids stay aligned by index.
        arraySubKey.clear();
        arraySubValue.clear();

        ArrayAdapter<String> arrayAdapter;
        switch (getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                try {
                    for (int i = 0; i < dataModelCategory.getData().get(position).getSubcat().size(); i++) {
                        String key = dataModelCategory.getData().get(position).getSubcat().get(i).getSubcat_name();
                        arraySubKey.add(MyConfig.capitalizeWord(key));
                        String value = dataModelCategory.getData().get(position).getSubcat().get(i).getSubcat_id();
                        arraySubValue.add(value);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                arrayAdapter = new ArrayAdapter<String>(context, R.layout.layout_filter_item_a, R.id.tvFilterItemText, arraySubKey);
                break;
            case "b":
                try {
                    for (int i = 0; i < dataModelCategory.getData().get(position).getSubcat().size(); i++) {
                        String key = dataModelCategory.getData().get(position).getCat_name() + " " + dataModelCategory.getData().get(position).getSubcat().get(i).getSubcat_name() ;
                        arraySubKey.add(MyConfig.capitalizeWord(key));
                        String value = dataModelCategory.getData().get(position).getSubcat().get(i).getSubcat_id();
                        arraySubValue.add(value);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                arrayAdapter = new ArrayAdapter<String>(context, R.layout.layout_filter_item, R.id.tvFilterItemText, arraySubKey);
                break;
            default:
                try {
                    for (int i = 0; i < dataModelCategory.getData().get(position).getSubcat().size(); i++) {
                        String key = dataModelCategory.getData().get(position).getCat_name() + " " + dataModelCategory.getData().get(position).getSubcat().get(i).getSubcat_name() ;
                        arraySubKey.add(MyConfig.capitalizeWord(key));
                        String value = dataModelCategory.getData().get(position).getSubcat().get(i).getSubcat_id();
                        arraySubValue.add(value);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                arrayAdapter = new ArrayAdapter<String>(context, R.layout.layout_filter_item, R.id.tvFilterItemText, arraySubKey);
        }


        // Setting the adapter and listener on each call drops the previous handler, including the
        // tag handler from setTags.
        lvProductFilterSub.setAdapter(arrayAdapter);
        lvProductFilterSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                clearHighlight(parent, itemPositionChild);
                view.setBackground(ContextCompat.getDrawable(context, R.color.very_light_red_color));
                itemPositionChild = position;

                // A subcategory choice clears tag_id, mirroring the tag handler. The title is the
                // displayed label, so on themes other than "a" it includes the category prefix.
                tag_id ="";
                title = arraySubKey.get(position);
                subcat_id = arraySubValue.get(position);

            }
        });
    }


    /**
     * Clears the old row's highlight where that row is shown: getChildAt counts the rows on screen.
     */
    private void clearHighlight(AdapterView<?> parent, int position) {
        // getChildAt takes an index among the rows on screen, so the adapter position is shifted
        // by the first visible one. With rows 5 onward shown, old position 7 is child 2. A row
        // scrolled out of view gives null and is left as it is.
        View oldRow = parent.getChildAt(position - parent.getFirstVisiblePosition());
        if (oldRow != null) {
            oldRow.setBackground(ContextCompat.getDrawable(context, R.color.transparent));
        }
    }

    /**
     * Binds the category tree to the expandable list as an accordion. Expanding one group
     * collapses the previous one, and tapping a child stores its subcategory id.
     */
    private void setExpandableListView() {
        try {
            // Bind the adapter
            adapter = new FilterCategoryAdapter(context, dataModelCategory);
            elvProductsFilterMain.setAdapter(adapter);
            elvProductsFilterMain.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(final int groupPosition) {
                    // Example: with group 0 open, expanding group 2 collapses group 0 and records
                    // 2. Expanding the recorded group again collapses nothing.
                    if (lastExpandedPosition != -1
                            && groupPosition != lastExpandedPosition) {
                        elvProductsFilterMain.collapseGroup(lastExpandedPosition);
                    }
                    lastExpandedPosition = groupPosition;
                }
            });

            elvProductsFilterMain.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View view,
                                            final int groupPosition, final int childPosition,
                                            long id) {

                    subcat_id = dataModelCategory.getData().get(groupPosition).getSubcat().get(childPosition).getSubcat_id();
                    // Returning false leaves the click unconsumed, so the list's default
                    // child-click handling still runs.
                    return false;
                }
            });
            // Opens the first group with animation. An empty adapter throws here, and the
            // exception is caught below.
            elvProductsFilterMain.expandGroup(0, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must follow super so that this screen's exit uses R.anim.bottom_down and the screen
        // entering uses R.anim.nothing, in place of the default transition.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
    }

    /**
     * Only stores the tag model; setTags builds the tag rows later, when the Tags row is tapped. A
     * status other than "true" leaves modelTagsData null without any message.
     */
    private void getTagData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlTags, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                        Gson gson = new Gson();
                        modelTagsData = gson.fromJson(String.valueOf(jsonObject), ModelTagsData.class);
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
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> data = new HashMap<>();
                data.put("api_key", context.getResources().getString(R.string.api_key));
                data.put("api_secret", context.getResources().getString(R.string.api_secret));
                data.put("api_cust_key", sessionManager.getApiCustKey());
                data.put("api_token", sessionManager.getApiToken());
                data.put("cs_id", sessionManager.getCsId());
                return data;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Sends every filter key empty, then overwrites one key with the given value. For example,
     * start("is_men", "1", "Men") yields is_men "1" and "" for every other filter, including the
     * weight ranges, which open() fills instead.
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
        // Must come after the blanks above, because putString replaces an existing key. For the
        // All chip the key is "", so no named filter changes.
        bundle.putString(key, value);

        intent.putExtras(bundle);
        // With FLAG_ACTIVITY_CLEAR_TOP, if a ProductListActivity is already in the task, the
        // activities above it, this one included, are cleared rather than another copy being
        // stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Builds the bundle from the stored selections: subcat_id or tag_id (whichever was tapped
     * last), the title and both weight ranges. cat_id and the gender flags are always sent empty.
     */
    private void open() {
        Intent intent = new Intent(context, ProductListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cat_id", "");
        bundle.putString("subcat_id", subcat_id);
        bundle.putString("store_id", "");
        bundle.putString("slimit", "");
        bundle.putString("elimit", "");
        bundle.putString("search_str", "");
        bundle.putString("title", title);
        bundle.putString("sort", "");
        bundle.putString("rec_pro", "");
        bundle.putString("is_new", "");
        bundle.putString("tag_id", tag_id);

        bundle.putString("is_men", "");
        bundle.putString("is_women", "");
        bundle.putString("is_kids", "");

        bundle.putString("diamond_wt_from", diamond_wt_from);
        bundle.putString("diamond_wt_to", diamond_wt_to);
        bundle.putString("pro_wt_from", pro_wt_from);
        bundle.putString("pro_wt_to", pro_wt_to);

        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Loads the type options that become extra chips. The response must contain a "login" key: if
     * it is missing, getString throws before "status" is checked, so the error toast shows and no
     * chips are built.
     */
    private void getTypeData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlType, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A "login" value of "false" logs the user out, yet the status check below
                    // still runs.
                    if (jsonObject.getString("login").equalsIgnoreCase("false")) {
                        sessionManager.logoutUser();
                    }
                    if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                        Gson gson = new Gson();
                        dataModelKeyValue = gson.fromJson(String.valueOf(jsonObject), DataModelKeyValue.class);
                        // set the tags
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
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> data = new HashMap<>();
                data.put("api_key", context.getResources().getString(R.string.api_key));
                data.put("api_secret", context.getResources().getString(R.string.api_secret));
                data.put("api_cust_key", sessionManager.getApiCustKey());
                data.put("api_token", sessionManager.getApiToken());
                data.put("cs_id", sessionManager.getCsId());
                return data;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Appends one chip per key/value pair after the fixed chips in the group. The value is the
     * label, and the key is sent as the filter name with "1", so a pair (K, V) opens the list with
     * K set to "1" and the title V.
     */
    private void setTag() {
        for (int i = 0; i < dataModelKeyValue.getData().size(); i++) {
            String text = dataModelKeyValue.getData().get(i).getValue();
            Chip chip = new Chip(context);
            chip.setText(text);
            switch (getResources().getString(R.string.jalrabex_app_theme)) {
                case "a":
                    chip.setTextAppearance(R.style.chipTextAppearance_a);
                    break;
                case "b":
                    // Only themes other than "a" set the 10f corner radius; theme "a" keeps the
                    // chip style's default.
                    chip.setChipCornerRadius(10f);
                    chip.setTextAppearance(R.style.chipTextAppearance);
                    break;
                default:
                    chip.setChipCornerRadius(10f);
                    chip.setTextAppearance(R.style.chipTextAppearance);
            }
            // These paddings are in pixels, so the visible gap varies with screen density.
            chip.setTextStartPadding(30);
            chip.setTextEndPadding(30);
            chip.setClickable(true);
            // The chip is not checkable, so a tap only navigates and the chip never shows a
            // checked state.
            chip.setCheckable(false);
            // Open the product list filtered by this chip's type
            int finalI = i;
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = dataModelKeyValue.getData().get(finalI).getValue();
                    start(dataModelKeyValue.getData().get(finalI).getKey(), "1",title);
                }
            });
            cgProductsFilterTopChipGroup.addView(chip);

        }
    }
    /**
     * A weightType of 0 edits the diamond weight range (0–100). Any other value edits the product
     * weight range (0–600). The chosen values are kept only when Apply is pressed.
     */
    void showSliderDialog(int weightType) {
        // The dialog view is inflated fresh on every call, so the slider starts from the layout's
        // values, not from the last applied range.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The cast holds because context is this activity.
        View view = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.layout_slider_dialog, null);
        builder.setView(view);
        TextView tvSliderTitle = view.findViewById(R.id.tvSliderTitle);
        MaterialButton mbSliderClose = view.findViewById(R.id.mbSliderClose);
        MaterialButton mbSliderApply = view.findViewById(R.id.mbSliderApply);
        RangeSlider rsSlider = view.findViewById(R.id.rsSlider);
        TextView tvSliderEnd = view.findViewById(R.id.tvSliderEnd);
        TextView tvSliderStart = view.findViewById(R.id.tvSliderStart);

        if (weightType == 0) {
            tvSliderTitle.setText("Select Diamond Weight Range");
            rsSlider.setValueFrom(0);
            rsSlider.setValueTo(100);
        } else {
            tvSliderTitle.setText("Select Product Weight Range");
            rsSlider.setValueFrom(0);
            rsSlider.setValueTo(600);
        }
        // The start and end labels change only when the slider moves, and Float.toString shows a
        // value of 20 as "20.0".
        rsSlider.addOnChangeListener(new RangeSlider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull RangeSlider slider, float value, boolean fromUser) {
                Float start = slider.getValues().get(0);
                Float end = slider.getValues().get(1);
                tvSliderStart.setText(start.toString());
                tvSliderEnd.setText(end.toString());
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        mbSliderClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close discards the slider values, and the stored range stays as it was.
                dialog.dismiss();
            }
        });
        mbSliderApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Apply writes the range, as strings such as "20.0" and "75.0". open() later
                // sends them as diamond_wt_from/to or pro_wt_from/to.
                if (weightType == 0) {
                    Float start = rsSlider.getValues().get(0);
                    Float end = rsSlider.getValues().get(1);
                    diamond_wt_from = start.toString();
                    diamond_wt_to = end.toString();
                } else {
                    Float start = rsSlider.getValues().get(0);
                    Float end = rsSlider.getValues().get(1);
                    pro_wt_from = start.toString();
                    pro_wt_to = end.toString();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
