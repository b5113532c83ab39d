/*
 * Renders one page of a review questionnaire inside a parent pager fragment as a vertical stack of
 * question views, where the chosen answer can insert or remove follow-up questions below it. A
 * question model from the arguments is inflated into a layout picked by its type string.
 * bindQuestion then wires that layout's widgets so each user action writes into a
 * ReviewAnswerModel, kept in the answers list in the same order as the container's children. The
 * ReviewViewModel is shared with the parent fragment. It supplies the server name put into
 * question text and the questionnaire response used for autocomplete and tracking, and it receives
 * the chosen names when answers are collected. collectAnswers checks mandatory answers and returns
 * tracking info plus a JSON request array, or null after showing an error.
 */
package com.seltafen.zenvovio.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.adapter.ReviewQuestionsAdapter
import com.seltafen.zenvovio.adapter.SelectedAnswerAdapter
import com.seltafen.zenvovio.adapter.SelectedNameAdapter
import com.seltafen.zenvovio.adapter.StringListAdapter2
import com.seltafen.zenvovio.adapter.SuggestionAdapter
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.model.ReviewAnswerModel
import com.seltafen.zenvovio.model.ReviewQuestionsModel.Companion.QuestionsModel
import com.seltafen.zenvovio.response.StringListResponse
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.util.TrackingUtils
import com.seltafen.zenvovio.view.CustomRatingBar
import com.seltafen.zenvovio.view.TypefacedTextView
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.seltafen.zenvovio.viewmodel.ReviewViewModel
import com.bumptech.glide.Glide
import com.renlato.R
import com.renlato.databinding.NestedScrollBinding
import com.renlato.databinding.RatingBarBaseBinding
import com.renlato.databinding.RecyclerSectionBinding3
import com.renlato.databinding.SearchScreenBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import org.json.JSONArray
import java.util.IdentityHashMap

class ReviewFragment : BaseFragment() {
    /**
     * Root binding of the page; questionContainer holds the stacked question views and scrollView
     * is scrolled as follow-ups appear or the keyboard opens.
     */
    private lateinit var binding: NestedScrollBinding
    /**
     * Obtained from the parent fragment's store in onCreate, so every page under the same parent
     * reads and writes one instance; the serverName written by collectAnswers feeds the "<server>"
     * text on pages bound later.
     */
    private lateinit var viewModel: ReviewViewModel
    /**
     * Last keyboard state seen by onKeyboardVisibilityChanged, so padding is only touched when the
     * state flips, not on every layout pass.
     */
    private var keyboardVisible = false
    /**
     * Set through newInstance; stays -1 when setPageIndex is never called. Only page 0 loads in
     * onViewCreated, and tracking reports pageIndex + 1 as a 1-based page number.
     */
    private var pageIndex: Int = -1
    /**
     * Child position of the root question in questionContainer; subtracting it from a child
     * position gives that child's index in answers. For example, with baseIndex 1 the view at
     * position 3 pairs with answers[2].
     */
    private var baseIndex: Int = 0
    /**
     * These type strings are matched case-insensitively when inflating and binding;
     * typeInputWithCollection is compared with exact equality in collectAnswers.
     */
    private val typeRating = "Rating"
    private val typeVerticalRadio = "VerticalRadio"
    private val typeCollection = "Collection"
    private val typeInputWithCollection = "InputTextWithCollection"

