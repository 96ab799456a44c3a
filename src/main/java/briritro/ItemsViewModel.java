/*
 * Sets up the state for loading a list of ServerModel items wrapped in an ApiResult. Construction
 * creates the repository and marks the items LiveData as loading. It then starts
 * BririTroFetchCoroutine in the view model's own scope, with this view model as its argument.
 * itemList starts as an empty list.
 */
package briritro;

import app.repository.CommonRepository;

import android.app.Application;

import api2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import app.model.ServerModel;




import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class ItemsViewModel extends AndroidViewModel {
    public CommonRepository repository;
    public List<ServerModel> itemList;
    public MutableLiveData<ApiResult<List<ServerModel>>> items;

    public ItemsViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        this.repository = new CommonRepository();
        // items is created inside the argument, so the field already holds a LiveData when
        // setLoading runs and before the coroutine is launched.
        ViewInflater.setLoading(true, items = new MutableLiveData<>());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BririTroFetchCoroutine(this, null));
        // itemList is assigned only after the launch call has returned.
        itemList = new ArrayList<>();
    }
}
