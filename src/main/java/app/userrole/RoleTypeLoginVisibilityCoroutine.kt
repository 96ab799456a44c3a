package app.userrole

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoleTypeLoginVisibilityCoroutine(private val viewModel: RoleTypeViewModel) {

    suspend operator fun invoke(){
        withContext(Dispatchers.IO){
            // Loads on the IO dispatcher and posts the result to liveData (setValue is main-thread only).
            viewModel.liveData.postValue(viewModel.repository.loginRoleVisibility())
        }
    }
}
