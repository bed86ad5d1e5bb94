/*
 * Sends an integer connection status from one process to a listener in another over Binder. The
 * listener extends Stub and implements onConnectionStatusChange. The notifier obtains an
 * IOnConnectionStatusChangeListener through asInterface. That is the Stub itself in the same
 * process, or a Proxy otherwise. The Proxy writes the interface token and the status under code 1.
 * onTransact verifies the token, reads the int and passes it on unchanged.
 */
package tm.xk.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnConnectionStatusChangeListener extends IInterface {
	static abstract class Stub extends Binder implements IOnConnectionStatusChangeListener {
		private static final String DESCRIPTOR = "tm.xk.client.IOnConnectionStatusChangeListener";
		static final int TRANSACTION_onConnectionStatusChange = 1;

		public Stub() {
			// The attached descriptor is what queryLocalInterface compares against in asInterface.
			attachInterface(this, "tm.xk.client.IOnConnectionStatusChangeListener");
		}

		public static IOnConnectionStatusChangeListener asInterface(
				IBinder binder) {
			// Returns null for a null binder instead of wrapping it.
			if (binder == null)
				return null;
			IInterface localInterface = binder
					.queryLocalInterface("tm.xk.client.IOnConnectionStatusChangeListener");
			if ((localInterface != null)
					&& ((localInterface instanceof IOnConnectionStatusChangeListener)))
				return (IOnConnectionStatusChangeListener) localInterface;
			// A binder without a matching local object gets a Proxy, so status changes go through
			// transact.
			return new IOnConnectionStatusChangeListener.Stub.Proxy(
					binder);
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
				reply.writeString("tm.xk.client.IOnConnectionStatusChangeListener");
				return true;
			// leaves the switch and is handled below
			case TRANSACTION_onConnectionStatusChange:
			}
			// Only TRANSACTION_onConnectionStatusChange reaches this code; the interface check
			// rejects a Parcel that lacks the matching token.
			data.enforceInterface("tm.xk.client.IOnConnectionStatusChangeListener");
			// The status is passed through as is, for example 3 written by the Proxy is read as 3.
			onConnectionStatusChange(data.readInt());
			reply.writeNoException();
			return true;
		}

		private static class Proxy implements IOnConnectionStatusChangeListener {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return "tm.xk.client.IOnConnectionStatusChangeListener";
			}

			public void onConnectionStatusChange(int status)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IOnConnectionStatusChangeListener");
					data.writeInt(status);
					// Synchronous call: the notifier waits here until the listener has handled the
					// status.
					this.mRemote.transact(TRANSACTION_onConnectionStatusChange, data, reply, 0);
					// Rethrows an exception from the listener's side, and returns normally after
					// writeNoException.
					reply.readException();
				} finally {
					// Recycling in finally returns both Parcels whether or not the transaction
					// succeeds.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public abstract void onConnectionStatusChange(int status)
			throws RemoteException;
}
