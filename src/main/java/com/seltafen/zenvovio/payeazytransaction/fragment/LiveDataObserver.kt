/*
 * Wraps a Kotlin lambda as a LiveData Observer and forwards each onChanged value to it. Equality
 * and hash come from the wrapped lambda, so two wrappers around the same lambda count as one
 * observer.
 */
package com.seltafen.zenvovio.payeazytransaction.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}
