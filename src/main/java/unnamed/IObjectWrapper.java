/*
 * Defines a Binder interface for handing an object reference across process boundaries. The stub
 * registers itself under a descriptor string. asInterface returns that same local object when the
 * binder lives in this process, and otherwise wraps the binder in a Proxy that only exposes it
 * again through asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IObjectWrapper extends IInterface {
    abstract class IObjectWrapperStub extends Binder implements IObjectWrapper {
        public IObjectWrapperStub() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder obj) {
            IObjectWrapper localInterface = null;
            if (obj != null) {
                IInterface queriedInterface = obj.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
                // queryLocalInterface yields an object only when the binder was attached in this
                // process under the same descriptor; a null obj skips both branches and returns
                // null.
                if (queriedInterface != null && queriedInterface instanceof IObjectWrapper) {
                    localInterface = (IObjectWrapper) queriedInterface;
                } else {
                    localInterface = new Proxy(obj);
                }
            }
            return localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            boolean flag = true;
            switch (code) {
                default:
                    // Every code other than INTERFACE_TRANSACTION goes to Binder's default
                    // handling.
                    flag = super.onTransact(code, data, reply, flags);
                    break;
                case INTERFACE_TRANSACTION:
                    // Answers the interface query with the descriptor and leaves flag true.
                    reply.writeString("com.google.android.gms.dynamic.IObjectWrapper");

            }
            return flag;
        }

        private static class Proxy implements IObjectWrapper {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
