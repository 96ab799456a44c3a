/*
 * Queues dispatched tasks in first-in, first-out order and runs them one at a time, creating the
 * queue on the first enqueue. A packed use count tracks active uses. The shutdown hook, empty
 * here, runs once a decrement leaves the count at zero or below, but only after a use that is not
 * unconfined has been registered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.ArrayQueue

internal abstract class TaskEventLoop : CoroutineDispatcher() {
    // Unconfined uses are counted in the upper 32 bits, the others in the lower ones
    private var useCount = 0L
    private var shouldShutdown = false
    private var taskQueue: ArrayQueue<DispatchedTask<*>>? = null

    fun enqueue(task: DispatchedTask<*>) {
        val queue = taskQueue ?: ArrayQueue<DispatchedTask<*>>().also { taskQueue = it }
        queue.addLast(task)
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        // Returns false both when no task was ever queued and when the queue is drained, so
        // callers can loop until false.
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    fun decrementUseCount() {
        // Each decrement removes one unconfined unit (2^32). For example, a single unconfined use
        // (4294967296) drops to 0.
        useCount -= 4294967296L
        if (useCount > 0) return
        if (shouldShutdown) shutdown()
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 4294967296L else 1L
        if (!unconfined) shouldShutdown = true
    }

    open fun shutdown() {}

}
