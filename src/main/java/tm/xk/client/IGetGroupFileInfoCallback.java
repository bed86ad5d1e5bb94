/*
 * Carries the result of a group file query across a Binder boundary. The receiving side extends
 * Stub and implements onSuccess and onFailure. The reporting side gets an
 * IGetGroupFileInfoCallback from asInterface and calls those same methods. Across processes, each
 * Proxy call writes an interface token and its argument into a Parcel and sends it under code 1 or
 * 2. Stub.onTransact checks the token, reads the argument back in the same order and calls the
 * local implementation, so both ends must agree on codes and field order.
 */
package tm.xk.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import tm.xk.model.GroupFileInfo;

public interface IGetGroupFileInfoCallback extends IInterface {
	static abstract class Stub extends Binder implements IGetGroupFileInfoCallback {
		private static final String DESCRIPTOR = "tm.xk.client.IGetGroupFileInfoCallback";
		static final int TRANSACTION_onFailure = 2;
		static final int TRANSACTION_onSuccess = 1;

		public Stub() {
			// Registering the descriptor lets queryLocalInterface in asInterface return this
			// object itself when caller and callee share a process, so no Parcel is built.
			attachInterface(this, "tm.xk.client.IGetGroupFileInfoCallback");
		}

		public static IGetGroupFileInfoCallback asInterface(IBinder binder) {
			// A null binder gives null, not a Proxy.
			if (binder == null)
				return null;
			IInterface localInterface = binder
					.queryLocalInterface("tm.xk.client.IGetGroupFileInfoCallback");
			if ((localInterface != null)
					&& ((localInterface instanceof IGetGroupFileInfoCallback)))
				return (IGetGroupFileInfoCallback) localInterface;
			// A binder with no matching local object is wrapped, so every call on the result is
			// marshalled through Parcels.
			return new IGetGroupFileInfoCallback.Stub.Proxy(binder);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data,
				Parcel reply, int flags) throws RemoteException {
			switch (code) {
			default:
				return super.onTransact(code, data, reply,
						flags);
			// interface descriptor query
			case INTERFACE_TRANSACTION:
				reply.writeString("tm.xk.client.IGetGroupFileInfoCallback");
				return true;
			case TRANSACTION_onSuccess:
				data.enforceInterface("tm.xk.client.IGetGroupFileInfoCallback");
				// createTypedArrayList reads the count that writeTypedList wrote and rebuilds each
				// element with the CREATOR; a list sent as null arrives as null.
				onSuccess(data
						.createTypedArrayList(GroupFileInfo.CREATOR));
				reply.writeNoException();
				return true;
			// leaves the switch and is handled below
			case TRANSACTION_onFailure:
			}
			// Reached only for TRANSACTION_onFailure, because every other case returns inside the
			// switch.
			data.enforceInterface("tm.xk.client.IGetGroupFileInfoCallback");
			onFailure(data.readInt());
			reply.writeNoException();
			return true;
		}

		private static class Proxy implements IGetGroupFileInfoCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return "tm.xk.client.IGetGroupFileInfoCallback";
			}

			public void onFailure(int errorCode) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IGetGroupFileInfoCallback");
					data.writeInt(errorCode);
					// Flag 0 makes the call synchronous: it blocks until the receiver has run
					// onFailure and written its reply.
					this.mRemote.transact(TRANSACTION_onFailure, data, reply, 0);
					// Rethrows an exception reported in the reply; the receiver's writeNoException
					// makes this return normally.
					reply.readException();
				} finally {
					// Both Parcels return to the pool even when transact or readException throws.
					reply.recycle();
					data.recycle();
				}
			}

			public void onSuccess(List<GroupFileInfo> list)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IGetGroupFileInfoCallback");
					// Writes the element count, then each GroupFileInfo, which the Stub reads back
					// in the same order.
					data.writeTypedList(list);
					this.mRemote.transact(TRANSACTION_onSuccess, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public abstract void onFailure(int errorCode) throws RemoteException;

	public abstract void onSuccess(List<GroupFileInfo> list)
			throws RemoteException;
}
