/*
 * Builds an AlertDialog from a title and a message that are stored in the fragment's arguments.
 * Use newInstance to create it, so both values survive when the system re-creates the fragment.
 */
package com.jalrabex.store;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * An alert with a title, a message and an OK button.
 */
public class PopupFragment extends DialogFragment {
    private static final String ARG_TITLE = "param1";
    private static final String ARG_MESSAGE = "param2";

    public PopupFragment() {
        // Required empty public constructor
    }

    public static PopupFragment newInstance(String title, String message) {
        PopupFragment fragment = new PopupFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        // Arguments, unlike constructor fields, are restored when the fragment is re-created, so
        // onCreateDialog can read them again.
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setMessage(requireArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
