/*
 * Keeps the state of the item-selection screen across configuration changes: a LiveData of
 * ApiResult lists, a CommonRepository, and the selectedItems list. ScreenObserver kind 0 replaces
 * selectedItems with each successfully loaded list.
 */
package app.informed;

import android.app.Application;

import api2.ApiResult;

import app.model.ServerModel;
import app.repository.CommonRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SelectionViewModel extends AndroidViewModel {
    public ArrayList<ServerModel> selectedItems;
    public MutableLiveData<ApiResult<List<ServerModel>>> resultLiveData;
    public CommonRepository repository;

    public SelectionViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        resultLiveData = new MutableLiveData<ApiResult<java.util.List<app.model.ServerModel>>>();
        repository = new CommonRepository();
        selectedItems = new ArrayList<app.model.ServerModel>();
    }
}
