/*
 * Exposes one Boolean LiveData that says whether the last string passed to validate was non-empty.
 */
package app.consumable;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ValidationViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> validValue = new MutableLiveData<>();

    public ValidationViewModel(Application application) {
        super(application);
    }

    public final void validate(String str) {
        // Any length above zero counts, spaces included: " " posts true and "" posts false.
        if (str.length() > 0) {
            this.validValue.postValue(Boolean.TRUE);
        } else {
            this.validValue.postValue(Boolean.FALSE);
        }
    }
}
