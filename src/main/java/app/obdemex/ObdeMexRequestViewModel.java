/*
 * Form state for an ObdeMex maintenance request, filled in by the request activity's picker
 * callbacks. Construction launches two coroutines in viewModelScope, one for remark types of the
 * TYRE_LIFE_ADD action and one for the stored vehicle number, and marks each one's LiveData holder
 * as loading first. The callbacks write fields directly and then call updateSubmitEnabled, which
 * posts the current submit flag.
 */
package app.obdemex;

import android.app.Application;

import api2.ApiResult;
import util.PreferenceUtils;
import util.ViewInflater;
import app.maintenance.filling.ActionType;
import app.model.ServerModel;
import app.repository.CommonRepository;
import app.repository.IncidentRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import app.domain.JsonNode;
import app.domain.RequestParams;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ObdeMexRequestViewModel extends AndroidViewModel {
   /**
    * Written by setDistance; it is not one of the submit conditions.
    */
   public double distance;
   public String description;
   public Date startDate;
   public Date endDate;
   public String location;
   public String driverName;
   public String contact;
   public List<ServerModel> recipients;
   public String otherRemark;
   public String notes;
   public ArrayList<ServerModel> districtManagers;
   public ServerModel standardRemark;
   public Date selectedDate;
   public ServerModel tyreType;
   public ArrayList<ServerModel> informedTo;
   /**
    * Receives each new manager list from DistrictManagerCallback.
    */
   public MutableLiveData<ArrayList<ServerModel>> districtManagersLive;
   /**
    * Posted TRUE or FALSE on every updateSubmitEnabled call.
    */
   public MutableLiveData<Boolean> submitEnabled;
   public MutableLiveData<ApiResult<List<ServerModel>>> typesResult;
   public MutableLiveData<ApiResult<JsonNode>> vehicleResult;
   public CommonRepository loadingSignal;
   public IncidentRepository dateHelper;
   public MutableLiveData<ApiResult<JsonElement>> createResult;
   public MutableLiveData<Boolean> validLive;
   public MutableLiveData<Date> dateLive;
   public List<String> ticketNumbers;
   // The previous odometer reading, as the form shows it.
   public String previousOdometer;

   public ObdeMexRequestViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.districtManagersLive = new MutableLiveData<>();
      this.submitEnabled = new MutableLiveData<>();
      this.typesResult = new MutableLiveData<>();
      this.vehicleResult = new MutableLiveData<>();
      this.loadingSignal = new CommonRepository();
      this.dateHelper = new IncidentRepository();
      this.createResult = new MutableLiveData<>();
      this.validLive = new MutableLiveData<>();
      this.dateLive = new MutableLiveData<>();
      this.ticketNumbers = new ArrayList<>();
      RequestParams params = new RequestParams();
      // Remark types are requested for the TYRE_LIFE_ADD action, and typesResult is marked loading
      // before that coroutine starts.
      params.put("remarkType", ActionType.TYRE_LIFE_ADD.getValue());
      ViewInflater.setLoading(true, this.typesResult);
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemarkTypeRequest(this, params, null));
      RequestParams vehicleParams = new RequestParams();
      // The lookup key comes from the vehicleNumber entry of the generalPref preferences.
      vehicleParams.put("vehicleNumber",
            PreferenceUtils.getString(getApplication(), "getApplication()", "generalPref", 0,
            "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
      ViewInflater.setLoading(true, this.vehicleResult);
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VehicleNumberRequest(this, vehicleParams, null));
      // Text fields and lists start empty, so a fresh form keeps submit off until a manager, a
      // description and the other required fields are set.
      this.description = "";
      this.location = "";
      this.driverName = "";
      this.contact = "";
      this.notes = "";
      this.districtManagers = new ArrayList<>();
      // These are placeholder remark and tyre type models until RemarkCallback and
      // TyreTypeCallback replace them.
      this.standardRemark = new ServerModel(0, null, 7);
      this.recipients = new ArrayList<>();
      this.otherRemark = "";
      this.tyreType = new ServerModel(0, null, 7);
      this.informedTo = new ArrayList<>();
   }

   // Submit is enabled once managers, a valid remark, a description, a tyre type and a date are set.
   public final void updateSubmitEnabled() {
      boolean remarkValid;
      // The remark check is case-sensitive on "Other". "Other" with otherRemark "worn" is valid.
      // "Other" with an empty otherRemark falls to the second branch and fails there, since that
      // branch rejects "Other". Any other non-empty name, such as "Puncture", passes, while a null
      // or empty name fails.
      if (!StringsKt.equals(this.standardRemark.getName(), "Other", false) || this.otherRemark.length() <= 0) {
         String remarkName = this.standardRemark.getName();
         remarkValid = remarkName != null && remarkName.length() > 0
               && !StringsKt.equals(this.standardRemark.getName(), "Other", false);
      } else {
         remarkValid = true;
      }

      Collection<ServerModel> managers = this.districtManagers;
      // A tyre type id of -1 counts as none picked, and selectedDate must be set. Distance and
      // informedTo play no part.
      if (managers != null && !managers.isEmpty() && remarkValid && this.description.length() > 0
            && this.tyreType.getId() != -1 && this.selectedDate != null) {
         // postValue lets callers run on any thread. LiveData delivers on the main thread and may
         // keep only the last of several quick posts.
         this.submitEnabled.postValue(Boolean.TRUE);
      } else {
         this.submitEnabled.postValue(Boolean.FALSE);
      }
   }

   /**
    * The flag is recomputed after each distance change even though distance is not checked.
    */
   public final void setDistance(double value) {
      this.distance = value;
      this.updateSubmitEnabled();
   }

   // The UID number typed on the form; it is the description that submit requires.
   public final void setLocationData(String value) {
      // This only stores the value. submitEnabled picks up the new description on the next
      // updateSubmitEnabled call.
      this.description = value;
   }

   // The image paths picked in AddImagesFragment, sent as the request's list.
   public final void setSelectedImages(List<String> paths) {
      // The passed list replaces ticketNumbers by reference.
      this.ticketNumbers = paths;
   }
}
