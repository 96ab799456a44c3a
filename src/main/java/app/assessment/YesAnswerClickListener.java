/*
 * Second set of answer handlers for the same form: the case id picks one question and one answer,
 * stores it in SymptomsViewModel, calls refreshState and then passes that question's yes and no
 * images to the fragment. Cases 0 to 4 record "yes" for suction, airway position, oxygen therapy,
 * ventilation support and stretcher. Cases 5 to 9 record "no" for stretcher, wheelchair, spine
 * board, scoop stretcher and medication, and the default opens the intervention bottom sheet.
 */
package app.assessment;

import android.view.View;
import android.widget.ImageView;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;

import constants.Constants;
import kotlin.jvm.internal.Intrinsics;

public final class YesAnswerClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick; values above 9 fall to the default branch.
     */
    public final int $r8$classId;
    /**
     * When the fragment's viewModel is null, the state update is skipped but the images are still
     * switched.
     */
    public final OngoingAssessmentFragment fragment;

    public YesAnswerClickListener(OngoingAssessmentFragment ongoingAssessmentFragment, int i) {
        this.$r8$classId = i;
        this.fragment = ongoingAssessmentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                OngoingAssessmentFragment this$0 = this.fragment;
                int i = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SymptomsViewModel symptomsViewModel = this$0.viewModel;
                if (symptomsViewModel != null) {
                    ArrayList arrayList = Constants.list;
                    // searchText holds the suction answer, which the submit case in
                    // NoAnswerClickListener sends as ongSuction.
                    symptomsViewModel.searchText = "yes";
                    symptomsViewModel.refreshState();
                }
                ImageView imgYesSuction = (ImageView) this$0.findViewCached(R.id.imgYesSuction);
                Intrinsics.checkNotNullExpressionValue(imgYesSuction, "imgYesSuction");
                ImageView imgNoSuction = (ImageView) this$0.findViewCached(R.id.imgNoSuction);
                Intrinsics.checkNotNullExpressionValue(imgNoSuction, "imgNoSuction");
                // The yes image goes first and the no image second, in every case of this class.
                this$0.showYesSelected(imgYesSuction, imgNoSuction);
                return;
            case 1:
                OngoingAssessmentFragment this$02 = this.fragment;
                int i2 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                SymptomsViewModel symptomsViewModel2 = this$02.viewModel;
                if (symptomsViewModel2 != null) {
                    ArrayList arrayList2 = Constants.list;
                    // filterText holds the airway-position answer, sent as ongPosAirway.
                    symptomsViewModel2.filterText = "yes";
                    symptomsViewModel2.refreshState();
                }
                ImageView imgYesPositionOfAirway = (ImageView) this$02.findViewCached(R.id.imgYesPositionOfAirway);
                Intrinsics.checkNotNullExpressionValue(imgYesPositionOfAirway, "imgYesPositionOfAirway");
                ImageView imgNoPositionOfAirway = (ImageView) this$02.findViewCached(R.id.imgNoPositionOfAirway);
                Intrinsics.checkNotNullExpressionValue(imgNoPositionOfAirway, "imgNoPositionOfAirway");
                this$02.showYesSelected(imgYesPositionOfAirway, imgNoPositionOfAirway);
                return;
            case 2:
                OngoingAssessmentFragment this$03 = this.fragment;
                int i3 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                SymptomsViewModel symptomsViewModel3 = this$03.viewModel;
                if (symptomsViewModel3 != null) {
                    ArrayList arrayList3 = Constants.list;
                    // A yes for oxygen therapy also posts true to loadingLiveData, and on submit
                    // only a yes lets answerDetails go out as ongSuppOxyThpTxt.
                    symptomsViewModel3.answerYesNo = "yes";
                    symptomsViewModel3.loadingLiveData.postValue(Boolean.valueOf(Intrinsics.areEqual("yes", "yes")));
                    symptomsViewModel3.refreshState();
                }
                ImageView imgYesOxygenTheropy = (ImageView) this$03.findViewCached(R.id.imgYesOxygenTheropy);
                Intrinsics.checkNotNullExpressionValue(imgYesOxygenTheropy, "imgYesOxygenTheropy");
                ImageView imgNoOxygenTheropy = (ImageView) this$03.findViewCached(R.id.imgNoOxygenTheropy);
                Intrinsics.checkNotNullExpressionValue(imgNoOxygenTheropy, "imgNoOxygenTheropy");
                this$03.showYesSelected(imgYesOxygenTheropy, imgNoOxygenTheropy);
                return;
            case 3:
                OngoingAssessmentFragment this$04 = this.fragment;
                int i4 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                SymptomsViewModel symptomsViewModel4 = this$04.viewModel;
                if (symptomsViewModel4 != null) {
                    ArrayList arrayList4 = Constants.list;
                    // ventilationSupport is sent as ongVenSuppBvm.
                    symptomsViewModel4.ventilationSupport = "yes";
                    symptomsViewModel4.refreshState();
                }
                ImageView imgYesVentilationSupport = (ImageView) this$04.findViewCached(R.id.imgYesVentilationSupport);
                Intrinsics.checkNotNullExpressionValue(imgYesVentilationSupport, "imgYesVentilationSupport");
                ImageView imgNoVentilationSupport = (ImageView) this$04.findViewCached(R.id.imgNoVentilationSupport);
                Intrinsics.checkNotNullExpressionValue(imgNoVentilationSupport, "imgNoVentilationSupport");
                this$04.showYesSelected(imgYesVentilationSupport, imgNoVentilationSupport);
                return;
            case 4:
                OngoingAssessmentFragment this$05 = this.fragment;
                int i5 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                SymptomsViewModel symptomsViewModel5 = this$05.viewModel;
                if (symptomsViewModel5 != null) {
                    ArrayList arrayList5 = Constants.list;
                    // Both the yes (case 4) and the no (case 5) for stretcher are set in this
                    // class; the field is sent as ongStretcher.
                    symptomsViewModel5.stretcher = "yes";
                    symptomsViewModel5.refreshState();
                }
                ImageView imgYesStretcher = (ImageView) this$05.findViewCached(R.id.imgYesStretcher);
                Intrinsics.checkNotNullExpressionValue(imgYesStretcher, "imgYesStretcher");
                ImageView imgNoStretcher = (ImageView) this$05.findViewCached(R.id.imgNoStretcher);
                Intrinsics.checkNotNullExpressionValue(imgNoStretcher, "imgNoStretcher");
                this$05.showYesSelected(imgYesStretcher, imgNoStretcher);
                return;
            case 5:
                OngoingAssessmentFragment this$06 = this.fragment;
                int i6 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                SymptomsViewModel symptomsViewModel6 = this$06.viewModel;
                if (symptomsViewModel6 != null) {
                    ArrayList arrayList6 = Constants.list;
                    // From here on the recorded answer is "no"; for the wheelchair, spine board,
                    // scoop stretcher and medication fields, the "yes" comes from
                    // NoAnswerClickListener.
                    symptomsViewModel6.stretcher = "no";
                    symptomsViewModel6.refreshState();
                }
                ImageView imgYesStretcher2 = (ImageView) this$06.findViewCached(R.id.imgYesStretcher);
                Intrinsics.checkNotNullExpressionValue(imgYesStretcher2, "imgYesStretcher");
                ImageView imgNoStretcher2 = (ImageView) this$06.findViewCached(R.id.imgNoStretcher);
                Intrinsics.checkNotNullExpressionValue(imgNoStretcher2, "imgNoStretcher");
                this$06.showNoSelected(imgYesStretcher2, imgNoStretcher2);
                return;
            case 6:
                OngoingAssessmentFragment this$07 = this.fragment;
                int i7 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                SymptomsViewModel symptomsViewModel7 = this$07.viewModel;
                if (symptomsViewModel7 != null) {
                    ArrayList arrayList7 = Constants.list;
                    // wheelChair is sent as ongWheelchair.
                    symptomsViewModel7.wheelChair = "no";
                    symptomsViewModel7.refreshState();
                }
                ImageView imgYesWheelChair = (ImageView) this$07.findViewCached(R.id.imgYesWheelChair);
                Intrinsics.checkNotNullExpressionValue(imgYesWheelChair, "imgYesWheelChair");
                ImageView imgNoWheelChair = (ImageView) this$07.findViewCached(R.id.imgNoWheelChair);
                Intrinsics.checkNotNullExpressionValue(imgNoWheelChair, "imgNoWheelChair");
                this$07.showNoSelected(imgYesWheelChair, imgNoWheelChair);
                return;
            case 7:
                OngoingAssessmentFragment this$08 = this.fragment;
                int i8 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                SymptomsViewModel symptomsViewModel8 = this$08.viewModel;
                if (symptomsViewModel8 != null) {
                    ArrayList arrayList8 = Constants.list;
                    // spineBoard is sent as ongSpineBoard.
                    symptomsViewModel8.spineBoard = "no";
                    symptomsViewModel8.refreshState();
                }
                ImageView imgYesSpinBoard = (ImageView) this$08.findViewCached(R.id.imgYesSpinBoard);
                Intrinsics.checkNotNullExpressionValue(imgYesSpinBoard, "imgYesSpinBoard");
                ImageView imgNoSpinBoard = (ImageView) this$08.findViewCached(R.id.imgNoSpinBoard);
                Intrinsics.checkNotNullExpressionValue(imgNoSpinBoard, "imgNoSpinBoard");
                this$08.showNoSelected(imgYesSpinBoard, imgNoSpinBoard);
                return;
            case 8:
                OngoingAssessmentFragment this$09 = this.fragment;
                int i9 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                SymptomsViewModel symptomsViewModel9 = this$09.viewModel;
                if (symptomsViewModel9 != null) {
                    ArrayList arrayList9 = Constants.list;
                    // scoopStretcher is sent as ongScoopStretcher.
                    symptomsViewModel9.scoopStretcher = "no";
                    symptomsViewModel9.refreshState();
                }
                ImageView imgYesScoopStrecher = (ImageView) this$09.findViewCached(R.id.imgYesScoopStrecher);
                Intrinsics.checkNotNullExpressionValue(imgYesScoopStrecher, "imgYesScoopStrecher");
                ImageView imgNoScoopStrecher = (ImageView) this$09.findViewCached(R.id.imgNoScoopStrecher);
                Intrinsics.checkNotNullExpressionValue(imgNoScoopStrecher, "imgNoScoopStrecher");
                this$09.showNoSelected(imgYesScoopStrecher, imgNoScoopStrecher);
                return;
            case 9:
                OngoingAssessmentFragment this$010 = this.fragment;
                int i10 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                SymptomsViewModel symptomsViewModel10 = this$010.viewModel;
                if (symptomsViewModel10 != null) {
                    ArrayList arrayList10 = Constants.list;
                    // A no for medication posts false to errorLiveData, and the submission then
                    // sends an empty ongMedicationTxt whatever secondAnswerDetails holds.
                    symptomsViewModel10.secondAnswerYesNo = "no";
                    symptomsViewModel10.errorLiveData.postValue(Boolean.valueOf(Intrinsics.areEqual("no", "yes")));
                    symptomsViewModel10.refreshState();
                }
                ImageView imgYesMedication = (ImageView) this$010.findViewCached(R.id.imgYesMedication);
                Intrinsics.checkNotNullExpressionValue(imgYesMedication, "imgYesMedication");
                ImageView imgNoMedication = (ImageView) this$010.findViewCached(R.id.imgNoMedication);
                Intrinsics.checkNotNullExpressionValue(imgNoMedication, "imgNoMedication");
                this$010.showNoSelected(imgYesMedication, imgNoMedication);
                return;
            // Opens the intervention sheet with selectedInterventions and otherSelected; the
            // callback it receives is a SelectedListUpdater bound to the same view model.
            default:
                OngoingAssessmentFragment this$011 = this.fragment;
                int i11 = OngoingAssessmentFragment.$stable;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                SymptomsViewModel symptomsViewModel11 = this$011.viewModel;
                if (symptomsViewModel11 != null) {
                    new InterventionBottomSheet(symptomsViewModel11.selectedInterventions, symptomsViewModel11.otherSelected, new SelectedListUpdater(symptomsViewModel11)).show(this$011.getChildFragmentManager(), "InterventionListBS");
                    return;
                }
                return;
        }
    }
}
