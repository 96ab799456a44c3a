package app.fuel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import r5.bg;
import util.PreferenceUtils;
import util.ViewInflater;
import kotlin.jvm.internal.Intrinsics;
import app.ui.DateUtils;
import app.model.ServerModel;
import app.calendar.DateConstants;
import app.maintenance.filling.ActionType;
import app.repository.CommonRepository;
import api2.ApiResult;

/**
 * Holds the fuel-filling form state and re-checks whether submit is allowed after every field
 * change.
 */
public final class FuelFillingViewModel extends s1.a_2 {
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
    public s1.n_2<ArrayList<ServerModel>> stationsLiveData = new s1.n_2<>();
    public s1.n_2<Boolean> submitEnabled = new s1.n_2<>();
    public s1.n_2<ApiResult<List<ServerModel>>> stationsResult = new s1.n_2<>();
    public s1.n_2<ApiResult<x7.o_2>> submitResult = new s1.n_2<>();
    public s1.n_2<ServerModel> selectedStationLive = new s1.n_2<>();
    public CommonRepository loader = new CommonRepository();
    public s1.n_2<ApiResult<x7.o_2>> uploadResult = new s1.n_2<>();
    public s1.n_2<Boolean> expiryValid = new s1.n_2<>();
    public s1.n_2<Boolean> odometerValid = new s1.n_2<>();
    public s1.n_2<Boolean> odometerIncreased = new s1.n_2<>();
    public s1.n_2<Boolean> otherFuelSelected = new s1.n_2<>();
    public s1.n_2<ApiResult<List<ServerModel>>> fuelTypesResult = new s1.n_2<>();
    public s1.n_2<ApiResult<List<ServerModel>>> paymentTypesResult = new s1.n_2<>();
    public s1.n_2<Double> mileageLive = new s1.n_2<>();
    public s1.n_2<Double> totalCostLive = new s1.n_2<>();
    public s1.n_2<Integer> distanceLive = new s1.n_2<>();
    public s1.n_2<Boolean> remarkValid = new s1.n_2<>();
    public boolean expiryInFuture = true;
    public final s1.n_2<Boolean> mileageValid = new s1.n_2<>();
    public s1.n_2<String> vehicleNumberLive = new s1.n_2<>();
    public s1.n_2<ApiResult<x7.o_2>> saveResult = new s1.n_2<>();
    public final s1.n_2<Boolean> rateValid = new s1.n_2<>();
    public final s1.n_2<Boolean> litresValid = new s1.n_2<>();
    public final s1.n_2<Boolean> dateValid = new s1.n_2<>();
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
    public final cd.c_2 rateRegex;
    public final cd.c_2 litresRegex;

