/*
 * Runs HomeActivity and the screens it leads to, reading views by id from the window's decor view
 * after measuring the window at 1080 by 1920 so lists create their rows. Most taps are checked
 * through the intent they queue, taken with next, and a following screen is built from that intent
 * only when the test goes on into it. Text checks use shows, which searches visible TextViews
 * recursively for an exact match. Server settings are changed with server.setSetting, then awaited
 * through AppSetting before anything depends on them.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The app's start: HomeActivity with its tabs, drawer and home page, against the store API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StoreTestSupport {

    @Test
    public void homePageShowsTheStandInsSections() {
        HomeActivity home = home();
        String trending = post("client/get_index_page", "").getAsJsonObject("data").getAsJsonArray("trend_pro")
                .get(0).getAsJsonObject().get("name").getAsString();

        // The metal rate list holds 5 rows, and one of them must show the given rate text.
        assertEquals(5, this.<RecyclerView>view(home, R.id.rvDiscoverMetalRate).getAdapter().getItemCount());
        assertTrue(shows(view(home, R.id.rvDiscoverMetalRate), "₹ 7250/g"));
        assertEquals(3, ((ViewPager) view(home, R.id.carouselViewBanner1).findViewById(R.id.containerViewPager)).getAdapter().getCount());
        assertTrue(shows(view(home, R.id.rvIndexSubCategory), "Rings"));
        assertTrue(shows(view(home, R.id.rvIndexTrending), trending));
        assertTrue(shows(view(home, R.id.llDiscoverTestimonial), "Anita R"));
        assertTrue(shows(view(home, R.id.cgDiscoverTopChipGroup), "New Arrivals"));
        assertTrue(shows(view(home, R.id.llDiscoverHallmark), "Hallmarked jewellery"));
        assertEquals(View.VISIBLE, view(home, R.id.rlDiscoverYoutube).getVisibility());
        assertEquals(View.GONE, view(home, R.id.llDiscoverRecent).getVisibility());

        // The offer popup comes a second after the page, so the looper is run through one second
        // before looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment offer = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("offer_popup_fragment");
        assertTrue(offer.getDialog().isShowing());
        offer.getDialog().findViewById(R.id.ivOfferPopupClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once closed, the dialog fragment no longer holds a dialog.
        assertNull(offer.getDialog());
    }

    @Test
    public void leavingTheHomePageBeforeItsOfferShowsKeepsTheOfferBack() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        waitFor("the home page", () -> view(home, R.id.nsvDiscoverMain).getVisibility() == View.VISIBLE);
        // As a guest, the notification button leads to login.
        view(home, R.id.mbDiscoverNotification).performClick();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        // The home page is paused, stopped and its state saved before its one-second delay runs
        // out; after the delay, no popup fragment may be present.
        controller.pause().stop().saveInstanceState(new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("offer_popup_fragment"));
    }

    @Test
    public void theDrawerShowsTheNameOnceTheCustomerLogsInFromIt() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View drawer = home.getSupportFragmentManager().findFragmentById(R.id.fragmentNavigation).requireView();
        drawer.findViewById(R.id.tvAccountLogin).performClick();
        Intent login = next(home);
        controller.pause().stop();

        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        page.etLoginMobile.setText(CUSTOMER_MOBILE);
        page.mbLoginSubmit.performClick();
        waitFor("the OTP sheet", () -> page.otpFragment != null && page.otpFragment.b != null);
        page.otpFragment.b.etOtpText.requestFocus();
        // The OTP is read from the server for the customer's mobile and typed into the sheet.
        page.otpFragment.b.etOtpText.setText(server.lastOtp(CUSTOMER_MOBILE));
        page.otpFragment.b.mbOtpVerify.performClick();
        // The login page finishes once the OTP is verified.
        waitFor("the page to close", page::isFinishing);

        // Bringing home back to the front must refresh the drawer: the login link is hidden and
        // the customer's name shows.
        controller.restart().resume();
        assertEquals(View.GONE, drawer.findViewById(R.id.tvAccountLogin).getVisibility());
        assertTrue(shows(drawer.findViewById(R.id.tvAccountName), "Priya Nair"));
    }

    @Test
    public void eachTabOpensItsScreen() {
        HomeActivity home = home();
        BottomNavigationView nav = view(home, R.id.bnvHomeBottom);

        nav.setSelectedItemId(R.id.category_menu);
        // the home page's offer popup comes a second after the page, when the page is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the categories", () -> tab(home) instanceof CategoriesFragment
                && this.<ExpandableListView>view(home, R.id.elvCategories).getExpandableListAdapter() != null);
        // The first tap opens the Gold group and the second opens Chains, which queues a list for
        // subcategory 12.
        tapRow(home, view(home, R.id.elvCategories), "Gold");
        tapRow(home, view(home, R.id.elvCategories), "Chains");
        Intent products = next(home);
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("12", products.getStringExtra("subcat_id"));

        nav.setSelectedItemId(R.id.cart_menu);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(home) instanceof CartFragment);

        nav.setSelectedItemId(R.id.account_menu);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(home) instanceof AccountFragment);
        assertTrue(shows(view(home, R.id.flHomeMain), "Login / Sign up"));
        view(home, R.id.tvAccountOrders).performClick();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());

        nav.setSelectedItemId(R.id.savings_menu);
        // As a guest, the savings tab starts login rather than showing a screen.
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());

        nav.setSelectedItemId(R.id.discover_menu);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(home) instanceof DiscoverFragment);
    }

    @Test
    public void theLockSendsAGuestToLoginAndLetsThemThroughWhenOff() {
        server.setSetting("cwd_has_lock", "1");
        HomeActivity home = home();
        // Waits until the saved lock setting reads 1.
        waitFor("the settings", () -> new AppSetting(app).getHasLock().equals("1"));

        view(home, R.id.chipDiscoverChipAll).performClick();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        this.<BottomNavigationView>view(home, R.id.bnvHomeBottom).setSelectedItemId(R.id.category_menu);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        // With the lock on, the categories tab sends the guest to login and Discover stays as the
        // shown tab.
        assertTrue(tab(home) instanceof DiscoverFragment);

        server.setSetting("cwd_has_lock", "0");
        // A new home is built so the changed setting is read again.
        home = home();
        waitFor("the settings", () -> new AppSetting(app).getHasLock().equals("0"));
        view(home, R.id.chipDiscoverChipAll).performClick();
        assertEquals(ProductListActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void theDrawerListsCategoriesAndASubcategoryOpensItsProductsOrTags() {
        HomeActivity home = home();
        ExpandableListView list = view(home, R.id.elvCategoriesMain);
        waitFor("the categories", () -> list.getExpandableListAdapter() != null);
        view(home, R.id.mbDiscoverMenu).performClick();
        DrawerLayout drawer = view(home, R.id.drawerLayout);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Draws up to 100 frames of 16 ms, and stops early once the drawer reports open.
        for (int frame = 0; frame < 100 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            // the drawer slides a step each frame drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        tapRow(home, list, "Gold");
        tapRow(home, list, "Chains");
        Intent products = next(home);
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("Chains", products.getStringExtra("title"));
        // A subcategory listing products carries an empty tag_id.
        assertEquals("", products.getStringExtra("tag_id"));

        // Rings opens its tags screen instead of a list.
        tapRow(home, list, "Rings");
        Intent tags = next(home);
        assertEquals(TagsActivity.class.getName(), tags.getComponent().getClassName());
        TagsActivity tagsActivity = Robolectric.buildActivity(TagsActivity.class, tags).setup().get();
        ChipGroup chips = view(tagsActivity, R.id.cgTags);
        // Its tags load later, so the three chips are awaited.
        waitFor("the tags", () -> chips.getChildCount() == 3);
        assertTrue(shows(view(tagsActivity, R.id.tvTagsTitle), "Rings"));
        chips.getChildAt(0).performClick();
        Intent tagged = next(tagsActivity);
        assertEquals(ProductListActivity.class.getName(), tagged.getComponent().getClassName());
        // The first tag's list carries subcategory 11, tag 101 and the tag's name as the title.
        assertEquals("11", tagged.getStringExtra("subcat_id"));
        assertEquals("101", tagged.getStringExtra("tag_id"));
        assertEquals("Engagement", tagged.getStringExtra("title"));
    }

    @Test
    public void aBannerAChipAndASeeAllButtonOpenTheirProductLists() {
        HomeActivity home = home();
        page(home, R.id.carouselViewBanner1).performClick();
        assertList(next(home), "tag_id", "101", "Products");
        page(home, R.id.carouselViewBanner2).performClick();
        // The second banner carries a web link instead of opening a list.
        assertEquals(Uri.parse("https://www.store-site.example/offers"), next(home).getData());

        // The fifth chip in the top chip group opens the New Arrivals list.
        this.<ViewGroup>view(home, R.id.cgDiscoverTopChipGroup).getChildAt(4).performClick();
        assertList(next(home), "is_new", "1", "New Arrivals");
        view(home, R.id.chipDiscoverChipMen).performClick();
        assertList(next(home), "is_men", "1", "Men");
        view(home, R.id.mbDiscoveryNewArrivalShowAll).performClick();
        assertList(next(home), "sort", "1", "New Arrival");
    }

    @Test
    public void theNewsletterRefusesEmptyAndMalformedEmailsAndStoresAGoodOne() {
        HomeActivity home = home();
        EditText email = view(home, R.id.etDiscoverNewsLetter);
        View subscribe = view(home, R.id.mbDiscoverSubscribeNewsLetter);

        subscribe.performClick();
        // An empty field is refused at once, with no call made.
        assertEquals("Enter email address", ShadowToast.getTextOfLatestToast());
        email.setText("anita@mail");
        // An address without a dot after the @ is refused as invalid.
        subscribe.performClick();
        assertEquals("Invalid Email address", ShadowToast.getTextOfLatestToast());
        email.setText("anita@mail.example");
        subscribe.performClick();
        waitFor("the subscription", () -> "Thanks for subscribing to our newsletter".equals(ShadowToast.getTextOfLatestToast()));
        // Sending the same address again shows it was stored on the first subscribe.
        assertEquals("You are already subscribed",
                post("client/add_newsletter", "email=anita@mail.example").get("message").getAsString());
    }

    @Test
    public void theVideoTileHandsTheVideoToAViewer() {
        HomeActivity home = home();
        view(home, R.id.rlDiscoverYoutube).performClick();
        Intent play = next(home);
        // The tile passes only the video id, which the viewer turns into a watch address before
        // finishing.
        assertEquals("ysz5S6PUM-U", play.getStringExtra("youtube_link"));
        QuickPlayActivity player = Robolectric.buildActivity(QuickPlayActivity.class, play).setup().get();
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=ysz5S6PUM-U"), next(player).getData());
        assertTrue(player.isFinishing());
    }

    @Test
    public void aGuestSeesOnlyBannersWhenTheStoreHidesItsProducts() {
        server.setSetting("cwd_show_home_products", "0");
        HomeActivity home = home();
        // Waits until the saved setting shows the store hides home products.
        waitFor("the settings", () -> new AppSetting(app).getHomeProducts().equals("0"));
        this.<BottomNavigationView>view(home, R.id.bnvHomeBottom).setSelectedItemId(R.id.discover_menu);
        waitFor("the banners", () -> tab(home) instanceof BannersFragment
                && this.<RecyclerView>view(home, R.id.rvBanners).getAdapter() != null);
        assertEquals(6, this.<RecyclerView>view(home, R.id.rvBanners).getAdapter().getItemCount());
        // Lays out again so the banner list creates its first row before it is tapped.
        layout(home);
        this.<RecyclerView>view(home, R.id.rvBanners).getChildAt(0).findViewById(R.id.ivBannerItemImage).performClick();
        // A guest who taps a banner is sent to login with the default login message.
        assertEquals(app.getString(R.string.login_default_message), next(home).getStringExtra("message"));
    }

    @Test
    public void theAccountTabOpensTheCustomersScreensAndTheStoresLinks() {
        signIn();
        HomeActivity home = home();
        // The About link comes from settings, so it is awaited before the tab is used.
        waitFor("the settings", () -> !new AppSetting(app).getAboutUsLink().isEmpty());
        this.<BottomNavigationView>view(home, R.id.bnvHomeBottom).setSelectedItemId(R.id.account_menu);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(view(home, R.id.tvAccountName), "Priya Nair"));
        view(home, R.id.tvAccountOrders).performClick();
        assertEquals(OrdersActivity.class.getName(), next(home).getComponent().getClassName());
        view(home, R.id.tvAccountAbout).performClick();
        assertEquals(Uri.parse("https://www.store-site.example/about-us"), next(home).getData());
    }

    @Test
    public void theChatListsTheStoresWhatsAppContacts() {
        home();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        LinearLayout contacts = view(chat, R.id.llChatContacts);
        // The contacts load later; four rows are awaited.
        waitFor("the contacts", () -> contacts.getChildCount() == 4);
        assertTrue(shows(contacts.getChildAt(0), "Demo Jewellers"));
        assertTrue(shows(contacts.getChildAt(2), "City Branch"));
        contacts.getChildAt(2).performClick();
        // The third contact opens a wa.me link with its number.
        assertEquals(Uri.parse("https://wa.me/+919812345672"), next(chat).getData());
    }

    @Test
    public void aDeepLinkOpensItsProductAndAnyOtherLinkHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store-site.example/product/1001"));
        // The manifest must route the product link to IncomingUrlActivity.
        assertEquals(IncomingUrlActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        IncomingUrlActivity incoming = Robolectric.buildActivity(IncomingUrlActivity.class, link).setup().get();
        // The next screen is started later, so it is peeked at without removing it until it
        // exists.
        waitFor("the product", () -> shadowOf(incoming).peekNextStartedActivity() != null);
        Intent product = next(incoming);
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1001", product.getStringExtra("p_id"));

        link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store-site.example/about-us"));
        IncomingUrlActivity other = Robolectric.buildActivity(IncomingUrlActivity.class, link).setup().get();
        waitFor("home", () -> shadowOf(other).peekNextStartedActivity() != null);
        // A link that is not a product page opens home.
        assertEquals(HomeActivity.class.getName(), next(other).getComponent().getClassName());
    }

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The main scroll view turns visible once the home page has loaded.
        waitFor("the home page", () -> view(home, R.id.nsvDiscoverMain).getVisibility() == View.VISIBLE);
        layout(home);
        return home;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures the whole window at exactly 1080 by 1920, then lays it out, so lists and pagers
        // create their child views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Activity activity, int id) {
        // The cast is not checked here; asking for the wrong type fails where the result is used.
        return (T) activity.getWindow().getDecorView().findViewById(id);
    }

    private static Fragment tab(HomeActivity home) {
        // The fragment currently in the home container is the shown tab.
        return home.getSupportFragmentManager().findFragmentById(R.id.flHomeMain);
    }

    private static Intent next(Activity activity) {
        // Removes the intent it returns, and fails with a message when no screen was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    /** The first page of a banner carousel. */
    private View page(HomeActivity home, int carousel) {
        // The pager's first child view is taken as the carousel's first page.
        return ((ViewGroup) view(home, carousel).findViewById(R.id.containerViewPager)).getChildAt(0);
    }

    /** Taps the row of the list that shows text, as a user does. */
    private static void tapRow(Activity activity, ExpandableListView list, String text) {
        // Lays out first so the list has its visible rows; only rows on screen are searched.
        layout(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                // Turns the child index into an adapter position by adding the first visible
                // position.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                // Idles so the work of the click, such as expanding a group, runs before the next
                // step.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails when no visible row shows the text.
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View v, String text) {
        // A view that is not visible fails at once, so text inside a hidden group never counts.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView) {
            // Needs an exact match of the whole text.
            return ((TextView) v).getText().toString().equals(text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void assertList(Intent intent, String key, String value, String title) {
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
        assertEquals(title, intent.getStringExtra("title"));
        // The list opened from these taps carries an empty cat_id.
        assertEquals("", intent.getStringExtra("cat_id"));
    }
}
