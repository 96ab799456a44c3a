/*
 * Client-side proxy for the dynamite loader Binder interface; it sends a module-load request and
 * returns the remote object as an IObjectWrapper. The parent class builds the request parcel and
 * performs the transaction.
 */
package dynamite;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import ipc.RemoteServiceProxy;

public final class DynamiteLoaderProxy extends RemoteServiceProxy {
    public final IObjectWrapper loadModule(ObjectWrapper<?> wrapperValue, String moduleName, long module) throws RemoteException {
        // The write order of binder, name, an int 0 and a long must match the order the remote
        // side reads them.
        Parcel request = newRequestParcel();
        request.writeStrongBinder(wrapperValue);

        request.writeString(moduleName);
        request.writeInt(0);
        request.writeLong(module);

        // 7 is the transaction code passed with the request.
        Parcel response = transactAndRead(request, 7);
        IBinder binder = response.readStrongBinder();
        IObjectWrapper wrapper;
        // A null binder becomes a null result. Otherwise, a same-process binder yields its local
        // IObjectWrapper and a remote one is wrapped by Stub.asInterface.
        if (binder == null) {
            wrapper = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            wrapper = localInterface instanceof IObjectWrapper ? (IObjectWrapper) localInterface : IObjectWrapper.Stub.asInterface(binder);
        }
        response.recycle();

        return wrapper;
    }

    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }
}
