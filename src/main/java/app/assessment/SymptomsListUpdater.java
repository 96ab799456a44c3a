package app.assessment;

import app.model.ServerModel;
import app.tuple.Pair;
import app.tuple.Unit;
import uc.Function2;
import vc.Intrinsics;
import vc.Lambda;

// Callback: applies the chosen symptom and the other-symptom text to the view model
public final class SymptomsListUpdater extends Lambda implements Function2 {
    public final SymptomsViewModel viewModel;

    /**
     * The selection is applied in two passes. Observers of selectedItemLiveData get two pairs, and
     * only the second one carries both the new item and the new text.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        ServerModel model = (ServerModel) obj2;
        Intrinsics.f(str, "other");
        Intrinsics.f(model, "symptomsFromList");
        SymptomsViewModel trackingWrapper3 = this.viewModel;
        trackingWrapper3.selectedItem = model;
        // This pair still holds the previous symptomsFromList, because the new text is assigned
        // only in the second pass below.
        trackingWrapper3.selectedItemLiveData.j(new Pair<>(model, trackingWrapper3.symptomsFromList));
        trackingWrapper3.refreshState();
        SymptomsViewModel trackingWrapper32 = this.viewModel;
        trackingWrapper32.symptomsFromList = str;
        trackingWrapper32.selectedItemLiveData.j(new Pair<>(trackingWrapper32.selectedItem, str));
        trackingWrapper32.refreshState();
        return Unit.a;
    }

    public SymptomsListUpdater(SymptomsViewModel trackingWrapper4) {
        super(2);
        this.viewModel = trackingWrapper4;
    }
}
