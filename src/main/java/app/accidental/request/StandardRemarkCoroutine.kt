package app.accidental.request

import app.domain.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccidentalRequestViewModel.standardRemarkCoroutine(
    remark: RequestParams
) = withContext(Dispatchers.IO) {

   // Runs on Dispatchers.IO, so the result is published with postValue rather than set directly
   // from this thread.
   val getStandardRemarkList = this@standardRemarkCoroutine.messageEvent.getStandardRemarkListWithTypeForAll(remark)
    remarksResource.postValue(getStandardRemarkList)
}
