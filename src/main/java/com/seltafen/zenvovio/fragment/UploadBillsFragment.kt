/*
 * Keeps the picked bill images in selectedUris, which onActivityResult fills, updateSelection
 * reports and upload consumes. initUi shows the points text, the terms list and the initial count.
 * The icon opens a multi-select image picker. Uploading decodes the picks, writes them as JPEG
 * files in app storage, queues one network-bound ImageUploadWorker job with their file names, then
 * swaps this screen for the success screen.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.seltafen.zenvovio.adapter.NoteListAdapter
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.service.ImageUploadWorker
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.ProfileImageManager
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.FragmentUploadBillBinding

/**
 * Bill upload for one booking (opened in BookingDetailActivity with "fragment" = this class's
 * simple name). Shows the upload terms and the points text, lets the user pick bill photos from
 * the gallery, and hands them to ImageUploadWorker as a BILL_IMAGE upload for the booking; the
 * success screen follows.
 */
class UploadBillsFragment : BaseFragment() {

    companion object FACTORY {
        /**
         * Request code that matches the picker's result in onActivityResult.
         */
        private const val PICK_IMAGES = 1
        /**
         * Enforced in addImage: picking 7 images keeps only the first 5 added.
         */
        private const val MAX_IMAGES = 5

        fun newInstance(bundle: Bundle?): UploadBillsFragment {
            return UploadBillsFragment().apply { arguments = bundle }
        }
    }

    private lateinit var binding: FragmentUploadBillBinding
    /**
     * URIs in pick order, with no duplicates and never more than MAX_IMAGES.
     */
    private val selectedUris = ArrayList<Uri>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_bill, container, false)
        return binding.root
    }

    override fun initUi() {
        binding.discountText.text = arguments?.getString("upload_bill_eazypoints")
        @Suppress("UNCHECKED_CAST")
        val terms = arguments?.getSerializable("upload_bills") as? ArrayList<String?>
        binding.itemsList.layoutManager = LinearLayoutManager(context)
        binding.itemsList.adapter = NoteListAdapter(terms, false)
        // Runs before any pick, so the count shows 0 and the upload button starts disabled.
        updateSelection()
    }

    override fun initListeners() {
        binding.iconImage.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            // With multiple selection the picks arrive in clipData; a single pick may come only in
            // data.data.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(intent, PICK_IMAGES)
        }
        binding.subtitleText.setOnClickListener { upload() }
    }

    override fun retry() {}

    override fun initViewModel() {}

    override fun initToolbar() {
        actionBar?.title = getString(R.string.upload_bill)
    }

    override fun getContentView(): View = binding.root

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, a cancelled picker and a null intent leave the selection unchanged.
        if (requestCode != PICK_IMAGES || resultCode != Activity.RESULT_OK || data == null) return
        val clipData = data.clipData
        if (clipData != null) {
            // With 4 already selected and 3 new picks, only the first new one is added.
            for (i in 0 until clipData.itemCount) addImage(clipData.getItemAt(i).uri)
        } else {
            data.data?.let { addImage(it) }
        }
        updateSelection()
    }

    private fun addImage(uri: Uri) {
        // Repeated URIs and anything past the cap are dropped without a message.
        if (selectedUris.size < MAX_IMAGES && !selectedUris.contains(uri)) selectedUris.add(uri)
    }

    private fun updateSelection() {
        binding.titleText.text = getString(R.string.bills_selected, selectedUris.size)
        binding.priceText.text = getString(R.string.max_bill_images, MAX_IMAGES)
        // The upload button is enabled only while at least one image is selected.
        binding.subtitleText.isEnabled = selectedUris.isNotEmpty()
    }

    // Saves the picked bills to private files and queues one BILL_IMAGE upload for the booking
    private fun upload() {
        // A missing "Booking ID" reads as 0, which stops the upload just like an empty selection.
        val bookingId = arguments?.getInt("Booking ID", 0) ?: 0
        if (selectedUris.isEmpty() || bookingId == 0) {
            MessageUtils.showToast(context, getString(R.string.select_bill_image))
            return
        }
        // A URI whose decode gives null is dropped, so the count and size below cover only decoded
        // images.
        val bitmaps = selectedUris.mapNotNull { ProfileImageManager.decodeUri(requireActivity(), it) }
        if (bitmaps.isEmpty()) {
            MessageUtils.showToast(context, getString(R.string.select_bill_image))
            return
        }
        // WorkManager input Data has a small size limit, so only the file names from saveBitmap go
        // in, not the images. The booking id is sent as a string.
        val builder = Data.Builder()
            .putInt("Image Type", KeyConstants.ImageUploadType.BILL_IMAGE.get())
            .putString("Booking ID", bookingId.toString())
            .putString("Restaurant ID", arguments?.getString("Restaurant ID"))
            .putLong("Total Bytes", AppUtils.totalJpegSize(ArrayList(bitmaps)).toLong())
            .putInt("Total Counts", bitmaps.size)
            .putStringArray("Images", Array(bitmaps.size) { i -> saveBitmap(bitmaps[i], i) })
        // "Pax" is added only when non-empty.
        val pax = arguments?.getString("Pax")
        if (StringUtils.isNotEmpty(pax)) builder.putString("Pax", pax)
        // The job waits until a network connection is available.
        val request = OneTimeWorkRequest.Builder(ImageUploadWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(builder.build())
            .build()
        // Under the unique name, a new upload is appended after any pending one; if the earlier
        // chain failed or was cancelled, it is replaced instead of blocking this one.
        WorkManager.getInstance(requireContext())
            .beginUniqueWork("UPLOAD_IMAGE", ExistingWorkPolicy.APPEND_OR_REPLACE, request).enqueue()

        // A copy, so adding "is_upload" leaves this fragment's own arguments unchanged.
        val bundle = Bundle(arguments ?: Bundle())
        bundle.putBoolean("is_upload", true)
        // Replaces this fragment in its own container without addToBackStack, so back does not
        // return to the upload screen.
        parentFragmentManager.beginTransaction()
            .replace(id, UploadBillsSuccessFragment.newInstance(bundle))
            .commit()
    }

    private fun saveBitmap(bitmap: Bitmap, index: Int): String {
        // Booking 42 with index 1 gives "42_1bill.jpg".
        val fileName = "${arguments?.getInt("Booking ID", 0)}_${index}bill.jpg"
        // The use block closes the stream even when compress throws; JPEG quality 100 keeps full
        // quality.
        requireActivity().openFileOutput(fileName, Context.MODE_PRIVATE).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return fileName
    }
}
