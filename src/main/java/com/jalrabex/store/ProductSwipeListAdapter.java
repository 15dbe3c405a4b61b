/*
 * Binds paged product records into swipe cards. It picks a layout from the theme resource, shows
 * stock, price or weight and wish and cart state, and wires the buttons to wishlist, cart, detail,
 * share and price calls. SessionManager, AppSetting and the cart interface are set in
 * onCreateViewHolder and read by every bind, so binding depends on a holder having been created
 * first. Like and cart clicks change the bound ProductsData in place (is_wish, count), so a later
 * rebind of the same item shows the new state. The host context must be an AppCompatActivity that
 * implements CartUpdateInterface.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.jalrabex.store.Products.ProductsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paging compares items with ProductsData.DIFF_CALLBACK, and getItem lets the paged list load
 * further pages as positions near the end are bound.
 */
public class ProductSwipeListAdapter extends PagedListAdapter<ProductsData, ProductSwipeListAdapter.RecyclerViewHolder> {
    List<ProductsData> listInfoProducts=new ArrayList<>();
    Context context;
    /**
     * These three fields are assigned on every onCreateViewHolder call and stay null until the
     * first holder exists; bindView and the click listeners read them.
     */
    SessionManager sessionManager;
    AppSetting appSetting;
    CartUpdateInterface cartUpdateInterface;

    public ProductSwipeListAdapter(Context context) {
        super(ProductsData.DIFF_CALLBACK);
        this.context=context;
    }

    /**
     * The theme string chooses the layout: "b" inflates the _b layout, while "a" and any other
     * value inflate the default one. The cast to CartUpdateInterface throws ClassCastException if
     * the context does not implement it.
     */
    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (context.getResources().getString(R.string.jalrabex_app_theme)){
            case "a":
                view = LayoutInflater.from(context).inflate(R.layout.layout_product_swipe, parent, false);
                break;
            case "b":
                view = LayoutInflater.from(context).inflate(R.layout.layout_product_swipe_b, parent, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.layout_product_swipe, parent, false);
                break;
        }

