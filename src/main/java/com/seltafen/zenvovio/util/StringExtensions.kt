package com.seltafen.zenvovio.util

import android.content.Context
import android.util.TypedValue

// Extension forms of the StringUtils checks and of the dimension conversions that adapters import from this package.

fun CharSequence?.hasValue(): Boolean = StringUtils.hasValue(this?.toString())

fun CharSequence?.hasText(): Boolean = StringUtils.hasText(this)

fun CharSequence?.isTextEmpty(): Boolean = !StringUtils.hasText(this)

fun CharSequence?.isEmptyValue(): Boolean = StringUtils.isEmptyValue(this)

fun Float.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

fun Float.spToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)
