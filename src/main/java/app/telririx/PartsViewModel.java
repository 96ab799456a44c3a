/*
 * View model state for a part-picking list: live data for the part request result, a repository
 * created along with the view model, the loaded part list, and the index of the chosen part.
 */
package app.telririx;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import api2.ApiResult;
import app.model.BreakdownPartModel;
import app.repository.CommonRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class PartsViewModel extends AndroidViewModel {
    public CommonRepository repository;
    public MutableLiveData<ApiResult<List<BreakdownPartModel>>> partsResult;
    public ArrayList<BreakdownPartModel> partList;
    public int selectedIndex;


    public PartsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.partsResult = new MutableLiveData<>();
        this.repository = new CommonRepository();
        // -1 means no part is chosen yet, because 0 would be a valid first position.
        this.selectedIndex = -1;
    }
}
