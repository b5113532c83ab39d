/*
 * Hides the keyboard through the adapter's fragment on every scroll-state change. When scrolling
 * stops, it asks the `PagerSnapHelper` for the snapped page and stores that page's position in the
 * shared ref. It then rewrites the slider title as the HTML title followed by "(page/count)".
 */
package com.seltafen.zenvovio.adapter

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.model.ExploreData
import kotlin.jvm.internal.Ref

class ExploreTitleScrollListener(
                                 val adapter: ExploreAdapter,
                                 val helper: PagerSnapHelper,
                                 val ref: Ref.ObjectRef<Int?>,
                                 val slider: ExploreAdapter.SliderHolder,
                                 val data: ExploreData) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        adapter.fragment?.hideKeyboard()
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val centerView: View? =
                helper.findSnapView(recyclerView.layoutManager)

            val pos: Int? =
                centerView?.let { view ->
                    recyclerView.layoutManager?.getPosition(
                        view
                    )
                }
            // Keeps the old position when no view is snapped.
            if (pos != null && pos != ref.element) ref.element = pos

            //if data count is 1 don't change the title
            if ((slider.binding.itemsRecycler.adapter as SubExploreAdapter).itemCount > 1) {
                // Example: page 2 of 5 items gives "(3/5)". A null ref prints "null". The cast
                // throws if the inner adapter is not a `SubExploreAdapter`.
                slider.binding.titleText.text = "${Html.fromHtml(data.title)} (${ref.element?.plus(1)}/${(slider.binding.itemsRecycler.adapter as SubExploreAdapter).itemCount})"
            }

        }
    }
}
