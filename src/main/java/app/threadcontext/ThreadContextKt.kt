package app.threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.ThreadState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

@JvmField
val countAll: Function2<Any?, Element, Any?> = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        // Folding from 0: one matching element turns 0 into the element itself; a second makes it
        // 2 through the ?: 1 fallback, a third 3. A bare Int therefore means two or more.
        val i: Int = ((countOrElement as? Int) ?: 1)
        if (i == 0) element else i + 1
    } else countOrElement
}

@JvmField
val findFirst: Function2<ThreadContextElement<*>?, Element, ThreadContextElement<*>?> = { found: ThreadContextElement<*>?, element: Element ->
    found ?: (element as? ThreadContextElement<*>)
}

@JvmField
val updateState: Function2<ThreadState, Element, ThreadState> = { state: ThreadState, element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = element.updateThreadContext(state.context)
        state.values[state.i++] = oldValue
        state.elements[state.i - 1] = element as ThreadContextElement<Any?>
    }
    state
}

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Values are put back last-to-first, the reverse of the order updateState recorded them.
        oldState.elements.indices.reversed().forEach {
            oldState.elements[it]!!.restoreThreadContext(this, oldState.values[it])
        }
        return
    }
    (fold(null, findFirst) as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
}

internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    val n = oldState ?: fold(0, countAll)!!
    return when {
        n == 0 -> NO_THREAD_ELEMENTS
        n is Int -> fold(ThreadState(this, n), updateState)
        else -> (n as ThreadContextElement<*>).updateThreadContext(this)
    }
}
