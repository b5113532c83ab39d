/*
 * Runs a multi-page review questionnaire: it builds a JSON request from the fragment arguments,
 * loads the questions through ReviewViewModel and shows one page per question in a ViewPager with
 * dot indicators. The fragment observes every LiveData it requests, so onChanged handles both the
 * question load and every answer submission, telling them apart by response type. Answers go page
 * by page through submitCurrentPage, which reads viewModel.quesResponse and pagerAdapter and does
 * nothing until a question load has succeeded. A final submit needs a logged-in user; otherwise
 * AccountActivity is launched and onActivityResult sends the request that was already prepared.
 * The page listener sets which controls are visible, and onChanged later reads that visibility to
 * decide whether a successful submit was the last one.
 */
package com.seltafen.zenvovio.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.seltafen.zenvovio.activity.AccountActivity
import com.seltafen.zenvovio.activity.BaseActivity
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.adapter.ReviewPagerAdapter
import com.seltafen.zenvovio.model.ReviewQuestionsModel
import com.seltafen.zenvovio.response.ReviewQuestionsResponse
import com.seltafen.zenvovio.response.ReviewSubmitResponse
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CommonDialogBottomSheet
import com.seltafen.zenvovio.viewmodel.ReviewViewModel
import com.renlato.R
import com.renlato.databinding.PagerLayoutBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.webengage.sdk.android.WebEngage
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Observes LiveData of unrelated response types through a single Observer<Any?>, so onChanged has
 * to dispatch on the runtime type of each value.
 */
class ReviewPagerFragment : BaseFragment(), Observer<Any?> {

    /**
     * Stays null until a successful questions response, and is assigned in onChanged before the
     * listeners that read it with !! are attached.
     */
    var pagerAdapter: ReviewPagerAdapter? = null
        private set
    /**
     * Index of the page being handled; the page listener never updates it, so submit and skip
     * paths re-read viewPager.currentItem before using it.
     */
    private var currentPage = 0
    lateinit var viewModel: ReviewViewModel
    /**
     * Read from the "reviewRating" argument in initViewModel and passed to the adapter; stays 0
     * when the argument is absent.
     */
    private var reviewRating: Int = 0
    val currentPosition: Int
        get() = currentPage
    lateinit var binding: PagerLayoutBinding

    /**
     * The same container is the view that MessageUtils.showError is given for error messages in
     * this fragment.
     */
    override fun getContentView(): View {
        return binding.container
    }


    /**
     * Leaves the footer loading state on until the first response arrives, because onChanged
     * always turns it off first.
     */
    override fun initUi() {
        bindErrorView(binding.tabs.headerLayout)
        showContent()
        setLoadingVisible(true)
    }

    /**
     * Resumes at the first page not yet submitted, clamped to the last page. With 5 questions,
     * submittedUpto 2 opens index 2 (the third page) and submittedUpto 7 opens index 4; null or 0
     * stays on page 0. It runs through viewPager.post, so it comes after the adapter assignment
     * queued before it.
     */
    private fun restoreSubmittedPosition(model: ReviewQuestionsModel, fragment: ReviewPagerFragment) {
        if (model.submittedUpto != null && model.submittedUpto!! > 0) {
            if (model.submittedUpto!! >= model.questions.size) {
                fragment.currentPage = model.questions.size - 1
                fragment.binding.viewPager.setCurrentItem(model.questions.size - 1, true)
            } else {
                fragment.currentPage = model.submittedUpto!!
                fragment.binding.viewPager.setCurrentItem(model.submittedUpto!!, true)
            }
        }

    }

    /**
     * Bound to subtitleText; hides the keyboard and sends a non-final submit of the current page,
     * and a successful response then advances the pager in onChanged.
     */
    private fun onBackButtonClicked(fragment: ReviewPagerFragment, view: View) {
        fragment.hideKeyboard()
        fragment.submitCurrentPage(false)
    }