        sessionManager=new SessionManager(context);
        appSetting=new AppSetting(context);
        cartUpdateInterface=(CartUpdateInterface)context;
        return new RecyclerViewHolder(view);
    }

    /**
     * Each bind reinstalls every listener, so the callbacks capture the current item rather than
     * one left from a recycled bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.bindView(getItem(position));
    }

    /**
     * Looks up its views once. Both theme layouts must contain every id looked up here, because
     * bindView uses each view without a null check.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tvProductListGridName;
        TextView tvProductListGridViews;
        TextView tvProductListGridWeight;
        TextView tvProductListGridInStock;
        TextView tvProductListGridPurity;
        ImageView ivProductListGridImage;
        LikeButton lbProductListGridLike;
        Chip chipProductListGridAddToCart;
        View vProductListGridDivider;
        CustomNumberPicker cnpProductListGridCount;
        MaterialButton mbProductsItemWhatsApp,mbProductSwipeItemDetails,mbProductListGridShare,mbProductListGridPriceCutOff;
        CircularProgressIndicator cpiProductListGridProgress;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            tvProductListGridName=itemView.findViewById(R.id.tvProductListGridName);
            ivProductListGridImage=itemView.findViewById(R.id.ivProductListGridImage);
            lbProductListGridLike=itemView.findViewById(R.id.lbProductListGridLike);
            tvProductListGridViews=itemView.findViewById(R.id.tvProductListGridViews);
            tvProductListGridWeight=itemView.findViewById(R.id.tvProductListGridWeight);
            chipProductListGridAddToCart=itemView.findViewById(R.id.chipProductListGridAddToCart);
            vProductListGridDivider=itemView.findViewById(R.id.vProductListGridDivider);
            cnpProductListGridCount=itemView.findViewById(R.id.cnpProductListGridCount);
            mbProductSwipeItemDetails=itemView.findViewById(R.id.mbProductSwipeItemDetails);
            tvProductListGridInStock =itemView.findViewById(R.id.tvProductListGridInStock);
            mbProductsItemWhatsApp=itemView.findViewById(R.id.mbProductsItemWhatsApp);
            tvProductListGridPurity =itemView.findViewById(R.id.tvProductListGridPurity);
            mbProductListGridShare =itemView.findViewById(R.id.mbProductListGridShare);
            mbProductListGridPriceCutOff =itemView.findViewById(R.id.mbProductListGridPriceCutOff);
            cpiProductListGridProgress=itemView.findViewById(R.id.cpiProductListGridProgress);

        }

        /**
         * Hides the indicator first so a recycled card does not keep showing a spinner from an
         * earlier price request.
         */
        void bindView(ProductsData productsData){
            cpiProductListGridProgress.hide();
            // A status of "1" (in any case) means in stock; any other value shows "Made to order"
            // in red.
            if(productsData.status.equalsIgnoreCase("1")){
                tvProductListGridInStock.setText("In Stock");
                tvProductListGridInStock.setTextColor(ContextCompat.getColor(context, R.color.green));
            }else{
                tvProductListGridInStock.setText("Made to order");
                tvProductListGridInStock.setTextColor(ContextCompat.getColor(context, R.color.light_red_color));
            }
            if(appSetting.getShowStepper().equalsIgnoreCase("0")){
                cnpProductListGridCount.setVisibility(View.GONE);
            }else{
                cnpProductListGridCount.setVisibility(View.VISIBLE);
            }

            tvProductListGridName.setText(productsData.name);
            tvProductListGridViews.setText(productsData.views + " Views");
            tvProductListGridPurity.setText(productsData.pro_purity);
            // Price takes precedence over weight. With show-price on, the total appears with a
            // rupee sign and the cut-off button is shown. Otherwise show-weight picks, in order,
            // stone carats, gross and net weight together, or net weight alone.
            if (appSetting.getShowPrice().equalsIgnoreCase("1")){
                tvProductListGridWeight.setText("\u20b9 " + productsData.total);
                vProductListGridDivider.setVisibility(View.VISIBLE);
                mbProductListGridPriceCutOff.setVisibility(View.VISIBLE);
            }else if (appSetting.getShowWeight().equalsIgnoreCase("1")){
                if(!productsData.stone_weight.equalsIgnoreCase("0.000")) {
                    tvProductListGridWeight.setText(productsData.stone_weight+" ct - ");
                }else if(!productsData.pro_gross_weight.equalsIgnoreCase(productsData.weight) && !productsData.weight.equalsIgnoreCase("0.000")){
                    tvProductListGridWeight.setText("G.W: "+productsData.pro_gross_weight+" gm"+"\nN.W: "+productsData.weight+" gm");
                }else if(!productsData.weight.equalsIgnoreCase("0.000")) {
                    tvProductListGridWeight.setText(productsData.weight+" Grams - ");
                }else{
                    tvProductListGridWeight.setText("");
                }
                vProductListGridDivider.setVisibility(View.VISIBLE);
                mbProductListGridPriceCutOff.setVisibility(View.GONE);
            }else{
                vProductListGridDivider.setVisibility(View.GONE);
            }
            Glide.with(context).load(productsData.img1).into(ivProductListGridImage);
            // The shared-element pair tags the image as "tnMultipleImage", and the target screen's
            // view needs the same transition name for the image to animate. The cast requires an
            // Activity context.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityOptions options = ActivityOptions
                            .makeSceneTransitionAnimation((Activity) context, Pair.<View, String>create(ivProductListGridImage, "tnMultipleImage")
                            );
                    Intent in = new Intent(context, ProductDetailsImageZoomActivity.class);
                    in.putExtra("position",0);
                    in.putExtra("p_id",productsData.p_id);
                    context.startActivity(in,options.toBundle());
                }
            });


            if (productsData.is_wish.equals("1")) {
                lbProductListGridLike.setLiked(true);
            } else if (productsData.is_wish.equals("0")) {
                lbProductListGridLike.setLiked(false);
            }
            // There are three cart states. In the cart with the stepper shown gives "Update Cart"
            // on selected colours. Not in the cart gives "Add to Cart" on theme colours. In the
            // cart without the stepper gives "Add to Cart" on selected colours, so a click takes
            // the add path.
            if(productsData.is_cart.equals("1") && appSetting.getShowStepper().equalsIgnoreCase("1")){
                chipProductListGridAddToCart.setText("Update Cart");
                chipProductListGridAddToCart.setTextColor(context.getColor(R.color.white));
                chipProductListGridAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_selected));
            }else if (productsData.is_cart.equals("0")) {
                chipProductListGridAddToCart.setText("Add to Cart");
                switch (context.getResources().getString(R.string.jalrabex_app_theme)){
                    case "a":
                        chipProductListGridAddToCart.setTextColor(context.getColor(R.color.black));
                        chipProductListGridAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_not_selected_a));
                        break;
                    case "b":
                        chipProductListGridAddToCart.setTextColor(context.getColor(R.color.black));
                        chipProductListGridAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_not_selected_a));
                        break;
                    default:
                        chipProductListGridAddToCart.setTextColor(context.getColor(R.color.black));
                        chipProductListGridAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_not_selected));
                        break;
                }

            }else if(productsData.is_cart.equals("1") && appSetting.getShowStepper().equalsIgnoreCase("0")){
                chipProductListGridAddToCart.setText("Add to Cart");
                chipProductListGridAddToCart.setTextColor(context.getColor(R.color.white));
                chipProductListGridAddToCart.setChipBackgroundColor(context.getColorStateList(R.color.bg_chip_state_list_selected));
            }
            // When logged in, is_wish is written into the model before the request, so a rebind
            // keeps the toggle. For a guest the toggle is reverted and the login page opens.
            lbProductListGridLike.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    if(sessionManager.isLoggedIn()){
                        productsData.is_wish="1";
                        Fav.addToWishList(context,productsData.p_id,lbProductListGridLike);
                    }else{
                        likeButton.setLiked(false);
                        AppConfig.openLoginPage(context,context.getResources().getString(R.string.login_default_message));
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if(sessionManager.isLoggedIn()){
                        productsData.is_wish="0";
                        Fav.removeFromWishList(context,productsData.p_id,lbProductListGridLike);
                    }else{
                        likeButton.setLiked(true);
                        AppConfig.openLoginPage(context,context.getResources().getString(R.string.login_default_message));
                    }
                }
            });
            chipProductListGridAddToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(sessionManager.isLoggedIn()) {
                        // The chip text doubles as its state: "Update Cart" for a product in the
                        // cart while the stepper is shown, else "Add to Cart".
                        if (chipProductListGridAddToCart.getText().toString().equalsIgnoreCase("Add to Cart")) {
                            // The picker value is copied into the model before the customize sheet
                            // opens, because that sheet receives the whole ProductsData rather
                            // than a count.
                            productsData.count=String.valueOf(cnpProductListGridCount.getValue());
                            Fav.showCartCustomizeFrag(context, (CartUpdateInterface) context, productsData, chipProductListGridAddToCart, 0);
                        }
                        else if(chipProductListGridAddToCart.getText().toString().equalsIgnoreCase("Update Cart")){
                            productsData.count=String.valueOf(cnpProductListGridCount.getValue());
                            // Update sends the picker value straight to the cart call through the
                            // interface captured in onCreateViewHolder.
                            Fav.updateCartItem(context,cartUpdateInterface,productsData.p_id,cnpProductListGridCount.getValue());
                        }
                    }else{
                        AppConfig.openLoginPage(context,context.getResources().getString(R.string.login_default_message));
                    }
                }
            });

            // The listener is cleared before setValue, so loading the model's count is not
            // reported as a change; nothing here attaches a new one.
            cnpProductListGridCount.setOnValueChangedListener(null);
            if(productsData.count!=null && !productsData.count.isEmpty()){
                try{
                    // A count that fails to parse, such as "2.0", is only logged, and the picker
                    // keeps the value from its previous bind.
                    cnpProductListGridCount.setValue(Integer.parseInt(productsData.count));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                // A missing or empty count defaults to 1 and is written back, so the model and the
                // picker agree.
                productsData.count="1";
                cnpProductListGridCount.setValue(1);
            }

            mbProductSwipeItemDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the details as a fragment shown through the support fragment manager,
                    // so the context must be an AppCompatActivity.
                    ProductDetailsFragment.newInstance(productsData.p_id,"").show(((AppCompatActivity)context).getSupportFragmentManager(),"product_details_fragment");
                }
            });

            mbProductsItemWhatsApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfig.getContactData(context,productsData.name);
                }
            });

            mbProductListGridShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Shares the name and product link as plain text through a chooser; any
                        // exception is dropped without a message.
                        Intent it = new Intent(Intent.ACTION_SEND);
                        it.setType("text/plain");
                        String shareSub = productsData.name;
                        it.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                        it.putExtra(Intent.EXTRA_TEXT, "\nCheckout "+shareSub+" from this link\n\n"+productsData.pro_link);
                        context.startActivity(Intent.createChooser(it, "choose one"));
                    } catch (Exception e) {

                    }
                }
            });

            mbProductListGridPriceCutOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this card's own indicator, so the spinner appears on the card that
                    // was tapped.
                    getProductDetailsData(productsData.p_id,cpiProductListGridProgress);
                }
            });
        }
    }

    /**
     * Posts the product id with the resource key and secret and the session credentials. When
     * status is "true", the "data" member is parsed as an object and handed to the price fragment
     * as JSON text. Any other status only hides the spinner.
     */
    private void getProductDetailsData(String p_id,CircularProgressIndicator cpiProductListGridProgress){
        cpiProductListGridProgress.show();
        String url= MyConfig.URL+"get_product_details";
        // A fresh SessionManager is built here and captured by getParams, independent of the
        // adapter field.
        SessionManager sessionManager=new SessionManager(context);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                cpiProductListGridProgress.hide();

                Log.e("response", response);
                JSONObject main= null;
                try {
                    main = new JSONObject(response);
                    if(main.getString("status").equalsIgnoreCase("true")){
                        // getString returns the data member as text whether it is a nested object
                        // or a quoted string, so new JSONObject accepts both forms.
                        JSONObject object=new JSONObject(main.getString("data"));
                        ProductPriceFragment.newInstance(String.valueOf(object),"").show(((AppCompatActivity)context).getSupportFragmentManager(),"price_cut_off");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON or a missing status or data key lands here and shows a toast;
                    // the spinner was already hidden above.
                    Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts hide the spinner and ask the user to retry.
                cpiProductListGridProgress.hide();
                error.printStackTrace();
                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
            }
        }){
            @Nullable
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parmas= new HashMap<>();
                parmas.put("api_key",context.getResources().getString(R.string.api_key));
                parmas.put("api_secret",context.getResources().getString(R.string.api_secret));
                parmas.put("api_cust_key",sessionManager.getApiCustKey());
                parmas.put("api_token",sessionManager.getApiToken());
                parmas.put("cs_id",sessionManager.getCsId());
                parmas.put("p_id",p_id);
                return parmas;
            }
        };
        // Sets a 30000 ms timeout with one retry. With multiplier 1, Volley doubles the timeout to
        // 60000 ms for the retry, so a failure can take about 90 s to reach the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        MySingleton.getInstance(context).addToRequestQueue(stringRequest);
    }
}
