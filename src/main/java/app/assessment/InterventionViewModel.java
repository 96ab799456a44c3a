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

//----- Intervention Selection View Model Class-----//
public final class InterventionViewModel extends AndroidViewModel {
    public s1.n_2<ApiResult<List<ServerModel>>> resultLiveData = new s1.n_2<>();
    public IncidentRepository repository = new IncidentRepository();

    /**
     * Construction passes resultLiveData to postLoading and starts InterventionListLoader at once,
     * so every new instance begins its own fetch.
     */
    public InterventionViewModel(Application application) {
        super(application);
        Intrinsics.f(application, "application");
        ViewInflater.setLoading(true, this.resultLiveData);
        bg.W(bg.O(this), null, new InterventionListLoader(this, null), 3);
        // Starts empty. The bottom sheet overwrites it in onCreateView with the caller's text.
        this.otherText = "";
    }

    public String otherText;
}
