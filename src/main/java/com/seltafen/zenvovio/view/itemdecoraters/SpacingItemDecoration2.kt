/*
 * Adds spacing after each RecyclerView item. In vertical mode, which both secondary constructors
 * select, the spacing goes below the item; in horizontal mode, the primary constructor's default,
 * it goes to the item's right. The secondary constructors read the spacing, and an optional extra
 * top gap for the first item, from dimension resources. Under a GridLayoutManager, the spacing
 * drops to zero once enough children are attached.
 */
package com.seltafen.zenvovio.view.itemdecoraters

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration2(private val spacing: Int) : RecyclerView.ItemDecoration() {

    private var includeEdge =false
    private var targetPosition =0
    /**
     * 0 matches RecyclerView.HORIZONTAL and 1 matches RecyclerView.VERTICAL, the two cases
     * getItemOffsets switches on.
     */
    private var orientation =0
    private var topSpacing =0

    constructor(context: Context, resId: Int,targetPosition:Int):this(context.resources.getDimensionPixelSize(resId)){
        this.targetPosition=targetPosition
        this.orientation=1
    }


    constructor(context: Context,resId:Int,targetPosition:Int,usingTopSpacing:Boolean,topSpace:Int):this(context.resources.getDimensionPixelSize(resId))
    {
        this.targetPosition=targetPosition
        this.orientation=1
        this.topSpacing= if(usingTopSpacing)
                context.resources.getDimensionPixelSize(topSpace)
            else 0

    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {


        var itemSpacing=spacing
        // Example: targetPosition 7 with spanCount 3 gives remainder 1 and start 6, so every item
        // gets zero spacing while more than 6 children are attached; targetPosition 2 gives start
        // -1, so spacing is always zero.
        if (parent.layoutManager is GridLayoutManager && targetPosition>=0) {
            val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
            val remainder = targetPosition % spanCount
            var startRandomViewPosition = targetPosition - (if (remainder != 0) remainder else spanCount)
            val endRandomViewPosition = startRandomViewPosition
            if (endRandomViewPosition == 0) startRandomViewPosition = targetPosition - (parent.layoutManager as GridLayoutManager).spanCount
            if (parent.childCount > startRandomViewPosition) {
                itemSpacing = 0
            }
        }


        val position = parent.getChildViewHolder(view).bindingAdapterPosition
        if (includeEdge && parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.setEmpty()
        } else {
            when (orientation)
            {

                RecyclerView.VERTICAL-> {
                    // Only the item at binding position 0 gets the extra top gap, and its bottom
                    // still gets itemSpacing.
                    if(topSpacing>0 && position==0)
                    {
                        outRect.set(0,topSpacing,0,itemSpacing)
                    }else{
                        // Kotlin maps this index-set onto Rect.set(left, top, right, bottom), so
                        // only bottom gets itemSpacing.
                        outRect[0, 0, 0] = itemSpacing
                    }


                }

                RecyclerView.HORIZONTAL->{
                    // Maps to Rect.set(0, 0, itemSpacing, 0), so only the right side gets spacing.
                    outRect[0, 0, itemSpacing] = 0
                }

            }
        }
    }



}
