/*
 * Gson type token that lets the stored whitelist JSON deserialize as an ArrayList of
 * WhitelistDeeplinks.
 */
package com.seltafen.zenvovio.activity

import com.seltafen.zenvovio.model.WhitelistDeeplinks
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class WhitelistDeeplinksTypeToken internal constructor() : TypeToken<ArrayList<WhitelistDeeplinks>>()
