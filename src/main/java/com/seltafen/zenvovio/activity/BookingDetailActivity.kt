/*
 * Hosts a booking screen. It inflates the layout, installs a toolbar with white icons, builds a
 * view model from the intent extras and shows either the upload-bills fragment or the booking
 * detail fragment in the frame container. onCreate routes through onNewIntent, so this setup runs
 * at creation and again for each new intent. onCreate also registers with the event bus, which
 * onDestroy undoes, and a Boolean bus event logs the user out. Back and up handling depend on the
 * fragment back stack and on the intent flags.
 */
package com.seltafen.zenvovio.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.seltafen.zenvovio.fragment.NewBookingDetailFragment
import com.seltafen.zenvovio.fragment.UploadBillsFragment
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.viewmodel.BookingDetailViewModel
import com.seltafen.zenvovio.viewmodel.EzViewModelProvider
import com.renlato.R
import com.renlato.databinding.AppBarBinding
import com.google.android.material.appbar.AppBarLayout
import com.squareup.otto.Subscribe

class BookingDetailActivity : BaseActivity() {
    lateinit var mBinding: AppBarBinding
    private lateinit var viewModel: BookingDetailViewModel
    private var overrideBack = false
    private var fromMainActivity = false

    /**
     * Treats the top back stack entry's name as a fragment tag, so a fragment is only found if it
     * was added under the same name and tag. An empty stack gives null.
     */
    private fun getCurrentFragment(): androidx.fragment.app.Fragment? {
        if (supportFragmentManager.backStackEntryCount == 0) {
            return null
        }
        val backEntry = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
        val tag = backEntry.name
        return supportFragmentManager.findFragmentByTag(tag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only while the booking detail fragment is on top.
        if (getCurrentFragment() is NewBookingDetailFragment) {
            getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * With more than one entry, back pops a fragment. With the booking detail fragment alone on
     * top and no MAIN_ACTIVITY_CALL flag, it opens home, unless the intent carries
     * transaction_details, in which case default back runs. Every other case uses default back.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 1)
            supportFragmentManager.popBackStack()
        else if (getCurrentFragment() is NewBookingDetailFragment && !fromMainActivity) {
            if (intent != null && intent.extras != null && (intent.extras as Bundle).containsKey("transaction_details")) {
                super.onBackPressed()
                return
            }
            (getCurrentFragment() as NewBookingDetailFragment).openHome()
        } else
            super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup lives in onNewIntent, and calling it here sends the first launch through the same
        // path.
        onNewIntent(intent)
        // Paired with unregister in onDestroy, so the bus drops its reference to this activity
        // when it is destroyed.
        BusProvider.bus.register(this)
    }

    override fun onDestroy() {
        BusProvider.bus.unregister(this)
        super.onDestroy()
    }

    /**
     * Any Boolean posted on the bus triggers logout, whatever its value, null included.
     */
    @Subscribe
    fun onLogout(event: Boolean?) {
        logoutUser()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each call inflates the layout again, so the binding, the toolbar and the shown fragment
        // are rebuilt from scratch.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_booking_detail)
        overrideBack = getIntent().getBooleanExtra("OVERRIDE_BACK", false)
        fromMainActivity = getIntent().getBooleanExtra("MAIN_ACTIVITY_CALL", false)

        setupToolbar()

        viewModel = ViewModelProviders.of(
            this,
            EzViewModelProvider(getIntent().extras)
        ).get(BookingDetailViewModel::class.java)

        // Selects the upload fragment when the fragment extra matches its simple class name,
        // ignoring case. A missing extra gives null, which matches nothing, so the booking detail
        // fragment is the default.
        if (getIntent().extras?.getString("fragment").equals(
                UploadBillsFragment::class.java.simpleName,
                true
            )
        ) {
            showFragment(
                UploadBillsFragment.FACTORY.newInstance(getIntent().extras),
                mBinding.frameContainer.id,
                true,
                false
            )
        } else {
            showFragment(
                NewBookingDetailFragment.newInstance(getIntent().extras),
                mBinding.frameContainer.id,
                true,
                false
            )
        }
        setTransitionEnabled(false)
        AppUtility.applyWindowInsets(mBinding.root, bottom = true)
    }

    override fun onSupportNavigateUp(): Boolean {
        if (overrideBack) {
            supportFinishAfterTransition()
        } else
            onBackPressed()

        return false
    }

    private var toolbar: Toolbar? = null

    private var toolbarHeight: Int = 0

    fun setupToolbar() {
        window.statusBarColor = resources.getColor(R.color.black)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // With a null root the attach flag has no effect, so the toolbar is added to the app bar
        // by hand below.
        val toolbar = layoutInflater.inflate(R.layout.generic_toolbar, null, true)

        val layoutParams = AppBarLayout.LayoutParams(
            AppBarLayout.LayoutParams.MATCH_PARENT,
            AppUtils.getActionBarHeight(this)
        )
        // The toolbar scrolls off with the content until the app bar reaches its collapsed height.
        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        this.toolbar = toolbar as Toolbar
        // Clearing first keeps repeated setup on a new intent from stacking several toolbars.
        mBinding.appBar.removeAllViews()
        mBinding.appBar.addView(toolbar, layoutParams)
        mBinding.appBar.fitsSystemWindows = true
        mBinding.appBar.requestLayout();
        this.toolbar?.setTitleTextColor(Color.WHITE)
        // Posted so the tint runs after the toolbar has created its navigation button and menu
        // views.
        this.toolbar?.post { tintToolbarIcons(Color.WHITE, true) }
        // Must come after this.toolbar is assigned, because setupActionBar hands that field to
        // setSupportActionBar.
        setupActionBar()
        onToolbarCreated()
    }

    open fun onToolbarCreated() {

    }

    /**
     * Walks the toolbar's children from last to first. When direct is true, image buttons turn
     * white for white and a gray shade for any other color; when it is false they take the given
     * color. Menu images and the compound drawables of text items always get the filter built from
     * the given color, in posted blocks that run after layout. Each drawable is mutated first, so
     * the tint does not spread to other views that share the same drawable.
     */
    fun tintToolbarIcons(color: Int, direct: Boolean) {
        val toolbar = toolbar
        if (toolbar == null) return
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        for (index in toolbar.childCount - 1 downTo 0) {
            val v = toolbar.getChildAt(index)

            if (v is ImageButton) {
                if (direct)
                    if (color == Color.WHITE) {
                        v.drawable.mutate()
                            .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                    } else {
                        v.drawable.mutate().setColorFilter(
                            resources.getColor(R.color.gray_shade_9),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                else
                    v.drawable.mutate().colorFilter = filter
            } else if (v is ActionMenuView) {
                // Menu items are tinted after layout, image items with the filter, text items by their drawables
                for (menuIndex in 0 until v.childCount) {
                    val child = v.getChildAt(menuIndex)
                    if (child is ViewGroup) {
                        for (iconIndex in 0 until child.childCount) {
                            val icon = child.getChildAt(iconIndex);
                            if (icon is AppCompatImageView || icon is ImageView) {
                                icon.post { (icon as ImageView).drawable.mutate().colorFilter = filter }
                            }
                        }
                    } else if (child is AppCompatTextView) {
                        for (index in 0 until child.compoundDrawables.size) {
                            // Skips empty drawable slots and the favorite action, which this pass
                            // leaves untinted.
                            if (child.compoundDrawables[index] != null && child.id != R.id.action_favorite) {
                                child.post {
                                    val drawable = child.compoundDrawables[index]
                                    if (color == Color.WHITE) {
                                        // The item height is recorded only on the white pass.
                                        toolbarHeight = child.height
                                        drawable.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
                                    } else {
                                        drawable.mutate().setColorFilter(
                                            resources.getColor(R.color.gray_shade_9),
                                            PorterDuff.Mode.SRC_IN
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    open fun setupActionBar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }
}
