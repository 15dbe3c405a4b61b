package com.jalrabex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalrabex.store.R;

/**
 * Binding for R.layout.fragment_o_t_p, the OTP bottom sheet: the code field, the close icon, the
 * resend and verify buttons and three text views, all required under a LinearLayout root.
 */
public final class FragmentOTPBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOtpText;

  @NonNull
  public final ImageView ivOtpClose;

  @NonNull
  public final MaterialButton mbOtpResend;

  @NonNull
  public final MaterialButton mbOtpVerify;

  @NonNull
  public final TextView tvOtpMobile;

  @NonNull
  public final TextView tvOtpResendText;

  @NonNull
  public final TextView tvOtpTimer;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private FragmentOTPBinding(@NonNull LinearLayout rootView, @NonNull EditText etOtpText,
      @NonNull ImageView ivOtpClose, @NonNull MaterialButton mbOtpResend,
      @NonNull MaterialButton mbOtpVerify, @NonNull TextView tvOtpMobile,
      @NonNull TextView tvOtpResendText, @NonNull TextView tvOtpTimer) {
    this.rootView = rootView;
    this.etOtpText = etOtpText;
    this.ivOtpClose = ivOtpClose;
    this.mbOtpResend = mbOtpResend;
    this.mbOtpVerify = mbOtpVerify;
    this.tvOtpMobile = tvOtpMobile;
    this.tvOtpResendText = tvOtpResendText;
    this.tvOtpTimer = tvOtpTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied, since there is nothing to
    // resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOTPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout params still come from parent; a fragment passes false and
    // lets the framework add the view.
    View root = inflater.inflate(R.layout.fragment_o_t_p, parent, false);
    // With a null parent and attachToParent true this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the seven views up in field order; the first one missing is the ID the exception names.
   */
  @NonNull
  public static FragmentOTPBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Each failed lookup leaves this block; only when all seven views are found is the return
    // reached.
    missingId: {
      id = R.id.etOtpText;
      // Null when no view with this ID is under rootView.
      EditText etOtpText = ViewBindings.findChildViewById(rootView, id);
      if (etOtpText == null) {
        break missingId;
      }

      id = R.id.ivOtpClose;
      ImageView ivOtpClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOtpClose == null) {
        break missingId;
      }

      id = R.id.mbOtpResend;
      MaterialButton mbOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (mbOtpResend == null) {
        break missingId;
      }

      id = R.id.mbOtpVerify;
      MaterialButton mbOtpVerify = ViewBindings.findChildViewById(rootView, id);
      if (mbOtpVerify == null) {
        break missingId;
      }

      id = R.id.tvOtpMobile;
      TextView tvOtpMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpMobile == null) {
        break missingId;
      }

      id = R.id.tvOtpResendText;
      TextView tvOtpResendText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpResendText == null) {
        break missingId;
      }

      id = R.id.tvOtpTimer;
      TextView tvOtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTimer == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentOTPBinding((LinearLayout) rootView, etOtpText, ivOtpClose, mbOtpResend,
          mbOtpVerify, tvOtpMobile, tvOtpResendText, tvOtpTimer);
    }
    // Turns the int into a readable name for the message, e.g. "com.jalrabex.store:id/tvOtpTimer".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edited to drop or rename one of the seven views fails here, when the sheet is
    // inflated, not later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
