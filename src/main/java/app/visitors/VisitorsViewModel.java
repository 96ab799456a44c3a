/*
 * Holds the add-visitor form state and its validation. On creation it also launches a remark
 * request whose remarkType comes from ActionType.VISITORS_ADD. Text fields start empty. visitDate,
 * selectedVisitors and selectedRecord must also be filled before the form can pass. setEmail and
 * setPhoneNumber post per-field validity, and validateForm posts the overall result to
 * isFormValid. All of these updates go through postValue, so they may be called from any thread,
 * and observers receive them later on the main thread.
 */
package app.visitors;

import android.app.Application;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;


import api2.ApiResult;
import app.maintenance.filling.ActionType;
import app.model.ServerModel;
import app.model.VisitorDetails;
import app.repository.CommonRepository;
import util.ViewInflater;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VisitorsViewModel extends AndroidViewModel {
    public VisitorDetails visitor;
    public Date fromDate;
    public Date toDate;
    /**
     * Required by validateForm; it stays null until a caller sets it.
     */
    public Date visitDate;
    public MutableLiveData<ArrayList<ServerModel>> visitorsList;
    /**
     * Overall form validity, posted only by validateForm.
     */
    public MutableLiveData<Boolean> isFormValid;
    /**
     * Put into the loading state in the constructor before the remark request is launched.
     */
    public MutableLiveData<ApiResult<List<ServerModel>>> visitorsResult;
    public CommonRepository repository;
    public MutableLiveData<ApiResult<JsonElement>> submitResult;
    public MediatorLiveData<Pair<Boolean, Date>> dateRange;
    public MutableLiveData<Boolean> isNameValid;
    public MutableLiveData<Boolean> isPhoneValid;
    public MutableLiveData<Boolean> isEmailValid;
    public String name;
    public String visitorName;
    public String purpose;
    public String visitedTo;
    public String company;
    public String phoneNumber;
    public String vehicleNumber;
    public String email;
    public String remarks;
    /**
     * Must hold at least one entry for the form to pass.
     */
    public ArrayList<ServerModel> selectedVisitors;
    /**
     * An id of -1 here fails form validation.
     */
    public ServerModel selectedRecord;
    public List<ServerModel> records;

    public VisitorsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.visitorsList = new MutableLiveData<>();
        this.isFormValid = new MutableLiveData<>();
        this.visitorsResult = new MutableLiveData<>();
        this.repository = new CommonRepository();
        this.submitResult = new MutableLiveData<>();
        this.dateRange = new MediatorLiveData<>();
        this.isNameValid = new MutableLiveData<>();
        this.isPhoneValid = new MutableLiveData<>();
        this.isEmailValid = new MutableLiveData<>();
        JsonObject requestParams = new JsonObject();
        // The request body carries only remarkType.
        requestParams.addProperty("remarkType", ActionType.VISITORS_ADD.getValue());
        ViewInflater.setLoading(true, this.visitorsResult);
        // The request runs in viewModelScope, so it is cancelled when this view model is cleared;
        // the coroutine receives this view model and the wrapped request parameters.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StandardRemarkCoroutine(this, new app.domain.RequestParams(requestParams), null));
        this.name = "";
        this.visitorName = "";
        this.purpose = "";
        this.visitedTo = "";
        this.company = "";
        this.phoneNumber = "";
        this.vehicleNumber = "";
        this.email = "";
        this.remarks = "";
        this.selectedVisitors = new ArrayList<>();
        this.selectedRecord = new ServerModel(0, null, 7);
        this.records = new ArrayList();
        new ArrayList();
    }

    public final void setEmail(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.email = str;
        MutableLiveData<Boolean> mutableLiveData2 = this.isEmailValid;
        boolean z = true;
        if (str.length() <= 0) {
            z = false;
        }
        // An empty email posts TRUE because the field is optional; otherwise the Android email
        // pattern decides, so text without an @ posts false.
        mutableLiveData2.postValue(z ? Boolean.valueOf(Patterns.EMAIL_ADDRESS.matcher(this.email).matches()) : Boolean.TRUE);
    }

    public final void setPhoneNumber(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.phoneNumber = str;
        // Valid means exactly ten characters: a ten-character value posts true and a
        // five-character one posts false.
        this.isPhoneValid.postValue(Boolean.valueOf(str.length() == 10));
        // The whole form is re-validated so that isFormValid follows the new phone number.
        validateForm();
    }

    public final void validateForm() {
        boolean z;
        boolean z2 = this.email.length() > 0;
        // The email is optional, but must be well-formed when given.
        if (z2) {
            z = Patterns.EMAIL_ADDRESS.matcher(this.email).matches();
        } else {
            z = this.email.length() == 0;
        }
        MutableLiveData<Boolean> mutableLiveData2 = this.isFormValid;
        Boolean bool = Boolean.FALSE;
        boolean z5 = true;
        // Checks run in order, and the first failing one settles the result: visitor name,
        // visited-to, email, purpose, company, then a phone number of exactly ten characters.
        if (!(this.visitorName.length() > 0)) {
            z5 = false;
        } else if (!(this.visitedTo.length() > 0)) {
            z5 = false;
        } else if (!z) {
            z5 = false;
        } else if (!(this.purpose.length() > 0)) {
            z5 = false;
        } else if (!(this.company.length() > 0)) {
            z5 = false;
        } else if (!(this.phoneNumber.length() > 0)) {
            z5 = false;
        } else if (this.phoneNumber.length() != 10) {
            z5 = false;
        } else {
            // After the text fields, the form also needs at least one selected visitor, a
            // selectedRecord id other than -1 and a set visitDate; name, vehicleNumber and remarks
            // play no part.
            Collection collection = this.selectedVisitors;
            if (collection == null || collection.isEmpty()) {
                z5 = false;
            } else if (this.selectedRecord.getId() == -1) {
                z5 = false;
            } else if (this.visitDate == null) {
                z5 = false;
            }
        }
        if (z5) {
            bool = Boolean.TRUE;
        }
        // FALSE is posted unless every check passed, so isFormValid turns true only when the whole
        // form is complete.
        mutableLiveData2.postValue(bool);
    }
}
