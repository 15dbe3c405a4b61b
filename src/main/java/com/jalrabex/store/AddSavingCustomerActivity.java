// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;


public class AddSavingCustomerActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void open(android.content.Context context, String sp_id) {
    }
}
