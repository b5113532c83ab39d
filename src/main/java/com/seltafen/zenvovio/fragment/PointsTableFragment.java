/*
 * Shows a static points-table layout and sets the toolbar title; it loads no data and wires no
 * listeners.
 */
package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

public class PointsTableFragment extends BaseFragment {

    public static PointsTableFragment newInstance() {
        return new PointsTableFragment();
    }

    public void setupToolbar() {
        setToolbarTitle("Points Table");
        setToolbarSubtitle("");

    }

    public void loadData() {

    }

    public void setupListeners() {

    }

    public void initViews() {

    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initUi() {
        initViews();
        setupAdapter();
    }

    @Override
    public void initViewModel() {
        loadData();
    }

    @Override
    public void initListeners() {
        setupListeners();
    }

    @Override
    public void retry() {
        loadData();
    }

    @Override
    public View getContentView() {
        return getRefreshView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is set here, after super.onActivityCreated, rather than through initToolbar.
        setupToolbar();
    }

    public View getRefreshView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so its root's layout params are not resolved
        // against a container.
        return inflater.inflate(R.layout.fragment_points_table, null);
    }

    public void setupAdapter() {

    }
}
