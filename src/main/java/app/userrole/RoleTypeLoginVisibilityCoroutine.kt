package app.userrole

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoleTypeLoginVisibilityCoroutine(private val viewModel: RoleTypeViewModel) {

    suspend operator fun invoke(){
        withContext(Dispatchers.IO){
            // Loads on the IO dispatcher and replaces liveData's value with the result.
            viewModel.liveData.value = viewModel.repository.loginRoleVisibility()
        }
    }
}
