/*
 * Shows a product's photos full-screen as swipeable zoom pages, with a strip of thumbnail tabs and
 * a row of dot indicators. onCreate picks the layout from the theme string and can block
 * screenshots. It then gets a ProductDetailsModel in one of two ways: it reads the "data" extra
 * with Gson, or it posts to get_product_details through the shared request queue. Both ways end in
 * setTabLayout, which builds one thumbnail tab per photo, attaches the fragment pager adapter and
 * links pager and tabs in both directions. settings then puts the window into immersive
 * full-screen mode.
 */
package com.jalrabex.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalrabex.store.models.DataModelProductImages;
import com.jalrabex.store.models.ProductDetailsModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailsImageZoomActivity extends AppCompatActivity {

    Context context;
    SessionManager sessionManager;
    AppSetting appSetting;

    String url = MyConfig.URL + "get_product_images";

    /**
     * Product id from the "p_id" extra, sent as the p_id form field of the details request.
     */
    String p_id;

    ImageView ivProductImagesBack;
    RecyclerView rvProductImages;

    LinearLayout dotsLayout;

    /**
     * Rebuilt from scratch on every addBottomDots call, one bullet TextView per photo.
     */
    private TextView[] dots;
    DataModelProductImages dataModelProductImages;
    TabLayout tlMultipleImageZoomMain;
    ViewPager vpProductDetailsImageZoomMain;

    /**
     * Raw product JSON passed in by the opening screen; when present the network request is
     * skipped entirely.
     */
    String data;
    ProductDetailsModel productDetailsModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme string resource picks the layout: "a" gets the variant layout and any other
        // value the default one. Both layouts must define the view IDs that fromXml looks up.
        switch (getResources().getString(R.string.jalrabex_app_theme)) {

            default:
                setContentView(R.layout.activity_product_details_image_zoom);
                break;

            case "a":
                setContentView(R.layout.activity_product_details_image_zoom_a);
                break;

        }

        context = this;
        AppConfig.checkInternet(this);
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);

        // A screenshot setting of "0" sets FLAG_SECURE, which keeps the window out of screenshots
        // and the recent-apps preview; any other value leaves capture allowed.
        if (appSetting.getScreenShot().equalsIgnoreCase("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        Bundle extras = getIntent().getExtras();
        p_id = extras.getString("p_id");

        // Views must be bound before either data path runs, because setTabLayout uses the tab
        // layout, pager and dots container.
        fromXml();

        // Passed-in data builds the tabs at once. Without it the tabs appear only after the
        // response arrives, so the screen is empty until then.
        if (extras.getString("data") != null) {
            data = extras.getString("data");
            productDetailsModel = new Gson().fromJson(data, ProductDetailsModel.class);
            setTabLayout();
        } else {
            getProductDetailsData();
        }

        // These run immediately, even while the details request may still be pending.
        listener();
        settings();
    }


    private void fromXml() {
        rvProductImages = findViewById(R.id.rvProductImages);
        ivProductImagesBack = findViewById(R.id.ivProductImagesBack);

        tlMultipleImageZoomMain = findViewById(R.id.tlMultipleImageZoomMain);
        vpProductDetailsImageZoomMain = findViewById(R.id.vpProductDetailsImageZoomMain);
        dotsLayout = findViewById(R.id.layoutDots);
    }

    private void listener() {
        ivProductImagesBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon behaves exactly like the system back action.
                onBackPressed();
            }
        });
    }

    private void getData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.e("response", response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");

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
                params.put("p_id", p_id);
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20 * 1500,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvProductImages.setLayoutManager(linearLayoutManager1);
        PagerSnapHelper snapHelper2 = new PagerSnapHelper();
        snapHelper2.attachToRecyclerView(rvProductImages);
        rvProductImages.setHasFixedSize(true);
        rvProductImages.setNestedScrollingEnabled(false);

        MultipleImageZoomAdapter productImagesAdapter = new MultipleImageZoomAdapter(context, dataModelProductImages.getData());
        rvProductImages.setAdapter(productImagesAdapter);
    }

    private void parseJson(JSONObject jsonObject) {
        dataModelProductImages = new Gson().fromJson(String.valueOf(jsonObject), DataModelProductImages.class);
    }

    /**
     * Called once the model is available, from onCreate or from the response callback. Any
     * exception is caught and printed, leaving only the tabs added before the failure.
     */
    private void setTabLayout() {
        try {
            for (int i = 0; i < productDetailsModel.getPhotos().size(); i++) {
                // Each thumbnail is inflated without a parent and handed to a new tab as its
                // custom view, with the image loaded by Glide.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.layout_image_thumbnail, null);
                ImageView ivThumbnail = view.findViewById(R.id.ivLayoutImageThumbNail);

                Glide.with(context).load(productDetailsModel.getImages().get(i)).into(ivThumbnail);

                tlMultipleImageZoomMain.addTab(tlMultipleImageZoomMain.newTab().setCustomView(view));
            }

            // The adapter keeps its own reference to the model, so later changes to the activity's
            // field do not reach it.
            imageZoomPagerAdapter imageZoomPagerAdapter = new imageZoomPagerAdapter(getSupportFragmentManager(), productDetailsModel, tlMultipleImageZoomMain);
            vpProductDetailsImageZoomMain.setAdapter(imageZoomPagerAdapter);

            // Draws the dots with the first page marked, matching the pager's starting position.
            addBottomDots(0);

            vpProductDetailsImageZoomMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Swiping moves the tab selection and redraws the dots. The tab listener below
                    // handles the other direction, so taps and swipes stay in step.
                    tlMultipleImageZoomMain.selectTab(tlMultipleImageZoomMain.getTabAt(position));

                    addBottomDots(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            tlMultipleImageZoomMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A tapped thumbnail moves the pager to the page at the same index.
                    vpProductDetailsImageZoomMain.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds every dot instead of recolouring, using only the first colour of each array.
     * Example: 3 photos and currentPage 1 give three bullets, the second in the active colour and
     * the others inactive.
     */
    private void addBottomDots(int currentPage) {

        dots = new TextView[productDetailsModel.getPhotos().size()];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        // Clears the previous bullets so repeated calls do not pile up extra dots.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(40);
            dots[i].setTextColor(colorsInactive[0]);
            dotsLayout.addView(dots[i]);
        }

        // Skips marking a dot when the product has no photos.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[0]);
    }

    /**
     * FragmentStatePagerAdapter destroys off-screen page fragments and keeps only their saved
     * state, which limits memory for many full-size images.
     */
    public static class imageZoomPagerAdapter extends FragmentStatePagerAdapter {
        ProductDetailsModel productDetailsModel;
        /**
         * Holds whichever fragment getItem created most recently.
         */
        Fragment fragment = null;
        TabLayout tabLayout;

        public imageZoomPagerAdapter(FragmentManager fm, ProductDetailsModel productDetailsModel, TabLayout tabLayout) {
            super(fm);
            this.productDetailsModel = productDetailsModel;
            this.tabLayout = tabLayout;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page's image address is MyConfig.CLOUDINARY_DEFAULT followed by the photo path
            // at that position; the second argument is an empty string.
            return fragment = ImageZoomFragment.newInstance(MyConfig.CLOUDINARY_DEFAULT + productDetailsModel.getPhotos().get(position), "");
        }

        @Override
        public int getCount() {
            return productDetailsModel.getImages().size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The default returns null, so pages have no titles; the tabs show thumbnails through
            // custom views instead.
            return super.getPageTitle(position);
        }
    }

    /**
     * On API 28 and above, short-edges cutout mode lets the content extend into the notch area.
     * The flags hide the status and navigation bars, and IMMERSIVE keeps them hidden until the
     * user swipes in from an edge.
     */
    private void settings() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
    }

    private void getProductDetailsData() {
        // These locals shadow the fields of the same names, so this request always targets
        // get_product_details.
        String url = MyConfig.URL + "get_product_details";
        SessionManager sessionManager = new SessionManager(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.e("response", response);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");

                    // A status other than "true" is ignored silently: no tabs are built and no
                    // message is shown.
                    if (status.equalsIgnoreCase("true")) {
                        // "data" is read as a string and parsed into a JSONObject, then turned
                        // back into text for Gson to map onto the model.
                        JSONObject dataObject = new JSONObject(jsonObject.getString("data"));
                        productDetailsModel = new Gson().fromJson(String.valueOf(dataObject), ProductDetailsModel.class);
                        setTabLayout();
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing "status" or "data" key ends up here and shows a
                    // generic toast.
                    e.printStackTrace();
                    Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();

                // Network failures and timeouts show a retry prompt; the request is not resent
                // from here.
                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Form fields are the app credentials from string resources, the session's
                // customer key, token and cs_id, and the product id.
                Map<String, String> params = new HashMap<>();
                params.put("api_key", context.getResources().getString(R.string.api_key));
                params.put("api_secret", context.getResources().getString(R.string.api_secret));
                params.put("api_cust_key", sessionManager.getApiCustKey());
                params.put("api_token", sessionManager.getApiToken());
                params.put("cs_id", sessionManager.getCsId());
                params.put("p_id", p_id);
                return params;
            }
        };

        // The timeout is 20 * 1500 = 30000 ms per attempt, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20 * 1500,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // The request goes on the app-wide queue from MySingleton, which sends it and delivers the
        // callbacks.
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }
}
