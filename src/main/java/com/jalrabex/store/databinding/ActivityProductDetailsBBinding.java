/*
 * Binds the product details screen's layout to typed references for 38 named child views, so
 * screen code can reach each child without its own lookups. The two inflate overloads build the
 * layout from R.layout.activity_product_details_b and pass its root to bind. bind finds every
 * child by id under that root and hands them, with the root, to the private constructor. Only the
 * private constructor creates instances, so every instance comes from bind and has all its
 * references set. If any child is missing, bind throws instead of returning.
 */
package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.like.LikeButton;
import com.jalrabex.store.CustomNumberPicker;
import com.jalrabex.store.R;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Holds one final reference per bound child plus the root, all fixed at construction, so an
 * instance never changes which views it points to. None of the public fields can be null, because
 * bind returns nothing unless every lookup succeeds.
 */
public final class ActivityProductDetailsBBinding implements ViewBinding {
    /**
     * The exact view passed to bind, cast to LinearLayout, and the value getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the child whose layout id has the same name as the field, as found
     * by bind under rootView.
     */
    @NonNull
    public final AppBarLayout ablProductDetails;

    @NonNull
    public final MaterialButton btnProductDetailsAddToCart;

    @NonNull
    public final MaterialButton btnProductDetailsCart;

    @NonNull
    public final MaterialButton btnProductDetailsChat;

    @NonNull
    public final MaterialButton btnProductDetailsClose;

    @NonNull
    public final MaterialButton btnProductDetailsShare;

    @NonNull
    public final MaterialButton btnProductDetailsWishList;

    @NonNull
    public final ChipGroup cgProductDetailsChips;

    @NonNull
    public final CircleIndicator2 ciProductDetailsIndicator;

    /**
     * Holds the app's own CustomNumberPicker, found the same way as the library and framework
     * views, so the layout must declare that class under this id.
     */
    @NonNull
    public final CustomNumberPicker cnpProductDetailsNumberPicker;

    @NonNull
    public final CollapsingToolbarLayout ctlProductDetails;

    @NonNull
    public final FrameLayout flProductDetailsRating;

    @NonNull
    public final ImageView ivProductDetailsPhoto;

    @NonNull
    public final ImageView ivProductDetailsReviews;

    /**
     * Filled like the other fields, although it is a LikeButton rather than a MaterialButton, so
     * the two wish-list views have different types.
     */
    @NonNull
    public final LikeButton lbProductDetailsWishList;

    @NonNull
    public final LinearLayout llProductDetailsDescription;

    @NonNull
    public final LinearLayout llProductDetailsPrice;

    @NonNull
    public final LinearLayout llProductDetailsRecentlyViewed;

    @NonNull
    public final LinearLayout llProductDetailsRecommended;

    @NonNull
    public final LinearLayout llProductDetailsRelated;

    @NonNull
    public final LinearLayout llProductDetailsTopBarContent;

    @NonNull
    public final MaterialButton mbProductDetailsPriceCutOff;

    @NonNull
    public final MaterialToolbar mtbProductDetails;

    @NonNull
    public final NestedScrollView nsvProductDetailsMain;

    @NonNull
    public final RatingBar ratingBarProductDetails;

    @NonNull
    public final RecyclerView rvProductDetailsImages;

    @NonNull
    public final RecyclerView rvProductDetailsRecently;

    @NonNull
    public final RecyclerView rvProductDetailsRecommended;

    @NonNull
    public final RecyclerView rvProductDetailsRelated;

    @NonNull
    public final RecyclerView rvProductDetailsSpecifications;

    @NonNull
    public final TextView tvProductDetailsActive;

    @NonNull
    public final TextView tvProductDetailsDescription;

    @NonNull
    public final TextView tvProductDetailsInStock;

    @NonNull
    public final TextView tvProductDetailsName;

    /**
     * Bound from its own id, tvProductDetailsNamee, which is separate from tvProductDetailsName,
     * so the two fields refer to two different TextViews.
     */
    @NonNull
    public final TextView tvProductDetailsNamee;

    @NonNull
    public final TextView tvProductDetailsPrice;

    @NonNull
    public final TextView tvProductDetailsRatings;

    @NonNull
    public final TextView tvProductDetailsViews;

