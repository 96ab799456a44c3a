/*
 * Gathers unrelated helpers behind one open class whose instances carry no state. The interface
 * overrides return fixed or freshly built values. The two card methods keep a CardView background
 * and the card's padding in step: updateCardRadius writes the background fields first, then calls
 * updatePadding, which reads them back. The companion holds colour conversion tables and
 * standalone helpers for hex parsing, duration text, geometry, XOR over a byte cursor, network
 * checks and resuming a continuation with a task result.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import androidx.cardview.widget.CardView
import com.google.android.gms.common.api.Status
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.pow

open class TaskLog() : d4.h_2, j7.d_2, j3.a_2, d4.e_2, z7.j_2 {

    /**
     * The variant argument is ignored, so every instance behaves the same whichever constructor is
     * used.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int) : this()

    override fun a(res: e3.f_2): File? {
        return null
    }

    /**
     * A non-null argument that is not a ByteArray throws ClassCastException; null passes through
     * as null.
     */
    override fun apply(file: Any?): Any? {
        return file as ByteArray?
    }

    override fun b(res: e3.f_2, byteArray: h3.g_2) {}

    override fun c(
            container: j7.t_2): Any {
        return j8.d_2(
                container.f(j8.g_2::class.java))
    }

    /**
     * Builds a new empty ConcurrentHashMap on each call, so callers never share a map through this
     * method.
     */
    override fun g(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    /**
     * Without compat padding the card gets zero padding on all sides. Otherwise horizontal padding
     * is ceil(e) and vertical is ceil(1.5 × e). With preventCornerOverlap, (1 − d0.c_2.a) × radius
     * is added to both before rounding up. For example, e = 3 without corner overlap gives 3
     * horizontally and ceil(4.5) = 5 vertically.
     */
    fun updatePadding(delegate: d0.a_2) {
        val cardDelegate = delegate as CardView.a
        if (!cardDelegate.`this$0`.getUseCompatPadding()) {
            cardDelegate.a(0, 0, 0, 0)
            return
        }
        val background = cardDelegate.a as d0.b_2
        val padding = background.e
        val radius = background.a
        val horizontalPadding: Float = if (cardDelegate.`this$0`.getPreventCornerOverlap()) {
            ((1.0 - d0.c_2.a) * radius + padding).toFloat()
        } else {
            padding
        }
        val horizontal = Math.ceil(horizontalPadding.toDouble()).toInt()
        val preventCornerOverlap: Boolean = cardDelegate.`this$0`.getPreventCornerOverlap()
        // Vertical padding is scaled by 1.5 before any corner term is added, so it is never
        // smaller than the horizontal value.
        val scaledPadding = padding * 1.5f
        val verticalPadding: Float = if (preventCornerOverlap) {
            ((1.0 - d0.c_2.a) * radius + scaledPadding).toFloat()
        } else {
            scaledPadding
        }
        val vertical = Math.ceil(verticalPadding.toDouble()).toInt()
        cardDelegate.a(horizontal, vertical, horizontal, vertical)
    }

    /**
     * Stores the padding argument and both card flags on the background, despite the method's
     * name. It also recomputes the card's padding afterwards.
     */
    fun updateCardRadius(delegate: d0.a_2, padding: Float) {
        val cardDelegate = delegate as CardView.a
        val background: d0.b_2 = cardDelegate.a as d0.b_2
        val useCompatPadding: Boolean = cardDelegate.`this$0`.getUseCompatPadding()
        val preventCornerOverlap: Boolean = cardDelegate.`this$0`.getPreventCornerOverlap()
        // The background is redrawn only when at least one of the three stored values differs,
        // which avoids needless invalidation on repeated calls.
        if (padding != background.e || background.f != useCompatPadding || background.g != preventCornerOverlap) {
            background.e = padding
            background.f = useCompatPadding
            background.g = preventCornerOverlap
            background.c(null)
            background.invalidateSelf()
        }
        // Runs after the background fields are updated, because updatePadding reads e and the
        // radius back from that same background.
        updatePadding(cardDelegate)
    }

    fun applyAt(x: Float, y: Float, target: x6.n_2) {
        throw NullPointerException()
    }

    companion object {

        val INSTANCE_A: TaskLog = TaskLog()
        val INSTANCE_B: TaskLog = TaskLog()
        val INSTANCE_C: TaskLog = TaskLog()
        val INSTANCE_D: TaskLog = TaskLog()

        var cachedAvailability: Boolean? = null
        var appContext: Context? = null
        var instance: TaskLog? = null

        val RGB_TO_XYZ_MATRIX = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        val XYZ_TO_RGB_MATRIX = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        val D65_WHITE_POINT = floatArrayOf(95.047f, 100f, 108.883f)
        val SRGB_TO_XYZ_MATRIX = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * Accepts both letter cases, so 'b' and 'B' both give 11. Any other character throws
         * IllegalArgumentException.
         */
        fun hexDigitValue(c: Char): Int {
            if (c in '0'..'9')
                return c - '0'
            if (c in 'a'..'f')
                return c - 'a' + 10
            if (c in 'A'..'F')
                return c - 'A' + 10

            throw IllegalArgumentException("Unexpected hex digit: $c")
        }

        /**
         * Left-pads the message into a 22-character column between the queue's f prefix and
         * settings.c, then logs the line at fine level.
         */
        fun logMessage(settings: md.a_2, queue: md.c_2, message: String) {
            md.d_2.i.fine(((queue.f + " ") + String.format("%-22s", message)) + ": " + settings.c)
        }

        /**
         * Returns w4.h_2 when the status's j field is non-null and a plain w4.b_2 otherwise, both
         * built from the same status.
         */
        fun exceptionFromStatus(status: Status): w4.b_2 {
            if (status.j != null) {
                return w4.h_2(status)
            }
            return w4.b_2(status)
        }

        // XORs every byte reachable through the cursor with the repeating key.
        fun xorWithKey(cursor: xd.f_2.a_2, key: ByteArray) {
            // The key index carries over between cursor segments, so the key keeps cycling across
            // chunk boundaries instead of restarting. An empty key with any bytes to process
            // throws ArithmeticException from the modulo.
            val length = key.size
            var keyIndex = 0
            var offset: Long
            do {
                val data = cursor.k
                var start = cursor.l
                val end = cursor.m
                if (data != null) {
                    while (start < end) {
                        keyIndex %= length
                        data[start] = (data[start].toInt() xor key[keyIndex].toInt()).toByte()
                        start++
                        keyIndex++
                    }
                }
                // The next call to n moves by the length of the segment just processed, or to 0
                // when j is −1. The loop stops once n returns −1, and throws IllegalStateException
                // if j already equals the buffer's h.
                val buffer = cursor.g!!
                if (cursor.j == buffer.h) {
                    throw IllegalStateException("no more bytes")
                }
                offset = cursor.j
            } while (cursor.n(if (offset == -1L) 0L else offset + (cursor.m - cursor.l)) != -1)
        }

        // Appends the value through the transform if given, otherwise as text or as a single char.
        fun <T> appendValue(
                builder: StringBuilder,
                value: T,
                transform: ((T) -> CharSequence)?
        ) {
            // The branch order matters: a transform always wins, and a Char is appended as a
            // character rather than as its numeric code. A null value without a transform is
            // appended as the text "null".
            when {
                transform != null -> builder.append(transform(value))
                value is CharSequence -> builder.append(value)
                else -> {
                    when (value) {
                        is Char -> builder.append(value)
                        else -> builder.append(value.toString())
                    }
                }
            }
        }

        /**
         * Maps a 0–255 channel to 0–100 with a linear segment at or below 0.04045 and a 2.4 power
         * curve above it; 255 gives 100 and 0 gives 0.
         */
        fun srgbToLinear(c: Int): Float {
            val r = c / 255f
            return (if (r <= 0.04045f) r / 12.92f else ((r + 0.055f) / 1.055f).pow(2.4f)) * 100.0f
        }

        /**
         * Computes ((50 + 16) / 116)³ × 100, which is about 0.1842 × 100 ≈ 18.42.
         */
        fun labThreshold(): Float {
            return ((50.0f + 16.0) / 116.0).pow(3.0).toFloat() * 100.0f
        }

        /** Lookup table for the sixteen hex ASCII characters `[0-9a-f]`.  */
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )


        /**
         * Measures the distance from the centre to each corner of the rectangle from (0, 0) to
         * (right, bottom) and returns the largest. For centre (10, 10), right 100 and bottom 50,
         * the bottom-right distance of about 98.5 beats 90.6, 41.2 and 14.1.
         */
        fun maxCornerDistance(centerX: Float, centerY: Float, right: Float, bottom: Float): Float {
            val toLeft: Float = 0.0f - centerX
            val toTop: Float = 0.0f - centerY
            val topLeft: Float = Math.hypot(toLeft.toDouble(), toTop.toDouble()).toFloat()
            val toRight: Float = right - centerX
            val topRight: Float = Math.hypot(toRight.toDouble(), toTop.toDouble()).toFloat()
            val toBottom: Float = bottom - centerY
            val bottomRight: Float = Math.hypot(toRight.toDouble(), toBottom.toDouble()).toFloat()
            val bottomLeft: Float = Math.hypot(toLeft.toDouble(), toBottom.toDouble()).toFloat()
            return if (topLeft > topRight && topLeft > bottomRight && topLeft > bottomLeft) {
                topLeft
            } else if (topRight > bottomRight && topRight > bottomLeft) {
                topRight
            } else if (bottomRight > bottomLeft) {
                bottomRight
            } else {
                bottomLeft
            }
        }

        /**
         * The min check runs first, so if min exceeds max, values below min still return min.
         */
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }

            return if (value > max) {
                max
            } else value
        }

        /**
         * Treats the input as nanoseconds and picks µs, ms or s by magnitude, adding or
         * subtracting half a unit so that integer division rounds away from zero. For example,
         * 1,234,567 becomes 1,734,567 / 1,000,000 = 1, giving "  1 ms" after right-aligning to six
         * characters. Seconds carry a trailing space.
         */
        fun formatDuration(capture:Long): String {

            var capture = capture
            val sb = StringBuilder()
            if (capture > -999500000) {
                if (capture > -999500) {
                    if (capture <= 0) {
                        capture -= 500
                        sb.append(capture / 1000)
                        sb.append(" \u00b5s")
                    } else if (capture < 999500) {
                        capture += 500
                        sb.append(capture / 1000)
                        sb.append(" \u00b5s")
                    } else if (capture < 999500000) {
                        capture += 500000
                        sb.append(capture / 1000000)
                        sb.append(" ms")
                    } else {
                        capture += 500000000
                        sb.append(capture / 1000000000)
                        sb.append(" s ")
                    }
                } else {
                    capture -= 500000
                    sb.append(capture / 1000000)
                    sb.append(" ms")
                }
            } else {
                capture -= 500000000
                sb.append(capture / 1000000000)
                sb.append(" s ")
            }
            return String.format("%6s", sb.toString())
        }

        /**
         * Returns false when there is no active network as well as when it is not connected.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo?.isConnected ?: false
        }


        // Resumes the continuation with the task's result, restoring the thread context when asked to.
        fun resumeCoroutine(
            task: dd.d0_2<*>,
            cont: nc.d_2<Any?>,
            useContext: Boolean
        ) {
            // Exactly one of the two values is used: a thrown exception is wrapped by q5.c0_2.p,
            // and otherwise task.g(state) supplies the result.
            val state: Any? = task.i()
            val exception: Throwable? = task.f(state)
            val result: Any? =
                if (exception != null) q5.c0_2.p(exception) else task.g(state)
            if (useContext) {
                @Suppress("UNCHECKED_CAST")
                val dispatchedContinuation = cont as gd.c_2<Any?>
                val continuation = dispatchedContinuation.k
                val countOrElement: Any? = dispatchedContinuation.m
                val context: nc.f_2 = continuation.b()
                // The value that gd.o_2.b returns for the context is kept as oldValue. Only when
                // it differs from the gd.o_2.a_5 sentinel is an undispatched completion looked up
                // for the inner continuation.
                val oldValue: Any? = gd.o_2.b(context, countOrElement)
                var undispatchedCompletion: dd.i1_2<*>? = null
                if (oldValue !== gd.o_2.a_5) {
                    undispatchedCompletion =
                        dd.q_2.b(continuation, context, oldValue)
                }
                try {
                    dispatchedContinuation.k.d(result)
                } finally {
                    // Runs even if resuming throws, so oldValue is passed back to gd.o_2.a unless
                    // an undispatched completion exists and its U() returns false.
                    if (undispatchedCompletion == null || undispatchedCompletion.U()) {
                        gd.o_2.a(context, oldValue)
                    }
                }
            } else {
                cont.d(result)
            }
        }


    }
}
