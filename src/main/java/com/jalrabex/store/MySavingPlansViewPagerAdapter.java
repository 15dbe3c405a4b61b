package com.jalrabex.store;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The two pages of MySavingPlansFragment: the customer's active accounts, then the closed ones.
 */
public class MySavingPlansViewPagerAdapter extends FragmentStateAdapter {

    public MySavingPlansViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        // Pages live in the activity's fragment manager and follow its lifecycle.
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The page number is the get_saving_plans status: "1" active, "2" closed.
        return SavingPlanListFragment.newInstance(String.valueOf(position + 1), "");
    }

    @Override
    public int getItemCount() {
        // Fixed at two. Each added page would send the next status number, so a third page sends
        // "3".
        return 2;
    }
}
