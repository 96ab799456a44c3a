package app.incident.patient;

import android.app.Application;

import api2.ApiResult;
import app.model.PatientDetails;
import app.repository.IncidentRepository;

import java.util.List;

/**
 * patientCount starts at 0. The add button passes patientCount + 1 to the details screen, so it
 * must reflect the current list.
 */
public final class PatientListViewModel extends s1.a_2 {

    public int patientCount;
    public s1.n_2<ApiResult<List<PatientDetails>>> patientsState;
    public IncidentRepository repository;

    /**
     * @param application Application context for creating ViewModel.
     */
    public PatientListViewModel(Application application) {
        super(application);

        repository = new IncidentRepository();
        // Starts with no value, so observers receive nothing until a result is posted.
        s1.n_2<ApiResult<List<PatientDetails>>> mutableLiveData = new s1.n_2<>();
        patientsState = mutableLiveData;
        new PatientDetails(0);
    }
}
