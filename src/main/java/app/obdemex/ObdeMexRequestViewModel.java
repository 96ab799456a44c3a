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

/**
 * Holds the tyre life request form. Construction already starts the remark type and vehicle number
 * requests.
 */
public final class ObdeMexRequestViewModel extends s1.a_2 {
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
   public s1.n_2<ArrayList<ServerModel>> districtManagersLive;
   public s1.n_2<Boolean> submitEnabled;
   public s1.n_2<ApiResult<List<ServerModel>>> typesResult;
   public s1.n_2<ApiResult<x7.o_2>> vehicleResult;
   public CommonRepository loadingSignal;
   public IncidentRepository dateHelper;
   public s1.n_2<ApiResult<x7.o_2>> createResult;
   public s1.n_2<Boolean> validLive;
   public s1.n_2<Date> dateLive;
   public List<String> ticketNumbers;

   public ObdeMexRequestViewModel(Application application) {
      super(application);
      vc.g_2.f(application, "application");
      this.districtManagersLive = new s1.n_2<>();
      this.submitEnabled = new s1.n_2<>();
      this.typesResult = new s1.n_2<>();
      this.vehicleResult = new s1.n_2<>();
      this.loadingSignal = new CommonRepository();
      this.dateHelper = new IncidentRepository();
      this.createResult = new s1.n_2<>();
      this.validLive = new s1.n_2<>();
      this.dateLive = new s1.n_2<>();
      this.ticketNumbers = new ArrayList<>();
      x7.r_2 params = new x7.r_2();
      params.j("remarkType", ActionType.TYRE_LIFE_ADD.getValue());
      // Loading is posted before each request is launched, so observers see it before any result.
      ViewInflater.setLoading(true, this.typesResult);
      r5.bg.W(r5.bg.O(this), null, new RemarkTypeRequest(this, params, null), 3);
      x7.r_2 vehicleParams = new x7.r_2();
      // The vehicle number comes from the "generalPref" preferences and is "" when none is stored.
      vehicleParams.k("vehicleNumber",
            PreferenceUtils.getString(d, "getApplication()", "generalPref", 0,
            "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
      ViewInflater.setLoading(true, this.vehicleResult);
      r5.bg.W(r5.bg.O(this), null, new VehicleNumberRequest(this, vehicleParams, null), 3);
      // These defaults are set only after both requests have been launched with this view model.
      this.description = "";
      this.location = "";
      this.driverName = "";
      this.contact = "";
      this.notes = "";
      this.districtManagers = new ArrayList<>();
      this.standardRemark = new ServerModel(0, null, 7);
      this.recipients = new ArrayList<>();
      this.otherRemark = "";
      this.tyreType = new ServerModel(0, null, 7);
      this.informedTo = new ArrayList<>();
   }

   // Submit is enabled once managers, a valid remark, a description, a tyre type and a date are set.
   public final void updateSubmitEnabled() {
      boolean remarkValid;
      // A remark is valid if it is "Other" with a non-empty otherRemark, or any other non-empty
      // name. "Other" with an empty otherRemark is invalid.
      if (!cd.i_2.w(this.standardRemark.getName(), "Other", false) || this.otherRemark.length() <= 0) {
         String remarkName = this.standardRemark.getName();
         remarkValid = remarkName != null && remarkName.length() > 0
               && !cd.i_2.w(this.standardRemark.getName(), "Other", false);
      } else {
         remarkValid = true;
      }

      Collection<ServerModel> managers = this.districtManagers;
      // Distance, location, driverName and contact play no part in this check.
      if (managers != null && !managers.isEmpty() && remarkValid && this.description.length() > 0
            && this.tyreType.getId() != -1 && this.selectedDate != null) {
         this.submitEnabled.j(Boolean.TRUE);
      } else {
         this.submitEnabled.j(Boolean.FALSE);
      }
   }

   public final void setDistance(double value) {
      this.distance = value;
      this.updateSubmitEnabled();
   }
}
