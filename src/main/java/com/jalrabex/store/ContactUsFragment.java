/*
 * Each time its view is created, it turns the JSON argument back into a ContactAddressModel with
 * Gson. The list row layout serves as the whole page, and ContactUsAdapter.ViewHolder binds it.
 */
package com.jalrabex.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.jalrabex.store.models.ContactAddressModel;

/**
 * One page of the store's addresses: the address given to newInstance as JSON.
 */
public class ContactUsFragment extends Fragment {

    /**
     * Only json goes into the arguments; param2 and position are dropped.
     */
    public static Fragment newInstance(String json, String param2, int position) {
        ContactUsFragment fragment = new ContactUsFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us_adapter, container, false);
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment has to be made through newInstance.
        new ContactUsAdapter.ViewHolder(view).bind(new Gson().fromJson(requireArguments().getString("json"), ContactAddressModel.class));
        return view;
    }
}
