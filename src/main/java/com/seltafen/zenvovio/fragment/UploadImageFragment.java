/*
 * Shows a list of photo-upload steps for one restaurant and runs the photo flow that starts from
 * it. The fragment arguments "id" and "restaurantName" fill the two restaurant fields, which both
 * the step text and the tracking calls read. Tapping the subtitle either asks a logged-out user to
 * log in or opens the upload-photo dialog. The camera or gallery result comes back through
 * onActivityResult, which forwards the image and the restaurant fields to the user image screen
 * under request code 217. An OK result from that screen is handed to the host activity's caller.
 */
package com.seltafen.zenvovio.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.activity.AccountActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.adapter.CommonListAdapter;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.seltafen.zenvovio.util.TrackingUtils;
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration2;
import com.renlato.R;
import com.renlato.databinding.FragmentUploadBillBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class UploadImageFragment extends BaseFragment{

    /**
     * Arguments are attached only when a bundle is given; with null the fragment has no arguments,
     * and readArguments leaves both restaurant fields null.
     */
    public static  BaseFragment  newInstance(Bundle bundle){
        UploadImageFragment fragment = new UploadImageFragment();
        if(bundle != null){
            fragment.setArguments(bundle);
        }
        return fragment;
    }
    /**
     * Set in onCreateView; getContentView, initListeners and setupViews all dereference it, so
     * they must run after inflation.
     */
    private FragmentUploadBillBinding binding;
    private String restaurantId;
    private String restaurantName;


    /**
     * Sends an event tagged with the restaurant id, the name and the restaurant-details source
     * string, and silently does nothing when either field is null, for example when no arguments
     * were passed.
     */
    private void trackEvent(String eventLabel) {
        if (restaurantId == null || restaurantName == null) return;
        HashMap eventMeta = new HashMap<>();
        eventMeta.put("Restaurant ID", this.restaurantId);
        eventMeta.put("Name", this.restaurantName);
        eventMeta.put("Source", getString(R.string.source_restaurant_details));
        new TrackingUtils.Builder().setContext(getActivity()).trackEvent(eventLabel, eventMeta);
    }


    @Override
    public void initToolbar() {
        // Loads restaurantId and restaurantName from the arguments; setupViews and trackEvent read
        // them, so they need this to have run first.
        readArguments();
    }

    @Override
    public void initUi() {
        setupViews();
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void retry() {
    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public void initListeners() {

        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets the login dialog instead of the upload dialog, and
                // nothing is tracked on that path.
                if (!SharedPref.isLoggedIn()) {
                    DialogUtils.showLoginDialog(getActivity(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // -1 is DialogInterface.BUTTON_POSITIVE, so only the positive button
                            // opens the account screen, while any button dismisses the dialog.
                            if (i == -1) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("OVERRIDE_BACK", true);
                                openActivity(AccountActivity.class, bundle, true);
                            }
                            dialogInterface.dismiss();
                        }
                    });
                } else {
                    DialogUtils.showUploadPhotoDialog(UploadImageFragment.this);
                    // Each tap sends two events: one through the local trackEvent with restaurant
                    // metadata, and one with category, action and label strings.
                    trackEvent(getString(R.string.event_upload_photo_continue_clicked));
                    trackEvent("Add User Photos", "Click", "AddPhotos");
                }
            }
        });

    }

    /**
     * Each key is read only when present, so a missing key leaves the field at its earlier value,
     * which is null on a fresh fragment.
     */
    public void readArguments() {
        if(getArguments() != null){
            if(getArguments().containsKey("id")){
                restaurantId = getArguments().getString("id");
            }
            if(getArguments().containsKey("restaurantName")){
                restaurantName = getArguments().getString("restaurantName");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.logDebug("ActivityResut", resultCode+"");

        // Both restaurant values go into the bundle even when null, so the user image screen
        // receives whatever the arguments held.
        Bundle bundle = new Bundle();

        bundle.putString("id", restaurantId);
        bundle.putString("restaurantName", restaurantName);
        switch(requestCode){
            // image taken with the camera
            case 2:
                if(resultCode == Activity.RESULT_OK){
                    // The camera case ignores data and takes the file path from
                    // DialogUtils.getPhotoPath(), stored as a String.
                    bundle.putString("restaurantImage", DialogUtils.getPhotoPath());
                    trackEvent("Restaurant", "Click", "Add Photos");
                    startGenericActivityForResult(bundle, GenericActivity.AttachFragment.RESTAURANT_USER_IMAGE_FRAGMENT,
                            217);
                    // Returning skips the back press below, so this screen stays open under the
                    // user image screen until its request 217 result arrives.
                    return;
                }
                break;
            // images picked from the gallery
            case 1:
                if(resultCode == Activity.RESULT_OK && data != null) {
                    // Multiple selections arrive as ClipData and take precedence over a single
                    // Uri, so restaurantImage holds a String, ClipData or Uri depending on the
                    // source; if neither is present, the screen is still started without an image.
                    if (data.getClipData() != null)
                        bundle.putParcelable("restaurantImage", data.getClipData());
                    else if (data.getData() != null)
                        bundle.putParcelable("restaurantImage", data.getData());
                    trackEvent("Restaurant", "Click", "Add Photos");
                    startGenericActivityForResult(bundle, GenericActivity.AttachFragment.RESTAURANT_USER_IMAGE_FRAGMENT,
                            217);
                    return;
                }
                break;
            // result of the user image screen, passed back to the caller
            case 217:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Intent intent = new Intent();
                    // The user image screen's extras are nested as one Bundle under
                    // upload_image_fragment_result.
                    intent.putExtra("upload_image_fragment_result", data.getExtras());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
        }
        // This runs for every request code except when the user image screen was just started,
        // including cancelled or unmatched results and after finish().
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }



    public void onFragmentStart() {

    }

    public void onFragmentStop() {

    }

    public View createCustomView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setToolbarTitle("User Photos");
        // Inflated with attachToParent false; the returned root is attached by the fragment
        // framework.
        binding =   DataBindingUtil.inflate(inflater, R.layout.fragment_upload_bill, container, false);
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.container.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    /**
     * Builds the steps list from the upload_photo_tnc array. The first entry is a format template
     * that receives the restaurant name: a template "Visit %s" with the name "Cafe" becomes "Visit
     * Cafe", or "Visit " when the name is null.
     */
    public void setupViews() {
        binding.titleText.setText("Steps for uploading a photo");
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Auto-measure lets the list size itself to its content inside the layout.
        layoutManager.setAutoMeasureEnabled(true);
        binding.itemsList.setLayoutManager(layoutManager);

        binding.itemsList.addItemDecoration(new SpacingItemDecoration2(48));
        ArrayList<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(getResources().getStringArray(R.array.upload_photo_tnc)));
        // With an empty array no adapter is set and the list stays blank.
        if (list.size()>0) {
            String template = list.get(0);
            list.remove(0);
            list.add(0, String.format(template, restaurantName != null ? restaurantName : ""));
            binding.itemsList.setAdapter(new CommonListAdapter(list, CommonListAdapter.ViewType.WITH_BULLET));
        }
    }
}
