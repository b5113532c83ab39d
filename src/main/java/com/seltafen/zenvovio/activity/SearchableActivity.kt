/*
 * Handles search intents both when the activity is created and when a new intent arrives for an
 * existing instance. The query of an ACTION_SEARCH intent goes to performSearch, and any other
 * action is ignored.
 */
package com.seltafen.zenvovio.activity

import android.app.ListActivity
import android.app.SearchManager
import android.content.Intent
import android.os.Bundle

/**
 * Searchable activity
 */
class SearchableActivity : ListActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    public override fun onNewIntent(intent: Intent) {

        // Replacing the stored intent means later reads of intent see this search, not the one the
        // activity was first created with.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            performSearch(query)
        }
    }

    /**
     * Search hook; currently does nothing.
     */
    private fun performSearch(query: String?) {

    }
}
