/*
 * Reacts to LiveData emissions on the ongoing-assessment screen and writes each result into the
 * fragment's views. One class serves four kinds of observed value, and the int given to the
 * constructor picks which branch onChanged runs. Branch 0 turns a pair of selected items and free
 * text into the medical-history summary. Branch 1 shows a submission result as a spinner, an error
 * dialog or a move to the patient list, and branch 2 restyles the next button from a boolean. Any
 * other id shows or hides the medicine-name field. Every branch casts the incoming Object to the
 * type it expects, so each observer must be registered with the id that matches its LiveData.
 */
package app.assessment;

import android.content.Intent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import util.PreferenceUtils;
import util.ViewInflater;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.model.ServerModel;
import app.domain.JsonNode;
import kotlin.collections.CollectionsKt;

public final class AssessmentObserver implements Observer {
    /**
     * Branch selector read on every onChanged call: 0, 1 and 2 have their own cases and every
     * other value falls to the default branch.
     */
    public final int $r8$classId;
    /**
     * Fragment whose views each branch looks up through findViewCached; its ctxt must be set
     * before branches 1 and 2 reach it, or they throw UninitializedPropertyAccessException.
     */
    public final OngoingAssessmentFragment fragment;

    public AssessmentObserver(OngoingAssessmentFragment ongoingAssessmentFragment, int i) {
        this.$r8$classId = i;
        this.fragment = ongoingAssessmentFragment;
    }

