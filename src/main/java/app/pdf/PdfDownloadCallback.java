/*
 * Receives the outcome of the PDF download for a viewer model. A non-null body is handed to
 * ResponseFileWriter on the IO dispatcher, which writes it to the model's file and posts the
 * result. A null body or a failed call posts false to the model's loaded flag, and a failed call
 * also deletes the target file when one is set.
 */
package app.pdf;

import androidx.lifecycle.ViewModelKt;

import java.io.File;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PdfDownloadCallback implements Callback<ResponseBody> {

    public final PdfViewerViewModel viewModel;

    public PdfDownloadCallback(PdfViewerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Unit unit;
        ResponseBody body = response.body();
        if (body != null) {
            // The body is written to the file on the IO dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResponseFileWriter(viewModel, body, null));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        // unit is null only when the body was missing; success is posted later by the writer, not
        // here.
        if (unit == null) {
            // postValue is used because Retrofit may deliver this callback off the main thread.
            this.viewModel.loadedLiveData.postValue(false);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        this.viewModel.loadedLiveData.postValue(false);
        File file = this.viewModel.file;
        if (file != null) {
            file.delete();
        }
    }

}
