/*
 * Fetches login roles through ApiProxy and wraps every outcome in ApiResult: the body data plus
 * any body-level error on HTTP success, the status code and message on HTTP failure, and a caught
 * exception otherwise.
 */
package app.userrole

import api.ApiProxy
import api2.ApiError
import api2.ApiResult
import app.model.RoleModel

class RoleRepository() {
    suspend fun loginRoleVisibility(): ApiResult<List<RoleModel?>> = try {
        val result = ApiProxy.api.getRequestForLoginRole()
        if (result.isSuccessful()){
            val dataFromServer =
                result.body()?.getData()
            ApiResult(
                dataFromServer,
                error = result.body()?.getErrorViewModel()?.let { ViewModelError -> ApiError(ViewModelError) }
            )
        } else {
            ApiResult(
                error = ApiError(code = result.code(), message = result.message())
            )
        }
    } catch (exp: Exception){
        ApiResult<List<RoleModel?>>(error = ApiError(message = exp.message, exception = exp))
    }
}
