/*
 * Shows restaurant images in a swipeable pager, titling the toolbar "<type or title> ( n of m )",
 * with an optional page counter and up and down buttons. The images come either ready-made from a
 * "menu-list" string list in the arguments or from a RestaurantImageTask run on a background
 * executor, whose result arrives through the Otto bus in onRestaurantImageResponse. The bus is
 * registered in onCreateView and unregistered in onDestroyView, so responses are handled only
 * while the view exists. The position field starts as the zero-based page from the arguments and
 * is incremented once after use, so it then holds the one-based number shown.
 */
package com.seltafen.zenvovio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.view.OneShotPreDrawListener;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.adapter.ImageAdapter;
import com.seltafen.zenvovio.response.RestaurantImageResponse;
import com.seltafen.zenvovio.task.RestaurantImageTask;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.ToastMaker;
import com.renlato.R;
import com.renlato.databinding.RestaurantImageFragmentBinding;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class RestaurantImageFragment extends BaseFragment implements View.OnClickListener {
    private String
            restaurantId,
            restaurantName;
    private RestaurantImageTask.IMAGE_TYPE imageType;
    private int position;
    private ImageAdapter adapter;
    private RestaurantImageFragmentBinding binding;
    private String responseTitle;

    private void updatePageCounter(int up, int down) {
        binding.currentPageText.setText(String.valueOf(up));
        binding.totalPagesText.setText(String.valueOf(down));
    }

    public static RestaurantImageFragment newInstance(Bundle args) {
        RestaurantImageFragment fragment = new RestaurantImageFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }


    private void startActivityEnterTransition() {
        if (getActivity() != null)
            getActivity().startPostponedEnterTransition();
    }

    @Override
    public View createFragmentView() {
        return null;
    }

    /**
     * Hides the pager, the bars and the caption until images arrive; a non-null restaurantName
     * later picks the type-based title and shows the page counter.
     */
    @Override
    public void readArguments() {
        binding.viewPager.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);
        binding.captionView.setVisibility(View.GONE);
        binding.topBar.setVisibility(View.GONE);
        restaurantName = this.getArguments().getString("restaurantName");
    }

    @Override
    public void onPreInit() {
    }

    @Override
    public void onPostInit() {

    }

    /**
     * Each button moves one page with animation and stops at either end, so up on the last page or
     * down on the first does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.page_up:
                int currentPageUP = binding.viewPager.getCurrentItem();
                int limitUP = binding.viewPager.getAdapter().getCount();
                if (currentPageUP < limitUP - 1) {
                    binding.viewPager.setCurrentItem(currentPageUP + 1, true);
                }
                break;

            case R.id.page_down:
                int currentPageDown = binding.viewPager.getCurrentItem();
                if (currentPageDown > 0) {
                    binding.viewPager.setCurrentItem(currentPageDown - 1, true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() instanceof GenericActivity) {
            ((GenericActivity) getActivity()).prepareForFragment();
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_restaurant_image, container, false);
        BusProvider.bus.register(this);


        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.bus.unregister(this);
    }

    /**
     * Hides the spinner in every case. A success with no images shows the empty view and leaves
     * the pager hidden; a failure shows the error message and leaves through onBackPressed.
     */
    @Subscribe
    public void onRestaurantImageResponse(RestaurantImageResponse response) {
        binding.progressBar.setVisibility(View.GONE);
        if (response.isSuccess()) {
            if (response.getImages() == null || response.getImages().size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                return;
            }

            binding.viewPager.setVisibility(View.VISIBLE);

            adapter = new ImageAdapter(getActivity(), response.getImages());

            binding.viewPager.setAdapter(adapter);
            // setCurrentItem needs the zero-based index, so position is incremented only
            // afterwards; a start index of 2 among 5 images gives the title "GALLERY ( 3 of 5 )".
            binding.viewPager.setCurrentItem(position);

            position++;

            if (restaurantName != null) {
                setToolbarTitle(imageType + " ( " + position + " of " + adapter.getCount() + " )");
                binding.pageCounterLayout.setVisibility(View.VISIBLE);
                updatePageCounter(position, adapter.getCount());
            } else {
                // Without a restaurant name, the response title is kept for later page changes,
                // and the counter stays hidden, so onPageSelected leaves it alone.
                responseTitle = response.getTitle();
                setToolbarTitle(responseTitle + " ( " + position + " of " + adapter.getCount() + " )");
            }

        } else {
            ToastMaker.showToast(getActivity(), response.getErrorMessage(), Toast.LENGTH_SHORT);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once just before the first draw, so a postponed enter transition starts only after
        // this view is laid out.
        OneShotPreDrawListener.add(view, this::startActivityEnterTransition);


    }

    @Override
    public void setupViews() {


        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // This increments the listener's parameter, not the field, turning the zero-based
                // selected page into the shown number.
                position++;
                // Falls back to the image type name when no response title was stored, as on the
                // menu-list path.
                setToolbarTitle((responseTitle != null ? responseTitle : String.valueOf(imageType)) + " ( " + position + " of " + adapter.getCount() + " )");
                if (binding.pageCounterLayout.getVisibility() == View.VISIBLE) {
                    updatePageCounter(position, adapter.getCount());
                }
            }
        });

        Bundle bundle = getArguments();
        position = bundle.getInt("position");
        imageType = (RestaurantImageTask.IMAGE_TYPE) bundle.getSerializable("imgType");
        restaurantId = bundle.getString("id");

        // With a list passed in, no request is made and the pager is shown at once.
        if (bundle.containsKey("menu-list")) {
            ArrayList<String> dataList = bundle.getStringArrayList("menu-list");

            adapter = new ImageAdapter(getActivity(), dataList);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(position);
            position++;
            setToolbarTitle(imageType + " ( " + position + " of " + adapter.getCount() + " )");

            binding.pageCounterLayout.setVisibility(View.VISIBLE);
            updatePageCounter(position, adapter.getCount());
            binding.progressBar.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the task is submitted with this fragment's request id, and the pager stays
            // hidden until the bus delivers the response.
            AppExecutors.getExecutor().submit(new RestaurantImageTask(imageType, this.getRequestId(), restaurantId));
        }
    }

    @Override
    public void setupListeners() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.pageUp.setOnClickListener(this);
        binding.pageDown.setOnClickListener(this);
    }
}
