/*
 * Receives LiveData values for the initial assessment screen and applies each one to
 * InitialAssessmentFragment, its view model or its views. A single class serves many observers:
 * the $case index given at construction picks one branch of onChanged, so each instance always
 * treats its values as one kind, whether an ApiResult, a selected ServerModel or a Boolean flag.
 * Lookup-list results are stored on the fragment's view model, selections and validation flags
 * update labels, field errors and the next button, and the submission result reports progress
 * through the fragment's StateCallback.
 */
package assessment;

import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.ArrayList;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import kotlin.Unit;
import app.ui.listeners.ScreenState;
import app.ui.listeners.StateCallback;
import app.model.ServerModel;
import util.PreferenceUtils;
import androidx.lifecycle.Observer;

public final class AssessmentObserver2 implements Observer {
    /**
     * Fixed branch selector read on every onChanged call; values 0 to 13 pick a named case and any
     * other value falls to the blood sugar validation branch.
     */
    public final int $case;

    /**
     * Target fragment whose view model, context, callback and cached views the branches read or
     * write.
     */
    public final InitialAssessmentFragment fragment;

    public AssessmentObserver2(InitialAssessmentFragment initialAssessmentFragment, int caseIndex) {
        this.$case = caseIndex;
        this.fragment = initialAssessmentFragment;
    }

