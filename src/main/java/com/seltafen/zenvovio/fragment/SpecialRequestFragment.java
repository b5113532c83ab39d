/*
 * Collects a special request or delivery instruction of at most 160 characters and returns it to
 * the calling activity. A true "type" argument switches the title and hint to delivery
 * instructions, and a "Special_request" argument prefills the text. A watcher updates the
 * character counter, and submit returns the text under "special_request_result" with RESULT_OK and
 * finishes the activity.
 */
package com.seltafen.zenvovio.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renlato.R;
import com.renlato.databinding.FragmentSpecialRequestBinding;

public class SpecialRequestFragment extends BaseFragment {
    /**
     * Hard limit, applied by the LengthFilter in configureViews and shown in the counter.
     */
    final int maxLength = 160;
    /**
     * Length as of the last edit; it starts at 0 and is not set from prefilled text.
     */
    int currentLength = 0;
    private FragmentSpecialRequestBinding binding;

    public static SpecialRequestFragment newInstance(Bundle bundle) {
        SpecialRequestFragment fragment = new SpecialRequestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public void setupToolbar() {

    }

    public void refreshData() {

    }

    public void initializeViews() {
        binding.requestInput.requestFocus();
        if (getArguments() != null && getArguments().containsKey("Special_request")) {
            binding.requestInput.setText(getArguments().getString("Special_request"));
            // Puts the cursor after the prefilled text.
            binding.requestInput.setSelection(binding.requestInput.getText().length());

        }
        // Format takes the current length, then the maximum, as in 0 and 160.
        binding.counterText.setText(String.format(getString(R.string.special_request_text_counter), currentLength, maxLength));
    }

    public void setListeners() {
        binding.requestInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                currentLength = s.length();
                // The counter is left unchanged for text over the limit.
                if (currentLength <= maxLength)
                    binding.counterText.setText(String.format(getString(R.string.special_request_text_counter), currentLength, maxLength));

            }
        });

    }

    public void configureViews() {
        // The filter also caps text set from code, not only typed text.
        binding.requestInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        binding.submitButton.setSelected(true);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                Bundle bundle = new Bundle();
                // The text is returned as typed, even when empty; nothing validates it.
                bundle.putString("special_request_result", binding.requestInput.getText().toString());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    public View getAnchorView() {
        return null;
    }

    // The current BaseFragment asks for these in onActivityCreated; the screen's own hooks run there.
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
    public void initListeners() {
        setListeners();
    }

    /**
     * refreshData is empty, so this hook does nothing visible.
     */
    @Override
    public void initViewModel() {
        refreshData();
    }

    @Override
    public void retry() {
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_special_request, container, false);
        // A missing key and a false value both select the special request labels.
        if (getArguments() != null && getArguments().containsKey("type") && getArguments().getBoolean("type")) {
            setToolbarTitle("Add Delivery Instructions");
            binding.requestInput.setHint("Add Delivery Instructions");
        } else {
            setToolbarTitle("Add Special Request");
            binding.requestInput.setHint("Add Special Request");
        }
        return binding.getRoot();
    }
}
