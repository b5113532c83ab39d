/*
 * Shows images in a four-column grid: either a restaurant's images when an "id" argument is
 * present, or a gallery fetched without one. onActivityCreated reads the arguments and submits a
 * background task to AppExecutors. The result arrives later as a GalleryImageResponse on the Otto
 * bus, which this fragment is registered to between onCreateView and onDestroyView.
 * onRestaurantImageResponse switches between the grid, empty and error views and builds the
 * adapter once. Tapping an image opens GenericImageFragment with the whole list and the tapped
 * position.
 */
package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.GalleryAdapter2
import com.seltafen.zenvovio.model.GalleryImage
import com.seltafen.zenvovio.response.GalleryImageResponse
import com.seltafen.zenvovio.task.UserPostedImagesTask
import com.seltafen.zenvovio.task.SimpleFetchTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.BusProvider
import com.renlato.R
import com.renlato.databinding.RestaurantImageGridBinding
import com.squareup.otto.Subscribe
import java.io.Serializable

class ImageGridFragment : BaseFragment(), GalleryAdapter2.ImageClickListener {
    lateinit var binding: RestaurantImageGridBinding
    private var adapter: GalleryAdapter2? = null

    /**
     * Images used by adapter
     */
    private var images: MutableList<GalleryImage>? = null
    private var restaurantId: String? = null
    /**
     * Passed to GenericImageFragment as "type"; it is read from the arguments and set to true when
     * no restaurant id is present.
     */
    private var isRestaurantPhotos = false

    override fun initUi() {
        binding.grid.visibility = View.GONE
    }

    override fun initListeners() {
        // The screen name follows whether a restaurant id was supplied.
        screenName = if (restaurantId != null) "Photo Gallery" else "My Photos"
        if (activity is GenericActivity) {
            (activity as GenericActivity).clearToolbarScrollFlags()
            actionBar?.show()
        }
    }

    private fun loadImages() {
        // The !! holds because both callers, retry and onActivityCreated, invoke this only after
        // checking that restaurantId is non-null.
        AppExecutors.getExecutor().submit(UserPostedImagesTask(transactionTime, restaurantId!!))
    }

    override fun retry() {
        if (restaurantId != null) {
            loadImages()
        } else {
            loadPhotoGallery()
        }
    }

    /**
     * The viewer gets the full images list as Serializable plus the tapped index as "id".
     */
    override fun onImageSelected(position: Int) {
        // Launch a new fragment with whole images
        val bundle = Bundle()
        bundle.putInt("id", position)
        bundle.putBoolean("type", isRestaurantPhotos)
        bundle.putSerializable("reviewimagelist", images as Serializable?)
        addFragment(
            GenericImageFragment.newInstance(bundle),
            R.id.fragment_container, true, false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null) {
            // Missing keys leave restaurantId null and isRestaurantPhotos false, which sends
            // control to the gallery branch below.
            restaurantId = requireArguments().getString("id")
            isRestaurantPhotos = requireArguments().getBoolean("type")
        }
        if (restaurantId != null) {
            loadImages()
        } else {
            loadPhotoGallery()
            isRestaurantPhotos = true
        }
    }

    private fun loadPhotoGallery() {
        AppExecutors.getExecutor().submit(SimpleFetchTask(transactionTime))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Register the bus
        BusProvider.bus.register(this)
        binding = RestaurantImageGridBinding.inflate(
            layoutInflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Unregister from the bus
        BusProvider.bus.unregister(this)
        super.onDestroyView()
    }

    /**
     * Handles results from both load tasks, since each posts a GalleryImageResponse.
     */
    @Subscribe
    fun onRestaurantImageResponse(response: GalleryImageResponse) {
        binding.loadingBar.visibility = View.GONE
        showContent()
        setLoadingVisible(false)
        if (response.isSuccess) {
            // A null or empty list shows the empty layout instead of the grid.
            if (response.galleryImages == null || response.galleryImages.isEmpty()) {
                binding.grid.visibility = View.GONE
                setEmptyVisible(true)
            } else {
                images = response.galleryImages
                binding.grid.visibility = View.VISIBLE
                // The adapter and the layout manager are created only on the first non-empty
                // result; later results reassign images but do not rebuild or notify the adapter.
                if (null == adapter) {
                    adapter = GalleryAdapter2(this, images!!)
                    binding.grid.layoutManager =
                        GridLayoutManager(activity, 4)
                    binding.grid.adapter = adapter
                }
            }
        } else {
            binding.grid.visibility = View.GONE
            // Errors are handled in order: a present errorResponse goes to showApiError, a message
            // alone goes to showErrorView, and otherwise a fixed message is shown.
            if (response.errorMessage != null) {
                if (response.errorResponse != null)
                    showApiError(response.errorType, response.errorResponse)
                else showErrorView(0, response.errorMessage)
            } else {
                showErrorView(0, "Oops, Error !!! ")
            }
        }
    }

    override fun initViewModel() {
        // Wires the error header and the empty container, with the empty view starting hidden.
        bindErrorView(binding.errorLayout.headerLayout)
        setEmptyParent(binding.emptyLayout.container)
        setEmptyVisible(false)
    }

    override fun initToolbar() {
        binding.emptyLayout.titleText.text = getString(R.string.no_photos_found)
        binding.grid.visibility = View.GONE
    }

    override fun getContentView(): View? {
        return binding.grid
    }

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle?): ImageGridFragment {
            val fragment = ImageGridFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
