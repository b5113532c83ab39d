/*
 * Client-side base for calling a remote Binder interface under a fixed descriptor. A subclass gets
 * a request from f(), which already carries the interface token, writes its arguments, then passes
 * it to j(). j() sends transaction code 1 and returns the reply. It always recycles the request,
 * and the caller owns and must recycle the returned reply.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class a_2 implements IInterface {

  private final IBinder remote;

  private final String descriptor;

  protected final Parcel f() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  protected final Parcel j(Parcel parcel) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        remote.transact(1, parcel, reply, 0);
        // readException rethrows any exception the remote side wrote into the reply, before the
        // reply is handed back.
        reply.readException();
        return reply;
      } catch (RuntimeException e) {
        // The reply is freed only on failure, because on success the caller takes it.
        reply.recycle();
        throw e;
      }
    } catch (RemoteException e) {
      // passes the checked exception on without declaring it
      throw sneakyThrow(e);
    } finally {
      // The request is recycled on every path, so callers must not touch it after j returns or
      // throws.
      parcel.recycle();
    }
  }

  protected a_2(IBinder remote) {
    this.remote = remote;
    this.descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  /**
   * The cast erases to Throwable, so the checked exception escapes without a throws clause; the
   * return type only lets callers write "throw".
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
