/*
 * Builds one page fragment per review question up front and serves them to a ViewPager. Each
 * question goes into a Bundle together with the review rating; a question whose type equals
 * "UploadImage", ignoring case, gets a ReviewUploadImageFragment, and every other question gets a
 * ReviewFragment that also receives its index. getCount follows the questions list.
 */
package com.seltafen.zenvovio.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.seltafen.zenvovio.constants.KeyConstants
import com.seltafen.zenvovio.fragment.BaseFragment
import com.seltafen.zenvovio.fragment.EmptyFragment
import com.seltafen.zenvovio.fragment.ReviewFragment
import com.seltafen.zenvovio.fragment.ReviewUploadImageFragment
import com.seltafen.zenvovio.model.ReviewQuestionsModel

/**
 * The behavior flag 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
 * only the visible page reaches the resumed state.
 */
class ReviewPagerAdapter(
    manager: FragmentManager,
    private val questions: List<ReviewQuestionsModel.Companion.QuestionsModel>,
    reviewRating: Int
) : FragmentStatePagerAdapter(
    manager,
    1
) {

    /**
     * Filled once in init, in question order, so index i holds the fragment for questions[i].
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    init {

        for ((questionNumber,question) in questions.withIndex()) {
            val questionData = Bundle()
            questionData.putSerializable(KeyConstants.QUESTION_DATA_KEY, question)
            questionData.putInt("reviewRating", reviewRating)
            if("UploadImage".equals(question.type,true)) {
                questionData.putInt("type", 17)
                fragments.add(
                        ReviewUploadImageFragment.newInstance(questionData)
                )
            }
            else {
                // questionNumber is the zero-based index of the question in the list.
                fragments.add(
                    ReviewFragment.newInstance(
                        questionData,
                        questionNumber
                    )
                )
            }
        }
    }

    override fun getCount(): Int {
        return this.questions.size
    }

    /**
     * Because init builds a fragment for every question, every position below getCount hits the
     * list; EmptyFragment is returned only for positions beyond it.
     */
    override fun getItem(position: Int): Fragment {
        return if (position < fragments.size) {
            fragments[position]
        } else {
            EmptyFragment()
        }
    }

    fun getFragmentAt(position: Int): BaseFragment? {
        return if (position < fragments.size) {
            fragments[position] as BaseFragment
        } else {
            null
        }
    }

}
