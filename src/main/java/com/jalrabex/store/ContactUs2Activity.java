/*
 * Fetches contact details from get_contact_us, parses the response's "data" member into a
 * ContactUsModel, and lists its addon addresses in a RecyclerView through ContactUsAdapter. The
 * model is kept in a field so the pager adapters here can build one ContactUsFragment per address,
 * each given that address re-serialized to JSON and its position. setTabLayout connects such a
 * pager to a TabLayout with numbered titles and hides the tabs when there are fewer than two
 * addresses. Network and parse failures only show a toast.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.jalrabex.store.models.ContactUsModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs2Activity extends AppCompatActivity {

    Context context;
    SessionManager sessionManager;
    TabLayout tabLayout;
    ViewPager2 viewPager;
    ImageView ivContactUs2Back;
    LinearLayout llContactUs2Hide;
    RecyclerView rvContactUs2Main;

    String url = MyConfig.URL + "get_contact_us";

    /**
     * Null until a successful response. setRecyclerView, setTabLayout and ScreenSlidePagerAdapter
     * all read it and need it set.
     */
    ContactUsModel contactUsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us2);
        context = this;

        AppConfig.checkInternet(ContactUs2Activity.this);
        sessionManager = new SessionManager(context);

        // Views are looked up and the back button wired before the fetch, because the fetch
        // callback writes into those views.
        fromXml();
        listener();
        getData();

    }

    private void fromXml() {
        tabLayout = (TabLayout) findViewById(R.id.tlContactUs2Main);
        viewPager = (ViewPager2) findViewById(R.id.vpContactUs2Main);
        ivContactUs2Back = (ImageView) findViewById(R.id.ivContactUs2Back);
        llContactUs2Hide = (LinearLayout) findViewById(R.id.llContactUs2Hide);
        rvContactUs2Main = (RecyclerView) findViewById(R.id.rvContactUs2Main);

    }

    private void listener() {
        ivContactUs2Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("true")){
                        // getString returns the member as text whether "data" holds a nested
                        // object or a JSON string, so re-parsing it handles both forms.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                        contactUsModel = new Gson().fromJson(String.valueOf(jsonObject1), ContactUsModel.class);
                        // The container is shown as soon as the model is parsed, and the address
                        // list is attached right after.
                        llContactUs2Hide.setVisibility(View.VISIBLE);
                        setRecyclerView();

                    } else {
                        // Any status other than "true" shows the generic not-found toast and does
                        // not reveal the container.
                        Toast.makeText(context, "No Products Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // These are the same five credential fields the checkout requests send: two from
                // string resources and three from the SessionManager.
                Map<String, String> map = new HashMap<>();
                map.put("api_key", context.getResources().getString(R.string.api_key));
                map.put("api_secret", context.getResources().getString(R.string.api_secret));
                map.put("api_cust_key", sessionManager.getApiCustKey());
                map.put("api_token", sessionManager.getApiToken());
                map.put("cs_id",sessionManager.getCsId());
                return map;
            }
        };
        // 30 s first attempt and one retry; DEFAULT_BACKOFF_MULT is 1, so the retry's timeout
        // becomes 30000 + 30000 × 1 = 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    private void setTabLayout() {
        // With zero or one address the tabs would have at most one entry, so the strip is hidden;
        // the pager below is still set up either way.
        if (contactUsModel.getAddon_addresses().size()<2){
            tabLayout.setVisibility(View.GONE);
        }
        try {
            for (int i = 0; i < contactUsModel.getAddon_addresses().size(); i++)
            {
            }

            ScreenSlidePagerAdapter adapter = new ScreenSlidePagerAdapter(this);
            viewPager.setAdapter(adapter);

            // Tab titles count from 1: positions 0 and 1 read "Address 1" and "Address 2".
            // attach() keeps the tabs and pages in step as the user swipes or taps.
            new TabLayoutMediator(tabLayout, viewPager,
                    (tab, position) -> tab.setText("Address "+(position+1))
            ).attach();
        }
        catch (Exception e)
        {
            // Any exception while building the pager is printed and swallowed instead of
            // propagating out of the method.
            e.printStackTrace();
        }
    }


    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvContactUs2Main.setLayoutManager(linearLayoutManager);
        rvContactUs2Main.setHasFixedSize(true);
        rvContactUs2Main.setNestedScrollingEnabled(false);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);
        rvContactUs2Main.setLayoutAnimation(controller);
        // The rows come from the same addon address list the pager uses.
        ContactUsAdapter addressAdapter = new ContactUsAdapter(context,contactUsModel.getAddon_addresses());
        rvContactUs2Main.setAdapter(addressAdapter);
        rvContactUs2Main.setVisibility(View.VISIBLE);

    }


    /**
     * This is an inner, non-static class, so it reads the activity's contactUsModel each time a
     * page is created or the count is requested; the model must be set before the pager is
     * attached.
     */
    private class ScreenSlidePagerAdapter extends FragmentStateAdapter {
        public ScreenSlidePagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            // Each page receives its address converted back to JSON by Gson, an empty second
            // argument and its index.
            return ContactUsFragment.newInstance(new Gson().toJson(contactUsModel.getAddon_addresses().get(position)),"", position);
        }

        @Override
        public int getItemCount() {
            return contactUsModel.getAddon_addresses().size();
        }
    }

    /**
     * ViewPager-style adapter with one fragment per address from a ContactUsModel. getItem
     * creates a new fragment each time, and the fragment field only keeps the last one built.
     */
    public static class ContactUsPagerAdapter extends FragmentStatePagerAdapter {

        ContactUsModel dataModelContactUs;
        TabLayout tabLayout;
        Fragment fragment = null;

        /**
         * Takes a fragment manager for the older ViewPager API, plus the model whose address list
         * sets the page count.
         */
        public ContactUsPagerAdapter(FragmentManager fm, ContactUsModel dataModelContactUs, TabLayout tabLayout) {
            super(fm);
            this.dataModelContactUs = dataModelContactUs;
            this.tabLayout = tabLayout;
        }

        @Override
        public Fragment getItem(int position) {
            fragment = ContactUsFragment.newInstance(new Gson().toJson(dataModelContactUs.getAddon_addresses().get(position)),"", position);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the address list's size at the time of the call.
            return dataModelContactUs.getAddon_addresses().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Defers to the base PagerAdapter, which returns null, so the pages supply no titles
            // of their own.
            return super.getPageTitle(position);
        }
    }

}
