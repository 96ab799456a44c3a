/*
 * No-argument callback that closes its PatientDetailsActivity by calling finish and returns Unit;
 * it holds no state besides the activity reference given at construction.
 */
package app.incident.patient;

import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PatientFinishListener extends Lambda<Unit> implements Function0<Unit> {
    public final PatientDetailsActivity activity;

    public PatientFinishListener(PatientDetailsActivity patientDetailsActivity) {
        super(0);
        this.activity = patientDetailsActivity;
    }

    @Override
    public final Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
