/*
 * View model for a selection screen, holding the options load state, an IncidentRepository and the
 * list of picked items. The constructor only creates these objects; it starts no request and
 * selects nothing.
 */
package assessment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import api2.ApiResult;
import app.model.ServerModel;
import app.repository.IncidentRepository;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionViewModel extends AndroidViewModel {
    public MutableLiveData<ApiResult<List<ServerModel>>> itemsState;
    public IncidentRepository repository;
    public ArrayList<ServerModel> selectedItems;

    public SelectionViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.itemsState = new MutableLiveData<>();
        this.repository = new IncidentRepository();
        this.selectedItems = new ArrayList<>();
    }
}
