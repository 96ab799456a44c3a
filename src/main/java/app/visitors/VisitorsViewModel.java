package app.visitors;

import android.app.Application;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import r5.bg;

import api2.ApiResult;
import app.maintenance.filling.ActionType;
import app.model.ServerModel;
import app.model.VisitorDetails;
import app.repository.CommonRepository;
import util.ViewInflater;

public final class VisitorsViewModel extends s1.a_2 {
    public VisitorDetails visitor;
    public Date fromDate;
    public Date toDate;
    public Date visitDate;
    public s1.n_2<ArrayList<ServerModel>> visitorsList;
    public s1.n_2<Boolean> isFormValid;
    public s1.n_2<ApiResult<List<ServerModel>>> visitorsResult;
    public CommonRepository repository;
    public s1.n_2<ApiResult<x7.o_2>> filterResult;
    /**
     * Holds a pair of a Boolean and a Date.
     */
    public s1.m_2<kc.e_2<Boolean, Date>> dateRange;
    public s1.n_2<Boolean> isNameValid;
    public s1.n_2<Boolean> isPhoneValid;
    public s1.n_2<Boolean> isEmailValid;
    public String name;
    public String visitorName;
    public String purpose;
    public String visitedTo;
    public String company;
    public String phoneNumber;
    public String vehicleNumber;
    public String email;
    public String remarks;
    public ArrayList<ServerModel> selectedVisitors;
    public ServerModel selectedRecord;
    public List<ServerModel> records;

    public VisitorsViewModel(Application application) {
        super(application);
        vc.g_2.f(application, "application");
        this.visitorsList = new s1.n_2<>();
        this.isFormValid = new s1.n_2<>();
        this.visitorsResult = new s1.n_2<>();
        this.repository = new CommonRepository();
        this.filterResult = new s1.n_2<>();
        this.dateRange = new s1.m_2<>();
        this.isNameValid = new s1.n_2<>();
        this.isPhoneValid = new s1.n_2<>();
        this.isEmailValid = new s1.n_2<>();
        x7.r_2 requestParams = new x7.r_2();
        requestParams.j("remarkType", ActionType.VISITORS_ADD.getValue());
        // visitorsResult is posted a state before the remark request is launched.
        ViewInflater.setLoading(true, this.visitorsResult);
        // Requests the remarks for the visitors-add action type.
        bg.W(bg.O(this), null, new StandardRemarkCoroutine(this, requestParams, null), 3);
        // Text fields start empty rather than null, so validateForm's length checks work before
        // any input.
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

    /**
     * An empty email counts as valid; a non-empty one must match EMAIL_ADDRESS. Unlike
     * setPhoneNumber, this does not rerun validateForm.
     */
    public final void setEmail(String str) {
        vc.g_2.f(str, "value");
        this.email = str;
        s1.n_2<Boolean> mutableLiveData2 = this.isEmailValid;
        boolean z = true;
        if (str.length() <= 0) {
            z = false;
        }
        mutableLiveData2.j(z ? Boolean.valueOf(Patterns.EMAIL_ADDRESS.matcher(this.email).matches()) : Boolean.TRUE);
    }

    public final void setPhoneNumber(String str) {
        vc.g_2.f(str, "value");
        this.phoneNumber = str;
        // The phone is valid only at exactly 10 characters. Characters are counted, not checked to
        // be digits.
        this.isPhoneValid.j(Boolean.valueOf(str.length() == 10));
        validateForm();
    }

    /**
     * The form is valid when visitorName, visitedTo, purpose and company are non-empty and the
     * phone has 10 characters. At least one visitor must be selected, selectedRecord's id must not
     * be -1, and visitDate must be set.
     */
    public final void validateForm() {
        boolean z;
        boolean z2 = this.email.length() > 0;
        // The email is optional, but must be well-formed when given.
        if (z2) {
            z = Patterns.EMAIL_ADDRESS.matcher(this.email).matches();
        } else {
            z = this.email.length() == 0;
        }
        s1.n_2<Boolean> mutableLiveData2 = this.isFormValid;
        Boolean bool = Boolean.FALSE;
        boolean z5 = true;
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
            // A null or empty selection fails the form.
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
        // A value is posted on every call, even when it is unchanged.
        mutableLiveData2.j(bool);
    }
}
