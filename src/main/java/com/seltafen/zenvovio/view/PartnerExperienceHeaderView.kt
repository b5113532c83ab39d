/*
 * Compound header view that inflates a bound layout with a code-entry field, a submit button, a
 * footer message and a coupon list. A tap on submit checks the trimmed code. An empty code shows a
 * red footer error; otherwise the code goes to the registered CouponApplyListener. The caller
 * later reports the outcome through setSuccess or setError. Coupon data comes in through
 * setCouponsList and is held in a list this view owns and shares with the adapter.
 */
package com.seltafen.zenvovio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.adapter.PartnerCouponAdapter
import com.seltafen.zenvovio.model.PartnerCouponDetail
import com.seltafen.zenvovio.view.itemdecoraters.OrientedDividerDecoration
import com.renlato.R
import com.renlato.databinding.SearchResultsBinding

class PartnerExperienceHeaderView : RelativeLayout, View.OnClickListener {

    /**
     * Assigned in initViews from every constructor, so it is set before any public method can run.
     */
    private lateinit var mBinding: SearchResultsBinding
    private var couponAdapter: PartnerCouponAdapter? = null
    private var clickListener: CouponApplyListener? = null
    /**
     * Backing list handed to the adapter once; later updates change this same list in place, so
     * the adapter sees them after notifyDataSetChanged.
     */
    private var couponItems: ArrayList<PartnerCouponDetail>? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * Attaches the inflated layout to this view and hides the first input in favour of the second.
     * It also turns off nested scrolling so the list moves with its parent rather than scrolling
     * on its own.
     */
    private fun initViews(context: Context) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.jet_card_view, this, true
        ) as SearchResultsBinding
        mBinding.submitButton.setOnClickListener(this)
        mBinding.searchInput.visibility = View.GONE
        mBinding.secondInput.visibility = View.VISIBLE
        mBinding.listView.addItemDecoration(
            OrientedDividerDecoration(context, RecyclerView.VERTICAL, R.drawable.deal_divider_shape)
        )
        mBinding.listView.isNestedScrollingEnabled = false
        mBinding.footerText.visibility = View.GONE
        couponItems = ArrayList()
    }

    /**
     * ERROR selects the warning red; any other value, including SUCCESS, selects the code text
     * color.
     */
    private fun setStatusColor(type: StatusType) {
        if (type == StatusType.ERROR)
            mBinding.footerText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.warn_red
                )
            )
        else
            mBinding.footerText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jp_code_text_color
                )
            )
    }

    enum class StatusType {
        ERROR,
        SUCCESS
    }

    public fun getCouponView(): TypefacedEditText {
        return mBinding.secondInput
    }

    /**
     * Only a view whose id is submit_btn is handled; clicks from views with other ids do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.submit_btn -> {
                // The trim drops every character up to and including space, so input of three
                // spaces counts as empty and shows the error without calling the listener.
                if (mBinding.secondInput.text.toString().trim { it <= ' ' }.isEmpty()) {
                    mBinding.footerText.visibility = View.VISIBLE
                    setStatusColor(StatusType.ERROR)
                    mBinding.footerText.setText("Please enter a valid gift card code.")
                    return
                } else
                    mBinding.footerText.visibility = View.GONE
                // The listener gets the same trimmed code; with no listener set, the footer is
                // only hidden.
                clickListener?.onCouponApply(view, mBinding.secondInput.text.toString().trim { it <= ' ' })
            }
        }
    }

    public fun setClickListener(listener: CouponApplyListener?) {
        clickListener = listener
    }

    interface CouponApplyListener {
        fun onCouponApply(view: View, couponCode: String)
    }

    /**
     * A non-null empty list hides the list and returns without touching stored items. Otherwise
     * the first call builds the adapter, and later calls either append or clear then add when
     * replaceItems is true. With 3 stored items, passing 2 gives 5 when appending and 2 when
     * replacing. A null list on a later call leaves the items unchanged but still refreshes the
     * adapter.
     */
    public fun setCouponsList(
        couponItems: ArrayList<PartnerCouponDetail>?,
        currencyCode: String,
        replaceItems: Boolean
    ) {
        if (couponItems != null && couponItems.size == 0) {
            mBinding.listView.visibility = View.GONE
            mBinding.emptyText.visibility = View.GONE
        } else {
            if (couponAdapter == null) {
                this.couponItems?.clear()
                couponItems?.let { this.couponItems?.addAll(it) }
                // currencyCode is read only here, so the first call that builds the adapter fixes
                // it.
                couponAdapter = PartnerCouponAdapter(context, currencyCode, this.couponItems)
                mBinding.listView.layoutManager = LinearLayoutManager(context)
                mBinding.listView.adapter = couponAdapter
                mBinding.listView.visibility = View.VISIBLE
                mBinding.emptyText.visibility = View.VISIBLE
            } else {
                if (replaceItems) {
                    this.couponItems?.clear()
                    couponItems?.let { this.couponItems?.addAll(it) }
                    couponAdapter?.notifyDataSetChanged()
                } else {
                    couponItems?.let { this.couponItems?.addAll(it) }
                    couponAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    public fun setSuccess(msg: String?) {
        mBinding.footerText.visibility = View.VISIBLE
        mBinding.footerText.setText(msg)
        // Clearing the input after success leaves it empty for the next code; setError keeps the
        // text so it can be corrected.
        mBinding.secondInput.setText("")
        setStatusColor(StatusType.SUCCESS)
    }

    public fun setError(msg: String?) {
        mBinding.footerText.visibility = View.VISIBLE
        setStatusColor(StatusType.ERROR)
        mBinding.footerText.setText(msg)
    }
}
