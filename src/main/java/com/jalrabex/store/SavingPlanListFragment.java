/*
 * Loads the signed-in customer's saving plans for one status and shows them in a vertical list.
 * newInstance puts the status into the arguments, onCreate reads it back, and onCreateView binds
 * the two views before it starts a Volley POST, so both views exist before any reply arrives. The
 * reply handler may log the user out, and then either toasts or hands the JSON to Gson, which
 * decides between the empty screen and a new adapter. The one status string is both sent to the
 * server and parsed as an int for the adapter.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.jalrabex.store.models.DataModelSavingPlan;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that posts its status argument to the saving-plans endpoint and shows either the
 * returned list or the empty-screen layout.
 */
public class SavingPlanListFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_STATUS = "param1";
    /**
     * Stored and read back but not used by anything in this class.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set only in onCreate; stays null when the fragment has no arguments, and a null status is
     * sent as is and would make Integer.parseInt throw in setRecyclerView.
     */
    private String status;
    private String mParam2;

    RecyclerView rvSavingPlanList;
    LinearLayout llSavingPlanListEmptyScreen;
    /**
     * Kept from onCreateView so the Volley callbacks and getParams, which run later, can reach
     * resources and show toasts.
     */
    Context context;
    SessionManager sessionManager;
    DataModelSavingPlan dataModelSavingPlan;
    /**
     * Built once when the field is initialised, from the shared savings base URL plus the endpoint
     * name.
     */
    String url = MyConfig.SAVINGS_URL + "get_saving_plans";

    public SavingPlanListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param status The status filter: "1" active, "2" closed.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SavingPlanListFragment.
     */
    public static SavingPlanListFragment newInstance(String status, String param2) {
        // Putting the values in the arguments Bundle rather than in fields lets them survive the
        // system recreating the fragment through the empty constructor.
        SavingPlanListFragment fragment = new SavingPlanListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString(ARG_STATUS);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_saving_plan_list, container, false);
        // The SessionManager made here supplies the customer keys that getParams reads when Volley
        // builds the request body.
        context = getContext();
        sessionManager = new SessionManager(context);

        // Order matters: fromXml must assign the views before getData, because parseJson and
        // setRecyclerView write to them from the response callback.
        fromXml(view);
        listener();
        getData();

        return view;
    }

    private void fromXml(View view) {
        rvSavingPlanList = view.findViewById(R.id.rvSavingPlanList);
        llSavingPlanListEmptyScreen = view.findViewById(R.id.llSavingPlanListEmptyScreen);
    }

    private void listener() {
    }

    private void getData() {

        // A POST StringRequest, so Volley sends the map returned by getParams as a form-encoded
        // body and passes the raw text to onResponse.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);
                        try {
                            JSONObject json = new JSONObject(response);

                            // getString throws JSONException when the key is absent, which lands
                            // in the catch below. A "false" login logs the user out but does not
                            // return, so the status check still runs.
                            if (json.getString("login").equalsIgnoreCase("false")) {
                                sessionManager.logoutUser();
                            }
                            // On any status other than "true" only a toast is shown, and both
                            // views keep the visibility they had in the layout.
                            if (json.getString("status").equalsIgnoreCase("true")) {
                                parseJson(json);
                            } else {
                                Toast.makeText(context, "No Items Found", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A malformed body or a missing "login" or "status" key ends up here.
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
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parameters = new HashMap<>();
                // The API key and secret come from string resources, while the customer key, token
                // and cs_id come from the saved session.
                parameters.put("api_key", context.getResources().getString(R.string.api_key));
                parameters.put("api_secret", context.getResources().getString(R.string.api_secret));
                parameters.put("api_cust_key", sessionManager.getApiCustKey());
                parameters.put("api_token", sessionManager.getApiToken());
                parameters.put("cs_id", sessionManager.getCsId());
                parameters.put("cs_id", sessionManager.getCsId());
                // status is sent as the "status" filter and is also parsed as an int for the
                // adapter, so both uses must agree on the same value.
                parameters.put("status", status);

                return parameters;
            }
        };
        // 30000 ms timeout with one retry: with Volley's default multiplier of 1 the retry waits
        // 30000 + 30000 × 1 = 60000 ms, so two attempts at most.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add StringRequest to the RequestQueue.
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    private void parseJson(JSONObject jsonObject) {
        Gson gson = new Gson();
        // The JSONObject is turned back into text by String.valueOf and parsed again by Gson into
        // the typed model; fields missing from the JSON stay null.
        dataModelSavingPlan = gson.fromJson(String.valueOf(jsonObject), DataModelSavingPlan.class);
        // A missing or empty data list shows the empty screen instead of building an adapter.
        if (dataModelSavingPlan.data == null || dataModelSavingPlan.data.isEmpty()) {
            llSavingPlanListEmptyScreen.setVisibility(View.VISIBLE);
            rvSavingPlanList.setVisibility(View.GONE);
        } else {
            setRecyclerView();
        }
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvSavingPlanList.setLayoutManager(linearLayoutManager);
        // Fixed size tells RecyclerView that item changes never alter its own size, and nested
        // scrolling is off so a surrounding scroll container handles the scrolling.
        rvSavingPlanList.setHasFixedSize(true);
        rvSavingPlanList.setNestedScrollingEnabled(false);
        // status is parsed as an int here, so a list can only be shown when it holds digits; a
        // non-numeric status throws NumberFormatException.
        SavingPlanAdapter myAdapter = new SavingPlanAdapter(context, dataModelSavingPlan.data, Integer.parseInt(status));

        // The fall-down animation is set before setAdapter, so it plays when the items are first
        // laid out.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        rvSavingPlanList.setLayoutAnimation(animation);
        rvSavingPlanList.setAdapter(myAdapter);

        // Visibility is swapped the opposite way from the empty case in parseJson.
        rvSavingPlanList.setVisibility(View.VISIBLE);
        llSavingPlanListEmptyScreen.setVisibility(View.GONE);
    }
}
