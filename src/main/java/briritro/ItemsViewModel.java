package briritro;

import app.repository.CommonRepository;

import android.app.Application;

import api2.ApiResult;

import java.util.ArrayList;
import java.util.List;

import app.model.ServerModel;

import r5.Coroutines;

import s1.AndroidViewModel;
import s1.MutableLiveData;

import vc.Intrinsics;

import a.ViewInflater;

public final class ItemsViewModel extends AndroidViewModel {
    public CommonRepository repository;
    public List<ServerModel> itemList;
    public MutableLiveData<ApiResult<List<ServerModel>>> items;

    public ItemsViewModel(Application app) {
        super(app);
        Intrinsics.f(app, "application");
        this.repository = new CommonRepository();
        // items is created inside the call's argument, so it is non-null before the fetch
        // coroutine launches. itemList is only assigned after the launch.
        ViewInflater.o(null, true, null, 5, items = new MutableLiveData<>());
        Coroutines.W(Coroutines.O(this), null, new BririTroFetchCoroutine(this, null), 3);
        itemList = new ArrayList<>();
    }
}
