/*
 * A two-argument callback that applies an intervention pick to a SymptomsViewModel. It stores the
 * selected list first and the other text second. After each step it posts a (list, other text)
 * pair to selectedListLiveData and calls refreshState. It returns Unit, as the Function2 contract
 * requires.
 */
package app.assessment;

import app.model.ServerModel;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Callback: Invoked when interventions are selected from the list
public final class SelectedListUpdater extends Lambda implements Function2 {
    public final SymptomsViewModel viewModel;

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // These casts throw ClassCastException if the arguments are not a String and an ArrayList;
        // null arguments then fail the checks below.
        ArrayList<ServerModel> arrayList = (ArrayList) obj2;
        Intrinsics.checkNotNullParameter(str, "other");
        Intrinsics.checkNotNullParameter(arrayList, "selectedList");
        SymptomsViewModel trackingWrapper3 = this.viewModel;
        trackingWrapper3.selectedInterventions = arrayList;
        // This first post still carries the previous otherSelected. Called with ("splint", [A])
        // while otherSelected is "", it posts ([A], ""), then later ([A], "splint"). postValue
        // delivers only the last value when both are posted before the main thread runs.
        trackingWrapper3.selectedListLiveData.postValue(new Pair<>(arrayList, trackingWrapper3.otherSelected));
        trackingWrapper3.refreshState();
        // This is the same view model object, so selectedInterventions already holds the new list.
        SymptomsViewModel trackingWrapper32 = this.viewModel;
        trackingWrapper32.otherSelected = str;
        trackingWrapper32.refreshState();
        trackingWrapper32.selectedListLiveData.postValue(new Pair<>(trackingWrapper32.selectedInterventions, trackingWrapper32.otherSelected));
        return Unit.INSTANCE;
    }

    public SelectedListUpdater(SymptomsViewModel trackingWrapper4) {
        super(2);
        this.viewModel = trackingWrapper4;
    }
}
