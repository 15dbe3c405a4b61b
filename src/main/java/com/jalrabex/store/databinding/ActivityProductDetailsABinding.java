/*
 * Ties the product-details layout to typed fields so callers avoid repeated view lookups. Building
 * an instance runs through inflate to bind: inflate turns R.layout.activity_product_details_a into
 * a view tree, and bind searches that tree for thirty-eight required child ids in a fixed order,
 * failing on the first one it cannot find. Only when every lookup succeeds does bind call the
 * private constructor, which stores the root LinearLayout and each found child in a final field.
 * After that the object holds no other state, and getRoot hands back the root for placing on
 * screen.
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
  @noinspection ALL
 */
public final class ActivityProductDetailsABinding implements ViewBinding {
  /**
   * The top of the inflated layout; the constructor is private and only bind calls it, passing the
   * view it was given cast to LinearLayout, so this is always the same object the lookups searched
   * under, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor to a view bind found under
   * the root; the NonNull marks hold because bind throws rather than constructing whenever any
   * lookup returns null.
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

  /**
   * bind only finds this and the other RecyclerView fields and sets nothing on them, so any
   * adapter or layout manager has to be supplied by the caller after binding.
   */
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
   * Bound from its own id, separate from tvProductDetailsName; both ids are looked up and both
   * must be present for bind to succeed.
   */
  @NonNull
  public final TextView tvProductDetailsNamee;

  @NonNull
  public final TextView tvProductDetailsPrice;

  @NonNull
  public final TextView tvProductDetailsRatings;

  @NonNull
  public final TextView tvProductDetailsViews;

  /**
   * Private so that bind is the only path to an instance; it takes every view already resolved, in
   * the same order bind finds them, and does no checking of its own.
   */
  private ActivityProductDetailsABinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablProductDetails, @NonNull MaterialButton btnProductDetailsAddToCart,
      @NonNull MaterialButton btnProductDetailsCart, @NonNull MaterialButton btnProductDetailsChat,
      @NonNull MaterialButton btnProductDetailsClose, @NonNull MaterialButton btnProductDetailsShare,
      @NonNull MaterialButton btnProductDetailsWishList, @NonNull ChipGroup cgProductDetailsChips,
      @NonNull CircleIndicator2 ciProductDetailsIndicator,
      @NonNull CustomNumberPicker cnpProductDetailsNumberPicker,
      @NonNull CollapsingToolbarLayout ctlProductDetails, @NonNull FrameLayout flProductDetailsRating,
      @NonNull ImageView ivProductDetailsPhoto, @NonNull ImageView ivProductDetailsReviews,
      @NonNull LikeButton lbProductDetailsWishList, @NonNull LinearLayout llProductDetailsDescription,
      @NonNull LinearLayout llProductDetailsPrice,
      @NonNull LinearLayout llProductDetailsRecentlyViewed,
      @NonNull LinearLayout llProductDetailsRecommended, @NonNull LinearLayout llProductDetailsRelated,
      @NonNull LinearLayout llProductDetailsTopBarContent,
      @NonNull MaterialButton mbProductDetailsPriceCutOff,
      @NonNull MaterialToolbar mtbProductDetails, @NonNull NestedScrollView nsvProductDetailsMain,
      @NonNull RatingBar ratingBarProductDetails, @NonNull RecyclerView rvProductDetailsImages,
      @NonNull RecyclerView rvProductDetailsRecently,
      @NonNull RecyclerView rvProductDetailsRecommended, @NonNull RecyclerView rvProductDetailsRelated,
      @NonNull RecyclerView rvProductDetailsSpecifications, @NonNull TextView tvProductDetailsActive,
      @NonNull TextView tvProductDetailsDescription, @NonNull TextView tvProductDetailsInStock,
      @NonNull TextView tvProductDetailsName, @NonNull TextView tvProductDetailsNamee,
      @NonNull TextView tvProductDetailsPrice, @NonNull TextView tvProductDetailsRatings,
      @NonNull TextView tvProductDetailsViews) {
    // Renaming, adding or removing a view means changing the field, this parameter list, its
    // lookup in bind and the argument list in bind's return together, since all four follow one
    // order and a swapped pair of same-typed arguments would compile but bind the wrong views.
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root rather than a plain View, so callers get the narrower type
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsABinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without layout params from any
    // container and is not attached anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent still supplies
    // layout params for the root, but adding it to the parent is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_product_details_a, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here;
    // addView places the root after any children the parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so if a required id is absent the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsABinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried; after a break it still names the view that was not
    // found, which the error message below reads.
    int id;
    // A labeled block gives an early exit: any null lookup breaks out of it to the throw below,
    // skipping the constructor, while full success returns from inside it.
    missingId: {
      // Lookups run in field order, ablProductDetails first; for example, if both
      // btnProductDetailsCart and tvProductDetailsViews were absent, the search stops at
      // btnProductDetailsCart and only that name is reported.
      id = R.id.ablProductDetails;
      // findChildViewById looks only among the root's descendants and skips the root view itself,
      // so the root's own id cannot satisfy this or any later lookup.
      AppBarLayout ablProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (ablProductDetails == null) {
        break missingId;
      }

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

      id = R.id.cnpProductDetailsNumberPicker;
      // The generic result is assigned to the app's CustomNumberPicker type, so if the layout
      // declared a different view class under this id the assignment throws ClassCastException
      // here instead of breaking to the missing-view error.
      CustomNumberPicker cnpProductDetailsNumberPicker = ViewBindings.findChildViewById(rootView, id);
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

      // Each remaining step repeats the same pattern of setting id, looking up and breaking on
      // null; a view that is present but hidden or empty still counts as found, since only null
      // breaks.
      id = R.id.ratingBarProductDetails;
      RatingBar ratingBarProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarProductDetails == null) {
        break missingId;
      }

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

      id = R.id.tvProductDetailsViews;
      TextView tvProductDetailsViews = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsViews == null) {
        break missingId;
      }

      // Reached only after all thirty-eight lookups return non-null; the cast to LinearLayout
      // throws ClassCastException if bind was handed some other kind of view, and that check
      // happens only here, after every child lookup has run.
      return new ActivityProductDetailsABinding((LinearLayout) rootView, ablProductDetails,
          btnProductDetailsAddToCart, btnProductDetailsCart, btnProductDetailsChat,
          btnProductDetailsClose, btnProductDetailsShare, btnProductDetailsWishList,
          cgProductDetailsChips, ciProductDetailsIndicator, cnpProductDetailsNumberPicker,
          ctlProductDetails, flProductDetailsRating, ivProductDetailsPhoto, ivProductDetailsReviews,
          lbProductDetailsWishList, llProductDetailsDescription, llProductDetailsPrice,
          llProductDetailsRecentlyViewed, llProductDetailsRecommended, llProductDetailsRelated,
          llProductDetailsTopBarContent, mbProductDetailsPriceCutOff, mtbProductDetails,
          nsvProductDetailsMain, ratingBarProductDetails, rvProductDetailsImages,
          rvProductDetailsRecently, rvProductDetailsRecommended, rvProductDetailsRelated,
          rvProductDetailsSpecifications, tvProductDetailsActive, tvProductDetailsDescription,
          tvProductDetailsInStock, tvProductDetailsName, tvProductDetailsNamee,
          tvProductDetailsPrice, tvProductDetailsRatings, tvProductDetailsViews);
    }
    // Reached only through a break; getResourceName turns the integer id into its full resource
    // name, so the message identifies the layout entry by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it; nothing is constructed, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
