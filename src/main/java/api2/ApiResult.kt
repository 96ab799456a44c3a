package api2

/**
 * What a repository call hands back: the body's data, a loading flag for the screens, and the
 * error, if any. A body can carry both data and a server error, so callers check both.
 */
data class ApiResult<out T>(
    @JvmField val data: T? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val error: ApiError? = null
)
