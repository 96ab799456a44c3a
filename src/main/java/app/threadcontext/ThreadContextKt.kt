/*
 * Saves and restores values for the f1_2 elements of a coroutine context. updateThreadContext
 * returns NO_THREAD_ELEMENTS for none, the single element's P result for one, or a filled
 * ThreadContextState for several. restoreThreadContext must receive exactly that result.
 */
package app.threadcontext

import app.coroutines.f1_2
import j8.b_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

@JvmField
val NO_THREAD_ELEMENTS = b_2(15, "NO_THREAD_ELEMENTS")

@JvmField
val countAll: Function2<Any?, Element, Any?> = { countOrElement, element ->
    if (element is f1_2<*>) {
        val i: Int = ((countOrElement as? Int) ?: 1)
        if (i == 0) element else i + 1
    } else countOrElement
}

@JvmField
val findFirst: Function2<f1_2<*>?, Element, f1_2<*>?> = { found: f1_2<*>?, element: Element ->
    found ?: (element as? f1_2<*>)
}

@JvmField
val updateState: Function2<ThreadContextState, Element, ThreadContextState> = { state: ThreadContextState, element ->
    if (element is f1_2<*>) {
        val oldValue = element.P(state.context)
        // Slots fill in fold order, so both arrays need one slot per counted element.
        state.values[state.index++] = oldValue
        state.elements[state.index - 1] = element as f1_2<Any?>
    }
    state
}

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadContextState) {
        // Restored in the reverse of the saving order.
        oldState.elements.indices.reversed().forEach {
            oldState.elements[it]!!.x(oldState.values[it])
        }
        return
    }
    (fold(null, findFirst) as f1_2<Any?>).x(oldState)
}

internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A non-null oldState skips the fold and is used as the count or element.
    val n = oldState ?: fold(0, countAll)!!
    return when {
        n == 0 -> NO_THREAD_ELEMENTS
        n is Int -> fold(ThreadContextState(this, n), updateState)
        else -> (n as f1_2<*>).P(this)
    }
}
