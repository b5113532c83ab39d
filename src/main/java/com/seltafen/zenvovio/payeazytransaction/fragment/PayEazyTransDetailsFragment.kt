/*
 * Shows one payment transaction, identified by the "transaction_details" argument, and keeps it
 * current. The fragment observes the view model's details LiveData as an Observer<Any>. onChanged
 * stores each successful response in viewModel.detailsResponse and hands its transaction details
 * to bindTransactionDetails, which themes the header by state (complete, failed or processing) and
 * fills the amounts, savings cards, charges, discounts, banner, review and retry controls. Retry
 * and recheck start background tasks tagged with transactionTime, and the matching
 * PaymentStatusResponse on the Otto bus triggers a reload; the bus is registered in onCreateView
 * and unregistered in onDestroyView. Sharing saves the header as a PNG in the app cache behind a
 * FileProvider URI, and that cache folder is deleted when the view is destroyed.
 */
package com.seltafen.zenvovio.payeazytransaction.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.BookingDetailActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.chatsupport.response.ChatSupportResponse
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.deeplink.utils.DeeplinkHandler
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment
import com.seltafen.zenvovio.model.PayEazyData
import com.seltafen.zenvovio.model.PayEazyResponseData
import com.seltafen.zenvovio.network.EDUrl
import com.seltafen.zenvovio.payeazytransaction.adapter.ChargesAdapter
import com.seltafen.zenvovio.payeazytransaction.adapter.RestaurantDiscountAdapter
import com.seltafen.zenvovio.payeazytransaction.bottomsheet.PayEazyTransDetailsBottomSheet
import com.seltafen.zenvovio.payeazytransaction.model.PayEazyTransactionDetails
import com.seltafen.zenvovio.payeazytransaction.viewModel.PayEazyTransDetailViewModel
import com.seltafen.zenvovio.response.PayEazyCheckoutResponse
import com.seltafen.zenvovio.response.PayEazyTransactionResponse
import com.seltafen.zenvovio.response.PaymentStatusResponse
import com.seltafen.zenvovio.restaurantdetail.bottomsheet.HelpBottomSheet
import com.seltafen.zenvovio.summary.fragment.PayEazySummaryFragment
import com.seltafen.zenvovio.task.PaymentUrlTask
import com.seltafen.zenvovio.task.UserDetailInternalTask
import com.seltafen.zenvovio.util.AppExecutors
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.PriceAnimator
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.Utils
import com.seltafen.zenvovio.view.CustomRatingBar
import com.seltafen.zenvovio.view.DrawableFactory
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.RestaurantDetailsBinding2
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.squareup.otto.Subscribe
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements Observer<Any> so a single onChanged callback handles every LiveData this screen
 * observes. It must be created with arguments holding "transaction_details", or onCreateView shows
 * an error toast and goes back.
 */
