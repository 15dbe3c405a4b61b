package com.jalrabex.store;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The cart as a screen of its own (from home, the product list and the wishlist): hosts
 * CartFragment with its back arrow.
 */
public class CartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A setting of "0" blocks screenshots, as on the other cart and order screens.
        if (new AppSetting(this).getScreenShot().equalsIgnoreCase("0")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // "1" makes CartFragment show its back arrow.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, CartFragment.newInstance("1")).commit();
        }
    }
}
