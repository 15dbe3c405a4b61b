/*
 * Fragment that shows saving plan accounts in two swipeable tabs, with a button that opens
 * SavingPlanIntroductionActivity. onCreateView inflates the layout, looks up the views, then wires
 * the pager adapter, the tab titles and the button; the views must be found before the wiring step
 * uses them. onCreate copies the two factory arguments into fields when they are present.
 */
package com.jalrabex.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class MySavingPlansFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    MySavingPlansViewPagerAdapter adapter;

    MaterialButton mbMySubscriptionPlansRequest;

    ViewPager2 vpMySavingPlans;
    TabLayout tlMySavingPlans;

    public MySavingPlansFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both values in the argument bundle, so they survive the system recreating the
     * fragment.
     */
    public static MySavingPlansFragment newInstance(String param1, String param2) {
        MySavingPlansFragment fragment = new MySavingPlansFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_saving_plans, container, false);

        fromXml(view);

        listener();

        return view;
    }

    private void fromXml(View view) {

        vpMySavingPlans = view.findViewById(R.id.vpMySavingPlans);
        tlMySavingPlans = view.findViewById(R.id.tlMySavingPlans);
        mbMySubscriptionPlansRequest = view.findViewById(R.id.mbMySubscriptionPlansRequest);

    }

    private void listener() {


        // The adapter is built from the hosting activity, and each time the view is created a new
        // one replaces the old.
        adapter = new MySavingPlansViewPagerAdapter(requireActivity());
        vpMySavingPlans.setAdapter(adapter);

        // The mediator links tabs to pages and calls this strategy once per page; attach() needs
        // the adapter to be set first, which the order above ensures.
        new TabLayoutMediator(tlMySavingPlans, vpMySavingPlans, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Only positions 0 and 1 get titles; any further page would show an untitled tab.
                switch (position) {
                    case 0:
                        tab.setText("  Active A/C  ");
                        break;
                    case 1:
                        tab.setText("  Closed A/C  ");
                        break;
                }
            }
        }).attach();


        mbMySubscriptionPlansRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Started from the hosting activity; while the fragment is attached, getContext()
                // returns that same activity.
                requireActivity().startActivity(new Intent(getContext(),SavingPlanIntroductionActivity.class));

            }
        });

    }


}
