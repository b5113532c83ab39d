/*
 * Shows a referral screen from an XML layout with a referral image and a share-all control. When
 * the fragment has arguments it also shows a done menu item that opens MainActivity. The fragment
 * listens on the shared Otto bus from view creation until view destruction, and integer events can
 * show or dismiss a contact sync progress dialog. The base-class hooks divide setup: initToolbar
 * looks up the views, initViewModel wires the click listener, and initUi loads the image and
 * reflects the stored contact sync state.
 */
package com.seltafen.zenvovio.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.seltafen.zenvovio.activity.GenericActivity
import com.seltafen.zenvovio.activity.MainActivity
import com.seltafen.zenvovio.response.AbstractResponse
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.SharedPref
import com.bumptech.glide.Glide
import com.renlato.R
import com.squareup.otto.Subscribe

class ReferFriendFragment : BaseFragment() {
    /**
     * Holds the last progress dialog shown; dismissDialog closes it but keeps the reference.
     */
    private var progressDialog: Dialog? = null
    private var shareAllText: TextView? = null
    private var centerImage: ImageView? = null
    override fun getContentView(): View? {
        return null
    }

    private fun onShareClick(v: View?) {
    }

    private fun onRequestDenied() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onCreateView, so the bus stops delivering events to
        // this fragment once its view is gone.
        BusProvider.bus.unregister(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        BusProvider.bus.register(this)
        setHasOptionsMenu(true)
        // The toolbar is shown and its scroll flags cleared only when the host is a
        // GenericActivity; other hosts keep their toolbar unchanged.
        if (activity is GenericActivity) {
            toolbarHelper.showToolbar()
            (activity as GenericActivity).clearToolbarScrollFlags()
        }
        // Inflated with no parent, so layout params on the XML root are not resolved against the
        // container.
        val rootView: View = inflater.inflate(R.layout.fragment_refer_friend_new, null)
        return rootView
    }

    private fun onRequestAccepted() {
        showContactsDialog()
    }

    private fun showContactsDialog() {
        // Any earlier dialog is closed first, so only one progress dialog stays on screen.
        dismissDialog()
        progressDialog = DialogUtils.showProgressDialog(
                activity, getString(R.string.contact_sync)
        )
    }

    private fun dismissDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    override fun initViewModel() {
        // shareAllText stays null until initToolbar has looked it up; if this runs earlier, no
        // listener is attached.
        shareAllText?.setOnClickListener(View.OnClickListener { v ->
            onShareClick(
                    v
            )
        })
    }

    override fun initToolbar() {
        shareAllText = requireView().findViewById(R.id.share_all)
        shareAllText?.visibility = View.GONE
        centerImage = requireView().findViewById(R.id.centerIV)
    }

    override fun initUi() {
        centerImage?.let {
            Glide.with(requireActivity()).load(SharedPref.getReferImage()).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(it)

        }
        // When contacts are already synced, the control is disabled and its label changed.
        if (SharedPref.isContactSynced()) {
            shareAllText?.setEnabled(false)
            shareAllText?.text = "Contacts Synced"
        }


    }

    override fun initListeners() {
        setScreenName(getString(R.string.me_share_referral_code))
        showHtmlMessage("")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The done item is inflated only when the fragment was created with arguments.
        if (arguments != null) inflater.inflate(R.menu.menu_done, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            // Opens MainActivity in place of the current screen and finishes this activity, so
            // back does not return here.
            openActivityReplacing(MainActivity::class.java, null, true)
            requireActivity().finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe
    fun onContactPermissionGranted(request: Int) {
        // Values other than 44, 100 and 101 are ignored.
        when (request) {
            44 -> onRequestDenied()
            100 -> onRequestAccepted()
            101 -> dismissDialog()
        }
    }

    @Subscribe
    fun onContactSendResponse(response: AbstractResponse) {
        throw NullPointerException()
    }

    override fun retry() {
    }

    companion object Factory {
        /**
         * JvmStatic exposes newInstance as a static method to Java callers; it delegates to
         * create, which attaches the bundle only when it is non-null.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): ReferFriendFragment {
            return create(bundle)
        }


        fun create(bundle: Bundle?): ReferFriendFragment {
            val fragment = ReferFriendFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }


}
