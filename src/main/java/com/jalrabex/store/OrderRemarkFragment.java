/*
 * Shows one order item's remark text in a bottom sheet that opens fully expanded, with a close
 * icon that dismisses it. newInstance stores the text in the fragment arguments, and onCreate
 * copies it into a field. onCreateView then inflates the themed layout, looks up its views and
 * fills and wires them. This order matters because listener uses the views that fromXml finds.
 */
package com.jalrabex.store;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class OrderRemarkFragment extends BottomSheetDialogFragment {

    private static final String ARG_PARAM1 = "coi_comment";

    private String coi_comment;

    TextView tvFragOrderRemarksText;
    ImageView ivFragOrderRemarkClose;

    public OrderRemarkFragment() {
        // Required empty public constructor
    }

    /**
     * The text travels in the arguments Bundle rather than through a constructor, so the framework
     * can restore it when it recreates the fragment with the empty constructor.
     */
    public static OrderRemarkFragment newInstance(String coi_comment) {
        OrderRemarkFragment fragment = new OrderRemarkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, coi_comment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the theme is set before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (getArguments() != null) {
            coi_comment = getArguments().getString(ARG_PARAM1);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Runs once the sheet is shown, when its container view exists. A peek height equal to the
        // full screen height, together with STATE_EXPANDED, makes the sheet open at full height
        // rather than partway.
        bottomSheetDialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        });

        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view;
        String appTheme = getResources().getString(R.string.jalrabex_app_theme);
        // Only "a" selects the alternate layout; any other value, including "b", uses the default.
        // Both layouts must therefore contain the two views that fromXml looks up.
        switch (appTheme) {
            default:
                view = inflater.inflate(R.layout.fragment_order_remark, container, false);
                break;
            case "a":
                view = inflater.inflate(R.layout.fragment_order_remark_a, container, false);
                break;
        }

        fromXml(view);
        listener();
        return view;
    }

    private void fromXml(View view) {
        tvFragOrderRemarksText = view.findViewById(R.id.tvFragOrderRemarksText);
        ivFragOrderRemarkClose = view.findViewById(R.id.ivFragOrderRemarkClose);
    }

    private void listener() {
        tvFragOrderRemarksText.setText(coi_comment);

        ivFragOrderRemarkClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Lets a remark longer than the text view scroll inside it.
        tvFragOrderRemarksText.setMovementMethod(new ScrollingMovementMethod());
    }
}