    /**
     * Latest text typed into a non-server search input, written by the text watcher;
     * collectAnswers uses it as a fallback answer for InputTextWithCollection questions left
     * without chosen names.
     */
    private var searchText = ""
    private var currentType: String = ""
    /**
     * One entry per bound question, appended by bindQuestion and removed together with its view
     * when follow-ups are trimmed.
     */
    private var answers = ArrayList<ReviewAnswerModel>()
    /**
     * Keyed by identity, so the type is found for the exact answer instance no matter how
     * ReviewAnswerModel defines equals or hashCode.
     */
    private val answerTypes = IdentityHashMap<ReviewAnswerModel, String>()
    /**
     * Names chosen in the most recently changed name question; each change assigns a fresh list.
     * collectAnswers joins it into viewModel.serverName.
     */
    var selectedValues = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Share the view model with the parent fragment
        val activity = requireParentFragment()
        // requireParentFragment throws if this fragment has no parent fragment; scoping the
        // provider to the parent returns the same ReviewViewModel to the parent and to every
        // sibling page.
        viewModel = ViewModelProvider(activity)[ReviewViewModel::class.java]
    }

    /**
     * These BaseFragment hooks are left empty; setup happens in onCreate, onViewCreated and the
     * binding code below.
     */
    override fun initViewModel() {}

    override fun initUi() {}

    override fun initListeners() {}

    override fun initToolbar() {}

    override fun retry() {}


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching because the fragment manager adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.customer_review, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first page loads its question as soon as the view exists; other pages load when
        // onViewRefresh runs.
        if (pageIndex == 0)
            loadQuestionArgument()
    }



    override fun onViewRefresh() {
        super.onViewRefresh()
        // Skips loading before onCreateView, since setupQuestion reads binding.questionContainer.
        // Each load appends a new root question after the views already in the container.
        if (this::binding.isInitialized)
            loadQuestionArgument()
    }


    private fun loadQuestionArgument(){
        // Does nothing when there are no arguments or no question entry; the cast throws if the
        // stored value is not a QuestionsModel.
        arguments?.let { args ->
            if (args.containsKey(KeyConstants.QUESTION_DATA_KEY)){
                val questionModel = args.getSerializable(KeyConstants.QUESTION_DATA_KEY) as QuestionsModel
                setupQuestion(questionModel)
                trackScreenView(questionModel)
            }
        }
    }


    /**
     * The parent argument is the position tag of the question that triggered the new one. Any
     * views below that position are dropped with their answers before the new view is added, so
     * picking a different option replaces the earlier follow-up chain. For example, with children
     * at 0..3 and parent 1, views 3 and 2 are removed and the new view gets tag 2.
     */
    private fun addChildLayout(type: String, parent: Any?): ViewDataBinding {
        val layout = inflateLayoutForType(type)

        val parentView = layout.root
        // Every question layout must have a ConstraintLayout root; any other root makes this throw
        // before anything is added or removed.
        if (parentView !is ConstraintLayout) {
            throw Exception("Parent of child layout should be always ConstraintLayout")
        }

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A non-Int tag skips trimming; removal runs from the last child downward so the remaining
        // indices stay valid while views are removed.
        if (parent is Int && parent < binding.questionContainer.childCount - 1) {
            for (i in binding.questionContainer.childCount-1 downTo parent+1)
            {
                binding.questionContainer.removeViewAt(i)
                binding.questionContainer.requestLayout()
                // Keeps answers aligned with the views by mapping a view position to an answer
                // index through baseIndex.
                answers.removeAt(i-baseIndex)
            }
        }

        // The tag is the child count before the add, which is the new view's own index; handlers
        // pass it back as the parent when they add or trim follow-ups.
        parentView.id = View.generateViewId()
        parentView.tag = binding.questionContainer.childCount
        binding.questionContainer.addView(layout.root, layoutParams)
        return layout
    }


    /**
     * Trims without adding, for an option that has no follow-up; when parent is already the last
     * index the range is empty and nothing changes.
     */
    private fun removeChildrenBelow(parent: Any?) {
        if (parent is Int) {
            for (i in binding.questionContainer.childCount - 1 downTo parent + 1) {
                binding.questionContainer.removeViewAt(i)
                answers.removeAt(i - baseIndex)
            }
            binding.questionContainer.requestLayout()
        }
    }

    /**
     * Collection and VerticalRadio share the list layout and are told apart later by
     * question.type. Every other type, including InputTextWithCollection or an unknown string,
     * gets the input layout; bindQuestion dispatches on the binding class, not on the type string.
     */
    private fun inflateLayoutForType(type: String): ViewDataBinding {
        return if (type.equals(typeRating, ignoreCase = true)) {
            DataBindingUtil.inflate(layoutInflater, R.layout.review_question_star, null, false)
        } else if (type.equals(typeCollection, ignoreCase = true)) {
            DataBindingUtil.inflate(layoutInflater, R.layout.review_question_list, null, false)
        } else if (type.equals(typeVerticalRadio, ignoreCase = true)) {
            DataBindingUtil.inflate(layoutInflater, R.layout.review_question_list, null, false)
        } else {
            DataBindingUtil.inflate(layoutInflater, R.layout.review_question_input, null, false)
        }
    }


    private fun bindQuestion(layout: ViewDataBinding, questionsModel: QuestionsModel?) {
        // A null model binds nothing. The answer record is created and registered before any
        // widget wiring, so its position in answers matches the order in which views were added.
        questionsModel?.let { question ->
            val id = question.id
            val mandatory = question.is_mandatory == 1
            // Both answer lists start null, which collectAnswers treats as unanswered and later
            // replaces with empty lists for accepted answers.
            val request = ReviewAnswerModel.ReviewAnswerRequestModel(id, mandatory, null, null)
            val answer = ReviewAnswerModel(request).apply {
                // textAnswer carries the question text and comment carries the question tag;
                // collectAnswers reports them as the question text and category.
                this.textAnswer = question.text
                this.comment = question.tag
            }
            answers.add(answer)
            answerTypes[answer] = question.type

            when (layout) {
                is RatingBarBaseBinding -> {
                    // When the text contains "<server>", it is replaced with the shared serverName
                    // and "superstar" becomes plural if more than one name was chosen; for
                    // example, serverName "Ann and Bo" with size 2 yields "superstars".
                    layout.labelText.text =
                        Html.fromHtml(if (question.text.contains("<server>")) question.text.replace(
                            "<server>",
                            viewModel.serverName
                        )
                            .replace("superstar", if (viewModel.serverNameSize>1) "superstars" else "superstar")
                        else question.text)
                    layout.ratingBar.setRatingSelectedListener(
                        object : CustomRatingBar.RatingSelectedListener {
                            override fun onRatingSelected(selectedIndex: Int) {
                                // selectedIndex is 1-based, so three stars reads
                                // question.answer[2]; the answer ids are replaced by that single
                                // option id, or -1 when the option is null.
                                val option = question.answer[selectedIndex - 1]
                                answer.request.answer_ids = ArrayList()
                                answer.request.answer_ids!!.add(option?.id ?: -1)
                                answer.selectedIndex = selectedIndex
                                // With no follow-up, everything below is removed; with a
                                // follow-up, addChildLayout does the trimming before adding, so
                                // only one chain hangs below this question.
                                if (option?.question == null) removeChildrenBelow(layout.root.tag)
                                option?.let { opt ->
                                    if (opt.question != null) {
                                        //Add the follow-up question below this one
                                        val nextViewLayout = addChildLayout(
                                            opt.question!!.type,
                                            layout.root.tag
                                        )

                                        //Bind the follow-up question
                                        bindQuestion(nextViewLayout, opt.question)

                                        //Now scroll down
                                        nextViewLayout.root.post {
                                            // Posted so the new view has been laid out and its
                                            // bottom coordinate is known before scrolling.
                                            binding.scrollView.smoothScrollTo(
                                                0,
                                                nextViewLayout.root.bottom
                                            )
                                        }
                                    }
                                }
                            }
                        })
                    // A nonzero "reviewRating" argument preselects stars on the rating bar; 0
                    // leaves it unset.
                    if (arguments != null && requireArguments().containsKey("reviewRating")) {
                        val rating = requireArguments().getInt("reviewRating")
                        if (rating != 0)
                            layout.ratingBar.rating = rating
                    }
                }
                is SearchScreenBinding  -> {

                    // Throws if the parent is not a ReviewPagerFragment; its titleText is the view
                    // that updateSkipVisibility shows or hides.
                    val viewDetailPager = (parentFragment as ReviewPagerFragment).binding.titleText
                    layout.subtitle.text =
                        Html.fromHtml(if (question.text.contains("<server>")) question.text.replace(
                            "<server>",
                            viewModel.serverName
                        )
                            .replace("superstar", if (viewModel.serverNameSize>1) "superstars" else "superstar")
                        else question.text)
                    layout.searchInput.hint = question.placeholder
                    // Holds the chosen names shown in resultsList; its nameList is copied into
                    // answer_text and selectedValues after every add or remove.
                    var selectedResults = SelectedNameAdapter(
                        context,
                        ArrayList<String>(), true
                    )
                    val resultsFlexLayoutManager = createFlexLayoutManager(context)

                    layout.resultsList.layoutManager = resultsFlexLayoutManager
                    layout.resultsList.addItemDecoration(
                        SpacingItemDecoration(
                            5,
                            DimensionUtils.dpToPx(10f, context),
                            DimensionUtils.dpToPx(10f, context),
                            5
                        )
                    )

                    layout.resultsList.adapter = selectedResults

                    layout.title.text = question.sub_text

                    // The callback's result reports whether the tapped suggestion was accepted;
                    // with max_input 2 and two names chosen, a third tap shows a toast and returns
                    // false.
                    val suggestionAdapter = SuggestionAdapter(null) { name: String ->
                        if (selectedResults.nameList.size < question.max_input) {
                            selectedResults.addName(name)
                            answer.request.answer_text = ArrayList()
                            answer.request.answer_text!!.addAll(selectedResults.nameList)
                            answer.selectedIds = selectedResults.nameList
                            selectedValues = ArrayList()
                            selectedValues.addAll(selectedResults.nameList)
                            // The parent's title view is only toggled for skippable questions.
                            if (question.is_skippable ==1){
                                updateSkipVisibility(selectedValues,viewDetailPager)
                            }
                            true
                        } else {
                            Toast.makeText(
                                context,
                                "You can enter only " + question.max_input + " names",
                                Toast.LENGTH_SHORT
                            ).show()
                            false
                        }
                    }

                    // Removing a chip puts the name back among the suggestions and rebuilds the
                    // answer lists from the remaining names.
                    selectedResults.drawableClickListener = (object :
                        SelectedNameAdapter.NameRemovedListener {
                        override fun onNameRemoved(name: String) {
                            suggestionAdapter.addSuggestion(name)
                            answer.request.answer_text = ArrayList()
                            answer.request.answer_text?.addAll(selectedResults.nameList)
                            answer.selectedIds = selectedResults.nameList
                            selectedValues = ArrayList()
                            selectedValues.addAll(selectedResults.nameList)
                            if (question.is_skippable==1)
                                updateSkipVisibility(selectedValues, viewDetailPager)
                        }
                    })

                    // The autocomplete dropdown is a RecyclerView inside a LinearLayout held by a
                    // PopupWindow.
                    val recyclerView = RecyclerView(requireContext())

                    val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,  // Width
                        LinearLayout.LayoutParams.WRAP_CONTENT  // Height
                    )
                    val container = LinearLayout(requireContext())
                    container.addView(recyclerView, params)

                    //Create widths
                    val popupWidth = (AppUtils.getDisplayMetrics().widthPixels * 0.90f).toInt()
                    val popupWindow = PopupWindow(container, popupWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
                    configurePopup(popupWindow)

                    val suggestionListAdapter = StringListAdapter2(null)
                    // The watcher is built for every name question but attached only in the
                    // non-server branch below.
                    val searchWatcher = createSearchWatcher(popupWindow, layout, suggestionListAdapter, question.id)
                    // A tapped dropdown entry closes the popup and empties its items, then is
                    // added trimmed if under the cap. Clearing the input fires the watcher with
                    // empty text, which resets searchText and sends no request.
                    suggestionListAdapter.listener = object : StringListAdapter2.OnItemClickListener {
                        override fun onItemClick(text: String) {
                            popupWindow.dismiss()
                            suggestionListAdapter.items = ArrayList()
                            if (selectedResults.nameList.size < question.max_input) {
                                selectedResults.addName(text.trim())
                                layout.searchInput.text!!.clear()
                                answer.request.answer_text = ArrayList()
                                answer.request.answer_text!!.addAll(selectedResults.nameList)
                                answer.selectedIds = selectedResults.nameList
                                selectedValues = ArrayList()
                                selectedValues.addAll(selectedResults.nameList)
                                if (question.is_skippable ==1){
                                    updateSkipVisibility(selectedValues,viewDetailPager)
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    "You can enter only " + question.max_input + " names",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = suggestionListAdapter

                    // Questions tagged "server" show suggestion chips fetched once with an empty
                    // search term; other questions query as the user types and show results in the
                    // popup.
                    if (question.tag.equals("server", ignoreCase = true)) {
                        val suggestionsFlexLayoutManager =
                            createFlexLayoutManager(context)

                        layout.suggestionsList.layoutManager = suggestionsFlexLayoutManager
                        layout.suggestionsList.addItemDecoration(
                            SpacingItemDecoration(
                                5,
                                DimensionUtils.dpToPx(10f, context),
                                DimensionUtils.dpToPx(10f, context),
                                5
                            )
                        )

                        layout.suggestionsList.adapter = suggestionAdapter

                        //Show Expandable Content
                        layout.emptyGroup.visibility = View.VISIBLE

                        // A null result from the view model means nothing is observed; the
                        // observer is bound to the view lifecycle, so it stops when the view is
                        // destroyed.
                        viewModel.getReviewAutoComplete(
                            "&restaurant_code=" + viewModel.quesResponse?.restaurant_code + "&suggestion_id=" + question.id + "&like=",
                        )
                            ?.observe(viewLifecycleOwner) { response: StringListResponse ->
                                applyServerSuggestions(suggestionAdapter, layout, response)
                            }


                    } else {

                        // Every non-empty edit sends a new request and adds another observer.
                        layout.searchInput.addTextChangedListener(searchWatcher)
                        addKeyboardListener(layout)

                        //Hide Expandable Content
                        layout.emptyGroup.visibility = View.GONE
                    }

                    setEditorActionListener(layout)
                    // Tapping the image submits the typed text as a free-form name.
                    layout.image.setOnClickListener { v ->
                       submitCustomAnswer(
                            selectedResults,
                            question,
                            layout,
                            popupWindow,
                            answer,
                            viewDetailPager,
                           v
                        )
                    }
                }
                is RecyclerSectionBinding3 -> {
                    layout.sectionTitle.text =
                        Html.fromHtml(if (question.text.contains("<server>")) question.text.replace(
                            "<server>",
                            viewModel.serverName
                        )
                            .replace("superstar", if (viewModel.serverNameSize>1) "superstars" else "superstar")
                        else question.text)

                    // Collection questions use a multi-select flex grid; any other type reaching
                    // this layout uses a vertical single-choice list.
                    if (typeCollection.equals(question.type, ignoreCase = true)) {

                        val flexboxLayoutManager = FlexboxLayoutManager(context)
                        flexboxLayoutManager.setFlexDirection(0)
                        flexboxLayoutManager.setFlexWrap(1)
                        flexboxLayoutManager.setJustifyContent(2)

                        layout.recyclerView.layoutManager = flexboxLayoutManager
                        layout.recyclerView.addItemDecoration(
                            SpacingItemDecoration(
                                0,
                                DimensionUtils.dpToPx(5f, context),
                                DimensionUtils.dpToPx(10f, context),
                                DimensionUtils.dpToPx(5f, context)
                            )
                        )

                        // The options are copied into a new list, so the adapter works on its own
                        // list rather than the model's.
                        val adapter = SelectedAnswerAdapter(context, ArrayList(question.answer))

                        layout.recyclerView.adapter = adapter

                        adapter.setOnSelectionChangedListener(object :
                            SelectedAnswerAdapter.OnSelectionChangedListener {
                            override fun onSelectionChanged(
                                selectedItemIds: ArrayList<Int?>, selectedAnswerText: ArrayList<String?>
                            ) {
                                // Null ids and texts are filtered out; the selected texts are
                                // stored in selectedIds, which collectAnswers reports as the
                                // answer array.
                                answer.request.answer_ids = ArrayList()
                                answer.request.answer_ids!!.addAll(selectedItemIds.filterNotNull())
                                answer.selectedIds = ArrayList()
                                answer.selectedIds.addAll(selectedAnswerText.filterNotNull())
                            }
                        })
                    } else {
                        layout.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        layout.recyclerView.addItemDecoration(
                            SpacingItemDecoration(
                                0,
                                DimensionUtils.dpToPx(5f, context),
                                DimensionUtils.dpToPx(10f, context),
                                DimensionUtils.dpToPx(5f, context)
                            )
                        )
                        val adapter =
                            ReviewQuestionsAdapter(context, ArrayList(question.answer))
                        layout.recyclerView.adapter = adapter
                        adapter.setListener(object :
                            ReviewQuestionsAdapter.AnswerListener {
                            override fun onAnswerSelected(i: Int, selectedItemText: String?) {
                                // A single choice replaces the id list with the one value passed
                                // in, and the selected text is kept in errorText, which
                                // collectAnswers reports as the answer text.
                                answer.request.answer_ids = ArrayList()
                                answer.request.answer_ids!!.add(i)
                                answer.errorText = selectedItemText

                            }
                        })
                    }
                }
            }
        }
    }


    /***
     * Shows the "don't remember" button only while nothing is selected
     */

    private fun updateSkipVisibility(
        selectedValues: ArrayList<String>,
        viewDetailPager: TypefacedTextView
    ) {
        // Callers pass the parent pager's titleText, so this toggles a view owned by
        // ReviewPagerFragment; removing the last chip makes it visible again.
        if (selectedValues.size > 0) {
            viewDetailPager.visibility = View.GONE
        } else {
            viewDetailPager.visibility = View.VISIBLE
        }
    }

    private fun submitCustomAnswer(
        selectedResults: SelectedNameAdapter, question: QuestionsModel, binding: SearchScreenBinding,
        popupWindow: PopupWindow, answer: ReviewAnswerModel, nextButton: TypefacedTextView,
        btnSkip: View
    ) {
        // Adds typed text only while under max_input and only when it has more than one character;
        // a single letter such as "A" gets the "Please enter valid text" toast.
        if (selectedResults.nameList.size < question.max_input) {
            if (!StringUtils.isEmpty(binding.searchInput.text.toString()) && binding.searchInput.text!!.length > 1) {
                // Closes any open dropdown so stale suggestions do not stay over the input after
                // the name is added.
                if (popupWindow.isShowing) popupWindow.dismiss()
                selectedResults.addName(binding.searchInput.text.toString().trim())
                binding.searchInput.text!!.clear()
                answer.request.answer_text = ArrayList()
                answer.request.answer_text!!.addAll(selectedResults.nameList)
                answer.selectedIds = selectedResults.nameList
                selectedValues = ArrayList()
                selectedValues.addAll(selectedResults.nameList)
                if (question.is_skippable ==1){
                    updateSkipVisibility(selectedValues,nextButton)
                }
            } else {
                MessageUtils.showToastWithDuration(
                    context,
                    "Please enter valid text",
                    Toast.LENGTH_LONG
                )
            }
        } else {
            Toast.makeText(
                context,
                "You can enter only " + question.max_input + " names",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun setupQuestion(questionModel: QuestionsModel) {
        // Recorded before the add, so the root question's tag equals baseIndex.
        baseIndex=binding.questionContainer.childCount
        currentType = questionModel.type
        // Add layout to the parent and bind data
        val child = addChildLayout(questionModel.type,baseIndex)

        // Glide is only called while the fragment has a context; the placeholder is used both
        // while loading and on error.
        if (context != null) {
            Glide.with(requireContext())
                .load(questionModel.img_url).placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).into(binding.questionImage)
        }
        bindQuestion(child, questionModel)

    }

    fun setPageIndex(index: Int) {
        pageIndex = index
    }


    companion object {
        /**
         * arguments stays unset when args is null, in which case loadQuestionArgument never binds
         * a question.
         */
        fun newInstance(args: Bundle?, index: Int): ReviewFragment {
            val fragment = ReviewFragment()
            fragment.setPageIndex(index)
            if (args != null)
                fragment.arguments = args
            return fragment
        }
    }

    /**
     * The view comes from onCreateView instead, so this BaseFragment hook returns nothing.
     */
    override fun getContentView(): View? {
        return null
    }

    private fun scrollToBottom(fragment: ReviewFragment) {
        // Scrolls so the bottom of the last question view is in sight.
        fragment.binding.scrollView.smoothScrollTo(0, fragment.binding.questionContainer.getBottom())
    }

    /**
     * Returns the tracking map with a "server_request" JSON array, or null after showing an error
     * when any mandatory answer is empty. It also updates the shared serverName as a side effect,
     * even when it returns null.
     */
    fun collectAnswers(): HashMap<String, Any?>? {
        val answerList: ArrayList<ReviewAnswerModel.ReviewAnswerRequestModel> = ArrayList()
        val info = LinkedHashMap<String, Any?>()
        var valid = true

        for (i in answers.indices) {
            val currentAnswer = answers[i]

            // For InputTextWithCollection questions with no chosen names, typed text longer than
            // one character becomes the answer; typing "Jo" without adding it yields answer_text
            // ["Jo"], and selectedValues becomes ["Jo"].
            if (typeInputWithCollection == answerTypes[currentAnswer]) {
                if (currentAnswer.request.answer_text == null || currentAnswer.request.answer_text!!.size == 0) {
                    if (!StringUtils.isEmpty(searchText) && searchText.length > 1) {
                        currentAnswer.request.answer_text = ArrayList()
                        currentAnswer.request.answer_text!!.add(searchText)
                        selectedValues = ArrayList()
                        selectedValues.add(searchText)
                    }
                }
            }

            // A mandatory answer with neither ids nor text makes the result invalid and is left
            // out, but the loop continues so the other answers are still processed.
            if (currentAnswer.request.is_mandatory && (currentAnswer.request.answer_ids == null || currentAnswer.request.answer_ids!!.size == 0) && (currentAnswer.request.answer_text == null || currentAnswer.request.answer_text!!.size == 0)) {
                    valid = false
            }else{
                // Null lists become empty lists so the serialized request carries arrays; Gson
                // omits null fields by default.
                if (currentAnswer.request.answer_ids == null) {
                    currentAnswer.request.answer_ids = ArrayList()
                }
                if (currentAnswer.request.answer_text == null) {
                    currentAnswer.request.answer_text = ArrayList()
                }
                answerList.add(currentAnswer.request)
                //Add Limited Info
                if (info["Q Category"] != null) {
                    val q_category: String = info["Q Category"] as String
                    if (StringUtils.isEmpty(q_category)) info["Q Category"] =
                        currentAnswer.comment
                } else {
                    info["Q Category"] = currentAnswer.comment
                }

                // The first accepted answer fills the "Q" keys. Each later one overwrites the "Sub
                // Q" keys, so only the last sub-question's values remain.
                if (answerList.size == 1) {
                    info["Q Text"] = currentAnswer.textAnswer
                    info["Q ID"] = currentAnswer.request.question_id
                    if (currentAnswer.selectedIds.size > 0) info["Q Answer Array"] =
                        currentAnswer.selectedIds
                    // Only added when selectedIndex is non-negative; the rating handler sets it to
                    // the 1-based star count.
                    if (currentAnswer.selectedIndex >= 0) info["Q Answer Number"] =
                        currentAnswer.selectedIndex
                    if (!StringUtils.isEmpty(currentAnswer.errorText)) info["Q Answer Text"] =
                        currentAnswer.errorText
                } else {
                    info["Sub Q Text"] = currentAnswer.textAnswer
                    info["Sub Q ID"] = currentAnswer.request.question_id
                    if (currentAnswer.selectedIds.size > 0) info["Sub Q Answer Array"] =
                        currentAnswer.selectedIds
                    if (currentAnswer.selectedIndex >= 0) info["Sub Q Answer Number"] =
                        currentAnswer.selectedIndex
                    if (!StringUtils.isEmpty(currentAnswer.errorText)) info["Sub Q Answer Text"] =
                        currentAnswer.errorText
                }
            }
        }

        // Joins names for display: ["A"] gives "A", ["A","B"] gives "A and B", and ["A","B","C"]
        // gives "A, B and C". The count drives the plural form in later "<server>" text.
        if (selectedValues.size > 0) {
            val valueStr = StringBuilder()
            for (i in selectedValues.indices) {
                if (selectedValues.size > 1 && i == selectedValues.size - 1) valueStr.append(
                    " and " + selectedValues[i]
                )
                else if (i == 0) valueStr.append(selectedValues[i]) else valueStr.append(
                    ", " + selectedValues[i]
                )
            }
            viewModel.serverName = valueStr.toString()
            viewModel.serverNameSize = selectedValues.size
        }


        return if (valid) {
            // The requests are serialized with Gson and parsed into an org.json JSONArray; an
            // empty list still yields an empty array under the same key.
            if (answerList.size > 0) info["server_request"] =
                JSONArray(Gson().toJson(answerList)) else info["server_request"] =
                JSONArray()
            info
        } else {
            // Callers must treat null as a blocked submission; the error is shown on this page's
            // root.
            MessageUtils.showError(
                binding.root,
                "This is a required question. Please input at least one value.",
                "Error"
            )
            null
        }
    }


    /**
     * Outside touches close the popup, and INPUT_METHOD_NEEDED keeps the keyboard usable while the
     * dropdown is open.
     */
    private fun configurePopup(popup: PopupWindow) {
        popup.elevation = 5f
        popup.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.popup_bg
            )
        )
        popup.isOutsideTouchable = true
        popup.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
    }

    /**
     * Each edit stores the text in the shared searchText field, and non-empty text queries
     * autocomplete with the text as the search term. Every edit adds a new LiveData observer,
     * whose response fills the dropdown through showSuggestions.
     */
    private fun createSearchWatcher(
        popup: PopupWindow, binding: SearchScreenBinding, adapter: StringListAdapter2, questionId: Int
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                searchText = editable.toString()
                if (!StringUtils.isEmpty(searchText)) {
                    viewModel.getReviewAutoComplete(
                        "&restaurant_code=" + viewModel.quesResponse?.restaurant_code + "&suggestion_id=" + questionId + "&like=" + searchText,
                    )?.observe(viewLifecycleOwner) { response: StringListResponse ->
                        showSuggestions(
                            popup,
                            binding,
                            adapter,
                            response
                        )
                    }
                }
            }
        }
    }

    private fun applyServerSuggestions(
        suggestionAdapter: SuggestionAdapter,
        layout: SearchScreenBinding,
        response: StringListResponse
    ) {
        // A non-empty list fills the chips and shows the expandable group; an empty or missing
        // list hides it.
        if (response.items != null && response.items!!.size > 0) {
            suggestionAdapter.updateSuggestions(response.items!!)
            layout.emptyGroup.visibility = View.VISIBLE
        } else layout.emptyGroup.visibility = View.GONE
    }

    private fun showSuggestions(
        popup: PopupWindow, binding: SearchScreenBinding, adapter: StringListAdapter2, response: StringListResponse?
    ) {
        // A null or unsuccessful response leaves the popup as it is; a successful one with items
        // anchors the dropdown under the input and replaces its items, and an empty one closes it.
        if (response != null && response.isSuccess) {
            if (response.items != null && response.items!!.size > 0) {
                popup.showAsDropDown(binding.searchInput)
                adapter.items = response.items!!
            } else {
                if (popup.isShowing) popup.dismiss()
            }
        }
    }

    /**
     * Both the chosen-name list and the server suggestion chips use this same flex configuration.
     */
    private fun createFlexLayoutManager(context: Context?): FlexboxLayoutManager {
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.setFlexDirection(0)
        flexboxLayoutManager.setJustifyContent(0)
        flexboxLayoutManager.setFlexWrap(1)
        return flexboxLayoutManager
    }

    private fun addKeyboardListener(binding: SearchScreenBinding) {
        val fragment = this
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                onKeyboardVisibilityChanged(fragment, binding)
            }
        }
        // The listener is added now if the view is already attached. The attach-state listener
        // adds it again on each later attach and removes it on detach, so it never stays on a dead
        // view tree.
        if (binding.root.isAttachedToWindow)
            binding.root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }

    /**
     * Infers the keyboard from the visible window frame: with a 2000 px root and a visible bottom
     * at 1200, 800 px are hidden, which is more than 300 px (15%), so the keyboard counts as
     * shown.
     */
    private fun onKeyboardVisibilityChanged(fragment: ReviewFragment, binding: SearchScreenBinding) {
        val r = Rect()
        fragment.binding.root.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.root.getRootView().getHeight()

        // The height hidden by the keyboard
        val keypadHeight = screenHeight - r.bottom

        // Check if keyboard is visible
        val isKeyboardNowVisible = keypadHeight > screenHeight * 0.15

        // Only react if the state has changed
        if (isKeyboardNowVisible == keyboardVisible) {
            return
        }
        keyboardVisible = isKeyboardNowVisible

        if (keyboardVisible) {
            // Bottom padding is 15% of the display height minus the results list height; for
            // example, 300 minus 120 gives 180 px. The scroll is posted so it runs after the
            // padding has been applied.
            val padding: Int =
                (AppUtils.getDisplayMetrics().heightPixels * 0.15f).toInt() - binding.resultsList.height
            binding.container.setPadding(0, 0, 0, padding)
            fragment.binding.scrollView.post { scrollToBottom(fragment) }
        } else {
            binding.container.setPadding(0, 0, 0, 0)
        }
    }

    private fun setEditorActionListener(binding: SearchScreenBinding) {
        val fragment = this

        // Done with more than one character of text submits through the image's click handler;
        // shorter text just hides the keyboard. Returning true consumes Done, and other actions
        // return false for default handling.
        binding.searchInput.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!StringUtils.isEmpty(binding.searchInput.text.toString()) && binding.searchInput.text!!.length > 1) {
                    binding.image.performClick()
                } else {
                    fragment.hideKeyboard()
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Reports only the first answer's category and question text; returns an empty map when
     * nothing has been bound yet.
     */
    fun buildFirstAnswerInfo(): HashMap<String, Any?> {
        val info = HashMap<String, Any?>()
        if (answers.size > 0) {
            info["Q Category"] = answers[0].comment
            info["Q Text"] = answers[0].textAnswer
        }
        return info
    }

    private fun trackScreenView(question: QuestionsModel) {
        val info = HashMap<String, Any?>()
        // Booking ID is only sent when non-empty, and Review ID only when the submission id is
        // positive, as a string; the event name comes from a string resource.
        if (!StringUtils.isEmpty(viewModel.quesResponse?.booking_id)) info["Booking ID"] =
            viewModel.quesResponse!!.booking_id
        if (viewModel.quesResponse?.submission_id != null && viewModel.quesResponse!!.submission_id!! > 0) info["Review ID"] =
            "" + viewModel.quesResponse!!.submission_id
        info["Page Number"] = pageIndex + 1
        info["Q Category"] = question.tag
        info["Q Text"] = question.text
        info["Restaurant ID"] = viewModel.quesResponse?.restaurant_code
        info["Restaurant Name"] = viewModel.quesResponse?.restaurant_name
        TrackingUtils.Builder().setContext(context)
            .trackBasic(info, getString(R.string.event_review_screen_viewed))
    }
}