    /**
     * Bound to actionText, the skip control: it logs a skip event for the current question and
     * moves forward without sending answers, except on the last page, where it runs the final
     * submit instead.
     */
    private fun onNextButtonClicked(fragment: ReviewPagerFragment, model: ReviewQuestionsModel, view: View) {
        val adapter = fragment.pagerAdapter
        fragment.currentPage = fragment.binding.viewPager.currentItem
        if (adapter != null) {
            fragment.trackSkipClicked(fragment.currentPage, adapter.getFragmentAt(fragment.currentPage), model.questions[fragment.currentPage].id)
        }
        if (fragment.currentPage == model.questions.size - 1) {
            fragment.submitCurrentPage(true)
            return
        }
        // Skip the following page when it is the server question
        if (model.questions.size > fragment.currentPage + 1 && (model.questions[fragment.currentPage + 1]).text.contains("<server>")) {
            // Jumps over the next page. With 6 questions, on index 2 with index 3 holding
            // "<server>", the pager goes to min(4, 5) = 4; on index 4 with index 5 holding it,
            // min(6, 5) = 5 still lands on that page.
            fragment.currentPage = minOf(fragment.currentPage + 2, model.questions.size - 1)
            fragment.binding.viewPager.setCurrentItem(fragment.currentPage, true)
        } else {
            // The pre-increment stores the new index in currentPage before it is passed to the
            // pager.
            fragment.binding.viewPager.setCurrentItem(++fragment.currentPage, true)
        }
    }

    /**
     * Bound to titleText; the sheet's dismiss listener clicks actionText, so confirming the sheet
     * runs the same path as the skip control.
     */
    private fun onHelpButtonClicked(sheet: CommonDialogBottomSheet, fragment: ReviewPagerFragment, view: View) {
        sheet.show(fragment.requireFragmentManager(), null)
    }

    override fun initListeners() {

    }

    /**
     * Rebuilds the request body from the arguments and asks for the questions again; with no
     * arguments, buildRequestParams shows the error view and nothing is requested.
     */
    override fun retry() {
        setLoadingVisible(true)
        val params = buildRequestParams()
        if (params != null) {
            viewModel.getReviewQuestions(params)
        }
    }

