/*
 * Delivers either one GroupInfo or an integer error code from one side of a Binder link to the
 * other. A receiver subclasses Stub. A sender obtains an IGetGroupInfoCallback through
 * asInterface, which returns a Proxy unless the Stub lives in the same process. Proxy methods send
 * code 1 for success and code 2 for failure, always after the interface token. onTransact checks
 * that token and dispatches on the code. The GroupInfo travels behind a presence flag, so a null
 * result reaches onSuccess as null.
 */
package tm.xk.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import tm.xk.model.GroupInfo;

public interface IGetGroupInfoCallback extends IInterface {
	static abstract class Stub extends Binder implements IGetGroupInfoCallback {
		private static final String DESCRIPTOR = "tm.xk.client.IGetGroupInfoCallback";
		static final int TRANSACTION_onFailure = 2;
		static final int TRANSACTION_onSuccess = 1;

		public Stub() {
			// Ties this Binder to the descriptor that queryLocalInterface and enforceInterface
			// match against.
			attachInterface(this, "tm.xk.client.IGetGroupInfoCallback");
		}

		public static IGetGroupInfoCallback asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface localInterface = binder
					.queryLocalInterface("tm.xk.client.IGetGroupInfoCallback");
			if ((localInterface != null)
					&& ((localInterface instanceof IGetGroupInfoCallback)))
				return (IGetGroupInfoCallback) localInterface;
			// Only binders without a matching local interface are wrapped; a same-process Stub is
			// returned directly.
			return new IGetGroupInfoCallback.Stub.Proxy(binder);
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
				reply.writeString("tm.xk.client.IGetGroupInfoCallback");
				return true;
			case TRANSACTION_onSuccess:
				data.enforceInterface("tm.xk.client.IGetGroupInfoCallback");
				// A flag of 0 means the sender passed null, so no GroupInfo is read; any other
				// value means a GroupInfo follows and is rebuilt from the Parcel.
				onSuccess(data.readInt() != 0 ? GroupInfo.CREATOR
						.createFromParcel(data) : null);
				reply.writeNoException();
				return true;
			// leaves the switch and is handled below
			case TRANSACTION_onFailure:
			}
			// Only the onFailure code gets here, since the three cases above each return.
			data.enforceInterface("tm.xk.client.IGetGroupInfoCallback");
			onFailure(data.readInt());
			reply.writeNoException();
			return true;
		}

		private static class Proxy implements IGetGroupInfoCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return "tm.xk.client.IGetGroupInfoCallback";
			}

			public void onFailure(int errorCode) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IGetGroupInfoCallback");
					data.writeInt(errorCode);
					// The reply is awaited synchronously, so this call does not finish before the
					// receiver's onFailure returns.
					this.mRemote.transact(TRANSACTION_onFailure, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public void onSuccess(GroupInfo groupInfo)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IGetGroupInfoCallback");
					// Writing 1 or 0 before the object is what lets the Stub tell a real GroupInfo
					// from null, for example 0 alone for a null argument.
					if (groupInfo != null) {
						data.writeInt(1);
						groupInfo.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					this.mRemote.transact(TRANSACTION_onSuccess, data, reply, 0);
					reply.readException();
				} finally {
					// The finally block frees both pooled Parcels whether or not the transaction
					// throws.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public abstract void onFailure(int errorCode) throws RemoteException;

	public abstract void onSuccess(GroupInfo groupInfo)
			throws RemoteException;
}
