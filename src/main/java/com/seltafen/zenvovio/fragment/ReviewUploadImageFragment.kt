/*
 * Shows a grid of photos for one review question and uploads the ones the user picks. Images come
 * from three sources: the device's "Camera" media bucket, read in batches through one shared
 * cursor, plus a photo from the camera and content URIs from the gallery, both returned through
 * activity results. On the first resume the fragment checks the storage permission and opens the
 * cursor. Reading happens on the disk-IO executor, and the results are handed to the adapter on
 * the main thread. uploadImages decodes the selected paths to bitmaps, writes them to private
 * files and enqueues a unique WorkManager job that carries the file names and totals.
 */
package com.seltafen.zenvovio.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.adapter.ReviewPhotoAdapter
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.model.ReviewQuestionsModel
import com.seltafen.zenvovio.service.ImageUploadWorker
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.ProfileImageManager
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.databinding.ReviewUploadImageFragmentBinding2

/**
 * Serves as the adapter's PhotoActionListener, so taps on the add-photo item and reaching the end
 * of the list call back into this fragment.
 */
class ReviewUploadImageFragment : BaseFragment(), ReviewPhotoAdapter.PhotoActionListener {
    private lateinit var binding: ReviewUploadImageFragmentBinding2
    /**
     * Stays open between batches so each loadCameraImages call resumes where the previous one
     * stopped; it is closed in onDestroy.
     */
    private var imageCursor: Cursor? = null
    /**
     * Stays null until queryCameraBucket runs; while it is null the read loop ends at once.
     */
    private var dataColumnIndex: Int? = null
    private var hasPermission = false
    /**
     * Becomes true once at least one row has been read, and from then on onAddPhotoClicked offers
     * the dialog instead of going straight to the camera.
     */
    private var hasCursorItems = false
    private var imageAdapter: ReviewPhotoAdapter? = null
    private var isFirstResume = true
    /**
     * This list is passed to the adapter, which is given it at construction.
     */
    private val imagePaths = ArrayList<String>()
    /**
     * Becomes false after the first permission result, so a refusal is not followed by a second
     * prompt.
     */
    private var shouldRequestPermission = true
    /**
     * Holds the content URIs that came from the gallery; enqueueUploadWork checks this list to
     * decide whether a path is decoded as a URI or as a file path.
     */
    private val selectedUris = ArrayList<String>()
    /**
     * Set on the main thread in uploadImages so the background upload uses this stored reference
     * instead of calling requireActivity.
     */
    private lateinit var uploadActivity: FragmentActivity

