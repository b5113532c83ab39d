/*
 * Server-side Binder base that registers itself under the interface descriptor and routes each
 * incoming call to the subclass's f. Codes above 0x00ffffff go to Binder's own handling first. Any
 * other code must carry a matching interface token.
 */
package com.google.android.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class b_2 extends Binder implements IInterface {

  protected b_2() {
    attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code > 16777215) {
      // If Binder does not handle a code in this upper range, the code still falls through to f.
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }
    return f(code, data, reply);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  protected abstract boolean f(int code, Parcel data, Parcel reply);
}
