/*
 * Client-side binder proxy for the ICertData interface. Each call writes the interface token,
 * sends a transaction by code, reads the reply and then recycles the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends BaseProxy implements CertData {
   public CertDataProxy(IBinder binder) {
      super(binder, "com.google.android.gms.common.internal.ICertData");
   }

   @Override
   public final int getVersion() throws RemoteException {
      // Transaction code 2 returns the version as a single int.
      Parcel reply = this.transactAndReadException(this.obtainAndWriteInterfaceToken(), 2);
      int version = reply.readInt();
      reply.recycle();
      return version;
   }

   @Override
   public final ObjectWrapper getCertificate() throws RemoteException {
      Parcel reply = this.transactAndReadException(this.obtainAndWriteInterfaceToken(), 1);
      // Code 1 replies with a strong binder, which the Stub's asInterface wraps.
      ObjectWrapper certificate = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return certificate;
   }
}
