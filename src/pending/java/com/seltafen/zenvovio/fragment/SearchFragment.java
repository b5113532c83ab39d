package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Every BaseFragment hook here is empty, and the view comes from BaseFragment's own onCreateView.
 */
public class SearchFragment extends BaseFragment {

    /**
     * Arguments are set only when a bundle is given.
     */
    public static SearchFragment newInstance(Bundle bundle) {
        SearchFragment fragment=new SearchFragment();
        if (bundle!=null)
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initializeViews() {

    }

    @Override
    public void configureViews() {

    }

    @Override
    public View getAnchorView() {
        return null;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
