/*
 * Fetches the user's notifications and shows them as a list, or shows a message in the list's
 * place when there are none or the request fails. onCreate runs three steps in order: fromXml
 * binds the view fields, listener wires the back arrow, and getData starts the request. The order
 * matters because the later steps read the fields that fromXml sets. The response is parsed into
 * DataModelNotification, and its data list is handed to a NotificationAdapter.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.models.DataModelNotification;
import com.jalrabex.store.models.NotificationModel;

public class NotificationActivity extends AppCompatActivity {


    Context context;
    RecyclerView rvNotification;
    ImageView ivNotificationBack;
    /**
     * Built once when the field is set: the savings base URL followed by the get_notifications
     * path.
     */
    String url = MyConfig.SAVINGS_URL + "get_notifications";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        context = this;

        // Must run first, because listener and getData read rvNotification and ivNotificationBack,
        // which stay null until this call.
        fromXml();
        listener();
        getData();
    }

    private void getData() {
        // The loader covers the list until onSuccess replaces it, or onError shows the error in
        // its place.
        MyConfig.showLoaderPage(context, rvNotification);
        new GsonRequest<>(
                context,
                url,
                null,
                DataModelNotification.class,
                new ApiCallBack<DataModelNotification>() {
                    @Override
                    public void onSuccess(DataModelNotification model) {
                        // An empty list shows the message in the list's place, so no adapter is
                        // attached on this path.
                        if (model.data.isEmpty()) {
                            MyConfig.showEmptyPage(context, rvNotification, "You have not received any notification");
                            return;
                        } else {
                            // A new adapter is made on each success, and NotificationModel.diff
                            // tells ListAdapter which items match when it compares lists.
                            NotificationAdapter adapter = new NotificationAdapter(NotificationModel.diff);
                            rvNotification.setAdapter(adapter);
                            adapter.submitList(model.data);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // The error text from the request is shown as the page message.
                        MyConfig.showEmptyPage(context, rvNotification, error);
                    }
                }
        );
    }

    private void listener() {
        ivNotificationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen the same way the system back action does.
                onBackPressed();
            }
        });
    }

    private void fromXml() {
        rvNotification = findViewById(R.id.rvNotification);
        ivNotificationBack = findViewById(R.id.ivNotificationBack);
    }


}
