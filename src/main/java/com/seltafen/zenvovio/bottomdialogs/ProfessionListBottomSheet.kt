/*
 * Shows a bottom sheet with two profession options and reports the one the user taps. newInstance
 * attaches an optional argument bundle. In onViewCreated, that bundle's "type" string becomes the
 * preselected value given to ProfessionListAdapter. A tap stores the item in selectedType and
 * forwards it to the listener registered through setListener. If no listener is registered, the
 * tap only updates selectedType.
 */
package com.seltafen.zenvovio.bottomdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltafen.zenvovio.adapter.ProfessionListAdapter
import com.seltafen.zenvovio.util.Dimension
import com.seltafen.zenvovio.view.itemdecoraters.SpacingItemDecoration
import com.renlato.R
import com.renlato.databinding.ProfessionListBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ProfessionListBottomSheet : BottomSheetDialogFragment() {

    private lateinit var mBinding: ProfessionListBottomSheetBinding
    /**
     * This stays empty until a non-empty "type" argument is read or an item is tapped. The adapter
     * receives whatever value it holds when the view is created.
     */
    private var selectedType: String = ""
    private var listener: ProfessionSelectionListener? = null

    interface ProfessionSelectionListener {
        fun onProfessionSelected(profession: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CalculateDiscountBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = ProfessionListBottomSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast allows for a missing dialog, in which case the sheet's state is left
        // unchanged.
        val dialog = dialog as BottomSheetDialog?
        dialog?.behavior?.state = 3

        val items = arrayListOf("Salaried", "Self - Employed Professional")
        val spaceDecor =
            Dimension.dipToPx(0f, mBinding.root.context)
        val divider = SpacingItemDecoration(
            spaceDecor,
            1, true, true
        )
        // A missing bundle, a missing "type" key or an empty string all keep the "" default. Only
        // a non-empty value replaces it.
        arguments?.let {
            if (!it.getString("type").isNullOrEmpty()) {
                selectedType = arguments?.getString("type").toString()
            }
        }
        val adapter = ProfessionListAdapter(items, selectedType)
        mBinding.professionRecyclerView.addItemDecoration(divider)
        mBinding.professionRecyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.professionRecyclerView.adapter = adapter
        adapter.setItemListener(object : ProfessionListAdapter.ProfessionItemListener {
            override fun onItemClick(item: String) {
                selectedType = item
                listener?.onProfessionSelected(item)
            }
        })
    }

    /**
     * This can be called before or after the sheet is shown, because the listener is read only at
     * the moment a tap happens.
     */
    fun setListener(listener: ProfessionSelectionListener) {
        this.listener = listener
    }
    companion object ProfessionListBottomSheetCompanion {
        fun newInstance(
            args: Bundle?
        ): ProfessionListBottomSheet {
            val fragment = ProfessionListBottomSheet()
            // With null args the fragment keeps no arguments, so onViewCreated skips the "type"
            // lookup and selectedType stays "".
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }
}
