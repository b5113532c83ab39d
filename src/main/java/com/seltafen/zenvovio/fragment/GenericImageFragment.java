/*
 * Shows a full-screen pager over either bill images or review/gallery images passed in the
 * arguments, opening at index "id". Each page updates an "n of total" counter, a caption line and,
 * for image listings, an uploader header. In review mode the caption can be edited. Saving submits
 * a GalleryCaptionTask on AppExecutors, and its IndexedResponse comes back over the Otto bus while
 * the view exists. initToolbar must run before initViewModel and initUi, since both use the pager,
 * adapter and buttons it finds and builds.
 */
package com.seltafen.zenvovio.fragment;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.adapter.GenericImagePagerAdapter;
import com.seltafen.zenvovio.model.BillInfo;
import com.seltafen.zenvovio.model.GalleryImage;
import com.seltafen.zenvovio.response.IndexedResponse;
import com.seltafen.zenvovio.task.GalleryCaptionTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.MessageUtils;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class GenericImageFragment extends BaseFragment implements GenericImagePagerAdapter.ImageEventListener {

    private ViewPager pager;
    private GenericImagePagerAdapter adapter;
    private TypefacedTextView countView;
    private TypefacedTextView captionView;
    private TypefacedEditText captionEdit;
    private ProgressBar progressBar;
    /**
     * Zero-based start index from arguments; initUi adds 1 so it can be shown as a one-based page
     * number.
     */
    private int currentPosition;
    /**
     * One-based number of the page last selected by swiping.
     */
    private int pageNumber;
    /**
     * Non-null only in bill mode; its elements are read as BillInfo.
     */
    private ArrayList billImages;
    private ConstraintLayout topLayout;
    private LinearLayout bottomLayout;
    private ImageView closeButton;
    private ImageView editButton;
    private ImageView doneButton;
    private ImageView trashButton;
    /**
     * Read from "type"; captions are shown and editable only when it is true.
     */
    private boolean isReviewMode;

    /**
     * Shown while a caption save runs; dismissed when the response arrives.
     */
    private Dialog loadingDialog;

    // All the Images
    private List reviewImages;

    /**
     * Create a new instance of the Fragment
     * using the provided parameters
     *
     * @return A new instance of fragment Fragment.
     */
    public static GenericImageFragment newInstance(Bundle bundle) {
        // Without arguments, initToolbar leaves the pager without an adapter.
        GenericImageFragment fragment = new GenericImageFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void initUi() {
        // Example: "id" 2 gives 3 here, and the counter reads "(3 of N)"; the pager already sits
        // on item 2 from initToolbar.
        currentPosition = currentPosition + 1;
        int position = pager.getCurrentItem();
        // With neither list present, only the progress bar is hidden.
        if (reviewImages != null) {
            GalleryImage label = (GalleryImage) reviewImages.get(position);
            showGalleryImage(currentPosition, label);
        } else if (billImages != null) {
            BillInfo info = (BillInfo) billImages.get(position);
            showBillInfo(currentPosition, info);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onEditRequested(int position) {
        // Swaps the caption text for an edit field prefilled with the same text and replaces the
        // edit icon with done.
        captionView.setVisibility(View.GONE);
        captionEdit.setVisibility(View.VISIBLE);
        captionEdit.requestFocus();
        doneButton.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.GONE);
        captionEdit.setText(captionView.getText().toString());
    }

    @Override
    public void onCloseRequested() {
        // Hides the keyboard first so it does not stay open over the previous screen.
        hideKeyboard();
        getActivity().onBackPressed();
    }

    @Subscribe
    public void OnUpdateCaptionResponse(IndexedResponse response) {
        // Otto delivers every IndexedResponse posted while registered. The dialog is closed and
        // the screen is left whether the save succeeded or not.
        if (loadingDialog != null) loadingDialog.dismiss();
        if (response.isSuccess()) {
            // The position sent with the task is used, so the saved caption lands on the right
            // item even if the pager has moved.
            int position = response.getPosition();
            captionView.setVisibility(View.VISIBLE);
            captionEdit.setVisibility(View.GONE);
            doneButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            captionView.setText(captionEdit.getText().toString());
            ((GalleryImage) reviewImages.get(position)).setCaption(captionEdit.getText().toString());
            MessageUtils.showToastWithDuration(getActivity(), "Caption updated successfully", Toast.LENGTH_SHORT);
        } else {
            MessageUtils.showToastWithDuration(getActivity(), response.getErrorMessage(), Toast.LENGTH_SHORT);
        }
        hideKeyboard();
        getActivity().onBackPressed();
    }

    @Override
    public void retry() {

    }

    @Override
    public void onDoneRequested(List elements, int position) {

        // An empty caption closes the screen without starting a task; any other text, whitespace
        // included, is sent to the server.
        String caption = captionEdit.getText().toString();
        ((GalleryImage) elements.get(position)).getCaption();
        if ("".equals(caption)) {
            hideKeyboard();
            getActivity().onBackPressed();
            MessageUtils.showToastWithDuration(getActivity(), "Caption updated successfully", Toast.LENGTH_SHORT);
        } else {
            // Submits the transaction time, the image's res_id and id, the caption and the
            // position; the result arrives in OnUpdateCaptionResponse.
            loadingDialog = DialogUtils.showProgressDialog(getActivity(), getString(R.string.processing));
            AppExecutors.getExecutor().submit(new GalleryCaptionTask(getTransactionTime(), ((GalleryImage) elements.get(position)).getRes_id(), ((GalleryImage) elements.get(position)).getId(), caption, position));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bus registration follows the view lifecycle, paired with the unregister in
        // onDestroyView.
        getActionBar().hide();
        BusProvider.bus.register(this);
        // With a null root, the layout's own root layout params are not applied.
        return inflater.inflate(R.layout.fragment_restaurant_image, null);
    }

    @Override
    public void onDestroyView() {
        BusProvider.bus.unregister(this);
        super.onDestroyView();
    }

    /**
     * Delays entering the transition until the view is about to be drawn.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener fires once, just before the first draw, then removes itself; the null check
        // covers a fragment already detached.
        OneShotPreDrawListener.add(view, new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null)
                    getActivity().startPostponedEnterTransition();
            }
        });
    }

    @Override
    public void initViewModel() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int i) {
                // The else branch assumes bill mode, with billImages set.
                pageNumber = i + 1;
                if (reviewImages != null)
                    showGalleryImage(pageNumber, (GalleryImage) reviewImages.get(i));
                else
                    showBillInfo(pageNumber, (BillInfo) billImages.get(i));
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseRequested();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditRequested(pager.getCurrentItem());
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done always works on reviewImages, so it is only meaningful in review mode.
                onDoneRequested(reviewImages, pager.getCurrentItem());
            }
        });
        setupTouchDelegates();
    }

    private void setupTouchDelegates() {
        // Posted so hit rectangles are read after layout; before layout they are empty.
        topLayout.post(new Runnable() {
            @Override
            public void run() {
                Rect closeRect = new Rect();
                closeButton.getHitRect(closeRect);
                Rect editRect = new Rect();
                editButton.getHitRect(editRect);
                Rect doneRect = new Rect();
                doneButton.getHitRect(doneRect);
                // Each hit area grows by 50 px on every side. Example: a 48 px button at
                // (10,10)-(58,58) becomes (-40,-40)-(108,108), 148 px square.
                closeRect.right += 50;
                closeRect.bottom += 50;
                closeRect.top -= 50;
                closeRect.left -= 50;
                editRect.set(editRect.left - 50, editRect.top - 50, editRect.right + 50, editRect.bottom + 50);
                doneRect.set(doneRect.left - 50, doneRect.top - 50, doneRect.right + 50, doneRect.bottom + 50);
                TouchDelegate touchDelegate = new TouchDelegate(closeRect, closeButton);
                // A delegate can only be set when the parent is a View, since a ViewParent need
                // not be one.
                if (View.class.isInstance(closeButton.getParent())) {
                    ((View) closeButton.getParent()).setTouchDelegate(touchDelegate);
                }
                TouchDelegate editTouchDelegate = new TouchDelegate(editRect, editButton);
                if (View.class.isInstance(closeButton.getParent())) {
                    ((View) editButton.getParent()).setTouchDelegate(editTouchDelegate);
                }
                TouchDelegate doneTouchDelegate = new TouchDelegate(doneRect, doneButton);
                if (View.class.isInstance(closeButton.getParent())) {
                    ((View) doneButton.getParent()).setTouchDelegate(doneTouchDelegate);
                }
            }
        });
    }

    @Override
    public void initToolbar() {
        Bundle bundle = getArguments();
        // All view lookups here need getView(), so this runs after onCreateView.
        pager = (ViewPager) getView().findViewById(R.id.pager);

        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        bottomLayout = (LinearLayout) getView().findViewById(R.id.bottom_layout);
        topLayout = (ConstraintLayout) getView().findViewById(R.id.top_layout);
        captionView = (TypefacedTextView) getView().findViewById(R.id.caption);
        countView = (TypefacedTextView) getView().findViewById(R.id.count);
        captionEdit = (TypefacedEditText) getView().findViewById(R.id.caption_edit);
        closeButton = (ImageView) getView().findViewById(R.id.close);
        editButton = (ImageView) getView().findViewById(R.id.edit);
        doneButton = (ImageView) getView().findViewById(R.id.done);
        trashButton = (ImageView) getView().findViewById(R.id.trash);

        if (bundle != null) {
            // "image-listing" moves the counter to the side view and also lets showGalleryImage
            // show the uploader header.
            if (bundle.containsKey("image-listing")) {
                countView.setVisibility(View.GONE);
                countView = (TypefacedTextView) getView().findViewById(R.id.countSide);
                countView.setVisibility(View.VISIBLE);
            }
            // Bill mode: the adapter gets no review list, and isReviewMode stays false.
            if (bundle.containsKey("billimagelist")) {
                currentPosition = bundle.getInt("id");
                billImages = (ArrayList) bundle.getSerializable("billimagelist");
                adapter = new GenericImagePagerAdapter(this, null, billImages, this);

            } else {
                currentPosition = bundle.getInt("id");
                isReviewMode = bundle.getBoolean("type");
                reviewImages = (List) bundle.getSerializable("reviewimagelist");
                adapter = new GenericImagePagerAdapter(this, reviewImages, this, isReviewMode);
            }

            pager.setAdapter(adapter);
            // Jumps without animation. Page listeners are added in initViewModel, so when that
            // runs afterwards the first page's details come from initUi, not onPageSelected.
            pager.setCurrentItem(currentPosition, false);
        }
    }

    /**
     * Captions appear only in review mode with a non-null caption; otherwise both fields are
     * hidden and cleared so the previous page's text does not linger.
     */
    private void showGalleryImage(int i, GalleryImage label) {
        if (label.getCaption() != null && isReviewMode) {
            editButton.setVisibility(View.VISIBLE);
            captionView.setVisibility(View.VISIBLE);
            captionEdit.setVisibility(View.GONE);
            captionView.setText(label.getCaption());

            captionEdit.setText(label.getCaption());
        } else {
            editButton.setVisibility(View.GONE);
            captionEdit.setVisibility(View.GONE);
            captionView.setVisibility(View.GONE);
            captionEdit.setText("");
            captionView.setText("");
        }
        if (label.getRes_name() != null) {
            // Example: res_name "Cafe", page 3 of 10 gives "Cafe (3 of 10)".
            countView.setText(label.getRes_name() + " " + "(" + i + " of " + adapter.getCount() + ")");
        } else {
            countView.setText("(" + i + " of " + adapter.getCount() + ")");
        }
        // Hiding done on every page change also drops any edit still in progress.
        doneButton.setVisibility(View.GONE);
        // The header shows only with an uploaded_by value and "image-listing" present. A
        // restaurant upload without a name falls through to "Guest uploaded", and an empty
        // subtitle is hidden.
        if (!StringUtils.isNotEmpty(label.getUploaded_by()) || getArguments() == null || !getArguments().containsKey("image-listing")) {
            getView().findViewById(R.id.toolbarTitle).setVisibility(View.GONE);
            getView().findViewById(R.id.toolbarSubtitle).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.toolbarTitle).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.toolbarSubtitle).setVisibility(View.VISIBLE);
            if (label.getUploaded_by().equals("restaurant") && StringUtils.isNotEmpty(label.getRestaurant_name())) {
                ((TextView) getView().findViewById(R.id.toolbarTitle)).setText(label.getRestaurant_name());
                if (StringUtils.isNotEmpty(label.getRestaurant_location())) {
                    ((TextView) getView().findViewById(R.id.toolbarSubtitle)).setText(label.getRestaurant_location());
                } else {
                    getView().findViewById(R.id.toolbarSubtitle).setVisibility(View.GONE);
                }
            } else {
                ((TextView) getView().findViewById(R.id.toolbarTitle)).setText("Guest uploaded");
                if (StringUtils.isNotEmpty(label.getAge())) {
                    ((TextView) getView().findViewById(R.id.toolbarSubtitle)).setText(label.getAge());
                } else {
                    getView().findViewById(R.id.toolbarSubtitle).setVisibility(View.GONE);
                }
            }
        }
    }

    private void showBillInfo(int position, BillInfo info) {
        // Caption controls are hidden only when the bill has an image; the counter reads like "(2
        // of 5)".
        if (info.image != null) {
            editButton.setVisibility(View.GONE);
            captionView.setVisibility(View.GONE);
            captionEdit.setVisibility(View.GONE);
        }
        countView.setText("(" + position + " of " + adapter.getCount() + ")");
        doneButton.setVisibility(View.GONE);
    }

    @Override
    public View getContentView() {
        // No content view is supplied.
        return null;
    }
}
