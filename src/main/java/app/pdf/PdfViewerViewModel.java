/*
 * Holds the state of a PDF viewer screen: the local file to show, the url to fetch it from, and a
 * live flag that tells observers whether the file is ready. loadFile records the file and posts
 * true at once if the file already exists. It posts false when no network is available. Otherwise
 * it starts a coroutine that enqueues a download of url. PdfDownloadCallback and
 * ResponseFileWriter then read file and post the final true or false. url starts empty, so it must
 * be set before loadFile needs a download.
 */
package app.pdf;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import api.ApiProxy;

import app.repository.CommonRepository;
import app.util.NetworkUtils;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PdfViewerViewModel extends AndroidViewModel {

    public final Application application;
    public final CommonRepository repository;

    /**
     * Target of the download; it is set by loadFile and read later by the callback and the writer,
     * which fall back to a cache file when it is null.
     */
    public File file;
    public String url;

    /**
     * It is written with postValue from background threads, so observers receive the value on the
     * main thread.
     */
    public final MutableLiveData<Boolean> loadedLiveData;


    public PdfViewerViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new CommonRepository();
        this.url = "";

        this.loadedLiveData = new MutableLiveData<>();
    }

    public final void loadFile(File pdfFile) {
        this.file = pdfFile;
        // An existing file is shown as it is, without fetching again; pdfFile must not be null
        // here.
        if (pdfFile.exists()) {
            this.loadedLiveData.postValue(true);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(this.application)) {
            this.loadedLiveData.postValue(false);
            return;
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfFetchCoroutine(null));
    }

    @DebugMetadata(c = "com.brisazo.ambulanceapp.modules.document.pdfViewer.PdfViewerViewModel$file$1", f = "PdfViewerViewModel.kt", l = {}, m = "invokeSuspend")
    final class PdfFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        PdfFetchCoroutine(Continuation<? super PdfFetchCoroutine> completion) {
            super(2, (Continuation<Object>) completion);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            ApiProxy.api.downloadFile(PdfViewerViewModel.this.url).enqueue(new PdfDownloadCallback(PdfViewerViewModel.this));
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new PdfFetchCoroutine((Continuation) completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // Each start builds a fresh instance through create and runs its body straight away.
            return ((PdfFetchCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

}
