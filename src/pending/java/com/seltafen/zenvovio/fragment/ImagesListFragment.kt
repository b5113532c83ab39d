package com.seltafen.zenvovio.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.ImagesListAdapter
import com.seltafen.zenvovio.adapter.ImagesPagerAdapter
import com.seltafen.zenvovio.response.ImagesResponse
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.ToastMaker
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.ImageListViewModel
import com.renlato.databinding.FragmentImagesListBinding

class ImagesListFragment : BaseFragment(), Observer<ImagesResponse>, ImagesListAdapter.ImageListCallback {

    companion object {
        fun newInstance(arguments: Bundle): ImagesListFragment {
            val fragment = ImagesListFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    private var nextPageUrl: String? = null
    private lateinit var binding: FragmentImagesListBinding
    private var restaurantId: String? = null
    /**
     * Guards against observing the same LiveData twice. The pager calls loadImagesIfNeeded on
     * every page selection, but the first page is fetched and observed only once.
     */
    private var imagesRequested = false
    private var listener: ImagesPagerAdapter.PagerCallback? = null
    private var adapter: ImagesListAdapter? = null
    private var imageType: Int? = null
    private val viewModel: ImageListViewModel by lazy { createViewModel() }

    override fun readArguments() {
        if (arguments != null) {
            if (arguments!!.containsKey("id")) {
                if (StringUtils.isNotNullOrEmpty(arguments!!.getString("id"))) {
                    restaurantId = arguments!!.getString("id")
                }
            }
            if (arguments!!.containsKey("position")) {
                imageType = arguments!!.getInt("position")
            }
        }
        // This uses binding, so it must run after onCreateView has set the lateinit field.
        setSupportActionBar(binding.toolbarLayout.toolbar)
    }


    override fun refreshData() {
        // No observer is attached here. Only loadImagesIfNeeded and the type-0 branch of
        // setupListeners call observe.
        restaurantId?.let { viewModel.getImages(null, imageType, it) }
    }

    override fun loadNextPage(nextUrl: String?) {
        restaurantId?.let { viewModel.callNextUrl(nextUrl, imageType, it) }
    }

    override fun loadImagesIfNeeded() {
        if (!imagesRequested) {
            restaurantId?.let {
                viewModel.getImages(null, imageType, it)
                    ?.observe(this, this)
            }
            imagesRequested = true
        }
    }

    override fun setupListeners() {
        // imageType comes from the "position" argument. Type 0 fetches as soon as listeners are
        // set up, while the other types wait for loadImagesIfNeeded. Type 1 also hides the upload
        // option in its empty state.
        if (imageType != null) {
            when (imageType) {
                1 -> {
                    binding.emptyLayout.uploadContainer.visibility = View.GONE
                    binding.emptyLayout.emptyMessage.text = "No restaurant uploaded images found."
                }
                0 -> {
                    restaurantId?.let {
                        viewModel.getImages(null, imageType, it)
                            ?.observe(this, this)
                    }
                    imagesRequested = true
                }
            }
        }

        binding.emptyLayout.uploadButton.setOnClickListener { listener?.onUploadRequested() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentImagesListBinding.inflate(inflater)

        setHasOptionsMenu(false)
        return binding.root
    }

    override fun releaseResources() {


    }

    override fun onChanged(it: ImagesResponse) {
        onImagesResponse(it)
    }

    override fun getContentView(): View {
        return binding.imagesRecycler
    }

    fun onImagesResponse(response: ImagesResponse) {
        binding.progressBar.visibility = View.GONE
        if (response.isSuccess()) {
            hideErrorView()
            nextPageUrl = response.getNextUrl()
            adapter?.setNextUrl(nextPageUrl)


            if (response.getImages().size > 0) {
                binding.imagesRecycler.visibility = View.VISIBLE
                adapter?.addImages(response.getImages())
                // Only the first page sets the tab title and shows the empty state, so later pages
                // never overwrite them. For example, type 0 with totalCount 42 gives "All Photos
                // 42".
                if (response.getPagination().currentPage < 2) {
                    imageType?.let {
                        listener?.setTabTitle(
                            it, when (imageType) {
                                0 -> "All Photos "
                                1 -> "Restaurant uploaded "
                                else -> "Guest uploaded "
                            } + response.getPagination().totalCount
                        )
                    }
                }

            } else {
                if (response.getPagination().currentPage < 2) {
                    binding.emptyLayout.emptyContainer.visibility = View.VISIBLE
                }

            }

        } else {
            // When images are already listed, the list stays and only the loading row is removed
            // and a toast shown. The full error view replaces the list only when nothing is shown
            // yet.
            if (null != adapter && adapter!!.itemCount > 0) {
                adapter?.removeLoader()
                ToastMaker.showToastWithDuration(context, response.getErrorMessage(), Toast.LENGTH_LONG)

            } else {
                binding.imagesRecycler.visibility = View.GONE
                showErrorView(0, response.getErrorMessage())
            }
        }

    }

    override fun onImageClick(imageId: Int, imageParent: ConstraintLayout) {
        val bundle = Bundle()
        bundle.putBoolean("image-listing", true)
        bundle.putInt("id", imageId)
        bundle.putBoolean("type", false)
        // The whole loaded list is passed so the opened image can be viewed alongside the rest.
        bundle.putSerializable("reviewimagelist", adapter?.getImageList())
        startGenericActivityWithTransition(bundle, GenericActivity.AttachFragment.GENERIC_IMAGE_FRAGMENT, imageParent)

    }

    override fun setupViews() {
        // This reads imageType, so it uses whatever readArguments stored before it runs.
        adapter = ImagesListAdapter(ArrayList(), this, imageType)
        binding.imagesRecycler.run {
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            this.addItemDecoration(
                SpacingItemDecoration(
                    Dimension.dpToPx(7f, context),
                    8,
                    true, true
                )
            )
            adapter = this@ImagesListFragment.adapter
        }
    }

    fun setListener(listener: ImagesPagerAdapter.PagerCallback?) {
        this.listener = listener
    }

    private fun createViewModel(): ImageListViewModel {
        return ViewModelProvider(this).get(ImageListViewModel::class.java)
    }
}
