/*
 * Builds its page in code rather than from a layout: an ImageView that Glide fills from the url
 * argument, with a ScaleGestureDetector fed every touch. The zoom lives only in the view's scale
 * properties.
 */
package com.jalrabex.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * One photo of the zoom screen's pager; a pinch zooms it between 1x and 4x.
 */
public class ImageZoomFragment extends Fragment {
    private static final String ARG_URL = "param1";
    private static final String ARG_PARAM2 = "param2";

    public ImageZoomFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance(String url, String param2) {
        ImageZoomFragment fragment = new ImageZoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance.
        Glide.with(this).load(getArguments().getString(ARG_URL)).placeholder(R.drawable.ic_image_placeholder).into(imageView);
        ScaleGestureDetector detector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The current scale is multiplied by the gesture's factor and then clamped. At
                // 3.5x with a factor of 1.2, the product 4.2 becomes 4; at 1x, a pinch-in factor
                // of 0.8 stays at 1.
                float scale = Math.max(1f, Math.min(imageView.getScaleX() * d.getScaleFactor(), 4f));
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
        // Returning the detector's result keeps the later touch events of the gesture coming to
        // this view. No pivot is set, so scaling happens about the view's centre.
        imageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        return imageView;
    }
}
