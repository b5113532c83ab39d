/*
 * Immutable label-and-enabled pair; data class equality compares both fields.
 */
package com.seltafen.zenvovio.model

data class DayItem(val label: String, val isEnabled: Boolean)
