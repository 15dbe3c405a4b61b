/*
 * Tests the product catalogue screens under Robolectric: lists opened by a filter key, the sort
 * sheet, the filter screen, product details and their price breakup, swipe cards, wishlist hearts,
 * add-to-cart sheets, search suggestions, recently viewed and photo zoom. A screen is opened the
 * way the app opens it: a static open method is called on a host activity, then start takes the
 * intent the app queued and builds that activity from it. Expected values mostly come from the
 * server through post, so the UI is compared with live answers rather than fixed numbers. Slow
 * loads are awaited with waitFor on a condition, and the main looper is idled before reading rows
 * or fragments.
 */
package com.jalrabex.store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.slider.RangeSlider;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrabex.store.Products.ProductsData;
import com.jalrabex.store.Products.ProductsListAdapter;
import com.jalrabex.store.models.AppSettingModel;
import com.jalrabex.store.models.LoginModel;
import com.like.LikeButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest extends StoreTestSupport {

    /** The store's settings as the app keeps them from its start. */
    private void loadSettings() {
        // Stores the data object of the corporate status call through AppSetting, so screens that
        // read settings, such as whether prices show, see the server's current values. A test that
        // changes a server setting must call this again before the screen reads it.
        JsonElement data = post("client/get_corporate_status", "").get("data");
        new AppSetting(app).saveSettings(new Gson().fromJson(data, AppSettingModel.class));
    }

    private Activity host() {
        // A bare, fully set up AppCompatActivity serves only as the context that static open
        // methods launch from; nothing on it is checked.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The activity the app just started, started. */
    private <T extends Activity> T start(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so successive calls take started
        // screens in order; if nothing was started, next is null and the line below throws.
        Intent next = shadowOf(app).getNextStartedActivity();
        // Checks the class by name first, so a wrong screen fails as a readable mismatch and not
        // as a later cast error.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A product list opened the way the home page, drawer and filter chips open it. */
    private ProductListActivity list(String key, String value) {
        ProductListActivity.open(host(), key, value, value);
        ProductListActivity activity = start(ProductListActivity.class);
        // Waits for a non-empty first page so callers can read rows at once; a filter that matches
        // nothing makes this wait time out.
        waitFor("the products", () -> ids(activity).size() > 0);
        return activity;
    }

    private ProductDetailsActivity details(String p_id) {
        ProductDetailsActivity.open(host(), p_id, "", "", "", "");
        ProductDetailsActivity activity = start(ProductDetailsActivity.class);
        // productDetailsModel stays null until the detail answer arrives, so a non-null value
        // marks the screen as filled.
        waitFor("the product", () -> activity.productDetailsModel != null);
        return activity;
    }

    private static List<ProductsData> shown(ProductListActivity activity) {
        ProductsListAdapter adapter = (ProductsListAdapter) activity.recyclerView.getAdapter();
        // Before the first PagedList is submitted the adapter's current list is null; an empty
        // list is returned instead so size and id checks work while loading.
        return adapter.getCurrentList() == null ? Collections.emptyList() : adapter.getCurrentList();
    }

    private static List<String> ids(ProductListActivity activity) {
        List<String> ids = new ArrayList<>();
        shown(activity).forEach(p -> ids.add(p.p_id));
        return ids;
    }

    /** The row at position once the list has been laid out. */
    private static View row(RecyclerView recyclerView, int position) {
        // Idles the looper for 100 ms so the RecyclerView lays out its rows;
        // findViewHolderForAdapterPosition returns null for a position not laid out, and reading
        // itemView would then throw.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every product of get_products for the filter, in the server's order. */
    private List<String> serverIds(String form) {
        List<String> ids = new ArrayList<>();
        // Adds elimit=1000 so a single call returns every match of the filter in the server's
        // order, which is the full list the paged screen must reach.
        post("client/get_products", form + "&elimit=1000").getAsJsonObject("data").getAsJsonArray("products")
                .forEach(p -> ids.add(p.getAsJsonObject().get("p_id").getAsString()));
        return ids;
    }

    @Test
    public void listsByCategoryTagSearchAndGenderAndPagesPast30() {
        // Each pair is a filter key and its value; the same paging check runs for all four.
        String[][] filters = {{"cat_id", "1"}, {"tag_id", "101"}, {"search_str", "chain"}, {"is_women", "1"}};
        for (String[] filter : filters) {
            List<String> expected = serverIds(filter[0] + "=" + filter[1]);
            ProductListActivity activity = list(filter[0], filter[1]);
            // Loops until the screen holds as many ids as the server listed.
            while (ids(activity).size() < expected.size()) {
                int loaded = ids(activity).size();
                ((ProductsListAdapter) activity.recyclerView.getAdapter()).getCurrentList().loadAround(loaded - 1);
                // Waits for the count to grow past the value read before the request, so a page
                // that never arrives times out instead of looping forever.
                waitFor("the next page", () -> ids(activity).size() > loaded);
            }
            // Compares order as well as content, so pages must join without gaps or repeats.
            assertEquals(expected, ids(activity));
        }
        // Pins the women's filter at 63 products, so the paging loop above really has to go past
        // the first page.
        assertEquals(63, serverIds("is_women=1").size());
    }

    private ProductSortFragment sortSheet(ProductListActivity activity) {
        // Tapping the sort button shows the sheet; idling lets the fragment transaction commit, so
        // the tag lookup can find it.
        activity.mbProductListSort.performClick();
        shadowOf(getMainLooper()).idle();
        return (ProductSortFragment) activity.getSupportFragmentManager().findFragmentByTag("product_sort_fragment");
    }

    /** Picks a sort option and answers the field of the products as the list then shows them. */
    private List<Double> sortBy(ProductListActivity activity, View option, Function<ProductsData, String> field) {
        // The list shown before the tap is kept so the new list can be told apart by reference.
        List<ProductsData> before = shown(activity);
        option.performClick();
        // while the adapter diffs the new list, it shows a snapshot (immutable) of the old one
        waitFor("the sorted list", () -> shown(activity) != before && shown(activity).size() == before.size()
                && !((PagedList<ProductsData>) shown(activity)).isImmutable());
        List<Double> values = new ArrayList<>();
        // Values are parsed as doubles so they compare as numbers; compared as strings, "100"
        // would sort before "20".
        shown(activity).forEach(p -> values.add(Double.parseDouble(field.apply(p))));
        return values;
    }

    private static List<Double> sorted(List<Double> values, boolean descending) {
        List<Double> copy = new ArrayList<>(values);
        // A null comparator sorts in natural, ascending order; reverseOrder gives descending. The
        // copy leaves the input as read, so a test can compare the two.
        copy.sort(descending ? Collections.reverseOrder() : null);
        return copy;
    }

    @Test
    public void sortSheetOrdersByEachCode() {
        // Settings are loaded before the sheet opens; with prices shown, the weight options are
        // hidden.
        loadSettings();
        ProductListActivity activity = list("subcat_id", "11");
        ProductSortFragment sheet = sortSheet(activity);
        assertEquals(View.GONE, sheet.b.mrbWeightHighToLow.getVisibility());
        List<Double> prices = sortBy(activity, sheet.b.mrbPriceLowToHigh, p -> p.total);
        assertEquals(sorted(prices, false), prices);
        // The sheet is opened afresh through sortSheet for every option.
        prices = sortBy(activity, sortSheet(activity).b.mrbPriceHighToLow, p -> p.total);
        assertEquals(sorted(prices, true), prices);
        // Newest and oldest are read by p_id; they must differ and be exact reverses, e.g. [3, 2,
        // 1] against [1, 2, 3]. This does not fix which direction either one takes.
        List<Double> newest = sortBy(activity, sortSheet(activity).b.mrbNewToOld, p -> p.p_id);
        List<Double> oldest = sortBy(activity, sortSheet(activity).b.mrbOldToNew, p -> p.p_id);
        assertFalse(newest.equals(oldest));
        Collections.reverse(oldest);
        assertEquals(newest, oldest);

        // With cwd_show_price set to 0 on the server and settings reloaded, the sheet hides the
        // price options and shows the weight ones.
        server.setSetting("cwd_show_price", "0");
        loadSettings();
        sheet = sortSheet(activity);
        assertEquals(View.GONE, sheet.b.mrbPriceHighToLow.getVisibility());
        List<Double> weights = sortBy(activity, sheet.b.mrbWeightHighToLow, p -> p.weight);
        assertEquals(sorted(weights, true), weights);
        weights = sortBy(activity, sortSheet(activity).b.mrbWeightLowToHigh, p -> p.weight);
        assertEquals(sorted(weights, false), weights);
    }

    /** A tap on a list's row, scrolled into view. */
    private static void click(ListView listView, int position) {
        // Idles first so the list has its rows; the click passes the adapter's view for the
        // position and uses the position as the item id too.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
    }

    /** The filter screen opened from the Gold list, its categories loaded. */
    private ProductsFilterActivity filter() {
        // Opens the filter screen from the list for cat_id 1.
        list("cat_id", "1").mbProductListFilter.performClick();
        ProductsFilterActivity filter = start(ProductsFilterActivity.class);
        // dataModelCategory is null until the categories arrive.
        waitFor("the categories", () -> filter.dataModelCategory != null);
        return filter;
    }

    @Test
    public void filterApplyOpensTheFilteredList() {
        ProductsFilterActivity filter = filter();
        click(filter.lvProductFilterSub, 0);
        // The main list holds the categories followed by further rows; the row two past the
        // categories opens a dialog whose range slider is set to 0 to 5 and applied.
        click(filter.lvProductFilterMain, filter.dataModelCategory.getData().size() + 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RangeSlider) dialog.findViewById(R.id.rsSlider)).setValues(0f, 5f);
        dialog.findViewById(R.id.mbSliderApply).performClick();
        filter.mbProductFilterApply.performClick();

        // Applying the filter starts a new product list, built here from the queued intent.
        ProductListActivity filtered = start(ProductListActivity.class);
        waitFor("the filtered products", () -> ids(filtered).size() > 0);
        assertEquals("Rings", filtered.tvProductListHeader.getText().toString());
        // The ids are compared as sets, so only membership counts, not order.
        assertEquals(new TreeSet<>(List.of("1001", "1003", "1006", "1008", "1009", "1011", "1012")), new TreeSet<>(ids(filtered)));
    }

    @Test
    public void filterTakesASubcategoryOfAnotherCategoryAfterAThirdRowWasPicked() {
        ProductsFilterActivity filter = filter();
        // Picks sub row 2 under the first main row, then switches to the third main row and picks
        // its first sub row; the applied intent must carry that later subcategory, 31.
        click(filter.lvProductFilterMain, 0);
        click(filter.lvProductFilterSub, 2);
        click(filter.lvProductFilterMain, 2);
        click(filter.lvProductFilterSub, 0);
        filter.mbProductFilterApply.performClick();
        assertEquals("31", shadowOf(app).getNextStartedActivity().getStringExtra("subcat_id"));
    }

    @Test
    public void detailsShowTheProductAndItsPriceBreakup() {
        loadSettings();
        // Takes the first product of subcategory 11 with sort=2 and elimit=1, as a single card to
        // compare the screen against.
        JsonObject card = post("client/get_products", "subcat_id=11&sort=2&elimit=1").getAsJsonObject("data")
                .getAsJsonArray("products").get(0).getAsJsonObject();
        // The view count is read before the screen opens; opening it counts one more view, which
        // is why the screen shows views plus one.
        int views = card.get("views").getAsInt();
        ProductDetailsActivity activity = details(card.get("p_id").getAsString());

        assertEquals(card.get("name").getAsString(), activity.tvProductDetailsName.getText().toString());
        // The price is the currency prefix, a space and the server's total.
        assertEquals("\u20B9 " + card.get("total").getAsString(), activity.tvProductDetailsPrice.getText().toString());
        assertEquals((views + 1) + " Views", activity.tvProductDetailsViews.getText().toString());
        // No sign-in here, so the recently viewed block stays hidden while the 4 specification
        // rows and 8 related products show.
        assertEquals(4, activity.rvProductDetailsSpecifications.getAdapter().getItemCount());
        assertEquals(8, activity.rvProductDetailsRelated.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.llProductDetailsRecentlyViewed.getVisibility());

        activity.mbProductDetailsPriceCutOff.performClick();
        // Idling commits the sheet so it can be found by its tag.
        shadowOf(getMainLooper()).idle();
        ProductPriceFragment sheet = (ProductPriceFragment) activity.getSupportFragmentManager().findFragmentByTag("price_cut_off");
        RecyclerView rows = sheet.requireView().findViewById(R.id.rvProductPriceMain);
        // The breakup sheet lists 5 rows; the first row's amount must carry the currency prefix.
        assertEquals(5, rows.getAdapter().getItemCount());
        TextView metal = row(rows, 0).findViewById(R.id.tvLayoutTransactionPeriod);
        assertTrue(metal.getText().toString().startsWith("\u20B9 "));
    }

    @Test
    public void gridCellOpensSwipeCardsWithTheirDetailsAndPriceSheets() {
        loadSettings();
        ProductListActivity activity = list("subcat_id", "11");
        // Tapping grid cell 1 opens the swipe card sheet; the card at the same position must show
        // the same product name as that list row.
        row(activity.recyclerView, 1).performClick();
        shadowOf(getMainLooper()).idle();
        FragmentManager sheets = activity.getSupportFragmentManager();
        View card = row((RecyclerView) sheets.findFragmentByTag("product_list").requireView(), 1);
        String name = shown(activity).get(1).name;
        assertEquals(name, ((TextView) card.findViewById(R.id.tvProductListGridName)).getText().toString());

        // The card's details button opens the details sheet, filled later, so its name is awaited
        // rather than read at once.
        card.findViewById(R.id.mbProductSwipeItemDetails).performClick();
        shadowOf(getMainLooper()).idle();
        View details = sheets.findFragmentByTag("product_details_fragment").requireView();
        TextView detailsName = details.findViewById(R.id.tvProductDetailsFragName);
        waitFor("the details", () -> name.equals(detailsName.getText().toString()));
        assertEquals(4, ((RecyclerView) details.findViewById(R.id.rvProductDetailsFragSpecifications)).getAdapter().getItemCount());

        // The card's price button must add the price sheet, found by its tag.
        card.findViewById(R.id.mbProductListGridPriceCutOff).performClick();
        waitFor("the price breakup", () -> sheets.findFragmentByTag("price_cut_off") != null);
    }

    @Test
    public void heartAddsAndRemovesAndAGuestIsSentToLogin() {
        // As a guest, tapping the heart leaves it unliked and starts LoginActivity instead.
        ProductListActivity guest = list("subcat_id", "11");
        LikeButton heart = row(guest.recyclerView, 0).findViewById(R.id.lbProductListGridLike);
        heart.performClick();
        assertFalse(heart.isLiked());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // After signing in, a fresh list is opened so its rows reflect the session.
        signIn();
        ProductListActivity activity = list("subcat_id", "11");
        String p_id = ids(activity).get(0);
        LikeButton like = row(activity.recyclerView, 0).findViewById(R.id.lbProductListGridLike);
        like.performClick();
        // The toast text shows the server has answered the add.
        waitFor("the answer", () -> "Added to wishlist".equals(ShadowToast.getTextOfLatestToast()));
        // The id is matched with its quotes so that, say, "100" does not match inside "1001".
        assertTrue(post("client/get_wishlist", "").toString().contains("\"" + p_id + "\""));
        // The Room row found by the product's name must carry the new wish flag.
        assertEquals("1", ProductsDatabase.getDatabase(app).productsDao().getProductsDataSearch(shown(activity).get(0).name).get(0).is_wish);
        like.performClick();
        waitFor("the answer", () -> "Removed from wishlist".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(post("client/get_wishlist", "").toString().contains("\"" + p_id + "\""));
        assertEquals("0", ProductsDatabase.getDatabase(app).productsDao().getProductsDataSearch(shown(activity).get(0).name).get(0).is_wish);

        // a session the server no longer knows: the heart goes back
        new SessionManager(app).createLoginSession(new Gson().fromJson(
                "{api_cust_key:'gone', api_token:'gone', cs_id:'1', name:'A', mobile:'" + CUSTOMER_MOBILE + "'}", LoginModel.class));
        // The heart turns liked as soon as it is tapped, before any answer; after the server
        // refuses the session, it turns back.
        like.performClick();
        assertTrue(like.isLiked());
        waitFor("the heart to go back", () -> !like.isLiked());
    }

    @Test
    public void addToCartUpdatesTheListsItemsAndWeight() {
        loadSettings();
        signIn();
        ProductListActivity activity = list("subcat_id", "12");
        // The chip on the first row opens the add-to-cart sheet; idling commits it so it can be
        // found by its tag.
        row(activity.recyclerView, 0).findViewById(R.id.chipProductListGridAddToCart).performClick();
        shadowOf(getMainLooper()).idle();
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("add_to_cart_fragment").requireView();
        ((CustomNumberPicker) sheet.findViewById(R.id.cnpAddToCartCount)).setValue(2);
        ((EditText) sheet.findViewById(R.id.etAddToCartSize)).setText("18");
        ((EditText) sheet.findViewById(R.id.etAddToCartRemark)).setText("gift box");
        sheet.findViewById(R.id.mbAddToCartAdd).performClick();

        // The info line becomes visible once the cart summary has arrived.
        waitFor("the cart summary", () -> activity.tvProductListInfo.getVisibility() == View.VISIBLE);
        JsonObject total = post("client/get_cart_total_weight", "").getAsJsonObject("data");
        // The summary reads the item count, a line break, then the server's total weight with a
        // trailing g.
        assertEquals("2 items\n" + total.get("weight").getAsString() + "g", activity.tvProductListInfo.getText().toString());
        JsonObject line = post("client/get_cart", "").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(ids(activity).get(0), line.get("p_id").getAsString());
        // The three fields are joined so that a mismatch shows all of them at once.
        assertEquals("2 18 gift box", line.get("count").getAsString() + " " + line.get("cc_size").getAsString() + " " + line.get("comment").getAsString());
    }

    @Test
    public void aListedProductAlreadyInTheCartUpdatesItsCount() {
        loadSettings();
        signIn();
        // Puts the list's first product in the cart directly through the server, with count 1,
        // before the list opens.
        post("client/add_to_cart", "p_id=" + serverIds("subcat_id=12").get(0) + "&count=1&cc_size=&comment=");
        ProductListActivity activity = list("subcat_id", "12");
        View card = row(activity.recyclerView, 0);
        Chip chip = card.findViewById(R.id.chipProductListGridAddToCart);
        // A product already in the cart shows the chip as Update Cart.
        assertEquals("Update Cart", chip.getText().toString());
        ((CustomNumberPicker) card.findViewById(R.id.cnpProductListGridCount)).setValue(3);
        chip.performClick();
        // Polls the server's cart until the line reads the new count of 3.
        waitFor("the new count", () -> "3".equals(post("client/get_cart", "").getAsJsonArray("data").get(0).getAsJsonObject().get("count").getAsString()));
        // A single cart line shows the update changed the line rather than adding a second one.
        assertEquals(1, post("client/get_cart", "").getAsJsonArray("data").size());
    }

    @Test
    public void aRelatedCardsSheetHearsOnlyItsOwnAdd() {
        signIn();
        ProductDetailsActivity activity = details("1001");
        FragmentManager sheets = activity.getSupportFragmentManager();
        activity.btnProductDetailsAddToCart.performClick();
        shadowOf(getMainLooper()).idle();
        sheets.findFragmentByTag("add_to_cart_fragment").requireView().findViewById(R.id.mbAddToCartAdd).performClick();
        // The add is done once its sheet has left the fragment manager.
        waitFor("the add", () -> sheets.findFragmentByTag("add_to_cart_fragment") == null);

        Chip chip = row(activity.rvProductDetailsRelated, 0).findViewById(R.id.chipProductItemHorizontal2AddToCart);
        chip.performClick();
        shadowOf(getMainLooper()).idle();
        // The related card's chip is still black after the product's own add, so that add did not
        // mark the related card.
        assertEquals(app.getColor(R.color.black), chip.getCurrentTextColor());
        sheets.findFragmentByTag("add_to_cart_fragment").requireView().findViewById(R.id.mbAddToCartAdd).performClick();
        // Only the add made from the related card's sheet turns its chip white.
        waitFor("the chip to show the add", () -> chip.getCurrentTextColor() == app.getColor(R.color.white));
    }

    /** Types "rope chain" on the search page and answers its first suggestion. */
    private View ropeChainSuggestion(SearchActivity activity) {
        // The search fragment sits in the activity's content container.
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((EditText) search.requireView().findViewById(R.id.etSearchText)).setText("rope chain");
        // Waits for exactly two suggestions for the typed text.
        waitFor("the suggestions", () -> search.adapter.getCurrentList() != null && search.adapter.getCurrentList().size() == 2);
        return row(search.requireView().findViewById(R.id.rvSearchMain), 0);
    }

    @Test
    public void searchSuggestionsOpenTheirProductList() {
        View suggestion = ropeChainSuggestion(Robolectric.buildActivity(SearchActivity.class).setup().get());
        assertEquals("22K Rope Chain", ((TextView) suggestion.findViewById(R.id.tvSearchItemText)).getText().toString());
        suggestion.performClick();

        ProductListActivity list = start(ProductListActivity.class);
        waitFor("the products", () -> ids(list).size() > 0);
        // The suggestion's list holds a single product, 1013.
        assertEquals(List.of("1013"), ids(list));
    }

    @Test
    public void sortOrdersTheListComeBackToFromASearch() {
        loadSettings();
        ProductListActivity men = list("is_men", "1");
        men.ivProductListSearch.performClick();
        // A search is started from the men's list and its first suggestion opened; that result
        // list is then finished, so the men's list is shown again.
        ropeChainSuggestion(start(SearchActivity.class)).performClick();
        ProductListActivity found = start(ProductListActivity.class);
        waitFor("the products", () -> ids(found).size() > 0);
        found.finish();

        // The list returned to must still take a sort and show it in order.
        List<Double> prices = sortBy(men, sortSheet(men).b.mrbPriceHighToLow, p -> p.total);
        assertEquals(sorted(prices, true), prices);
    }

    @Test
    public void recentlyViewedListsWhatDetailsOpened() {
        signIn();
        details("1003");
        details("1010");
        RecentlyViewedActivity activity = Robolectric.buildActivity(RecentlyViewedActivity.class).setup().get();
        // Waits until the adapter is the grid adapter, which is set once the products are loaded.
        waitFor("the products", () -> activity.rvRecentlyViewedMain.getAdapter() instanceof ProductListAdapterGrid);
        // Both opened products appear; the first row must show the given name.
        assertEquals(2, activity.rvRecentlyViewedMain.getAdapter().getItemCount());
        TextView first = row(activity.rvRecentlyViewedMain, 0).findViewById(R.id.tvProductListGridItemName);
        assertEquals("18K Signet Ring", first.getText().toString());
    }

    @Test
    public void zoomScreenPagesThePhotos() {
        ProductDetailsActivity details = details("1001");
        // Tapping the first photo on the details screen starts the zoom screen.
        row(details.rvProductDetailsImages, 0).performClick();
        ProductDetailsImageZoomActivity zoom = start(ProductDetailsImageZoomActivity.class);

        assertEquals(3, zoom.vpProductDetailsImageZoomMain.getAdapter().getCount());
        assertEquals(3, zoom.tlMultipleImageZoomMain.getTabCount());
        // Pages and tabs count from zero, so page 2 is the third photo, the file ending in _3.
        zoom.vpProductDetailsImageZoomMain.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, zoom.tlMultipleImageZoomMain.getSelectedTabPosition());
        // A fragment whose param1 argument is the third photo's address must exist after paging to
        // it.
        assertNotNull(zoom.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && (MyConfig.CLOUDINARY_DEFAULT + "products/1001_3.jpg").equals(f.getArguments().getString("param1")))
                .findFirst().orElse(null));
    }
}
