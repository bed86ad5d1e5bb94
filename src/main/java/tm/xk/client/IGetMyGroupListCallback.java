/*
 * Returns a list of MyGroupListInfo or a numeric error across a Binder connection. The side
 * awaiting the result implements the abstract methods in a Stub subclass and hands its binder out.
 * The other side turns that binder into an IGetMyGroupListCallback with asInterface and calls
 * onSuccess or onFailure. Across processes the Proxy marshals the call under code 1 or 2.
 * onTransact unmarshals it in the same order after checking the interface token.
 */
package tm.xk.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import tm.xk.model.MyGroupListInfo;

public interface IGetMyGroupListCallback extends IInterface {
	static abstract class Stub extends Binder implements IGetMyGroupListCallback {
		private static final String DESCRIPTOR = "tm.xk.client.IGetMyGroupListCallback";
		static final int TRANSACTION_onFailure = 2;
		static final int TRANSACTION_onSuccess = 1;

		public Stub() {
			// Needed so queryLocalInterface finds this object and asInterface can skip the Proxy
			// within one process.
			attachInterface(this, "tm.xk.client.IGetMyGroupListCallback");
		}

		public static IGetMyGroupListCallback asInterface(IBinder binder) {
			// Null in, null out.
			if (binder == null)
				return null;
			IInterface localInterface = binder
					.queryLocalInterface("tm.xk.client.IGetMyGroupListCallback");
			if ((localInterface != null)
					&& ((localInterface instanceof IGetMyGroupListCallback)))
				return (IGetMyGroupListCallback) localInterface;
			// A remote or foreign binder is wrapped; the Proxy then marshals every call.
			return new IGetMyGroupListCallback.Stub.Proxy(binder);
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
				reply.writeString("tm.xk.client.IGetMyGroupListCallback");
				return true;
			case TRANSACTION_onSuccess:
				data
						.enforceInterface("tm.xk.client.IGetMyGroupListCallback");
				// Rebuilds the list in the order it was written. The count comes first, then each
				// MyGroupListInfo via its CREATOR.
				onSuccess(data
						.createTypedArrayList(MyGroupListInfo.CREATOR));
				reply.writeNoException();
				return true;
			// leaves the switch and is handled below
			case TRANSACTION_onFailure:
			}
			// Reached only through the TRANSACTION_onFailure case, the one case that does not
			// return inside the switch.
			data.enforceInterface("tm.xk.client.IGetMyGroupListCallback");
			onFailure(data.readInt());
			reply.writeNoException();
			return true;
		}

		private static class Proxy implements IGetMyGroupListCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return "tm.xk.client.IGetMyGroupListCallback";
			}

			public void onFailure(int errorCode) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IGetMyGroupListCallback");
					data.writeInt(errorCode);
					// Synchronous transact: the caller waits for the receiver's onFailure to
					// complete.
					this.mRemote.transact(TRANSACTION_onFailure, data, reply, 0);
					// If the receiver reported an exception, it is rethrown here; otherwise the
					// header from writeNoException is read and skipped.
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public void onSuccess(List<MyGroupListInfo> list)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IGetMyGroupListCallback");
					// For example, a two-item list is written as 2 followed by both items.
					data.writeTypedList(list);
					this.mRemote.transact(TRANSACTION_onSuccess, data, reply, 0);
					reply.readException();
				} finally {
					// Frees the reply and request Parcels on every path, including exceptions.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public abstract void onFailure(int errorCode) throws RemoteException;

	public abstract void onSuccess(List<MyGroupListInfo> list)
			throws RemoteException;
}
