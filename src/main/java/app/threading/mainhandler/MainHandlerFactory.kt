/*
 * Builds an asynchronous Handler on the main looper once, at object initialisation, and keeps it
 * as a coroutine dispatcher. Any failure leaves handlerInstance null instead of throwing.
 */
package app.threading.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher as MainHandler
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object MainHandlerFactory {
    private val handlerInstance: MainHandler?
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        handlerInstance = runCatching {
            (
                createHandler(Looper.getMainLooper())
            ).asCoroutineDispatcher()
        }.getOrNull()
    }

    /**
     * Creates an asynchronous handler for [looper] using reflection.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, the static createAsync method is called through reflection, so null is
            // passed as the receiver.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
                    as Handler
        } else {
            try {
                // Only a missing constructor falls back to a plain Handler. Other reflection
                // errors propagate, and inside init they turn into a null handlerInstance.
                val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
                // The final true asks for an asynchronous handler.
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
