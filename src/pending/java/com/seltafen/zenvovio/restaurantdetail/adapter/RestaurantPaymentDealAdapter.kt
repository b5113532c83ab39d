package com.seltafen.zenvovio.restaurantdetail.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.seltafen.zenvovio.ZenvoVio
import com.seltafen.zenvovio.databinding.RestaurantDetailLayoutOrderCardBinding
import com.seltafen.zenvovio.databinding.RestaurantDetailLayoutOrderFastFoodBinding
import com.seltafen.zenvovio.databinding.RestaurantDetailPaymentOrderFastFoodBinding
import com.seltafen.zenvovio.restaurantdetail.model.NewDealInfo
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.Timer
import java.util.TimerTask

/**
 * Three holder types each run their own auto-scroll of a deal's offers, and only while that deal
 * is the selected one.
 */
class RestaurantPaymentDealAdapter(val fragment: Fragment) {

    /**
     * -1 marks that no deal is selected.
     */
    private var selectedPosition = -1
    private var listener: DealActionListener? = null


    interface DealActionListener {
        fun onRefresh()
    }


    inner class FastFoodViewHolder(val binding: RestaurantDetailLayoutOrderFastFoodBinding) :
        RecyclerView.ViewHolder(binding.root)
    {
        private var autoScrollTimer: Timer? = null
        private var autoScrollTask: TimerTask? = null

        inner class FastFoodLifecycleObserver(val adapter: RestaurantPaymentDealAdapter,val holder:FastFoodViewHolder,val info:NewDealInfo) : DefaultLifecycleObserver {

            // Stops the auto-scroll
            override fun e(owner: LifecycleOwner) {
                super.e(owner)
                autoScrollTimer?.cancel()
                autoScrollTimer = null
                autoScrollTask?.cancel()
                autoScrollTask = null
            }

            // Restarts the auto-scroll while this deal is selected and has no blocker view
            override fun g(owner: LifecycleOwner) {
                super.g(owner)
                if (adapter.selectedPosition == holder.l() && info.restaurant_offer?.blocker_view==null) startAutoScrollFor(info)
                 else {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null
                    autoScrollTask?.cancel()
                    autoScrollTask = null
                }
            }

        }



        /**
         * Runs on the Timer's background thread, so every view change is handed to the main-thread
         * executor.
         */
        inner class FastFoodAutoScrollTask(val adapter: RestaurantPaymentDealAdapter,val holder:FastFoodViewHolder,val info:NewDealInfo) : TimerTask() {

            override fun run() {
                // Stops itself when the fragment is detached, when the activity is missing or
                // finishing (a null activity also makes the check true), or when the selected
                // position no longer matches this holder.
                if (!adapter.fragment.isAdded || adapter.fragment.activity?.isFinishing != false || adapter.selectedPosition != holder.l()) {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null
                    autoScrollTask?.cancel()
                    autoScrollTask = null
                } else (adapter.fragment.activity?.application as ZenvoVio?)?.appExecuters
                        ?.mainThread()?.execute {
                            scrollToNextOffer(
                                holder,
                                info,
                                adapter
                            )
                        }

            }


            /**
             * The deal's payment_offer_list must be non-null and non-empty here, since both the !!
             * and the modulo depend on it.
             */
            private fun scrollToNextOffer(holder: FastFoodViewHolder,info: NewDealInfo,adapter: RestaurantPaymentDealAdapter) {
                val recyclerView = holder.binding.offersLayout.offersRecycler
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val currentPosition = layoutManager.g2()
                var nextPosition = currentPosition + 1

                // With 3 offers, a current position of 2 gives 3 % 3 = 0, so the carousel returns
                // to the first offer.
                nextPosition %= info.payment_offer_list!!.size // loop back to 0

                // The wrap back to the first offer is handled apart from the forward step, and the
                // indicator is reset and laid out again to match.
                if(nextPosition==0) {
                    recyclerView.v1(nextPosition)
                    holder.binding.offersLayout.offersIndicator.reset()
                    holder.binding.offersLayout.offersIndicator.requestLayout()

                }else {
                    // The fragment can lose its context between the tick and this main-thread run;
                    // that tick is then skipped.
                    val smoothScroller =
                        FastFoodSmoothScroller(
                            adapter.fragment.context ?: return
                        )
                    smoothScroller.p(nextPosition)
                    layoutManager.Q1(smoothScroller)
                }
            }



            inner class FastFoodSmoothScroller(context: Context) :
                LinearSmoothScroller(context) {

                /**
                 * 250 ms per inch, ten times the library's default of 25, so each step glides
                 * slowly. At 480 dpi that is about 0.52 ms per pixel, or about 560 ms across 1080
                 * px.
                 */
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return 250f / displayMetrics.densityDpi
                }

                override fun B(): Int {
                    return SNAP_TO_ANY
                }
            }
        }

