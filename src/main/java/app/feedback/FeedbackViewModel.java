/*
 * Holds the feedback form's rating and comment and the LiveData the screen observes; listeners
 * write the fields and then call updateSubmitState.
 */
package app.feedback;

import android.app.Application;

import api2.ApiResult;

import app.repository.CommonRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.domain.JsonNode;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;




public final class FeedbackViewModel extends AndroidViewModel {

    public MutableLiveData<ApiResult<JsonElement>> submitResult = new MutableLiveData<>();

    public final MutableLiveData<Boolean> canSubmit = new MutableLiveData<>();

    public final CommonRepository repository = new CommonRepository();

    public double rating;
    public String comment = "";

    public FeedbackViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void updateSubmitState() {
        // Submitting needs both a non-empty comment and a non-zero rating: rating 3.5 with comment
        // "" posts false, and rating 0.0 with any text also posts false. postValue lets this run
        // off the main thread.
        canSubmit.postValue(!comment.isEmpty() && rating != 0.0);
    }
}