    /**
     * Casts obj to the type its branch expects, so an instance must only be attached to LiveData
     * of that type; a mismatched value raises ClassCastException at the cast.
     */
    @Override
    public final void onChanged(final Object obj) {
        switch (this.$case) {
            case 0:
                // The error and the data are checked separately, so a result carrying both shows
                // the dialog and still stores the list.
                ApiResult apiResult = (ApiResult) obj;
                if (apiResult != null) {
                    ApiError apiError = apiResult.error;
                    if (apiError != null) {
                        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog$default(apiError, fragmentManager, this.fragment.ctxt, null, 12);
                    }
                }
                if (apiResult != null) {
                    ArrayList arrayList = (ArrayList) apiResult.data;
                    if (arrayList != null) {
                        AssessmentViewModel assessmentViewModel = this.fragment.viewModel;
                        // The view model keeps the same list object, so the placeholder added next
                        // also appears there; server items [A, B] become [Select, A, B], leaving
                        // index 0 for the unselected state and real items from index 1.
                        assessmentViewModel.injurySelections = arrayList;
                        arrayList.add(0, new ServerModel(0, "Select", 4));
                    }
                }
                return;
            case 1:
                // Same handling as case 0, but the list backs the skin type choices.
                ApiResult apiResult2 = (ApiResult) obj;
                if (apiResult2 != null) {
                    ApiError apiError2 = apiResult2.error;
                    if (apiError2 != null) {
                        FragmentManager fragmentManager2 = this.fragment.getChildFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog$default(apiError2, fragmentManager2, this.fragment.ctxt, null, 12);
                    }
                }
                if (apiResult2 != null) {
                    ArrayList arrayList2 = (ArrayList) apiResult2.data;
                    if (arrayList2 != null) {
                        AssessmentViewModel assessmentViewModel2 = this.fragment.viewModel;
                        assessmentViewModel2.skinTypeChoices = arrayList2;
                        arrayList2.add(0, new ServerModel(0, "Select", 4));
                    }
                }
                return;
            case 2:
                // The selected item's name labels the right pupil picker; the unit variable stays
                // null only when the name is null, which sends control to the string resource
                // fallback.
                String name = ((ServerModel) obj).getName();
                Object unit = null;
                if (name != null) {
                    ((TextView) this.fragment._$_findCachedViewById(R.id.txtSelectPupilsRight)).setText(name);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ((TextView) this.fragment._$_findCachedViewById(R.id.txtSelectPupilsRight)).setText(this.fragment.getString(R.string.select_pupils_right));
                    return;
                }
                return;
            case 3:
                // Mirror of case 2 for the left pupil picker, with its own fallback string.
                String name2 = ((ServerModel) obj).getName();
                Object unit2 = null;
                if (name2 != null) {
                    ((TextView) this.fragment._$_findCachedViewById(R.id.txtSelectPupilsLeft)).setText(name2);
                    unit2 = Unit.INSTANCE;
                }
                if (unit2 == null) {
                    ((TextView) this.fragment._$_findCachedViewById(R.id.txtSelectPupilsLeft)).setText(this.fragment.getString(R.string.select_pupils_left));
                    return;
                }
                return;
            case 4:
                // Same handling as case 0, storing the advice choices list.
                ApiResult apiResult3 = (ApiResult) obj;
                if (apiResult3 != null) {
                    ApiError apiError3 = apiResult3.error;
                    if (apiError3 != null) {
                        FragmentManager fragmentManager3 = this.fragment.getChildFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog$default(apiError3, fragmentManager3, this.fragment.ctxt, null, 12);
                    }
                }
                if (apiResult3 != null) {
                    ArrayList arrayList3 = (ArrayList) apiResult3.data;
                    if (arrayList3 != null) {
                        AssessmentViewModel assessmentViewModel3 = this.fragment.viewModel;
                        assessmentViewModel3.adviceChoices = arrayList3;
                        arrayList3.add(0, new ServerModel(0, "Select", 4));
                    }
                }
                return;
            case 5:
                // Cases 5 to 7 follow the pattern of case 2 but fall back to the literal text
                // Select, the same text as the placeholder inserted into the lookup lists.
                String name3 = ((ServerModel) obj).getName();
                Object unit3 = null;
                if (name3 != null) {
                    ((TextView) this.fragment._$_findCachedViewById(R.id.txtSelectCgs)).setText(name3);
                    unit3 = Unit.INSTANCE;
                }
                if (unit3 == null) {
                    ((TextView) this.fragment._$_findCachedViewById(R.id.txtSelectCgs)).setText("Select");
                    return;
                }
                return;
            case 6:
                String name4 = ((ServerModel) obj).getName();
                Object unit4 = null;
                if (name4 != null) {
                    ((TextView) this.fragment._$_findCachedViewById(R.id.skinTypeList)).setText(name4);
                    unit4 = Unit.INSTANCE;
                }
                if (unit4 == null) {
                    ((TextView) this.fragment._$_findCachedViewById(R.id.skinTypeList)).setText("Select");
                    return;
                }
                return;
            case 7:
                String name5 = ((ServerModel) obj).getName();
                Object unit5 = null;
                if (name5 != null) {
                    ((TextView) this.fragment._$_findCachedViewById(R.id.respitaorySound)).setText(name5);
                    unit5 = Unit.INSTANCE;
                }
                if (unit5 == null) {
                    ((TextView) this.fragment._$_findCachedViewById(R.id.respitaorySound)).setText("Select");
                    return;
                }
                return;
            case 8:
                ApiResult apiResult4 = (ApiResult) obj;
                // While the submission is loading the progress bar is VISIBLE and the next button
                // GONE (0 and 8 are the View constants), so the button cannot be tapped again
                // until loading ends and the two swap back.
                if (apiResult4.loading) {
                    ((ProgressBar) this.fragment._$_findCachedViewById(R.id.progressAssesssment)).setVisibility(0);
                    ((Button) this.fragment._$_findCachedViewById(R.id.btnNext)).setVisibility(8);
                } else {
                    ((ProgressBar) this.fragment._$_findCachedViewById(R.id.progressAssesssment)).setVisibility(8);
                    ((Button) this.fragment._$_findCachedViewById(R.id.btnNext)).setVisibility(0);
                }
                // The error branch runs regardless of the loading flag and passes the server
                // message, or an empty string when it is null, to the dialog.
                ApiError apiError4 = apiResult4.error;
                if (apiError4 != null) {
                    FragmentManager fragmentManager4 = this.fragment.getChildFragmentManager();
                    String message = apiResult4.error.message;
                    ApiErrorMessagesKt.showErrorDialog$default(apiError4, fragmentManager4, this.fragment.ctxt, message == null ? "" : message, 4);
                } else if (apiResult4.data != null) {
                    InitialAssessmentFragment initialAssessmentFragment = this.fragment;
                    StateCallback stateCallback = initialAssessmentFragment.callback;
                    stateCallback.onStateChanged(ScreenState.ONGOING);
                    Toast.makeText(initialAssessmentFragment.requireContext(), "Initial Assessment submitted successfully.", 1).show();
                    return;
                }
                return;
            case 9:
                ApiResult apiResult5 = (ApiResult) obj;
                // Loading state is shown on the consciousness level list itself rather than on a
                // separate progress bar.
                if (apiResult5.loading) {
                    ((RecyclerViewExtended) this.fragment._$_findCachedViewById(R.id.recPatientsConciousness)).showLoading();
                } else {
                    ((RecyclerViewExtended) this.fragment._$_findCachedViewById(R.id.recPatientsConciousness)).hideLoading();
                }
                ApiError apiError5 = apiResult5.error;
                if (apiError5 != null) {
                    // Only flag the list as failed when nothing has been shown yet
                    Unit unit6 = ((RecyclerViewExtended) this.fragment._$_findCachedViewById(R.id.recPatientsConciousness)).getAdapter() != null ? Unit.INSTANCE : null;
                    if (unit6 == null) {
                        ((RecyclerViewExtended) this.fragment._$_findCachedViewById(R.id.recPatientsConciousness)).showError();
                    }
                    // Returning after the dialog leaves any existing adapter and its items
                    // untouched.
                    FragmentManager fragmentManager5 = this.fragment.getChildFragmentManager();
                    ApiErrorMessagesKt.showErrorDialog$default(apiError5, fragmentManager5, this.fragment.ctxt, null, 12);
                    return;
                }
                // Each successful load builds a fresh RadioAdapter seeded with the view model's
                // injuryIndex and a ConsciousnessLevelHandler for this fragment, stores it in the
                // fragment's selectionState field, fills its items, then attaches that field's
                // adapter to the list.
                List list4 = (List) apiResult5.data;
                if (list4 != null) {
                    AssessmentViewModel assessmentViewModel4 = this.fragment.viewModel;
                    InitialAssessmentFragment initialAssessmentFragment2 = this.fragment;
                    RadioAdapter radioAdapter = new RadioAdapter(assessmentViewModel4.injuryIndex, new ConsciousnessLevelHandler(initialAssessmentFragment2));
                    initialAssessmentFragment2.selectionState = radioAdapter;
                    radioAdapter.items = list4;
                    radioAdapter.notifyDataSetChanged();
                    ((RecyclerViewExtended) this.fragment._$_findCachedViewById(R.id.recPatientsConciousness)).setAdapter(this.fragment.selectionState);
                    return;
                }
                return;
            case 10:
                // Cases 10, 11 and the default turn a Boolean flag into a field error: true shows
                // the validation string, false clears the error by passing null, and a null flag
                // leaves the field as it is.
                if (((Boolean) obj) != null) {
                    ((TextInputLayout) this.fragment._$_findCachedViewById(R.id.tilBreathingRate)).setError(((Boolean) obj).booleanValue() ? this.fragment.getString(R.string.brathing_rate_validation) : null);
                    return;
                }
                return;
            case 11:
                if (((Boolean) obj) != null) {
                    ((TextInputLayout) this.fragment._$_findCachedViewById(R.id.initial_TilSelectRR)).setError(((Boolean) obj).booleanValue() ? this.fragment.getString(R.string.RR_Validation) : null);
                    return;
                }
                return;
            case 12:
                AssessmentViewModel assessmentViewModel5 = this.fragment.viewModel;
                Log.d("leelofconsious", String.valueOf(assessmentViewModel5.injuryIndex));
                // The Boolean returned by PreferenceUtils.setButtonEnabled decides the background:
                // true gives the regular gradient, false the disabled one, so the button's look
                // follows that result.
                if (PreferenceUtils.setButtonEnabled((Boolean) obj, "it", (Button) this.fragment._$_findCachedViewById(R.id.btnNext))) {
                    ((Button) this.fragment._$_findCachedViewById(R.id.btnNext)).setBackground(ContextCompat.getDrawable(this.fragment.ctxt, R.drawable.app_general_button_gradient));
                    return;
                } else {
                    ((Button) this.fragment._$_findCachedViewById(R.id.btnNext)).setBackground(ContextCompat.getDrawable(this.fragment.ctxt, R.drawable.app_general_button_disabled_gradient));
                    return;
                }
            // Diastolic field error follows the flag: true shows the maximum blood pressure
            // message, false clears it.
            case 13:
                ((TextInputLayout) this.fragment._$_findCachedViewById(R.id.tilDaistolic)).setError(((Boolean) obj).booleanValue() ? this.fragment.getString(R.string.blood_pressure_max_validation) : null);
                return;
            // Every $case outside 0 to 13 lands here and drives the blood sugar field error.
            default:
                if (((Boolean) obj) != null) {
                    ((TextInputLayout) this.fragment._$_findCachedViewById(R.id.tilBSL)).setError(((Boolean) obj).booleanValue() ? this.fragment.getString(R.string.bsl_max_validation) : null);
                    return;
                }
                return;
        }
    }
}
