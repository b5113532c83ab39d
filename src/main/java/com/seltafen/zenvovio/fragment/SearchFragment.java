/*
 * Placeholder search screen: each BaseFragment hook calls an empty method, getContentView returns
 * null, and onCreateView defers to BaseFragment, so it shows nothing of its own.
 */
package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SearchFragment extends BaseFragment {

    /**
     * Attaches the bundle only when non-null, so a null bundle leaves getArguments() returning
     * null.
     */
    public static SearchFragment newInstance(Bundle bundle) {
        SearchFragment fragment=new SearchFragment();
        if (bundle!=null)
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setupToolbar() {

    }

    public void refreshData() {

    }

    public void initializeViews() {

    }

    public void configureViews() {

    }

    public View getAnchorView() {
        return null;
    }

    public void setListeners() {

    }

    @Override
    public void initToolbar() {
        setupToolbar();
    }

    @Override
    public void initUi() {
        initializeViews();
        configureViews();
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initListeners() {
        setListeners();
    }

    @Override
    public void retry() {
        refreshData();
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defers to BaseFragment for the view; nothing is inflated here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


}