    private ActivityProductDetailsBBinding(@NonNull LinearLayout rootView,
                                           @NonNull AppBarLayout ablProductDetails, @NonNull MaterialButton btnProductDetailsAddToCart,
                                           @NonNull MaterialButton btnProductDetailsCart, @NonNull MaterialButton btnProductDetailsChat,
                                           @NonNull MaterialButton btnProductDetailsClose, @NonNull MaterialButton btnProductDetailsShare,
                                           @NonNull MaterialButton btnProductDetailsWishList, @NonNull ChipGroup cgProductDetailsChips,
                                           @NonNull CircleIndicator2 ciProductDetailsIndicator,
                                           @NonNull CustomNumberPicker cnpProductDetailsNumberPicker,
                                           @NonNull CollapsingToolbarLayout ctlProductDetails,
                                           @NonNull FrameLayout flProductDetailsRating, @NonNull ImageView ivProductDetailsPhoto,
                                           @NonNull ImageView ivProductDetailsReviews, @NonNull LikeButton lbProductDetailsWishList,
                                           @NonNull LinearLayout llProductDetailsDescription,
                                           @NonNull LinearLayout llProductDetailsPrice,
                                           @NonNull LinearLayout llProductDetailsRecentlyViewed,
                                           @NonNull LinearLayout llProductDetailsRecommended,
                                           @NonNull LinearLayout llProductDetailsRelated,
                                           @NonNull LinearLayout llProductDetailsTopBarContent,
                                           @NonNull MaterialButton mbProductDetailsPriceCutOff,
                                           @NonNull MaterialToolbar mtbProductDetails,
                                           @NonNull NestedScrollView nsvProductDetailsMain,
                                           @NonNull RatingBar ratingBarProductDetails,
                                           @NonNull RecyclerView rvProductDetailsImages,
                                           @NonNull RecyclerView rvProductDetailsRecently,
                                           @NonNull RecyclerView rvProductDetailsRecommended,
                                           @NonNull RecyclerView rvProductDetailsRelated,
                                           @NonNull RecyclerView rvProductDetailsSpecifications,
                                           @NonNull TextView tvProductDetailsActive,
                                           @NonNull TextView tvProductDetailsDescription,
                                           @NonNull TextView tvProductDetailsInStock, @NonNull TextView tvProductDetailsName,
                                           @NonNull TextView tvProductDetailsNamee, @NonNull TextView tvProductDetailsPrice,
                                           @NonNull TextView tvProductDetailsRatings, @NonNull TextView tvProductDetailsViews) {
        // References are stored as passed; the constructor neither checks nor changes them.
        this.rootView = rootView;
        this.ablProductDetails = ablProductDetails;
        this.btnProductDetailsAddToCart = btnProductDetailsAddToCart;
        this.btnProductDetailsCart = btnProductDetailsCart;
        this.btnProductDetailsChat = btnProductDetailsChat;
        this.btnProductDetailsClose = btnProductDetailsClose;
        this.btnProductDetailsShare = btnProductDetailsShare;
        this.btnProductDetailsWishList = btnProductDetailsWishList;
        this.cgProductDetailsChips = cgProductDetailsChips;
        this.ciProductDetailsIndicator = ciProductDetailsIndicator;
        this.cnpProductDetailsNumberPicker = cnpProductDetailsNumberPicker;
        this.ctlProductDetails = ctlProductDetails;
        this.flProductDetailsRating = flProductDetailsRating;
        this.ivProductDetailsPhoto = ivProductDetailsPhoto;
        this.ivProductDetailsReviews = ivProductDetailsReviews;
        this.lbProductDetailsWishList = lbProductDetailsWishList;
        this.llProductDetailsDescription = llProductDetailsDescription;
        this.llProductDetailsPrice = llProductDetailsPrice;
        this.llProductDetailsRecentlyViewed = llProductDetailsRecentlyViewed;
        this.llProductDetailsRecommended = llProductDetailsRecommended;
        this.llProductDetailsRelated = llProductDetailsRelated;
        this.llProductDetailsTopBarContent = llProductDetailsTopBarContent;
        this.mbProductDetailsPriceCutOff = mbProductDetailsPriceCutOff;
        this.mtbProductDetails = mtbProductDetails;
        this.nsvProductDetailsMain = nsvProductDetailsMain;
        this.ratingBarProductDetails = ratingBarProductDetails;
        this.rvProductDetailsImages = rvProductDetailsImages;
        this.rvProductDetailsRecently = rvProductDetailsRecently;
        this.rvProductDetailsRecommended = rvProductDetailsRecommended;
        this.rvProductDetailsRelated = rvProductDetailsRelated;
        this.rvProductDetailsSpecifications = rvProductDetailsSpecifications;
        this.tvProductDetailsActive = tvProductDetailsActive;
        this.tvProductDetailsDescription = tvProductDetailsDescription;
        this.tvProductDetailsInStock = tvProductDetailsInStock;
        this.tvProductDetailsName = tvProductDetailsName;
        this.tvProductDetailsNamee = tvProductDetailsNamee;
        this.tvProductDetailsPrice = tvProductDetailsPrice;
        this.tvProductDetailsRatings = tvProductDetailsRatings;
        this.tvProductDetailsViews = tvProductDetailsViews;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the
     * concrete root type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that was given to bind, typically passed to setContentView.
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, the inflater has no parent to
     * create layout params from the root's layout attributes, so the caller supplies them when
     * adding the view.
     */
    @NonNull
    public static ActivityProductDetailsBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is
     * true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityProductDetailsBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Always passes false for attachment. With true, LayoutInflater would return the parent
        // rather than the layout's root, and bind would then search and cast the wrong view.
        // parent is still passed so the inflater can build layout params for the root from it.
        View root = inflater.inflate(R.layout.activity_product_details_b, parent, false);
        // Attachment is done by hand here, so the inflated root, not the parent, is what reaches
        // bind.
        if (attachToParent) {
            // The root is added to parent before bind runs, so it is already in parent's hierarchy
            // when the lookups happen.
            parent.addView(root);
        }
        // Both inflate overloads end here, so inflation and binding follow the same path and the
        // same missing-view rules.
        return bind(root);
    }

