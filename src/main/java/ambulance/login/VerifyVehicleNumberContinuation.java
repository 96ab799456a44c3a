/*
 * Holds where LoginRepository.verifyVehicleNumber paused: the value it resumes with, the state
 * label and the repository to call back. When the coroutine resumes, invokeSuspend records that
 * value, flags the label and re-enters verifyVehicleNumber with this object, so that function
 * picks up at its saved state instead of starting over.
 */
package ambulance.login;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.brisazo.ambulanceapp.modules.login.LoginRepository",
   f = "LoginRepository.kt",
   l = {19},
   m = "verifyVehicleNumber"
)
public final class VerifyVehicleNumberContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LoginRepository repository;

   public VerifyVehicleNumberContinuation(LoginRepository repository, Continuation<? super VerifyVehicleNumberContinuation> continuation) {
      super((Continuation) continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      return this.repository.verifyVehicleNumber(0, null, this);
   }
}
