/*
 * Binds each ContactAddressModel in the list to an inflated contact_us_adapter row through
 * ViewHolder.bind. ContactUsFragment also calls bind on its own inflated view, so the row text and
 * the tap actions are written in one place. The list reference is kept as given, so any change to
 * it shows only after the adapter is notified.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.models.ContactAddressModel;

import java.util.List;

/**
 * The store's addresses: name, address, phone and WhatsApp; a tap on the phone dials it, a tap on
 * WhatsApp opens a chat.
 */
public class ContactUsAdapter extends RecyclerView.Adapter<ContactUsAdapter.ViewHolder> {

    Context context;
    List<ContactAddressModel> list;

    public ContactUsAdapter(Context context, List<ContactAddressModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.contact_us_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** One address; ContactUsFragment shows a single one with it too. */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvContactUsName, tvContactUsAddress, tvContactUsPhone, tvContactUsWhatsApp;

        public ViewHolder(View itemView) {
            super(itemView);
            tvContactUsName = itemView.findViewById(R.id.tvContactUsName);
            tvContactUsAddress = itemView.findViewById(R.id.tvContactUsAddress);
            tvContactUsPhone = itemView.findViewById(R.id.tvContactUsPhone);
            tvContactUsWhatsApp = itemView.findViewById(R.id.tvContactUsWhatsApp);
        }

        /**
         * The numbers are stored without a country code. A ca_mno of 9876543210 shows as "+91
         * 9876543210" and dials tel:+919876543210, with no space.
         */
        void bind(ContactAddressModel model) {
            // The context comes from the row's own view, not from an adapter, so bind also works
            // when ContactUsFragment calls it with no adapter.
            Context context = itemView.getContext();
            tvContactUsName.setText(model.getCa_name());
            tvContactUsAddress.setText(model.getCa_address());
            tvContactUsPhone.setText("+91 " + model.getCa_mno());
            tvContactUsWhatsApp.setText("+91 " + model.getCa_wsp());
            tvContactUsPhone.setOnClickListener(v ->
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+91" + model.getCa_mno()))));
            // The WhatsApp number is appended after wa.me/+91, and the link is opened by
            // MyConfig.openLink.
            tvContactUsWhatsApp.setOnClickListener(v -> MyConfig.openLink(context, "https://wa.me/+91" + model.getCa_wsp()));
        }
    }
}