class PayEazyTransDetailsFragment : BaseFragment(), Observer<Any> {
    companion object Factory {
        /**
         * A null bundle leaves arguments unset, so onCreateView takes its "Invalid Id" branch.
         */
        fun create(bundle: Bundle?): PayEazyTransDetailsFragment {
            val fragment = PayEazyTransDetailsFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflated in onCreateView; nearly every other method reads it, so none of them may run before
     * that.
     */
    private lateinit var binding: RestaurantDetailsBinding2
    /**
     * Scoped to this fragment through ViewModelProvider(this). Its detailsResponse holds the last
     * successful response and is read by closeScreen, reloadTransaction, openReviewScreen and the
     * scroll listener.
     */
    private lateinit var viewModel: PayEazyTransDetailViewModel
    /**
     * Copied from the last bound response, with an empty string when the server sends none, and
     * handed to the help sheet; it stays null until the first bind.
     */
    private var supportNumber: String? = null
    /**
     * Last bound booking id. openBookingDetail builds its "bookings/" action URL from it, and the
     * booking-details group is shown only when it is non-empty.
     */
    private var bookingId: String? = null
    /**
     * Set by the retry-payment button. When the next bound response is not in the complete state,
     * bindTransactionDetails clears it and leaves the screen instead of binding; a complete
     * response leaves it set and binds normally.
     */
    private var awaitingRetry = false

    /**
     * Cleared only once the promotional bottom sheet is actually shown, so later refreshes do not
     * schedule it again; a post that was skipped by showBottomSheet's checks leaves it true.
     */
    private var shouldShowBottomSheet = true

    /**
     * Used for the failed and processing states, whose header backgrounds need dark text and
     * icons. requireContext throws when the fragment has no context, so the whole block is skipped
     * in that case.
     */
    private fun applyBlackTheme() {

        if (context != null) {
            binding.totalAmountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.statusTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.backButton.imageTintList = ColorStateList.valueOf(Color.BLACK)
            binding.shareButton.imageTintList = ColorStateList.valueOf(Color.BLACK)
            binding.menuButton.imageTintList = ColorStateList.valueOf(Color.BLACK)
            binding.helpButton.imageTintList = ColorStateList.valueOf(Color.BLACK)
            binding.statusTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.restaurantName.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.restaurantLocation.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.transactionDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.dateDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.transactionIdText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
    }

    /**
     * Puts the screen into share mode: shows the progress bar, hides the back, help and share
     * buttons and the status animation, reveals the share footer and expands the payment breakup
     * so they appear in the captured image. endScreenshotShare undoes all of these except the
     * breakup expansion.
     */
    private fun startScreenshotShare() {
        setLoadingVisible(true)
        binding.backButton.visibility = View.GONE
        binding.statusAnimation.visibility = View.INVISIBLE
        binding.helpButton.visibility = View.GONE
        binding.shareButton.visibility = View.GONE
        binding.shareFooter.visibility = View.VISIBLE
        selectShare()
        // The capture is posted so it runs in a later message, after this click handler has
        // finished changing visibilities.
        binding.root.post {
            captureAndShare()
        }
    }

    /**
     * Counterpart of applyBlackTheme used for the complete state; it colours the same header
     * texts, icons and divider white.
     */
    private fun applyWhiteTheme() {

        if (context != null) {
            binding.totalAmountText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.statusTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.backButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.shareButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.menuButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.helpButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.restaurantName.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.restaurantLocation.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.transactionDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.dateDivider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.transactionIdText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    /**
     * Gives the shadow view behind a card a rounded shape. On SDK 29 and above the radius is read
     * from the target's GradientDrawable, giving 0 when the target has no background; below that
     * the dp_15 dimension is used. The target's background must be a GradientDrawable or null for
     * the cast to succeed.
     */
    private fun applyRoundedBackground(target: View, background: View) {
        val drawable = target.background as GradientDrawable?
        val radius = if (Build.VERSION.SDK_INT >= 29) drawable?.cornerRadius ?: 0f
        else resources.getDimension(R.dimen.dp_15)
        background.background =
            DrawableFactory.createRoundedShape(requireContext(), radius)
    }

    /**
     * Shows progress and starts the two background tasks used by the retry and recheck buttons.
     * The screen only refreshes when the matching PaymentStatusResponse arrives on the bus and
     * onBookingLeadResponse re-observes the details.
     */
    private fun reloadTransaction() {
        setLoadingVisible(true)
        // Both tasks are tagged with transactionTime, which onBookingLeadResponse compares before
        // reloading. A missing transaction id is sent as an empty string.
        AppExecutors.getExecutor().submit(
            PaymentUrlTask(
                viewModel.detailsResponse?.transactionDetails?.id ?: "",
                KeyConstants.PaymentType.PAYEAZY,
                transactionTime,
                true,
                null
            )
        )
        AppExecutors.getExecutor()
            .submit(UserDetailInternalTask(transactionTime))
    }

    /**
     * Each call obtains the details LiveData from the view model and registers this fragment as
     * its observer on the view lifecycle, so results arrive in onChanged. It is called on
     * creation, swipe refresh, retry, after the review screen returns and on a matching bus event.
     */
    private fun observeViewModel() {
        viewModel.fetchTransactionDetails().observe(viewLifecycleOwner, this)
    }

    /**
     * Runs in share mode after the posted capture. It saves the header image, passes its content
     * URI to openUrl with the payment-success title, and always restores the normal layout, even
     * when saving fails and the URI is null.
     */
    private fun captureAndShare() {
        val screenshot = captureScreenshot()
        val uri = saveBitmapToCache(screenshot, getString(R.string.payment_screenshot))
        uri?.also {
            openUrl(getString(R.string.payment_success), it)
        }
        endScreenshotShare()
    }

    /**
     * Draws the whole rootRl view onto a white ARGB_8888 bitmap, then keeps only the top strip
     * covering the header. The strip height is the headerLayout height plus the headerBackground
     * height, minus a padding of 40dp when the collapsed toolbar is visible and 20dp otherwise.
     */
    private fun captureScreenshot(): Bitmap {

        val base = binding.rootRl

        val paddingDp = if (binding.toolbar.toolbarLayout.visibility == View.VISIBLE) {
            40f
        } else {
            20f
        }

        // Worked example: at a display density of 2.0, 40dp gives 80px, so a 600px header layout
        // and a 400px header background give a crop 920px tall.
        val paddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            paddingDp, resources.displayMetrics
        ).toInt()

        val screenshot =
            Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screenshot)
        // The white fill sits beneath any transparent areas of the views, so the saved image has
        // no see-through regions.
        canvas.drawColor(ContextCompat.getColor(requireContext(), R.color.white))
        base.draw(canvas)

        // Crops from the top-left corner at full width; the computed height must not exceed the
        // full bitmap height.
        val cropped = Bitmap.createBitmap(
            screenshot, 0, 0, base.width,
            binding.headerLayout.height + binding.headerBackground.height - paddingPx
        )

        return cropped
    }

    /**
     * Deletes the images folder that saveBitmapToCache writes into, together with every screenshot
     * saved there; it is called from onDestroyView.
     */
    private fun clearImageCache() {
        val dir = File(requireContext().cacheDir, "images")
        if (dir.exists()) dir.deleteRecursively()
    }

    /**
     * The paidAmount selected flag tracks whether the payment breakup is expanded. deselectShare
     * and selectShare keep the two in step, and a paidAmount click toggles between them.
     */
    private fun deselectShare() {
        binding.paidAmount.isSelected = false
        binding.paymentBreakup.visibility = View.GONE
    }

    private fun selectShare() {
        binding.paidAmount.isSelected = true
        binding.paymentBreakup.visibility = View.VISIBLE
    }

    /**
     * Writes the bitmap as <fileName>.png into the images folder of the app cache, creating the
     * folder if needed. It returns a content URI from the FileProvider whose authority is the
     * package name plus ".provider". An IOException is printed and yields null.
     */
    private fun saveBitmapToCache(bitmap: Bitmap, fileName: String): Uri? {
        val cacheDir = File(requireContext().cacheDir, "images")
        cacheDir.mkdirs()
        return try {
            val file = File(cacheDir, "$fileName.png")
            val fos = FileOutputStream(file)
            try {
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            } finally {
                fos.close()
            }

            FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.provider",
                file
            )
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Fills the amount-saved half of the savings card and hides the group when
     * customer_savings.amount is absent or not above zero. hasDeal is true when there is no
     * positive eazypoint saving, so this half is shown alone. In that case it gets the bill-saving
     * tag, the "Saved on bill" label at sp_16, wider margins, a 17% width icon, square corners and
     * a 17sp caption.
     */
    private fun bindAmountSaved(data: PayEazyTransactionDetails) {
        val discounts = data.customer_savings?.discounts
        val profileBinding = binding.savingsCard

        val hasBillDiscount = data.customer_savings?.amount ?: 0.0 > 0.0

        if (!hasBillDiscount) {
            profileBinding.amountSavedGroup.visibility = View.GONE
            return
        }

        // Example: an eazypoint value of 0 with an amount of 25.0 gives hasDeal true and the
        // single layout. A value of 30 with the same amount gives false and the compact layout
        // beside the eazypoints half.
        val hasDeal = (discounts?.eazypoint_saving?.value ?: 0) <= 0
        profileBinding.billSavingTag.visibility = if (hasDeal) View.VISIBLE else View.GONE
        profileBinding.amountSavedLabel.text = if (hasDeal) "Saved on bill" else "Amount Saved"

        profileBinding.amountSavedLabel.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context?.resources?.getDimension(if (hasDeal) R.dimen.sp_16 else R.dimen.sp_14) ?: 0f
        )

        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.savings_wallet_icon)

        // Define scale factor
        val scaleFactor = if (hasDeal) 1.00f else 0.95f

        // Scale the width and height of the bitmap
        val scaledWidth = (bitmap.width * scaleFactor).toInt()
        // Bitmap.createBitmap with an offset and size copies the top-left region of the decoded
        // icon rather than resizing it, and the height always uses 0.95 whatever the scale factor.
        // A 100x100 px icon gives 100x95 px when hasDeal is true and 95x95 px when it is false.
        val scaledHeight = (bitmap.height * 0.95f).toInt()

        // Create the scaled bitmap
        val resizedBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, scaledWidth, scaledHeight)

        profileBinding.walletIcon.setImageBitmap(resizedBitmap)

        (profileBinding.walletIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            // In the single layout the icon gets a 10dp end margin; otherwise every margin is
            // written back with its current value.
            setMargins(
                marginStart, topMargin,
                if (hasDeal) resources.getDimensionPixelSize(R.dimen.dp_10) else marginEnd,
                bottomMargin
            )
            profileBinding.walletIcon.requestLayout()
        }

        (profileBinding.amountSavedValue.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The value and the caption get 10dp and 5dp top margins in the single layout, and
            // they keep their existing top margins otherwise.
            setMargins(
                marginStart,
                if (hasDeal) resources.getDimensionPixelSize(R.dimen.dp_10) else topMargin,
                marginEnd,
                bottomMargin
            )
            profileBinding.amountSavedValue.requestLayout()
        }

        (profileBinding.amountSavedCaption.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(
                marginStart,
                if (hasDeal) resources.getDimensionPixelSize(R.dimen.dp_5) else topMargin,
                marginEnd,
                bottomMargin
            )
            profileBinding.amountSavedCaption.requestLayout()
        }
        // Cloning the current constraints before applying keeps every other constraint of the
        // card; only the icon's width changes, to 17% of the parent.
        if (hasDeal) {
            ConstraintSet().apply {
                clone(profileBinding.parent)
                constrainPercentWidth(profileBinding.walletIcon.id, .17f)
                applyTo(profileBinding.parent)
            }
        }
        // Square corners in the single layout, 16dp rounded corners when both halves are shown.
        profileBinding.walletIcon.shapeAppearanceModel =
            profileBinding.walletIcon.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(if (hasDeal) 0f else DimensionUtils.dpToPx(16f, context).toFloat())
                .build()
        // The whole caption gets one absolute text size, 17sp in the single layout and 13sp
        // otherwise, converted to pixels.
        val onEazySpan = SpannableString("on paying bill via ZenvoVio")
        onEazySpan.setSpan(
            AbsoluteSizeSpan(
                DimensionUtils.spToPx(
                    if (hasDeal) 17f else 13f,
                    context
                )
            ),
            0, onEazySpan.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        profileBinding.amountSavedCaption.text = onEazySpan
        // The non-null assertion holds because the early return above already required a positive
        // amount. The shown value is the currency followed by formatPrice's output.
        profileBinding.amountSavedValue.text = data.currency + StringUtils.formatPrice(
            data.customer_savings!!.amount.toString(),
            data.currency
        )
        profileBinding.amountSavedGroup.visibility = View.VISIBLE
    }

    /**
     * Shows the savings card when customer_savings exists and either its eazypoint saving value or
     * its amount is positive, then lets each half decide its own visibility. With both positive,
     * both halves show in the compact layout; with only one positive, only that half shows, in its
     * larger single layout.
     */
    private fun bindCustomerSavings(data: PayEazyTransactionDetails) {
        val savings = data.customer_savings
        val shouldShowSavings = savings != null &&
                ((savings.discounts?.eazypoint_saving?.value ?: 0) > 0 ||
                        (data.customer_savings?.amount ?: 0.0) > 0.0)

        if (!shouldShowSavings) {
            binding.savingsCard.parent.visibility = View.GONE
            return
        }
        bindEazypointsSaved(data)
        bindAmountSaved(data)
        // bindSavingsHeader reads this visibility, so it must run after this method.
        binding.savingsCard.parent.visibility = View.VISIBLE
    }

    /**
     * Fills the eazypoints half of the savings card and hides it when the eazypoint saving value
     * is absent or not positive. hasPaymentDiscount is true when the customer saving amount is
     * absent or not positive, so this half is shown alone. It then gets the tag, 15sp text instead
     * of 13sp, larger top margins, a 16% width icon, square corners and a rearranged balance row.
     */
    private fun bindEazypointsSaved(data: PayEazyTransactionDetails) {
        val discounts = data.customer_savings?.discounts
        val profileBinding = binding.savingsCard

        if ((discounts?.eazypoint_saving?.value ?: 0) <= 0) {
            profileBinding.eazypointsGroup.visibility = View.GONE
            return
        }
        // Example: an amount of 0.0 with an eazypoint value of 40 gives true; an amount of 12.5
        // gives false.
        val hasPaymentDiscount = data.customer_savings?.amount ?: 0.0 <= 0.0
        profileBinding.eazypointsTag.visibility = if (hasPaymentDiscount) View.VISIBLE else View.GONE

        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.savings_eazypoints_icon)

        // Define scale factor
        val scaleFactor = .84f

        // Scale the width and height of the bitmap
        val scaledWidth = (bitmap.width * scaleFactor).toInt()
        // Like the wallet icon, this copies a top-left region: a 100x100 px icon is cut to 84x91
        // px.
        val scaledHeight = (bitmap.height * .91f).toInt()

        // Create the scaled bitmap
        val resizedBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, scaledWidth, scaledHeight)

        // The listener is set again on every bind and replaces the previous one.
        profileBinding.redeemButton.setOnClickListener { onRedeemClick(it) }
        profileBinding.eazypointsIcon.setImageBitmap(resizedBitmap)
        profileBinding.eazypointsIcon.shapeAppearanceModel =
            profileBinding.eazypointsIcon.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(if (hasPaymentDiscount) 0f else DimensionUtils.dpToPx(16f, context).toFloat())
                .build()
        // The assertions hold because the early return above ensures eazypoint_saving exists with
        // a positive value.
        profileBinding.eazypointsEarned.text = discounts!!.eazypoint_saving!!.value.toString()
        // The balance comes from SharedPref, not from the response, and is formatted with the
        // response currency.
        profileBinding.eazypointsBalance.text = StringUtils.formatPrice(SharedPref.getEazypoints(), data.currency)
        profileBinding.eazypointsBalance.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context?.resources?.getDimension(if (hasPaymentDiscount) R.dimen.sp_15 else R.dimen.sp_13)
                ?: 0f
        )
        profileBinding.eazypointsCaption.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context?.resources?.getDimension(if (hasPaymentDiscount) R.dimen.sp_15 else R.dimen.sp_13)
                ?: 0f
        )
        profileBinding.redeemButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context?.resources?.getDimension(if (hasPaymentDiscount) R.dimen.sp_15 else R.dimen.sp_13)
                ?: 0f
        )
        (profileBinding.eazypointsHeader.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(
                marginStart,
                if (hasPaymentDiscount) resources.getDimensionPixelSize(R.dimen.dp_15) else topMargin,
                marginEnd,
                bottomMargin
            )
            profileBinding.eazypointsHeader.requestLayout()
        }
        (profileBinding.eazypointsEarned.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(
                marginStart,
                if (hasPaymentDiscount) resources.getDimensionPixelSize(R.dimen.dp_10) else topMargin,
                marginEnd,
                bottomMargin
            )
            profileBinding.eazypointsEarned.requestLayout()
        }
        (profileBinding.eazypointsCaption.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(
                marginStart,
                if (hasPaymentDiscount) resources.getDimensionPixelSize(R.dimen.dp_5) else topMargin,
                marginEnd,
                bottomMargin
            )
            profileBinding.eazypointsCaption.requestLayout()
        }
        // In the single layout the balance and the redeem button are rearranged into a horizontal
        // chain. The balance's end is tied to the button's start with a 10dp gap, the button's
        // start to the balance's end, and the button's top to the caption's top. The constraints
        // are cloned from the current layout, so anything not cleared here is kept.
        if (hasPaymentDiscount) {
            ConstraintSet().apply {
                clone(profileBinding.parent)

                constrainPercentWidth(profileBinding.eazypointsIcon.id, .16f)

                clear(profileBinding.eazypointsBalance.id, ConstraintSet.END)
                constrainDefaultWidth(profileBinding.eazypointsBalance.id, 1)
                connect(
                    profileBinding.eazypointsBalance.id,
                    ConstraintSet.END,
                    profileBinding.redeemButton.id,
                    ConstraintSet.START,
                    resources.getDimensionPixelSize(R.dimen.dp_10)
                )

                clear(profileBinding.redeemButton.id, ConstraintSet.TOP)
                clear(profileBinding.redeemButton.id, ConstraintSet.START)

                connect(profileBinding.redeemButton.id, ConstraintSet.TOP, profileBinding.eazypointsCaption.id, ConstraintSet.TOP)
                connect(profileBinding.redeemButton.id, ConstraintSet.START, profileBinding.eazypointsBalance.id, ConstraintSet.END)
                setHorizontalBias(profileBinding.eazypointsBalance.id, 0.1f)

                setHorizontalChainStyle(profileBinding.eazypointsBalance.id, 2)
                applyTo(profileBinding.parent)
            }
            (profileBinding.redeemButton.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            (profileBinding.eazypointsBalance.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
        }
        profileBinding.eazypointsGroup.visibility = View.VISIBLE
    }

    /**
     * Users whose stored city is "dubai", compared case-insensitively, get the redeem web page in
     * a generic web fragment titled with the redeem string. Everyone else gets the eazypoints
     * pager fragment.
     */
    private fun onRedeemClick(view: View) {
        if ("dubai".equals(SharedPref.getCity(), ignoreCase = true)) {
            val bundle = Bundle()
            bundle.putString("title", getString(R.string.redeem))
            bundle.putString("url", EDUrl.getEazypointsRedeemUrl())
            openGenericFragment(bundle, GenericActivity.AttachFragment.WEB_FRAGMENT)
        } else {
            openGenericFragment(null, GenericActivity.AttachFragment.EAZYPOINTS_PAGER_FRAGMENT)
        }
    }

    /**
     * Vertical list with 10dp spacing between items, used for the missed-savings discounts; it is
     * called from initViewModel.
     */
    private fun setupRecycler() {
        val spacing = DimensionUtils.dpToPx(10f, context)
        binding.missedSavingsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.missedSavingsList.addItemDecoration(
            SpacingItemDecoration(
                spacing,
                LinearLayoutManager.VERTICAL,
                false,
                false,
                0,
                0
            )
        )
    }

    /**
     * Binds the lifetime and prime savings rows. Each row shows only when its total_saving is
     * above zero, and the whole group hides when neither is. For a shown row, a non-empty subtitle
     * is rendered as HTML and the title's bottom constraint is cleared. Without a subtitle, the
     * subtitle hides and the title's bottom is tied to the icon's bottom.
     */
    private fun bindLifetimeSavings(data: PayEazyTransactionDetails) {

        if ((data.lifetime_savings == null || data.lifetime_savings!!.total_saving <= 0.0) &&
            (data.prime_savings == null || data.prime_savings!!.total_saving <= 0.0)
        ) {
            binding.savingsGroup.visibility = View.GONE
            return
        }
        // Wallet Savings
        binding.savingsGroup.visibility = View.VISIBLE
        if (data.lifetime_savings?.total_saving ?: 0.0 > 0.0) {
            binding.lifetimeSavingTitle.visibility = View.VISIBLE
            binding.lifetimeSavingSubtitle.visibility = View.VISIBLE
            binding.lifeTimeSavingAmount.visibility = View.VISIBLE
            data.lifetime_savings!!.run {
                binding.lifetimeSavingTitle.text = title

                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.savingsLayout)
                if (StringUtils.isNotNullOrEmpty(subtitle)) {
                    constraintSet.clear(binding.lifetimeSavingTitle.id, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(binding.savingsLayout)
                    binding.lifetimeSavingSubtitle.visibility = View.VISIBLE
                    binding.lifetimeSavingSubtitle.text = subtitle?.let { HtmlCompat.fromHtml(it, 0) }
                } else {
                    binding.lifetimeSavingSubtitle.visibility = View.GONE
                    constraintSet.connect(
                        binding.lifetimeSavingTitle.id,
                        ConstraintSet.BOTTOM,
                        binding.lifetimeSavingIcon.id,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet.applyTo(binding.savingsLayout)
                }
                // The amount animation is posted to the amount view, so it starts in a later
                // message, after the visibility and constraint changes above.
                binding.lifeTimeSavingAmount.post {
                    bindLifetimeSavingAmount(this, data)
                }
            }
        } else {
            binding.lifetimeSavingTitle.visibility = View.GONE
            binding.lifetimeSavingSubtitle.visibility = View.GONE
            binding.lifeTimeSavingAmount.visibility = View.GONE
        }

        // Prime Savings
        if (data.prime_savings?.total_saving ?: 0.0 > 0.0) {
            binding.primeSavingTitle.visibility = View.VISIBLE
            binding.primeSavingSubtitle.visibility = View.VISIBLE
            binding.primeSavingAmount.visibility = View.VISIBLE
            // Prime savings use the same LifeTimeSaving type, so their row is bound in the same
            // way as the lifetime row.
            data.prime_savings!!.run {
                binding.primeSavingTitle.text = title

                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.savingsLayout)
                if (StringUtils.isNotNullOrEmpty(data.prime_savings!!.subtitle)) {
                    binding.primeSavingSubtitle.visibility = View.VISIBLE
                    constraintSet.clear(binding.primeSavingTitle.id, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(binding.savingsLayout)
                    binding.primeSavingSubtitle.text =
                        data.prime_savings!!.subtitle?.let { HtmlCompat.fromHtml(it, 0) }
                } else {
                    binding.primeSavingSubtitle.visibility = View.GONE
                    constraintSet.connect(
                        binding.primeSavingTitle.id,
                        ConstraintSet.BOTTOM,
                        binding.primeSavingIcon.id,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet.applyTo(binding.savingsLayout)
                }
                binding.primeSavingAmount.post {
                    bindPrimeSavingAmount(this, data)
                }
            }
        } else {
            binding.primeSavingTitle.visibility = View.GONE
            binding.primeSavingSubtitle.visibility = View.GONE
            binding.primeSavingAmount.visibility = View.GONE
        }


        // The divider between the two rows is shown only when both rows are shown.
        if (data.lifetime_savings != null && data.lifetime_savings?.total_saving ?: 0.0 > 0.0 && data.prime_savings != null && data.prime_savings?.total_saving ?: 0.0 > 0.0) {
            binding.savingsDivider.visibility = View.VISIBLE
        } else {
            binding.savingsDivider.visibility = View.GONE
        }

        if ((data.lifetime_savings == null || data.lifetime_savings?.total_saving ?: 0.0 <= 0.0) && (data.prime_savings == null || data.prime_savings?.total_saving ?: 0.0 <= 0.0)) {
            binding.savingsContainer.visibility = View.GONE
        } else {
            binding.savingsContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Animates the shown amount from the saving before this transaction up to the new total. For
     * example, total_saving 500 with current_saving 40 counts from 460 up to 500. A null currency
     * is passed as an empty string.
     */
    private fun bindLifetimeSavingAmount(
        saving: PayEazyTransactionDetails.LifeTimeSaving,
        data: PayEazyTransactionDetails
    ) {
        PriceAnimator.animatePrice(
            saving.total_saving - saving.current_saving,
            saving.total_saving, data.currency ?: "",
            binding.lifeTimeSavingAmount
        )
    }

    /**
     * Same animation as bindLifetimeSavingAmount, aimed at the prime amount view.
     */
    private fun bindPrimeSavingAmount(
        saving: PayEazyTransactionDetails.LifeTimeSaving,
        data: PayEazyTransactionDetails
    ) {
        PriceAnimator.animatePrice(
            saving.total_saving - saving.current_saving,
            saving.total_saving, data.currency ?: "",
            binding.primeSavingAmount
        )
    }

    /**
     * Used only for the failed state. When customer_savings exists, its title is shown as HTML.
     * The list then shows the restaurant discount followed by the payment discount, each only if
     * present, and it hides when neither is. The return inside run leaves the whole method because
     * run is inline.
     */
    private fun bindDiscountList(data: PayEazyTransactionDetails) {
        if (data.customer_savings != null) {
            binding.missedSavingsGroup.visibility = View.VISIBLE

            data.customer_savings?.run {
                if (StringUtils.isNotNullOrEmpty(title)) {
                    binding.missedSavingsTitle.visibility = View.VISIBLE
                    binding.missedSavingsTitle.text = title?.let { HtmlCompat.fromHtml(it, 0) }
                } else {
                    binding.missedSavingsTitle.visibility = View.GONE
                }
                if (discounts?.restaurant_discount == null && discounts?.payment_discount == null) {
                    binding.missedSavingsList.visibility = View.GONE
                    return
                }

                binding.missedSavingsList.visibility = View.VISIBLE
                val list: ArrayList<PayEazyTransactionDetails.RestaurantDiscount> = ArrayList()
                list.clear()

                if (discounts?.restaurant_discount != null) {
                    list.add(discounts!!.restaurant_discount!!)
                }
                if (discounts?.payment_discount != null) {
                    list.add(discounts!!.payment_discount!!)
                }
                // The adapter is created only when a currency is present; with a null currency the
                // list is given no adapter.
                binding.missedSavingsList.adapter = data.currency?.let { RestaurantDiscountAdapter(list, it) }
            }

        } else {
            binding.missedSavingsGroup.visibility = View.GONE
        }
    }

    /**
     * Reads the visibilities set by bindCustomerSavings and bindLifetimeSavings, so it runs after
     * them. With the card and the savings group both visible, the heading reads "SAVINGS ON THIS
     * BILL" when an eazypoint saving is positive, else "YOUR SAVINGS". With only the savings group
     * visible it reads "YOUR SAVINGS". Any other case, including the card alone, hides the
     * heading.
     */
    private fun bindSavingsHeader(data: PayEazyTransactionDetails) {
        if ((binding.savingsCard.parent.visibility == View.VISIBLE) && binding.savingsGroup.visibility ==
            View.VISIBLE
        ) {
            binding.savingsHeader.text =
                if (data.customer_savings?.discounts?.eazypoint_saving?.value ?: 0 > 0) "SAVINGS ON THIS BILL" else
                    "YOUR SAVINGS"
            binding.savingsHeaderGroup.visibility = View.VISIBLE
        } else if ((binding.savingsCard.parent.visibility != View.VISIBLE) &&
            binding.savingsGroup.visibility ==
            View.VISIBLE
        ) {
            binding.savingsHeader.text = "YOUR SAVINGS"
            binding.savingsHeaderGroup.visibility = View.VISIBLE
        } else {
            binding.savingsHeaderGroup.visibility = View.GONE
        }
    }

    /**
     * Binds one transaction onto the screen and is called from onChanged for each successful
     * response, refreshes included. For this reason most rows set their visibility in both
     * directions rather than relying on the initial layout.
     */
    private fun bindTransactionDetails(data: PayEazyTransactionDetails) {

        // After a retry tap, a response that is not yet complete ends the retry. Coming from the
        // passbook or a deep link, checkout is restarted through fetchSummary; otherwise the
        // screen goes back. Nothing else is bound in that case.
        if (awaitingRetry && !getString(R.string.complete).equals(data.state, ignoreCase = true)) {
            awaitingRetry = false
            if (requireArguments().containsKey("fromPassbook") || requireArguments().containsKey("fromDeepLink"))
                fetchSummary(data)
            else
                activity?.onBackPressed()
            return
        }

        // A null support number is stored as an empty string for the help sheet.
        supportNumber = data.support_number ?: ""
        bookingId = data.booking_id

        if (bookingId != null && bookingId!!.length > 0)
            binding.bookingDetailsGroup.visibility = View.VISIBLE
        else
            binding.bookingDetailsGroup.visibility = View.GONE

        if (data.id != null) {
            binding.transactionIdText.visibility = View.VISIBLE
            // Shows the transaction id label followed by the raw id.
            binding.transactionIdText.text = getString(R.string.transaction_id_) + data.id
        } else binding.transactionIdText.visibility = View.GONE

        val header = data.header
        header?.run {
            // The animation is loaded from the header URL only when a URL is present and nothing
            // is playing. onChanged cancels a loaded animation before binding, so each fresh
            // response restarts it.
            if (StringUtils.isNotNullOrEmpty(animation) && !binding.statusAnimation.isAnimating) {
                binding.statusAnimation.setFailureListener { throwable ->
                    AppLog.logDebug(
                        this@PayEazyTransDetailsFragment::class.java.simpleName,
                        "Lottie Error: " + throwable?.message
                    )
                }
                binding.statusAnimation.setAnimationFromUrl(animation)
                binding.statusAnimation.playAnimation()
            }
        }

        val currencySymbol = data.currency

        binding.restaurantName.text = data.restaurant_name ?: ""
        binding.restaurantLocation.text = data.restaurant_location ?: ""

        // Amounts are formatted with the response currency, and missing amounts are passed as
        // empty strings.
        binding.totalAmountText.text =
            StringUtils.formatPrice(data.total_amount ?: "", currencySymbol)
        binding.billAmount.text = StringUtils.formatPrice(data.entered_bill_amount ?: "", currencySymbol)
        binding.paidAmount.text = StringUtils.formatPrice(data.paid_amount ?: "", currencySymbol)

        binding.paidAmount.visibility = View.VISIBLE
        binding.paidAmountGroup.visibility = View.VISIBLE
        if ((StringUtils.isNotNullOrEmpty(data.date))) {
            binding.transactionDate.visibility = View.VISIBLE
            binding.transactionDate.text = "" + data.date
        } else {
            binding.transactionDate.visibility = View.GONE
        }
        // The divider between the date and the id appears only when both are non-empty.
        if (StringUtils.isNotNullOrEmpty(data.date) && StringUtils.isNotNullOrEmpty(data.id)) {
            binding.dateDivider.visibility = View.VISIBLE
        } else {
            binding.dateDivider.visibility = View.GONE
        }

        when {
            // States are matched case-insensitively against string resources. Complete passes
            // false to setLightStatusBarIcons and shows the white theme, the savings sections, the
            // share buttons and no footer. Failed passes true and shows the black theme, an
            // optional HTML failure footer and the missed-savings list. Processing gets the black
            // theme and an optional footer. Any other state leaves the header as it was.
            getString(R.string.complete).equals(data.state, ignoreCase = true) -> {
                AppUtility.setLightStatusBarIcons(activity?.window!!, binding.root, false)
                // Apply white theme
                applyWhiteTheme()

                binding.headerBackground.setBackgroundResource(R.drawable.payeazy_trans_success_shape)

                binding.statusTitle.text = getString(R.string.payment_success)
                binding.toolbar.titleText.text = getString(R.string.payment_success)

                bindCustomerSavings(data)
                bindLifetimeSavings(data)

                bindSavingsHeader(data)

                binding.footerGroup.visibility = View.GONE // no footer in success
                binding.shareButton.visibility = View.VISIBLE
                binding.toolbar.shareButton.visibility = View.VISIBLE
            }

            getString(R.string.failed).equals(data.state, true) -> {
                AppUtility.setLightStatusBarIcons(activity?.window!!, binding.root, true)
                // Apply Black theme
                applyBlackTheme()
                binding.headerBackground.setBackgroundResource(R.drawable.payeazy_trans_failed_shape)


                binding.statusTitle.text = getString(R.string.event_payment_failed)
                binding.toolbar.titleText.text = getString(R.string.event_payment_failed)

                if (StringUtils.isNotNullOrEmpty(data.header?.failed_text)) {
                    binding.footerText.text =
                        data.header?.failed_text?.let { HtmlCompat.fromHtml(it, 0) }
                    binding.footerGroup.visibility = View.VISIBLE // show footer on fail
                } else {
                    binding.footerGroup.visibility = View.GONE
                }
                bindDiscountList(data)
            }

            getString(R.string.trans_details_processing).equals(data.state, true) -> {
                // Here the system UI flags are set directly instead of through
                // setLightStatusBarIcons: a light status bar, content laid out behind the status
                // bar, and stable insets.
                activity?.window?.decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                // Apply Black theme
                applyBlackTheme()

                binding.headerBackground.setBackgroundResource(R.drawable.payeazy_trans_processing_shape)


                binding.statusTitle.text = getString(R.string.event_payment_processing)
                binding.toolbar.titleText.text = getString(R.string.event_payment_processing)

                if (StringUtils.isNotNullOrEmpty(data.header?.processing_text)) {
                    binding.footerText.text = data.header?.processing_text?.let { HtmlCompat.fromHtml(it, 0) }
                    binding.footerGroup.visibility = View.VISIBLE // show footer if present
                } else {
                    binding.footerGroup.visibility = View.GONE
                }
            }
        }

        // The banner is shown only when it has an action URL. Its image is loaded with Glide and
        // centre-cropped, and a tap goes to onBannerClick.
        if (StringUtils.isNotNullOrEmpty(data.banner?.action_url)) {

            Glide.with(requireContext())
                .load(data.banner?.banner_image)
                .centerCrop()
                .into(binding.bannerImage)
            binding.bannerImage.setOnClickListener { v: View? -> onBannerClick(data, v) }
            binding.bannerImage.visibility = View.VISIBLE
        } else {
            binding.bannerImage.visibility = View.GONE
        }

        // Null or empty charges hide the list; otherwise a ChargesAdapter shows them with the
        // response currency.
        if (data.charges.isNullOrEmpty()) binding.chargesList.visibility = View.GONE
        else {
            binding.chargesList.visibility = View.VISIBLE
            binding.chargesList.adapter = data.charges?.let {
                ChargesAdapter(
                    it,
                    data.currency
                )
            }
        }

        // The deal discount row appears only for a non-empty amount that parses above zero. The
        // label formats deal_discount_value into the restaurant-discount string, and the amount is
        // shown as a minus sign, the currency and the raw amount.
        if (StringUtils.isNotNullOrEmpty(data.deal_discount_amount) && data.deal_discount_amount!!.toDouble() > 0.0) {
            binding.dealDiscountAmount.visibility = View.VISIBLE
            binding.dealDiscountLabel.visibility = View.VISIBLE
            binding.dealDiscountLabel.text = getString(R.string.restaurant_discount_u, data.deal_discount_value)
            binding.dealDiscountAmount.text = "-${data.currency}" + data.deal_discount_amount
        } else {
            binding.dealDiscountAmount.visibility = View.GONE
            binding.dealDiscountLabel.visibility = View.GONE
        }


        // The tip is a numeric field; it is shown as the currency, or nothing when null, followed
        // by formatDecimal's output.
        if (data.tip_amount > 0.0) {
            binding.tipLabel.visibility = View.VISIBLE
            binding.tipAmount.visibility = View.VISIBLE
            binding.tipLabel.text = getString(R.string.tip_label)
            binding.tipAmount.text = (data.currency ?: "") + StringUtils.formatDecimal(data.tip_amount)
        } else {
            binding.tipLabel.visibility = View.GONE
            binding.tipAmount.visibility = View.GONE
        }


        val coverCharge = data.cover_charge_data
        // The cover charge shows only when its amount is above 0. The description falls back to
        // the cover-charge string, and the amount uses the cover charge's own currency.
        if (coverCharge?.amount ?: 0f > 0f) {
            binding.coverChargeAmount.visibility = View.VISIBLE
            binding.coverChargeLabel.visibility = View.VISIBLE
            binding.coverChargeLabel.text = coverCharge!!.description ?: getString(R.string.cover_charge)
            binding.coverChargeAmount.text =
                "-${coverCharge.currency ?: ""}" + coverCharge.amount
        } else {
            binding.coverChargeAmount.visibility = View.GONE
            binding.coverChargeLabel.visibility = View.GONE
        }

        // The promo row needs a non-empty coupon list whose first entry has an amount that is
        // still positive after toLong truncation; for example, 0.5 becomes 0 and hides the row.
        // The value shown is coupon_amount, not that first entry's amount.
        if (data.coupon_data == null || data.coupon_data?.size ?: 0 <= 0) {
            binding.promoCodeAmount.visibility = View.GONE
            binding.promoCodeLabel.visibility = View.GONE
        } else
            if (data.coupon_data?.get(0)?.amount == null || data.coupon_data?.get(0)?.amount?.toLong()!! <= 0) {
                binding.promoCodeLabel.visibility = View.GONE
                binding.promoCodeAmount.visibility = View.GONE
            } else {
                binding.promoCodeLabel.text = getString(R.string.promo_code_applied)
                binding.promoCodeAmount.text = StringUtils.formatPrice("-" + data.coupon_amount, data.currency)
                binding.promoCodeAmount.visibility = View.VISIBLE
                binding.promoCodeLabel.visibility = View.VISIBLE
            }


        // Reward points show when the applied amount parses above zero, and the label includes the
        // applied point count.
        if (StringUtils.isNotNullOrEmpty(data.applied_indusindpoint_amount) && data.applied_indusindpoint_amount!!.toDouble() > 0.0) {
            binding.rewardPointsLabel.text = "Rewards points (" + data.applied_indusindpoints + " points)"
            binding.rewardPointsAmount.text =
                StringUtils.formatPrice("-" + data.currency + data.applied_indusindpoint_amount, data.currency)
            binding.rewardPointsLabel.visibility = View.VISIBLE
            binding.rewardPointsAmount.visibility = View.VISIBLE
        } else {
            binding.rewardPointsLabel.visibility = View.GONE
            binding.rewardPointsAmount.visibility = View.GONE
        }

        // An in-app review is asked for only when the "payeazy_success" argument is the string
        // "true" and the customer saving reaches review_minimum_saving_amount; a missing saving
        // counts as 0.
        val shouldAskForReview = "true".equals(arguments?.getString("payeazy_success"), ignoreCase = true) &&
                (data.customer_savings?.amount ?: 0.0) >= data.review_minimum_saving_amount


        // Because of the else-if, a due review request and the bottom sheet exclude each other.
        // Both delays are given in seconds and converted to milliseconds, so a timer of 3 posts
        // after 3000 ms. The review branch binds the buttons itself because it returns early.
        if (shouldAskForReview) {
            // ask for an in-app review after the configured delay
            Handler(Looper.getMainLooper()).postDelayed({
                requestReview()
            }, (data.review_request_timer * 1000).toLong())
            bindReviewButton(data)
            bindRetryButtons(data)
            return
        } else if (shouldShowBottomSheet && data.bottom_sheet != null && data.bottom_sheet!!.amount > 0.0) {
            // The sheet needs shouldShowBottomSheet still true and a positive bottom-sheet amount.
            // showBottomSheet checks the fragment's state again when the delay ends.
            Handler(Looper.getMainLooper())
                .postDelayed(
                    { showBottomSheet(data) },
                    (data.bottom_sheet!!.visibility_timer * 1000).toLong()
                )
        }

        bindReviewButton(data)
        bindRetryButtons(data)

    }

    /**
     * The review group with the rating bar follows the server's is_review_allowed flag.
     */
    private fun bindReviewButton(data: PayEazyTransactionDetails) {
        if (data.is_review_allowed) {
            binding.reviewGroup.visibility = View.VISIBLE
        } else {
            binding.reviewGroup.visibility = View.GONE
        }
    }

    /**
     * Retry payment takes priority: when both flags are set, only the retry button shows. With
     * neither flag, the whole group hides.
     */
    private fun bindRetryButtons(data: PayEazyTransactionDetails) {

        val showRetryPayment = data.is_retry_payment_allowed

        when {
            showRetryPayment -> {
                binding.retryGroup.visibility = View.VISIBLE
                binding.retryPaymentButton.visibility = View.VISIBLE
                binding.recheckButton.visibility = View.GONE
            }

            data.is_recheck_allowed -> {
                binding.retryGroup.visibility = View.VISIBLE
                binding.recheckButton.visibility = View.VISIBLE
                binding.retryPaymentButton.visibility = View.GONE
            }

            else -> {
                binding.retryGroup.visibility = View.GONE
                binding.retryPaymentButton.visibility = View.GONE
                binding.recheckButton.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the Play in-app review API: requestReviewFlow completes asynchronously and, on success,
     * launchReviewFlow starts the review. The fragment state is checked first because this is
     * reached through a delayed post, and the activity is checked again inside the completion
     * listener.
     */
    private fun requestReview() {
        if (!isAdded || activity == null || requireActivity().isFinishing) return

        val manager: ReviewManager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task: Task<ReviewInfo> ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo
                val reviewInfo = task.result
                if (activity != null && reviewInfo != null)
                    manager.launchReviewFlow(requireActivity(), reviewInfo)

            }
        }
    }

    /**
     * Pull to refresh re-observes the details, and onChanged turns the indicator off when a
     * successful response arrives.
     */
    private fun setupSwipeRefresh() {

        binding.swipeContainer.setOnRefreshListener {
            binding.swipeContainer.isRefreshing = true
            observeViewModel()
        }

    }

    /**
     * Restarts checkout for a transaction that was retried but not completed, then opens the
     * summary screen. The booking id, restaurant code and total amount go to startCheckout, whose
     * result is observed on the view lifecycle.
     */
    private fun fetchSummary(dataResponse: PayEazyTransactionDetails) {
        setLoadingVisible(true)
        viewModel.startCheckout(
            dataResponse.booking_id,
            dataResponse.restaurant_code,
            dataResponse.total_amount.toString()
        )!!
            .observe(
                viewLifecycleOwner,
                Observer { v: PayEazyCheckoutResponse ->
                    setLoadingVisible(false)

                    if (v.isSuccess()) {
                        val checkoutData: PayEazyResponseData? = v.data
                        val bundle = Bundle()
                        val data = PayEazyData()
                        data.checkoutData = checkoutData
                        data.restaurantCode = v.primaryId
                        // payableAmount removes the checkout currency text from secondaryId and
                        // parses the rest. With currency "$" and secondaryId "$120.5" the value is
                        // 120.5, and a null secondaryId gives 0.0.
                        data.payableAmount =
                            v.secondaryId?.replace(checkoutData?.currency ?: "", "")?.toDouble() ?: 0.0
                        data.checkoutHeader = v.checkoutHeader
                        // The first booking in the checkout data is used; an empty or missing list
                        // falls back to the response's bookingDetail.
                        data.bookingDetail = if (checkoutData?.booking.isNullOrEmpty().not())
                            checkoutData!!.booking!![0] else v.bookingDetail
                        // The whole PayEazyData object travels as one Serializable under the
                        // "Payeazy Data" key.
                        bundle.putSerializable("Payeazy Data", data)
                        attachFragment(
                            PayEazySummaryFragment.FACTORY.create(bundle),
                            R.id.fragment_container, true, true
                        )
                    } else {
                        // A missing or empty message falls back to a generic error text.
                        val message = if (StringUtils.isNotNullOrEmpty(v.message)) v.message else "Oops, Error !!!"
                        MessageUtils.showError(
                            binding.swipeContainer,
                            message!!,
                            "Error :"
                        )
                    }
                })
    }

    /**
     * This BaseFragment hook only wires the click listeners and the discount list's layout here.
     */
    override fun initViewModel() {
        setupClickListeners()
        setupRecycler()
    }

    /**
     * The menu button has an empty listener and is hidden in initUi. Retry payment sets
     * awaitingRetry before reloading, while recheck reloads without it.
     */
    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { closeScreen() }
        binding.helpButton.setOnClickListener { showHelpSheet() }
        binding.menuButton.setOnClickListener { }
        binding.bookingDetailsButton.setOnClickListener { openBookingDetail() }
        binding.shareButton.setOnClickListener { startScreenshotShare() }
        binding.retryPaymentButton.setOnClickListener {
            awaitingRetry = true
            reloadTransaction()
        }
        binding.recheckButton.setOnClickListener { reloadTransaction() }

        binding.ratingBar.setRatingSelectedListener(object : CustomRatingBar.RatingSelectedListener {
            override fun onRatingSelected(rating: Int) {
                // Opening the review screen is posted, so it runs after the rating callback has
                // returned.
                binding.ratingBar.post {
                    openReviewScreen()
                }
            }
        })
        binding.paidAmount.setOnClickListener {
            if (binding.paidAmount.isSelected) deselectShare() else selectShare()
        }
    }

    /**
     * Opens the review pager for the current transaction's restaurant with the chosen rating and
     * asks for a result with code 6299, which onActivityResult matches. booking_id is added,
     * parsed with toInt, only when present. Nothing happens before details have loaded.
     */
    private fun openReviewScreen() {
        if (viewModel.detailsResponse?.transactionDetails != null) {
            val bundle = Bundle()
            bundle.putString("mobile", SharedPref.getMobileNumber())
            bundle.putString("set", "thankyou")
            bundle.putInt("reviewRating", binding.ratingBar.rating)
            val details = viewModel.detailsResponse!!.transactionDetails!!
            bundle.putString("restaurant_id", details.restaurant_id)
            val reviewBookingId = viewModel.detailsResponse!!.transactionDetails!!.booking_id
            if (reviewBookingId != null) {
                bundle.putInt("booking_id", reviewBookingId.toInt())
            }
            openGenericFragmentForResult(bundle, GenericActivity.AttachFragment.REVIEW_PAGER_FRAGMENT, 6299)
        }
    }

    /**
     * Reverses startScreenshotShare, except that the payment breakup stays expanded and paidAmount
     * stays selected.
     */
    private fun endScreenshotShare() {
        setLoadingVisible(false)
        binding.statusAnimation.visibility = View.VISIBLE
        binding.backButton.visibility = View.VISIBLE
        binding.helpButton.visibility = View.VISIBLE
        binding.shareButton.visibility = View.VISIBLE
        binding.shareFooter.visibility = View.GONE
    }

    /**
     * Passes the support number from the last bind, which is null before any bind, to the help
     * sheet.
     */
    private fun showHelpSheet() {
        val bundle = Bundle()
        bundle.putString("support_number", supportNumber)
        HelpBottomSheet.newInstance(bundle).show(childFragmentManager, null)
    }

    /**
     * Starts BookingDetailActivity set to show NewBookingDetailFragment for the last bound
     * booking. Both the "bookings/" action URL and the id come from bookingId.
     */
    private fun openBookingDetail() {
        val bundle = Bundle()
        bundle.putString("actionUrl", "bookings/" + bookingId)
        bundle.putString("id", bookingId)
        bundle.putInt("type", 2)
        bundle.putBoolean("OVERRIDE_BACK", false)
        bundle.putBoolean("MAIN_ACTIVITY_CALL", true)
        bundle.putString(
            "fragment",
            NewBookingDetailFragment::class.java.simpleName
        )
        val intent = Intent(
            activity,
            BookingDetailActivity::class.java
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun initToolbar() {
    }

    override fun initListeners() {
    }

    /**
     * Sets up the rounded card shadows, the toolbar buttons, the status-bar margins and the scroll
     * listener that fades the toolbar in.
     */
    override fun initUi() {

        applyRoundedBackground(binding.refundInfoBg, binding.refundInfoBgShadow)
        applyRoundedBackground(binding.youPaidInfoBg, binding.youPaidInfoBgShadow)
        applyRoundedBackground(binding.missedSavingRestaurantInfoBg, binding.missedSavingRestaurantInfoBgShadow)
        applyRoundedBackground(binding.bookingDetailsInfoBg, binding.bookingDetailsInfoBgShadow)


        binding.toolbar.shareButton.setOnClickListener { startScreenshotShare() }

        binding.toolbar.backButton.setOnClickListener { closeScreen() }

        binding.toolbar.helpButton.setOnClickListener { showHelpSheet() }
        binding.toolbar.helpButton.visibility = View.VISIBLE
        binding.toolbar.menuButton.visibility = View.GONE
        binding.menuButton.visibility = View.GONE

        // The content is laid out behind the status bar (see the LAYOUT_FULLSCREEN flags below),
        // so both titles are pushed down by the status bar height.
        val statusHeight = AppUtils.getStatusBarHeight(context)

        (binding.toolbar.titleText.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusHeight
        }
        (binding.statusTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusHeight
        }

        // View.setOnScrollChangeListener exists from API 23, so on older devices the toolbar keeps
        // its initial state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                // Fade the toolbar background in as the content scrolls
                val alpha = ((scrollY / 5f) * 255).toInt().coerceIn(0, 255)
                // Alpha rises by 51 per pixel of scroll: scrollY 0 gives 0, scrollY 1 gives 51,
                // and from scrollY 5 onwards it is clamped at 255, fully opaque black.
                binding.toolbar.toolbarLayout.setBackgroundDrawable(
                    ColorDrawable(
                        ColorUtils.setAlphaComponent(
                            Color.BLACK,
                            alpha
                        )
                    )
                )
                // Only scrollY 0 yields an alpha of 50 or less, so the toolbar hides only at the
                // very top. There the flags depend on the state: a complete transaction drops the
                // light-status-bar flag and any other state keeps it. Once the content has
                // scrolled, the light flag is dropped over the black toolbar.
                if (alpha <= 50) {
                    binding.toolbar.toolbarLayout.visibility = View.GONE
                    if (getString(R.string.complete).equals(
                            viewModel.detailsResponse?.transactionDetails?.state,
                            ignoreCase = true
                        )
                    )
                        activity?.window?.decorView?.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    else
                        activity?.window?.decorView?.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                } else {
                    binding.toolbar.toolbarLayout.visibility = View.VISIBLE
                    activity?.window?.decorView?.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            })

    }

    /**
     * Decides where back goes. With no details loaded it simply finishes. With "from_summary" in
     * the arguments, a complete transaction opens MainActivity through openActivityReplacing, and
     * any other state opens the passbook fragment. The activity is finished in every case.
     */
    fun closeScreen() {
        if (viewModel.detailsResponse?.transactionDetails == null) {
            activity?.finish()
        } else {
            if (getString(R.string.complete).equals(
                    viewModel.detailsResponse!!.transactionDetails!!.state,
                    ignoreCase = true
                )
            ) {
                if (requireArguments().containsKey("from_summary")) {
                    openActivityReplacing(MainActivity::class.java, null, true)
                    activity?.finish()
                } else {
                    activity?.finish()
                }
            } else {
                if (requireArguments().containsKey("from_summary")) {
                    openGenericFragment(null, GenericActivity.AttachFragment.PAYEAZY_PASSBOOK_FRAGMENT)
                    activity?.finish()
                } else activity?.finish()
            }
        }
    }

    /**
     * This BaseFragment hook shows progress and re-observes the details.
     */
    override fun retry() {
        setLoadingVisible(true) // progress on
        observeViewModel()
    }

    override fun getContentView(): View {
        return binding.swipeContainer
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Request code 6299 matches openReviewScreen. The rating bar is reset and the details are
     * reloaded once the review screen returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 6299) {
            binding.ratingBar.reset()
            observeViewModel()
        }
    }

    /**
     * Otto delivers PaymentStatusResponse events from the tasks started in reloadTransaction. Only
     * events whose requestTime equals this fragment's transactionTime are acted on, so results of
     * tasks started elsewhere are ignored, and events are skipped once there is no activity.
     */
    @Subscribe
    fun onBookingLeadResponse(response: PaymentStatusResponse) {
        if (transactionTime == response.requestTime && activity != null) {
            observeViewModel()
        }
    }

    /**
     * Single callback for every observed LiveData, hence the Any type. It always hides progress
     * first and cancels the status animation when one is loaded. A successful transaction response
     * is stored in viewModel.detailsResponse before binding, so other methods read the latest
     * data; a failed one goes to showApiError. A ChatSupportResponse opens its URL in a custom
     * tab, or shows an error when the URL is empty.
     */
    override fun onChanged(t: Any) {
        setLoadingVisible(false)
        if (binding.statusAnimation.drawable != null) {
            binding.statusAnimation.cancelAnimation()
        }
        if (t is PayEazyTransactionResponse) {
            if (t.isSuccess()) {
                binding.swipeContainer.isRefreshing = false
                binding.swipeContainer.visibility = View.VISIBLE
                viewModel.detailsResponse = t
                t.transactionDetails?.let { bindTransactionDetails(it) }
            } else {
                showApiError(t.errorType, t.errorResponse)
            }
        } else if (t is ChatSupportResponse) {
            if (StringUtils.isNotNullOrEmpty(t.getUrl()))
                Utils.openInCustomTab(context, t.getUrl())
            else
                MessageUtils.showError(
                    binding.parent,
                    "Chat support is not available right now. Please give us a call.",
                    ""
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Registered here and unregistered in onDestroyView, so bus events reach the fragment only
        // while it has a view.
        BusProvider.bus.register(this)

        binding = DataBindingUtil.inflate(inflater, R.layout.payeazy_trans_details_layout_new, container, false)
        viewModel = ViewModelProvider(this)[PayEazyTransDetailViewModel::class.java]

        // The transaction id must come in the "transaction_details" argument, and the view model
        // loads the details for it. Without it, the screen shows "Invalid Id" and goes back, and
        // swipe refresh is never set up.
        if (arguments != null && arguments?.containsKey("transaction_details") == true) {
            setupSwipeRefresh()
            viewModel.transactionId = arguments?.getString("transaction_details")
            setLoadingVisible(true)
            observeViewModel()
        } else {
            MessageUtils.showToastWithDuration(context, "Invalid Id", Toast.LENGTH_LONG)
            activity?.onBackPressed()
        }

        return binding.root
    }

    /**
     * Unregisters from the bus before the view goes away, then deletes the saved screenshots.
     */
    override fun onDestroyView() {
        BusProvider.bus.unregister(this)
        super.onDestroyView()
        clearImageCache()
    }

    /**
     * Starts with setLightStatusBarIcons set to true and applies the top inset on the
     * GenericActivity root. The host must be a GenericActivity for the cast to succeed.
     */
    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        val window = requireActivity().window
        AppUtility.setLightStatusBarIcons(window!!, v, true)
        val genericActivity = activity as GenericActivity?
        genericActivity?.mainBinding?.root?.also {
            AppUtility.setInsetsListener(
                it,
                left = false,
                top = true,
                right = false
            )
        }
    }

    /**
     * Dispatches on the banner's action_type, compared case-insensitively. "deeplink" goes through
     * DeeplinkHandler with a source extra, only when the host is a BaseActivity; "webview" opens
     * the generic web fragment; "browser" opens a custom tab. Other types do nothing, and missing
     * fields become empty strings.
     */
    private fun onBannerClick(details: PayEazyTransactionDetails, view: View?) {
        val actionType = details.banner?.action_type.orEmpty()
        val actionUrl = details.banner?.action_url.orEmpty()

        when {
            actionType.equals("deeplink", ignoreCase = true) -> {
                if (activity is BaseActivity) {
                    val extras = Bundle().apply {
                        putString("source", getString(R.string.source_payeazy_trans_detail))
                    }
                    DeeplinkHandler(activity as BaseActivity)
                        .handleDeeplink(Uri.parse(actionUrl), extras)
                }
            }

            actionType.equals("webview", ignoreCase = true) -> {
                // Open in-app generic WebView
                Bundle().apply {
                    putString("url", actionUrl)
                }.also { params ->
                    openGenericFragment(params, GenericActivity.AttachFragment.WEB_FRAGMENT)
                }
            }

            actionType.equals("browser", ignoreCase = true) -> {
                Utils.openInCustomTab(context, actionUrl)
            }
        }
    }

    /**
     * Runs after a delay, so it first checks that the fragment is still added, the activity is not
     * finishing and the child fragment manager has not saved its state, since showing a dialog
     * fragment after state is saved throws.
     */
    private fun showBottomSheet(data: PayEazyTransactionDetails) {
        if (isAdded
            && activity != null
            && !requireActivity().isFinishing
            && !childFragmentManager.isStateSaved
        ) {
            shouldShowBottomSheet = false

            val bundle = Bundle().apply {
                // The sheet receives the bottom-sheet data as a Serializable together with the
                // currency string.
                putSerializable("bottom_sheet_data", data.bottom_sheet)
                putString("currency", data.currency)
            }
            val sheet = PayEazyTransDetailsBottomSheet.newInstance(bundle)
            sheet.show(childFragmentManager, PayEazyTransDetailsBottomSheet::class.java.simpleName)
        }
    }
}
