package api2

/**
 * An error from a call: the server's code and message, or the exception that stopped the call.
 * Defaults: code -1, message "Unknown Error", no exception; ErrorCode maps -1 to UNKNOWN.
 */
data class ApiError(
    @JvmField val code: Int = -1,
    @JvmField val message: String? = "Unknown Error",
    @JvmField val exception: Throwable? = null
) {
    // Server errors never carry an exception, so the timeout and unknown-host checks in
    // ApiErrorMessagesKt never match them.
    constructor(model: ErrorResponseModel) : this(model.code, model.message)
}