    /**
     * rootView must be the root of activity_product_details_b, or any view that contains all 38
     * ids below it and is a LinearLayout. Each lookup searches the views under rootView, not
     * rootView itself.
     */
    @NonNull
    public static ActivityProductDetailsBBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labeled block lets any failed lookup jump past the return straight to the throw
        // below. At that point id still holds the value that failed, so no extra flag or variable
        // is needed.
        missingId:
        {
            // id is set before each lookup, never after, so a break always leaves it naming the
            // view that was just missing. For example, if ablProductDetails is found but
            // btnProductDetailsAddToCart is not, the break happens with id equal to
            // R.id.btnProductDetailsAddToCart.
            id = R.id.ablProductDetails;
            // findChildViewById is generic, and its result is cast to the declared type on
            // assignment. A view with this id but an unrelated class fails with ClassCastException
            // rather than a null and the missing-view message.
            AppBarLayout ablProductDetails = ViewBindings.findChildViewById(rootView, id);
            if (ablProductDetails == null) {
                break missingId;
            }

            // The checks run in a fixed order, so when several ids are absent, only the first one
            // in this sequence is reported. Reordering them changes which name appears in the
            // exception.
            id = R.id.btnProductDetailsAddToCart;
            MaterialButton btnProductDetailsAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (btnProductDetailsAddToCart == null) {
                break missingId;
            }

            id = R.id.btnProductDetailsCart;
            MaterialButton btnProductDetailsCart = ViewBindings.findChildViewById(rootView, id);
            if (btnProductDetailsCart == null) {
                break missingId;
            }

            id = R.id.btnProductDetailsChat;
            MaterialButton btnProductDetailsChat = ViewBindings.findChildViewById(rootView, id);
            if (btnProductDetailsChat == null) {
                break missingId;
            }

            id = R.id.btnProductDetailsClose;
            MaterialButton btnProductDetailsClose = ViewBindings.findChildViewById(rootView, id);
            if (btnProductDetailsClose == null) {
                break missingId;
            }

            id = R.id.btnProductDetailsShare;
            MaterialButton btnProductDetailsShare = ViewBindings.findChildViewById(rootView, id);
            if (btnProductDetailsShare == null) {
                break missingId;
            }

            id = R.id.btnProductDetailsWishList;
            MaterialButton btnProductDetailsWishList = ViewBindings.findChildViewById(rootView, id);
            if (btnProductDetailsWishList == null) {
                break missingId;
            }

            id = R.id.cgProductDetailsChips;
            ChipGroup cgProductDetailsChips = ViewBindings.findChildViewById(rootView, id);
            if (cgProductDetailsChips == null) {
                break missingId;
            }

            id = R.id.ciProductDetailsIndicator;
            CircleIndicator2 ciProductDetailsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ciProductDetailsIndicator == null) {
                break missingId;
            }

