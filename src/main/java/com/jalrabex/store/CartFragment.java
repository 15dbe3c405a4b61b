package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalrabex.store.models.CartUpdateModel;
import com.jalrabex.store.models.DataModelCart;

/**
 * The customer's cart: its lines (CartAdapter), the total price or weight as the store's settings
 * say, and the way on to checkout. It is the cart tab of HomeActivity and the body of CartActivity.
 */
public class CartFragment extends Fragment implements CartUpdateInterface {
    /**
     * Set only by newInstance; without arguments showBack stays null and the arrow stays hidden.
     */
    private static final String ARG_SHOW_BACK = "param1";

    /**
     * "1" when the cart is a screen of its own, which then shows a back arrow.
     */
    private String showBack;

    /**
     * Handed to Fav by CartAdapter, so the cart reloads after a change.
     */
    public UpdateCartDetails updateCartDetails;

    Context context;
    AppSetting appSetting;
    RecyclerView rvCartMain;
    ProgressBar pbCart;
    LinearLayout llCartBottom;
    TextView tvCartTotalItems, tvCartTotal;
    MaterialButton mbCartCheckout;
    ImageView ivCartBack;

    public CartFragment() {
        // Required empty public constructor
    }

    public static CartFragment newInstance(String showBack) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_BACK, showBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showBack = getArguments().getString(ARG_SHOW_BACK);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // The rows cast the context to an activity, so the activity is kept rather than getContext().
        context = getActivity();
        appSetting = new AppSetting(context);
        // Built with this fragment as its listener, so a cart change ends in onDataReceived and a
        // reload.
        updateCartDetails = new UpdateCartDetails(context, this);
        fromXml(view);
        listener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, so changes made on other screens show.
        getData();
    }

    private void fromXml(View view) {
        rvCartMain = view.findViewById(R.id.rvCartMain);
        pbCart = view.findViewById(R.id.pbCart);
        llCartBottom = view.findViewById(R.id.llCartBottom);
        tvCartTotalItems = view.findViewById(R.id.tvCartTotalItems);
        tvCartTotal = view.findViewById(R.id.tvCartTotal);
        mbCartCheckout = view.findViewById(R.id.mbCartCheckout);
        ivCartBack = view.findViewById(R.id.ivCartBack);
    }

    private void listener() {
        ivCartBack.setVisibility("1".equals(showBack) ? View.VISIBLE : View.GONE);
        ivCartBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        mbCartCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CheckOutActivity.class));
            }
        });
    }

    /**
     * Loads the cart; a failure (a guest, no connection) shows its message as the empty page.
     */
    public void getData() {
        // Each of the callbacks below hides the bar again.
        showProgressBar();
        new GsonRequest<>(context, MyConfig.URL + "get_cart", null, DataModelCart.class, new ApiCallBack<DataModelCart>() {
            @Override
            public void onSuccess(DataModelCart dataModelCart) {
                pbCart.setVisibility(View.GONE);
                setData(dataModelCart);
            }

            @Override
            public void onError(String message) {
                pbCart.setVisibility(View.GONE);
                // The checkout bar is hidden, so checkout cannot start from an error page.
                llCartBottom.setVisibility(View.GONE);
                MyConfig.showEmptyPage(context, rvCartMain, message);
            }
        });
    }

    public void showProgressBar() {
        pbCart.setVisibility(View.VISIBLE);
    }

    private void setData(DataModelCart dataModelCart) {
        // Null or empty data shows the cart_empty page without the checkout bar.
        if (dataModelCart.getData() == null || dataModelCart.getData().isEmpty()) {
            llCartBottom.setVisibility(View.GONE);
            MyConfig.showEmptyPage(context, rvCartMain, context.getString(R.string.cart_empty));
            return;
        }
        // The layout manager and adapter are set anew on every load, so the list is rebuilt each
        // time.
        rvCartMain.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvCartMain.setAdapter(new CartAdapter(context, dataModelCart.getData(), this));

        // Price wins over weight, as on the checkout screen.
        tvCartTotalItems.setText(dataModelCart.getTotal_items() + " Items");
        // Both flags are compared ignoring case; e.g. price "1" shows "₹ 1250" even when weight is
        // also "1", and neither flag set leaves the total blank.
        if (appSetting.getShowPrice().equalsIgnoreCase("1")) {
            tvCartTotal.setText("₹ " + dataModelCart.getTotal_price());
        } else if (appSetting.getShowWeight().equalsIgnoreCase("1")) {
            tvCartTotal.setText(dataModelCart.getTotal_wt() + " Grams");
        } else {
            tvCartTotal.setText("");
        }
        // The bar is shown only once the cart has lines.
        llCartBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataReceived(CartUpdateModel cartUpdateModel) {
        // The totals in cartUpdateModel are not used; the whole cart is loaded again.
        getData();
    }

    @Override
    public void onError() {
        // The lines on screen stay as they were; only the spinner stops.
        pbCart.setVisibility(View.GONE);
    }
}
