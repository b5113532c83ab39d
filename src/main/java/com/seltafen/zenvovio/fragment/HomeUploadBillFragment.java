/*
 * Shows one floating-notification page built from the FloatingNotificationData passed to
 * newInstance, binds that data to the layout and loads its icon with Glide. Taps on the two
 * buttons are sent, with the page position, to an optional UploadBillActionListener set by the
 * host. The primary button starts disabled and is enabled 450 ms after each onResume. onPause
 * cancels that pending enable and disables the button again, so a tap can't land while the page is
 * off screen or has only just appeared.
 */
package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.model.UploadBillHomeModel;
import com.bumptech.glide.Glide;
import com.renlato.R;
import com.renlato.databinding.FragmentHomeUploadBillBinding;

public class HomeUploadBillFragment extends BaseFragment {

    private FragmentHomeUploadBillBinding binding;
    UploadBillHomeModel.FloatingNotificationData notificationData;

    /**
     * Arguments are the only way the model and position reach the fragment, so it must be created
     * through this method. onCreate reads the same "Model" and "Position" keys and dereferences
     * getArguments() directly, so a fragment created without them fails there.
     */
    public static HomeUploadBillFragment newInstance(UploadBillHomeModel.FloatingNotificationData notificationData, int position) {

        Bundle args = new Bundle();
        args.putSerializable("Model", notificationData);
        args.putInt("Position", position);
        HomeUploadBillFragment fragment = new HomeUploadBillFragment();
        fragment.setArguments(args);
        return fragment;

    }

    public void setupToolbar() {

    }

    public void loadData() {

    }

    public void setupListeners() {

    }

    public void initViews() {

    }

    /**
     * Can be called at any time, because both click handlers check for null; a page with no
     * listener simply ignores taps.
     */
    public void setListener(UploadBillActionListener listener) {
        this.listener = listener;
    }

    private UploadBillActionListener listener;
    int position;
    int clicked = 0;
    private Runnable enableRunnable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clicked = 0;
        notificationData = (UploadBillHomeModel.FloatingNotificationData) getArguments().getSerializable("Model");
        position = getArguments().getInt("Position");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_upload_bill, container, false);
        // Data binding fills the views from the model. The primary button is then forced off, so
        // the delayed runnable posted in onResume is what turns it on.
        binding.setModel(notificationData);
        binding.primaryButton.setEnabled(false);

        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked = 1;
                if (listener != null) {
                    listener.onPrimaryClick(position);
                }
            }
        });

        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked = 1;
                if (listener != null) {
                    listener.onSecondaryClick(position);
                }
            }
        });


        // Glide shows the placeholder while the icon loads and also when loading fails, and scales
        // the image with center crop.
        Glide.with(getContext())
                .load(notificationData.getIcon())
                .placeholder(R.drawable.floating_icon_placeholder)
                .error(R.drawable.floating_icon_placeholder)
                .centerCrop()
                .into(binding.icon);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending runnable first stops a delayed enable queued by onResume from
        // firing after the pause, for example when the user swipes away within 450 ms.
        binding.primaryButton.removeCallbacks(enableRunnable);
        binding.primaryButton.setEnabled(false);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enable the primary action shortly after the page becomes visible
        enableRunnable = new Runnable() {
            @Override
            public void run() {
                binding.primaryButton.setEnabled(true);
            }
        };
        binding.primaryButton.postDelayed(enableRunnable, 450);
    }

    public View getRefreshView() {
        return null;
    }

    public void setupAdapter() {

    }

    // The current BaseFragment asks for these in onActivityCreated; the page's own hooks run there.
    @Override
    public void initToolbar() {
        setupToolbar();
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
    }

    @Override
    public View getContentView() {
        return getRefreshView();
    }

    interface UploadBillActionListener {
        public void onPrimaryClick(int position);

        public void onSecondaryClick(int position);
    }
}
