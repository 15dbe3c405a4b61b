/*
 * Screen for the saving plans layout. Both the back icon and the system back action leave by
 * starting HomeActivity with NEW_TASK and CLEAR_TOP instead of finishing normally.
 */
package com.jalrabex.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class MySavingPlansActivity extends AppCompatActivity{


    ImageView ivMySavingPlansBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_saving_plans);

        ivMySavingPlansBack = findViewById(R.id.ivMySavingPlansBack);

        ivMySavingPlansBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; CLEAR_TOP removes any activities above an existing
        // HomeActivity in the task.
        Intent i = new Intent(MySavingPlansActivity.this,HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
