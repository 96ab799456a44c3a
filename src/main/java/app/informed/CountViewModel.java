package app.informed;

import android.app.Application;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lists.CollectionUtils;

import lifecycle.BaseViewModel;
import lifecycle.MutableLiveData2;

public final class CountViewModel extends BaseViewModel {
    public ArrayList items;
    public MutableLiveData2<String> rejectedCount;
    public MutableLiveData2<String> approvedCount;
    public MutableLiveData2<String> pendingCount;
    public MutableLiveData2<String> totalCount;
    public MutableLiveData2<Integer> countLiveData;

    public CountViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        items = new ArrayList<>();
        totalCount = new MutableLiveData2<String>();
        pendingCount = new MutableLiveData2<String>();
        approvedCount = new MutableLiveData2<String>();
        rejectedCount = new MutableLiveData2<String>();
        countLiveData = new MutableLiveData2<Integer>();
    }

    /**
     * Must be called after items changes, because nothing else watches the list. The code passed
     * to countByStatus fixes the target: 0 total, 1 pending, 2 approved, 3 rejected.
     */
    public final void refreshCounts() {
        // The raw size is published as an Integer, while the four status counts arrive as strings.
        countLiveData.setValue(items.size());
        totalCount.setValue(CollectionUtils.countByStatus(0, items));
        pendingCount.setValue(CollectionUtils.countByStatus(1, items));
        approvedCount.setValue(CollectionUtils.countByStatus(2, items));
        rejectedCount.setValue(CollectionUtils.countByStatus(3, items));
    }
}
