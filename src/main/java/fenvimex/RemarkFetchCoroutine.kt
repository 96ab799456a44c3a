/*
 * Fetches the send remark list on the IO dispatcher and posts it.
 */
package fenvimex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReceiveStockViewModel.getRemark() = withContext(Dispatchers.IO) {
    remarkLoading.postValue(repository.getSendRemarkList())
}
