/*
 * Observer whose count picks one of two jobs on the dispatch form screen. With count 0 the value
 * is an ApiResult from the submit call: the progress bar follows loading, an error opens an error
 * dialog, and returned data opens the request list with CLEAR_TOP. Any other count takes the value
 * as the list of history entries, gives it to the activity's adapter and refreshes the whole list.
 */
package app.dradetix

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import api2.ApiResult
import app.domain.JsonNode
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.dispatchStock.DispatchStockFormActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListOtherRoleActivity
import com.brisazo.newmhemsapp.R
import app.model.list.HistoryEntry
import api2.ApiErrorMessagesKt

class DispatchStockFormBinder(
        val activity: DispatchStockFormActivity,
        val count: Int
) : Observer<Any?> {
    // count selects which observed value this instance handles
    override fun onChanged(value: Any?) {
        when (count) {
            0 -> {
                activity.apply {
                    val model = value as ApiResult<*>
                    if (model.loading) {
                        findViewById<ProgressBar>(R.id.progressStockRequest).visibility = View.VISIBLE

                    } else {
                        findViewById<ProgressBar>(R.id.progressStockRequest).visibility = View.GONE

                    }
                    // The elvis makes the data branch the fallback, taken when there is no error.
                    model.error?.let {
                        ApiErrorMessagesKt.showErrorDialog(it, supportFragmentManager, this, "", "")

                    } ?: model.data?.let {
                        // The cast checks that the response is a JsonNode; its content is not
                        // otherwise read.
                        it as JsonNode
                        val intent = Intent(this, StockRequestListOtherRoleActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    }
                }
            }

            else -> {
                activity.apply {
                    (value as List<HistoryEntry>?).let { model ->
                        adapter.apply {
                            // The list must be an ArrayList, and the adapter keeps this same
                            // object, not a copy.
                            adapter.items = model as ArrayList<HistoryEntry>
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }

        }
    }
}