    /**
     * Dispatches on $r8$classId; if an id is paired with the wrong LiveData, the first cast fails
     * with ClassCastException instead of the value being ignored.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        // Visibility for the default branch, starting as View.GONE (8) and switched to VISIBLE (0)
        // only when the flag is true.
        int i2 = 8;
        // Shared scratch string: branch 0 builds the summary text in it, and branch 1 uses its
        // empty value as the dialog message when the error has none.
        String str = "";
        switch (i) {
            case 0:
                OngoingAssessmentFragment this$0 = this.fragment;
                // The first element is the selected list and the second is the free-text entry,
                // the same shape HistorySelectionHandler posts to selectedListResultLiveData.
                Pair pair = (Pair) obj;
                int i3 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                boolean z = true;
                // The label falls back to "Select" only when the list is empty and the text has
                // length zero; either one being present is enough to build a summary.
                if (((List) pair.getFirst()).isEmpty() && ((CharSequence) pair.getSecond()).length() == 0) {
                    z = false;
                }
                if (z) {
                    Iterable iterable = (Iterable) pair.getFirst();
                    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    int i4 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i5 = i4 + 1;
                        // The index only goes negative after counting past Integer.MAX_VALUE
                        // items, and throwIndexOverflow then throws.
                        if (i4 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ServerModel data = (ServerModel) next;
                        // Each item starts from a fresh builder holding the text so far, and
                        // whatever ViewInflater.appendItem returns becomes the new str.
                        StringBuilder sb = new StringBuilder(str);
                        String str2 = " , ";
                        // The first item gets an empty separator and every later item gets " , ",
                        // so three items are joined with two separators.
                        if (i4 <= 0) {
                            str2 = "";
                        }
                        str = ViewInflater.appendItem(sb, str2, data);
                        destination.add(Unit.INSTANCE);
                        i4 = i5;
                    }
                    // The free text goes last and is preceded by " , " only when list text came
                    // before it, so an empty list with text "Asthma" shows just "Asthma".
                    if (((CharSequence) pair.getSecond()).length() != 0) {
                        boolean isEmpty = str.length() == 0;
                        StringBuilder sb2 = new StringBuilder(str);
                        if (!isEmpty) {
                            sb2.append(" , ");
                        }
                        sb2.append((String) pair.getSecond());
                        str = sb2.toString();
                    }
                    ((TextView) this$0.findViewCached(R.id.txtPatientMedicalHistory)).setText(str);
                    return;
                }
                ((TextView) this$0.findViewCached(R.id.txtPatientMedicalHistory)).setText("Select");
                return;
            // Branch 1 takes a submission ApiResult and checks the loading flag, then the error,
            // then the data, so an error wins over data when both are set.
            case 1:
                OngoingAssessmentFragment this$02 = this.fragment;
                ApiResult apiResult = (ApiResult) obj;
                int i6 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // While loading, the progress bar is VISIBLE and btnNext is GONE, which removes
                // the button until a result arrives; any non-loading result restores the button
                // and hides the spinner.
                if (apiResult.loading) {
                    ((ProgressBar) this$02.findViewCached(R.id.progressAssesssment)).setVisibility(0);
                    ((Button) this$02.findViewCached(R.id.btnNext)).setVisibility(8);
                } else {
                    ((ProgressBar) this$02.findViewCached(R.id.progressAssesssment)).setVisibility(8);
                    ((Button) this$02.findViewCached(R.id.btnNext)).setVisibility(0);
                }
                // An error is shown in a dialog on the child fragment manager; a null message is
                // replaced by the empty str, and the branch returns without looking at data.
                ApiError apiError = apiResult.error;
                if (apiError != null) {
                    FragmentManager childFragmentManager = this$02.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    FragmentActivity fragmentActivity = this$02.ctxt;
                    if (fragmentActivity != null) {
                        String it2 = apiResult.error.message;
                        if (it2 != null) {
                            str = it2;
                        }
                        ApiErrorMessagesKt.showErrorDialog$default(apiError, childFragmentManager, fragmentActivity, str, 4);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                    throw null;
                } else if (((JsonNode) apiResult.data) != null) {
                    FragmentActivity fragmentActivity2 = this$02.ctxt;
                    if (fragmentActivity2 != null) {
                        Intent intent = new Intent(fragmentActivity2, PatientListActivity.class);
                        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing
                        // PatientListActivity in the task is brought forward and the activities
                        // above it are finished.
                        intent.setFlags(67108864);
                        this$02.startActivity(intent);
                        // The toast uses duration 1 (Toast.LENGTH_LONG) and the fragment's own
                        // context, and it is shown after startActivity has been requested.
                        Toast.makeText(this$02.requireContext(), this$02.getString(R.string.ongoing_assesmemt_submited), 1).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                    throw null;
                } else {
                    return;
                }
            // Branch 2 receives a Boolean and restyles btnNext; the drawable depends on what
            // PreferenceUtils.setButtonEnabled returns for that Boolean and button.
            case 2:
                OngoingAssessmentFragment this$03 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i8 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (PreferenceUtils.setButtonEnabled(bool, "it", (Button) this$03.findViewCached(R.id.btnNext))) {
                    Button btnNext = (Button) this$03.findViewCached(R.id.btnNext);
                    FragmentActivity fragmentActivity3 = this$03.ctxt;
                    if (fragmentActivity3 != null) {
                        btnNext.setBackground(ContextCompat.getDrawable(fragmentActivity3, R.drawable.app_general_button_gradient));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                } else {
                    // A false return swaps in the disabled gradient; both paths need ctxt to load
                    // the drawable.
                    Button btnNext2 = (Button) this$03.findViewCached(R.id.btnNext);
                    FragmentActivity fragmentActivity4 = this$03.ctxt;
                    if (fragmentActivity4 != null) {
                        btnNext2.setBackground(ContextCompat.getDrawable(fragmentActivity4, R.drawable.app_general_button_disabled_gradient));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                }
            // Every id other than 0, 1 and 2 lands here: the Boolean toggles the medicine-name
            // input and its required marker together, both VISIBLE for true and both GONE for
            // false.
            default:
                OngoingAssessmentFragment this$04 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i9 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                TextInputLayout tilMedicalName = (TextInputLayout) this$04.findViewCached(R.id.tilMedicalName);
                // A null Boolean fails this check with a NullPointerException before either view's
                // visibility changes.
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                tilMedicalName.setVisibility(bool2.booleanValue() ? 0 : 8);
                TextView txtMedicineNameRequired = (TextView) this$04.findViewCached(R.id.txtMedicineNameRequired);
                if (bool2.booleanValue()) {
                    i2 = 0;
                }
                txtMedicineNameRequired.setVisibility(i2);
                return;
        }
    }
}