            // Split over two lines but identical in behavior to the other lookups. The found view
            // must be a CustomNumberPicker, or the assignment fails.
            id = R.id.cnpProductDetailsNumberPicker;
            CustomNumberPicker cnpProductDetailsNumberPicker =
                    ViewBindings.findChildViewById(rootView, id);
            if (cnpProductDetailsNumberPicker == null) {
                break missingId;
            }

            id = R.id.ctlProductDetails;
            CollapsingToolbarLayout ctlProductDetails = ViewBindings.findChildViewById(rootView, id);
            if (ctlProductDetails == null) {
                break missingId;
            }

            id = R.id.flProductDetailsRating;
            FrameLayout flProductDetailsRating = ViewBindings.findChildViewById(rootView, id);
            if (flProductDetailsRating == null) {
                break missingId;
            }

            id = R.id.ivProductDetailsPhoto;
            ImageView ivProductDetailsPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivProductDetailsPhoto == null) {
                break missingId;
            }

            id = R.id.ivProductDetailsReviews;
            ImageView ivProductDetailsReviews = ViewBindings.findChildViewById(rootView, id);
            if (ivProductDetailsReviews == null) {
                break missingId;
            }

            // A LikeButton comes from the same lookup as the framework widgets; its type is
            // checked only through the assignment cast.
            id = R.id.lbProductDetailsWishList;
            LikeButton lbProductDetailsWishList = ViewBindings.findChildViewById(rootView, id);
            if (lbProductDetailsWishList == null) {
                break missingId;
            }

            id = R.id.llProductDetailsDescription;
            LinearLayout llProductDetailsDescription = ViewBindings.findChildViewById(rootView, id);
            if (llProductDetailsDescription == null) {
                break missingId;
            }

            id = R.id.llProductDetailsPrice;
            LinearLayout llProductDetailsPrice = ViewBindings.findChildViewById(rootView, id);
            if (llProductDetailsPrice == null) {
                break missingId;
            }

            id = R.id.llProductDetailsRecentlyViewed;
            LinearLayout llProductDetailsRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
            if (llProductDetailsRecentlyViewed == null) {
                break missingId;
            }

            id = R.id.llProductDetailsRecommended;
            LinearLayout llProductDetailsRecommended = ViewBindings.findChildViewById(rootView, id);
            if (llProductDetailsRecommended == null) {
                break missingId;
            }

            id = R.id.llProductDetailsRelated;
            LinearLayout llProductDetailsRelated = ViewBindings.findChildViewById(rootView, id);
            if (llProductDetailsRelated == null) {
                break missingId;
            }

            id = R.id.llProductDetailsTopBarContent;
            LinearLayout llProductDetailsTopBarContent = ViewBindings.findChildViewById(rootView, id);
            if (llProductDetailsTopBarContent == null) {
                break missingId;
            }

            id = R.id.mbProductDetailsPriceCutOff;
            MaterialButton mbProductDetailsPriceCutOff = ViewBindings.findChildViewById(rootView, id);
            if (mbProductDetailsPriceCutOff == null) {
                break missingId;
            }

            id = R.id.mtbProductDetails;
            MaterialToolbar mtbProductDetails = ViewBindings.findChildViewById(rootView, id);
            if (mtbProductDetails == null) {
                break missingId;
            }

            id = R.id.nsvProductDetailsMain;
            NestedScrollView nsvProductDetailsMain = ViewBindings.findChildViewById(rootView, id);
            if (nsvProductDetailsMain == null) {
                break missingId;
            }

            id = R.id.ratingBarProductDetails;
            RatingBar ratingBarProductDetails = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarProductDetails == null) {
                break missingId;
            }

            // Five RecyclerViews are bound from here through rvProductDetailsSpecifications. bind
            // attaches no adapter or layout manager to any of them, so callers must set both up
            // before items can appear.
            id = R.id.rvProductDetailsImages;
            RecyclerView rvProductDetailsImages = ViewBindings.findChildViewById(rootView, id);
            if (rvProductDetailsImages == null) {
                break missingId;
            }

            id = R.id.rvProductDetailsRecently;
            RecyclerView rvProductDetailsRecently = ViewBindings.findChildViewById(rootView, id);
            if (rvProductDetailsRecently == null) {
                break missingId;
            }

            id = R.id.rvProductDetailsRecommended;
            RecyclerView rvProductDetailsRecommended = ViewBindings.findChildViewById(rootView, id);
            if (rvProductDetailsRecommended == null) {
                break missingId;
            }

            id = R.id.rvProductDetailsRelated;
            RecyclerView rvProductDetailsRelated = ViewBindings.findChildViewById(rootView, id);
            if (rvProductDetailsRelated == null) {
                break missingId;
            }

            id = R.id.rvProductDetailsSpecifications;
            RecyclerView rvProductDetailsSpecifications = ViewBindings.findChildViewById(rootView, id);
            if (rvProductDetailsSpecifications == null) {
                break missingId;
            }

            id = R.id.tvProductDetailsActive;
            TextView tvProductDetailsActive = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDetailsActive == null) {
                break missingId;
            }

            id = R.id.tvProductDetailsDescription;
            TextView tvProductDetailsDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDetailsDescription == null) {
                break missingId;
            }

            id = R.id.tvProductDetailsInStock;
            TextView tvProductDetailsInStock = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDetailsInStock == null) {
                break missingId;
            }

            id = R.id.tvProductDetailsName;
            TextView tvProductDetailsName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDetailsName == null) {
                break missingId;
            }

            // Looked up separately from tvProductDetailsName just above. A layout missing only
            // this id still fails binding with this id in the message.
            id = R.id.tvProductDetailsNamee;
            TextView tvProductDetailsNamee = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDetailsNamee == null) {
                break missingId;
            }

            id = R.id.tvProductDetailsPrice;
            TextView tvProductDetailsPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDetailsPrice == null) {
                break missingId;
            }

            id = R.id.tvProductDetailsRatings;
            TextView tvProductDetailsRatings = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDetailsRatings == null) {
                break missingId;
            }

            // This is the last of the 38 checks, so reaching the return below means every child
            // was found.
            id = R.id.tvProductDetailsViews;
            TextView tvProductDetailsViews = ViewBindings.findChildViewById(rootView, id);
            if (tvProductDetailsViews == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. A root of another type throws
            // ClassCastException here, after all lookups have already succeeded. The arguments
            // must stay in the constructor's parameter order. Several share a type: seven
            // MaterialButtons, six LinearLayouts, five RecyclerViews and eight TextViews. Swapping
            // two of the same type still compiles but binds fields to the wrong views.
            return new ActivityProductDetailsBBinding((LinearLayout) rootView, ablProductDetails,
                    btnProductDetailsAddToCart, btnProductDetailsCart, btnProductDetailsChat,
                    btnProductDetailsClose, btnProductDetailsShare, btnProductDetailsWishList,
                    cgProductDetailsChips, ciProductDetailsIndicator, cnpProductDetailsNumberPicker,
                    ctlProductDetails, flProductDetailsRating, ivProductDetailsPhoto,
                    ivProductDetailsReviews, lbProductDetailsWishList, llProductDetailsDescription,
                    llProductDetailsPrice, llProductDetailsRecentlyViewed, llProductDetailsRecommended,
                    llProductDetailsRelated, llProductDetailsTopBarContent, mbProductDetailsPriceCutOff,
                    mtbProductDetails, nsvProductDetailsMain, ratingBarProductDetails,
                    rvProductDetailsImages, rvProductDetailsRecently, rvProductDetailsRecommended,
                    rvProductDetailsRelated, rvProductDetailsSpecifications, tvProductDetailsActive,
                    tvProductDetailsDescription, tvProductDetailsInStock, tvProductDetailsName,
                    tvProductDetailsNamee, tvProductDetailsPrice, tvProductDetailsRatings,
                    tvProductDetailsViews);
        }
        // Reached only through a break, with id holding the missing view's id. getResourceName
        // turns that number into a readable full name of the form
        // package:id/btnProductDetailsAddToCart for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException that carries the resource name, and
        // nothing is returned. A caller therefore either gets a fully bound instance or no
        // instance at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
