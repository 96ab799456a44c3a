/*
 * Opens the incident closure screen from the PCR upload screen and finishes the upload screen, so
 * it leaves the back stack. It runs as a no-argument callback, and the intent is built from the
 * activity's ctxt property, which must already be set.
 */
package app.incident.details;

import android.content.Intent;

import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureActivity;
import com.brisazo.ambulanceapp.modules.incident.details.UploadPCRActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenClosureAction extends Lambda implements Function0 {
    public final /* synthetic */ UploadPCRActivity activity;

    public OpenClosureAction(UploadPCRActivity uploadPCRActivity) {
        super(0);
        this.activity = uploadPCRActivity;
    }

    @Override
    public final Object invoke() {
        UploadPCRActivity uploadPCRActivity = this.activity.ctxt;
        if (uploadPCRActivity != null) {
            Intent intent = new Intent(uploadPCRActivity, IncidentClosureActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
            return Unit.INSTANCE;
        }
        // Reached only when ctxt is unset: the helper throws, and throw null marks this path as
        // one that never returns normally.
        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
        throw null;
    }
}
