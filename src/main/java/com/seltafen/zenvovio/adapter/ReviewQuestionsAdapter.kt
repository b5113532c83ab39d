/*
 * Shows answer cards as a single-choice list, with the chosen index held in the adapter. Tapping a
 * card records its index, redraws all rows so only that card is selected and bold, and reports the
 * answer's id and value to the listener given through setListener. The list starts with nothing
 * selected.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.ReviewQuestionsModel
import com.seltafen.zenvovio.util.FontUtils
import com.renlato.R
import com.renlato.databinding.CardTextBinding

class ReviewQuestionsAdapter(private val context: Context?, val answers: ArrayList<ReviewQuestionsModel.Companion.AnswerModel?>?) : RecyclerView.Adapter<ReviewQuestionsAdapter.ReviewAnswerViewHolder>() {

    /**
     * -1 means no answer is selected, so every card binds as unselected.
     */
    private var selectedIndex = -1

    private var listener: AnswerListener? = null

    interface AnswerListener {
        fun onAnswerSelected(pos: Int, value: String?)
    }

    inner class ReviewAnswerViewHolder(val binding: CardTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(index: Int) {
            binding.cardText.text = answers?.get(index)?.value
            // The selected state set here also decides below whether the text is bold or regular.
            binding.cardText.isSelected = index == selectedIndex
            binding.cardView.setOnClickListener {
                selectedIndex = index
                notifyDataSetChanged()
                // A missing answer is reported with id -1 and an empty value.
                listener?.onAnswerSelected(answers?.get(selectedIndex)?.id ?: -1, answers?.get(selectedIndex)?.value ?: "")
            }
            if (binding.cardText.isSelected) {
                binding.cardText.setTypefaceStyle(FontUtils.Style.BOLD)
            } else {
                binding.cardText.setTypefaceStyle(FontUtils.Style.REGULAR)
            }
        }
    }

    override fun getItemCount(): Int {
        return answers?.size ?: 0
    }

    override fun onBindViewHolder(holder: ReviewAnswerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, decorPosition: Int): ReviewAnswerViewHolder {
        // Inflates with the context passed to the constructor, not the parent view's context.
        val binding = DataBindingUtil.inflate<CardTextBinding>(LayoutInflater.from(context), R.layout.final_review_item, parent, false)
        return ReviewAnswerViewHolder(binding)
    }

    /**
     * Optional; without a listener, taps still change the highlight but nothing is reported.
     */
    fun setListener(listener: AnswerListener) {
        this.listener = listener
    }
}
