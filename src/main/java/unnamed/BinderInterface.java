/*
 * Wraps an IBinder and its interface descriptor so calls can be built and sent one-way.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderInterface implements IInterface {

	public final IBinder binder;
	public final String descriptor;

	public BinderInterface(IBinder binder, String descriptor) {
		this.binder = binder;
		this.descriptor = descriptor;
	}

	public final Parcel newParcelWithToken() {
		// The token is written first, before any arguments, so the receiving side can check it.
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);

		return parcel;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	public final void transact(Parcel parcel, int code) throws RemoteException {
		try {
			// Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed; the finally recycles
			// the parcel even on failure, so callers must not reuse it.
			binder.transact(code, parcel, null, 1);
		} finally {
			parcel.recycle();
		}
	}

}
