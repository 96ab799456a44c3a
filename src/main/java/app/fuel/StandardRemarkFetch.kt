package app.fuel

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FuelFillingViewModel.fetchStandardRemarks(request: RequestParams) =
    withContext(Dispatchers.IO) {
        // The remark list goes to stationsResult observers, posted because this runs on IO.
        stationsResult.postValue(loader.getStandardRemarkListWithTypeForAll(request))
    }
