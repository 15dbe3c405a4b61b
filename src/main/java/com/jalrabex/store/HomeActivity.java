/*
 * Hosts the main screen. It picks one of three layouts from a theme string, then swaps fragments
 * into flHomeMain as bottom-navigation items are chosen. Several tabs depend on whether the user
 * is logged in and on the "has lock" app setting. On each onStart it checks for a flexible in-app
 * update and registers an install listener, which completes the update once the download finishes.
 * That listener is unregistered in onStop or after install. mSlideState follows the drawer through
 * toggle callbacks, so back press and openCloseDrawerMenu can close an open drawer first.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

public class HomeActivity extends AppCompatActivity {

    FrameLayout flHomeMain;
    DrawerLayout drawerLayout;
    BottomNavigationView bnvHomeBottom;
    SessionManager sessionManager;
    FloatingActionButton fabMainSaving;
    Context context;
    /**
     * Only assigned in onAttachFragment, so it holds the most recently attached fragment that
     * implements the interface.
     */
    CartUpdateInterface cartUpdateInterface;
    InstallStateUpdatedListener installStateUpdatedListener;
    private AppUpdateManager mAppUpdateManager;
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult to recognise the update
     * flow's result.
     */
    private static final int RC_APP_UPDATE = 11;
    String TAG = "MainActivity";
    AppSetting appSetting;
    CheckNetwork network;
    String url = MyConfig.URL + "get_corporate_status";
    /**
     * True only while the left drawer is open. It is set by the drawer toggle callbacks, not by
     * openCloseDrawerMenu itself.
     */
    Boolean mSlideState = false;

    /**
     * Each attached fragment is checked, so whichever cart-aware fragment attaches last becomes
     * the target.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CartUpdateInterface)
            cartUpdateInterface = (CartUpdateInterface) fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "a" and "b" pick themed layouts, and any other value uses the default. Every layout must
        // contain the view ids that fromXml looks up.
        switch (getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                setContentView(R.layout.activity_home_a);
                break;
            case "b":
                setContentView(R.layout.activity_home_b);
                break;
            default:
                setContentView(R.layout.activity_home);
        }
        network = new CheckNetwork(getApplicationContext());
        // On API 24 and later the default-network callback is used; older versions use the general
        // registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            network.registerDefaultNetworkCallback();
        } else {
            network.registerNetworkCallback();
        }
        context = this;
        AppConfig.checkInternet(this);
        AppConfig.getSettings(context);
        sessionManager = new SessionManager(context);
        appSetting = new AppSetting(context);
        // When the screenshot setting is "0", FLAG_SECURE blocks screenshots and screen capture of
        // this window.
        if (appSetting.getScreenShot().equalsIgnoreCase("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Views must be bound before listener(), because it attaches callbacks to them and selects
        // the first tab.
        fromXml();
        listener();
        MyConfig.getFCMToken(context);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Only a closed drawer lets back leave the activity.
        if (mSlideState) {
            openCloseDrawerMenu();
        } else {
            super.onBackPressed();
        }
    }

    private void fromXml() {
        flHomeMain = findViewById(R.id.flHomeMain);
        bnvHomeBottom = findViewById(R.id.bnvHomeBottom);
        drawerLayout = findViewById(R.id.drawerLayout);
        fabMainSaving = findViewById(R.id.fabMainSaving);
    }

    private void listener() {
        // Created here but registered in onStart. It installs on DOWNLOADED and unregisters itself
        // on INSTALLED; other states are only logged.
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(@NonNull InstallState state) {
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    completeUpdate();
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    if (mAppUpdateManager != null) {
                        mAppUpdateManager.unregisterListener(installStateUpdatedListener);
                    }
                } else {
                    Log.i(TAG, "InstallStateUpdatedListener: state: " + state.installStatus());
                }
            }
        };

        //Drawer Slider
        ActionBarDrawerToggle action = new ActionBarDrawerToggle(this, drawerLayout,
                0, 0) {

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                mSlideState = false;
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                mSlideState = true;
            }
        };

        // The toggle is used only as a drawer listener that keeps mSlideState in step. No text
        // resources are given, since 0 is passed for both.
        drawerLayout.addDrawerListener(action);
        // Theme "a" clears the tint, so the menu icons show their own colours.
        if (getResources().getString(R.string.jalrabex_app_theme).equals("a")) {
            bnvHomeBottom.setItemIconTintList(null);
        }
        bnvHomeBottom.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each selection first resets the status bar to dark icons on white, replacing all
                // system UI flags with LIGHT_STATUS_BAR. The discover branch then overrides this.
                Window window = getWindow();

                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(ContextCompat.getColor(context, R.color.white));

                if (item.getItemId() == R.id.category_menu) {
                    item.setChecked(true);
                    if (sessionManager.isLoggedIn()) {
                        CategoriesFragment categoriesFragment = new CategoriesFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, categoriesFragment).commit();
                    } else {
                        // A "has lock" value of "1" sends logged-out users to login. A value of
                        // "0" shows categories. Any other value checks the tab but replaces no
                        // fragment.
                        switch (appSetting.getHasLock()) {
                            case "1":
                                AppConfig.openLoginPage(context, "");
                                break;
                            case "0":
                                CategoriesFragment categoriesFragment = new CategoriesFragment();
                                getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, categoriesFragment).commit();
                                break;
                        }
                    }
                } else if (item.getItemId() == R.id.cart_menu) {
                    item.setChecked(true);

                    if (sessionManager.isLoggedIn()) {
                        CartFragment cartFragment = CartFragment.newInstance("0");
                        ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, cartFragment).commit();
                    } else {
                        // With lock "1", the cart fragment is still placed under the login page,
                        // so returning from login shows the cart.
                        switch (appSetting.getHasLock()) {
                            case "1":
                                CartFragment cartFragment = CartFragment.newInstance("0");
                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, cartFragment).commit();
                                AppConfig.openLoginPage(context, "");
                                break;
                            case "0":
                                cartFragment = CartFragment.newInstance("0");
                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, cartFragment).commit();
                                break;
                        }
                    }
                } else if (item.getItemId() == R.id.discover_menu) {
                    item.setChecked(true);
                    // Logged-out users with home products set to "0" get the banners screen.
                    // Everyone else gets discover, with the light-status-bar flag cleared so the
                    // icons turn light on the header colour.
                    if (appSetting.getHomeProducts().equalsIgnoreCase("0") && !sessionManager.isLoggedIn()) {
                        window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorHeader));
                        BannersFragment bannerFragment = new BannersFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, bannerFragment).commit();
                    } else {
                        window.setStatusBarColor(ContextCompat.getColor(context, R.color.colorHeader));
                        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        DiscoverFragment discoverFragment = new DiscoverFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, discoverFragment).commit();
                    }
                } else if (item.getItemId() == R.id.chat_menu) {
                    item.setChecked(true);
                    ChatFragment chatFragment = new ChatFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, chatFragment).commit();
                } else if (item.getItemId() == R.id.account_menu) {
                    item.setChecked(true);
                    AccountFragment accountFragment = new AccountFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, accountFragment).commit();
                } else if (item.getItemId() == R.id.search_menu) {
                    // Search is checked only when it is actually shown. With lock "1" it is
                    // unchecked and login opens instead.
                    if (sessionManager.isLoggedIn()) {
                        item.setChecked(true);
                        SearchFragment searchFragment = new SearchFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, searchFragment).commit();
                    } else {
                        switch (appSetting.getHasLock()) {
                            case "1":
                                item.setChecked(false);
                                AppConfig.openLoginPage(context, "");
                                break;
                            case "0":
                                item.setChecked(true);
                                SearchFragment searchFragment = new SearchFragment();
                                getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, searchFragment).commit();
                                break;
                        }
                    }
                } else if (item.getItemId() == R.id.savings_menu) {
                    // Savings always needs a login, whatever the lock setting.
                    if (sessionManager.isLoggedIn()) {
                        item.setChecked(true);
                        MySavingPlansFragment savingsFragment = new MySavingPlansFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeMain, savingsFragment).commit();
                    } else {
                        item.setChecked(false);
                        AppConfig.openLoginPage(context, "");
                    }
                }

                // Returning false tells the view not to select the item itself. The highlight is
                // left to the setChecked calls in each branch.
                return false;
            }
        });
        // Selecting discover in code fires the listener above, so this loads the first fragment on
        // every onCreate.
        bnvHomeBottom.setSelectedItemId(R.id.discover_menu);
        // The FAB goes through the savings tab, so the same login check applies.
        fabMainSaving.setOnClickListener(view -> {
            bnvHomeBottom.setSelectedItemId(R.id.savings_menu);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The drawer is locked closed only for logged-out users under lock "1". A lock value other
        // than "1" or "0" leaves the lock mode unchanged.
        if (sessionManager.isLoggedIn()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            switch (appSetting.getHasLock()) {
                case "1":
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    break;
                case "0":
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    break;
            }
        }

        // A new manager is created on each start and the listener is registered with it. onStop
        // unregisters it, which keeps start and stop paired.
        mAppUpdateManager = AppUpdateManagerFactory.create(this);
        mAppUpdateManager.registerListener(installStateUpdatedListener);
        // An available flexible update starts the update flow. A download that finished earlier is
        // installed at once through completeUpdate. Every other state is only logged.
        mAppUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE,
                            HomeActivity.this, RC_APP_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                completeUpdate();
            } else {
                Log.e(TAG, "checkForAppUpdateAvailability: something else");
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAppUpdateManager != null) {
            mAppUpdateManager.unregisterListener(installStateUpdatedListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed update flow is only logged; nothing is retried here.
        if (requestCode == RC_APP_UPDATE && resultCode != RESULT_OK) {
            Log.e(TAG, "onActivityResult: app download failed");
        }
    }

    private void completeUpdate() {
        if (mAppUpdateManager != null) {
            mAppUpdateManager.completeUpdate();
        }
    }

    /**
     * Fetches the messaging token asynchronously. A failed task is logged with its exception and
     * stops early; a successful one only logs the token.
     */
    public void firebase() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        Log.e("Token", token);
                    }
                });
    }

    /**
     * Toggles the left drawer from mSlideState. The drawer callbacks then flip the flag once the
     * animation ends.
     */
    public void openCloseDrawerMenu() {
        if (mSlideState) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Entering sets dark status icons on the header colour. Leaving clears that flag and uses the
     * primary-dark colour. Below API 23 the icon flag is not touched and only the window flags are
     * fixed.
     */
    private void updateStatusBar(boolean isEnter) {
        Window window = getWindow();
        int statusColor = ContextCompat.getColor(context, R.color.colorHeader);

        if (isEnter) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else
                clearDecorFlags(window);
        } else {
            statusColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            else
                clearDecorFlags(window);
        }

        window.setStatusBarColor(statusColor);
    }

    /**
     * setStatusBarColor only takes effect when the window draws the system bar backgrounds and the
     * status bar is not translucent, so both flags are set here.
     */
    private void clearDecorFlags(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
