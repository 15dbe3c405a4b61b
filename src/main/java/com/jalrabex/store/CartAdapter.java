/*
 * Fills a RecyclerView with cart rows, choosing the row layout from a theme string resource, and
 * wires each row's controls to server calls and dialogs. onCreateViewHolder inflates the layout
 * and also creates the SessionManager and AppSetting that onBindViewHolder reads, so binding
 * relies on a holder having been created first. onBindViewHolder formats name, purity, count,
 * price or weight from the CartModel at the given position, then attaches listeners: the image
 * opens product details, the chip or the customize layout opens a comment dialog, and the wishlist
 * and remove buttons post through sendCartData and drop the row locally. Count changes wait on a
 * one-second CountDownTimer before the new count is sent, and a successful sendCartData response
 * asks the fragment to reload its data.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.gdacciaro.iOSDialog.iOSDialog;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.jalrabex.store.models.CartModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Binds cart rows for CartFragment, picks one of three row layouts by the jalrabex_app_theme string,
 * and sends each row action (comment edit, count change, move to wishlist, remove) to the server.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {
    /**
     * Used to inflate layouts, read resources, start activities and build dialogs; the click
     * handlers cast it to Activity and AppCompatActivity, so it has to be an AppCompatActivity.
     */
    private Context context;
    /**
     * List shared with the caller, not a copy; the wishlist and remove handlers remove from it in
     * place, and getItemCount reads its size.
     */
    private List<CartModel> cartModelList;
    /**
     * Receives the callbacks: its updateCartDetails interface for comment saves, showProgressBar
     * and the count update, and getData after a successful post.
     */
    private CartFragment cartFragment;
    /**
     * Replaced in every onCreateViewHolder call; sendCartData builds its own local instance
     * instead of reading this field.
     */
    SessionManager sessionManager;
    /**
     * Also set in onCreateViewHolder; its getShowPrice and getShowWeight strings are compared with
     * "1" to decide which price and weight fields appear.
     */
    AppSetting appSetting;

    /**
     * Stores references only; nothing is loaded or copied here.
     */
    public CartAdapter(Context context, List<CartModel> cartModelList, CartFragment cartFragment) {
        this.context = context;
        this.cartModelList = cartModelList;
        this.cartFragment = cartFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v;
        // The theme string chooses the row layout. Each inflates against the parent with
        // attachToRoot false, so the row keeps its layout params.
        switch (context.getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                v = inflater.inflate(R.layout.layout_cart_item_a, viewGroup, false);
                break;
            case "b":
                v = inflater.inflate(R.layout.layout_cart_item_b, viewGroup, false);
                break;
            default:
                v = inflater.inflate(R.layout.layout_cart_item, viewGroup, false);
        }
        // Rebuilt for each new holder, overwriting the shared fields every time.
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        return new MyViewHolder(v);
    }

    /**
     * Binds the item at position i; i is also captured by the wishlist and remove handlers, which
     * remove that index from the list when clicked.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        final CartModel cartModel = cartModelList.get(i);
        // One-slot array so the listener and the timer inside it can replace and cancel the same
        // timer reference; each bind starts with an empty slot.
        final CountDownTimer[] cTimer = { null };
        // Cleared before setValue so setting the bound count cannot reach a listener left over
        // from an earlier bind of this holder.
        myViewHolder.cnpCartItemCount.setOnValueChangedListener(null);
        myViewHolder.tvCartItemName.setText(cartModel.getName());
        myViewHolder.tvCartItemPurity.setText(cartModel.getPurity());
        // The count is kept as a string; parseInt throws NumberFormatException if it is not a
        // plain integer.
        myViewHolder.cnpCartItemCount.setValue(Integer.parseInt(cartModel.getCount()));
        myViewHolder.tvCartItemSize.setText(String.format("Size: %s", cartModel.cc_size));
        // The size line hides when cc_size is null or empty; its text is still set first, so a
        // null size gives "Size: null" in a hidden view.
        myViewHolder.tvCartItemSize.setVisibility(cartModel.cc_size == null || cartModel.cc_size.isEmpty() ? View.GONE : View.VISIBLE);

        // Layout "a" has separate price and weight views; every other layout, "b" included, uses
        // tvCartItemWeight for the price when prices are shown and for the weight otherwise.
        switch (context.getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                // Example: count "2" is shown as "2 Items".
                myViewHolder.tvCartItemQuantity.setText(cartModel.getCount() + " Items");
                myViewHolder.tvCartItemWeight.setText(cartModel.getWeight() + " Grams - ");
                myViewHolder.tvCartItemPrice.setText("₹ " + cartModel.getTotal());
                // Price shows only when the setting equals "1", ignoring case.
                if (appSetting.getShowPrice().equalsIgnoreCase("1"))
                    myViewHolder.tvCartItemPrice.setVisibility(View.VISIBLE);
                else
                    myViewHolder.tvCartItemPrice.setVisibility(View.GONE);
                if (appSetting.getShowWeight().equalsIgnoreCase("1")) {
                    myViewHolder.tvCartItemWeight.setVisibility(View.VISIBLE);
                    // Weight choice goes in order: stone weight in carats if it is not "0.000",
                    // then gross and net when they differ and net is not "0.000", then net alone,
                    // else blank. The checks compare strings, so "0" or "0.00" count as non-zero
                    // and print a zero total.
                    if (!cartModel.getStone_weight().equalsIgnoreCase("0.000")) {
                        myViewHolder.tvCartItemWeight.setText(String.format("%s ct", cartModel.getStone_weight()));
                        // Total is count times the per-item stone weight. For example, count "3"
                        // and stone weight "0.250" give 3 * 0.25 = 0.75, shown to three places as
                        // "Total weight: 0.750 ct".
                        myViewHolder.tvCartItemTotalWeight.setText(String.format("Total weight: %.3f ct", Integer.parseInt(cartModel.getCount()) * Float.parseFloat(cartModel.getStone_weight())));
                    } else if (!cartModel.gross_weight.equalsIgnoreCase(cartModel.weight) && !cartModel.weight.equalsIgnoreCase("0.000")) {
                        // Gross and net go on two lines, and the total multiplies the gross
                        // weight. Example: count 2 and gross "5.200" give "Total weight: 10.400
                        // gm".
                        myViewHolder.tvCartItemWeight.setText("G.W: " + cartModel.gross_weight + " gm\nN.W: " + cartModel.weight + " gm");
                        myViewHolder.tvCartItemTotalWeight.setText(String.format("Total weight: %.3f gm", Integer.parseInt(cartModel.getCount()) * Float.parseFloat(cartModel.gross_weight)));
                    } else if (!cartModel.getWeight().equalsIgnoreCase("0.000")) {
                        myViewHolder.tvCartItemWeight.setText(cartModel.getWeight() + " Grams");
                        // Example: count 3 and weight "1.500" give "Total weight: 4.500 gm".
                        myViewHolder.tvCartItemTotalWeight.setText(String.format("Total weight: %.3f gm", Integer.parseInt(cartModel.getCount()) * Float.parseFloat(cartModel.weight)));
                    } else {
                        // Text is blanked while both views stay visible.
                        myViewHolder.tvCartItemWeight.setText("");
                        myViewHolder.tvCartItemTotalWeight.setText("");
                    }
                } else {
                    myViewHolder.tvCartItemWeight.setVisibility(View.GONE);
                    myViewHolder.tvCartItemTotalWeight.setVisibility(View.GONE);
                }
                break;
            default: {
                // The count is shown as the raw string with no suffix.
                myViewHolder.tvCartItemQuantity.setText(cartModel.getCount());
                // Price takes priority: when it is enabled, tvCartItemWeight carries the price and
                // the weight branch below is skipped.
                if (appSetting.getShowPrice().equalsIgnoreCase("1")) {
                    myViewHolder.tvCartItemWeight.setText("₹ " + cartModel.getTotal());
                    myViewHolder.tvCartItemWeight.setVisibility(View.VISIBLE);
                } else if (appSetting.getShowWeight().equalsIgnoreCase("1")) {
                    myViewHolder.tvCartItemWeight.setVisibility(View.VISIBLE);
                    // Same weight order as layout "a".
                    if (!cartModel.getStone_weight().equalsIgnoreCase("0.000")) {
                        myViewHolder.tvCartItemWeight.setText(String.format("%s ct", cartModel.getStone_weight()));
                        myViewHolder.tvCartItemTotalWeight.setText(String.format("Total weight: %.3f ct", Integer.parseInt(cartModel.getCount()) * Float.parseFloat(cartModel.getStone_weight())));
                    } else if (!cartModel.gross_weight.equalsIgnoreCase(cartModel.weight) && !cartModel.weight.equalsIgnoreCase("0.000")) {
                        myViewHolder.tvCartItemWeight.setText("G.W: " + cartModel.gross_weight + " gm\nN.W: " + cartModel.weight + " gm");
                        myViewHolder.tvCartItemTotalWeight.setText(String.format("Total weight: %.3f gm", Integer.parseInt(cartModel.getCount()) * Float.parseFloat(cartModel.gross_weight)));
                    } else if (!cartModel.getWeight().equalsIgnoreCase("0.000")) {
                        myViewHolder.tvCartItemWeight.setText(cartModel.getWeight() + " Grams");
                        myViewHolder.tvCartItemTotalWeight.setText(String.format("Total weight: %.3f gm", Integer.parseInt(cartModel.getCount()) * Float.parseFloat(cartModel.weight)));
                    } else {
                        // Unlike layout "a", the last case puts the purity text in the weight
                        // view.
                        myViewHolder.tvCartItemWeight.setText(cartModel.getPurity());
                        myViewHolder.tvCartItemTotalWeight.setText("");
                    }
                } else {
                    myViewHolder.tvCartItemWeight.setVisibility(View.GONE);
                    myViewHolder.tvCartItemTotalWeight.setVisibility(View.GONE);
                }
            }
        }

        // Glide loads img1 asynchronously into the row image.
        Glide.with(context).load(cartModel.getImg1()).into(myViewHolder.ivCartItemImage);
        myViewHolder.ivCartItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared-element transition pairs the image and name with transition names
                // that the details screen's views must carry for the animation to match; the cast
                // needs context to be an Activity.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context,
                        Pair.create(myViewHolder.ivCartItemImage, "tnProductImage"), Pair.create(myViewHolder.tvCartItemName, "tnProductTitle"));
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("p_id", cartModel.getP_id());
                intent.putExtra("pro_name", cartModel.getName());
                intent.putExtra("image", cartModel.getImg1());
                // is_cart is passed as the string "1", alongside this item's id, name, image and
                // purity.
                intent.putExtra("is_cart", "1");
                intent.putExtra("pro_purity", cartModel.purity);
                context.startActivity(intent, options.toBundle());
            }
        });

        // The more and close icons open and close the swipe layout that reveals the row's actions.
        myViewHolder.ivCartItemMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myViewHolder.slCartItemMain.open();
            }
        });
        myViewHolder.ivCartItemClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myViewHolder.slCartItemMain.close();
            }
        });

        // Comment editor: reuses the cart dialog layout with its button relabelled "Save",
        // prefilled from the model's comment.
        myViewHolder.chipCartItemCustomize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // Inflated with a null parent because the dialog takes ownership of the view.
                View view = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.layout_cart_dialog, null);
                builder.setView(view);
                final MaterialButton mbCartDialogMoveToCart = view.findViewById(R.id.mbCartDialogMoveToCart);
                final EditText etCartDialogComment = view.findViewById(R.id.etCartDialogComment);
                etCartDialogComment.setText(cartModel.getComment());
                mbCartDialogMoveToCart.setText("Save");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(true);
                // A transparent window background lets the layout's own background show;
                // requireNonNull throws if the dialog has no window.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
                mbCartDialogMoveToCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the trimmed comment through Fav.updateCart with the fragment's
                        // cartUpdateInterface, then stores the same trimmed text on the model so
                        // reopening the dialog shows it without a reload.
                        Fav.updateCart(context, cartFragment.updateCartDetails.cartUpdateInterface, cartModel.getCc_id(), etCartDialogComment.getText().toString().trim());
                        cartModel.setComment(etCartDialogComment.getText().toString().trim());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });


        // Same comment dialog as the chip above, attached to the LinearLayout variant of the
        // control; both listeners are set whenever the views exist.
        myViewHolder.llCartItemCustomize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View view = ((AppCompatActivity) context).getLayoutInflater().inflate(R.layout.layout_cart_dialog, null);
                builder.setView(view);
                final MaterialButton mbCartDialogMoveToCart = view.findViewById(R.id.mbCartDialogMoveToCart);
                final EditText etCartDialogComment = view.findViewById(R.id.etCartDialogComment);
                etCartDialogComment.setText(cartModel.getComment());
                mbCartDialogMoveToCart.setText("Save");
                final AlertDialog dialog = builder.create();
                dialog.setCancelable(true);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
                mbCartDialogMoveToCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fav.updateCart(context, cartFragment.updateCartDetails.cartUpdateInterface, cartModel.getCc_id(), etCartDialogComment.getText().toString().trim());
                        cartModel.setComment(etCartDialogComment.getText().toString().trim());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        myViewHolder.llCartItemMoveToWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the row's cc_id as cart_id, then removes the row locally at once instead
                // of waiting for the response; notifyDataSetChanged redraws every row.
                sendCartData(context, MyConfig.URL + "move_to_wishlist", "cart_id", cartModel.getCc_id(), i);
                cartModelList.remove(i);
                notifyDataSetChanged();
            }
        });

        myViewHolder.llCartItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation cannot be cancelled by tapping outside, so the user must pick
                // Remove or Cancel.
                iOSDialogBuilder builder = new iOSDialogBuilder(context).setTitle("Alert!")
                        .setSubtitle("Are you sure you want to Remove?")
                        .setBoldPositiveLabel(true)
                        .setCancelable(false)
                        .setPositiveListener("Remove", new iOSDialogClickListener() {
                            @Override
                            public void onClick(iOSDialog dialog) {
                                // Same flow as the wishlist move, but to the remove_cart endpoint,
                                // and the dialog is dismissed afterwards.
                                sendCartData(context, MyConfig.URL + "remove_cart", "cart_id", cartModel.getCc_id(), i);
                                cartModelList.remove(i);
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        }).setNegativeListener("Cancel", new iOSDialogClickListener() {
                            @Override
                            public void onClick(iOSDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                iOSDialog dialog = builder.build();
                dialog.show();
            }
        });


        // Debounce count changes: only push the new count after one second without further changes
        myViewHolder.cnpCartItemCount.setOnValueChangedListener(new CustomNumberPicker.OnValueChangedListener() {
            @Override
            public void onValueChanged(int value) {
                // Each new value cancels the pending timer and starts a fresh one-second timer, so
                // fast taps from 1 up to 4 send only 4.
                cancelTimer(cTimer[0]);
                // Tick interval equals the duration and onTick is empty; only onFinish acts.
                cTimer[0] = new CountDownTimer(1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        // Shows the fragment's progress bar before handing cartFragment to
                        // Fav.updateCartItemCount.
                        cartFragment.showProgressBar();
                        // Sends the last value chosen for this row's item, even if the holder has
                        // since been rebound to another item.
                        Fav.updateCartItemCount(context, cartFragment, cartModel.cc_id, value);
                        cancelTimer(cTimer[0]);
                    }
                };
                cTimer[0].start();
            }
        });
    }

    /**
     * Tolerates null because the slot stays null until the first value change.
     */
    void cancelTimer(CountDownTimer cTimer) {
        if (cTimer != null) {
            cTimer.cancel();
        }
    }

    void startTimer1(CountDownTimer cTimer) {
    }

    /**
     * Posts key=value plus session credentials to edit_url through Volley; the AsyncTask only
     * builds and enqueues the request, and the listeners run later when the response arrives.
     */
    public void sendCartData(final Context context, final String edit_url, final String key, final String value, int i) {
        // Read inside getParams when Volley builds the request body.
        final SessionManager sessionManager = new SessionManager(context);
        class CartRequest extends AsyncTask<String, Void, String> {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected String doInBackground(String... params) {
                // Volley delivers these callbacks on the main thread, which is why the Toasts and
                // cartFragment.getData can run in them.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, edit_url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.e("response", response);
                                try {
                                    // converting response to json object
                                    JSONObject jsonResponse = new JSONObject(response);
                                    // getString throws if status is missing, landing in the catch
                                    // and its Toast; any status other than "true", ignoring case,
                                    // does nothing.
                                    String status = jsonResponse.getString("status");
                                    if (status.equalsIgnoreCase("true")) {
                                        cartFragment.getData();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, "Sorry, something went wrong.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                error.printStackTrace();
                                // Network errors, and timeouts after the retry, show a short
                                // Toast.
                                Toast.makeText(context, " Please try again.", Toast.LENGTH_SHORT).show();
                            }
                        }) {
                    // Params are built when Volley sends the request, so they read the session
                    // values current at that moment; key and value come from the caller, such as
                    // cart_id with the row's cc_id.
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("api_key", context.getResources().getString(R.string.api_key));
                        params.put("api_secret", context.getResources().getString(R.string.api_secret));
                        params.put("api_cust_key", sessionManager.getApiCustKey());
                        params.put("api_token", sessionManager.getApiToken());
                        params.put("cs_id", sessionManager.getCsId());
                        params.put(key, value);
                        Log.e(key, value);
                        return params;
                    }
                };
                int socketTimeout = 30000;//30 seconds
                // 30-second timeout and one retry; with multiplier 1.0 the retry's timeout grows
                // by 30 seconds to 60 seconds.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 1, 1.0f));
                // Enqueues through MySingleton; doInBackground returns null straight after, before
                // any response.
                MySingleton.getInstance(context).addToRequestQueue(stringRequest);
                return null;
            }
        }
        // execute runs the task on AsyncTask's default serial executor.
        new CartRequest().execute();
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, so the count drops as soon as a row is removed locally.
        return cartModelList.size();
    }

    /**
     * Holds every view any of the three layouts may have; findViewById returns null for ids a
     * layout lacks, and binding calls methods on most of these without null checks, so each layout
     * needs every view its bind path touches.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCartItemName;
        TextView tvCartItemWeight;
        TextView tvCartItemPurity;
        TextView tvCartItemQuantity;
        ImageView ivCartItemImage;
        ImageView ivCartItemMore;
        Chip chipCartItemCustomize;
        LinearLayout llCartItemCustomize;
        LinearLayout llCartItemMoveToWishList;
        LinearLayout llCartItemDelete;
        ImageView ivCartItemClose;
        SwipeLayout slCartItemMain;
        CustomNumberPicker cnpCartItemCount;
        TextView tvCartItemPrice;
        TextView tvCartItemSize;
        TextView tvCartItemTotalWeight;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCartItemName = itemView.findViewById(R.id.tvCartItemName);
            tvCartItemWeight = itemView.findViewById(R.id.tvCartItemWeight);
            tvCartItemPurity = itemView.findViewById(R.id.tvCartItemPurity);
            tvCartItemQuantity = itemView.findViewById(R.id.tvCartItemQuantity);
            ivCartItemImage = itemView.findViewById(R.id.ivCartItemImage);
            ivCartItemMore = itemView.findViewById(R.id.ivCartItemMore);
            chipCartItemCustomize = itemView.findViewById(R.id.chipCartItemCustomize);
            llCartItemMoveToWishList = itemView.findViewById(R.id.llCartItemMoveToWishList);
            llCartItemDelete = itemView.findViewById(R.id.llCartItemDelete);
            slCartItemMain = itemView.findViewById(R.id.slCartItemMain);
            ivCartItemClose = itemView.findViewById(R.id.ivCartItemClose);
            cnpCartItemCount = itemView.findViewById(R.id.cnpCartItemCount);
            tvCartItemPrice = itemView.findViewById(R.id.tvCartItemPrice);
            llCartItemCustomize = itemView.findViewById(R.id.llCartItemCustomize);
            tvCartItemSize = itemView.findViewById(R.id.tvCartItemSize);
            tvCartItemTotalWeight = itemView.findViewById(R.id.tvCartItemTotalWeight);
        }
    }
}