    companion object {
        fun newInstance(bundle: Bundle): ReviewUploadImageFragment {
            val fragment = ReviewUploadImageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initUi() {
        var questionText: String? = null

        // The argument is cast to QuestionsModel, and the cast throws if the key holds another
        // type; without the key, questionText stays null.
        arguments?.takeIf { it.containsKey(KeyConstants.QUESTION_DATA_KEY) }?.let {
            questionText = (it.getSerializable(KeyConstants.QUESTION_DATA_KEY) as ReviewQuestionsModel.Companion.QuestionsModel).text
        }

        // The list starts with two entries before any images are added.
        imagePaths.add("")
        imagePaths.add("")

        imageAdapter = ReviewPhotoAdapter(imagePaths, this, questionText)
        val layoutManager = GridLayoutManager(context, 3)

        with(binding.imageList) {
            this.layoutManager = layoutManager
            adapter = imageAdapter
        }

        // Position 0 takes all three spans, so with items 0 to 4 the first row holds item 0 and
        // the second row holds items 1, 2 and 3.
        layoutManager.spanSizeLookup = FirstItemSpanLookup()

    }

    override fun initViewModel() {

    }

    override fun initListeners() {
    }

    override fun retry() {
    }

    override fun initToolbar() {
    }

    override fun onAddPhotoClicked() {
        // The dialog needs both the permission and at least one camera image; with permission
        // denied, or an empty bucket, the camera opens directly.
        if (activity != null && context != null && imageAdapter != null && hasPermission && hasCursorItems) {
            DialogUtils.showUploadPhotoDialog(this)
        } else if (context != null && imageAdapter != null) {
            DialogUtils.openCamera(this)
        }
    }

    override fun onLastItemReached() {
        activity?.let {
            // Each time the end is reached, the next 20 rows are read from the same cursor.
            loadCameraImages(20)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request code 2 is the camera; the photo path comes from DialogUtils rather than
                // from the Intent.
                2 -> {
                    val imagePath = DialogUtils.getPhotoPath()
                    if (imagePath != null) {
                        imageAdapter?.addPhoto(imagePath, true)
                    } else {
                        MessageUtils.showToast(context, "Sorry! Something went wrong!")
                    }
                }

                // Request code 1 is the gallery; a multi-select arrives as clipData and a single
                // pick as data.
                1 -> {
                    if (data != null) {
                        if (data.clipData != null) {
                            val count = data.clipData!!.itemCount
                            for (i in 0 until count) {
                                val imageUri = data.clipData!!.getItemAt(i).uri

                                // Only image URIs are kept; each kept URI is recorded in
                                // selectedUris so the upload decodes it through the content
                                // resolver.
                                if (StringUtils.isImageUri(imageUri.toString())) {
                                    imageAdapter?.addPhoto(imageUri.toString(), false)
                                    selectedUris.add(imageUri.toString())
                                }
                            }
                            // The adapter is refreshed once, after all picked items have been
                            // added.
                            imageAdapter?.notifyDataSetChanged()
                        } else if (data.data != null) {
                            if (StringUtils.isImageUri(data.dataString)) {
                                imageAdapter?.addPhoto(data.dataString!!, true)
                                selectedUris.add(data.dataString!!)
                            }
                        }

                    }
                }
            }
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReviewUploadImageFragmentBinding2.inflate(inflater)
        setHasOptionsMenu(false)
        return binding.root
    }

    override fun getContentView(): View {
        return binding.imageList
    }

    override fun onDestroy() {
        super.onDestroy()
        if (imageCursor != null && imageCursor?.isClosed == false) {
            imageCursor?.close()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 4567 matches the code passed to requestPermissions; the check runs again without
        // prompting, so a grant opens the cursor and a refusal does nothing.
        if (requestCode == 4567) {
            shouldRequestPermission = false
            checkStoragePermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume checks the permission, so coming back from the camera or gallery
        // does not open a new cursor and restart the list.
        if (isFirstResume) {
            checkStoragePermission()
        }
        isFirstResume = false
    }

    private fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(requireActivity().applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true
            queryCameraBucket()
        } else if (shouldRequestPermission) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 4567)
        }
    }

    /**
     * The query returns only the file-path column for images in the bucket named "Camera", newest
     * first by DATE_TAKEN; the first batch holds 10 rows.
     */
    private fun queryCameraBucket() {
        val uri = Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(Media.DATA)
        val selection = Media.BUCKET_DISPLAY_NAME + " = ?"
        val selectionArgs = arrayOf("Camera")
        val orderBy = Media.DATE_TAKEN + " DESC"

        imageCursor = requireContext().contentResolver.query(uri, projection, selection, selectionArgs, orderBy)

        dataColumnIndex = imageCursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

        activity?.let {
            loadCameraImages(10)
        }
    }

    /**
     * The answer count is added only when at least one photo is selected; otherwise only the
     * category is returned.
     */
    fun buildAnalyticsParams():HashMap<String,Any>{
        val analyticsParams = HashMap<String,Any>()
        analyticsParams["Q Category"] = "Picture"
         imageAdapter?.let { adapter->
             if(adapter.getSelectedPaths().size > 0){
                 analyticsParams["Q Answer Number"] = adapter.getSelectedPaths().size
             }
         }

        return analyticsParams
    }

    /**
     * Row reading and moveToNext both use the cursor that is shared between calls.
     */
    private fun loadCameraImages(limit: Int) {
        (requireActivity().application as ZenvoVio).appExecuters.diskIO().execute {
            val resultArray = ArrayList<String>()
            val cursor = imageCursor
            if (cursor != null) {
                var counter = 1

                // With limit 10 the counter runs from 1 to 10, and the check against limit breaks
                // after the tenth row. A cursor with 4 rows left yields 4, and later calls yield
                // none.
                while (counter <= limit && cursor.moveToNext()) {
                    // The elvis break stops reading when no column index was resolved.
                    val data = cursor.getString((dataColumnIndex ?: break))
                    resultArray.add(data!!)

                    if (!hasCursorItems) {
                        hasCursorItems = true
                    }

                    if (counter == limit) {
                        break
                    }

                    counter++
                }
                // The batch is posted even when it is empty; addImagesToAdapter ignores empty
                // batches.
                postImagesToAdapter(resultArray)
            }
        }
    }

    private fun postImagesToAdapter(resultArray: ArrayList<String>) {
        (requireActivity().application as ZenvoVio).appExecuters.mainThread().execute { addImagesToAdapter(resultArray, this) }
    }

    fun uploadImages(submissionId: Int?) {
        if (activity != null && imageAdapter != null) {
            uploadActivity = requireActivity()

            (requireActivity().application as ZenvoVio).appExecuters.diskIO().execute {

                enqueueUploadWork(this, submissionId)
            }
        }
    }

    /**
     * Each selected path becomes one bitmap, and paths that fail to decode are dropped. When none
     * decode, no work is enqueued.
     */
    private fun enqueueUploadWork(fragment: ReviewUploadImageFragment, submissionId: Int?) {
        val imageList = ArrayList<Bitmap>()

        // Prepare image list
        // iterate adapter items
        for (path: String in fragment.imageAdapter!!.getSelectedPaths()) {
            val bitmap = if (selectedUris.contains(path)) {
                ProfileImageManager.decodeUri(uploadActivity, Uri.parse(path))
            } else {
                ProfileImageManager.decodeSampledBitmap(path)
            }

            if (bitmap != null) {
                imageList.add(bitmap)
            }
        }

        if (imageList.isNotEmpty()) {
            val totalImageSize = AppUtils.totalJpegSize(imageList).toLong()

            val imageData = buildUploadData(submissionId, imageList, totalImageSize)

            val request = OneTimeWorkRequest.Builder(ImageUploadWorker::class.java).setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).setInputData(imageData).build()

            // The unique name together with REPLACE means a pending earlier upload is replaced by
            // this one; the work waits for a connected network.
            WorkManager.getInstance(uploadActivity).beginUniqueWork("UPLOAD_IMAGE", ExistingWorkPolicy.REPLACE, request).enqueue()
        }
    }

