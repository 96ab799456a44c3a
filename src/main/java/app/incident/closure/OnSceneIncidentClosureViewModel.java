/*
 * Holds the closure form's numbers and derives three Boolean flags from them. setSelectedIndex
 * stores the entered odometer and recomputes every flag, while updateRangeFlag re-checks only the
 * in-range flag, which also needs fuel and remark. baseIndex and windowSize are needed before any
 * selection, since every flag is measured against them.
 */
package app.incident.closure;

import android.app.Application;

import api2.ApiResult;
import app.domain.JsonNode;
import app.repository.IncidentRepository;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * State of the on-scene call's closure: the previous end odometer (baseIndex), the largest
 * difference allowed (windowSize), the end odometer entered (selectedIndex), fuel and remark, and
 * the three requests of the screen.
 */
public final class OnSceneIncidentClosureViewModel extends AndroidViewModel
{
    /**
     * Both start at 0. With base and window both 0, no index can satisfy selectedIndex >= 0 and
     * selectedIndex < 0 together, so inRangeFlag stays false.
     */
    public int windowSize;
    public int baseIndex;

    public IncidentRepository repository = new IncidentRepository();
    // The vehicle's previous end odometer
    public MutableLiveData<ApiResult<JsonNode>> odometerDetailsResult = new MutableLiveData<>();
    // The largest odometer difference allowed for this incident
    public MutableLiveData<ApiResult<JsonNode>> odometerDifferenceResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> closureResult = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> acknowledgeDates = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> fromSceneDates = new MutableLiveData<>();
    public MutableLiveData<ApiResult<JsonNode>> atSceneDates = new MutableLiveData<>();

    public MutableLiveData<Boolean> inRangeFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> beyondWindowFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> afterBaseFlag = new MutableLiveData<>();
    public int selectedIndex = -1;
    public int pendingIndex = -1;
    public String label = "";
    /**
     * -1 means no fuel has been entered. While it is -1, or while remark is empty, inRangeFlag is
     * false whatever the odometer.
     */
    public int fuelVolume = -1;
    public String remark = "";

    public OnSceneIncidentClosureViewModel(Application application)
    {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Sets the selection and recomputes all three flags from it. For example, with baseIndex 10
     * and windowSize 5, indexes 10 to 14 are in range. Index 15 is neither in range nor beyond, 16
     * and up are beyond, and 9 sets none of the flags.
     */
    public final void setSelectedIndex(int value)
    {
        // The field is set before the flags, so afterBaseFlag and updateRangeFlag read the new
        // value.
        selectedIndex = value;
        beyondWindowFlag.setValue(value - baseIndex > windowSize);
        afterBaseFlag.setValue(selectedIndex >= baseIndex);
        updateRangeFlag();
    }

    // True while the selection lies within windowSize entries from baseIndex and the fuel and
    // remark are filled in; the submit button follows it.
    public final void updateRangeFlag() {
        // Changing fuelVolume or remark does not refresh this flag by itself, so updateRangeFlag
        // has to be called after either one changes.
        inRangeFlag.setValue(selectedIndex >= baseIndex && selectedIndex - baseIndex < windowSize
                && fuelVolume != -1 && remark.length() > 0);
    }
}
