/*
 * Picks one of three layouts from the jalrabex_app_theme string, finds the views by id, fills them
 * from the intent extras, wires the buttons, then requests the product details by p_id. On success
 * the response is kept twice: as productDetailsModel for the views, and as JSON text in data,
 * which is what the price breakup, the add-to-cart sheet and the zoom screen receive. Until then
 * productDetailsModel is null, and the handlers that need it return without acting. Cart, wishlist
 * and the heart send a guest to the login page instead.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.jalrabex.store.Products.ProductsData;
import com.jalrabex.store.databinding.ActivityProductDetailsABinding;
import com.jalrabex.store.databinding.ActivityProductDetailsBBinding;
import com.jalrabex.store.databinding.ActivityProductDetailsBinding;
import com.jalrabex.store.models.ProductDetailsModel;
import com.jalrabex.store.models.TagModel;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.List;

import me.relex.circleindicator.CircleIndicator2;

/**
 * One product: photos, name, price or weights as the store's settings say, stock, description,
 * specifications, tags, and the related, recommended and recently viewed products, with the
 * wishlist heart, add to cart, chat, share and the price breakup. Opening it counts a view and
 * keeps the product in the customer's recently viewed.
 */
public class ProductDetailsActivity extends AppCompatActivity {
    Context context;
    SessionManager sessionManager;
    AppSetting appSetting;
    String p_id = "", pro_name = "", image = "", pro_purity = "";
    /**
     * JSON text of productDetailsModel, null until the request succeeds; other screens receive
     * this string, not the model.
     */
    String data;
    ProductDetailsModel productDetailsModel;

    RecyclerView rvProductDetailsImages, rvProductDetailsSpecifications, rvProductDetailsRelated, rvProductDetailsRecommended, rvProductDetailsRecently;
    CircleIndicator2 ciProductDetailsIndicator;
    ImageView ivProductDetailsPhoto;
    TextView tvProductDetailsName, tvProductDetailsNamee, tvProductDetailsViews, tvProductDetailsRatings, tvProductDetailsPrice,
            tvProductDetailsInStock, tvProductDetailsActive, tvProductDetailsDescription;
    RatingBar ratingBarProductDetails;
    LinearLayout llProductDetailsPrice, llProductDetailsDescription, llProductDetailsRelated, llProductDetailsRecommended, llProductDetailsRecentlyViewed;
    ChipGroup cgProductDetailsChips;
    CustomNumberPicker cnpProductDetailsNumberPicker;
    LikeButton lbProductDetailsWishList;
    MaterialButton btnProductDetailsAddToCart, btnProductDetailsCart, btnProductDetailsChat, btnProductDetailsClose,
            btnProductDetailsShare, btnProductDetailsWishList, mbProductDetailsPriceCutOff;

    /**
     * Every value travels as a string extra; onCreate reads back p_id, pro_name, image and
     * pro_purity.
     */
    public static void open(Context context, String p_id, String pro_name, String image, String is_cart, String pro_purity) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra("p_id", p_id);
        intent.putExtra("pro_name", pro_name);
        intent.putExtra("image", image);
        intent.putExtra("is_cart", is_cart);
        intent.putExtra("pro_purity", pro_purity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each binding is used only for its root view; every view is then found with findViewById,
        // so all three layouts must share the same ids, or the lookup returns null.
        switch (getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                setContentView(ActivityProductDetailsABinding.inflate(getLayoutInflater()).getRoot());
                break;
            case "b":
                setContentView(ActivityProductDetailsBBinding.inflate(getLayoutInflater()).getRoot());
                break;
            default:
                setContentView(ActivityProductDetailsBinding.inflate(getLayoutInflater()).getRoot());
                break;
        }
        context = this;
        AppConfig.checkInternet(this);
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        // FLAG_SECURE blocks screenshots only when the setting is "0"; any other value allows
        // them.
        if (appSetting.getScreenShot().equalsIgnoreCase("0"))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Callers send some of these extras only; the missing ones stay "".
        Bundle extras = getIntent().getExtras();
        p_id = extras.getString("p_id", "");
        pro_name = extras.getString("pro_name", "");
        image = extras.getString("image", "");
        pro_purity = extras.getString("pro_purity", "");

        // fromXml must run first, because the later steps use its fields; getData runs last,
        // because its callback fills views that must already be found.
        fromXml();
        setPreloadData();
        listener();
        getData();
    }

