/*
 * Copies a downloaded response body into the viewer model's file and reports the outcome on the
 * model's loaded flag. The download callback launches it on the IO dispatcher, and its body runs
 * to completion without suspending. Bytes are copied in 2048-byte chunks until the stream reports
 * its end; the output is then flushed and true is posted. An IOException while opening or copying
 * deletes the partial file and posts false. Both streams are closed in every case. Other errors,
 * such as createNewFile or close throwing, are rethrown unchecked to the coroutine.
 */
package app.pdf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.ResponseBody;

@DebugMetadata(c = "com.brisazo.ambulanceapp.modules.document.pdfViewer.PdfViewerViewModel$writeResponseToFile$1", f = "PdfViewerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResponseFileWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PdfViewerViewModel viewModel;
    public final ResponseBody body;

    public ResponseFileWriter(PdfViewerViewModel pdfViewerViewModel, ResponseBody responseBody, Continuation<? super ResponseFileWriter> completion) {
        super(2, (Continuation<Object>) completion);
        this.viewModel = pdfViewerViewModel;
        this.body = responseBody;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            File file = this.viewModel.file;
            // createNewFile leaves an existing file untouched; the FileOutputStream below
            // truncates it anyway, so old content never mixes with new.
            if (file != null) {
                file.createNewFile();
            }
            InputStream inputStream = null;
            OutputStream fileOutputStream = null;
            try {
                // Streams the body into the target file, falling back to menu.pdf in the cache directory.
                byte[] buffer = new byte[2048];
                inputStream = this.body.byteStream();
                fileOutputStream = new FileOutputStream(this.viewModel.file != null ? this.viewModel.file : new File(this.viewModel.application.getCacheDir(), "menu.pdf"));
                int read = 0;
                // A read may return fewer bytes than the buffer holds, and only that many are
                // written. For example, a 5000-byte body could arrive as 2048, 2048 and 904, and
                // then -1 ends the loop.
                while (read != -1) {
                    read = inputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                }
                fileOutputStream.flush();
                this.viewModel.loadedLiveData.postValue(true);
            } catch (IOException e) {
                // A read or write error posts false, and the bytes already written stay in the
                // file only until it is deleted here.
                (this.viewModel.file != null ? this.viewModel.file : new File(this.viewModel.application.getCacheDir(), "menu.pdf")).delete();
                this.viewModel.loadedLiveData.postValue(false);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Anything else, including an IOException from createNewFile or close, passes through
            // unchanged and fails the coroutine.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // A fresh instance per start carries the same model and body.
        return (Continuation<Unit>) (Continuation) new ResponseFileWriter(this.viewModel, this.body, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResponseFileWriter) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as is. The declared return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
