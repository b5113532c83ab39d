/*
 * Shows an app-update screen whose title, message and forced flag come from intent extras. It also
 * observes the version LiveData from AppVersionTask. A successful non-forced response forwards to
 * MainActivity with the same extras and closes this screen. A forced response only records the
 * update details in SharedPref. The button opens the store page, and the back key behaves
 * differently depending on the forced flag.
 */
package com.seltafen.zenvovio.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.seltafen.zenvovio.response.AppUpdateResponse
import com.seltafen.zenvovio.task.AppVersionTask
import com.seltafen.zenvovio.util.AppUtility
import com.seltafen.zenvovio.util.AppUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.SharedPref
import com.renlato.R
import com.renlato.databinding.UpdateViewBinding

class UpdateActivity : BaseActivity(), Observer<Any?> {
    /**
     * Taken from the "update_type" extra; it stays false when the extras or the key are absent.
     */
    private var isForced: Boolean = false
    private var binding: UpdateViewBinding? = null
    private var message: String = ""
    private var title: String = ""


    override fun onResume() {
        super.onResume()
    }

    /**
     * When forced, the default back behaviour applies. Otherwise MainActivity is reused through
     * SINGLE_TOP|CLEAR_TOP, which clears the activities above it, and it receives this intent's
     * extras. The cancel flag and the current versionCode are saved after finish(), which only
     * schedules the close.
     */
    override fun onBackPressed() {
        if (isForced) {
            super.onBackPressed()
        } else {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mainIntent.putExtras(intent)
            startActivity(mainIntent)
            finish()
            // Save version code when user cancels the update
            SharedPref.setUpdateCancelledVersion(AppUtils.versionCode)
            SharedPref.setUpdateCancelled(true)
        }

    }

    private fun onUpdateClick(view: View?) {
        openPlayStore()
        // The flag is cleared right after launching the store; this activity stays open.
        SharedPref.setUpdateAvailableMajor(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.update_view)
        // LiveData delivers only once this activity is at least STARTED, so onChanged runs after
        // populateContent has filled the fields.
        AppVersionTask().fetchVersion().observe(this, this)
        initViews()
        populateContent()
        setupClickListeners()
    }



    fun initViews() {
    }

    fun populateContent() {
        // Get data from intent extras

        val extras = intent.extras
        if (extras!=null) {
            // Missing strings become "", so the views are never given null.
            message = extras.getString("update_message")?:""
            title = extras.getString("update_title")?:""
            isForced = extras.getBoolean("update_type")
        }

        binding?.messageText?.text = message
        binding?.titleText?.text = title

        // The status-bar icon call runs only on API level VANILLA_ICE_CREAM or higher; the insets
        // call below runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding?.root?.let {
                AppUtility.setLightStatusBarIcons(
                    window,
                    it,
                    true
                )
            }
        }

        binding?.root?.let { AppUtility.applyWindowInsets(it, true, true, false) }
    }


    fun setupClickListeners() {
        binding?.forceUpdateButton?.setOnClickListener { onUpdateClick(it) }
    }

    private fun openPlayStore() {
        try {
            // Any failure, such as no app able to handle the URL, ends in the toast rather than a
            // crash.
            val appUrl = getString(R.string.play_store_web_url)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appUrl))
            startActivity(intent)
        } catch (e: Exception) {
            MessageUtils.showToastWithDuration(
                this,
                 "Unable to Connect Try Again...",
                Toast.LENGTH_LONG
            )
            e.printStackTrace()
        }
    }

    override fun onChanged(data: Any?) {
        // Each emission is cast to AppUpdateResponse, so the LiveData must emit only that type.
        handleVersionResponse(data as AppUpdateResponse)
    }

    fun handleVersionResponse(response: AppUpdateResponse) {
            // An unsuccessful response changes nothing and leaves the screen as it is.
            if (response.isSuccess) {
                // These locals shadow the fields, so the displayed title and message are not
                // updated.
                val message =  response.message
                val title =  response.title

                // A forced update only stores its flag and texts; the user stays on this screen.
                if (response.isForceUpdate) {
                    SharedPref.setUpdateAvailableMajor(true)
                    SharedPref.setUpdateMessage(message)
                    SharedPref.setUpdateTitle(title)
                } else {
                    SharedPref.setUpdateAvailableMajor(false)
                    // Not forced: go on to MainActivity the same way as the non-forced back path,
                    // without saving a cancellation.
                    val mainIntent = Intent(this, MainActivity::class.java)
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    mainIntent.putExtras(intent)
                    startActivity(mainIntent)
                    finish()
                }
            }

    }

}
