/*
 * View model that holds three form answers as strings, each starting empty, and a validState
 * LiveData. Callers set a field and then call updateValidity to publish whether the form is
 * complete.
 */
package app.ui;

import android.app.Application;

import api2.ApiResult;
import app.domain.JsonNode;
import app.repository.CommonRepository;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class FormViewModel extends AndroidViewModel {
    public String firstValue;
    public MutableLiveData<ApiResult<JsonNode>> events = new MutableLiveData<>();
    public String secondValue;
    public String thirdValue;
    public MutableLiveData<Boolean> validState = new MutableLiveData<>();
    public CommonRepository validator;

    public FormViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        validator = new CommonRepository();
        firstValue = "";
        secondValue = "";
        thirdValue = "";
    }

    public final void updateValidity() {
        MutableLiveData<Boolean> validState;
        Boolean value;
        // True only when all three values are non-empty; a null value counts as filled because it
        // is not equal to the empty string.
        if (!Intrinsics.areEqual(firstValue, "") && !Intrinsics.areEqual(thirdValue, "") && !Intrinsics.areEqual(secondValue, "")) {
            validState = this.validState;
            value = Boolean.TRUE;
        } else {
            validState = this.validState;
            value = Boolean.FALSE;
        }
        // postValue can be called from any thread and delivers the value to observers later on the
        // main thread.
        validState.postValue(value);
    }
}
