/*
 * Handles taps on the patient condition form, with the position given at construction choosing
 * which question the tap answers. Each branch writes the answer into the fragment's view model,
 * which revalidates the form. Most branches then highlight the yes image of a pair through
 * fragment.selectYes. Position 3 combines the picker's time with the view model's baseDate, and
 * position 4 hands off to fragment.updateStartFromBase.
 */
package app.handover;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.calbetra.timepicker.TimePickerExtended;

import com.brisazo.newmhemsapp.R;
import app.ui.DateUtils;

class ViewClickHandler(val fragment: PatientConditionFragment, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (position) {

            // The "Yes" answer posts cardiacArrestState true, and the form stays invalid until a
            // start time is set.
            0 -> {


                fragment.viewModel.setCardiacArrestAnswer("Yes")
                fragment.selectYes(
                    fragment.findView(R.id.imgYesCardiacArrest) as ImageView,
                    fragment.findView(R.id.imgNoCardiacArrest) as ImageView
                )
            }


            1 -> {


                // The view model already resets the pulse value to -1 here. Clearing the oxygen
                // saturation text as well keeps the field consistent with that value.
                fragment.viewModel.setPulseAnswer("yes")
                fragment.viewModel.setPulseValidity(-1)
                (fragment.findView(R.id.eTxtOxygenSaturation) as TextInputEditText).setText("")

                fragment.selectYes(
                    fragment.findView(R.id.imgYesGreater) as ImageView,
                    fragment.findView(R.id.imgNoGreater) as ImageView
                )
            }

            2 -> {


                // Only capillaryLabel is set here, not capillaryAnswer, so respiratoryCheck and
                // capillaryState are not changed by this tap.
                fragment.viewModel.capillaryLabel = "yes"

                fragment.viewModel.updateFormValidity()

                fragment.selectYes(
                    fragment.findView(R.id.imgYesCapilary) as ImageView,
                    fragment.findView(R.id.imgNoCapilary) as ImageView
                )
            }



            3 ->{
                val selectedTime =
                    (fragment.findView(R.id.pickerStartFromBaseTime) as TimePickerExtended).selectedTime
                fragment.viewModel.updateFormValidity()
                // The time is cleared first, so it stays null when the picker has no time or
                // baseDate is null. Otherwise, DateUtils.copyTime builds the new start time from
                // baseDate and the picked time.
                fragment.viewModel.setStartTime(null)
                if (selectedTime != null) {
                    val baseDate = fragment.viewModel.baseDate
                    fragment.viewModel.setStartTime(
                        if (baseDate != null) DateUtils.copyTime(baseDate, selectedTime) else null
                    )
                }
            }

            4 -> {

                fragment.updateStartFromBase(0)

                // Ensure empty input
                val eTxt = fragment.findView(R.id.eTxtStartFromBase) as TextInputEditText
                if (eTxt.text?.isEmpty() == true) {
                    // A single space is written so the field is not empty after the base option is
                    // applied.
                    eTxt.setText(" ")
                }
            }

            else -> {
                // Any position other than 0 to 4 sets the capillary answer to "yes" and highlights
                // the pulse image pair.
                fragment.viewModel.setCapillaryAnswer("yes")
                fragment.selectYes(
                    fragment.findView(R.id.imgYesPulse) as ImageView,
                    fragment.findView(R.id.imgNoPulse) as ImageView
                )

            }
        }
    }

}
