package app.feedback;

import android.app.Application;

import api2.ApiResult;

import app.repository.CommonRepository;

import s1.n_2;

import vc.g_2;

import app.domain.JsonNode;

public final class FeedbackViewModel extends s1.a_2 {

    /**
     * Receives the result of the feedback submission.
     */
    public n_2<ApiResult<JsonNode>> submitResult = new n_2<>();

    public final n_2<Boolean> canSubmit = new n_2<>();

    public final CommonRepository repository = new CommonRepository();

    public double rating;
    public String comment = "";

    public FeedbackViewModel(final Application application) {
        super(application);
        g_2.f(application, "application");
    }

    public final void updateSubmitState() {
        // Both a non-empty comment and a non-zero rating are required. A comment of only spaces
        // still counts as non-empty.
        canSubmit.j(!comment.isEmpty() && rating != 0.0);
    }
}
