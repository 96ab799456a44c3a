package app.odometer.attendees;

import android.app.Application;

import api2.ApiResult;

import app.domain.JsonNode;
import app.model.ServerModel;
import app.repository.CommonRepository;

import kotlin.jvm.internal.Intrinsics;

import s1.a_2;
import s1.n_2;

public final class AmbulanceOdometerViewModel extends a_2 {
    public final CommonRepository repository = new CommonRepository();
    public n_2<ApiResult<JsonNode>> resultLiveData = new n_2<>();
    public AmbulanceOdometerViewModel(Application application) {
        super(application);
        // selectedAmbulance is non-null from construction, before any pick.
        this.selectedAmbulance = new ServerModel(0, null, 7);
        // The null check runs only after super(application) has already received the argument.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public ServerModel selectedAmbulance;
}
