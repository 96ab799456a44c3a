/*
 * Holds state for a paged list of oxygen requests: the selected page, a LiveData for the request
 * result and a repository. The constructor only passes the Application up.
 */
package app.oxygen;

import android.app.Application;

import api2.ApiResult;
import app.model.OxygenRequestModel;
import app.repository.CommonRepository;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class RequestViewModel extends AndroidViewModel {
  public int selectedPage;
  public MutableLiveData<ApiResult<OxygenRequestModel>> requestsState =
      new MutableLiveData<ApiResult<OxygenRequestModel>>();
  public CommonRepository repository = new CommonRepository();

  public RequestViewModel(Application application) {
    super(application);
  }
}
