/*
 * Applies LiveData values to PatientDetailsActivity's views and its PatientFormViewModel, with the
 * int mode given at construction choosing how each value is cast and used. Mode 0 takes a
 * ServerModel for the blood-group field, 1 a Boolean for the add-patient button's look, and 2 an
 * ApiResult of PatientDetails that fills the whole form and seeds the form ViewModel. Mode 3 takes
 * a ServerModel for the case-type label, 4 an ApiResult list that becomes the ViewModel's
 * levelOptions, and any other mode a String for the gender field. The mode must match the type of
 * the observed LiveData, or the cast in onChanged throws ClassCastException. The activity's
 * context and viewModel must be initialised before a value arrives that reads them.
 */
package app.incident.patient;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import util.PreferenceUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.model.PatientAvailability;
import app.model.PatientDetails;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.ErrorBottomSheet;

public final class PatientDataObserver implements Observer {

    public final PatientDetailsActivity activity;
    /**
     * Fixed for the life of the instance; it is the only thing that decides which branch of
     * onChanged runs, so one instance serves one LiveData type.
     */
    public final int mode;

    public PatientDataObserver(PatientDetailsActivity patientDetailsActivity, int i) {
        this.mode = i;
        this.activity = patientDetailsActivity;
    }

    /**
     * Each branch casts obj to the type its mode expects and reads only that activity's views and
     * ViewModel. Most branches end in an explicit return, so no two branches run for one value.
     */
    @Override
    public final void onChanged(Object obj) {
        Unit unit;
        String name;
        switch (this.mode) {
            // Shows the selected blood group's name and moves the cursor to its end; a null name
            // gives cursor position 0.
            case 0:
                PatientDetailsActivity this$0 = this.activity;
                ServerModel it = (ServerModel) obj;
                int i = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((TextInputEditText) this$0.findCachedView(IdResources.etxtBloodGroup)).setText(it.getName());
                TextInputEditText textInputEditText = (TextInputEditText) this$0.findCachedView(IdResources.etxtBloodGroup);
                String name2 = it.getName();
                textInputEditText.setSelection(name2 != null ? name2.length() : 0);
                return;
            // setButtonEnabled receives the Boolean and the button, and its boolean result picks
            // the background: the gradient drawable when true, the disabled gradient when false.
            case 1:
                PatientDetailsActivity this$02 = this.activity;
                Boolean it2 = (Boolean) obj;
                int i2 = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (PreferenceUtils.setButtonEnabled(it2, "it", (Button) this$02.findCachedView(IdResources.btnAddPatient))) {
                    Button button = (Button) this$02.findCachedView(IdResources.btnAddPatient);
                    PatientDetailsActivity context = this$02.context;
                    // The activity's context is a late-initialised property; reading it before it
                    // is set throws UninitializedPropertyAccessException instead of passing null
                    // to ContextCompat.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    button.setBackground(ContextCompat.getDrawable(context, R.drawable.app_general_button_gradient));
                    return;
                } else {
                    Button button = (Button) this$02.findCachedView(IdResources.btnAddPatient);
                    PatientDetailsActivity context = this$02.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    button.setBackground(ContextCompat.getDrawable(context, R.drawable.app_general_button_disabled_gradient));
                    return;
                }
            // Loading result of the details fetch: while loading, the progress bar is shown (0 is
            // View.VISIBLE) and the button and scroll view are hidden (8 is View.GONE); otherwise
            // the visibility is reversed.
            case 2:
                PatientDetailsActivity this$03 = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                int i3 = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (apiResult.loading) {
                    ((ProgressBar) this$03.findCachedView(IdResources.progressGetDetails)).setVisibility(0);
                    ((Button) this$03.findCachedView(IdResources.btnAddPatient)).setVisibility(8);
                    ((ScrollView) this$03.findCachedView(IdResources.scrollDetails)).setVisibility(8);
                } else {
                    ((ProgressBar) this$03.findCachedView(IdResources.progressGetDetails)).setVisibility(8);
                    ((Button) this$03.findCachedView(IdResources.btnAddPatient)).setVisibility(0);
                    ((ScrollView) this$03.findCachedView(IdResources.scrollDetails)).setVisibility(0);
                }
                ApiError apiError = apiResult.error;
                // An error stops the branch after the bottom sheet is shown, so the form is not
                // filled from the same result even if data were present.
                if (apiError != null) {
                    String string = this$03.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String str = apiError.message;
                    // A null error message is replaced with an empty string so the sheet always
                    // receives text.
                    if (str == null) {
                        str = "";
                    }
                    // The trailing 2040 is passed with the positional arguments to
                    // ErrorBottomSheet; the sheet is shown under the tag "ErrorBSDialog" on the
                    // activity's fragment manager.
                    new ErrorBottomSheet(string, str, false, false, null, null, null, null, null, null, 2040).show(this$03.getSupportFragmentManager(), "ErrorBSDialog");
                    return;
                }
                PatientDetails patientDetails = (PatientDetails) apiResult.data;
                // A result with no error and null data, such as the loading state, leaves the form
                // untouched. When data is present, every text field is filled and its cursor
                // placed at the end of the text.
                if (patientDetails != null) {
                    ((TextInputEditText) this$03.findCachedView(IdResources.eTxtFirstName)).setText(patientDetails.getFirstName());
                    ((TextInputEditText) this$03.findCachedView(IdResources.eTxtFirstName)).setSelection(patientDetails.getFirstName().length());
                    ((TextInputEditText) this$03.findCachedView(IdResources.eTxtMiddleName)).setText(patientDetails.getMiddleName());
                    ((TextInputEditText) this$03.findCachedView(IdResources.eTxtMiddleName)).setSelection(patientDetails.getMiddleName().length());
                    ((TextInputEditText) this$03.findCachedView(IdResources.eTxtLastName)).setText(patientDetails.getLastName());
                    ((TextInputEditText) this$03.findCachedView(IdResources.eTxtLastName)).setSelection(patientDetails.getLastName().length());
                    ((TextInputEditText) this$03.findCachedView(IdResources.eTxtAyushmanId)).setText(patientDetails.getAyushmanId());
                    TextInputEditText textInputEditText2 = (TextInputEditText) this$03.findCachedView(IdResources.eTxtAyushmanId);
                    String ayushmanId = patientDetails.getAyushmanId();
                    textInputEditText2.setSelection(ayushmanId != null ? ayushmanId.length() : 0);
                    ((TextInputEditText) this$03.findCachedView(IdResources.eTxtPCFId)).setText(patientDetails.getPcf());
                    TextInputEditText textInputEditText3 = (TextInputEditText) this$03.findCachedView(IdResources.eTxtPCFId);
                    String pcf = patientDetails.getPcf();
                    textInputEditText3.setSelection(pcf != null ? pcf.length() : 0);
                    ((TextInputEditText) this$03.findCachedView(IdResources.eTxtRemark)).setText(patientDetails.getPatientRemark());
                    TextInputEditText textInputEditText4 = (TextInputEditText) this$03.findCachedView(IdResources.eTxtRemark);
                    String patientRemark = patientDetails.getPatientRemark();
                    textInputEditText4.setSelection(patientRemark != null ? patientRemark.length() : 0);
                    ((TextInputEditText) this$03.findCachedView(IdResources.etxtAgeType)).setText(patientDetails.getAgeType());
                    TextInputEditText textInputEditText5 = (TextInputEditText) this$03.findCachedView(IdResources.etxtAgeType);
                    String ageType = patientDetails.getAgeType();
                    textInputEditText5.setSelection(ageType != null ? ageType.length() : 0);
                    // Age is an Integer, so the field shows its decimal string, or stays empty
                    // when the age is null.
                    TextInputEditText textInputEditText6 = (TextInputEditText) this$03.findCachedView(IdResources.eTxtAge);
                    Integer age = patientDetails.getAge();
                    textInputEditText6.setText(age != null ? age.toString() : "");
                    // The ViewModel is updated field by field, and each step first checks that the
                    // late-initialised viewModel is set. If it is not set, the else path at the
                    // end of that nesting level throws UninitializedPropertyAccessException, and
                    // any fields already assigned stay as they are.
                    PatientFormViewModel patientFormViewModel = this$03.viewModel;
                    if (patientFormViewModel != null) {
                        Integer age2 = patientDetails.getAge();
                        // A null age is stored as 0.
                        patientFormViewModel.setAge(age2 != null ? age2.intValue() : 0);
                        PatientFormViewModel patientFormViewModel2 = this$03.viewModel;
                        if (patientFormViewModel2 != null) {
                            // The blood group is required to be non-null here;
                            // checkNotNullParameter throws NullPointerException otherwise.
                            ServerModel value = patientDetails.getBloodGroup();
                            Intrinsics.checkNotNullParameter(value, "value");
                            // The field is assigned directly and updateSubmitState runs
                            // immediately, while levelLiveData gets the value through postValue,
                            // which delivers it to observers on the main thread later.
                            patientFormViewModel2.firstLevel = value;
                            patientFormViewModel2.updateSubmitState();
                            patientFormViewModel2.levelLiveData.postValue(patientFormViewModel2.firstLevel);
                            PatientFormViewModel patientFormViewModel3 = this$03.viewModel;
                            if (patientFormViewModel3 != null) {
                                String gender = patientDetails.getGender();
                                // A null gender is stored as an empty string.
                                patientFormViewModel3.setGender(gender != null ? gender : "");
                                PatientFormViewModel patientFormViewModel4 = this$03.viewModel;
                                if (patientFormViewModel4 != null) {
                                    Integer patientComToHosp = patientDetails.getPatientComToHosp();
                                    // A null arrival flag becomes -1, which is both stored in
                                    // selectedIndex and posted on ageLiveData before
                                    // updateSubmitState runs.
                                    int intValue = patientComToHosp != null ? patientComToHosp.intValue() : -1;
                                    patientFormViewModel4.selectedIndex = intValue;
                                    patientFormViewModel4.ageLiveData.postValue(Integer.valueOf(intValue));
                                    patientFormViewModel4.updateSubmitState();
                                    PatientFormViewModel patientFormViewModel5 = this$03.viewModel;
                                    if (patientFormViewModel5 != null) {
                                        PatientAvailability patientComToHospRes = patientDetails.getPatientComToHospRes();
                                        // A missing availability record is replaced by a newly
                                        // built PatientAvailability, so patientInfo is never left
                                        // null by this path.
                                        if (patientComToHospRes == null) {
                                            patientComToHospRes = new PatientAvailability(0, null, null, null, 31);
                                        }
                                        patientFormViewModel5.patientInfo = patientComToHospRes;
                                        patientFormViewModel5.updateSubmitState();
                                        PatientFormViewModel patientFormViewModel6 = this$03.viewModel;
                                        if (patientFormViewModel6 != null) {
                                            ServerModel patientImpProvider = patientDetails.getPatientImpProvider();
                                            // A missing provider impression becomes a new
                                            // ServerModel, which is assigned and posted on
                                            // selectedLevelLiveData.
                                            if (patientImpProvider == null) {
                                                patientImpProvider = new ServerModel(0, null, 7);
                                            }
                                            patientFormViewModel6.secondLevel = patientImpProvider;
                                            patientFormViewModel6.selectedLevelLiveData.postValue(patientImpProvider);
                                            patientFormViewModel6.updateSubmitState();
                                            PatientFormViewModel patientFormViewModel7 = this$03.viewModel;
                                            if (patientFormViewModel7 != null) {
                                                ServerModel patientCaseType = patientDetails.getPatientCaseType();
                                                // A missing case type is likewise replaced with a
                                                // new ServerModel before being stored in thirdLevel
                                                // and posted on previousLevelLiveData.
                                                if (patientCaseType == null) {
                                                    patientCaseType = new ServerModel(0, null, 7);
                                                }
                                                patientFormViewModel7.thirdLevel = patientCaseType;
                                                patientFormViewModel7.previousLevelLiveData.postValue(patientCaseType);
                                                patientFormViewModel7.updateSubmitState();
                                                PatientFormViewModel patientFormViewModel8 = this$03.viewModel;
                                                if (patientFormViewModel8 != null) {
                                                    String ageType2 = patientDetails.getAgeType();
                                                    // A null age type falls back to the app's age_year
                                                    // string resource; the resulting label is stored in
                                                    // ageLabel and posted on errorLiveData.
                                                    if (ageType2 == null) {
                                                        String string2 = this$03.getApplication().getApplicationContext().getString(R.string.age_year);
                                                        Intrinsics.checkNotNullExpressionValue(string2, "application.applicationC…String(R.string.age_year)");
                                                        name = string2;
                                                    } else {
                                                        name = ageType2;
                                                    }
                                                    patientFormViewModel8.ageLabel = name;
                                                    patientFormViewModel8.errorLiveData.postValue(name);
                                                    // This is the only normal exit once data has been
                                                    // applied; every other path out of this nesting
                                                    // throws.
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            // Shows the case type's name in txtSelectCaseType; a null name writes the literal
            // "Select". The unit variable only records whether the name was present.
            case 3:
                PatientDetailsActivity this$04 = this.activity;
                ServerModel it3 = (ServerModel) obj;
                int i4 = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                String name3 = it3.getName();
                if (name3 != null) {
                    ((TextView) this$04.findCachedView(IdResources.txtSelectCaseType)).setText(name3);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    ((TextView) this$04.findCachedView(IdResources.txtSelectCaseType)).setText("Select");
                    return;
                }
                return;
            // Result of a list fetch; unlike mode 2 this branch tolerates a null ApiResult and
            // simply ignores it.
            case 4:
                PatientDetailsActivity this$05 = this.activity;
                ApiResult apiResult2 = (ApiResult) obj;
                int i5 = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                if (apiResult2 != null) {
                    ApiError apiError2 = apiResult2.error;
                    // The error dialog gets an empty title and the error message, with "" for a
                    // null message. The branch does not return here, so data present in the same
                    // result is still applied.
                    if (apiError2 != null) {
                        FragmentManager supportFragmentManager = this$05.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        String str2 = apiResult2.error.message;
                        if (str2 == null) {
                            str2 = "";
                        }
                        ApiErrorMessagesKt.showErrorDialog(apiError2, supportFragmentManager, this$05, "", str2);
                    }
                    // The list is cast to ArrayList when stored, so the data must be an ArrayList
                    // at runtime or ClassCastException is thrown.
                    List list = (List) apiResult2.data;
                    if (list != null) {
                        PatientFormViewModel patientFormViewModel9 = this$05.viewModel;
                        if (patientFormViewModel9 != null) {
                            // levelOptions is replaced as a whole; no LiveData is posted and
                            // updateSubmitState is not called for it.
                            patientFormViewModel9.levelOptions = (ArrayList) list;
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            // Covers every mode other than 0 to 4: the gender string is written into etxtGender
            // and the cursor moved to its end, so the String must be non-null.
            default:
                PatientDetailsActivity this$06 = this.activity;
                String it4 = (String) obj;
                int i6 = PatientDetailsActivity.defaultCount;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                ((TextInputEditText) this$06.findCachedView(IdResources.etxtGender)).setText(it4);
                ((TextInputEditText) this$06.findCachedView(IdResources.etxtGender)).setSelection(it4.length());
                return;
        }
    }
}
