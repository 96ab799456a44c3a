/*
 * Takes each search string for the complaint list activity, stores it on the view model, posts it
 * to the search text LiveData and recomputes whether search is enabled.
 */
package app.ambulance.ui2;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.list.ComplaintReplacementListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class ComplaintSearchListener
extends Lambda
implements Function1 {
    public final ComplaintReplacementListActivity activity;

    public ComplaintSearchListener(ComplaintReplacementListActivity complaintReplacementListActivity) {
        super(1);
        this.activity = complaintReplacementListActivity;
    }

    @Override
    public final Object invoke(Object object) {
        String searchText = (String) object;
        // A null string throws here, and the activity's viewModel must already be assigned or the
        // access below throws.
        Intrinsics.checkNotNullParameter(searchText, "it");
        ComplaintReplacementListViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The field is set before updateSearchEnabled so the recomputation sees the new text.
        viewModel.searchText = searchText;
        viewModel.searchTextData.postValue(searchText);
        viewModel.updateSearchEnabled();
        return Unit.INSTANCE;
    }
}
