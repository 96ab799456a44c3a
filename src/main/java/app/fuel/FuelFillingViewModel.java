package app.fuel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import util.PreferenceUtils;
import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import app.ui.DateUtils;
import app.model.ServerModel;
import app.calendar.DateConstants;
import app.maintenance.filling.ActionType;
import app.repository.CommonRepository;
import api2.ApiResult;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the fuel-filling form state and re-checks whether submit is allowed after every field
 * change.
 */
public final class FuelFillingViewModel extends AndroidViewModel {
    public int lastOdometer;
    public int minOdometer;
    public double mileage;
    public double pendingLitres;
    public double pricePerLitre;
    public int selectedVehicleIndex;
    public double totalCost;
    public double litres;
    public int distance;
    public String invoiceNumber;
    public MutableLiveData<ArrayList<ServerModel>> stationsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();
    public MutableLiveData<ApiResult<List<ServerModel>>> stationsResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonElement>> submitResult = new MutableLiveData<>();
    public MutableLiveData<ServerModel> selectedStationLive = new MutableLiveData<>();
    public CommonRepository loader = new CommonRepository();
    public MutableLiveData<ApiResult<JsonElement>> uploadResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> expiryValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> odometerValid = new MutableLiveData<>();
    public MutableLiveData<Boolean> odometerIncreased = new MutableLiveData<>();
    public MutableLiveData<Boolean> otherFuelSelected = new MutableLiveData<>();
    public MutableLiveData<ApiResult<List<ServerModel>>> fuelTypesResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult<List<ServerModel>>> paymentTypesResult = new MutableLiveData<>();
    public MutableLiveData<Double> mileageLive = new MutableLiveData<>();
    public MutableLiveData<Double> totalCostLive = new MutableLiveData<>();
    public MutableLiveData<Integer> distanceLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> remarkValid = new MutableLiveData<>();
    public boolean expiryInFuture = true;
    public final MutableLiveData<Boolean> mileageValid = new MutableLiveData<>();
    public MutableLiveData<String> vehicleNumberLive = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonElement>> saveResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> rateValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> litresValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> dateValid = new MutableLiveData<>();
    public int odometerDifference;
    public String vehicleNumber;
    public String stationName;
    public String dateText;
    public ServerModel selectedExpiryMonth;
    public ServerModel selectedExpiryYear;
    public int odometerReading;
    public ArrayList<ServerModel> stations;
    public ServerModel selectedRemarkType;
    public ServerModel selectedCategory;
    public ServerModel selectedSubType;
    public ServerModel selectedFuelType;
    public String otherFuelType;
    public List<ServerModel> fuelTypes;
    public List<ServerModel> paymentTypes;
    public List<ServerModel> remarkTypes;
    public ServerModel selectedVehicle;
    public String otherRemarkText;
    public String otherNote;
    public String otherVendor;
    public String pricePerLitreText;
    public final Regex rateRegex;
    public final Regex litresRegex;

