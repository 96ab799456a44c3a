/*
 * Holds the patient list screen's state: an IncidentRepository, a LiveData slot for the list
 * result wrapped in ApiResult, and patientCount, which the add-patient button reads to number the
 * next patient.
 */
package app.incident.patient;

import android.app.Application;

import api2.ApiResult;
import app.model.PatientDetails;
import app.repository.IncidentRepository;

import java.util.List;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PatientListViewModel extends AndroidViewModel {

    /**
     * Starts at 0, so until something updates it the add button sends 1.
     */
    public int patientCount;
    public MutableLiveData<ApiResult<List<PatientDetails>>> patientsState;
    public IncidentRepository repository;

    /**
     * @param application Application context for creating ViewModel.
     */
    public PatientListViewModel(Application application) {
        super(application);

        repository = new IncidentRepository();
        MutableLiveData<ApiResult<List<PatientDetails>>> mutableLiveData = new MutableLiveData<>();
        patientsState = mutableLiveData;
        new PatientDetails(0);
    }
}
