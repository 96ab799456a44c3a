/*
 * Asks the view model's disposables to verify the vehicle number, using the role ordinal and
 * paramedicPassword, then posts the result to loginResult.
 */
package app.click

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class VerifyVehicleNumberCoroutine(
    private val viewModel: OtherRoleLoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        viewModel.loginResult.postValue(viewModel.disposables.verifyVehicleNumber(viewModel.role.ordinal, viewModel.paramedicPassword))
    }
}
