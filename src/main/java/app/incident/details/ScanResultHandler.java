/*
 * Joins document-scan results to the photo preview on the PCR upload screen. As an activity-result
 * callback, it copies the scanned image into a file from createImageFile and stores that file's
 * path through UploadPcrViewModel.setPhotoPath. As a LiveData observer of a path string, it loads
 * that image into the odometer preview or hides the view. The two halves meet in the view model,
 * because setPhotoPath posts the path to photoPathLive, which this handler can observe.
 */
package app.incident.details;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;

import com.brisazo.ambulanceapp.modules.incident.details.UploadPCRActivity;
import com.brisazo.newmhemsapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.res.IdResources;
import scanresult.ScanResult;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScanResultHandler implements ActivityResultCallback<ActivityResult>, Observer {
    public final /* synthetic */ UploadPCRActivity activity;

    public ScanResultHandler(UploadPCRActivity uploadPCRActivity) {
        this.activity = uploadPCRActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResultData) {
        UploadPCRActivity uploadPCRActivity = this.activity;
        int defaultValue = UploadPCRActivity.defaultValue;
        Intrinsics.checkNotNullParameter(uploadPCRActivity, "this$0");
        // -1 is RESULT_OK; a cancelled or failed scan changes nothing.
        if (activityResultData.getResultCode() == -1) {
            Intent data = activityResultData.getData();
            ScanResult scanResult = null;
            if (data != null) {
                // Missing intent data, a missing parcelable or null pages each end the callback
                // with no path set.
                scanResult = (ScanResult) data.getParcelableExtra("extra_scanning_result");
            }
            if (scanResult != null) {
                List<ScanResult.Page> pages = scanResult.getPages();
                if (pages != null) {
                    for (ScanResult.Page page : pages) {
                        Uri imageUri = pages.get(0).getImageUri();
                        Intrinsics.checkNotNullExpressionValue(imageUri, "pages.get(0).getImageUri()");
                        File file;
                        // Copy the scanned image into a new file; an I/O failure leaves no file
                        try {
                            InputStream inputStream = uploadPCRActivity.getContentResolver().openInputStream(imageUri);
                            // The target file is obtained after the stream is opened. If
                            // openInputStream returns null, nothing is copied, but the path of the
                            // file from createImageFile is still stored.
                            file = uploadPCRActivity.createImageFile();
                            if (inputStream != null) {
                                try {
                                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                                    try {
                                        // Copies with an 8 KB buffer. closeFinally closes each
                                        // stream whether the copy succeeds or throws, and a
                                        // failure while closing is attached to the original
                                        // exception as suppressed.
                                        ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                                    } catch (Throwable e) {
                                        CloseableKt.closeFinally(fileOutputStream, e);
                                        throw e;
                                    }
                                    CloseableKt.closeFinally(fileOutputStream, null);
                                } catch (Throwable e) {
                                    CloseableKt.closeFinally(inputStream, e);
                                    throw e;
                                }
                                CloseableKt.closeFinally(inputStream, null);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            file = null;
                        }
                        UploadPcrViewModel uploadPcrViewModel = uploadPCRActivity.viewModel;
                        if (uploadPcrViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            uploadPcrViewModel = null;
                        }
                        // A failed copy becomes an empty string rather than null, so setPhotoPath
                        // always receives a non-null value.
                        String absolutePath = file == null ? null : file.getAbsolutePath();
                        if (absolutePath == null) {
                            absolutePath = "";
                        }
                        uploadPcrViewModel.setPhotoPath(absolutePath);
                    }
                }
            }
        }
    }

    @Override
    public final void onChanged(Object value) {
        Unit unit;
        String it = (String) value;
        UploadPCRActivity uploadPCRActivity = this.activity;
        int defaultValue = UploadPCRActivity.defaultValue;
        Intrinsics.checkNotNullParameter(uploadPCRActivity, "this$0");
        // For a non-null path, Glide loads it centre-cropped, shows the placeholder while loading,
        // keeps both original and transformed images in its disk cache, and then the view is
        // shown. An empty string is non-null, so it also takes this branch.
        if (it != null) {
            Glide.with(uploadPCRActivity).load(it).placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .into((AppCompatImageView) uploadPCRActivity.findCachedView(IdResources.imgReportOdometer));
            ((AppCompatImageView) uploadPCRActivity.findCachedView(IdResources.imgReportOdometer)).setVisibility(0);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null only when the path was null; the preview is then hidden (8 is GONE).
        if (unit == null) {
            ((AppCompatImageView) uploadPCRActivity.findCachedView(IdResources.imgReportOdometer)).setVisibility(8);
        }
    }
}
