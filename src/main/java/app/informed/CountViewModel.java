/*
 * Holds a raw list of items and publishes its size and per-status counts as LiveData for screens
 * to observe. Callers fill items and then call refreshCounts, because nothing updates the LiveData
 * fields on its own.
 */
package app.informed;

import android.app.Application;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import lists.CollectionUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class CountViewModel extends AndroidViewModel {
    public ArrayList items;
    public MutableLiveData<String> rejectedCount;
    public MutableLiveData<String> approvedCount;
    public MutableLiveData<String> pendingCount;
    public MutableLiveData<String> totalCount;
    public MutableLiveData<Integer> countLiveData;

    public CountViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        items = new ArrayList<>();
        totalCount = new MutableLiveData<String>();
        pendingCount = new MutableLiveData<String>();
        approvedCount = new MutableLiveData<String>();
        rejectedCount = new MutableLiveData<String>();
        countLiveData = new MutableLiveData<Integer>();
    }

    /**
     * Uses setValue, so it must run on the main thread. countLiveData gets the plain size, and the
     * four string counts come from CollectionUtils.countByStatus with codes 0 to 3. For example,
     * an empty list gives countLiveData a value of 0.
     */
    public final void refreshCounts() {
        countLiveData.setValue(items.size());
        totalCount.setValue(CollectionUtils.countByStatus(0, items));
        pendingCount.setValue(CollectionUtils.countByStatus(1, items));
        approvedCount.setValue(CollectionUtils.countByStatus(2, items));
        rejectedCount.setValue(CollectionUtils.countByStatus(3, items));
    }
}
