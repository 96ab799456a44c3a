/*
 * Routes search-close callbacks and LiveData updates from many screens through one object: the
 * integer kind picks a branch, and target is cast to the screen type that branch expects. onClose
 * rebuilds a list adapter from data the screen already holds and reattaches it to the screen's
 * RecyclerViewExtended. onChanged casts each emitted value to the ApiResult or Boolean shape for
 * its kind. It then switches progress views or list loading states, shows error UI, and writes
 * returned data into views and adapters, sometimes starting another activity. Paged list screens
 * repeat one append-and-end-of-page routine, written once per screen as private extension
 * functions. A kind paired with the wrong target type fails with ClassCastException at the target
 * cast when the callback fires.
 */
package app.observers2

import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.model.AmbulanceEquipmentRequestDetails
import app.model.AmbulanceStock
import app.model.BreakdownPartModel
import app.model.TellaRioModel
import app.model.CompIncidentInfo
import app.model.ComplaintDetailsModel
import app.model.DocumentModel
import app.model.ServerModel
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceOdometer.AmbulanceWiseOdometerActivity
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.view.ViewComplaintRequestActivity
import com.brisazo.ambulanceapp.modules.tellaRio.CQMessageListActivity
import com.brisazo.ambulanceapp.modules.feedback.FeedbackActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.approveRequest.ApproveEquipmentActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.dispatchRequest.DispatchEquipmentActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListDriverParamedicActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListViewActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EquipmentDetailsActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EquipmentRequestOtherRoleListActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListDriverParamedicActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListOtherRoleActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListViewOnlyActivity
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.recyclerextended.RecyclerViewExtended
import briritro.BririTroBottomSheet
import api2.ApiResult
import app.assessment.MedicalHistoryBottomSheet
import app.attendance.AttendanceFragment
import app.complaint.callbacks.SelectUserBottomSheet
import app.telririx.AddEquipmentBottomSheet
import app.telririx.SelectedPartsAdapter
import app.welretec.WelreTecFragmentAlt
import app.consumable.ConsumableNonUnitFragment
import app.consumable.ConsumableUnitFragment
import app.document.DocumentFragment
import app.document.DocumentFragment2
import app.fleet.stockrequest.ConsumableUnitAdapter
import app.fleet.stockrequest.StockRequestBottomSheet
import app.fuel.FuelFillingPickerType
import app.informed.InformedToBottomSheet
import app.maintenance.filling.EquipmentListBottomSheet
import app.maintenance.filling.RemarkListBottomSheet
import app.util.NetworkUtils
import app.pdf.PdfPageAdapter
import app.pdf.PdfViewerFragment
import app.equipment.request.AddEquipmentBottomSheet as EquipmentRequestBottomSheet
import app.equipment.request.SelectedConsumableAdapter
import app.ui.ErrorBottomSheet
import app.res.IdResources as ViewIds
import api2.ApiErrorMessagesKt
import app.ui.DateUtils
import app.model.AmbulanceStockDetails
import androidx.lifecycle.Observer

/**
 * Shared search-close listener and observer; [kind] selects which screen [target] is.
 */
