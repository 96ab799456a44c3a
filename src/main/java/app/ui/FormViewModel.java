package app.ui;

import android.app.Application;

import api2.ApiResult;
import app.domain.JsonNode;
import ambulance.login.LoginRepository;
import kotlin.jvm.internal.Intrinsics;

public final class FormViewModel extends s1.a_2 {
    public String firstValue;
    public s1.n_2<ApiResult<JsonNode>> events = new s1.n_2<>();
    public String secondValue;
    public String thirdValue;
    public s1.n_2<Boolean> validState = new s1.n_2<>();
    public LoginRepository validator;

    public FormViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        validator = new LoginRepository();
        // The values start empty, so validState stays false until all three are chosen.
        firstValue = "";
        secondValue = "";
        thirdValue = "";
    }

    /**
     * validState is set to true only when all three values differ from "". A null value counts as
     * filled.
     */
    public final void updateValidity() {
        s1.n_2<Boolean> validState;
        Boolean value;
        if (!Intrinsics.areEqual(firstValue, "") && !Intrinsics.areEqual(thirdValue, "") && !Intrinsics.areEqual(secondValue, "")) {
            validState = this.validState;
            value = Boolean.TRUE;
        } else {
            validState = this.validState;
            value = Boolean.FALSE;
        }
        validState.j(value);
    }
}
