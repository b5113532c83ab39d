/*
 * Wraps a Kotlin function as a LiveData `Observer`. Equality and hash come from the wrapped
 * function, so two wrappers around the same function instance compare equal.
 */
package com.seltafen.zenvovio.adapter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: Function1<T?, Unit>,
) : Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()


    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

}
