// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;


public class ProductDetailsActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void open(android.content.Context context, String p_id, String pro_name, String image, String is_cart, String pro_purity) {
    }
}