    /**
     * The footer layout doubles as the loading indicator; initToolbar gives it a click listener so
     * taps on it are consumed while it is shown.
     */
    override fun setLoadingVisible(visible: Boolean) {
        binding.footerLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * 58 is the request code that submitOrLogin passes when it launches AccountActivity. RESULT_OK
     * sends the submit request that createSubmitReviewRequest already prepared, and any other
     * result shows a generic error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 58) {
            if (resultCode == Activity.RESULT_OK) {
                setLoadingVisible(true)
                val liveData = viewModel.submitReviewAnswer()
                liveData?.observe(this, this)
            } else {
                MessageUtils.showError(binding.container, getString(R.string.default_error_msg), "Error Occurred")
            }
        }
    }

    /**
     * Shared callback for the question and submit LiveData; it clears the loading state before
     * looking at the response type.
     */
    override fun onChanged(response: Any?) {
        setLoadingVisible(false)
        if (response is ReviewQuestionsResponse) {
            if (response.isSuccess) {
                val model = response.questions
                // Stores the loaded model on the view model; submitCurrentPage and both tracking
                // methods read it from there.
                viewModel.quesResponse = response.questions
                viewModel.checkUserModel = response.checkUser
                viewModel.genericError = null
                showContent()
                if (model != null) {
                    setScreenName(model.restaurant_name)
                    showHtmlMessage(model.restaurant_location)
                    val fragment = this
                    // The adapter needs to exist before setupDots runs, since the dot count comes
                    // from its page count.
                    pagerAdapter = ReviewPagerAdapter(childFragmentManager, model.questions, reviewRating)
                    binding.viewPager.adapter = pagerAdapter
                    setupDots(model)
                    binding.viewPager.post { restoreSubmittedPosition(model, fragment) }
                    // Listeners are bound here rather than in initListeners because they capture
                    // the loaded model.
                    binding.subtitleText.setOnClickListener { view -> onBackButtonClicked(fragment, view); }
                    binding.actionText.setOnClickListener { view -> onNextButtonClicked(fragment, model, view) }
                    val bundle = Bundle()
                    bundle.putInt("type", 3)
                    val sheet = CommonDialogBottomSheet.newInstance(bundle)
                    // Confirming the help sheet clicks the skip control for the user.
                    sheet.setDismissListener(object : CommonDialogBottomSheet.ConfirmListener {
                        override fun onConfirm() {
                            binding.actionText.performClick()
                        }
                    })
                    binding.titleText.setOnClickListener { view -> onHelpButtonClicked(sheet, fragment, view) }
                }
            } else {
                // Keeps the error on the view model; the API error view is shown only when an
                // error body came back.
                viewModel.genericError = response.errorResponse
                val errorResponse = response.errorResponse
                if (errorResponse != null) {
                    showApiError(response.errorType, response.errorResponse)
                }
            }
        } else if (response is ReviewSubmitResponse) {
            // A submit counts only when both flags are true. A visible subtitleText means the page
            // listener treated the page as not last, so the answer was an intermediate save and
            // the pager advances; otherwise it was the final submit.
            if (response.isSuccess && response.isSubmitted) {
                if (binding.subtitleText.visibility == View.VISIBLE) {
                    trackNextClicked(currentPage, null, false)

                    binding.viewPager.setCurrentItem(++currentPage, true)
                } else {
                    trackNextClicked(currentPage, null, true)

                    val bundle = Bundle()
                    bundle.putSerializable("successData", response.data)
                    // The points value goes into the bundle only when it is zero or more;
                    // response.data is expected to be non-null on a successful submit.
                    if (response.data!!.eazypoints >= 0)
                        bundle.putInt("EazyPoints", response.data!!.eazypoints)
                    if (!StringUtils.isNullOrEmpty(viewModel.quesResponse?.booking_id))
                        bundle.putString("Booking ID", viewModel.quesResponse?.booking_id)
                    if (viewModel.quesResponse != null)
                        // Appending "" turns the submission id into the string stored under
                        // "Review ID".
                        bundle.putString("Review ID", viewModel.quesResponse!!.submission_id.toString() + "")

                    // Sets RESULT_OK, posts 10 on the bus, opens the success screen with the
                    // bundle, then finishes the hosting activity.
                    activity?.setResult(Activity.RESULT_OK, null)
                    BusProvider.bus.post(10)
                    openGenericFragment(bundle, GenericActivity.AttachFragment.REVIEW_SUCCESS_FRAGMENT)
                    activity?.finish()
                }
            } else {
                val errorResponse = response.errorResponse
                // Falls back to the default error string when the server gives no message, and to
                // "Error Occurred!" when it gives no heading.
                val message =
                        if (errorResponse != null && !StringUtils.isNullOrEmpty(errorResponse.message))
                            errorResponse.message!!
                        else
                            getString(R.string.default_error_msg)
                val heading =
                        if (errorResponse != null && !StringUtils.isNullOrEmpty(errorResponse.heading))
                            errorResponse.heading!!
                        else
                            "Error Occurred!"
                MessageUtils.showError(binding.container, message, heading)
                // Logs the failure, marking it as a final submit when subtitleText is not visible,
                // that is, on the last page.
                trackNextClicked(currentPage, message, binding.subtitleText.visibility != View.VISIBLE)
            }
        } else {
            // Reached for a null value or any type other than the two responses.
            showErrorView(0, "Oops! Error Occurred")
        }
    }

    /**
     * binding is lateinit and is assigned only here, so every member that reads binding depends on
     * this having run first.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.review_pager_fragment, container, false)
        return binding.root
    }

    /**
     * Reports a generic screen name to WebEngage on leaving and "Review" on return.
     */
    override fun onPause() {
        super.onPause()
        WebEngage.get().analytics().screenNavigated("Not Explore")
    }

    override fun onResume() {
        super.onResume()
        WebEngage.get().analytics().screenNavigated("Review")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Sets RESULT_OK with an empty Intent right away, so the caller gets OK even if the user
     * leaves before submitting. Then it reads the rating, requests the questions and binds the
     * submit control.
     */
    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ReviewViewModel::class.java)
        activity?.setResult(Activity.RESULT_OK, Intent())
        if (arguments != null && requireArguments().containsKey("reviewRating")) {
            reviewRating = requireArguments().getInt("reviewRating")
        }

        val params = buildRequestParams()
        AppLog.logDebug(ReviewPagerFragment::class.java.simpleName, params.toString())

        if (params != null) {
            val data = viewModel.getReviewQuestions(params)
            // The fragment observes with itself as lifecycle owner, so updates stop once it is
            // destroyed.
            data!!.observe(this, this)
        }

        val fragment = this
        // secondaryText is the submit control, which the page listener shows only on the last
        // page.
        binding.secondaryText.setOnClickListener { view -> onSubmitButtonClicked(fragment, view) }
    }

    override fun initToolbar() {
        binding.footerLayout.setOnClickListener { view -> onNoOpClick(view) }
    }

    /**
     * Builds the skip analytics event from the arguments, the loaded model, the page fragment's
     * answer data and the stored city and location.
     */
    private fun trackSkipClicked(position: Int, fragment: BaseFragment?, questionId: Int) {
        val map = HashMap<String, Any?>()
        if (arguments != null && arguments!!.containsKey("server_name")) {
            // "server_name" holds a JSON array string; it is parsed and then turned into an
            // ArrayList<String> through Gson.
            val array = JSONArray(requireArguments().getString("server_name"))
            val gson = Gson()
            val typeToken = object : TypeToken<ArrayList<String>>() {

            }.type
            map["Server Names"] = gson.fromJson<ArrayList<*>>(array.toString(), typeToken)
        }
        if (viewModel.quesResponse != null) {
            map["Restaurant ID"] = viewModel.quesResponse!!.restaurant_code
            map["Restaurant Name"] = viewModel.quesResponse!!.restaurant_name
            map["Review ID"] = viewModel.quesResponse!!.submission_id.toString() + ""
        }
        if (fragment is ReviewFragment) {
            // Adds whatever answer fields the question page reports through buildFirstAnswerInfo.
            map.putAll(fragment.buildFirstAnswerInfo())
        }
        if (fragment is ReviewUploadImageFragment) {
            map["Q Category"] = "Picture"
        }

        map["Q ID"] = questionId

        if (!StringUtils.isNullOrEmpty(SharedPref.getCityCode()))
            map["City ID"] = SharedPref.getCityCode()
        if (!StringUtils.isNullOrEmpty(SharedPref.getLocationName()))
            map["Location Name"] = SharedPref.getLocationName()
        // Page numbers in events are 1-based: index 0 is reported as 1.
        map["Page Number"] = position + 1
        TrackingUtils.Builder()
                .setContext(context)
                .trackBasic(map, getString(R.string.event_skip_clicked))
    }

    /**
     * Logged-in users submit at once. Other users get AccountActivity with a login bundle,
     * prefilled with the "mobile" argument when present, under request code 58. The cast requires
     * the host activity to be a BaseActivity.
     */
    private fun submitOrLogin() {
        if (SharedPref.isLoggedIn()) {
            setLoadingVisible(true)
            val liveData = viewModel.submitReviewAnswer()
            liveData?.observe(this, this)
        } else {
            val mobile = if (arguments != null && requireArguments().containsKey("mobile")) arguments?.getString("mobile") else null
            val bundle = viewModel.getLoginBundleForSubmit(mobile)
            (activity as BaseActivity).startActivityForResultWithAnimation(bundle, AccountActivity::class.java, 58)
        }
    }

    /**
     * Builds the next or submit analytics event; message is non-null only for a failed submit, and
     * submit marks a final submit.
     */
    private fun trackNextClicked(position: Int, message: String?, submit: Boolean) {
        val map = HashMap<String, Any?>()
        if (SharedPref.isLoggedIn())
            map["Customer ID"] = SharedPref.getUserId()
        if (arguments != null && arguments!!.containsKey("server_name")) {
            val array = JSONArray(requireArguments().getString("server_name"))
            val gson = Gson()
            val typeToken = object : TypeToken<ArrayList<String>>() {

            }.type
            map["Server Names"] = gson.fromJson<ArrayList<*>>(array.toString(), typeToken)
        }
        if (viewModel.quesResponse != null) {
            map["Restaurant ID"] = viewModel.quesResponse!!.restaurant_code
            map["Restaurant Name"] = viewModel.quesResponse!!.restaurant_name
            map["Review ID"] = viewModel.quesResponse!!.submission_id.toString() + ""
            if (!StringUtils.isNullOrEmpty(viewModel.quesResponse!!.booking_id))
                map["Booking ID"] = viewModel.quesResponse!!.booking_id!!
        }
        if (viewModel.reviewEventMap != null) {
            // Merged after the restaurant fields, so keys in reviewEventMap replace any with the
            // same name.
            map.putAll(viewModel.reviewEventMap!!)
        }

        // A photo page adds its own analytics fields from buildAnalyticsParams.
        if (pagerAdapter!!.getFragmentAt(currentPage) is ReviewUploadImageFragment) {
            val fragment = ((pagerAdapter!!.getFragmentAt(currentPage))) as ReviewUploadImageFragment

            map.putAll(fragment.buildAnalyticsParams())
        }
        if (!StringUtils.isNullOrEmpty(SharedPref.getCityCode()))
            map["City ID"] = SharedPref.getCityCode()
        if (!StringUtils.isNullOrEmpty(SharedPref.getLocationName()))
            map["Location Name"] = SharedPref.getLocationName()

        map["Page Number"] = position + 1
        map["Final Submit"] = submit
        if (!StringUtils.isNullOrEmpty(message))
            // Error Status is set only when there is a non-empty message.
            map["Error Status"] = message!!

        TrackingUtils.Builder()
                .setContext(context)
                .trackBasic(map, getString(R.string.event_review_next_clicked))
    }

    /**
     * Bound to secondaryText; always sends a final submit of the current page.
     */
    private fun onSubmitButtonClicked(fragment: ReviewPagerFragment, view: View) {
        fragment.submitCurrentPage(true)
    }

    /**
     * Maps the fragment arguments to the request body, copying only the keys that are present;
     * "uid" is sent as "u_id". Returns null and shows the error view when there are no arguments.
     */
    private fun buildRequestParams(): JSONObject? {
        if (arguments == null) {
            showErrorView(0, getString(R.string.default_error_msg))
            return null
        }
        val body = JSONObject()
        body.put("platform", "app")
        if (arguments!!.containsKey("restaurant_id")) {
            body.put("restaurant_id", arguments!!.getString("restaurant_id"))
        }
        if (arguments!!.containsKey("mobile")) {
            body.put("mobile", arguments!!.getString("mobile"))
        }
        if (arguments!!.containsKey("mobile")) {
            body.put("mobile", arguments!!.getString("mobile"))
        }
        if (arguments!!.containsKey("set")) {
            body.put("set", arguments!!.getString("set"))
        }
        if (arguments!!.containsKey("uid")) {
            body.put("u_id", arguments!!.getString("uid"))
        }
        if (arguments!!.containsKey("server_name")) {
            // Joins the names for display with commas and " and " before the last one:
            // ["A","B","C"] gives "A, B and C", ["A","B"] gives "A and B" and ["A"] gives "A".
            val array = JSONArray(arguments!!.getString("server_name"))
            val builder = StringBuilder()
            for (i in 0 until array.length()) {
                if (array.length() > 1 && i == array.length() - 1)
                    builder.append(" and " + array.get(i))
                else if (i == 0)
                    builder.append(array.get(i).toString())
                else
                    builder.append(", " + array.get(i))
            }
            viewModel.serverName = builder.toString()
            viewModel.serverNameSize = array.length()
            // The view model keeps the joined text and the count, while the raw array goes into
            // the body.
            body.put("server_name", array)
        }
        if (arguments!!.containsKey("device_id")) {
            body.put("device_id", arguments!!.getString("device_id"))
        }
        if (arguments!!.containsKey("datetime")) {
            body.put("datetime", arguments!!.getString("datetime"))
        }
        if (arguments!!.containsKey("booking_id")) {
            // Read with getInt, unlike the other keys, so the caller has to store it as an Int;
            // Bundle.getInt returns 0 for a missing or differently typed value.
            body.put("booking_id", arguments!!.getInt("booking_id"))
        }
        if (arguments!!.containsKey("submission_id")) {
            body.put("submission_id", arguments!!.getString("submission_id"))
        }
        return body
    }

    /**
     * An empty listener that still makes the view clickable, so it consumes taps.
     */
    private fun onNoOpClick(view: View) {

    }

    /**
     * Sends the answers of the page on screen. It returns early until questions and the adapter
     * exist, and it handles only ReviewFragment and ReviewUploadImageFragment pages; any other
     * page type does nothing.
     */
    private fun submitCurrentPage(isFinal: Boolean) {
        if (pagerAdapter == null || viewModel.quesResponse == null) {
            return
        }
        currentPage = binding.viewPager.currentItem
        val fragment = pagerAdapter!!.getFragmentAt(currentPage)

        if (fragment is ReviewFragment) {
            val answerData = (fragment).collectAnswers()
            if (answerData != null) {
                // Prepares the request on the view model; each submit path below sends the request
                // prepared here.
                viewModel.createSubmitReviewRequest(answerData, isFinal)
                if (isFinal) {
                    if (SharedPref.isLoggedIn()) {
                        setLoadingVisible(true)
                        val liveData = viewModel.submitReviewAnswer()
                        liveData?.observe(this, this)
                    } else
                        submitOrLogin()
                } else {
                    // When server_request is an empty JSONArray, nothing needs saving, so the
                    // pager moves on locally without a network call.
                    if (answerData["server_request"] is JSONArray && (answerData["server_request"] as JSONArray).length() == 0) {
                        binding.viewPager.setCurrentItem(++currentPage, true)
                        return
                    }
                    setLoadingVisible(true)
                    val liveData = viewModel.submitReviewAnswer()
                    liveData?.observe(this, this)
                }

            } else {
                // A page with no collected answers is still finalized on the last step, with null
                // answers; a non-final step with no answers does nothing.
                if (isFinal) {
                    viewModel.createSubmitReviewRequest(null, isFinal)
                    submitOrLogin()
                }
            }
        } else if (fragment is ReviewUploadImageFragment) {
            (fragment).uploadImages(viewModel.quesResponse?.submission_id)
            // Photo uploads start first; a non-final step advances at once without waiting for the
            // upload or a submit response.
            if (isFinal) {
                viewModel.createSubmitReviewRequest(null, isFinal)
                submitOrLogin()
            } else
                binding.viewPager.setCurrentItem(++currentPage, true)
        }
    }

    /**
     * Adds one dot per adapter page to tabContainer, with a 25-pixel right margin on every dot
     * except the last, and marks the first dot as selected to match page 0.
     */
    private fun setupDots(model: ReviewQuestionsModel) {
        if (pagerAdapter == null) {
            return
        }
        val sliderDotspanel = ArrayList<ImageView>()
        val count = pagerAdapter!!.count
        for (i in 1..count) {
            val dot = ImageView(context)
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            if (i != pagerAdapter!!.count)
                params.setMargins(0, 0, 25, 0)
            dot.layoutParams = params
            if (i == 1)
                dot.setImageResource(R.drawable.dot_selected)
            else
                dot.setImageResource(R.drawable.dot_unselected)
            sliderDotspanel.add(dot)
            binding.tabContainer.addView(dot)
        }
        // This listener keeps the dots and bottom controls in step with the selected page.
        binding.viewPager.addOnPageChangeListener(PageChangeListener(sliderDotspanel, this, model))
    }

    /**
     * Holds the dot views, the owning fragment and the loaded model so that each page selection
     * can update the fragment's controls.
     */
    private class PageChangeListener(internal var list: ArrayList<ImageView>, internal var fragment: ReviewPagerFragment, internal var model: ReviewQuestionsModel) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        /**
         * Clears every dot and then marks the selected one, so exactly one dot shows as selected.
         */
        override fun onPageSelected(position: Int) {
            var i = 0
            val size = list.size
            while (i < size) {
                list[i].setImageResource(R.drawable.dot_unselected)
                i++
            }
            list[position].setImageResource(R.drawable.dot_selected)
            // When the last page is selected, the next control is hidden and the submit control is
            // shown; any other page shows next again and hides submit. The submit-response branch
            // relies on this state.
            if (position == fragment.pagerAdapter!!.count - 1) {
                fragment.binding.subtitleText.visibility = View.INVISIBLE
                fragment.binding.secondaryText.visibility = View.VISIBLE
            } else {
                fragment.binding.subtitleText.visibility = View.VISIBLE
                fragment.binding.secondaryText.visibility = View.GONE
            }

            // A skippable "InputTextWithCollection" page shows titleText with the question's
            // skippable_text and hides actionText; other skippable pages show actionText. Pages
            // that cannot be skipped hide both.
            if (model.questions[position].is_skippable == 1) {
                if ("InputTextWithCollection".equals(model.questions[position].type, ignoreCase = true)) {
                    fragment.binding.titleText.visibility = View.VISIBLE
                    fragment.binding.titleText.text = model.questions[position].skippable_text
                    fragment.binding.actionText.visibility = View.GONE
                } else {
                    fragment.binding.titleText.visibility = View.GONE
                    fragment.binding.actionText.visibility = View.VISIBLE
                }
            } else {
                fragment.binding.actionText.visibility = View.GONE
                fragment.binding.titleText.visibility = View.GONE
            }
            // The divider is shown only for "InputTextWithCollection" pages, whether or not they
            // can be skipped.
            if ("InputTextWithCollection".equals(model.questions[position].type, ignoreCase = true)) {
                fragment.binding.divider.visibility = View.VISIBLE
            } else {
                fragment.binding.divider.visibility = View.GONE
            }
            val selectedFragment = fragment.pagerAdapter!!.getFragmentAt(position)
            // Lets the newly selected page refresh itself; the !! expects the adapter to have a
            // fragment at every selected position.
            selectedFragment!!.onViewRefresh()
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    companion object {
        /**
         * A null bundle leaves the arguments unset, and buildRequestParams then shows the error
         * view instead of loading questions.
         */
        fun newInstance(bundle: Bundle?): ReviewPagerFragment {
            val fragment = ReviewPagerFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
