/*
 * A two-argument callback that applies a symptom pick to a SymptomsViewModel. It stores the chosen
 * ServerModel as selectedItem and the text as symptomsFromList. After each write it posts an
 * (item, text) pair to selectedItemLiveData and calls refreshState. It returns Unit.
 */
package app.assessment;

import app.model.ServerModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Callback: applies the chosen symptom and the other-symptom text to the view model
public final class SymptomsListUpdater extends Lambda implements Function2 {
    public final SymptomsViewModel viewModel;

    @Override
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // The casts throw ClassCastException on wrong types; null arguments fail the checks that
        // follow.
        ServerModel model = (ServerModel) obj2;
        Intrinsics.checkNotNullParameter(str, "other");
        Intrinsics.checkNotNullParameter(model, "symptomsFromList");
        SymptomsViewModel trackingWrapper3 = this.viewModel;
        trackingWrapper3.selectedItem = model;
        // This post still pairs the new item with the old symptomsFromList. With old text "" and
        // arguments ("rash", M), it posts (M, "") then (M, "rash"). If both are posted before the
        // main thread runs, postValue delivers only the second.
        trackingWrapper3.selectedItemLiveData.postValue(new Pair<>(model, trackingWrapper3.symptomsFromList));
        trackingWrapper3.refreshState();
        // The same object again, so selectedItem already holds the new model.
        SymptomsViewModel trackingWrapper32 = this.viewModel;
        trackingWrapper32.symptomsFromList = str;
        trackingWrapper32.selectedItemLiveData.postValue(new Pair<>(trackingWrapper32.selectedItem, str));
        trackingWrapper32.refreshState();
        return Unit.INSTANCE;
    }

    public SymptomsListUpdater(SymptomsViewModel trackingWrapper4) {
        super(2);
        this.viewModel = trackingWrapper4;
    }
}
