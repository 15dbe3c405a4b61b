/*
 * Exercises the cart, checkout, order and wishlist screens under Robolectric, with a signed-in
 * customer and the store settings saved before each test. Tests set up server state directly with
 * post calls such as add_to_cart, place_order and add_to_wishlist. They then open an activity, act
 * on its rows and dialogs, and compare what is shown with what the server reports. Helpers lay a
 * list out at 1080 by 1920 to reach its rows, search a view tree for a text, and follow the next
 * started activity by building it from the recorded intent. Several tests rebind a row to another
 * position to check that a reused view keeps nothing of its old content.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrabex.store.Products.ProductsListAdapter;
import com.jalrabex.store.models.AppSettingModel;
import com.jalrabex.store.models.OrderDetailsItemModel;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CartOrdersTest extends StoreTestSupport {

    @Before
    public void customerWithTheStoreSettings() {
        // signIn runs first, then the settings are read from the server and saved the way the app
        // keeps them at startup.
        signIn();
        loadSettings();
    }

    /** What the app keeps from get_corporate_status at its start. */
    private void loadSettings() {
        // Parses the data of get_corporate_status into an AppSettingModel with Gson and saves it
        // through AppSetting; tests call this again after changing a server setting, because the
        // screens read the saved copy.
        new AppSetting(app).saveSettings(new Gson().fromJson(
                post("client/get_corporate_status", "").get("data"), AppSettingModel.class));
    }

    private JsonObject product(int i) {
        // Fetches the whole product list on each call and returns entry i; an index past the end
        // throws.
        return post("client/get_products", "").getAsJsonObject("data").getAsJsonArray("products").get(i).getAsJsonObject();
    }

    private String addToCart(int i, int count, String comment) {
        String pId = product(i).get("p_id").getAsString();
        // cc_size is sent empty and comment goes into the form body as given, so a + in it reaches
        // the server as a space: engrave+A is later shown as engrave A.
        post("client/add_to_cart", "p_id=" + pId + "&count=" + count + "&cc_size=&comment=" + comment);
        return pId;
    }

    private JsonObject cart() {
        return post("client/get_cart", "");
    }

    private JsonObject line() {
        // Gives the first cart line; throws if the cart is empty.
        return cart().getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private JsonArray wishlist() {
        return post("client/get_wishlist", "").getAsJsonArray("data");
    }

    private static String text(View root, int id) {
        // Casts to TextView, so id must name a text view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the window's decor view, so ids anywhere in the activity's layout are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Lays the list out and gives the row at position. */
    private static View row(RecyclerView rv, int position) {
        // Without measure and layout a RecyclerView creates no rows, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Only positions that fit in 1920 pixels have a holder; any other position yields null and
        // this line throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, children in index
     * order; null when nothing matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private CartActivity openCart() {
        // Waits only for some adapter to be set, which may be the empty page adapter.
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvCartMain);
        waitFor("the cart", () -> rv.getAdapter() != null);
        return activity;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        // Takes the intent from started, checks it targets to, and builds that activity from the
        // same intent so its extras arrive.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    @Test
    public void aProductAddedFromTheListShowsInTheCartTabWithItsCountAndTheTotalTheSettingsAsk() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // open is called on home, so home records the start that follow then replays.
        ProductListActivity.open(home, "subcat_id", "12", "Chains");
        ProductListActivity list = follow(home, ProductListActivity.class);
        waitFor("the products", () -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() > 0);
        // The first product's name is kept to compare with the cart row later.
        String name = ((ProductsListAdapter) list.recyclerView.getAdapter()).getCurrentList().get(0).name;
        row(list.recyclerView, 0).findViewById(R.id.chipProductListGridAddToCart).performClick();
        // Idles so the add-to-cart sheet is added and can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = list.getSupportFragmentManager().findFragmentByTag("add_to_cart_fragment").requireView();
        ((CustomNumberPicker) sheet.findViewById(R.id.cnpAddToCartCount)).setValue(2);
        // The picker was set to 2 just before this add.
        sheet.findViewById(R.id.mbAddToCartAdd).performClick();
        // Waits on the server, not on the screen, for exactly one cart line.
        waitFor("the line on the server", () -> cart().getAsJsonArray("data").size() == 1);
        // This reply supplies the total_price and total_wt the screens must show.
        JsonObject cart = cart();

        ((BottomNavigationView) home.findViewById(R.id.bnvHomeBottom)).setSelectedItemId(R.id.cart_menu);
        // Selecting the cart tab shows the cart inside home; the test waits until its list has a
        // CartAdapter.
        waitFor("the cart tab", () -> home.findViewById(R.id.rvCartMain) != null
                && ((RecyclerView) home.findViewById(R.id.rvCartMain)).getAdapter() instanceof CartAdapter);
        View line = row(home.findViewById(R.id.rvCartMain), 0);
        assertEquals(name, text(line, R.id.tvCartItemName));
        assertEquals(2, ((CustomNumberPicker) line.findViewById(R.id.cnpCartItemCount)).getValue());
        // One line with count 2 reads 2 Items, so the label counts pieces, not lines.
        assertEquals("2 Items", text(home, R.id.tvCartTotalItems));
        // With prices shown, the total is the rupee sign, a space and total_price.
        assertEquals("₹ " + cart.get("total_price").getAsString(), text(home, R.id.tvCartTotal));

        // a store that hides prices totals the weight; the cart as a screen of its own
        server.setSetting("cwd_show_price", "0");
        // Saved again so the app sees cwd_show_price as 0.
        loadSettings();
        CartActivity weights = openCart();
        // Now the total is total_wt followed by Grams.
        assertEquals(cart.get("total_wt").getAsString() + " Grams", text(weights, R.id.tvCartTotal));
    }

    @Test
    public void theCountStepperAndTheRemarkChangeTheLineOnTheServer() {
        addToCart(0, 1, "");
        CartActivity activity = openCart();
        RecyclerView rv = activity.findViewById(R.id.rvCartMain);
        // The adapter object is kept so that a reload shows up as a different adapter.
        RecyclerView.Adapter<?> before = rv.getAdapter();

        // picker_button_up raises the count from 1 to 2.
        row(rv, 0).findViewById(R.id.picker_button_up).performClick();
        // Lets a second of looper time pass so the delayed count update is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the cart reloaded", () -> rv.getAdapter() != before);
        assertEquals("2", line().get("count").getAsString());
        assertEquals("2 Items", text(activity, R.id.tvCartTotalItems));

        // llCartItemCustomize opens the remark dialog read on the next line.
        row(rv, 0).findViewById(R.id.llCartItemCustomize).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCartDialogComment)).setText(" gift wrap ");
        // The remark is sent trimmed: " gift wrap " is saved as "gift wrap".
        dialog.findViewById(R.id.mbCartDialogMoveToCart).performClick();
        waitFor("the remark saved", () -> "gift wrap".equals(line().get("comment").getAsString()));
    }

    @Test
    public void aCountChangeGoesToItsOwnLineThoughTheRowIsReboundWithinTheSecond() {
        // Two lines, with counts 1 and 3.
        addToCart(0, 1, "");
        addToCart(1, 3, "");
        CartActivity activity = openCart();
        RecyclerView rv = activity.findViewById(R.id.rvCartMain);
        RecyclerView.Adapter<?> before = rv.getAdapter();
        View row = row(rv, 0);
        // Raises row 0 from 1 to 2, then at once rebinds the same holder to position 1, before the
        // delayed update is sent.
        row.findViewById(R.id.picker_button_up).performClick();
        ((RecyclerView.Adapter) before).bindViewHolder(rv.getChildViewHolder(row), 1);
        // Lets the delay run out so the pending update is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the cart reloaded", () -> rv.getAdapter() != before);
        JsonArray lines = cart().getAsJsonArray("data");
        // The change must land on the first line, 1 to 2, and leave the second at 3: the update
        // belongs to the line tapped, not to whatever the row shows when it is sent.
        assertEquals("2", lines.get(0).getAsJsonObject().get("count").getAsString());
        assertEquals("3", lines.get(1).getAsJsonObject().get("count").getAsString());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheLine() {
        addToCart(0, 1, "");
        String kept = addToCart(1, 1, "");
        CartActivity activity = openCart();
        RecyclerView rv = activity.findViewById(R.id.rvCartMain);

        // Delete only opens a confirm dialog; both lines are still on the server.
        row(rv, 0).findViewById(R.id.llCartItemDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(2, cart().getAsJsonArray("data").size());

        // Presses the button whose text is Remove, found by searching the dialog's views.
        withText(confirm.getWindow().getDecorView(), "Remove").performClick();
        waitFor("the line removed", () -> cart().getAsJsonArray("data").size() == 1);
        JsonArray lines = cart().getAsJsonArray("data");
        // The line left is the second product's.
        assertEquals(kept, lines.get(0).getAsJsonObject().get("p_id").getAsString());
        // Both the list and the items label catch up once the cart reloads.
        waitFor("the cart reloaded", () -> rv.getAdapter().getItemCount() == 1 && !"2 Items".equals(text(activity, R.id.tvCartTotalItems)));
    }

    @Test
    public void moveToWishlistMovesTheLineAndTheCartShowsItsEmptyPage() {
        String pId = addToCart(0, 1, "");
        CartActivity activity = openCart();
        RecyclerView rv = activity.findViewById(R.id.rvCartMain);

        // Moving the only line empties the cart, so the list switches to EmptyPageAdapter.
        row(rv, 0).findViewById(R.id.llCartItemMoveToWishList).performClick();
        waitFor("the empty page", () -> rv.getAdapter() instanceof EmptyPageAdapter);
        assertEquals(0, cart().getAsJsonArray("data").size());
        assertEquals(pId, wishlist().get(0).getAsJsonObject().get("p_id").getAsString());
        // The empty page is row 0 with the cart_empty text, and the bottom bar is hidden.
        assertEquals(activity.getString(R.string.cart_empty), text(row(rv, 0), R.id.tvEmptyText));
        assertEquals(View.GONE, activity.findViewById(R.id.llCartBottom).getVisibility());
    }

    @Test
    public void checkoutPlacesTheOrderShowsItsNumberAndEmptiesTheCart() throws InterruptedException {
        // Counts 2 and 1 make the 3 Items checked at checkout.
        addToCart(0, 2, "gift");
        addToCart(1, 1, "");
        CartActivity cart = openCart();
        cart.findViewById(R.id.mbCartCheckout).performClick();
        CheckOutActivity checkout = follow(cart, CheckOutActivity.class);
        waitFor("the checkout", () -> checkout.findViewById(R.id.llCheckoutMain).getVisibility() == View.VISIBLE);
        assertEquals("3 Items", text(checkout, R.id.tvCheckoutItemsQuantity));
        // a row that showed a remark, reused for a line without one, shows none
        RecyclerView lines = checkout.findViewById(R.id.rvCheckOutMain);
        View first = row(lines, 0);
        // The first line carries remark gift, shown with a Remark: prefix.
        assertEquals("Remark: gift", text(first, R.id.tvCheckoutItemRemark));
        ((RecyclerView.Adapter) lines.getAdapter()).bindViewHolder(lines.getChildViewHolder(first), 1);
        // Rebinding that holder to the second line, which has no remark, must clear the text.
        assertEquals("", text(first, R.id.tvCheckoutItemRemark));

        // the weight details sheet of the loaded cart
        checkout.findViewById(R.id.tvCheckoutWeightDetails).performClick();
        // Idles so the weight details sheet is added.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) checkout.getSupportFragmentManager().findFragmentByTag("cart_details_fragment");
        // The server's first weight_details entry is what the sheet's first row must show.
        JsonObject purity = cart().getAsJsonArray("weight_details").get(0).getAsJsonObject();
        View weightRow = row(sheet.getDialog().findViewById(R.id.rvCartDetailsWeight), 0);
        assertEquals(purity.get("purity").getAsString(), text(weightRow, R.id.tvCartWeightPurity));
        assertEquals(purity.get("weight").getAsString() + " Grams", text(weightRow, R.id.tvCartWeightWeight));
        sheet.dismiss();

        // a second tap before the answer sends nothing more
        checkout.findViewById(R.id.mbCheckoutPlaceOrder).performClick();
        // The second click comes before any reply to the first.
        checkout.findViewById(R.id.mbCheckoutPlaceOrder).performClick();
        // peekNextStartedActivity looks without taking the intent, so follow can still read it.
        waitFor("the success screen", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        // Waits 300 ms of real time and idles, so a toast from a second request would have been
        // posted by now; none may exist.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        OrderSuccessActivity success = follow(checkout, OrderSuccessActivity.class);
        // The number shown must be the newest order's co_order_id.
        String orderId = post("client/get_my_orders", "").getAsJsonArray("data").get(0).getAsJsonObject().get("co_order_id").getAsString();
        assertEquals("Order No. : " + orderId, text(success, R.id.tvOrderSuccessOrderNo));
        // Placing the order emptied the server cart.
        assertEquals(0, cart().getAsJsonArray("data").size());
    }

    @Test
    public void theOrdersListShowsTheOrderAndItsDetailsShowItemsRemarkAndTotals() {
        String name = product(0).get("name").getAsString();
        addToCart(0, 2, "engrave+A");
        // Places the order straight on the server and keeps its details for the expected total.
        String orderId = post("client/place_order", "").get("order_id").getAsString();
        JsonObject details = post("client/get_my_order_details", "order_id=" + orderId);

        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        RecyclerView rv = orders.findViewById(R.id.rvOrdersMain);
        waitFor("the orders", () -> rv.getAdapter() != null);
        View line = row(rv, 0);
        // The list row shows Order # with the id, plus the first item's name.
        assertEquals("Order #" + orderId, text(line, R.id.tvOrderItemOrderNumber));
        assertEquals(name, text(line, R.id.tvOrderItemName));

        line.findViewById(R.id.mbOrderItemViewAll).performClick();
        OrderDetailsActivity order = follow(orders, OrderDetailsActivity.class);
        waitFor("the order", () -> order.findViewById(R.id.llOrderDetailsMain).getVisibility() == View.VISIBLE);
        assertEquals("#" + orderId, text(order, R.id.tvOrderDetailsOrderNumber));
        assertEquals("2 Items", text(order, R.id.tvOrderDetailsOrderQuantity));
        // Count 2 reads 2 Items, and under these settings tvOrderDetailsTotalWeight shows the
        // rupee total_price.
        assertEquals("₹ " + details.get("total_price").getAsString(), text(order, R.id.tvOrderDetailsTotalWeight));
        RecyclerView items = order.findViewById(R.id.rvOrderDetailsMain);
        View item = row(items, 0);
        assertEquals(name, text(item, R.id.tvProductDetailsItemName));
        // a row that showed a weighed item's total, reused for a priced one, shows no total
        order.dataModelOrderDetails.getData().getDetails().add(new OrderDetailsItemModel(
                "2.500", "", "1", "", "Ring", "9", "R9", "", "0", "0", "1", "0.000"));
        // Appends a second item to the activity's loaded data, then binds the visible holder to it
        // and back to the first item.
        RecyclerView.Adapter adapter = items.getAdapter();
        adapter.bindViewHolder(items.getChildViewHolder(item), 1);
        adapter.bindViewHolder(items.getChildViewHolder(item), 0);
        // Back on the first item, the total weight view must be hidden again.
        assertEquals(View.GONE, item.findViewById(R.id.tvProductDetailsItemTotalWeight).getVisibility());

        // Tapping remarks opens a dialog fragment tagged order_remarks.
        item.findViewById(R.id.tvProductDetailsItemRemarks).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment remark = (DialogFragment) order.getSupportFragmentManager().findFragmentByTag("order_remarks");
        assertEquals("engrave A", ((TextView) remark.getDialog().findViewById(R.id.tvFragOrderRemarksText)).getText().toString());
    }

    @Test
    public void theWishlistListsHeartedProductsUnheartingRemovesAndMoveToCartMoves() {
        String first = product(0).get("p_id").getAsString();
        String second = product(1).get("p_id").getAsString();
        // Hearted first then second; the list shows the latest first.
        post("client/add_to_wishlist", "p_id=" + first);
        post("client/add_to_wishlist", "p_id=" + second);
        WishListActivity activity = Robolectric.buildActivity(WishListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvWishlistMain);
        waitFor("the wishlist", () -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());

        // the latest hearted comes first
        row(rv, 0).findViewById(R.id.lbLayoutWishListDelete).performClick();
        // Deleting row 0 removed the second product, leaving the first.
        waitFor("the product unhearted", () -> wishlist().size() == 1);
        assertEquals(first, wishlist().get(0).getAsJsonObject().get("p_id").getAsString());
        // The list drops the row as well.
        assertEquals(1, rv.getAdapter().getItemCount());

        // Move to cart opens the add-to-cart sheet; adding with its defaults moves the product.
        row(rv, 0).findViewById(R.id.chipLayoutWishListMoveToCart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add_to_cart_fragment");
        sheet.getDialog().findViewById(R.id.mbAddToCartAdd).performClick();
        // Both the server's wishlist and the list end up empty.
        waitFor("the product moved", () -> wishlist().size() == 0 && rv.getAdapter().getItemCount() == 0);
        assertEquals(first, line().get("p_id").getAsString());
    }

    @Test
    public void cartAndCheckoutRowsTakeTheListsWidth() {
        addToCart(0, 2, "");
        addToCart(1, 1, "");
        CartActivity cart = openCart();
        // The row at position 1 spans the full 1080-pixel width of the list.
        assertEquals(1080, row(cart.findViewById(R.id.rvCartMain), 1).getWidth());
        cart.findViewById(R.id.mbCartCheckout).performClick();
        CheckOutActivity checkout = follow(cart, CheckOutActivity.class);
        waitFor("the checkout", () -> checkout.findViewById(R.id.llCheckoutMain).getVisibility() == View.VISIBLE);
        assertEquals(1080, row(checkout.findViewById(R.id.rvCheckOutMain), 1).getWidth());
    }

    @Test
    public void aTileThatMovedUpAfterAMoveToCartCanBeUnhearted() {
        // Product 1 is hearted last, so it shows first.
        post("client/add_to_wishlist", "p_id=" + product(0).get("p_id").getAsString());
        post("client/add_to_wishlist", "p_id=" + product(1).get("p_id").getAsString());
        WishListActivity activity = Robolectric.buildActivity(WishListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvWishlistMain);
        waitFor("the wishlist", () -> rv.getAdapter() != null);

        // Moving the first tile to the cart makes the other tile move up into position 0.
        row(rv, 0).findViewById(R.id.chipLayoutWishListMoveToCart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("add_to_cart_fragment");
        sheet.getDialog().findViewById(R.id.mbAddToCartAdd).performClick();
        waitFor("the product moved", () -> wishlist().size() == 1 && rv.getAdapter().getItemCount() == 1);

        // Delete on the moved-up tile must act on its own product and empty the wishlist.
        row(rv, 0).findViewById(R.id.lbLayoutWishListDelete).performClick();
        waitFor("the product unhearted", () -> wishlist().size() == 0);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyCartAndAnEmptyWishlistShowTheirEmptyPages() {
        // Nothing added, so the cart shows its empty page straight away.
        CartActivity cart = openCart();
        RecyclerView rv = cart.findViewById(R.id.rvCartMain);
        assertEquals(cart.getString(R.string.cart_empty), text(row(rv, 0), R.id.tvEmptyText));
        assertEquals(View.GONE, cart.findViewById(R.id.llCartBottom).getVisibility());

        WishListActivity wishlist = Robolectric.buildActivity(WishListActivity.class).setup().get();
        // The wishlist shows a separate empty screen view and hides its list, unlike the cart's
        // empty adapter.
        waitFor("the empty wishlist", () -> wishlist.findViewById(R.id.llWishlistEmptyScreen).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, wishlist.findViewById(R.id.rvWishlistMain).getVisibility());
    }
}
