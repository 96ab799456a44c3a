/*
 * View model behind the medical-history picker. Creating it marks resultLiveData as loading and
 * starts a MedicinesListLoader coroutine in viewModelScope, which ends when the view model is
 * cleared. otherText keeps the free-text other entry from the sheet.
 */
package app.assessment;

import android.app.Application;

import java.util.List;


import app.model.ServerModel;
import app.repository.IncidentRepository;
import api2.ApiResult;
import util.ViewInflater;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

//-----Medication(medical history) view model for data handling-----
public final class MedicalHistoryViewModel extends AndroidViewModel {
    public MutableLiveData<ApiResult<List<ServerModel>>> resultLiveData = new MutableLiveData<>();
    public IncidentRepository repository = new IncidentRepository();

    public MedicalHistoryViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Loading is set before launching, so any observer that attaches later sees loading first.
        ViewInflater.setLoading(true, this.resultLiveData);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MedicinesListLoader(this, null));
        this.otherText = "";
    }

    public String otherText;
}
