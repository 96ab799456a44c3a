package app.click

internal class VerifyVehicleNumberCoroutine(private val viewModel: LoginViewModel)
{
    suspend operator fun invoke()
    {
        // Sends the role's enum ordinal, so reordering RoleModel.Role constants changes the
        // request.
        viewModel.loginResult.postValue(viewModel.disposables.vehicleLogin(viewModel.role.ordinal, viewModel.paramedicPassword))
    }
}
