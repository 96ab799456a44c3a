/*
 * Callback given to MedicalHistoryBottomSheet that writes the chosen history items and free text
 * back into SymptomsViewModel and republishes them as one pair.
 */
package app.assessment;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.ServerModel;

/**
 * Receives the free text first and the selected list second; both must be non-null or the
 * parameter checks throw.
 */
public final class HistorySelectionHandler extends Lambda<Unit> implements Function2<String, ArrayList<ServerModel>, Unit> {
    public final SymptomsViewModel viewModel;

    public HistorySelectionHandler(SymptomsViewModel symptomsViewModel) {
        super(2);
        this.viewModel = symptomsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String str, ArrayList<ServerModel> arrayList) {
        String other = str;
        ArrayList<ServerModel> selectedList = arrayList;
        Intrinsics.checkNotNullParameter(other, "other");
        Intrinsics.checkNotNullParameter(selectedList, "selectedList");
        SymptomsViewModel symptomsViewModel = this.viewModel;
        // The list is stored and posted with the old otherSymptom, then the text is stored and
        // posted again with the new list, so the last posted pair carries both new values.
        symptomsViewModel.selectedSymptoms = selectedList;
        symptomsViewModel.selectedListResultLiveData.postValue(new Pair<>(selectedList, symptomsViewModel.otherSymptom));
        symptomsViewModel.refreshState();
        SymptomsViewModel symptomsViewModel2 = this.viewModel;
        symptomsViewModel2.otherSymptom = other;
        // postValue hands values to the main thread later; if both posts are still pending when it
        // runs, LiveData delivers only this second pair.
        symptomsViewModel2.selectedListResultLiveData.postValue(new Pair<>(symptomsViewModel2.selectedSymptoms, other));
        symptomsViewModel2.refreshState();
        return Unit.INSTANCE;
    }
}
