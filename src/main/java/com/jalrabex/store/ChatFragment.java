/*
 * Fetches the store's contacts and builds one tappable row per WhatsApp number inside a
 * LinearLayout. The first row pairs the company name from AppSetting with the corporate number,
 * and the showroom rows follow in the order the server sends them. Each row opens its own chat; a
 * failed fetch only toasts.
 */
package com.jalrabex.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jalrabex.store.databinding.LayoutChatItemBinding;
import com.jalrabex.store.models.ContactAddressModel;
import com.jalrabex.store.models.ContactUsModel;

/**
 * The store's WhatsApp contacts from get_contact_us: the store's own number, then each showroom's;
 * a tap opens the chat.
 */
public class ChatFragment extends Fragment {

    String url = MyConfig.URL + "get_contact_us";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        LinearLayout llChatContacts = view.findViewById(R.id.llChatContacts);
        Context context = requireContext();
        new GsonRequest<>(context, url, null, ContactUsModel.class, new ApiCallBack<ContactUsModel>() {
            @Override
            public void onSuccess(ContactUsModel contactUsModel) {
                addContact(inflater, llChatContacts, new AppSetting(context).getCompanyName(), contactUsModel.getCorp_wsp());
                // Appended after the store's row, so the list keeps the server's order below it.
                for (ContactAddressModel address : contactUsModel.getAddon_addresses()) {
                    addContact(inflater, llChatContacts, address.getCa_name(), address.getCa_wsp());
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    /**
     * inflate with attachToParent true adds the row to the list straight away. The number is shown
     * and dialled with +91 before it, so a wsp of "12345" reads "+91 12345" and opens the wa.me
     * chat for +9112345.
     */
    private void addContact(LayoutInflater inflater, LinearLayout list, String name, String wsp) {
        LayoutChatItemBinding binding = LayoutChatItemBinding.inflate(inflater, list, true);
        binding.tvChatItemName.setText(name);
        binding.tvChatItemWsp.setText("+91 " + wsp);
        binding.getRoot().setOnClickListener(view -> MyConfig.openLink(view.getContext(), "https://wa.me/+91" + wsp));
    }
}
