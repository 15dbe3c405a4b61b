/*
 * Wraps the product details layout in one object whose final fields hold typed references to its
 * views, so callers read fields instead of repeating findViewById lookups. Either inflate overload
 * builds the view tree from R.layout.activity_product_details and passes its root to bind. bind
 * looks up each required child by id in a fixed order, then hands all of them, with the root cast
 * to CoordinatorLayout, to the private constructor. If any id is absent, bind throws before an
 * instance exists, so a returned binding has every field set to a found view. The instance holds
 * no other state, and getRoot returns the same root view every time it is called.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with the narrower
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor from a view that bind
   * found under the root. The non-null annotations hold because bind refuses to build the binding
   * when any lookup fails.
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
   * Typed as the app's own CustomNumberPicker, so the view carrying this id in the layout must be
   * that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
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
   * Bound from R.id.tvProductDetailsNamee, an id separate from the one behind
   * tvProductDetailsName, so the two fields refer to two different views.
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
   * Private, so callers must go through bind or inflate. Parameter order must match the argument
   * order in bind's return statement. Many neighbouring parameters share a type, such as six
   * MaterialButtons and eight TextViews, so a swap still compiles but silently binds a field to
   * the wrong view.
   */
  private ActivityProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablProductDetails,
      @NonNull MaterialButton btnProductDetailsAddToCart,
      @NonNull MaterialButton btnProductDetailsCart, @NonNull MaterialButton btnProductDetailsChat,
      @NonNull MaterialButton btnProductDetailsClose, @NonNull MaterialButton btnProductDetailsShare,
      @NonNull MaterialButton btnProductDetailsWishList, @NonNull ChipGroup cgProductDetailsChips,
      @NonNull CircleIndicator2 ciProductDetailsIndicator,
      @NonNull CustomNumberPicker cnpProductDetailsNumberPicker,
      @NonNull CollapsingToolbarLayout ctlProductDetails,
      @NonNull FrameLayout flProductDetailsRating, @NonNull ImageView ivProductDetailsPhoto,
      @NonNull ImageView ivProductDetailsReviews, @NonNull LikeButton lbProductDetailsWishList,
      @NonNull LinearLayout llProductDetailsDescription, @NonNull LinearLayout llProductDetailsPrice,
      @NonNull LinearLayout llProductDetailsRecentlyViewed,
      @NonNull LinearLayout llProductDetailsRecommended,
      @NonNull LinearLayout llProductDetailsRelated,
      @NonNull LinearLayout llProductDetailsTopBarContent,
      @NonNull MaterialButton mbProductDetailsPriceCutOff,
      @NonNull MaterialToolbar mtbProductDetails, @NonNull NestedScrollView nsvProductDetailsMain,
      @NonNull RatingBar ratingBarProductDetails, @NonNull RecyclerView rvProductDetailsImages,
      @NonNull RecyclerView rvProductDetailsRecently,
      @NonNull RecyclerView rvProductDetailsRecommended,
      @NonNull RecyclerView rvProductDetailsRelated,
      @NonNull RecyclerView rvProductDetailsSpecifications,
      @NonNull TextView tvProductDetailsActive, @NonNull TextView tvProductDetailsDescription,
      @NonNull TextView tvProductDetailsInStock, @NonNull TextView tvProductDetailsName,
      @NonNull TextView tvProductDetailsNamee, @NonNull TextView tvProductDetailsPrice,
      @NonNull TextView tvProductDetailsRatings, @NonNull TextView tvProductDetailsViews) {
    // Plain assignments with no checks of their own; bind only reaches this constructor after
    // every looked-up view has been found non-null.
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
   * The override narrows ViewBinding's View return type to CoordinatorLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place getRoot somewhere
   * itself. Because no parent is given, the layout root's own layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly. With a null parent and false, this behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the returned View is the layout's own root rather than
    // parent. A non-null parent is still passed so that the root gets layout params generated for
    // that container.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the value given to bind. Inflating with attachToRoot true
      // would return parent instead, and bind would then search and cast the parent rather than
      // the layout's root.
      parent.addView(root);
    }
    // Shares the same bind used for trees inflated elsewhere, so both paths go through one set of
    // checks.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate. Every listed id must exist
   * under rootView, or a NullPointerException naming the first missing id is thrown. rootView
   * itself must be a CoordinatorLayout, or the cast on return throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as the single exit for every failed lookup. Each step stores its id in
    // the outer variable before searching, so a break leaves id holding the first id not found for
    // the code after the block to report. For example, if the layout lacked
    // R.id.ctlProductDetails, the ten lookups before it succeed, id becomes
    // R.id.ctlProductDetails, the search returns null, and the error names that id.
    missingId: {
      id = R.id.ablProductDetails;
      // findChildViewById returns a value typed by the assignment target. A view that has this id
      // but a different class therefore fails here with ClassCastException instead of reaching the
      // null check.
      AppBarLayout ablProductDetails = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id. The break skips every later
      // lookup, so only the first missing id is ever reported.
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
      // Same null check as the framework views; the custom class changes only the type the found
      // view must have.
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
      // LikeButton comes from an external library, but the lookup and failure path are the same as
      // for the framework views.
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

      // The five RecyclerView lookups only check that the views exist; adapters and layout
      // managers are left to the caller.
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

      // Last lookup. Passing this check means all thirty-eight child views were found.
      id = R.id.tvProductDetailsViews;
      TextView tvProductDetailsViews = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsViews == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a wrong root type is
      // detected last. The arguments must line up one for one with the constructor parameters.
      return new ActivityProductDetailsBinding((CoordinatorLayout) rootView, ablProductDetails,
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
    // Reached only through a break, with id still holding the id of the failed lookup.
    // getResourceName turns that integer into its package:type/entry name, so the message shows
    // the name used in the layout instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of leaving a null field to fail later at first use. No partially
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