    public FuelFillingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        x7.r_2 requestParams = new x7.r_2();
        requestParams.j("remarkType", ActionType.FUEL_FILLING_ADD.getValue());
        ViewInflater.setLoading(true, this.stationsResult);
        bg.W(bg.O(this), null, new StandardRemarkFetch(this, requestParams, null), 3);
        x7.r_2 requestParams2 = new x7.r_2();
        // The previous-odometer and payment requests both read vehicleNumber from "generalPref"
        // and send "" when it is absent.
        requestParams2.k("vehicleNumber", PreferenceUtils.getString(this.d, "getApplication()", "generalPref", 0, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
        ViewInflater.setLoading(true, this.submitResult);
        bg.W(bg.O(this), null, new PreviousOdometerFetch(this, requestParams2, null), 3);
        ViewInflater.setLoading(true, this.fuelTypesResult);
        bg.W(bg.O(this), null, new ShiftTypeFetch(this, null), 3);
        x7.r_2 requestParams3 = new x7.r_2();
        requestParams3.k("vehicleNumber", PreferenceUtils.getString(this.d, "getApplication()", "generalPref", 0, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)", "vehicleNumber", ""));
        ViewInflater.setLoading(true, this.paymentTypesResult);
        bg.W(bg.O(this), null, new DistrictListJob(this, requestParams3, null), 3);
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
        this.rateRegex = new cd.c_2("^[1-9]\\d{0,2}(\\.\\d{1,2})?$");
        // One or two digits with no leading zero and up to two decimals: "45.25" matches, while
        // "100" and "45.125" do not.
        this.litresRegex = new cd.c_2("^[1-9]\\d{0,1}(\\.\\d{1,2})?$");
    }

    // Enables submit only when every required field holds a valid value.
    public final void updateSubmitEnabled() {
        boolean z;
        boolean z2;
        // A remark counts when it passes the "Other" check and has free text, or when it has a
        // non-empty name that does not pass that check.
        if (cd.i_2.w(this.selectedRemarkType.getName(), "Other", false) && this.otherRemarkText.length() > 0) {
            z = true;
        } else {
            String name = this.selectedRemarkType.getName();
            z = !(name == null || name.length() == 0) && !cd.i_2.w(this.selectedRemarkType.getName(), "Other", false);
        }
        // The "Other" fuel type also needs a station name and the typed fuel type; any other type
        // needs only a non-empty name.
        if (cd.i_2.w(this.selectedFuelType.getName(), "Other", false) && this.stationName.length() > 0 && this.otherFuelType.length() > 0) {
            z2 = true;
        } else {
            String name2 = this.selectedFuelType.getName();
            z2 = !(name2 == null || name2.length() == 0) && !cd.i_2.w(this.selectedFuelType.getName(), "Other", false);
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
                                    this.submitEnabled.j(Boolean.TRUE);
                                    return;
                                } else {
                                    this.submitEnabled.j(Boolean.FALSE);
                                    return;
                                }
                            }
                        }
                    }
                    this.submitEnabled.j(Boolean.FALSE);
                    return;
                }
                this.submitEnabled.j(Boolean.FALSE);
                return;
            }
        }
        this.submitEnabled.j(Boolean.FALSE);
    }

    public final void onOdometerChanged(int i) {
        double d;
        this.odometerReading = i;
        // Reported separately so the screen can flag an oversized jump even when the reading
        // itself is valid.
        this.odometerIncreased.j(Boolean.valueOf(i - this.lastOdometer > this.odometerDifference));
        this.odometerValid.j(Boolean.valueOf(this.odometerReading >= this.lastOdometer && i >= this.minOdometer));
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
        this.distanceLive.j(Integer.valueOf(this.distance));
        updateSubmitEnabled();
        updateSubmitEnabled();
    }

    public final void onFuelTypeSelected(ServerModel serverModel) {
        Intrinsics.checkNotNullParameter(serverModel, "value");
        this.selectedFuelType = serverModel;
        this.otherFuelSelected.j(Boolean.valueOf(cd.i_2.w(serverModel.getName(), "Other", false)));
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
                this.expiryValid.j(Boolean.TRUE);
                z = true;
            } else {
                this.expiryValid.j(Boolean.FALSE);
            }
        } else {
            this.expiryValid.j(null);
        }
        this.expiryInFuture = z;
        updateSubmitEnabled();
    }

    public final void onLitresChanged(double d) {
        this.litres = d;
        // String.valueOf gives forms like "45.0", so a whole number of litres still matches. Total
        // cost and mileage change only on a match.
        if (this.litresRegex.a(String.valueOf(d))) {
            this.litresValid.j(Boolean.TRUE);
            setTotalCost(this.pricePerLitre * this.litres);
            boolean z;
            double d1 = this.litres;
            if (!(d1 == 0.0d)) {
                ArrayList months = DateConstants.months;
                z = d1 <= 60;
            } else {
                z = false;
            }
            this.mileageValid.j(Boolean.valueOf(z));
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
            this.litresValid.j(Boolean.FALSE);
        }
        updateSubmitEnabled();
    }

    public final void onPricePerLitreChanged(double d) {
        boolean z;
        this.pricePerLitre = d;
        // On a failed match the earlier total cost is kept. Validity further requires a price
        // above 0 and at most 110.
        if (this.rateRegex.a(String.valueOf(d))) {
            setTotalCost(this.pricePerLitre * this.litres);
            s1.n_2<Boolean> mutableLiveData2 = this.rateValid;
            if (this.pricePerLitre == 0.0d) {
                z = false;
            } else {
                ArrayList months = DateConstants.months;
                z = this.pricePerLitre <= 110;
            }
            mutableLiveData2.j(Boolean.valueOf(z));
        } else {
            this.rateValid.j(Boolean.FALSE);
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
        this.totalCostLive.j(Double.valueOf(parseDouble));
        updateSubmitEnabled();
    }

    /**
     * The invoice number is published through vehicleNumberLive.
     */
    public final void setInvoiceNumber(String str) {
        this.invoiceNumber = str;
        this.vehicleNumberLive.j(str);
        updateSubmitEnabled();
    }

    public final void setMileage(double d) {
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        double parseDouble = Double.parseDouble(format);
        this.mileage = parseDouble;
        this.mileageLive.j(Double.valueOf(parseDouble));
        updateSubmitEnabled();
    }

    public final void onDateChanged(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.dateText = str;
        this.dateValid.j(Boolean.valueOf(str.length() == 10));
        updateSubmitEnabled();
    }
}