    public FuelFillingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("remarkType", ActionType.FUEL_FILLING_ADD.getValue());
        ViewInflater.setLoading(true, this.stationsResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StandardRemarkFetch(this, requestParams, null));
        JsonObject requestParams2 = new JsonObject();
        // The previous-odometer and payment requests both read vehicleNumber from "generalPref"
        // and send "" when it is absent.
        requestParams2.addProperty("vehicleNumber", PreferenceUtils.getString(this.d, "getApplication()", "generalPref", 0, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
        ViewInflater.setLoading(true, this.submitResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviousOdometerFetch(this, requestParams2, null));
        ViewInflater.setLoading(true, this.fuelTypesResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShiftTypeFetch(this, null));
        JsonObject requestParams3 = new JsonObject();
        requestParams3.addProperty("vehicleNumber", PreferenceUtils.getString(this.d, "getApplication()", "generalPref", 0, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
        ViewInflater.setLoading(true, this.paymentTypesResult);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DistrictListJob(this, requestParams3, null));
        Context context = this.d;
        Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
        SharedPreferences sharedPreferences = context.getSharedPreferences("generalPref", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)");
        // Largest allowed jump over lastOdometer. When the key is absent this is -1, so any
        // reading at or above lastOdometer exceeds it and submit stays disabled.
        this.odometerDifference = sharedPreferences.getInt("odometerDifference", -1);
        this.vehicleNumber = "";
        this.stationName = "";
        // -1 is a sentinel; submit stays disabled while pendingLitres still holds it.
        this.pendingLitres = -1.0d;
        this.dateText = "";
        this.selectedExpiryMonth = new ServerModel(0, null, 7);
        this.selectedExpiryYear = new ServerModel(0, null, 7);
        this.odometerReading = -1;
        this.stations = new ArrayList<>();
        this.selectedRemarkType = new ServerModel(0, null, 7);
        this.selectedCategory = new ServerModel(0, null, 7);
        this.selectedSubType = new ServerModel(0, null, 7);
        this.selectedFuelType = new ServerModel(0, null, 7);
        this.otherFuelType = "";
        this.fuelTypes = new ArrayList();
        this.paymentTypes = new ArrayList();
        this.remarkTypes = new ArrayList();
        this.selectedVehicle = new ServerModel(0, null, 7);
        this.otherRemarkText = "";
        this.otherNote = "";
        this.otherVendor = "";
        this.pricePerLitreText = "";
        // One to three digits with no leading zero and up to two decimals: "95.5" matches, while
        // "0.5" and "1000" do not.
        this.rateRegex = new Regex("^[1-9]\\d{0,2}(\\.\\d{1,2})?$");
        // One or two digits with no leading zero and up to two decimals: "45.25" matches, while
        // "100" and "45.125" do not.
        this.litresRegex = new Regex("^[1-9]\\d{0,1}(\\.\\d{1,2})?$");
    }

    // Enables submit only when every required field holds a valid value.
    public final void updateSubmitEnabled() {
        boolean z;
        boolean z2;
        // A remark counts when it passes the "Other" check and has free text, or when it has a
        // non-empty name that does not pass that check.
        if (StringsKt.equals(this.selectedRemarkType.getName(), "Other", false) && this.otherRemarkText.length() > 0) {
            z = true;
        } else {
            String name = this.selectedRemarkType.getName();
            z = !(name == null || name.length() == 0) && !StringsKt.equals(this.selectedRemarkType.getName(), "Other", false);
        }
        // The "Other" fuel type also needs a station name and the typed fuel type; any other type
        // needs only a non-empty name.
        if (StringsKt.equals(this.selectedFuelType.getName(), "Other", false) && this.stationName.length() > 0 && this.otherFuelType.length() > 0) {
            z2 = true;
        } else {
            String name2 = this.selectedFuelType.getName();
            z2 = !(name2 == null || name2.length() == 0) && !StringsKt.equals(this.selectedFuelType.getName(), "Other", false);
        }
        double d = this.totalCost;
        if (!(d == 0.0d)) {
            ArrayList months = DateConstants.months;
            // Total cost must be non-zero and below 7000.
            if (d < 7000 && z2 && this.pricePerLitreText.length() > 0 && z) {
                int i = this.odometerReading;
                // Zero, readings below lastOdometer or minOdometer, and jumps over lastOdometer
                // larger than odometerDifference all block submit.
                if (!(i == 0 || i < this.lastOdometer || i < this.minOdometer || (i - this.lastOdometer) > this.odometerDifference)) {
                    // The date must be exactly 10 characters; its content is not checked here.
                    if (this.dateText.length() == 10) {
                        double d2 = this.litres;
                        if (!(d2 == 0.0d)) {
                            // Litres must be above 0 and at most 60.
                            if (d2 <= 60) {
                                if (!(this.pricePerLitre == 0.0d) && this.pendingLitres != -1.0d) {
                                    this.submitEnabled.postValue(Boolean.TRUE);
                                    return;
                                } else {
                                    this.submitEnabled.postValue(Boolean.FALSE);
                                    return;
                                }
                            }
                        }
                    }
                    this.submitEnabled.postValue(Boolean.FALSE);
                    return;
                }
                this.submitEnabled.postValue(Boolean.FALSE);
                return;
            }
        }
        this.submitEnabled.postValue(Boolean.FALSE);
    }

    public final void onOdometerChanged(int i) {
        double d;
        this.odometerReading = i;
        // Reported separately so the screen can flag an oversized jump even when the reading
        // itself is valid.
        this.odometerIncreased.postValue(Boolean.valueOf(i - this.lastOdometer > this.odometerDifference));
        this.odometerValid.postValue(Boolean.valueOf(this.odometerReading >= this.lastOdometer && i >= this.minOdometer));
        int i2 = this.odometerReading;
        int i3 = 0;
        // Distance is measured from minOdometer, not lastOdometer, and is 0 below it. With
        // minOdometer 12000 and reading 12150, distance is 150; with 10 litres, mileage is 15.0.
        if (i2 >= this.minOdometer) {
            i3 = i2 - this.minOdometer;
        }
        this.distance = i3;
        d = 0.0d;
        if (this.litres != 0.0d) {
            ArrayList months = DateConstants.months;
            // Mileage stays 0 for zero litres or more than 60 litres, which also avoids dividing
            // by zero.
            if (this.litres <= 60) {
                d = i3 / this.litres;
            }
        }
        setMileage(d);
        this.distanceLive.postValue(Integer.valueOf(this.distance));
        updateSubmitEnabled();
        updateSubmitEnabled();
    }

    public final void onFuelTypeSelected(ServerModel serverModel) {
        Intrinsics.checkNotNullParameter(serverModel, "value");
        this.selectedFuelType = serverModel;
        this.otherFuelSelected.postValue(Boolean.valueOf(StringsKt.equals(serverModel.getName(), "Other", false)));
        updateSubmitEnabled();
    }

    public final void onVehicleTypeSelected(int i) {
        this.selectedVehicleIndex = i;
        updateSubmitEnabled();
    }

    public final void onExpiryYearSelected(ServerModel serverModel) {
        Intrinsics.checkNotNullParameter(serverModel, "value");
        this.selectedExpiryYear = serverModel;
        boolean z = false;
        // An id of -1 clears expiryValid to null and marks the expiry as not in the future.
        if (serverModel.getId() != -1) {
            ServerModel serverModel2 = this.selectedExpiryMonth;
            String name = this.selectedExpiryYear.getName();
            // The month id is passed minus one. A null year name becomes year 0, and a non-numeric
            // one throws NumberFormatException. Expiry is valid while that month's end is not yet
            // past.
            if (DateUtils.monthEnd(serverModel2.getId() - 1, name != null ? Integer.parseInt(name) : 0).getTime() >= Calendar.getInstance().getTimeInMillis()) {
                this.expiryValid.postValue(Boolean.TRUE);
                z = true;
            } else {
                this.expiryValid.postValue(Boolean.FALSE);
            }
        } else {
            this.expiryValid.postValue(null);
        }
        this.expiryInFuture = z;
        updateSubmitEnabled();
    }

    public final void onLitresChanged(double d) {
        this.litres = d;
        // String.valueOf gives forms like "45.0", so a whole number of litres still matches. Total
        // cost and mileage change only on a match.
        if (this.litresRegex.matches(String.valueOf(d))) {
            this.litresValid.postValue(Boolean.TRUE);
            setTotalCost(this.pricePerLitre * this.litres);
            boolean z;
            double d1 = this.litres;
            if (!(d1 == 0.0d)) {
                ArrayList months = DateConstants.months;
                z = d1 <= 60;
            } else {
                z = false;
            }
            this.mileageValid.postValue(Boolean.valueOf(z));
            double d2 = this.litres;
            double d3 = 0.0d;
            if (!(d2 == 0.0d)) {
                ArrayList months = DateConstants.months;
                if (d2 <= 60) {
                    // Uses the stored distance, so the mileage follows the last odometer reading.
                    d3 = this.distance / d2;
                }
            }
            setMileage(d3);
        } else {
            this.litresValid.postValue(Boolean.FALSE);
        }
        updateSubmitEnabled();
    }

    public final void onPricePerLitreChanged(double d) {
        boolean z;
        this.pricePerLitre = d;
        // On a failed match the earlier total cost is kept. Validity further requires a price
        // above 0 and at most 110.
        if (this.rateRegex.matches(String.valueOf(d))) {
            setTotalCost(this.pricePerLitre * this.litres);
            MutableLiveData<Boolean> mutableLiveData2 = this.rateValid;
            if (this.pricePerLitre == 0.0d) {
                z = false;
            } else {
                ArrayList months = DateConstants.months;
                z = this.pricePerLitre <= 110;
            }
            mutableLiveData2.postValue(Boolean.valueOf(z));
        } else {
            this.rateValid.postValue(Boolean.FALSE);
        }
        updateSubmitEnabled();
    }

    public final void setTotalCost(double d) {
        // Locale.US forces a dot decimal separator so parseDouble can read the result back. For
        // example, 12.3456 becomes "12.35" and then 12.35.
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        double parseDouble = Double.parseDouble(format);
        this.totalCost = parseDouble;
        this.totalCostLive.postValue(Double.valueOf(parseDouble));
        updateSubmitEnabled();
    }

    /**
     * The invoice number is published through vehicleNumberLive.
     */
    public final void setInvoiceNumber(String str) {
        this.invoiceNumber = str;
        this.vehicleNumberLive.postValue(str);
        updateSubmitEnabled();
    }

    public final void setMileage(double d) {
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        double parseDouble = Double.parseDouble(format);
        this.mileage = parseDouble;
        this.mileageLive.postValue(Double.valueOf(parseDouble));
        updateSubmitEnabled();
    }

    public final void onDateChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.dateText = str;
        this.dateValid.postValue(Boolean.valueOf(str.length() == 10));
        updateSubmitEnabled();
    }
}
