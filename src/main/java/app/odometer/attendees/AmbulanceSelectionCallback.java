/*
 * Callback run with the ambulance picked in the bottom sheet. It writes the name to the
 * select-ambulance field, stores the pick in the activity's view model, marks that model's result
 * LiveData as loading and launches AttendeesDetailsCoroutine in its viewModelScope. It then reads
 * the stored pick back and sets the field again from it.
 */
package app.odometer.attendees;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.bririTro.ambulanceOdometer.AmbulanceWiseOdometerActivity;

import app.model.ServerModel;
import app.res.IdResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class AmbulanceSelectionCallback extends Lambda implements Function1 {
    public final AmbulanceWiseOdometerActivity activity;

    public AmbulanceSelectionCallback(AmbulanceWiseOdometerActivity ambulanceWiseOdometerActivity) {
        // Arity 1 matches Function1: a single ServerModel argument.
        super(1);
        this.activity = ambulanceWiseOdometerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ServerModel serverModel = (ServerModel) obj;
        // A null argument throws here, before any view or state changes.
        Intrinsics.checkNotNullParameter(serverModel, "it");

        View findCachedViewById =
                activity.findCachedViewById(IdResources.etxtSelectAmbulance);
        ((TextInputEditText) findCachedViewById).setText(serverModel.getName());
        AmbulanceOdometerViewModel ambulanceOdometerViewModel = activity.viewModel;
        if (ambulanceOdometerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ambulanceOdometerViewModel.selectedAmbulance = serverModel;
        ViewInflater.setLoading(true, ambulanceOdometerViewModel.resultLiveData);
        // Launched in viewModelScope, so the coroutine is cancelled when the view model is
        // cleared, not when the activity is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(ambulanceOdometerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AttendeesDetailsCoroutine(ambulanceOdometerViewModel, null));
        AmbulanceWiseOdometerActivity activityRef = activity;
        AmbulanceOdometerViewModel currentViewModel = activityRef.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ServerModel current = currentViewModel.selectedAmbulance;
        // Id -1 blanks both the text and the hint; any other id shows the name again. Example: a
        // pick with id -1 leaves the field empty even though its name was written above.
        if (current.getId() != -1) {
            View findCachedViewById2 = activityRef.findCachedViewById(IdResources.etxtSelectAmbulance);
            ((TextInputEditText) findCachedViewById2).setText(current.getName());
        } else {
            View findCachedViewById3 = activityRef.findCachedViewById(IdResources.etxtSelectAmbulance);
            ((TextInputEditText) findCachedViewById3).setText("");
            View findCachedViewById4 = activityRef.findCachedViewById(IdResources.etxtSelectAmbulance);
            ((TextInputEditText) findCachedViewById4).setHint("");
        }

        // Function1 must return an object; Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
