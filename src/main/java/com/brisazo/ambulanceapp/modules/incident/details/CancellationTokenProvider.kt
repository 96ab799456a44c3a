/*
 * A cancellation token that never reports cancellation; registering a listener returns a fresh,
 * unrelated token and keeps no reference to the listener.
 */
package com.brisazo.ambulanceapp.modules.incident.details

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

class CancellationTokenProvider : CancellationToken() {
    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
        return CancellationTokenSource().token
    }

    override fun isCancellationRequested(): Boolean {
        return false
    }
}
