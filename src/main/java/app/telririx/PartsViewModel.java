package app.telririx;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import api2.ApiResult;
import app.model.BreakdownPartModel;
import app.repository.CommonRepository;

/**
 * Holds the part picker's state. selectedIndex starts at -1, so no entry counts as selected, and
 * partList stays null until it is assigned.
 */
public final class PartsViewModel extends s1.a_2 {
    public CommonRepository repository;
    public s1.n_2<ApiResult<List<BreakdownPartModel>>> partsResult;
    public ArrayList<BreakdownPartModel> partList;
    public int selectedIndex;


    public PartsViewModel(Application application) {
        super(application);
        vc.g_2.f(application, "application");
        this.partsResult = new s1.n_2<>();
        this.repository = new CommonRepository();
        this.selectedIndex = -1;
    }
}
