/*
 * Holds the state of one equipment request form and decides when it may be submitted. The
 * selection callbacks and setExpectedDate write districtManagers, equipmentList, selectedRemark
 * and expectedDate, then call updateSubmitEnabled, which publishes the combined result on
 * submitEnabled. The LiveData fields carry values to observers, while the plain fields are what
 * the submit click reads to build the request.
 */
package app.equipment.request;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.domain.JsonNode;
import app.model.AmbulanceEquipmentRequestDetails;
import app.model.AmbulanceStockDetails;
import app.model.ServerModel;
import app.repository.CommonRepository;
import app.tuple.Pair;

import api2.ApiResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.AndroidViewModel;

public final class EquipmentRequestViewModel extends AndroidViewModel {

    public MutableLiveData<ApiResult<JsonNode>> submitResult;
    public CommonRepository repository;
    public MutableLiveData<ApiResult<AmbulanceEquipmentRequestDetails>> unitsResult;
    public MutableLiveData<List<AmbulanceStockDetails>> equipmentListLive;
    public MutableLiveData<Pair<Boolean, Date>> expectedDateLive;
    public MutableLiveData<Boolean> submitEnabled;
    public MutableLiveData<Boolean> saveEnabled;
    public MutableLiveData<ApiResult<List<ServerModel>>> districtManagersResult;
    public MutableLiveData<ServerModel> remarkLive;
    public MutableLiveData<List<ServerModel>> remarkListLive;

    public ArrayList<ServerModel> districtManagers;
    public ArrayList<AmbulanceStockDetails> equipmentList;
    public ArrayList<ServerModel> remarkOptions;
    public ServerModel selectedRemark;
    public String remarkText;
    /**
     * Left at 0 here; it is sent as requestId with the submission.
     */
    public int requestId;
    public Date expectedDate;

    /**
     * Builds a ViewModel bound to application scope.
     *
     * @param application shared application instance
     */
    public EquipmentRequestViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        submitResult = new MutableLiveData<>();
        repository = new CommonRepository();
        unitsResult = new MutableLiveData<>();
        equipmentListLive = new MutableLiveData<>();
        expectedDateLive = new MutableLiveData<>();
        submitEnabled = new MutableLiveData<>();
        saveEnabled = new MutableLiveData<>();
        districtManagersResult = new MutableLiveData<>();
        remarkLive = new MutableLiveData<>();
        remarkListLive = new MutableLiveData<>();
        districtManagers = new ArrayList<>();
        equipmentList = new ArrayList<>();
        remarkOptions = new ArrayList<>();
        selectedRemark = new ServerModel(0, null, 7);
        // With empty remark text, an "Other" remark does not yet count as valid.
        remarkText = "";
    }

    /**
     * Stores and publishes the selected expected date.
     *
     * @param date selected date from calendar picker
     */
    public final void setExpectedDate(@Nullable Date date) {
        expectedDate = date;
        // The submit state is published before the date pair, and both read the field just set.
        updateSubmitEnabled();
        // Publishes (true, date) for a chosen date and (false, null) when the date is cleared.
        expectedDateLive.setValue(new Pair<>((expectedDate == null) ? false : true, expectedDate));
    }

    /**
     * Recomputes submit availability from required request inputs.
     */
    public final void updateSubmitEnabled() {
        boolean remarkValid;
        // Remark rule, compared case-sensitively: "Other" needs non-empty remarkText, and any
        // other non-empty name is valid on its own. For example, "Other" with "" is invalid,
        // "Other" with "lost" is valid, "Tyre" is valid, and a null or empty name is invalid.
        if (!StringsKt.equals(selectedRemark.getName(), "Other", false) || remarkText.length() <= 0) {
            String name = selectedRemark.getName();
            if (name != null && name.length() > 0 && !StringsKt.equals(selectedRemark.getName(), "Other", false)) {
                remarkValid = true;
            } else {
                remarkValid = false;
            }
        } else {
            remarkValid = true;
        }
        ArrayList withCount = new ArrayList<>();
        for (Object element : equipmentList) {
            AmbulanceStockDetails it = (AmbulanceStockDetails) element;
            if (it.getCount() > 0 ? true : false) {
                withCount.add(element);
            }
        }
        // At least one equipment item needs a count above 0; items at 0 don't count.
        boolean equipmentReady = !withCount.isEmpty();
        // All four must hold: at least one manager, a valid remark, ready equipment and a set
        // expected date. If any one fails, false is published.
        this.submitEnabled.setValue((districtManagers.isEmpty() || !remarkValid || !equipmentReady || expectedDate == null) ? false : true);
    }
}
