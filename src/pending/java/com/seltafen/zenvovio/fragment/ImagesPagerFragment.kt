/*
 * Hosts the tabbed photo screen for one restaurant. It wires ImagesListFragment pages into a
 * ViewPager and acts as their PagerCallback for tab titles and upload requests. Selecting a page
 * triggers that page's one-time image load. Uploading first requires login, then goes through a
 * picker dialog. Picker results arrive in onActivityResult under request code 1 (picked content)
 * or 2 (captured image path) and are forwarded to the upload screen under request code 217. The
 * 217 result then shows a snackbar with the uploaded count.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.ImagesPagerAdapter
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.renlato.R
import com.renlato.databinding.FragmentImagesPagerBinding

class ImagesPagerFragment : BaseFragment(), ImagesPagerAdapter.PagerCallback {

    companion object {
        fun newInstance(arguments: Bundle): ImagesPagerFragment {
            val fragment = ImagesPagerFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    private lateinit var binding: FragmentImagesPagerBinding
    private var restaurantId: String? = null
    private var restaurantName: String? = null
    /**
     * Its fragment list is indexed by page position and holds the ImagesListFragment pages.
     */
    private var pagerAdapter: ImagesPagerAdapter? = null

    override fun readArguments() {
        if (arguments != null) {
            if (arguments!!.containsKey("restaurantName")) {
                if (StringUtils.isNotNullOrEmpty(arguments!!.getString("restaurantName"))) {
                    restaurantName = arguments!!.getString("restaurantName")
                }
            }

            if (arguments!!.containsKey("id")) {
                if (StringUtils.isNotNullOrEmpty(arguments!!.getString("id"))) {
                    restaurantId = arguments!!.getString("id")
                }
            }

        }
        // A missing name gives " Photos". Writing to the binding here means the view must already
        // be inflated.
        binding.titleText.text = (restaurantName ?: "") + " Photos"

    }

    override fun setTabTitle(page: Int, title: String) {
        // An out-of-range page makes getTabAt return null, so the title change is skipped.
        binding.tabLayout.getTabAt(page)?.setText(title)
    }

    override fun refreshData() {

    }

    override fun setupListeners() {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }


            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Example: swiping to tab 2 for the first time starts its fetch, and returning to
                // it later does nothing, because the page's imagesRequested flag stops repeats.
                // Tab 0 loads itself in its setupListeners, so this only has to cover pages
                // reached by selection.
                val fragment: BaseFragment? =
                    pagerAdapter?.getFragments()?.get(position) as BaseFragment?
                if (fragment != null && fragment.isAdded) fragment.loadImagesIfNeeded()
            }
        })

        binding.backButton.setOnClickListener { activity?.onBackPressed() }

        binding.uploadButton.setOnClickListener { openImagePicker() }
    }

    private fun openImagePicker() {
        // Uploading needs a signed-in user, so offer the account screen first
        if (!SharedPref.isLoggedIn()) {
            // The positive button opens the account screen with OVERRIDE_BACK set; every button
            // dismisses the dialog, and the early return keeps the picker from opening.
            DialogUtils.showLoginDialog(activity) { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val b1 = Bundle()
                    b1.putBoolean("OVERRIDE_BACK", true)
                    startActivityWithBundle(
                        AccountActivity::class.java,
                        b1, true
                    )
                }
                dialog.dismiss()
            }
            return
        }


        // The fragment itself is passed in; the picked results are handled in onActivityResult
        // under request codes 1 and 2.
        DialogUtils.showImagePickerDialog(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentImagesPagerBinding.inflate(inflater)
        setHasOptionsMenu(false)
        return binding.root
    }

    override fun releaseResources() {
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action bar of GenericActivity is hidden because this layout draws its own title and
        // back button.
        if (activity is GenericActivity) {
            val actionBar = (activity as GenericActivity).supportActionBar
            if (null != actionBar) {
                actionBar.hide()
            }
        }
    }

    override fun setupViews() {
        pagerAdapter = ImagesPagerAdapter(childFragmentManager, restaurantId)
        binding.viewPager.let {
            // Keeps up to three pages on each side alive, so loaded pages keep their images and
            // their request flag while the user swipes.
            it.offscreenPageLimit = 3
            it.adapter = pagerAdapter
            it.pageMargin = it.resources.getDimensionPixelSize(R.dimen.padding)
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Every page is cast to ImagesListFragment; a page of any other type would throw a
        // ClassCastException here.
        pagerAdapter?.getFragments()
            ?.forEach { (it as ImagesListFragment).setListener(this) }
    }


    /**
     * Reached from the upload button in a page's empty layout.
     */
    override fun onUploadRequested() {
        openImagePicker()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The id and name default to empty strings rather than null; the bundle is only used by
        // the first two branches.
        val args = Bundle()
        args.putString("id", restaurantId ?: "")
        args.putString("restaurantName", restaurantName ?: "")
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // clipData is checked first so that a multi-item result is passed whole. If both
            // clipData and data are null, the upload screen still opens, with no "restaurantImage"
            // extra.
            if (data.clipData != null) {
                args.putParcelable(
                    "restaurantImage",
                    data.clipData
                )
            } else if (data.data != null) {
                args.putParcelable(
                    "restaurantImage",
                    data.data
                )
            }
            // Request code 217 brings the upload screen's result back to the third branch of this
            // method.
            startGenericActivityForResult(
                args,
                GenericActivity.AttachFragment.RESTAURANT_USER_IMAGE_FRAGMENT,
                217
            )
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Here "restaurantImage" holds a String path, while the branch above stores a
            // Parcelable under the same key.
            args.putString(
                "restaurantImage",
                DialogUtils.getCapturedImagePath()
            )
            startGenericActivityForResult(
                args,
                GenericActivity.AttachFragment.RESTAURANT_USER_IMAGE_FRAGMENT,
                217
            )

        } else if (requestCode == 217 && resultCode == Activity.RESULT_OK && data != null && data.extras != null && data.extras!!
                .containsKey("image_count")
        ) {
            // Skipped when the fragment is detached, because both colour and drawable lookups need
            // a context.
            if (context != null) {
                val imageCount =
                    data.extras!!.getInt("image_count")

                // Example: an imageCount of 1 gives "<b>1 Photo uploaded</b> and sent for approval
                // ", and 3 gives "Photos".
                ToastMaker.showCustomSnackbar(
                    binding.root,
                    "<b>" + imageCount +
                            " " + (if (imageCount > 1) "Photos " else "Photo ") +
                            "uploaded</b> and sent for approval ",
                    null,
                    ContextCompat.getColor(requireContext(), R.color.blue_shade_8),
                    ContextCompat.getDrawable(requireContext(), R.drawable.info_circle),
                    0
                )

            }
        }
    }
}
