/*
 * A view model with one LiveData that carries the server's role list. Code writes to liveData, and
 * results returns that same object, so the screen sees every post made to liveData.
 */
package app.userrole

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api2.ApiResult
import app.model.RoleModel

/**
 * Holds the login roles that the server allows on this device; RoleTypeActivity shows a button
 * for each.
 */
class RoleTypeViewModel : ViewModel() {
    val repository = RoleRepository()

    /** Set by RoleTypeLoginVisibilityCoroutine. */
    val liveData = MutableLiveData<ApiResult<List<RoleModel?>>>()

    /** What the screen observes: the same data as liveData. */
    val results: MutableLiveData<ApiResult<List<RoleModel?>>>
        get() = liveData
}
