/*
 * Shows a list of TestimonialModel entries in a RecyclerView, one inflated card per entry.
 * onCreateViewHolder inflates a card, and MyViewHolder looks up its three views once so rebinding
 * does not search the tree again. onBindViewHolder then fills those views from the entry at the
 * given position. The list is held by reference, so getItemCount and each bind read whatever the
 * caller's list holds at that moment, and it must not be null.
 */
package com.jalrabex.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.models.TestimonialModel;

import java.util.List;

/**
 * The customers' reviews on the home page, one card a page: review, stars and name.
 */
public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.MyViewHolder> {

    private Context context;
    private List<TestimonialModel> list;

    public TestimonialAdapter(Context context, List<TestimonialModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the parent supply layout params while RecyclerView attaches the view
        // itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_testimonial_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        TestimonialModel testimonialModel = list.get(i);
        myViewHolder.tvTestimonialReview.setText(testimonialModel.getReview());
        myViewHolder.tvTestimonialName.setText(testimonialModel.getName());
        // parseFloat throws on a null or non-numeric rating, so every entry needs a numeric
        // string; "4.5" becomes 4.5.
        myViewHolder.rbTestimonialRating.setRating(Float.parseFloat(testimonialModel.getRating()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTestimonialReview, tvTestimonialName;
        RatingBar rbTestimonialRating;

        MyViewHolder(View itemView) {
            super(itemView);
            tvTestimonialReview = itemView.findViewById(R.id.tvTestimonialReview);
            tvTestimonialName = itemView.findViewById(R.id.tvTestimonialName);
            rbTestimonialRating = itemView.findViewById(R.id.rbTestimonialRating);
        }
    }
}