class ScreenStateObserver(
    val kind: Int,
    val target: Any
) : SearchView.OnCloseListener, Observer<Any?> {

    /**
     * Each branch refills its screen's list from data the screen already holds, so no new request
     * is made on close. Kinds 1, 4, 6 and 8 have their own branches; every other kind falls to the
     * StockRequestBottomSheet branch.
     */
    override fun onClose(): Boolean {
        when (kind) {
            1 -> {
                (target as BririTroBottomSheet).run {
                    // The adapter is read only after refreshList returns, so whichever adapter the
                    // sheet holds at that point receives viewModel.itemList and is attached below.
                    refreshList()
                    adapter?.setItems(viewModel.itemList)
                    // adapter is nullable: when it is null, setItems is skipped by the ?. call and
                    // null is what gets passed to setAdapter here.
                    requireView().findViewById<RecyclerViewExtended>(ViewIds.recBririTro).setAdapter(adapter)
                }
            }

            4 -> {
                (target as RemarkListBottomSheet).run {
                    // Same three steps as kind 1: rebuild, refill with the sheet's dataList, then
                    // reattach to the remark list view.
                    setupAdapter()
                    adapter?.setItems(dataList)
                    requireView().findViewById<RecyclerViewExtended>(ViewIds.recRemarkList).setAdapter(adapter)
                }
            }

            6 -> {
                (target as InformedToBottomSheet).run {
                    // The list is refilled with viewModel.selectedItems, so after closing search
                    // it shows the items held as selected.
                    resetAdapter()
                    adapter?.setItems(viewModel.selectedItems)
                    requireView().findViewById<RecyclerViewExtended>(ViewIds.recInformTo).setAdapter(adapter)
                }
            }

            8 -> {
                (target as SelectUserBottomSheet).run {
                    // Same rebuild, refill and reattach sequence, using the sheet's dataList and
                    // the user list view.
                    rebuildAdapter()
                    adapter?.setItems(dataList)
                    requireView().findViewById<RecyclerViewExtended>(ViewIds.recUserList).setAdapter(adapter)
                }
            }

            else -> {
                (target as StockRequestBottomSheet).run {
                    // After resetAdapter, the adapter property is replaced outright by a new
                    // ConsumableUnitAdapter. A null viewModel.items gives it an empty ArrayList
                    // instead.
                    resetAdapter()
                    adapter = ConsumableUnitAdapter(viewModel.items ?: arrayListOf())
                    // This branch looks the view up through rootView, while the other onClose
                    // branches use requireView().
                    rootView.findViewById<RecyclerViewExtended>(ViewIds.recStock).setAdapter(adapter)
                }
            }
        }
        // Returning false tells SearchView the event is not consumed, so its default close
        // handling (clearing the query and collapsing) still runs.
        return false
    }

    /**
     * The value's type depends on kind: kinds 12, 16 and 17 expect a Boolean, and the other
     * branches expect an ApiResult or delegate to a function that casts to one. Generic casts such
     * as ApiResult<JsonElement> are unchecked, so a wrong type argument only fails later when data
     * is read. Kinds 20 to 27 delegate to the extension functions below. Any unlisted kind,
     * including 1, 4, 6 and 8, reaches the MedicalHistoryBottomSheet branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                (target as AmbulanceWiseOdometerActivity).run {
                    val apiResponse = value as ApiResult<app.domain.JsonNode>
                    // The progress bar mirrors apiResponse.loading: visible while it is true, gone
                    // once an update reports false.
                    findViewById<ProgressBar>(ViewIds.progressDetails).visibility =
                        if (apiResponse.loading) View.VISIBLE else View.GONE
                    // An error wins over data. The dialog is shown from supportFragmentManager
                    // with empty strings as its last two arguments, and no response field is
                    // displayed.
                    if (apiResponse.error != null) {
                        ApiErrorMessagesKt.showErrorDialog(apiResponse.error!!, supportFragmentManager, this, "", "")
                    } else {
                        // Only a JsonObject element updates the reading. Null data, a null
                        // element, or an array or primitive element leaves the current text as it
                        // was.
                        apiResponse.data?.element?.run {
                            if (this is JsonObject) {
                                // The response field endOdometer, read as a string, becomes the
                                // text of the current-odometer view.
                                findViewById<TextView>(ViewIds.txtCurrentOdometer).text = asJsonObject.get("endOdometer").asString

                            }
                        }
                    }
                }
            }

            3 -> {
                (target as AttendanceFragment).run {
                    val apiResponse = value as ApiResult<JsonElement>
                    requireView().run {
                        // Spinner and buttons are mutually exclusive: while loading, the spinner
                        // shows and both check-in and check-out are hidden; when loading is false
                        // this reverses.
                        findViewById<ProgressBar>(ViewIds.progressAttendance).visibility =
                            if (apiResponse.loading) View.VISIBLE else View.GONE
                        findViewById<Button>(ViewIds.btnCheckIn).visibility = if (apiResponse.loading) View.GONE else View.VISIBLE
                        findViewById<Button>(ViewIds.btnCheckOut).visibility = if (apiResponse.loading) View.GONE else View.VISIBLE
                        if (apiResponse.error != null) {
                            // Fragments show the dialog through childFragmentManager with the
                            // fragment's ctxt, unlike activities, which pass
                            // supportFragmentManager.
                            ApiErrorMessagesKt.showErrorDialog(apiResponse.error!!, childFragmentManager, ctxt, "", "")
                        } else {
                            apiResponse.data?.run {
                                findViewById<Button>(ViewIds.btnCheckOut).isEnabled = true
                                findViewById<Button>(ViewIds.btnCheckIn).isEnabled = false
                                if (this is JsonObject) {
                                    // The checkInid field of an object response is stored in
                                    // viewModel.query. Non-object data leaves query unchanged.
                                    viewModel.query = asJsonObject.get("checkInid").asString
                                }
                                // selectedTime decides which outcome is confirmed. A value of
                                // exactly 2 enables check-in, disables check-out and shows the
                                // check-out toast. Null or any other value (for example 1) does
                                // the reverse and shows the check-in toast. This pair of
                                // assignments overrides the two made just above.
                                if (viewModel.selectedTime != null && viewModel.selectedTime == 2) {
                                    findViewById<Button>(ViewIds.btnCheckOut).isEnabled = false
                                    findViewById<Button>(ViewIds.btnCheckIn).isEnabled = true
                                    Toast.makeText(ctxt, getString(R.string.check_out_successfully), Toast.LENGTH_LONG).show()
                                } else {
                                    findViewById<Button>(ViewIds.btnCheckOut).isEnabled = true
                                    findViewById<Button>(ViewIds.btnCheckIn).isEnabled = false
                                    Toast.makeText(ctxt, getString(R.string.check_in_successfully), Toast.LENGTH_LONG).show()
                                }

                            }
                        }
                    }
                }
            }

            5 -> {
                (target as EquipmentListBottomSheet).run {
                    val apiResponse = value as ApiResult<ArrayList<ServerModel>>
                    // Here loading drives the list view's own showLoading and hideLoading, not a
                    // separate progress bar.
                    if (apiResponse.loading) {
                        requireView().findViewById<RecyclerViewExtended>(ViewIds.recDataList).showLoading()
                    } else {
                        requireView().findViewById<RecyclerViewExtended>(ViewIds.recDataList).hideLoading()
                    }
                    // The error state is shown only when no adapter is attached yet. Once rows
                    // have been displayed, a failed reload leaves them on screen and shows nothing
                    // new.
                    if (apiResponse.error != null) {
                        if (requireView().findViewById<RecyclerViewExtended>(ViewIds.recDataList).adapter == null) {
                            requireView().findViewById<RecyclerViewExtended>(ViewIds.recDataList).showError()
                        }
                    } else {
                        apiResponse.data?.run {
                            // Unless section is PAYMENT_MODE, an "Other" entry with id 0 is
                            // inserted at index 0 of the response list itself. For example, a
                            // server list of 3 items becomes 4 items with "Other" first.
                            if (section != FuelFillingPickerType.PAYMENT_MODE) {
                                add(0, ServerModel(0, "Other", 4))
                            }
                            // viewModel.items and the adapter receive the same list object,
                            // insertion included, so both hold identical contents.
                            viewModel.items = this
                            adapter?.items = this
                            adapter?.notifyDataSetChanged()
                            requireView().findViewById<RecyclerViewExtended>(ViewIds.recDataList).setAdapter(adapter)
                            // The search icon is shown only for a non-empty list. Because of the
                            // inserted entry, non-payment sections always have at least one item,
                            // so their icon shows even when the server returned none.
                            requireView().findViewById<ImageView>(ViewIds.imgSearch).visibility =
                                if (viewModel.items.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                }
            }

            7 -> {
                (target as AddEquipmentBottomSheet).run {
                    val apiResponse = value as ApiResult<ArrayList<BreakdownPartModel>>
                    // Same loading switch as kind 5, applied to the equipment list found through
                    // rootView.
                    if (apiResponse.loading) {
                        rootView.findViewById<RecyclerViewExtended>(ViewIds.recEquipments).showLoading()
                    } else {
                        rootView.findViewById<RecyclerViewExtended>(ViewIds.recEquipments).hideLoading()
                    }
                    // As in kind 5, the error state appears only while no adapter is attached, so
                    // earlier rows survive a failed reload.
                    if (apiResponse.error != null) {
                        if (rootView.findViewById<RecyclerViewExtended>(ViewIds.recEquipments).adapter == null) {
                            rootView.findViewById<RecyclerViewExtended>(ViewIds.recEquipments).showError()
                        }
                    } else {
                        apiResponse.data?.run {
                            // The parts are stored in the view model first. A new
                            // SelectedPartsAdapter is then built on every response around the
                            // sheet's selectedParts, so that collection, not the adapter, carries
                            // over from one response to the next.
                            viewModel.partList = this
                            val partsAdapter = SelectedPartsAdapter(selectedParts)
                            adapter = partsAdapter
                            partsAdapter.setParts(viewModel.partList ?: arrayListOf<BreakdownPartModel>())
                            // The adapter is attached after setParts, so the list shows the
                            // freshly set parts as soon as it binds.
                            rootView.findViewById<RecyclerViewExtended>(ViewIds.recEquipments).setAdapter(adapter)
                        }
                    }
                }
            }

            9 -> {
                (target as ViewComplaintRequestActivity).run {
                    val apiResponse = value as ApiResult<ComplaintDetailsModel>
                    // The progress bar and the content layout swap: while loading only the spinner
                    // is visible, and afterwards only the details layout.
                    findViewById<ProgressBar>(ViewIds.progressFetchDetails).visibility =
                        if (apiResponse.loading) View.VISIBLE else View.GONE
                    findViewById<LinearLayout>(ViewIds.lytParent).visibility =
                        if (apiResponse.loading) View.GONE else View.VISIBLE
                    if (apiResponse.error != null) {
                        // Errors here open an ErrorBottomSheet titled error_title, with the
                        // error's message, or an empty message when it has none. Other branches
                        // call showErrorDialog instead.
                        ErrorBottomSheet(
                            getString(R.string.error_title),
                            apiResponse.error?.message ?: "",
                            false, false, null, null, null, null, null, null, 2040
                        ).show(supportFragmentManager, "ErrorBSDialog")
                    } else {
                        apiResponse.data?.run {
                            // Nested objects are read with ?., so a missing state, district, crew
                            // member or ambulance makes that view's text null, which a TextView
                            // displays as empty.
                            findViewById<TextView>(ViewIds.txtState).text = this.state?.name
                            findViewById<TextView>(ViewIds.txtDistrict).text = this.district?.name
                            findViewById<TextView>(ViewIds.txtPilot).text = this.pilot?.name
                            findViewById<TextView>(ViewIds.txtEmt).text = this.emt?.name
                            findViewById<TextView>(ViewIds.txtAmbNumber).text = this.ambulance?.number
                            findViewById<TextView>(ViewIds.txtAmbType).text = this.ambulance?.ambType
                            findViewById<TextView>(ViewIds.txtBaseLocation).text = this.ambulance?.baselocation
                            // Dates go through DateUtils.formatDateTime12 only when present; a
                            // null date sets null text rather than calling the formatter.
                            findViewById<TextView>(ViewIds.txtOffRoadDate).text = this.offroadDateTime?.let { DateUtils.formatDateTime12(it) }
                            findViewById<TextView>(ViewIds.txtBreakdownDate).text = this.breakdownDate?.let { DateUtils.formatDateTime12(it) }
                            findViewById<TextView>(ViewIds.txtPrevOdometer).text = this.previousOdometer.toString()
                            findViewById<TextView>(ViewIds.txtBreakdownOdometer).text = this.breakdownOdometer.toString()
                            findViewById<TextView>(ViewIds.txtCurrentOdometer).text = this.currentOdometer.toString()
                            findViewById<TextView>(ViewIds.txtEndOdometer).text = this.endOdometer.toString()
                            // These lookup names fall back to "" explicitly, which displays the
                            // same as the null text the fields above can produce.
                            findViewById<TextView>(ViewIds.txtProblemObserved).text = this.problemObserved?.name ?: ""
                            findViewById<TextView>(ViewIds.txtServiceCenter).text = this.serviceCenter?.name ?: ""
                            findViewById<TextView>(ViewIds.txtBreakdownSeverity).text = this.breakdownSeverity?.name ?: ""
                            findViewById<TextView>(ViewIds.txtEquipmentName).text = this.equipmentName?.name ?: ""
                            findViewById<TextView>(ViewIds.txtEquipmentType).text = this.eqpType?.name ?: ""
                            findViewById<TextView>(ViewIds.txtEquSerialNumber).text = this.serialNumber
                            findViewById<TextView>(ViewIds.txtEstimateCost).text = this.estimateCost.toString()
                            findViewById<TextView>(ViewIds.txtOffRoadAmbulance).text = this.isAmbOffRoad
                            findViewById<TextView>(ViewIds.txtShift).text = this.shiftType?.name ?: ""
                            findViewById<TextView>(ViewIds.txtAmbStatus).text = this.ambStatusRemark?.name
                            findViewById<TextView>(ViewIds.txtStandardRemark).text = this.standardRemark?.name
                            findViewById<TextView>(ViewIds.txtCommonRemark).text = this.otherRemark
                            findViewById<TextView>(ViewIds.txtOffRoadStandardRemark).text = this.offroadRemark
                            // Optional numbers fall back to the empty_string resource when null.
                            // billNumber and inverterIssue use that resource for both null and "".
                            findViewById<TextView>(ViewIds.txtNumberOfDays).text = this.totalNumberOfDays?.toString() ?: getString(R.string.empty_string)
                            findViewById<TextView>(ViewIds.txtTotalAmount).text = this.totalAmount?.toString() ?: getString(R.string.empty_string)
                            findViewById<TextView>(ViewIds.txtBillNumber).text = if (this.billNumber.isNullOrEmpty()) getString(R.string.empty_string) else this.billNumber
                            findViewById<TextView>(ViewIds.txtInverterIssue).text = if (this.inverterIssue.isNullOrEmpty()) getString(R.string.empty_string) else this.inverterIssue
                            findViewById<TextView>(ViewIds.txtLabourCost).text = this.labourCost?.toString() ?: getString(R.string.empty_string)
                            // Each spare list fills its adapter (null becomes an empty list) and
                            // is attached. Only a non-null empty list swaps the list view for a
                            // "--" placeholder. For example, spareRequired = [] shows "--" and
                            // hides the list, while spareRequired = null attaches an empty adapter
                            // and leaves the placeholder's visibility as it was.
                            adapterPartRequired.setItems(this.spareRequired ?: emptyList())
                            findViewById<RecyclerViewExtended>(ViewIds.recRequiredBreakdownPart).setAdapter(adapterPartRequired)
                            if (this.spareRequired != null && this.spareRequired?.isEmpty() == true) {
                                findViewById<TextView>(ViewIds.txtBreakdownPartRequired).visibility = View.VISIBLE
                                findViewById<TextView>(ViewIds.txtBreakdownPartRequired).text = "--"
                                findViewById<RecyclerViewExtended>(ViewIds.recRequiredBreakdownPart).visibility = View.GONE
                            }
                            // Same rule for parts used: "--" appears and the list hides only when
                            // spareUsed is present but empty.
                            adapterMaterialPartUsed.setItems(this.spareUsed ?: emptyList())
                            findViewById<RecyclerViewExtended>(ViewIds.recMaterialPartsUsed).setAdapter(adapterMaterialPartUsed)
                            if (this.spareUsed != null && this.spareUsed?.isEmpty() == true) {
                                findViewById<TextView>(ViewIds.txtMaterialPartUsed).visibility = View.VISIBLE
                                findViewById<TextView>(ViewIds.txtMaterialPartUsed).text = "--"
                                findViewById<RecyclerViewExtended>(ViewIds.recMaterialPartsUsed).visibility = View.GONE
                            }

                            // Same rule for parts sent, keyed on spareSendHq being non-null and
                            // empty.
                            adapterPartSend.setItems(this.spareSendHq ?: emptyList())
                            findViewById<RecyclerViewExtended>(ViewIds.recSendBreakdownPart).setAdapter(adapterPartSend)
                            if (this.spareSendHq != null && this.spareSendHq?.isEmpty() == true) {
                                findViewById<TextView>(ViewIds.txtBreakdownSendPart).visibility = View.VISIBLE
                                findViewById<TextView>(ViewIds.txtBreakdownSendPart).text = "--"
                                findViewById<RecyclerViewExtended>(ViewIds.recSendBreakdownPart).visibility = View.GONE
                            }
                        }
                    }
                }
            }

            10 -> {
                (target as WelreTecFragmentAlt).run {
                    // The cast is to a nullable ApiResult, so a null emission skips the error
                    // branch, and with no data the else branch changes nothing.
                    val apiResponse = value as ApiResult<CompIncidentInfo>?
                    if (apiResponse?.error != null) {
                        if (requireView().findViewById<RecyclerViewExtended>(ViewIds.recWelreTec).adapter == null) {
                            requireView().findViewById<RecyclerViewExtended>(ViewIds.recWelreTec).showError()
                        }
                        if (apiResponse.error?.code == 401) {
                            ApiErrorMessagesKt.showErrorDialog(apiResponse.error!!, childFragmentManager, requireActivity(), "", "")
                        }
                    } else {
                        apiResponse?.data?.run {
                            // The fragment's adapter must be non-null here or the !! throws. Its
                            // incidents are replaced wholesale, then the full data-changed notice
                            // and reattachment follow.
                            adapter!!.incidents = this.incidents
                            adapter!!.notifyDataSetChanged()
                            requireView().findViewById<RecyclerViewExtended>(ViewIds.recWelreTec).setAdapter(adapter!!)
                        }
                    }
                }
            }

            11 -> {
                (target as ConsumableNonUnitFragment).run {
                    val apiResponse = value as ApiResult<JsonElement>
                    // Loading shows the spinner and hides submit; once loading is false, submit
                    // comes back and the spinner goes.
                    requireView().findViewById<ProgressBar>(ViewIds.progressConsumable).visibility =
                        if (apiResponse.loading) View.VISIBLE else View.GONE
                    requireView().findViewById<Button>(ViewIds.btnSubmit).visibility = if (apiResponse.loading) View.GONE else View.VISIBLE
                    if (apiResponse.error != null) {
                        ApiErrorMessagesKt.showErrorDialog(apiResponse.error!!, childFragmentManager, ctxt, "", "")
                    } else {
                        // Any non-null data counts as success, whatever its JSON content.
                        // FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an
                        // existing PatientListActivity in the task instead of stacking another
                        // copy on top.
                        if (apiResponse.data != null) {
                            startActivity(
                                Intent(context, PatientListActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
                            )
                            // The confirmation toast is shown after the navigation request, using
                            // the fragment's ctxt.
                            Toast.makeText(
                                ctxt, getString(R.string.medicine_details_submitted_succesfully), Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }

            12 -> {
                (target as ConsumableUnitFragment).run {
                    // The Boolean comes straight from the observed LiveData. true enables submit
                    // with the normal gradient, and false disables it with the disabled gradient,
                    // so look and state change together.
                    val apiResponse = value as Boolean
                    requireView().findViewById<Button>(ViewIds.btnSubmit).isEnabled = apiResponse
                    requireView().findViewById<Button>(ViewIds.btnSubmit)
                        .setBackground(
                            ContextCompat.getDrawable(
                                ctxt, if (apiResponse) {
                                    R.drawable.app_general_button_gradient
                                } else R.drawable.app_general_button_disabled_gradient
                            )
                        )
                }
            }

            13 -> {
                (target as CQMessageListActivity).run {
                    // Handled like kind 10: a nullable cast, the inline error only while no
                    // adapter is attached, and a dialog only for code 401.
                    val apiResponse = value as ApiResult<List<TellaRioModel>>?
                    if (apiResponse?.error != null) {
                        if (findViewById<RecyclerViewExtended>(ViewIds.recTellaRio).adapter == null) {
                            findViewById<RecyclerViewExtended>(ViewIds.recTellaRio).showError()
                        }
                        if (apiResponse.error?.code == 401) {
                            ApiErrorMessagesKt.showErrorDialog(apiResponse.error!!, supportFragmentManager, ctxt, "", "")
                        }
                    } else {
                        apiResponse?.data?.run {
                            // The adapter's items are replaced by the whole response list,
                            // followed by a full data-changed notice and reattachment.
                            cqMessageAdapter.items = this
                            cqMessageAdapter.notifyDataSetChanged()
                            findViewById<RecyclerViewExtended>(ViewIds.recTellaRio).setAdapter(cqMessageAdapter)
                        }
                    }
                }
            }

            14 -> {
                (target as DocumentFragment).run {
                    val apiResponse = value as ApiResult<List<DocumentModel>>
                    if (apiResponse.loading) {
                        requireView().findViewById<RecyclerViewExtended>(ViewIds.recyclerDocuments).showLoading()
                    } else {
                        requireView().findViewById<RecyclerViewExtended>(ViewIds.recyclerDocuments).hideLoading()
                    }
                    if (apiResponse.error != null) {
                        if (requireView().findViewById<RecyclerViewExtended>(ViewIds.recyclerDocuments).adapter == null) {
                            requireView().findViewById<RecyclerViewExtended>(ViewIds.recyclerDocuments).showError()
                        }
                    } else {
                        apiResponse.data?.run {
                            // The view model keeps its own ArrayList copy of the documents, while
                            // the adapter is given the response list itself.
                            viewModel.documentList = ArrayList(this)
                            adapter.setDocuments(this)
                            requireView().findViewById<RecyclerViewExtended>(ViewIds.recyclerDocuments).setAdapter(adapter)
                        }
                    }
                }
            }

            15 -> {
                (target as DocumentFragment2).run {
                    // Kind 15 repeats kind 14 step for step for DocumentFragment2, using the same
                    // recyclerDocuments view id.
                    val apiResponse = value as ApiResult<List<DocumentModel>>
                    if (apiResponse.loading) {
                        requireView().findViewById<RecyclerViewExtended>(ViewIds.recyclerDocuments).showLoading()
                    } else {
                        requireView().findViewById<RecyclerViewExtended>(ViewIds.recyclerDocuments).hideLoading()
                    }
                    if (apiResponse.error != null) {
                        if (requireView().findViewById<RecyclerViewExtended>(ViewIds.recyclerDocuments).adapter == null) {
                            requireView().findViewById<RecyclerViewExtended>(ViewIds.recyclerDocuments).showError()
                        }
                    } else {
                        apiResponse.data?.run {
                            viewModel.documentList = ArrayList(this)
                            adapter.setDocuments(this)
                            requireView().findViewById<RecyclerViewExtended>(ViewIds.recyclerDocuments).setAdapter(adapter)
                        }
                    }
                }
            }

            16 -> {
                (target as PdfViewerFragment).run {
                    // true means the file referenced by viewModel.file can be opened; false sends
                    // control to the download-failure handling in the else branch.
                    val apiResponse = value as Boolean
                    if (apiResponse) {
                        // The descriptor is stored on the fragment and opened read-only, which is
                        // all PdfRenderer needs.
                        descriptor = ParcelFileDescriptor.open(
                            viewModel?.file, ParcelFileDescriptor
                                .MODE_READ_ONLY
                        )
                        descriptor?.let { fileDescriptor ->
                            try {
                                // A zero-length file skips creating a renderer here. PdfRenderer
                                // throws for content it cannot read as a PDF, and the catch turns
                                // that into a null renderer.
                                if (fileDescriptor.statSize > 0) {
                                    renderer = PdfRenderer(fileDescriptor)
                                }
                            } catch (e: Exception) {
                                renderer = null
                            }
                            // When a renderer exists, its pages are listed through a
                            // PdfPageAdapter built on it.
                            renderer?.run {
                                requireView().findViewById<RecyclerViewExtended>(ViewIds.recPdf).setAdapter(PdfPageAdapter(this))
                            }
                        }
                        // A missing descriptor or renderer puts the list in its error state and
                        // opens a file-format error sheet; both branches must be checked after the
                        // block above.
                        if (descriptor == null || renderer == null) {
                            requireView().findViewById<RecyclerViewExtended>(ViewIds.recPdf).showError()
                            ErrorBottomSheet(
                                getString(R.string.pdf_viewer_file_format_exception_title),
                                getString(R.string.pdf_viewer_file_format_desc),
                                true, false, null, null, null, null, null, null, 2040
                            ).show(childFragmentManager, "ErrorBSDialog")
                        }
                    } else {
                        // The list's error state is set first. The sheet's title then depends on
                        // connectivity: no_internet_error_title when NetworkUtils reports no
                        // network, general_url_error_title otherwise. Both use the
                        // gallery_download_failed text.
                        requireView().findViewById<RecyclerViewExtended>(ViewIds.recPdf).showError()
                        // context is preferred and activity is the fallback. If both are null, the
                        // !! on the next line throws.
                        val currentContext = context ?: activity
                        if (!NetworkUtils.isNetworkAvailable(currentContext!!)) {
                            ErrorBottomSheet(
                                getString(R.string.no_internet_error_title),
                                getString(R.string.gallery_download_failed),
                                true,
                                false, null, null, null, null, null, null, 2040
                            ).show(childFragmentManager, "ErrorBSDialog")
                        } else {
                            ErrorBottomSheet(
                                getString(R.string.general_url_error_title),
                                getString(R.string.gallery_download_failed),
                                true,
                                false, null, null, null, null, null, null, 2040
                            ).show(childFragmentManager, "ErrorBSDialog")
                        }
                    }
                }
            }

            17 -> {
                (target as FeedbackActivity).run {
                    val apiResponse = value as Boolean
                    // Same rule as kind 12 for this activity's MaterialButton: the Boolean sets
                    // enabled state and gradient together. The drawable is required to resolve,
                    // because of the !!.
                    findViewById<MaterialButton>(ViewIds.btnSubmit).isEnabled = apiResponse
                    if (apiResponse) findViewById<MaterialButton>(ViewIds.btnSubmit)
                        .setBackground(ContextCompat.getDrawable(this, R.drawable.app_general_button_gradient)!!)
                    else findViewById<MaterialButton>(ViewIds.btnSubmit)
                        .setBackground(
                            ContextCompat.getDrawable(
                                this, R.drawable.app_general_button_disabled_gradient
                            )!!
                        )
                }
            }

            18 -> {
                (target as ApproveEquipmentActivity).run {
                    val apiResponse = value as ApiResult<AmbulanceEquipmentRequestDetails>
                    // The progress bar mirrors loading. An error shows the standard dialog and
                    // nothing from data.
                    findViewById<ProgressBar>(ViewIds.progressStockRequest).visibility =
                        if (apiResponse.loading) View.VISIBLE else View.GONE
                    if (apiResponse.error != null) {
                        ApiErrorMessagesKt.showErrorDialog(apiResponse.error!!, supportFragmentManager, this, "", "")
                    } else {
                        apiResponse.data?.run {
                            // The adapter is attached before its items are set.
                            // notifyDataSetChanged after assigning viewModel.stockDetails makes
                            // the attached list redraw with the new rows.
                            findViewById<RecyclerViewExtended>(ViewIds.recReceivedEquipment).setAdapter(adapter)
                            viewModel.stockDetails = this.equipment as ArrayList<AmbulanceStockDetails>
                            adapter.items = viewModel.stockDetails
                            adapter.notifyDataSetChanged()
                            findViewById<TextView>(ViewIds.txtExpectedDateTime).text = this.expectedDate?.let { DateUtils.formatDateTime12(it) }
                            findViewById<TextView>(ViewIds.txtStandardRemark).text = this.sendRemark?.name ?: ""
                            // distManagers is cast to ArrayList<ServerModel>, and the names are
                            // joined from it below.
                            val districtManagers: ArrayList<ServerModel> = this.distManagers as ArrayList<ServerModel>
                            findViewById<TextView>(ViewIds.txtDispahchedDate).text = this.dispatchDate?.let { DateUtils.formatDateTime12(it) }
                            findViewById<TextView>(ViewIds.txtReceivedDate).text = this.receiveDate?.let { DateUtils.formatDateTime12(it) }
                            findViewById<TextView>(ViewIds.txtDispatchRemark).text = this.dispatchRemark?.name ?: ""
                            findViewById<TextView>(ViewIds.txtReceivedRemark).text = this.receiveRemark?.name ?: ""
                            findViewById<TextView>(ViewIds.txtApprovedRemark).text = this.approveRemark?.name ?: ""
                            findViewById<TextView>(ViewIds.txtApprovedDate).text = this.approveDate?.let { DateUtils.formatDateTime12(it) }
                            // An empty manager list is shown as "All". Otherwise the names are
                            // joined with " , ": for example A, B and C give "A , B , C", and a
                            // single manager X gives just "X".
                            if (districtManagers.isEmpty()) {
                                findViewById<TextView>(ViewIds.txtDistrictManager).text = "All"
                            } else {
                                var text = ""
                                // mapIndexed is used only for its side effect on text, and the
                                // list it returns is discarded. The index test keeps the separator
                                // off the first name.
                                districtManagers.mapIndexed { index, serverModel ->
                                    text = "$text${if (index > 0) " , " else ""}${serverModel.name}"
                                }
                                findViewById<TextView>(ViewIds.txtDistrictManager).text = text
                            }
                        }
                    }
                }
            }

            19 -> {
                (target as DispatchEquipmentActivity).run {
                    val apiResponse = value as ApiResult<JsonElement>
                    findViewById<ProgressBar>(ViewIds.progressStockRequest).visibility =
                        if (apiResponse.loading) View.VISIBLE else View.GONE
                    // An error shows the standard dialog and no navigation takes place.
                    if (apiResponse.error != null) {
                        ApiErrorMessagesKt.showErrorDialog(apiResponse.error!!, supportFragmentManager, this, "", "")
                    } else {
                        // Any non-null data counts as a completed dispatch and opens the
                        // other-role request list with FLAG_ACTIVITY_CLEAR_TOP, so an existing
                        // copy in the task is brought forward with the screens above it finished.
                        apiResponse.data?.let {
                            startActivity(
                                Intent(this, EquipmentRequestOtherRoleListActivity::class.java)
                                    .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
                            )
                        }
                    }
                }
            }

            // Kinds 20 to 27 hand the raw value to the matching extension function below, which
            // does its own cast.
            20 -> {
                (target as EqRequestListDriverParamedicActivity).updateEqRequestDriverList(value)
            }

            21 -> {
                (target as EqRequestListViewActivity).updateEqRequestViewList(value)
            }

            22 -> {
                (target as EquipmentDetailsActivity).updateEquipmentDetails(value)
            }

            23 -> {
                (target as EquipmentRequestOtherRoleListActivity).updateEqRequestOtherRoleList(value)
            }

            24 -> {
                (target as EquipmentRequestBottomSheet).updateEquipmentsList(value)
            }

            25 -> {
                (target as StockRequestListDriverParamedicActivity).updateStockRequestDriverList(value)
            }

            26 -> {
                (target as StockRequestListOtherRoleActivity).updateStockRequestOtherRoleList(value)
            }

            27 -> {
                (target as StockRequestListViewOnlyActivity).updateStockRequestViewList(value)
            }

            else -> {
                (target as MedicalHistoryBottomSheet).run {
                    // The loading switch is applied to the intervention list view.
                    val apiResponse = value as ApiResult<List<ServerModel>>
                    if (apiResponse.loading) {
                        requireView().findViewById<RecyclerViewExtended>(ViewIds.recInterventionList).showLoading()
                    } else {
                        requireView().findViewById<RecyclerViewExtended>(ViewIds.recInterventionList).hideLoading()
                    }
                    // The error state shows only while no adapter is attached, matching the other
                    // list branches.
                    if (apiResponse.error != null) {
                        if (requireView().findViewById<RecyclerViewExtended>(ViewIds.recInterventionList).adapter == null) {
                            requireView().findViewById<RecyclerViewExtended>(ViewIds.recInterventionList).showError()
                        }
                    } else {
                        apiResponse.data?.run {
                            // adapter is nullable: when it is null, the item update and notice are
                            // skipped by ?., but setAdapter still receives null.
                            adapter?.items = this
                            adapter?.notifyDataSetChanged()
                            requireView().findViewById<RecyclerViewExtended>(ViewIds.recInterventionList).setAdapter(adapter)
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends one page of stock requests to the view-only screen's adapter. The adapter is
     * attached to the list once, and setLoaded is called after each page with non-null data.
     */
    private fun StockRequestListViewOnlyActivity.updateStockRequestViewList(value: Any?) {
        val apiResponse = value as ApiResult<List<AmbulanceStock>>
        // A failed page shows the error state only when no adapter is attached yet, so rows from
        // earlier pages stay visible.
        if (apiResponse.error != null) {
            if (findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).adapter == null) {
                findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).showError()
            }
        } else {
            apiResponse.data?.run {
                val data = this
                adapter.let {
                    if (data.isNotEmpty()) {
                        it.addItems(data)
                        // A page shorter than viewModel.query.pageSize calls showNoData after its
                        // rows are added. For example, with pageSize 10, a page of 7 triggers it
                        // and a full page of 10 does not.
                        if (data.size < viewModel.query.pageSize) it.showNoData()
                    } else {
                        // An empty page always ends with showNoData. When the adapter reports
                        // exactly one item, an empty list is added first; any other count skips
                        // that step.
                        val isListEmpty = it.itemCount == 1
                        if (isListEmpty) it.addItems(arrayListOf())
                        it.showNoData()
                    }
                }
                // The adapter is attached only when the view has none, so later pages go to the
                // adapter already on screen.
                if (findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).adapter == null)
                    findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).setAdapter(adapter)
                // setLoaded runs for every non-null page, full, short or empty. An error or null
                // data skips it.
                adapter.setLoaded()
            }
        }
    }

    /**
     * Same paging routine for the other-role stock screen: page length is compared with
     * viewModel.query.pageSize, and the recStockRequest view is used.
     */
    private fun StockRequestListOtherRoleActivity.updateStockRequestOtherRoleList(value: Any?) {
        val apiResponse = value as ApiResult<List<AmbulanceStock>>
        if (apiResponse.error != null) {
            if (findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).adapter == null) {
                findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).showError()
            }
        } else {
            apiResponse.data?.run {
                val data = this
                adapter.let {
                    if (data.isNotEmpty()) {
                        it.addItems(data)
                        // Example: pageSize 20 and a page of 20 leaves more pages possible; a page
                        // of 5 adds those 5 rows, then calls showNoData.
                        if (data.size < viewModel.query.pageSize) it.showNoData()
                    } else {
                        val isListEmpty = it.itemCount == 1
                        if (isListEmpty) it.addItems(arrayListOf())
                        it.showNoData()
                    }
                }
                // Attach-once check, as in the view-only variant, so successive pages share one
                // attached adapter.
                if (findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).adapter == null)
                    findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).setAdapter(adapter)
                adapter.setLoaded()
            }
        }
    }

    /**
     * Same paging routine for the driver/paramedic stock screen, again keyed on
     * viewModel.query.pageSize and recStockRequest.
     */
    private fun StockRequestListDriverParamedicActivity.updateStockRequestDriverList(value: Any?) {
        val apiResponse = value as ApiResult<List<AmbulanceStock>>
        if (apiResponse.error != null) {
            if (findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).adapter == null) {
                findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).showError()
            }
        } else {
            apiResponse.data?.run {
                val data = this
                adapter.let {
                    if (data.isNotEmpty()) {
                        it.addItems(data)
                        if (data.size < viewModel.query.pageSize) it.showNoData()
                    } else {
                        // An adapter count of exactly one adds an empty list before showNoData;
                        // otherwise only showNoData is called.
                        val isListEmpty = it.itemCount == 1
                        if (isListEmpty) it.addItems(arrayListOf())
                        it.showNoData()
                    }
                }
                if (findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).adapter == null)
                    findViewById<RecyclerViewExtended>(ViewIds.recStockRequest).setAdapter(adapter)
                // Called after each non-null page, matching the other stock list variants.
                adapter.setLoaded()
            }
        }
    }

    /**
     * The equipment list of the request sheet. The adapter is rebuilt for each response over the
     * sheet's selectedEquipmentList, so counts chosen earlier are kept; missing equipment becomes
     * an empty list.
     */
    private fun EquipmentRequestBottomSheet.updateEquipmentsList(value: Any?) {
        val apiResponse = value as ApiResult<AmbulanceEquipmentRequestDetails>
        if (apiResponse.loading) {
            rootView.findViewById<RecyclerViewExtended>(ViewIds.recEquipments).showLoading()
        } else {
            rootView.findViewById<RecyclerViewExtended>(ViewIds.recEquipments).hideLoading()
        }
        // As in the other list handlers, the error state shows only while no adapter is attached.
        if (apiResponse.error != null) {
            if (rootView.findViewById<RecyclerViewExtended>(ViewIds.recEquipments).adapter == null) {
                rootView.findViewById<RecyclerViewExtended>(ViewIds.recEquipments).showError()
            }
        } else {
            apiResponse.data?.run {
                // ArrayList(...) makes a new list, so later changes to viewModel.selectedList do
                // not alter the response's equipment list.
                viewModel.selectedList = ArrayList(this.equipment ?: emptyList())
                val adapter = SelectedConsumableAdapter(selectedEquipmentList)
                equipmentAdapter = adapter
                // The new adapter is already stored in equipmentAdapter when its selection is
                // applied, so the sheet's field and the attached list refer to the same object.
                adapter.updateSelection(viewModel.selectedList)
                rootView.findViewById<RecyclerViewExtended>(ViewIds.recEquipments).setAdapter(adapter)
            }
        }
    }

    /**
     * Shows one equipment request for EquipmentDetailsActivity with exactly the steps of kind 18:
     * the progress switch, the error dialog, item rows, formatted dates, remarks and the joined
     * district-manager names.
     */
    private fun EquipmentDetailsActivity.updateEquipmentDetails(value: Any?) {
        val apiResponse = value as ApiResult<AmbulanceEquipmentRequestDetails>
        findViewById<ProgressBar>(ViewIds.progressStockRequest).visibility =
            if (apiResponse.loading) View.VISIBLE else View.GONE
        if (apiResponse.error != null) {
            ApiErrorMessagesKt.showErrorDialog(apiResponse.error!!, supportFragmentManager, this, "", "")
        } else {
            apiResponse.data?.run {
                findViewById<RecyclerViewExtended>(ViewIds.recReceivedEquipment).setAdapter(adapter)
                // The equipment list is cast to ArrayList and kept in viewModel.stockDetails,
                // which the attached adapter then shows after the data-changed notice.
                viewModel.stockDetails = this.equipment as ArrayList<AmbulanceStockDetails>
                adapter.items = viewModel.stockDetails
                adapter.notifyDataSetChanged()
                findViewById<TextView>(ViewIds.txtExpectedDateTime).text = this.expectedDate?.let { DateUtils.formatDateTime12(it) }
                findViewById<TextView>(ViewIds.txtStandardRemark).text = this.sendRemark?.name ?: ""
                val districtManagers: ArrayList<ServerModel> = this.distManagers as ArrayList<ServerModel>
                findViewById<TextView>(ViewIds.txtDispahchedDate).text = this.dispatchDate?.let { DateUtils.formatDateTime12(it) }
                findViewById<TextView>(ViewIds.txtReceivedDate).text = this.receiveDate?.let { DateUtils.formatDateTime12(it) }
                findViewById<TextView>(ViewIds.txtDispatchRemark).text = this.dispatchRemark?.name ?: ""
                findViewById<TextView>(ViewIds.txtReceivedRemark).text = this.receiveRemark?.name ?: ""
                findViewById<TextView>(ViewIds.txtApprovedRemark).text = this.approveRemark?.name ?: ""
                findViewById<TextView>(ViewIds.txtApprovedDate).text = this.approveDate?.let { DateUtils.formatDateTime12(it) }
                // Empty managers read "All"; otherwise names are joined with " , " as in kind 18.
                if (districtManagers.isEmpty()) {
                    findViewById<TextView>(ViewIds.txtDistrictManager).text = "All"
                } else {
                    var text = ""
                    districtManagers.mapIndexed { index, serverModel ->
                        text = "$text${if (index > 0) " , " else ""}${serverModel.name}"
                    }
                    findViewById<TextView>(ViewIds.txtDistrictManager).text = text
                }
            }
        }
    }

    /**
     * Paging routine for equipment requests on the other-role screen. It differs from the stock
     * variants only in comparing against viewModel.requestParams.pageSize and using the
     * recEquipmentRequest view.
     */
    private fun EquipmentRequestOtherRoleListActivity.updateEqRequestOtherRoleList(value: Any?) {
        val apiResponse = value as ApiResult<List<AmbulanceStock>>
        if (apiResponse.error != null) {
            if (findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).adapter == null) {
                findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).showError()
            }
        } else {
            apiResponse.data?.run {
                val data = this
                adapter.let {
                    if (data.isNotEmpty()) {
                        it.addItems(data)
                        // With requestParams.pageSize 10, a page of 3 rows is added, then
                        // showNoData is called; a page of 10 is added with no such call.
                        if (data.size < viewModel.requestParams.pageSize) it.showNoData()
                    } else {
                        val isListEmpty = it.itemCount == 1
                        if (isListEmpty) it.addItems(arrayListOf())
                        it.showNoData()
                    }
                }
                // Attached only the first time, so later pages append to the adapter already
                // shown.
                if (findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).adapter == null)
                    findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).setAdapter(adapter)
                adapter.setLoaded()
            }
        }
    }

    /**
     * Same equipment-request paging routine for the view-only screen, keyed on
     * viewModel.requestParams.pageSize.
     */
    private fun EqRequestListViewActivity.updateEqRequestViewList(value: Any?) {
        val apiResponse = value as ApiResult<List<AmbulanceStock>>
        if (apiResponse.error != null) {
            if (findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).adapter == null) {
                findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).showError()
            }
        } else {
            apiResponse.data?.run {
                val data = this
                adapter.let {
                    if (data.isNotEmpty()) {
                        it.addItems(data)
                        if (data.size < viewModel.requestParams.pageSize) it.showNoData()
                    } else {
                        // Exactly one item in the adapter adds an empty list before showNoData is
                        // called.
                        val isListEmpty = it.itemCount == 1
                        if (isListEmpty) it.addItems(arrayListOf())
                        it.showNoData()
                    }
                }
                if (findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).adapter == null)
                    findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).setAdapter(adapter)
                adapter.setLoaded()
            }
        }
    }

    /**
     * Same equipment-request paging routine for the driver/paramedic screen, with identical rules
     * for errors, short pages, empty pages and attachment.
     */
    private fun EqRequestListDriverParamedicActivity.updateEqRequestDriverList(value: Any?) {
        val apiResponse = value as ApiResult<List<AmbulanceStock>>
        if (apiResponse.error != null) {
            if (findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).adapter == null) {
                findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).showError()
            }
        } else {
            apiResponse.data?.run {
                val data = this
                adapter.let {
                    if (data.isNotEmpty()) {
                        it.addItems(data)
                        if (data.size < viewModel.requestParams.pageSize) it.showNoData()
                    } else {
                        val isListEmpty = it.itemCount == 1
                        if (isListEmpty) it.addItems(arrayListOf())
                        it.showNoData()
                    }
                }
                if (findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).adapter == null)
                    findViewById<RecyclerViewExtended>(ViewIds.recEquipmentRequest).setAdapter(adapter)
                // setLoaded is reached only through a non-null page, so a failed or null result
                // leaves it uncalled.
                adapter.setLoaded()
            }
        }
    }
}
