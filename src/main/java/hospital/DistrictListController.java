/*
 * Drives the district list inside a DistrictBottomSheet. It observes ApiResult updates that carry
 * the districts and also acts as the sheet's search close listener. Each result first toggles the
 * list's loading indicator. It then shows an error state or an empty state, or it stores the list
 * in the sheet's DistrictViewModel and hands it to the selection adapter. Closing the search
 * rebuilds the adapter from that stored list, so the full set reappears after a filtered view.
 * Both paths read the sheet's bottomSheetView and viewModel, which must be set first.
 */
package hospital;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import api2.ApiResult;

import app.maintenance.selection.RadioSelectionAdapter;
import app.res.IdResources;

import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;


public final class DistrictListController implements Observer, SearchView.OnCloseListener {
    public final DistrictBottomSheet fragment;

    public DistrictListController(DistrictBottomSheet districtBottomSheet) {
        this.fragment = districtBottomSheet;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DistrictBottomSheet districtBottomSheet = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(districtBottomSheet, "this$0");
        View view = districtBottomSheet.bottomSheetView;
        if (apiResult.loading) {
            // A missing sheet view throws UninitializedPropertyAccessException naming viewBS, in
            // both the loading and not-loading branches, so results must not arrive before the
            // view is set.
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBS");
                throw null;
            } else {
                ((RecyclerViewExtended) view.findViewById(IdResources.recPatientContentList)).showLoading();
            }
        } else if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBS");
            throw null;
        } else {
            ((RecyclerViewExtended) view.findViewById(IdResources.recPatientContentList)).hideLoading();
        }
        // An error replaces the list with the error state only while no adapter is attached; once
        // districts have been shown, a later failure leaves them on screen and returns silently.
        if (apiResult.error != null) {
            int i = IdResources.recPatientContentList;
            if (((RecyclerViewExtended) view.findViewById(i)).getAdapter() == null) {
                ((RecyclerViewExtended) view.findViewById(i)).setErrorText(districtBottomSheet.getString(R.string.hospital_district_list_error_title), districtBottomSheet.getString(R.string.hospital_district_list_empty_desc));
                ((RecyclerViewExtended) view.findViewById(i)).showError();
                return;
            }
            return;
        }
        // Null data with no error leaves the list as it is after the loading toggle.
        List districtList = (List) apiResult.data;
        if (districtList != null) {
            // An empty list shows the empty layout and is not stored, so viewModel.districts keeps
            // its previous value.
            if (districtList.isEmpty()) {
                ((RecyclerViewExtended) view.findViewById(IdResources.recPatientContentList)).setEmptyLayoutData(districtBottomSheet.getString(R.string.hospital_district_list_empty_title), districtBottomSheet.getString(R.string.hospital_district_list_empty_desc), null);
                return;
            }
            DistrictViewModel districtVM = districtBottomSheet.viewModel;
            if (districtVM == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Stored so onClose can restore the full list after a search has narrowed the adapter.
            districtVM.districts = districtList;
            RadioSelectionAdapter radioSelectionAdapter = districtBottomSheet.adapter;
            if (radioSelectionAdapter != null) {
                radioSelectionAdapter.setItems(districtList);
            }
            ((RecyclerViewExtended) view.findViewById(IdResources.recPatientContentList)).setAdapter(districtBottomSheet.adapter);
        }
    }

    @Override // androidx.appcompat.widget.SearchView.OnCloseListener
    public final boolean onClose() {
        DistrictBottomSheet districtBottomSheet = this.fragment;
        Intrinsics.checkNotNullParameter(districtBottomSheet, "this$0");
        districtBottomSheet.resetAdapter();
        RadioSelectionAdapter radioSelectionAdapter = districtBottomSheet.adapter;
        if (radioSelectionAdapter != null) {
            DistrictViewModel districtViewModel = districtBottomSheet.viewModel;
            if (districtViewModel != null) {
                radioSelectionAdapter.setItems(districtViewModel.districts);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        View view = districtBottomSheet.bottomSheetView;
        if (view != null) {
            ((RecyclerViewExtended) view.findViewById(IdResources.recPatientContentList)).setAdapter(districtBottomSheet.adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBS");
            throw null;
        }
        // Returning false lets SearchView also run its own close handling, such as clearing the
        // query.
        return false;
    }
}
