/*
 * Defines a Binder interface with one remote call that sends three strings and gets one string
 * back. asInterface turns an IBinder into an IOpenIdService: it returns the in-process object when
 * the binder holds one under the descriptor, and otherwise wraps the binder in OpenIdProxy, whose
 * getOpenId marshals the call through transact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenIdService extends IInterface {
    String getOpenId(String pkg, String pkgSign, String type) throws RemoteException;

    public abstract class OpenIdStub extends Binder implements IOpenIdService {

        public static class OpenIdProxy implements IOpenIdService {
            public IBinder remote;

            public OpenIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the descriptor token, then the three strings in parameter order, and sends
             * transaction code 1 with flags 0, so the call blocks until the reply arrives;
             * readException rethrows any exception the remote side reported before the result is
             * read.
             */
            public String getOpenId(String pkg, String pkgSign, String androidId) throws RemoteException {
                String _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(pkg);
                    _data.writeString(pkgSign);
                    _data.writeString(androidId);
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                    return _result;
                } finally {
                    // Both parcels came from Parcel.obtain and return to the pool here, even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static IOpenIdService asInterface(IBinder iBinder) {
            // A null binder yields null, so callers must check the result.
            if (iBinder == null) {
                return null;
            }
            IInterface iIn = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iIn == null || !(iIn instanceof IOpenIdService)) {
                return new OpenIdProxy(iBinder);
            }
            return (IOpenIdService) iIn;
        }
    }
}