        /**
         * Any earlier timer is cancelled first so a holder never runs two schedules at once. A
         * TimerTask cannot be scheduled again once scheduled or cancelled, so a new instance is
         * built each time.
         */
        private fun startAutoScrollFor(info:NewDealInfo) {
            autoScrollTimer?.cancel()
            autoScrollTimer = null
            autoScrollTask?.cancel()
            autoScrollTask = null
            autoScrollTask = FastFoodAutoScrollTask(this@RestaurantPaymentDealAdapter, this, info)
            autoScrollTimer = Timer()
            // First tick after 2 s, then every 2 s. Fixed-rate scheduling runs missed ticks in
            // quick succession if the timer thread falls behind.
            autoScrollTimer!!.scheduleAtFixedRate(autoScrollTask, 2000, 2000)
        }
    }

    inner class FastFoodPaymentViewHolder(val binding: RestaurantDetailPaymentOrderFastFoodBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var autoScrollTimer: Timer? = null
        private var autoScrollTask: TimerTask? = null

        inner class FastFoodPaymentLifecycleObserver(val adapter: RestaurantPaymentDealAdapter, val holder: FastFoodPaymentViewHolder, val info: NewDealInfo) : DefaultLifecycleObserver {

            // Stops the auto-scroll
            override fun e(owner: LifecycleOwner) {
                super.e(owner)
                autoScrollTimer?.cancel()
                autoScrollTimer = null
                autoScrollTask?.cancel()
                autoScrollTask = null
            }

            // Restarts the auto-scroll while this deal is selected and has no blocker view
            override fun g(owner: LifecycleOwner) {
                super.g(owner)
                if (adapter.selectedPosition == holder.l() && info.restaurant_offer?.blocker_view == null) startAutoScrollFor(info)
                else {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null
                    autoScrollTask?.cancel()
                    autoScrollTask = null
                }
            }

        }



        /**
         * Same rules as FastFoodAutoScrollTask: stop when detached, finishing or no longer
         * selected, otherwise step on the main thread.
         */
        inner class FastFoodPaymentAutoScrollTask(val adapter: RestaurantPaymentDealAdapter, val holder: FastFoodPaymentViewHolder, val info: NewDealInfo) : TimerTask() {

            override fun run() {
                if (!adapter.fragment.isAdded || adapter.fragment.activity?.isFinishing != false || adapter.selectedPosition!=holder.l()) {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null
                    autoScrollTask?.cancel()
                    autoScrollTask = null
                } else {
                    (adapter.fragment.activity?.application as ZenvoVio?)?.appExecuters
                        ?.mainThread()?.execute {
                            scrollToNextOffer(holder, info, adapter)
                        }
                }

            }

            private fun scrollToNextOffer( holder: FastFoodPaymentViewHolder,info: NewDealInfo,adapter: RestaurantPaymentDealAdapter) {
                val recyclerView = holder.binding.offersLayout.offersRecycler
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val currentPosition = layoutManager.g2()
                var nextPosition = currentPosition + 1
                // Same wrap as above: position size - 1 steps to 0.
                nextPosition %= info.payment_offer_list!!.size // loop back to 0

                if(nextPosition==0) {
                    recyclerView.v1(nextPosition)
                    holder.binding.offersLayout.offersIndicator.reset()

                    holder.binding.offersLayout.offersIndicator.requestLayout()
                }else {
                    val smoothScroller =
                        FastFoodPaymentSmoothScroller(
                            adapter.fragment.context ?: return
                        )
                    smoothScroller.p(nextPosition)
                    layoutManager.Q1(smoothScroller)
                }
            }



            inner class FastFoodPaymentSmoothScroller(context: Context) :
                LinearSmoothScroller(context) {

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return 250f / displayMetrics.densityDpi
                }

                override fun B(): Int {
                    return SNAP_TO_ANY
                }
            }
        }


        /**
         * Asks the listener to refresh after each image loads, so the layout can adjust to the
         * drawn size.
         */
        inner class FastFoodPaymentGlideListener(val adapter: RestaurantPaymentDealAdapter) :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves Glide to handle the failure on the target as usual.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                return notifyImageLoaded(resource, model, target, dataSource, isFirstResource)
            }

            private fun notifyImageLoaded(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Does nothing while no listener is set.
                adapter.listener?.onRefresh()
                // False lets Glide still place the drawable into the target.
                return false
            }
        }

        private fun startAutoScrollFor(info:NewDealInfo) {
            autoScrollTimer?.cancel()
            autoScrollTimer = null
            autoScrollTask?.cancel()
            autoScrollTask = null
            autoScrollTask = FastFoodPaymentAutoScrollTask(this@RestaurantPaymentDealAdapter, this, info)
            // A fresh Timer is needed because a cancelled Timer accepts no more tasks.
            autoScrollTimer = Timer()
            autoScrollTimer!!.scheduleAtFixedRate(autoScrollTask, 2000, 2000)
        }
    }


    inner class ViewHolder(val binding: RestaurantDetailLayoutOrderCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var autoScrollTimer: Timer? = null
        private var autoScrollTask: TimerTask? = null

        /**
         * Same schedule and stop rules as the fast-food tasks, for the order-card holder.
         */
        inner class DealViewHolderAutoScrollTask(
            val adapter: RestaurantPaymentDealAdapter,
            val holder: ViewHolder,
            val info: NewDealInfo
        ) : TimerTask() {

            override fun run() {
                if (!adapter.fragment.isAdded || adapter.fragment.activity?.isFinishing != false || adapter.selectedPosition != holder.l()) {
                    autoScrollTimer?.cancel()
                    autoScrollTimer = null
                    autoScrollTask?.cancel()
                    autoScrollTask = null
                } else (adapter.fragment.activity?.application as ZenvoVio?)?.appExecuters
                    ?.mainThread()?.execute {
                        scrollToNextOffer(
                            holder,
                            info,
                            adapter
                        )
                    }

            }



            private fun scrollToNextOffer(holder: ViewHolder, info: NewDealInfo, adapter: RestaurantPaymentDealAdapter) {
                val recyclerView = holder.binding.offersLayout.offersRecycler
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val currentPosition = layoutManager.g2()
                var nextPosition = currentPosition + 1
                // Same wrap to 0 after the last offer.
                nextPosition %= info.payment_offer_list!!.size // loop back to 0

                if (nextPosition == 0) {
                    recyclerView.v1(nextPosition)
                    holder.binding.offersLayout.offersIndicator.reset()

                    holder.binding.offersLayout.offersIndicator.requestLayout()
                } else {

                    val smoothScroller =
                        DealViewHolderSmoothScroller(
                            adapter.fragment.context ?: return
                        )
                    smoothScroller.p(nextPosition)
                    layoutManager.Q1(smoothScroller)
                }
            }


            inner class DealViewHolderSmoothScroller(context: Context) :
                LinearSmoothScroller(context) {

                /**
                 * Same slow 250 ms-per-inch pace as the other holders' scrollers.
                 */
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return 250f / displayMetrics.densityDpi
                }

                override fun B(): Int {
                    return SNAP_TO_ANY
                }
            }
        }
    }

}
