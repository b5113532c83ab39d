/*
 * Wraps a function as a LiveData Observer, passing every emitted value straight to it.
 */
package com.seltafen.zenvovio.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class OldLiveDataFunctionObserver<T>(private val function: (t: T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash come from the wrapped function, so wrappers around one lambda count as the
     * same observer.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(t: T) = function(t)
}
