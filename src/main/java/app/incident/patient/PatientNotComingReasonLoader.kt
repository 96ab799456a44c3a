/*
 * Runs the not-coming reason request on the IO dispatcher, either through a direct call to load or
 * by invoking the object as a suspend function of a CoroutineScope. In both cases
 * PatientNotComingReasonFetcher posts the reply into the view model's incidentsState.
 */
package app.incident.patient

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.domain.RequestParams
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PatientNotComingReasonLoader(
    private val viewModel: IncidentDetailsViewModel,
    private val params: RequestParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /** The Java callers build the request body as a plain JsonObject. */
    constructor(viewModel: IncidentDetailsViewModel, params: JsonObject, completion: Continuation<Unit>?) :
        this(viewModel, RequestParams(params), completion)

    /**
     * The scope argument is ignored; invoking only runs load.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        load()
    }


    suspend fun load() = withContext(Dispatchers.IO) {
        PatientNotComingReasonFetcher(viewModel, params).fetch()
    }
}
