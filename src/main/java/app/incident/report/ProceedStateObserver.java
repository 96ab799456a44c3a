/*
 * Reacts to report LiveData for ReportFragment, with the int given at construction choosing one of
 * five handlers. Mode 0 follows a submit result from loading, through showing an error, to opening
 * the patient list. Modes 1 and 2 show or hide the imgReport1 and imgReport3 previews, mode 3
 * shows the picked video, and the default mode reveals a line naming report data already added.
 * Each handler touches only views cached by the fragment, so it must run while that view exists.
 */
package app.incident.report;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity;
import com.brisazo.newmhemsapp.R;

import java.io.File;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.domain.JsonNode;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.ErrorBottomSheet;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ProceedStateObserver implements Observer {
    public final ReportFragment fragment;
    public final int i;

    public ProceedStateObserver( ReportFragment reportFragment, int i) {
        this.i = i;
        this.fragment = reportFragment;
    }

    @Override // Observer
    public final void onChanged( Object obj) {
        // unit stays null until a branch has handled the value. A null unit afterwards selects the
        // fallback branch, which is either success navigation or hiding a view.
        Unit unit = null;
        switch (this.i) {
            case 0:
                ReportFragment reportFragment = this.fragment;
                ApiResult apiResult = (ApiResult) obj;
                int i = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment, "this$0");
                // While loading, the proceed button is swapped for the spinner and nothing else
                // runs, so an error or data in the same result is ignored until loading is false.
                if (apiResult.loading) {
                    ((MaterialButton) reportFragment.findCachedView(IdResources.btnProceed)).setVisibility(View.GONE);
                    ((ProgressBar) reportFragment.findCachedView(IdResources.progressProceed)).setVisibility(View.VISIBLE);
                    return;
                }
                ((ProgressBar) reportFragment.findCachedView(IdResources.progressProceed)).setVisibility(View.GONE);
                ((MaterialButton) reportFragment.findCachedView(IdResources.btnProceed)).setVisibility(View.VISIBLE);
                // The button is restored before the outcome is examined, so after an error or a
                // success the user can press proceed again.
                if (apiResult.error != null) {
                    // Code 246 gets a dedicated bottom sheet titled by buildErrorTitle, and any
                    // other code goes to the shared error dialog.
                    if (apiResult.error.code == 246) {
                        FragmentActivity context = reportFragment.hostActivity;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        String message2 = ApiErrorMessagesKt.buildErrorTitle(apiResult.error, context, null);
                        ApiError apiError = apiResult.error;
                        String str = apiError.message;
                        // A missing server message falls back to the localized file-size-exceeded
                        // text, so the sheet always has a body.
                        if (str == null) {
                            str = reportFragment.getString(R.string.file_size_exceeded);
                            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.file_size_exceeded)");
                        }
                        new ErrorBottomSheet(message2, str, false, false, null, null, null, null, null, null, 2040).show(reportFragment.getChildFragmentManager(), "ErrorBSDialog");
                    } else {
                        FragmentManager parentFragmentManager = reportFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "childFragmentManager");
                        FragmentActivity context2 = reportFragment.hostActivity;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                            throw null;
                        }
                        ApiError apiError2 = apiResult.error;
                        String str2 = apiResult.error.message;
                        // On this path a missing message becomes an empty string instead, and the
                        // title passed is empty too.
                        if (str2 == null) {
                            str2 = "";
                        }
                        ApiErrorMessagesKt.showErrorDialog(apiError2, parentFragmentManager, context2, "", str2);
                    }
                    // Marks the error as handled so the success path below is skipped.
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    JsonNode jsonNode = (JsonNode) apiResult.data;
                    FragmentActivity context3 = reportFragment.hostActivity;
                    if (context3 != null) {
                        Intent intent = new Intent(context3, PatientListActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing patient list in the task to
                        // the front and finishes the activities above it, instead of stacking a
                        // second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        reportFragment.startActivity(intent);
                        Toast.makeText(reportFragment.requireContext(), reportFragment.getString(R.string.report_submitted_successfully), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Reached when hostActivity was never set, in which case success throws
                    // instead of navigating.
                    Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                    throw null;
                }
                return;
            case 1:
                ReportFragment reportFragment2 = this.fragment;
                String str3 = (String) obj;
                int i2 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment2, "this$0");
                // A non-null path loads through Glide, which shows a placeholder until the image
                // is ready, caches source and transformed images on disk and center-crops the
                // result. A null path hides the image so the slot collapses.
                if (str3 != null) {
                    Glide.with(reportFragment2).load(str3).placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into((ImageView) reportFragment2.findCachedView(IdResources.imgReport1));
                    ((ImageView) reportFragment2.findCachedView(IdResources.imgReport1)).setVisibility(View.VISIBLE);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ((ImageView) reportFragment2.findCachedView(IdResources.imgReport1)).setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                ReportFragment reportFragment3 = this.fragment;
                String str4 = (String) obj;
                int i3 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment3, "this$0");
                // Same rule as mode 1, applied to the imgReport3 slot.
                if (str4 != null) {
                    Glide.with(reportFragment3).load(str4).placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into((ImageView) reportFragment3.findCachedView(IdResources.imgReport3));
                    ((ImageView) reportFragment3.findCachedView(IdResources.imgReport3)).setVisibility(View.VISIBLE);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ((ImageView) reportFragment3.findCachedView(IdResources.imgReport3)).setVisibility(View.GONE);
                    return;
                }
                return;
            case 3:
                ReportFragment reportFragment4 = this.fragment;
                String str5 = (String) obj;
                int i4 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment4, "this$0");
                // The string goes through Uri.fromFile, so it must be a filesystem path and not a
                // content URI. Playback starts as soon as the URI is set.
                if (str5 != null) {
                    ((Button) reportFragment4.findCachedView(IdResources.btnAddVideo)).setVisibility(View.GONE);
                    ((LinearLayout) reportFragment4.findCachedView(IdResources.lytVideo)).setVisibility(View.VISIBLE);
                    ((VideoView) reportFragment4.findCachedView(IdResources.videoView)).setVideoURI(Uri.fromFile(new File(str5)));
                    ((VideoView) reportFragment4.findCachedView(IdResources.videoView)).start();
                    unit = Unit.INSTANCE;
                }
                // With no video, the add button returns and the player layout hides, so exactly
                // one of the two is visible.
                if (unit == null) {
                    ((Button) reportFragment4.findCachedView(IdResources.btnAddVideo)).setVisibility(View.VISIBLE);
                    ((LinearLayout) reportFragment4.findCachedView(IdResources.lytVideo)).setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                ReportFragment reportFragment5 = this.fragment;
                ApiResult apiResult2 = (ApiResult) obj;
                int i5 = ReportFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportFragment5, "this$0");
                // Only a result with no error and non-null data changes the view, and an error or
                // null data leaves the layout as it was. For example, data named "X" shows the
                // layout with the text "X", while data with a null name hides it.
                if (apiResult2.error == null) {
                    ServerModel serverModel = (ServerModel) apiResult2.data;
                    if (serverModel != null) {
                        if (serverModel.getName() != null) {
                            ((LinearLayout) reportFragment5.findCachedView(IdResources.lytReportAdded)).setVisibility(View.VISIBLE);
                            ((TextView) reportFragment5.findCachedView(IdResources.txtReportDataAdded)).setText(serverModel.getName());
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            ((LinearLayout) reportFragment5.findCachedView(IdResources.lytReportAdded)).setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
