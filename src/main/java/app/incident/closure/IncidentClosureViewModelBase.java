/*
 * Holds a selected index and three LiveData flags that place it relative to baseIndex and
 * windowSize, plus LiveData holders for three date results beside an IncidentRepository.
 * setSelectedIndex is where the flags get values: it stores the index and then publishes all three
 * flags in turn.
 */
package app.incident.closure;

import android.app.Application;

import api2.ApiResult;
import app.domain.JsonNode;
import app.repository.IncidentRepository;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.BaseViewModel;
import lifecycle.MutableLiveData2;

public final class IncidentClosureViewModelBase extends BaseViewModel
{
    public int windowSize;
    public int baseIndex;

    public IncidentRepository model = new IncidentRepository();
    public MutableLiveData2<ApiResult<JsonNode>> acknowledgeDates = new MutableLiveData2<>();
    public MutableLiveData2<ApiResult<JsonNode>> fromSceneDates = new MutableLiveData2<>();
    public MutableLiveData2<ApiResult<JsonNode>> atSceneDates = new MutableLiveData2<>();

    public MutableLiveData2<Boolean> inRangeFlag = new MutableLiveData2<>();
    public MutableLiveData2<Boolean> beyondWindowFlag = new MutableLiveData2<>();
    public MutableLiveData2<Boolean> afterBaseFlag = new MutableLiveData2<>();
    /**
     * A value of -1 marks no selection yet, and the flags stay unset until setSelectedIndex is
     * first called.
     */
    public int selectedIndex = -1;
    public int pendingIndex = -1;
    public String label = "";

    public IncidentClosureViewModelBase(Application application)
    {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void setSelectedIndex(int value)
    {
        selectedIndex = value;
        // For example, with baseIndex 2, windowSize 3 and value 6, 6 - 2 = 4 > 3, so
        // beyondWindowFlag is true, afterBaseFlag is true, and inRangeFlag is false because 4 is
        // not below 3.
        beyondWindowFlag.setValue(value - baseIndex > windowSize);
        afterBaseFlag.setValue(selectedIndex >= baseIndex);
        updateRangeFlag();
    }

    // True while the selection lies within windowSize entries from baseIndex.
    public final void updateRangeFlag() {
        inRangeFlag.setValue(selectedIndex >= baseIndex && selectedIndex - baseIndex < windowSize);
    }
}
