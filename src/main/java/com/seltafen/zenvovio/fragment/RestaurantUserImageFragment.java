/*
 * Lets a user collect photos or bill images and queues them for background upload through
 * WorkManager. The "type" argument picks the mode: 15 selects bill upload (guest count and
 * optional amount), 17 selects a review-question upload, and any other value selects a restaurant
 * photo upload that needs a caption. Images arrive from the launch arguments, picker or camera
 * results, or paths restored after recreation, and collect in selectedBitmaps, which the grid
 * adapter is refreshed from. On submit the bitmaps are written to private files, and their names
 * and the form values are packed into WorkManager Data. The fragment is registered on the Otto bus
 * from onCreateView to onDestroyView, and a successful ImageUploadResponse seen in that window
 * finishes the activity with a result.
 */
package com.seltafen.zenvovio.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.adapter.ImageListAdapter;
import com.seltafen.zenvovio.constants.KeyConstants;
import com.seltafen.zenvovio.model.ReviewQuestionsModel;
import com.seltafen.zenvovio.response.ImageUploadResponse;
import com.seltafen.zenvovio.service.ImageUploadWorker;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.AppUtils;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.DeviceUtils;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.ProfilePicUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.util.ToastMaker;
import com.renlato.R;
import com.renlato.databinding.FragmentRestaurantImageUploadMultipleBinding;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantUserImageFragment extends BaseFragment {
    /**
     * Most recently decoded image, reused as a scratch value by initializeViews and
     * onActivityResult.
     */
    private Bitmap currentBitmap;
    /**
     * Single image passed as a Uri argument; it is decoded only when no string path came under the
     * same key.
     */
    private Uri imageUri;
    private String captionText;
    private String restaurantId;
    private String restaurantName;
    /**
     * Sum from AppUtils.totalJpegSize over selectedBitmaps, set in submitForm just before
     * buildUploadData copies it into the Data.
     */
    private long totalBytes;
    /**
     * The two mode flags are set only from the "type" argument and never both; both false means
     * restaurant photo mode.
     */
    private boolean isBillUpload = false;
    private boolean isReviewUpload = false;
    /**
     * File paths of added images, kept across recreation under "savedList"; single picks, camera
     * shots and removals do not touch it, so its size can differ from selectedBitmaps.
     */
    private List imagePaths;
    private String imageUrl;
    private Dialog progressDialog;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * Bitmaps shown in the grid and uploaded; every change is followed by replaceImages so the
     * adapter shows this list.
     */
    private ArrayList selectedBitmaps;
    private FragmentRestaurantImageUploadMultipleBinding binding;
    private ImageListAdapter imageAdapter;
    /**
     * Multi-image argument, read only when the image key holds ClipData instead of a Uri or path.
     */
    private ClipData clipData;
    /**
     * Last keyboard state seen by the layout listener, so padding changes run only on a
     * transition.
     */
    private boolean keyboardVisible = false;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        // While registered, onSubmitImageResponse receives every ImageUploadResponse on the bus,
        // including the one submitForm posts itself.
        BusProvider.bus.register(this);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_restaurant_image_upload_multiple, null, false);
        return binding.getRoot();
    }

    @Override
    public void initToolbar() {
    }

    /**
     * The toolbar title depends on the mode, so it is set once initializeViews has read it.
     */
    @Override
    public void initUi() {
        initializeViews();
        setupToolbar();
    }

    @Override
    public void initListeners() {
        setListeners();
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void retry() {
        refreshData();
    }

    @Override
    public View getContentView() {
        return getAnchorView();
    }

    /**
     * Reads the mode, builds the grid, loads any image passed in the arguments and applies the
     * layout for the mode. Both lists are created fresh here, so this must run before any image is
     * added.
     */
    public void initializeViews() {
        selectedBitmaps = new ArrayList<>();
        imagePaths = new ArrayList<>();
        Bundle bundle = getArguments();
        // "type" defaults to 1, so a missing or unmatched value leaves both flags false.
        if (null != bundle && bundle.getInt("type", 1) == 17) {
            isReviewUpload = true;
        } else if (bundle != null && bundle.getInt("type", 1) == 15) {
            ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionThree.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.button_gradient_bg));
            ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionThree.setText("Upload");
            isBillUpload = true;
        }
        // The listener captures the bill flag at this point, so the mode must be settled before
        // this call.
        setupKeyboardListener(isBillUpload);

        // The first argument is 5 for bills and 10 otherwise, the same limit the add handlers
        // check.
        imageAdapter = new ImageListAdapter(isBillUpload ? 5 : 10, new ArrayList<>());
        imageAdapter.setListener(new ImageListAdapter.OnImageActionListener() {
            @Override
            public void onAddClick() {
                // Counts bitmaps already chosen; at 5 bills or 10 photos the tap only shows a
                // toast.
                if (selectedBitmaps.size() < (isBillUpload ? 5 : 10)) {
                    trackEvent("Restaurant Photos", "Click", "AddPhotos");
                    DialogUtils.showUploadPhotoDialog(RestaurantUserImageFragment.this);
                } else {
                    ToastMaker.showToastWithDuration(getActivity(),
                            isBillUpload ? "You can add only 5 bills at a time."
                                    : "You can add only 10 images at a time.",
                            Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onRemoveClick(int position) {
                selectedBitmaps.remove(position);
            }
        });

        binding.imagesRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.imagesRecycler.setAdapter(imageAdapter);

        // If an image key holds ClipData, assigning it to the Uri field throws ClassCastException,
        // and the catch below loads every item of the ClipData.
        try {
            if (bundle != null) {
                if (isBillUpload) {
                    // Prefills the guest count when the caller already has one.
                    if (bundle.containsKey("Pax"))
                        binding.paxInput.setText(bundle.getString("Pax"));
                    binding.headerText.setVisibility(View.VISIBLE);
                    binding.noteText.setVisibility(View.VISIBLE);
                    // The same key is read as a string path and as a Uri; the type that was stored
                    // decides which one is set.
                    imageUrl = bundle.getString("bookingImage");
                    imageUri = bundle.getParcelable("bookingImage");
                    binding.paxLabel.setText(Html.fromHtml("Number of guests <font color = '#fa4616'>*</font>"));

                } else if (isReviewUpload && bundle.containsKey("question-data")) {
                    Serializable question = bundle.getSerializable("question-data");
                    // Review mode only shows the question; no image argument is read, so the list
                    // starts empty and no error toast is shown below.
                    showReviewQuestion(question);

                } else {
                    binding.billDetailsLayout.setVisibility(View.VISIBLE);
                    ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionRow.setVisibility(View.VISIBLE);
                    binding.addPhotoButton.setVisibility(View.VISIBLE);
                    restaurantId = bundle.getString("id");
                    restaurantName = bundle.getString("restaurantName");
                    imageUrl = bundle.getString("restaurantImage");
                    imageUri = bundle.getParcelable("restaurantImage");
                }
            }

            String currentImagePath = "";
            // A string path wins over a Uri; the Uri branch also resolves a file path so it can be
            // saved for restore.
            if (imageUrl != null) {
                currentBitmap = ProfilePicUtils.decodeScaledBitmap(getActivity(), imageUrl);
                currentImagePath = imageUrl;
            } else if (imageUri != null) {
                currentBitmap = ProfilePicUtils.decodeBitmapFromUri(getActivity(), imageUri);
                currentImagePath = DeviceUtils.getFilePathFromUri(getActivity(), imageUri);
            }

            if (currentBitmap != null) {
                imagePaths.add(currentImagePath);
                binding.restaurantNameText.setText(restaurantName);

                if (isBillUpload) {
                    // selectedBitmaps was just created and is empty, so the bill limit cannot
                    // block this first image.
                    if (selectedBitmaps.size() < 5) {
                        selectedBitmaps.add(currentBitmap);
                    }
                } else {
                    selectedBitmaps.add(currentBitmap);
                }

                imageAdapter.replaceImages(selectedBitmaps);
            } else if (!isReviewUpload) {
                // A failed decode or missing image in restaurant or bill mode shows this toast but
                // leaves the screen open.
                ToastMaker.showToastWithDuration(getActivity(), "Something went wrong. Try again.", Toast.LENGTH_SHORT);
            }

        } catch (IOException e) {
            // Decode failures are only logged; the screen continues without a preloaded image.
            e.printStackTrace();
        } catch (ClassCastException e) {
            // The image key held several images; addClipDataImages decodes them and applies the
            // per-mode cap.
            binding.restaurantNameText.setText(restaurantName);
            if (isBillUpload) {
                clipData = getArguments().getParcelable("bookingImage");
            } else {
                clipData = getArguments().getParcelable("restaurantImage");
            }
            addClipDataImages(clipData);
            imageAdapter.replaceImages(selectedBitmaps);
        }

        // Set after the try so the layout matches the mode whether or not an image loaded.
        if (isBillUpload) {
            binding.formLayout.setVisibility(View.GONE);
            binding.billDetailsLayout.setVisibility(View.VISIBLE);
            ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionRow.setVisibility(View.VISIBLE);
        } else if (isReviewUpload) {
            binding.formLayout.setVisibility(View.GONE);
        } else {
            binding.formLayout.setVisibility(View.VISIBLE);
            binding.billDetailsLayout.setVisibility(View.GONE);
            ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionRow.setVisibility(View.GONE);
        }
    }

    /**
     * Arguments are attached only when non-null; with none, initializeViews falls through to
     * restaurant photo mode.
     */
    public static BaseFragment newInstance(Bundle bundle) {
        RestaurantUserImageFragment fragment = new RestaurantUserImageFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    public void setListeners() {
        binding.addPhotoButton.setOnClickListener(v -> {
            // Same limit and toast logic as the grid's add tile, so both entry points stop at 5 or
            // 10.
            if (selectedBitmaps.size() < (isBillUpload ? 5 : 10)) {
                trackEvent("Restaurant Photos", "Click", "AddPhotos");
                DialogUtils.showUploadPhotoDialog(this);
            } else {
                ToastMaker.showToastWithDuration(getActivity(),
                        isBillUpload ? "You can add only 5 photos at a time."
                                : "You can add only 10 photos at a time.",
                        Toast.LENGTH_SHORT);
            }
        });

        // The Done button and the toolbar action both lead to submitImages; only Done is tracked.
        binding.doneButton.setOnClickListener(v -> {
            trackEvent("Restaurant Photos", "Click", "Done");
            submitImages();
        });

        ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionThree.setOnClickListener(v -> submitImages());

        binding.cancelButton.setOnClickListener(v -> getActivity().onBackPressed());

        binding.captionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Highlight hashtags in the caption
                Pattern p = Pattern.compile("#(\\w+|\\W+)");
                // A # followed by a run of word characters or a run of non-word characters: in
                // "great #food, #!!" both "#food" and "#!!" get a gray background. Spans are added
                // on every edit; earlier ones are not cleared.
                Matcher m = p.matcher(editable);
                while (m.find()) {
                    editable.setSpan(new BackgroundColorSpan(Color.GRAY), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });
    }

    public void setupToolbar() {
        // Review mode leaves the title as it is.
        if (isBillUpload) {
            setToolbarTitle("BILL UPLOAD");
        } else if (!isReviewUpload) {
            setToolbarTitle("UPLOAD PHOTO");
        }
    }

    public void refreshData() {}

    public void configureViews() {}

    public View getAnchorView() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only on recreation; the saved paths are decoded again only when initializeViews has
        // not yet created the bitmap list.
        if (savedInstanceState != null) {
            if (selectedBitmaps == null) {
                imagePaths = (List) savedInstanceState.getSerializable("savedList");
                loadSelectedImages();
            }
        }
    }

    /**
     * Decodes each saved path through a file Uri and rebuilds selectedBitmaps, capped at 5 for
     * bills and 10 for review images; restaurant mode has no cap here. Reaching a cap shows a
     * toast and stops the loop, dropping the remaining paths. A path that fails to decode is
     * logged and skipped, and the adapter is refreshed after each added image.
     */
    private void loadSelectedImages() {
        Bitmap bitmap = null;
        for (int i = 0; i < imagePaths.size(); i++) {
            String imagePath = (String) imagePaths.get(i);
            try {
                bitmap = ProfilePicUtils.decodeBitmapFromUri(getActivity(), Uri.fromFile(new File(imagePath)));
                if (isBillUpload) {
                    if (selectedBitmaps.size() >= 5) {
                        ToastMaker.showToastWithDuration(getActivity(), "You can add only 5 bills at a time.", Toast.LENGTH_SHORT);
                        return;
                    }
                    selectedBitmaps.add(bitmap);
                } else if (isReviewUpload) {
                    if (selectedBitmaps.size() >= 10) {
                        ToastMaker.showToastWithDuration(getActivity(), "You can add only 10 photos at a time.", Toast.LENGTH_SHORT);
                        return;
                    }
                    selectedBitmaps.add(bitmap);
                } else {
                    selectedBitmaps.add(bitmap);
                }
                imageAdapter.replaceImages(selectedBitmaps);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        hideKeyboard();
        // The view is already detached here, so the listener is removed from the window's
        // observer it was merged into.
        if (keyboardListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        super.onDestroyView();
        // Unregistered after the view is torn down, so later bus posts no longer reach this
        // fragment.
        BusProvider.bus.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only paths survive recreation; bitmaps are rebuilt from them in onActivityCreated.
        outState.putSerializable("savedList", (Serializable) imagePaths);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request code 1 brings URIs in the result intent, several in ClipData or one in
            // getData; code 2 brings no intent data and takes the image from the path DialogUtils
            // holds.
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.getClipData() != null) {
                        addClipDataImages(data.getClipData());
                    } else if (data.getData() != null) {
                        Uri selectedImageUri = data.getData();
                        currentBitmap = ProfilePicUtils.decodeBitmapFromUri(getActivity(), selectedImageUri);
                        // Single picks and camera images skip the 5/10 limit and are not added to
                        // imagePaths; an image with the same pixels as one already chosen is
                        // rejected with a toast.
                        addImageIfAbsent(selectedBitmaps, currentBitmap);
                    }
                }
            } else if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK) {
                    String imagepath = DialogUtils.getPhotoPath();
                    currentBitmap = ProfilePicUtils.decodeScaledBitmap(getActivity(), imagepath);
                    addImageIfAbsent(selectedBitmaps, currentBitmap);
                }
            }
            // Refreshed for any request code and result, even when nothing was added.
            imageAdapter.replaceImages(selectedBitmaps);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores each item's file path, then decodes and adds its bitmap, stopping with a toast at 5
     * bills or 10 review images; restaurant mode adds every item. Because the path is stored
     * first, a capped or failed item still leaves its path in imagePaths. The caller refreshes the
     * adapter.
     */
    private void addClipDataImages(ClipData clipData) {
        int itemCount = clipData.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            Uri selectedImageUri = clipData.getItemAt(i).getUri();
            String imagePath = DeviceUtils.getFilePathFromUri(getActivity(), selectedImageUri);
            imagePaths.add(imagePath);
            try {
                Bitmap bitmap = ProfilePicUtils.decodeBitmapFromUri(getActivity(), selectedImageUri);
                if (isBillUpload) {
                    if (selectedBitmaps.size() >= 5) {
                        ToastMaker.showToastWithDuration(getActivity(), "You can add only 5 bills at a time.", Toast.LENGTH_SHORT);
                        return;
                    }
                    selectedBitmaps.add(bitmap);
                } else if (isReviewUpload) {
                    if (selectedBitmaps.size() >= 10) {
                        ToastMaker.showToastWithDuration(getActivity(), "You can add only 10 photos at a time.", Toast.LENGTH_SHORT);
                        return;
                    }
                    selectedBitmaps.add(bitmap);
                } else {
                    selectedBitmaps.add(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to app-private storage as "<index>bitmap.png" (bills as "<booking id>_<index>bitmap.png"),
     * replacing the file for the same name from an earlier submit. It returns the bare file name,
     * not a full path.
     */
    private String saveBitmapToFile(Bitmap bitmap, int index) throws IOException {
        String imageName = (isBillUpload ? getArguments().getString("id") + "_" : "") + index + "bitmap.png";
        FileOutputStream fos = getActivity().openFileOutput(imageName, Context.MODE_PRIVATE);
        // The bytes written are JPEG at the highest quality, whatever the file extension.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.close();
        return imageName;
    }

    private void readCaption() {
        captionText = binding.captionInput.getText().toString();
    }

    /**
     * Compares by content with Bitmap.sameAs (size, config and pixels), not by reference, so a
     * fresh decode of an image already chosen is still caught. A null candidate matches only an
     * existing null entry.
     */
    private boolean containsSameBitmap(List source, Bitmap newBitmap) {
        if (newBitmap == null) {
            return source.contains(null);
        }
        for (Object existing : source) {
            if (existing instanceof Bitmap && newBitmap.sameAs((Bitmap) existing)) {
                return true;
            }
        }
        return false;
    }

    /**
     * No count limit is applied here; callers rely on the add handlers' checks.
     */
    private void addImageIfAbsent(List source, Bitmap newBitmap) {
        if (!containsSameBitmap(source, newBitmap)) {
            source.add(newBitmap);
        } else {
            ToastMaker.showToastWithDuration(getActivity(), "Already added", Toast.LENGTH_LONG);
        }
    }

    private void disableButtons() {
        binding.doneButton.setClickable(false);
        binding.cancelButton.setClickable(false);
        ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionThree.setClickable(false);
    }

    private void enableButtons() {
        binding.doneButton.setClickable(true);
        binding.cancelButton.setClickable(true);
        ((GenericActivity) getActivity()).getMainBinding().toolbarContent.actionThree.setClickable(true);
    }

    private void showReviewQuestion(Serializable question) {
        ReviewQuestionsModel.Companion.QuestionsModel ques = (ReviewQuestionsModel.Companion.QuestionsModel) question;
        binding.headerText.setVisibility(View.VISIBLE);
        binding.noteText.setVisibility(View.VISIBLE);
        binding.noteText.setText("* Maximum 10 photos can be uploaded");
        binding.headerText.setText(ques.getText());
    }

    /**
     * Caption is read first because submitForm validates captionText. Buttons are disabled only
     * while the call runs, since submitForm writes files and enqueues work on this thread and
     * returns before re-enabling.
     */
    private void submitImages() {
        readCaption();
        disableButtons();
        hideKeyboard();

        submitForm(null);
        enableButtons();
    }

    /**
     * Validates by mode, then enqueues the upload and returns true; a validation failure, an empty
     * list or any exception returns false. Bill amount is optional but may not be 0, and a caption
     * is required only in restaurant photo mode. For reviews, submissionId is sent with the
     * upload; submitImages passes null.
     */
    public boolean submitForm(Integer submissionId) {
        try {
            if (isBillUpload) {
                // "" or "0" sets the field error; "abc" makes parseInt throw, and the outer catch
                // returns false with no field error.
                if (StringUtils.isEmptyString(binding.paxInput.getText().toString()) || Integer.parseInt(binding.paxInput.getText().toString()) == 0) {
                    binding.paxInput.requestFocus();
                    binding.paxInput.setError(getResources().getString(R.string.err_enter_image_pax));
                    return false;
                } else if (!StringUtils.isEmptyString(binding.billAmountInput.getText().toString()) && Integer.parseInt(binding.billAmountInput.getText().toString()) == 0) {
                    binding.billAmountInput.setError("Please enter valid bill amount");
                    return false;
                }
            } else {
                if (!isReviewUpload) {
                    if (captionText.length() == 0) {
                        binding.captionInput.requestFocus();
                        binding.captionInput.setError(getResources().getString(R.string.err_enter_image_caption));
                        return false;
                    }
                }
            }

            if (selectedBitmaps != null && selectedBitmaps.size() > 0) {

                // Must be set before buildUploadData, which copies it into the Data.
                totalBytes = AppUtils.INSTANCE.totalJpegSize(selectedBitmaps);

                Data data = buildUploadData(submissionId);

                OneTimeWorkRequest uploadRequest = new OneTimeWorkRequest.Builder(ImageUploadWorker.class)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setInputData(data)
                        .build();

                // A unique name with REPLACE means a new submission cancels any upload still
                // pending under "UPLOAD_IMAGE"; bills are appended instead, so an earlier booking's
                // bills still upload. The work waits until a network is connected.
                WorkManager.getInstance(getActivity())
                        .beginUniqueWork("UPLOAD_IMAGE", isBillUpload ? ExistingWorkPolicy.APPEND_OR_REPLACE
                                : ExistingWorkPolicy.REPLACE, uploadRequest)
                        .enqueue();

                // Posts an ImageUploadResponse with an empty "data" array and upload id 0 right
                // after enqueueing, in every mode but review. This fragment's own subscriber
                // receives it, and with id 0 no "type" flag or toast is added.
                try {
                    if (!isReviewUpload) {
                        BusProvider.bus.post(new ImageUploadResponse(new JSONObject("{\"data\":[]}"), 0L));
                    }
                } catch (JSONException e) {
                    AppLog.logDebug(getClass().getSimpleName(), e.getMessage());
                }
                return true;
            } else {
                Toast.makeText(getContext(), "Please add image to upload", Toast.LENGTH_SHORT).show();
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Collects the mode's form values, total size, count and image type into Data, then writes
     * each bitmap to a private file and adds the file names under "Images". A review upload
     * without a submission id falls to the last branch and sends caption and restaurant id
     * instead.
     */
    public Data buildUploadData(Integer submissionId) {
        Map<String, Object> map = new LinkedHashMap<>();

        // Add upload parameters based on image type
        if (isBillUpload) {
            map.put("Booking ID", getArguments().getString("id"));
            map.put("Pax", binding.paxInput.getText().toString());
            if (!StringUtils.isEmptyString(binding.billAmountInput.getText().toString())) {
                map.put("Amount", binding.billAmountInput.getText().toString().trim());
            }
        } else if (isReviewUpload && submissionId != null) {
            map.put("submission_id", submissionId);
        } else {
            map.put("Caption", captionText);
            map.put("Restaurant ID", restaurantId);
        }

        map.put("Total Bytes", totalBytes);
        map.put("Total Counts", selectedBitmaps.size());
        // Determine Image Type
        if (isBillUpload) {
            map.put("Image Type", KeyConstants.ImageUploadType.BILL_IMAGE.get());
        } else if (isReviewUpload) {
            map.put("Image Type", KeyConstants.ImageUploadType.REVIEW_IMAGE.get());
        } else {
            map.put("Image Type", KeyConstants.ImageUploadType.RESTAURANT_IMAGE.get());
        }

        // Build and return WorkManager Data object
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putAll(map);

        // Shadows the field and holds bare file names from saveBitmapToFile, aligned by index with
        // selectedBitmaps; a bitmap that fails to save leaves null at its index.
        String[] imagePaths = new String[selectedBitmaps.size()];
        for (int i = 0; i < selectedBitmaps.size(); i++) {
            try {
                imagePaths[i] = saveBitmapToFile((Bitmap) selectedBitmaps.get(i), i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        dataBuilder.putStringArray("Images", imagePaths);
        return dataBuilder.build();
    }

    /**
     * Treats the keyboard as shown when the root height below the visible frame exceeds 15% of
     * that height: with a 2000 px root and visible bottom 1200, 800 > 300, so it counts as shown.
     * In bill mode only, a shown keyboard adds bottom padding of 15% of display height (2400 px
     * gives 360) and scrolls to the end, and hiding it clears the padding.
     */
    private void setupKeyboardListener(boolean isBillUpload) {
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                binding.getRoot().getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.getRoot().getRootView().getHeight();
                int keypadHeight = screenHeight - r.bottom;

                boolean isKeyboardNowVisible = keypadHeight > screenHeight * 0.15;

                if (isKeyboardNowVisible == keyboardVisible) {
                    return; // No state change
                }

                keyboardVisible = isKeyboardNowVisible;

                // Only apply padding changes for 'bill upload'
                if (keyboardVisible && isBillUpload) {
                    // Apply padding to the main layout to prevent content from hiding behind keyboard
                    binding.contentLayout.setPadding(0, 0, 0, (int) (DeviceUtils.getDisplayMetrics().heightPixels * 0.15f));

                    // Scroll to the bottom of the content
                    binding.scrollView.post(() -> binding.scrollView.smoothScrollTo(0, binding.contentLayout.getBottom()));
                } else if (isBillUpload) {
                    // Reset padding when keyboard is hidden for the bill upload case
                    binding.contentLayout.setPadding(0, 0, 0, 0);
                }
            }
        };

        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    /**
     * Acts only on a successful response. Bill mode records the booking id in SharedPref and
     * returns the original arguments under "Result" on the activity's own intent. Other modes
     * return a new bundle with restaurant id, name, image count and, for a non-zero upload id,
     * "type" true plus a toast of the response message. Both paths finish the activity.
     */
    @Subscribe
    public void onSubmitImageResponse(ImageUploadResponse response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (response.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", restaurantId);
            bundle.putString("title", restaurantName);
            if (selectedBitmaps != null) {
                bundle.putInt("image_count", selectedBitmaps.size());
            }

            if (response.getUploadId() != 0L) {
                bundle.putBoolean("type", true);
                ToastMaker.showToastWithDuration(getActivity(), response.getErrorMessage(), Toast.LENGTH_SHORT);
            }

            if (isBillUpload) {
                SharedPref.setBillUploadedBookingId(getArguments().getString("id"));
                getActivity().getIntent().putExtra("Result", getArguments());
                getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                getActivity().finish();
            } else {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Returns quietly when detached. Bill mode opens DialogUtils.showExitDialog with the guest
     * count from the arguments, or 0 when absent; a non-numeric "Pax" makes parseInt throw. Other
     * modes finish at once.
     */
    public void finishOrReturnPax() {
        if (getActivity() == null) {
            return;
        }

        if (isBillUpload) {
            DialogUtils.showExitDialog(getActivity(), null, true,
                    (getArguments().containsKey("Pax")) ? Integer.parseInt(getArguments().getString("Pax")) : 0, null);
        } else {
            getActivity().finish();
        }
    }
}
