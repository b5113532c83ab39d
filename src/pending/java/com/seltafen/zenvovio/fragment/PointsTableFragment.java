package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

/**
 * A static page that shows the points table layout and loads no data.
 */
public class PointsTableFragment extends BaseFragment {

    public static PointsTableFragment newInstance() {
        return new PointsTableFragment();
    }

    @Override
    public void setupToolbar() {
        setToolbarTitle("Points Table");
        setToolbarSubtitle("");

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set once the activity exists. The empty subtitle replaces any subtitle left
        // by a previous page.
        setupToolbar();
    }

    @Override
    public View getRefreshView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout attributes on the root element are not applied.
        return inflater.inflate(R.layout.fragment_points_table, null);
    }

    @Override
    public void setupAdapter() {

    }
}
