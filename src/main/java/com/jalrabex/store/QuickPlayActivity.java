// SCAFFOLD: compile-only placeholder until the real class is written; nothing may ship it.
package com.jalrabex.store;


public class QuickPlayActivity extends androidx.appcompat.app.AppCompatActivity {
}
