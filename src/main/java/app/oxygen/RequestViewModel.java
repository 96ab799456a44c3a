package app.oxygen;

import android.app.Application;

import api2.ApiResult;
import base.BaseViewModel;
import base.MutableLiveData2;
import app.model.OxygenRequestModel;
import repository.CommonRepository;

/**
 * Holds the selected page and the request result state. The constructor adds nothing beyond the
 * base.
 */
public final class RequestViewModel extends BaseViewModel {
  public int selectedPage;
  public MutableLiveData2<ApiResult<OxygenRequestModel>> requestsState =
      new MutableLiveData2<ApiResult<OxygenRequestModel>>();
  public CommonRepository repository = new CommonRepository();

  public RequestViewModel(Application application) {
    super(application);
  }
}