    /**
     * submission_id is included only when non-null, and Images holds one file name per bitmap, or
     * null where saving failed.
     */
    private fun buildUploadData(submissionId: Int?, imageList: ArrayList<Bitmap>, totalImageSize: Long): Data {
        val imageDetails = mutableMapOf<String, Any>()
        submissionId?.let {
            imageDetails["submission_id"] = it
        }

        imageDetails["Total Bytes"] = totalImageSize
        imageDetails["Total Counts"] = imageList.size
        imageDetails["Image Type"] = KeyConstants.ImageUploadType.REVIEW_IMAGE.get()

        val dataBuilder = Data.Builder()
        dataBuilder.putAll(imageDetails)
        val parseImageList = Array(imageList.size) { i ->
            try {
                // Save bitmap to local
                val bitmap = imageList[i]
                saveBitmapToFile(bitmap, i)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        dataBuilder.putStringArray("Images", parseImageList)
        return dataBuilder.build()
    }

    private fun saveBitmapToFile(bitmap: Bitmap, i: Int): String {
        // The file name depends only on the index, for example 0bitmap.png, so each upload
        // overwrites the files written by the previous one.
        val fileName = "${i}bitmap.png"
        val file = uploadActivity.openFileOutput(fileName, Context.MODE_PRIVATE)
        // Compresses as JPEG at quality 100 into the app's private files directory and returns
        // only the file name.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, file)
        file.close()
        return fileName
    }

    private fun addImagesToAdapter(resultArray: ArrayList<String>, fragment: ReviewUploadImageFragment) {
        // Empty batches and a missing adapter are skipped.
        if (resultArray.size > 0 && fragment.imageAdapter != null) {
            fragment.imageAdapter!!.addItems(resultArray)
        }
    }

    // The first item spans the whole row
    class FirstItemSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) 3 else 1
        }
    }
}
