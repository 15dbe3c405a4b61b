package com.jalrabex.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

/**
 * The home page's offer: the popup image of the index page, with a close button.
 */
public class OfferPopupFragment extends DialogFragment {

    public OfferPopupFragment() {
        // Required empty public constructor, for re-creation; the url is in the arguments
    }

    /**
     * The url goes into the arguments, not a field, so it survives re-creation through the empty
     * constructor.
     */
    public OfferPopupFragment(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_popup, container, false);
        ImageView ivOfferPopupImage = view.findViewById(R.id.ivOfferPopupImage);
        // The placeholder shows until the image at the url has loaded.
        Glide.with(this).load(requireArguments().getString("url")).placeholder(R.drawable.ic_image_placeholder).into(ivOfferPopupImage);
        // Close only dismisses; nothing is reported to the host.
        view.findViewById(R.id.ivOfferPopupClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
