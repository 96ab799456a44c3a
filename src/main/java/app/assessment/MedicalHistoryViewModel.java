package app.assessment;

import android.app.Application;

import java.util.List;

import r5.bg;

import app.model.ServerModel;
import app.repository.IncidentRepository;
import api2.ApiResult;
import util.ViewInflater;
import s1.AndroidViewModel;
import vc.Intrinsics;

//-----Medication(medical history) view model for data handling-----
public final class MedicalHistoryViewModel extends AndroidViewModel {
    public s1.n_2<ApiResult<List<ServerModel>>> resultLiveData = new s1.n_2<>();
    public IncidentRepository repository = new IncidentRepository();

    /**
     * Construction hands resultLiveData to postLoading and launches MedicinesListLoader
     * immediately, so each new instance starts a fetch.
     */
    public MedicalHistoryViewModel(Application application) {
        super(application);
        Intrinsics.f(application, "application");
        ViewInflater.setLoading(true, this.resultLiveData);
        bg.W(bg.O(this), null, new MedicinesListLoader(this, null), 3);
        // Begins as "". MedicalHistoryBottomSheet replaces it in onCreateView with the previously
        // entered text.
        this.otherText = "";
    }

    public String otherText;
}
