/*
 * Reacts to the patient-condition form's LiveData states and calendar picks by updating
 * PatientConditionFragment's views and view model. The int type fixed at construction picks one
 * branch of onChanged, so each instance serves one state, and the static factories pair a state
 * name with a type. Branches that receive a server list build a RadioAdapter, store it in the
 * fragment's shared dataBinding field and attach it. Boolean branches set or clear an input
 * layout's error. In onChanged and onDateSelected, any path that needs viewModel or ctxt throws an
 * uninitialized-property exception if the fragment has not set it yet, so the fragment must set
 * both before values or dates arrive.
 */
package app.handover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.model.ServerModel;
import app.res.IdResources;

import assessment.RadioAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.newmhemsapp.R;
import com.calbetra.recyclerextended.RecyclerViewExtended;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VitalsFieldObserver implements OnDateSelectedListener, Observer {
    // Selects which observed value this instance handles
    public final int type;
    /**
     * Fragment whose cached views, viewModel, ctxt and dataBinding every branch reads or writes.
     */
    public final PatientConditionFragment this$0;

    /**
     * Types 1 to 13 have their own branch; any other value, including 0, goes to the oxygen
     * saturation check in default. obj is cast to the class that branch expects, so a value of
     * another class throws ClassCastException.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 1: {
                PatientConditionFragment fragment = this.this$0;
                ApiResult apiResult = (ApiResult) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The spinner is updated before error or data is examined, so every emission
                // updates it.
                if (apiResult.loading) {
                    ((RecyclerViewExtended) fragment.findViewCached(IdResources.recPatientsConciousness)).showLoading();
                } else {
                    ((RecyclerViewExtended) fragment.findViewCached(IdResources.recPatientsConciousness)).hideLoading();
                }
                ApiError apiError = apiResult.error;
                if (apiError != null) {
                    // Shows the list's error view only when no adapter is attached yet, so a list
                    // that already has rows keeps them.
                    if ((((RecyclerViewExtended) fragment.findViewCached(IdResources.recPatientsConciousness)).getAdapter() != null ? Unit.INSTANCE : null) == null) {
                        ((RecyclerViewExtended) fragment.findViewCached(IdResources.recPatientsConciousness)).showError();
                    }
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    FragmentActivity ctxt = fragment.ctxt;
                    if (ctxt == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                    // The branch returns after the dialog, so data sent together with an error is
                    // ignored.
                    ApiErrorMessagesKt.showErrorDialog$default(apiError, childFragmentManager, ctxt, null, 12);
                    return;
                }
                List list = (List) apiResult.data;
                if (list != null) {
                    AssessmentViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        // Replaces fragment.dataBinding, a field that case 4 also writes, so it
                        // holds whichever of the two lists arrived last.
                        fragment.dataBinding = new RadioAdapter(viewModel.selectedOtherIndex, new SortOrderHandler(fragment));
                        RadioAdapter adapter = fragment.dataBinding;
                        adapter.items = list;
                        adapter.notifyDataSetChanged();
                        ((RecyclerViewExtended) fragment.findViewCached(IdResources.recPatientsConciousness)).setAdapter(fragment.dataBinding);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Reached when the result has no error and null data: only the spinner changed.
                return;
            }
            case 2: {
                PatientConditionFragment fragment = this.this$0;
                Boolean invalid = (Boolean) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value leaves the current error. True shows the temperature message, and
                // false clears it by passing null.
                if (invalid != null) {
                    TextInputLayout textInputLayout = (TextInputLayout) fragment.findViewCached(IdResources.tilTempreture);
                    textInputLayout.setError(invalid ? fragment.getString(R.string.temperature_range_validation) : null);
                }
                return;
            }
            case 3: {
                PatientConditionFragment fragment = this.this$0;
                Boolean invalid = (Boolean) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same null, true and false rule as the temperature field, applied to tilSelectRR.
                if (invalid != null) {
                    TextInputLayout textInputLayout = (TextInputLayout) fragment.findViewCached(IdResources.tilSelectRR);
                    textInputLayout.setError(invalid ? fragment.getString(R.string.RR_Validation) : null);
                }
                return;
            }
            case 4: {
                PatientConditionFragment fragment = this.this$0;
                ApiResult apiResult = (ApiResult) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (apiResult.loading) {
                    ((RecyclerViewExtended) fragment.findViewCached(IdResources.recStatus)).showLoading();
                } else {
                    ((RecyclerViewExtended) fragment.findViewCached(IdResources.recStatus)).hideLoading();
                }
                // Unlike case 1, an error shows no dialog. It only sets the error view when no
                // adapter exists, and it skips the data.
                if (apiResult.error != null) {
                    if ((((RecyclerViewExtended) fragment.findViewCached(IdResources.recStatus)).getAdapter() != null ? Unit.INSTANCE : null) == null) {
                        ((RecyclerViewExtended) fragment.findViewCached(IdResources.recStatus)).showError();
                    }
                } else {
                    List list = (List) apiResult.data;
                    if (list != null) {
                        AssessmentViewModel viewModel = fragment.viewModel;
                        if (viewModel != null) {
                            // Uses selectedBaseIndex and ScoreHandler, and overwrites the same
                            // dataBinding field as case 1.
                            fragment.dataBinding = new RadioAdapter(viewModel.selectedBaseIndex, new ScoreHandler(fragment));
                            RadioAdapter adapter = fragment.dataBinding;
                            adapter.items = list;
                            adapter.notifyDataSetChanged();
                            ((RecyclerViewExtended) fragment.findViewCached(IdResources.recStatus)).setAdapter(fragment.dataBinding);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 5: {
                PatientConditionFragment fragment = this.this$0;
                Boolean invalid = (Boolean) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same null, true and false rule, applied to the breathing-rate field.
                if (invalid != null) {
                    TextInputLayout textInputLayout = (TextInputLayout) fragment.findViewCached(IdResources.tilBreathingRate);
                    textInputLayout.setError(invalid ? fragment.getString(R.string.brathing_rate_validation) : null);
                }
                return;
            }
            case 6: {
                PatientConditionFragment fragment = this.this$0;
                ApiResult apiResult = (ApiResult) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The error dialog and the list below are handled independently, so one emission
                // carrying both shows the dialog and still stores the list.
                if (apiResult != null) {
                    ApiError apiError = apiResult.error;
                    if (apiError != null) {
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        FragmentActivity ctxt = fragment.ctxt;
                        if (ctxt == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        ApiErrorMessagesKt.showErrorDialog$default(apiError, childFragmentManager, ctxt, null, 12);
                    }
                }
                if (apiResult != null) {
                    List list = (List) apiResult.data;
                    if (list != null) {
                        AssessmentViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        (viewModel.pulseOptions = new ArrayList(list)).add(0, new ServerModel(0, "Select", 4));
                    }
                }
                return;
            }
            case 7: {
                PatientConditionFragment fragment = this.this$0;
                ServerModel serverModel = (ServerModel) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null serverModel throws NullPointerException here. A null name shows the
                // right-pupil placeholder string instead.
                String name = serverModel.getName();
                if (name != null) {
                    ((TextView) fragment.findViewCached(IdResources.txtSelectPupilsRight)).setText(name);
                } else {
                    ((TextView) fragment.findViewCached(IdResources.txtSelectPupilsRight)).setText(fragment.getString(R.string.select_pupils_right));
                }
                return;
            }
            case 8: {
                PatientConditionFragment fragment = this.this$0;
                ServerModel serverModel = (ServerModel) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null name falls back to the generic select string.
                String name = serverModel.getName();
                if (name != null) {
                    ((TextView) fragment.findViewCached(IdResources.respitaorySoundHandover)).setText(name);
                } else {
                    ((TextView) fragment.findViewCached(IdResources.respitaorySoundHandover)).setText(fragment.getString(R.string.select));
                }
                return;
            }
            case 9: {
                PatientConditionFragment fragment = this.this$0;
                ServerModel serverModel = (ServerModel) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null name falls back to the left-pupil placeholder string.
                String name = serverModel.getName();
                if (name != null) {
                    ((TextView) fragment.findViewCached(IdResources.txtSelectPupilsLeft)).setText(name);
                } else {
                    ((TextView) fragment.findViewCached(IdResources.txtSelectPupilsLeft)).setText(fragment.getString(R.string.select_pupils_left));
                }
                return;
            }
            case 10: {
                PatientConditionFragment fragment = this.this$0;
                ServerModel serverModel = (ServerModel) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String name = serverModel.getName();
                // This branch falls back to a literal Select rather than a string resource.
                if (name != null) {
                    ((TextView) fragment.findViewCached(IdResources.txtSelectCgs)).setText(name);
                } else {
                    ((TextView) fragment.findViewCached(IdResources.txtSelectCgs)).setText("Select");
                }
                return;
            }
            case 11: {
                PatientConditionFragment fragment = this.this$0;
                Boolean cardiacArrest = (Boolean) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null value fails this check and throws, whereas cases 2, 3, 5 and 13 skip
                // null.
                Intrinsics.checkNotNullExpressionValue(cardiacArrest, "it");
                if (cardiacArrest) {
                    ((LinearLayout) fragment.findViewCached(IdResources.lytStarFromBase)).setVisibility(View.VISIBLE);
                    ImageView imageView = (ImageView) fragment.findViewCached(IdResources.imgYesCardiacArrest);
                    Intrinsics.checkNotNullExpressionValue(imageView, "imgYesCardiacArrest");
                    ImageView imageView2 = (ImageView) fragment.findViewCached(IdResources.imgNoCardiacArrest);
                    Intrinsics.checkNotNullExpressionValue(imageView2, "imgNoCardiacArrest");
                    fragment.selectYes(imageView, imageView2);
                    return;
                }
                ((LinearLayout) fragment.findViewCached(IdResources.lytStarFromBase)).setVisibility(View.GONE);
                ((TextInputEditText) fragment.findViewCached(IdResources.eTxtStartFromBase)).setText("");
                ImageView imageView3 = (ImageView) fragment.findViewCached(IdResources.imgYesCardiacArrest);
                Intrinsics.checkNotNullExpressionValue(imageView3, "imgYesCardiacArrest");
                ImageView imageView4 = (ImageView) fragment.findViewCached(IdResources.imgNoCardiacArrest);
                Intrinsics.checkNotNullExpressionValue(imageView4, "imgNoCardiacArrest");
                fragment.selectNo(imageView3, imageView4);
                return;
            }
            case 12: {
                PatientConditionFragment fragment = this.this$0;
                Boolean invalid = (Boolean) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Here too a null value throws instead of being skipped.
                Intrinsics.checkNotNullExpressionValue(invalid, "it");
                TextInputLayout textInputLayout = (TextInputLayout) fragment.findViewCached(IdResources.tilSystolic);
                textInputLayout.setError(invalid ? fragment.getString(R.string.blood_pressure_max_validation) : null);
                return;
            }
            case 13: {
                PatientConditionFragment fragment = this.this$0;
                Boolean invalid = (Boolean) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same null, true and false rule, applied to the pulse-rate field.
                if (invalid != null) {
                    TextInputLayout textInputLayout = (TextInputLayout) fragment.findViewCached(IdResources.tilPulseRate);
                    textInputLayout.setError(invalid ? fragment.getString(R.string.pulse_rate_max_validation) : null);
                }
                return;
            }
            default: {
                PatientConditionFragment fragment = this.this$0;
                Boolean valid = (Boolean) obj;
                int visible = PatientConditionFragment.VISIBLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Here the value means valid, the reverse of the other Boolean branches: false
                // shows the oxygen saturation message and true clears it. There is no null check,
                // so a null value fails when it is unboxed.
                TextInputLayout textInputLayout = (TextInputLayout) fragment.findViewCached(IdResources.tilOxygenSaturation);
                textInputLayout.setError(!valid ? fragment.getString(R.string.oxygen_saturaation_validation_new) : null);
                return;
            }
        }
    }

    /**
     * Turns the picked day into the view model's base date and drops any start time picked
     * earlier. The selected flag is not read, so a deselection event sets the date the same way.
     */
    @Override
    public void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
        PatientConditionFragment fragment = this.this$0;
        int visible = PatientConditionFragment.VISIBLE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(materialCalendarView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(calendarDay, "date");
        Calendar instance = Calendar.getInstance();
        // Starts from epoch millisecond 0 in the default time zone, so the fields not set below
        // keep that instant's local values; the time reads 00:00:00 only where the zone offset is
        // zero.
        instance.setTimeInMillis(0L);
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH (zero-based) and DAY_OF_MONTH, and the picked
        // day's values go in unchanged.
        instance.set(1, calendarDay.getYear());
        instance.set(2, calendarDay.getMonth());
        instance.set(5, calendarDay.getDay());
        AssessmentViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            Date time = instance.getTime();
            viewModel.setBaseDate(time);
            viewModel.updateFormValidity();
            // The start time is cleared and timeSetState set to false after the first validation,
            // so the second updateFormValidity judges the form with no start time.
            viewModel.setStartTime(null);
            viewModel.timeSetState.postValue(Boolean.FALSE);
            viewModel.updateFormValidity();
            ((TimePickerExtended) fragment.findViewCached(IdResources.pickerStartFromBaseTime)).setListener(new BaseTimePickerListener(fragment));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public VitalsFieldObserver(PatientConditionFragment patientConditionFragment, int type) {
        this.type = type;
        this.this$0 = patientConditionFragment;
    }

    // The observers the condition form attaches to each state of its view model, by name.
    public static HandoverObserver respiratoryState(PatientConditionFragment fragment) {
        return new HandoverObserver(fragment, 10);
    }

    public static VitalsFieldObserver breathingState(PatientConditionFragment fragment) {
        // Type 2: temperature error on tilTempreture.
        return new VitalsFieldObserver(fragment, 2);
    }

    public static VitalsFieldObserver oxygenState(PatientConditionFragment fragment) {
        // Type 3: RR error on tilSelectRR.
        return new VitalsFieldObserver(fragment, 3);
    }

    public static VitalsFieldObserver pulseFieldState(PatientConditionFragment fragment) {
        // Type 0 has no case of its own, so this observer runs the default oxygen saturation
        // branch.
        return new VitalsFieldObserver(fragment, 0);
    }

    public static VitalsFieldObserver startTimeState(PatientConditionFragment fragment) {
        // Type 5: breathing-rate error.
        return new VitalsFieldObserver(fragment, 5);
    }

    public static VitalsFieldObserver baseOptionsLiveState(PatientConditionFragment fragment) {
        // Type 6: error dialog plus the pulseOptions list with its leading Select entry.
        return new VitalsFieldObserver(fragment, 6);
    }

    public static VitalsFieldObserver otherBaseState(PatientConditionFragment fragment) {
        // Type 7: right-pupil text.
        return new VitalsFieldObserver(fragment, 7);
    }

    public static VitalsFieldObserver baseSelectionState(PatientConditionFragment fragment) {
        // Type 8: text of respitaorySoundHandover.
        return new VitalsFieldObserver(fragment, 8);
    }

    public static VitalsFieldObserver selectedOtherState(PatientConditionFragment fragment) {
        // Type 9: left-pupil text.
        return new VitalsFieldObserver(fragment, 9);
    }

    public static VitalsFieldObserver otherSelectedState(PatientConditionFragment fragment) {
        // Type 10: text of txtSelectCgs.
        return new VitalsFieldObserver(fragment, 10);
    }

    public static VitalsFieldObserver statusState(PatientConditionFragment fragment) {
        // Type 11: cardiac arrest yes or no, and the start-from-base layout.
        return new VitalsFieldObserver(fragment, 11);
    }

    public static VitalsFieldObserver pulseState(PatientConditionFragment fragment) {
        // Type 12: systolic error, which throws on null.
        return new VitalsFieldObserver(fragment, 12);
    }

    public static VitalsFieldObserver airwayState(PatientConditionFragment fragment) {
        // Type 13: pulse-rate error.
        return new VitalsFieldObserver(fragment, 13);
    }

    public static HandoverObserver obviousDeathReasonState(PatientConditionFragment fragment) {
        return new HandoverObserver(fragment, 14);
    }

    public static HandoverObserver providerImpressionState(PatientConditionFragment fragment) {
        return new HandoverObserver(fragment, 15);
    }

    public static HandoverObserver handoverSubmitState(PatientConditionFragment fragment) {
        return new HandoverObserver(fragment, 0);
    }

    public static HandoverObserver caseTypeListState(PatientConditionFragment fragment) {
        return new HandoverObserver(fragment, 13);
    }

    // The radio groups of the condition form report the checked option's label and code here.
    public static void airwayState(PatientConditionFragment fragment, String text, String value) {
        // Only the label is kept, in baseTimeText, and the value argument is not used.
        // fragment.viewModel is read here without the initialized check used in onChanged, so a
        // null view model throws NullPointerException.
        fragment.viewModel.baseTimeText = text;
        // Validation re-runs right after the store, so the form's validity follows the new choice.
        fragment.viewModel.updateFormValidity();
    }

    public static void heartRateState(PatientConditionFragment fragment, String option, String value) {
        // The label goes into radialPulse.
        fragment.viewModel.radialPulse = option;
        fragment.viewModel.updateFormValidity();
    }

    public static void cardiacArrestState(PatientConditionFragment fragment, String option, String value) {
        // The label goes into stateText.
        fragment.viewModel.stateText = option;
        fragment.viewModel.updateFormValidity();
    }

    public static void pulseFieldState(PatientConditionFragment fragment, String text, String value) {
        // The label goes into brachialPulse.
        fragment.viewModel.brachialPulse = text;
        fragment.viewModel.updateFormValidity();
    }

    public static void breathingState(PatientConditionFragment fragment, String option, String value) {
        // A null option is passed on as the empty string.
        fragment.viewModel.setAirwayStatus(option == null ? "" : option);
    }
}