    private void fromXml() {
        rvProductDetailsImages = findViewById(R.id.rvProductDetailsImages);
        rvProductDetailsSpecifications = findViewById(R.id.rvProductDetailsSpecifications);
        rvProductDetailsRelated = findViewById(R.id.rvProductDetailsRelated);
        rvProductDetailsRecommended = findViewById(R.id.rvProductDetailsRecommended);
        rvProductDetailsRecently = findViewById(R.id.rvProductDetailsRecently);
        ciProductDetailsIndicator = findViewById(R.id.ciProductDetailsIndicator);
        ivProductDetailsPhoto = findViewById(R.id.ivProductDetailsPhoto);
        tvProductDetailsName = findViewById(R.id.tvProductDetailsName);
        tvProductDetailsNamee = findViewById(R.id.tvProductDetailsNamee);
        tvProductDetailsViews = findViewById(R.id.tvProductDetailsViews);
        tvProductDetailsRatings = findViewById(R.id.tvProductDetailsRatings);
        tvProductDetailsPrice = findViewById(R.id.tvProductDetailsPrice);
        tvProductDetailsInStock = findViewById(R.id.tvProductDetailsInStock);
        tvProductDetailsActive = findViewById(R.id.tvProductDetailsActive);
        tvProductDetailsDescription = findViewById(R.id.tvProductDetailsDescription);
        ratingBarProductDetails = findViewById(R.id.ratingBarProductDetails);
        llProductDetailsPrice = findViewById(R.id.llProductDetailsPrice);
        llProductDetailsDescription = findViewById(R.id.llProductDetailsDescription);
        llProductDetailsRelated = findViewById(R.id.llProductDetailsRelated);
        llProductDetailsRecommended = findViewById(R.id.llProductDetailsRecommended);
        llProductDetailsRecentlyViewed = findViewById(R.id.llProductDetailsRecentlyViewed);
        cgProductDetailsChips = findViewById(R.id.cgProductDetailsChips);
        cnpProductDetailsNumberPicker = findViewById(R.id.cnpProductDetailsNumberPicker);
        lbProductDetailsWishList = findViewById(R.id.lbProductDetailsWishList);
        btnProductDetailsAddToCart = findViewById(R.id.btnProductDetailsAddToCart);
        btnProductDetailsCart = findViewById(R.id.btnProductDetailsCart);
        btnProductDetailsChat = findViewById(R.id.btnProductDetailsChat);
        btnProductDetailsClose = findViewById(R.id.btnProductDetailsClose);
        btnProductDetailsShare = findViewById(R.id.btnProductDetailsShare);
        btnProductDetailsWishList = findViewById(R.id.btnProductDetailsWishList);
        mbProductDetailsPriceCutOff = findViewById(R.id.mbProductDetailsPriceCutOff);
    }

    /**
     * What the caller already knows shows at once, under the names of the cards' scene transition.
     */
    private void setPreloadData() {
        ivProductDetailsPhoto.setTransitionName("tnProductImage");
        tvProductDetailsName.setTransitionName("tnProductTitle");
        Glide.with(context).load(image).placeholder(R.drawable.ic_image_placeholder).into(ivProductDetailsPhoto);
        tvProductDetailsName.setText(pro_name);
        tvProductDetailsNamee.setText(pro_name);
        tvProductDetailsActive.setText(pro_purity);
        // The quantity picker is hidden only when the stepper setting is "0".
        cnpProductDetailsNumberPicker.setVisibility(appSetting.getShowStepper().equalsIgnoreCase("0") ? View.GONE : View.VISIBLE);
    }

