/*
 * Hands a fetched list of Message objects, or an error code, from one process to another over
 * Binder. The receiver implements onSuccess and onFailure in a Stub subclass. asInterface gives
 * the caller either that Stub directly or a Proxy around a remote binder. The Proxy writes the
 * interface token and one argument, sends it under code 1 or 2, and blocks for the reply.
 * onTransact verifies the token, reads the argument in the same order and calls the
 * implementation.
 */
package tm.xk.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import tm.xk.message.Message;

public interface IGetRemoteMessageCallback extends IInterface {
	static abstract class Stub extends Binder implements IGetRemoteMessageCallback {
		private static final String DESCRIPTOR = "tm.xk.client.IGetRemoteMessageCallback";
		static final int TRANSACTION_onFailure = 2;
		static final int TRANSACTION_onSuccess = 1;

		public Stub() {
			// Binds the descriptor to this object so same-process lookups in asInterface succeed.
			attachInterface(this, "tm.xk.client.IGetRemoteMessageCallback");
		}

		public static IGetRemoteMessageCallback asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface localInterface = binder
					.queryLocalInterface("tm.xk.client.IGetRemoteMessageCallback");
			if ((localInterface != null)
					&& ((localInterface instanceof IGetRemoteMessageCallback)))
				return (IGetRemoteMessageCallback) localInterface;
			// Any binder without a local IGetRemoteMessageCallback is wrapped, and calls then
			// cross the process boundary as Parcels.
			return new IGetRemoteMessageCallback.Stub.Proxy(binder);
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
				reply.writeString("tm.xk.client.IGetRemoteMessageCallback");
				return true;
			case TRANSACTION_onSuccess:
				data
						.enforceInterface("tm.xk.client.IGetRemoteMessageCallback");
				// Each Message is rebuilt with Message.CREATOR in the order written by
				// writeTypedList; a null list is read back as null.
				onSuccess(data.createTypedArrayList(Message.CREATOR));
				reply.writeNoException();
				return true;
			// leaves the switch and is handled below
			case TRANSACTION_onFailure:
			}
			// Only TRANSACTION_onFailure falls out of the switch to this point.
			data.enforceInterface("tm.xk.client.IGetRemoteMessageCallback");
			onFailure(data.readInt());
			reply.writeNoException();
			return true;
		}

		private static class Proxy implements IGetRemoteMessageCallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return "tm.xk.client.IGetRemoteMessageCallback";
			}

			public void onFailure(int errorCode) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IGetRemoteMessageCallback");
					data.writeInt(errorCode);
					// Sent as code 2, which the Stub routes to the shared onFailure handling after
					// the switch.
					this.mRemote.transact(TRANSACTION_onFailure, data, reply, 0);
					// Turns an exception recorded in the reply back into one thrown here.
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public void onSuccess(List<Message> list)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IGetRemoteMessageCallback");
					// Writes the message count first, then each Message, matching the Stub's read
					// order.
					data.writeTypedList(list);
					this.mRemote.transact(TRANSACTION_onSuccess, data, reply, 0);
					reply.readException();
				} finally {
					// Recycled in finally, so both Parcels go back to the pool on success or
					// failure.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public abstract void onFailure(int errorCode) throws RemoteException;

	public abstract void onSuccess(List<Message> list)
			throws RemoteException;
}
