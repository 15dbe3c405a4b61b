/*
 * Shows banner images in a RecyclerView. Each item loads its BannerModel URL with Glide. Tapping a
 * banner opens the login page only when no user is logged in; for a logged-in user the tap does
 * nothing.
 */
package com.jalrabex.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrabex.store.models.BannerModel;

import java.util.List;

public class BannersAdapter extends RecyclerView.Adapter<BannersAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; the caller's later changes show up after the adapter is
     * notified.
     */
    private List<BannerModel> list;
    SessionManager sessionManager;

    public BannersAdapter(Context context, List<BannerModel> list1) {
        this.context = context;
        this.list= list1;
    }
    @Override
    public BannersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.layout_banner_item,parent,false);
        // A new SessionManager is made each time a holder is created, overwriting the shared
        // field; binding relies on at least one holder having been created first.
        sessionManager = new SessionManager(context);
        return  new BannersAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BannersAdapter.MyViewHolder myViewHolder, final int i) {

        BannerModel bannerModel =list.get(i);
        Glide.with(context).load(bannerModel.getUrl()).into(myViewHolder.ivBannerItemImage);

        myViewHolder.ivBannerItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs at tap time, not at bind time, so it reflects the current
                // session state.
                if (!sessionManager.isLoggedIn()){
                    AppConfig.openLoginPage(context, context.getResources().getString(R.string.login_default_message));
                }

            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBannerItemImage;
        MyViewHolder(View itemView) {
            super(itemView);
            ivBannerItemImage = (ImageView) itemView.findViewById(R.id.ivBannerItemImage);
        }
    }
}
