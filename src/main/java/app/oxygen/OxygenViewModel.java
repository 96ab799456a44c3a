package app.oxygen;

import android.app.Application;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import api2.ApiResult;
import app.maintenance.filling.ActionType;
import app.ui.DateUtils;
import app.domain.JsonNode;
import app.domain.RequestParams;
import app.model.ServerModel;
import app.repository.CommonRepository;
import app.repository.IncidentRepository;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.PreferenceUtils;
import util.ViewInflater;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;

/**
 * Form state for adding an oxygen filling. Construction starts two background loads: the remark
 * list filtered by the filling action type, and the previous odometer for the stored vehicle
 * number.
 */
public final class OxygenViewModel extends AndroidViewModel {

  public ArrayList<ServerModel> remarks;
  public double quantity;
  public ServerModel otherRemark;
  public ServerModel remarkType;
  public ServerModel remarkValue;
  public String otherRemarkText;
  public String otherRemarkDetail;

  public MutableLiveData<ArrayList<ServerModel>> remarksState = new MutableLiveData<>();

  public MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();
  public MutableLiveData<ApiResult<List<ServerModel>>> remarkListState =
      new MutableLiveData<ApiResult<List<ServerModel>>>();

  public MutableLiveData<ApiResult<JsonNode>> vehicleInfoState =
      new MutableLiveData<ApiResult<JsonNode>>();

  public MutableLiveData<ServerModel> selectedRemarkState = new MutableLiveData<>();

  public CommonRepository loadingState = new CommonRepository();

  public IncidentRepository dataSource = new IncidentRepository();

  public MutableLiveData<ApiResult<JsonNode>> vehicleFetchState =
      new MutableLiveData<ApiResult<JsonNode>>();

  public ServerModel chosenRemark;

  public MutableLiveData<Boolean> dateValid = new MutableLiveData<>();
  public int pendingCount;
  public MutableLiveData<Boolean> formValidState = new MutableLiveData<>();
  public List<ServerModel> remarkOptions;

  public int limit;
  public String limitText;
  public ServerModel baseRemark;
  public ServerModel remarkLocation;
  public boolean dateOk = true;

  public OxygenViewModel(Application app) {
    super(app);

    RequestParams params = new RequestParams();
    params.put("remarkType",
        ActionType.OXYGEN_FILLING_ADD.getValue());

    ViewInflater.setLoading(true, remarkListState);

    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StandardRemarkLambda(this,params,null));

    RequestParams vholder = new RequestParams();
    vholder.put("vehicleNumber",
        PreferenceUtils.getIntPreference(app,
            "getApplication()","generalPref",0,
            "context.getSharedPrefere…S, Activity.MODE_PRIVATE)",
            "vehicleNumber",""
            )
    );

    ViewInflater.setLoading(true, vehicleInfoState);

    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviousOdometerLambda(this,vholder,null));

    limitText = "";
    this.baseRemark = new ServerModel(0,null,7);
    this.otherRemark = new ServerModel(0,null,7);
    this.remarks = new ArrayList<>();
    this.remarkValue = new ServerModel(0,null,7);
    this.remarkType = new ServerModel(0,null,7);
    this.remarkOptions = new ArrayList<>();
    this.remarkLocation = new ServerModel(0,null,7);
    this.chosenRemark = new ServerModel(0,null,7);
    otherRemarkText = "";
    otherRemarkDetail = "";
  }

  /**
   * Submit is enabled only when every check passes. A type or value named "Other" needs its
   * free-text field filled. Any other choice needs a non-empty name.
   */
  public final void updateSubmitState() {
    boolean typeValid;
    if (StringsKt.equals(remarkType.getName(),
        "Other", false)) {
      typeValid = otherRemarkText.length() > 0;
    } else {
      typeValid = remarkType.getName() != null && remarkType.getName().length() > 0
          && !StringsKt.equals(remarkType.getName(), "Other", false);
    }
    boolean valueValid;
    if (!StringsKt.equals(otherRemark.getName(), "Other",
        false)) {
      valueValid = otherRemark.getName()
          == null ? false : otherRemark.getName().length() > 0
          && !StringsKt.equals(otherRemark.getName(), "Other", false);
    } else {
      valueValid = otherRemarkDetail.length() > 0;
    }

    // The empty check on limitText comes before parseInt, so an empty string never reaches
    // parseInt. Non-empty text must be an integer or parseInt throws. The limit must be strictly
    // greater than the entered number: limit 100 with "80" passes, with "100" it fails.
    if ((remarks==null ? true : remarks.isEmpty()) || !dateOk
    || !typeValid || !valueValid || limit == 0
    || limitText.length() <= 0 || limit <= Integer.parseInt(limitText)
    || pendingCount == 0 || quantity == 0.0) submitEnabled.setValue(Boolean.FALSE);
    else submitEnabled.setValue(Boolean.TRUE);
  }

  /**
   * An id of -1 means nothing is chosen. In that case dateValid is set to null and submit stays
   * blocked. Otherwise the name must be numeric text, and a null name passes 0. The date counts as
   * valid while the computed time is not before now.
   */
  public final void onDateSelected(ServerModel value) {
    chosenRemark = value;
    if (value.getId() != -1) {
      String name = chosenRemark.getName();
      long tm = DateUtils.monthEnd(baseRemark.getId()-1,
          name != null ? Integer.parseInt(name) : 0).getTime();
      if (tm >= Calendar.getInstance().getTimeInMillis()) {
        System.out.println((Object) "valid date");
        dateValid.setValue(true);
        dateOk = true;
      } else {
        System.out.println((Object) "Invalida date");
        dateValid.setValue(false);
        dateOk = false;
      }
    } else {
      dateValid.setValue(null);
      dateOk = false;
    }
    // Runs on every branch, so the submit state always reflects the new date flag.
    updateSubmitState();
  }

  /**
   * A quantity of exactly 0.0 keeps submit disabled.
   */
  public final void setQuantity(double value) {
    quantity = value;
    updateSubmitState();
  }
}
