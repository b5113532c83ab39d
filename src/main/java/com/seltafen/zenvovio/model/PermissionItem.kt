/*
 * Immutable title, subtitle and icon Int triple; equality compares all three.
 */
package com.seltafen.zenvovio.model

data class PermissionItem(val title: String, val subTitle: String, val icon: Int)