    private void listener() {
        btnProductDetailsClose.setOnClickListener(v -> onBackPressed());

        btnProductDetailsCart.setOnClickListener(v -> {
            if (sessionManager.isLoggedIn())
                startActivity(new Intent(context, CartActivity.class));
            else
                AppConfig.openLoginPage(context, getString(R.string.login_default_message));
        });

        btnProductDetailsWishList.setOnClickListener(v -> {
            if (sessionManager.isLoggedIn())
                startActivity(new Intent(context, WishListActivity.class));
            else
                AppConfig.openLoginPage(context, getString(R.string.login_default_message));
        });

        // Chat sends the name currently on screen: the preloaded one until setData replaces it
        // with the server's.
        btnProductDetailsChat.setOnClickListener(v -> AppConfig.getContactData(context, tvProductDetailsName.getText().toString()));

        // The buttons below need the product's data and do nothing until it has arrived.
        btnProductDetailsShare.setOnClickListener(v -> {
            if (productDetailsModel == null)
                return;
            Intent it = new Intent(Intent.ACTION_SEND);
            it.setType("text/plain");
            it.putExtra(Intent.EXTRA_SUBJECT, productDetailsModel.getName());
            // For example, a name "Ring" gives "\nCheckout Ring from this link\n\n" followed by
            // the product link.
            it.putExtra(Intent.EXTRA_TEXT, "\nCheckout " + productDetailsModel.getName() + " from this link\n\n" + productDetailsModel.getPro_link());
            startActivity(Intent.createChooser(it, "choose one"));
        });

        mbProductDetailsPriceCutOff.setOnClickListener(v -> {
            if (productDetailsModel != null)
                ProductPriceFragment.newInstance(data, "").show(getSupportFragmentManager(), "price_cut_off");
        });

        btnProductDetailsAddToCart.setOnClickListener(v -> {
            if (!sessionManager.isLoggedIn()) {
                AppConfig.openLoginPage(context, getString(R.string.login_default_message));
            } else if (productDetailsModel != null) {
                // Reads data into a ProductsData and overwrites its count with the picker's
                // current value (2 becomes "2"), then passes it out as JSON with "0" as the second
                // argument; productDetailsModel itself is not changed.
                ProductsData productsData = new Gson().fromJson(data, ProductsData.class);
                productsData.count = String.valueOf(cnpProductDetailsNumberPicker.getValue());
                AddToCartFragment.newInstance(new Gson().toJson(productsData), "0").show(getSupportFragmentManager(), "add_to_cart_fragment");
            }
        });

        lbProductDetailsWishList.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (sessionManager.isLoggedIn()) {
                    Fav.addToWishList(context, p_id, likeButton);
                } else {
                    // A guest's like is undone at once, so the heart does not stay filled while
                    // the login page opens.
                    likeButton.setLiked(false);
                    AppConfig.openLoginPage(context, getString(R.string.login_default_message));
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (sessionManager.isLoggedIn()) {
                    Fav.removeFromWishList(context, p_id, likeButton);
                } else {
                    AppConfig.openLoginPage(context, getString(R.string.login_default_message));
                }
            }
        });
    }

    private void getData() {
        // Sends p_id as the only field. On error only a toast appears, so the preloaded values
        // stay and the buttons that need data stay idle.
        new GsonRequest<>(context, MyConfig.URL + "get_product_details", Fav.fields("p_id", p_id), ProductDetailsModel.class,
                new ApiCallBack<ProductDetailsModel>() {
                    @Override
                    public void onSuccess(ProductDetailsModel model) {
                        productDetailsModel = model;
                        // Serialized once here, so every later consumer gets the same JSON
                        // snapshot of this response.
                        data = new Gson().toJson(model);
                        setData();
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setData() {
        ProductDetailsModel m = productDetailsModel;
        // Server values replace the name and purity preloaded from the extras.
        tvProductDetailsName.setText(m.getName());
        tvProductDetailsNamee.setText(m.getName());
        tvProductDetailsActive.setText(m.getPro_purity());
        tvProductDetailsViews.setText(m.getViews() + " Views");
        tvProductDetailsRatings.setText(m.getReviews() + " Reviews");
        try {
            // The rating arrives as text; a value that does not parse, such as "abc" or null, is
            // caught, and the bar keeps its rating.
            ratingBarProductDetails.setRating(Float.parseFloat(m.getRating()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Price first, then weights, as on the product cards; with neither the row is hidden.
        if (appSetting.getShowPrice().equalsIgnoreCase("1")) {
            tvProductDetailsPrice.setText("\u20B9 " + m.getTotal());
            mbProductDetailsPriceCutOff.setVisibility(View.VISIBLE);
        } else if (appSetting.getShowWeight().equalsIgnoreCase("1")) {
            // Weights are compared as text, so zero is recognised only in the exact form "0.000".
            // A stone weight wins. Otherwise gross "5.200" with net "4.800" shows both lines,
            // equal gross and net "4.800" shows "4.800 Grams", and a net of "0.000" falls back to
            // the purity text.
            if (!m.getStone_weight().equalsIgnoreCase("0.000")) {
                tvProductDetailsPrice.setText(m.getStone_weight() + " ct");
            } else if (!m.getPro_gross_weight().equalsIgnoreCase(m.getWeight()) && !m.getWeight().equalsIgnoreCase("0.000")) {
                tvProductDetailsPrice.setText("G.W: " + m.getPro_gross_weight() + " gm\nN.W: " + m.getWeight() + " gm");
            } else if (!m.getWeight().equalsIgnoreCase("0.000")) {
                tvProductDetailsPrice.setText(m.getWeight() + " Grams");
            } else {
                tvProductDetailsPrice.setText(m.getPro_purity());
            }
            // The breakup button shows only in price mode; it is hidden whenever weights replace
            // the price.
            mbProductDetailsPriceCutOff.setVisibility(View.GONE);
        } else {
            llProductDetailsPrice.setVisibility(View.GONE);
        }

        // Only status "1" counts as in stock; any other value reads as made to order.
        if (m.getStatus().equalsIgnoreCase("1")) {
            tvProductDetailsInStock.setText("In Stock");
            tvProductDetailsInStock.setTextColor(ContextCompat.getColor(context, R.color.green));
        } else {
            tvProductDetailsInStock.setText("Made to order");
            tvProductDetailsInStock.setTextColor(ContextCompat.getColor(context, R.color.light_red_color));
        }

        tvProductDetailsDescription.setText(m.getDescription());
        // An empty description hides its whole section rather than leaving a blank block.
        llProductDetailsDescription.setVisibility(m.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
        // Only exactly "1" fills the heart.
        lbProductDetailsWishList.setLiked(m.getIs_wish().equals("1"));
        try {
            // The server's count seeds the picker; a count that does not parse is caught, and the
            // picker keeps its value.
            cnpProductDetailsNumberPicker.setValue(Integer.parseInt(m.getCount()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        setPhotos();
        setTags();
        rvProductDetailsSpecifications.setLayoutManager(new LinearLayoutManager(context));
        // Uses ProductDetailsFragment's specification adapter, so both screens format
        // specification rows the same way.
        rvProductDetailsSpecifications.setAdapter(ProductDetailsFragment.specificationAdapter(context, m.getSpecifications()));
        setProducts(llProductDetailsRelated, rvProductDetailsRelated, m.getRelated());
        setProducts(llProductDetailsRecommended, rvProductDetailsRecommended, m.getRecommended());
        // Each of the three strips hides itself when its list is null or empty.
        setProducts(llProductDetailsRecentlyViewed, rvProductDetailsRecently, m.getRecent_view());
    }

    /**
     * The photos page sideways over the preloaded image, with the indicator following; a tap opens
     * the zoom screen at that photo.
     */
    private void setPhotos() {
        rvProductDetailsImages.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Each swipe stops on one photo; the same helper is passed to the indicator at the end, so
        // its dot follows the snapped page.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvProductDetailsImages);
        rvProductDetailsImages.setAdapter(new MultipleImageZoomAdapter(context, productDetailsModel.getImages()) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The base class binds the image first; the click handler is set again on every
                // bind because holders are reused for other positions.
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(context, ProductDetailsImageZoomActivity.class);
                    // The adapter index of the tapped photo, for example 0 for the first, goes
                    // with the product id and the full JSON.
                    intent.putExtra("position", position);
                    intent.putExtra("p_id", p_id);
                    intent.putExtra("data", data);
                    startActivity(intent);
                });
            }
        });
        ciProductDetailsIndicator.attachToRecyclerView(rvProductDetailsImages, snapHelper);
    }

    /**
     * One chip per tag; a chip opens the products of that tag.
     */
    private void setTags() {
        // Cleared first, so only this product's tags remain in the group.
        cgProductDetailsChips.removeAllViews();
        for (TagModel tag : productDetailsModel.getTags()) {
            Chip chip = new Chip(context);
            chip.setText(tag.getCt_name());
            chip.setTextAppearance(R.style.chipTextAppearance_a);
            // The lambda captures this iteration's tag, so each chip opens its own tag's list,
            // with "tag_id" as the filter key.
            chip.setOnClickListener(v -> ProductListActivity.open(context, "tag_id", tag.getCt_id(), tag.getCt_name()));
            cgProductDetailsChips.addView(chip);
        }
    }

    /**
     * Shared by the related, recommended and recently viewed strips. A null or empty list hides
     * the section and leaves its RecyclerView without an adapter.
     */
    private void setProducts(LinearLayout section, RecyclerView recyclerView, List<ProductsData> products) {
        if (products == null || products.isEmpty()) {
            section.setVisibility(View.GONE);
            return;
        }
        // Set visible explicitly as well, so the section's state depends only on this list.
        section.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new ProductListAdapterHorizontal2(context, products));
    }
}
