package com.jalrabex.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The account tab: the customer's screens (profile, orders, wishlist, notifications, saving
 * plans; each needs a login), contact us, the store's links kept in AppSetting, and login or
 * logout.
 */
public class AccountFragment extends Fragment {

    /**
     * Kept as a field so refresh() and the row helpers can reach the layout after onCreateView has
     * returned.
     */
    View view;
    SessionManager sessionManager;
    AppSetting appSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_account, container, false);
        sessionManager = new SessionManager(requireContext());
        appSetting = new AppSetting(requireContext());

        open(R.id.tvAccountProfile, EditProfileActivity.class);
        open(R.id.tvAccountOrders, OrdersActivity.class);
        open(R.id.tvAccountWishlist, WishListActivity.class);
        open(R.id.tvAccountNotifications, NotificationActivity.class);
        open(R.id.tvAccountSavings, MySavingPlansActivity.class);
        view.findViewById(R.id.tvAccountContact).setOnClickListener(v -> startActivity(new Intent(requireContext(), ContactUs2Activity.class)));
        view.findViewById(R.id.tvAccountLogin).setOnClickListener(v ->
                AppConfig.openLoginPage(requireContext(), getString(R.string.login_default_message)));
        view.findViewById(R.id.tvAccountLogout).setOnClickListener(v -> {
            sessionManager.logoutUser();
            // The screen stays in front after logout and onResume does not run, so the rows are
            // switched here.
            refresh();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login made on the login page, or settings that arrived later, show on return
        refresh();
    }

    private void refresh() {
        // Login state is read again on every refresh, so the name, mobile and rows always match
        // the current session.
        boolean loggedIn = sessionManager.isLoggedIn();
        ((TextView) view.findViewById(R.id.tvAccountName)).setText(loggedIn ? sessionManager.getName() : getString(R.string.welcome));
        ((TextView) view.findViewById(R.id.tvAccountMobile)).setText(loggedIn ? "+91 " + sessionManager.getMobile() : "");
        // Exactly one of the login and logout rows is visible at a time.
        view.findViewById(R.id.tvAccountLogin).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tvAccountLogout).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        link(R.id.tvAccountAbout, appSetting.getAboutUsLink());
        link(R.id.tvAccountPrivacy, appSetting.getPrivacyLink());
        link(R.id.tvAccountWebsite, appSetting.getUrl());
        link(R.id.tvAccountFacebook, appSetting.getFbUrl());
        link(R.id.tvAccountInstagram, appSetting.getInstaUrl());
        link(R.id.tvAccountPinterest, appSetting.getPintUrl());
    }

    /** A row that opens screen for a logged-in customer, and the login page for a guest. */
    private void open(int id, Class<?> screen) {
        // The login check runs at tap time, so a login made after the rows were bound takes effect
        // without binding them again.
        view.findViewById(id).setOnClickListener(v -> {
            if (sessionManager.isLoggedIn()) {
                startActivity(new Intent(requireContext(), screen));
            } else {
                // A guest gets an empty message here, unlike the login row, which passes
                // login_default_message.
                AppConfig.openLoginPage(requireContext(), "");
            }
        });
    }

    /** A row that opens the store's link, hidden while the store has none. */
    private void link(int id, String url) {
        View row = view.findViewById(id);
        // url must not be null, since isEmpty() is called on it; an empty url hides the row.
        row.setVisibility(url.isEmpty() ? View.GONE : View.VISIBLE);
        // The listener keeps the url of this refresh, and the next refresh replaces it.
        row.setOnClickListener(v -> MyConfig.openLink(requireContext(), url));
    }
}
