/*
 * Notifies a listener of updated ChannelInfo entries across a Binder boundary, through a single
 * method with transaction code 1. A listener subclasses Stub. The notifier wraps the listener's
 * binder with asInterface and calls onChannelInfoUpdated. Across processes, the Proxy writes the
 * interface token and the typed list, then waits for the reply. onTransact checks the token and
 * rebuilds the list before calling the implementation.
 */
package tm.xk.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import tm.xk.model.ChannelInfo;

public interface IOnChannelInfoUpdateListener extends IInterface {
	static abstract class Stub extends Binder implements IOnChannelInfoUpdateListener {
		private static final String DESCRIPTOR = "tm.xk.client.IOnChannelInfoUpdateListener";
		static final int TRANSACTION_onChannelInfoUpdated = 1;

		public Stub() {
			// Lets asInterface return this listener itself, with no Proxy, when asked from the
			// same process.
			attachInterface(this, "tm.xk.client.IOnChannelInfoUpdateListener");
		}

		public static IOnChannelInfoUpdateListener asInterface(
				IBinder binder) {
			if (binder == null)
				return null;
			IInterface localInterface = binder
					.queryLocalInterface("tm.xk.client.IOnChannelInfoUpdateListener");
			if ((localInterface != null)
					&& ((localInterface instanceof IOnChannelInfoUpdateListener)))
				return (IOnChannelInfoUpdateListener) localInterface;
			// Used when the binder has no local IOnChannelInfoUpdateListener, so updates are
			// marshalled into Parcels.
			return new IOnChannelInfoUpdateListener.Stub.Proxy(binder);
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
				reply.writeString("tm.xk.client.IOnChannelInfoUpdateListener");
				return true;
			// leaves the switch and is handled below
			case TRANSACTION_onChannelInfoUpdated:
			}
			// The only transaction code that reaches this point, since the other two cases return.
			data.enforceInterface("tm.xk.client.IOnChannelInfoUpdateListener");
			// The list is rebuilt with ChannelInfo.CREATOR, and a null list sent by the Proxy is
			// rebuilt as null.
			onChannelInfoUpdated(data
					.createTypedArrayList(ChannelInfo.CREATOR));
			reply.writeNoException();
			return true;
		}

		private static class Proxy implements IOnChannelInfoUpdateListener {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return "tm.xk.client.IOnChannelInfoUpdateListener";
			}

			public void onChannelInfoUpdated(List<ChannelInfo> list)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("tm.xk.client.IOnChannelInfoUpdateListener");
					data.writeTypedList(list);
					// Blocks until the listener's onChannelInfoUpdated has returned and its reply
					// is written.
					this.mRemote.transact(TRANSACTION_onChannelInfoUpdated, data, reply, 0);
					// Rethrows any exception the listener's side reported.
					reply.readException();
				} finally {
					// Both Parcels are recycled even if the call throws.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public abstract void onChannelInfoUpdated(List<ChannelInfo> list)
			throws RemoteException;
}
