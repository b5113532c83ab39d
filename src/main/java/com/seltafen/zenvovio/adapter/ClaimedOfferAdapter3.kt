/*
 * Renders a claimed-offers screen as a few section rows, each holding its own nested grid of
 * offers, plus a paging footer row. The data list holds section keys ("active", "inactive") that
 * getItemViewType maps to view types; the offers themselves live separately in activeData and
 * inactiveData. The fragment fills the sections through the set methods, adds later pages through
 * the append methods, and supplies nextPageUrl. While that URL is non-empty an extra last row is
 * shown, and binding it asks the listener to load the URL. Both offer lists are lateinit, so both
 * setters must run before any section row is bound.
 */
package com.seltafen.zenvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.fragment.ClaimedOfferFragment
import com.seltafen.zenvovio.model.ClamiedData
import com.seltafen.zenvovio.util.DimensionUtils
import com.seltafen.zenvovio.util.StringUtils
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.databinding.CommonClaimedItemsBinding
import com.renlato.databinding.PagingFooterBinding

class ClaimedOfferAdapter3(
    private var data: ArrayList<String>?,
    private val context: Context,
    private val fragment: ClaimedOfferFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A non-empty value adds the footer row and is the URL handed to the listener when the next
     * page is requested.
     */
    private var nextPageUrl: String? = null
    /**
     * True from showLoadMore until the next set or append call; while it holds, the footer shows
     * loadingText instead of requesting a page.
     */
    private var isLoading: Boolean = false
    private lateinit var activeData: ArrayList<ClamiedData.Active>
    private lateinit var inactiveData: ArrayList<ClamiedData.InActive>
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(data: String)
    }

    companion object {
        const val MAX_ITEM_SPAN: Int = 8
    }

    /**
     * Replaces the active offers and redraws every row; isLoading is cleared because a page has
     * arrived.
     */
    fun setActiveData(arrayList: List<ClamiedData.Active>) {
        isLoading = false
        activeData = ArrayList()
        activeData.clear()
        activeData.addAll(arrayList)
        notifyDataSetChanged()
    }

    /**
     * Needs setActiveData to have run first, since activeData is lateinit and is only created
     * there.
     */
    fun appendActiveData(arrayList: List<ClamiedData.Active>) {
        isLoading = false
        activeData.addAll(arrayList)
        notifyDataSetChanged()
    }

    /**
     * Rebinds only the last row, which is the footer while nextPageUrl is non-empty.
     */
    fun showLoadMore() {
        isLoading = true
        notifyItemChanged(itemCount-1)
    }

    fun setInactiveData(arrayList: List<ClamiedData.InActive>) {
        isLoading = false
        inactiveData = ArrayList()
        inactiveData.clear()
        inactiveData.addAll(arrayList)
        notifyDataSetChanged()
    }

    fun appendInactiveData(arrayList: List<ClamiedData.InActive>) {
        isLoading = false
        inactiveData.addAll(arrayList)
        notifyDataSetChanged()
    }

    /**
     * Sets the two keys that getItemViewType recognises, in the order active then inactive. No
     * notify call is made, so the rows change only on the next refresh.
     */
    fun setDefaultTabs() {
        val list = ArrayList<String>()
        list.add("active")
        list.add("inactive")

        this.data = list
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setNextPageUrl(nextPageUrl: String?) {
        this.nextPageUrl=nextPageUrl
    }

    /**
     * Example: two section keys with nextPageUrl set give 3 rows, and the footer sits at index 2.
     * A null data list gives 0 rows.
     */
    override fun getItemCount(): Int {
        return data?.let {
            if (StringUtils.isEmpty(nextPageUrl)) it.size else it.size + 1
        } ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // While a next page exists, the extra last row is the paging footer
        if (position == itemCount-1 && !StringUtils.isEmpty(nextPageUrl)){
            return 3
        }else{
            // Any key other than the two known ones maps to -1, and onCreateViewHolder builds a
            // footer for it as well.
            val status = data!![position]
            return if (status == "inactive") {
                2
            } else if (status == "active") {
                1
            } else {
                -1
            }
        }
    }

    /**
     * The active section shows titleText when both lists are empty. bindActiveData leaves
     * titleText untouched for an empty list, so it stays visible.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActiveViewHolder) {
            if (activeData.size == 0 && inactiveData.size == 0) {
                holder.binding.titleText.setVisibility(View.VISIBLE)
            }
            holder.bindActiveData(activeData, context, fragment)
        } else if (holder is InactiveViewHolder) {
            holder.bindInactiveData(inactiveData, context, fragment)
        }else if (holder is FooterViewHolder){
            holder.bindFooter()
        }
    }

    /**
     * Types 1 and 2 inflate the same layout and differ only in holder class; 3 and any other value
     * build a footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = CommonClaimedItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ActiveViewHolder(binding)
        } else if (viewType == 2) {
            val binding = CommonClaimedItemsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            InactiveViewHolder(binding)
        }else if(viewType==3){
            val pagingFooterBinding = PagingFooterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            FooterViewHolder(pagingFooterBinding)
        }
        else {
            val pagingFooterBinding = PagingFooterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            FooterViewHolder(pagingFooterBinding)
        }
    }

    class ActiveViewHolder(val binding: CommonClaimedItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind builds a fresh nested adapter and grid for the whole active list.
         */
        fun bindActiveData(
            itemName: ArrayList<ClamiedData.Active>,
            context: Context,
            claimedOfferFragment: ClaimedOfferFragment,
        ) {
            if (!itemName.isEmpty()) {
                binding.subtitleText.setVisibility(View.VISIBLE)
                binding.itemsList.setVisibility(View.VISIBLE)
                binding.titleText.setVisibility(View.GONE)
                binding.subtitleText.text = "Active"
                val adapter = ClaimedOfferAdapter(context, claimedOfferFragment, itemName)
                // MAX_ITEM_SPAN / 4 gives a grid of 2 columns.
                val manager = GridLayoutManager(
                    context,
                    MAX_ITEM_SPAN / 4
                )
                binding.itemsList.addItemDecoration(
                    SpacingItemDecoration(
                        DimensionUtils.dpToPx(0f, context),
                        0,
                        DimensionUtils.dpToPx(0f, context),
                        0
                    )
                )
                binding.itemsList.layoutManager = manager
                binding.itemsList.adapter = adapter
            } else {
                binding.subtitleText.setVisibility(View.GONE)
                binding.itemsList.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Inner so it can read the adapter's isLoading, nextPageUrl and listener.
     */
    inner class FooterViewHolder(private val binding:PagingFooterBinding): RecyclerView.ViewHolder(binding.root) {
        // Requests the next page on bind; when a retry is pending, tapping loadingText requests it again
        fun bindFooter() {
            // Outside the loading state, simply binding the footer fires the next-page request, so
            // bringing the footer on screen is what loads more.
            if(isLoading){
                binding.rootLayout.visibility=View.GONE
                binding.loadingText.visibility=View.VISIBLE
            }else{
                if(nextPageUrl!=null && listener!=null){
                    listener!!.onItemClick(nextPageUrl!!)
                }


            }
            binding.rootLayout.visibility=View.VISIBLE
            binding.loadingText.setOnClickListener {
                binding.loadingText.visibility=View.GONE
                binding.rootLayout.visibility=View.VISIBLE
                if(nextPageUrl!=null && listener!=null){
                    listener!!.onItemClick(nextPageUrl!!)
                }
            }
        }

    }

    /**
     * Mirrors ActiveViewHolder but labels the section "Inactive" and nests ClaimedOfferAdapter2
     * over the inactive offers.
     */
    class InactiveViewHolder(private val binding: CommonClaimedItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindInactiveData(
            inActiveData: ArrayList<ClamiedData.InActive>,
            context: Context,
            claimedOfferFragment: ClaimedOfferFragment,
        ) {
            if (!inActiveData.isEmpty()) {
                binding.subtitleText.setVisibility(View.VISIBLE)
                binding.itemsList.setVisibility(View.VISIBLE)
                binding.titleText.setVisibility(View.GONE)
                binding.subtitleText.text = "Inactive"
                val adapter = ClaimedOfferAdapter2(context, claimedOfferFragment, inActiveData)
                val manager = GridLayoutManager(
                    context,
                    MAX_ITEM_SPAN / 4
                )
                binding.itemsList.addItemDecoration(
                    SpacingItemDecoration(
                        DimensionUtils.dpToPx(0f, context),
                        0,
                        DimensionUtils.dpToPx(0f, context),
                        0
                    )
                )
                binding.itemsList.layoutManager = manager
                binding.itemsList.adapter = adapter
            } else {
                binding.subtitleText.setVisibility(View.GONE)
                binding.itemsList.setVisibility(View.GONE)
            }
        }
    }
}
