/*
 * Sets up the shared Firebase Remote Config instance on construction and fetches values with a
 * completion callback.
 */
package com.seltafen.zenvovio.util

import com.renlato.R
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigUtils {

    private var remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        // 4 * 60 * 60 = 14 400 seconds, so fetches within four hours of the last one are served
        // from the cache.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(4 * 60 * 60L)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        // Values come from the remote_config_defaults XML until a fetch is activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    companion object {
    }

    fun getRemoteConfig(): FirebaseRemoteConfig {
        return remoteConfig
    }

    fun fetchConfig(listener: RemoteConfigFetchListener?) {
        // The listener is called on completion whether the fetch succeeded or failed; the task
        // result is not passed on.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            notifyFetched(listener, task)
        }
    }

    private fun notifyFetched(listener: RemoteConfigFetchListener?, task: Task<*>) {
        listener?.onFetched()
    }

    interface RemoteConfigFetchListener {
        fun onFetched()
    }
}
