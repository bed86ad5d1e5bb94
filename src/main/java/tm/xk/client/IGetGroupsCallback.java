/*
 * Passes a list of GroupInfo or an error code through Binder. An IGetGroupsCallback is obtained
 * from asInterface. Its Proxy writes the interface token, then either the typed list under code 1
 * or the int under code 2, and waits for the reply. On the receiving end, Stub.onTransact verifies
 * the token, rebuilds the argument and calls the subclass's onSuccess or onFailure. It then writes
 * an empty exception header that the Proxy's readException consumes.
 */
package tm.xk.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import tm.xk.model.GroupInfo;

public interface IGetGroupsCallback extends IInterface {
	static abstract class Stub extends Binder implements IGetGroupsCallback {
		private static final String DESCRIPTOR = "tm.xk.client.IGetGroupsCallback";
		static final int TRANSACTION_onFailure = 2;
		static final int TRANSACTION_onSuccess = 1;

		public Stub() {
			// Attaching the interface is what makes the same-process shortcut in asInterface work.
			attachInterface(this, "tm.xk.client.IGetGroupsCallback");
		}

		public static IGetGroupsCallback asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface localInterface = binder
					.queryLocalInterface("tm.xk.client.IGetGroupsCallback");
			if ((localInterface != null)
					&& ((localInterface instanceof IGetGroupsCallback)))
				return (IGetGroupsCallback) localInterface;
			// With no local IGetGroupsCallback behind the binder, calls are forwarded through
			// transact.
			return new IGetGroupsCallback.Stub.Proxy(binder);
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
				// The reply carries only the descriptor, with no exception header.
				reply.writeString("tm.xk.client.IGetGroupsCallback");
				return true;
			case TRANSACTION_onSuccess:
				data.enforceInterface("tm.xk.client.IGetGroupsCallback");
				// The list is rebuilt element by element with GroupInfo.CREATOR. An empty list
				// stays empty, and one written as null comes back null.
				onSuccess(data.createTypedArrayList(GroupInfo.CREATOR));
				reply.writeNoException();
				return true;
			// leaves the switch and is handled below
			case TRANSACTION_onFailure:
			}
			// Shared handling for TRANSACTION_onFailure, which breaks out of the switch with no
			// statements of its own.
			data.enforceInterface("tm.xk.client.IGetGroupsCallback");
			onFailure(data.readInt());
			reply.writeNoException();
			return true;
		}

		private static class Proxy implements IGetGroupsCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return "tm.xk.client.IGetGroupsCallback";
			}

			public void onFailure(int errorCode) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IGetGroupsCallback");
					data.writeInt(errorCode);
					// Code 2 here must match TRANSACTION_onFailure in the receiving Stub, or the
					// receiver takes the wrong branch.
					this.mRemote.transact(TRANSACTION_onFailure, data, reply, 0);
					// Surfaces, in this caller, any exception that the receiver wrote into the
					// reply.
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public void onSuccess(List<GroupInfo> list)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IGetGroupsCallback");
					// The list goes out as a count followed by its elements, matching
					// createTypedArrayList on the other end.
					data.writeTypedList(list);
					this.mRemote.transact(TRANSACTION_onSuccess, data, reply, 0);
					reply.readException();
				} finally {
					// Recycling in finally keeps pooled Parcels from leaking when the call fails.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public abstract void onFailure(int errorCode) throws RemoteException;

	public abstract void onSuccess(List<GroupInfo> list)
			throws RemoteException;
}
