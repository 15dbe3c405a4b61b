/*
 * Builds the side drawer menu: an account header and an expandable list of product categories with
 * their subcategories. onCreateView picks one of two layouts from a theme string, stores the
 * context and the session helpers, and sends a POST for the category list. Gson turns the response
 * into DataModelCategory, which then feeds ExpandableCategoryAdapter and the click handlers.
 * onResume refreshes the header from the session login state. Tapping a subcategory opens either a
 * product list or a tags screen; for signed-out users, a lock setting can send them to login
 * instead.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.jalrabex.store.models.CategoryModel;
import com.jalrabex.store.models.DataModelCategory;
import com.jalrabex.store.models.SubCategoryModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationFragment extends Fragment {

    //url to get the product category list
    // parameter contain set of relevant key and value
    // api_key, api_secret, api_cust_key, api_token, cs_id
    String url = MyConfig.URL + "get_category_list";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set when a successful response is parsed; the child-click handler reads group and child
     * entries from it by position, so it must match the adapter's data.
     */
    DataModelCategory dataModelCategory;

    Context context;

    SessionManager sessionManager;
    AppSetting appSetting;

    private String mParam1;
    private String mParam2;

    ExpandableListView elvCategoriesMain;
    ExpandableCategoryAdapter adapter;
    /**
     * Position of the group last expanded, or -1 before any group has been opened.
     */
    int lastExpandedPosition = -1;

    TextView tvAccountName,tvAccountLogin;

    MaterialButton mbNavigationClose;

    public NavigationFragment() {
        // Required empty public constructor
    }

    public static NavigationFragment newInstance(String param1, String param2) {
        NavigationFragment fragment = new NavigationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        // The theme resource selects the layout: "b" gives the alternate one, while "a" and any
        // other value give the default. Both layouts must contain the four view ids looked up in
        // fromXml.
        String app_theme = getResources().getString(R.string.jalrabex_app_theme);
        switch (app_theme) {
            case "b":
                view = inflater.inflate(R.layout.fragment_navigation_b, container, false);
                break;
            case "a":
            default:
                view = inflater.inflate(R.layout.fragment_navigation, container, false);
                break;
        }

        // Inflate the layout for this fragment
        fromXml(view);

        // Assigns context here, before SessionManager, AppSetting and getData use it; the later
        // Toasts and intents also use it.
        AppConfig.checkInternet(context = getContext());

        sessionManager = new SessionManager(context);

        appSetting = new AppSetting(context);

        // The request is sent on every view creation, so coming back to this fragment reloads the
        // categories.
        getData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so the views are already bound when listeners and
        // header are refreshed.
        setUpView();
    }

    private void fromXml(View view) {
        elvCategoriesMain       = view.findViewById(R.id.elvCategoriesMain);
        mbNavigationClose       = view.findViewById(R.id.mbNavigationClose);
        tvAccountName           = view.findViewById(R.id.tvAccountName);
        tvAccountLogin          = view.findViewById(R.id.tvAccountLogin);
    }

    private void getData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Both the login and status keys must exist; a missing key throws
                    // JSONException and shows the error toast.
                    String login = jsonObject.getString("login");
                    String status = jsonObject.getString("status");

                    // Only a status of "true", in any letter case, fills the list; any other
                    // status leaves the list as it was and shows no message.
                    if (status.equalsIgnoreCase("true")) {
                        parseJson(jsonObject);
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
                Map<String, String> params = new HashMap<>();
                params.put("api_key", context.getResources().getString(R.string.api_key));
                params.put("api_secret", context.getResources().getString(R.string.api_secret));
                params.put("api_cust_key", sessionManager.getApiCustKey());
                params.put("api_token", sessionManager.getApiToken());
                params.put("cs_id", sessionManager.getCsId());
                return params;
            }

        };

        // Allows 30 s for the first try and one retry; Volley adds timeout times the multiplier
        // after each failure, so with 1.0 the retry gets 60 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1,
                1.0f));

        // Queued on the app-wide singleton queue; Volley delivers the callbacks on the main
        // thread, so they can touch views directly.
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    /**
     * Login state is read each time the page resumes, so a login or logout made on another screen
     * shows when the user comes back.
     */
    private void setUpView() {

        // The close button asks the host to toggle the drawer; the host must be HomeActivity, or
        // the cast fails.
        mbNavigationClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) context).openCloseDrawerMenu();
            }
        });

        tvAccountLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
            }
        });

        // Exactly one of the name view and the login view is visible at any time.
        if (!sessionManager.isLoggedIn()) {
            tvAccountName.setVisibility(View.GONE);
            tvAccountLogin.setVisibility(View.VISIBLE);
        } else {
            tvAccountName.setText(sessionManager.getName());
            tvAccountName.setVisibility(View.VISIBLE);
            tvAccountLogin.setVisibility(View.GONE);
        }
    }

    private void parseJson(JSONObject jsonObject) {
        Gson gson = new Gson();
        // Gson maps the whole response object onto DataModelCategory and ignores any fields the
        // model does not declare.
        dataModelCategory = gson.fromJson(String.valueOf(jsonObject), DataModelCategory.class);
        setExpandableListView();
    }

    private void setExpandableListView() {
        try {
            // Each successful load replaces the adapter and listeners with fresh ones.
            adapter = new ExpandableCategoryAdapter(getActivity(), dataModelCategory);
            elvCategoriesMain.setAdapter(adapter);

            // On Expand Parent List
            elvCategoriesMain.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                @Override
                public void onGroupExpand(int groupPosition) {
                    // Keeps at most one group open: expanding group 4 while group 2 is open
                    // collapses 2 and records 4. Re-expanding the recorded group collapses
                    // nothing.
                    if (lastExpandedPosition != -1
                            && groupPosition != lastExpandedPosition) {
                        elvCategoriesMain.collapseGroup(lastExpandedPosition);
                    }
                    lastExpandedPosition = groupPosition;
                }
            });

            // On Click Event of Child Item
            elvCategoriesMain.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {


                    Intent intent = new Intent(context, ProductListActivity.class);
                    Intent tagsIntent = new Intent(context, TagsActivity.class);

                    Bundle bundle = new Bundle();

                    bundle.putString("cat_id", "");
                    // Only subcat_id and title carry values; every other filter key is sent as an
                    // empty string, so the target screen still receives the full set of keys.
                    bundle.putString("subcat_id", dataModelCategory.getData().get(groupPosition).getSubcat().get(childPosition).getSubcat_id());
                    bundle.putString("store_id", "");
                    bundle.putString("slimit", "");
                    bundle.putString("elimit", "");
                    bundle.putString("search_str", "");
                    bundle.putString("title", dataModelCategory.getData().get(groupPosition).getSubcat().get(childPosition).getSubcat_name());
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

                    // Both intents carry the same extras, so whichever one starts gets identical
                    // filters.
                    intent.putExtras(bundle);
                    tagsIntent.putExtras(bundle);

                    if (sessionManager.isLoggedIn()) {

                        // Tag count is compared as a string: exactly "0" opens the product list,
                        // and any other value, even "00" or an empty string, opens the tags
                        // screen.
                        if(dataModelCategory.getData().get(groupPosition).getSubcat().get(childPosition).getTag_count().equalsIgnoreCase("0")){
                            //there are no tags available
                            context.startActivity(intent);
                        } else {
                            //there are tags available
                            context.startActivity(tagsIntent);
                        }

                    } else {
                        // For signed-out users the lock setting decides: "0" routes the same way
                        // as for a signed-in user, "1" opens login with an empty message, and any
                        // other value does nothing.
                        switch (appSetting.getHasLock()){
                            case "0":

                                if(dataModelCategory.getData().get(groupPosition).getSubcat().get(childPosition).getTag_count().equalsIgnoreCase("0")){
                                    //there are no tags available
                                    context.startActivity(intent);
                                } else {
                                    //there are tags available
                                    context.startActivity(tagsIntent);
                                }
                                break;
                            case "1":
                                AppConfig.openLoginPage(context,"");
                                break;
                        }
                    }
                    // Returning false leaves the click unconsumed, so the list's default handling
                    // still runs.
                    return false;
                }
            });

        } catch (Exception e) {
            // Any exception while building the adapter or the listeners is only printed; the user
            // sees no message.
            e.printStackTrace();
        }
    }
}
