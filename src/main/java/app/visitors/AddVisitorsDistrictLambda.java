/*
 * Callback that receives the visitors picked from a selection list and stores them in the
 * activity's VisitorsViewModel. It also refreshes the district manager field. invoke revalidates
 * the form and posts the list to visitorsList before writing the field, which shows Select for an
 * empty list and the joined entries otherwise.
 */
package app.visitors;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.AddVisitorsActivity;

import java.util.ArrayList;

import app.model.ServerModel;
import app.res.IdResources;
import util.ViewInflater;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddVisitorsDistrictLambda extends Lambda implements Function1 {
    public final AddVisitorsActivity activity;

    public AddVisitorsDistrictLambda(AddVisitorsActivity addVisitorsActivity) {
        super(1);
        this.activity = addVisitorsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        AddVisitorsActivity addVisitorsActivity = this.activity;
        VisitorsViewModel visitorsViewModel = addVisitorsActivity.viewModel;
        if (visitorsViewModel != null) {
            // The list is stored and posted as the same instance that was passed in, so later
            // changes the caller makes to it are visible through the view model.
            visitorsViewModel.selectedVisitors = arrayList;
            visitorsViewModel.validateForm();
            visitorsViewModel.visitorsList.postValue(visitorsViewModel.selectedVisitors);
            AddVisitorsActivity addVisitorsActivity2 = this.activity;
            VisitorsViewModel visitorsViewModel2 = addVisitorsActivity2.viewModel;
            if (visitorsViewModel2 != null) {
                ArrayList<ServerModel> arrayList2 = visitorsViewModel2.selectedVisitors;
                // An empty selection puts the placeholder text Select back in the field.
                if (arrayList2.isEmpty()) {
                    ((TextInputEditText) addVisitorsActivity2.findCachedView(IdResources.etxtDistrictManager)).setText("Select");
                } else {
                    ArrayList mutableList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                    String regionContext2 = "";
                    int index = 0;
                    // Joins the selected entries with " , "
                    for (Object obj2 : arrayList2) {
                        int nextIndex = index + 1;
                        // index can only go negative when the increment wraps past
                        // Integer.MAX_VALUE items; the check then throws rather than pick a wrong
                        // separator.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Index 0 gets an empty separator and every later index gets " , ", so
                        // three entries produce two separators; each call builds on the text from
                        // the previous step.
                        regionContext2 = ViewInflater.appendItem(new StringBuilder(regionContext2), index > 0 ? " , " : "", (ServerModel) obj2);
                        mutableList.add(Unit.INSTANCE);
                        index = nextIndex;
                    }
                    ((TextInputEditText) addVisitorsActivity2.findCachedView(IdResources.etxtDistrictManager)).setText(regionContext2);
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
