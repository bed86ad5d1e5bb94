/*
 * Checks that each callback interface delivers its data unchanged when called through a Binder
 * transaction rather than directly. Every test wraps a Stub subclass in a forwarding Binder,
 * obtains a sender from asInterface, calls it, then asserts on what the Stub recorded.
 * Binder.transact runs onTransact on the calling thread, so the calls finish before the assertions
 * and arrival order equals call order. The last test checks the Stub's own guards: the descriptor
 * reply, the interface token check and unknown codes.
 */
package tm.xk.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tm.xk.message.Message;
import tm.xk.model.ChannelInfo;
import tm.xk.model.GroupFileInfo;
import tm.xk.model.GroupInfo;
import tm.xk.model.MyGroupListInfo;

/**
 * Each job goes the way a sender in another process reaches a callback: asInterface on a Binder
 * with no local interface gives the Proxy, which parcels the call into the caller's Stub.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackTransactTest {
	/**
	 * Shared sink for every Stub in a test: success payloads and boxed error codes land here in
	 * arrival order. JUnit makes a new instance per test method, so each test starts with it
	 * empty.
	 */
	private final List<Object> received = new ArrayList<Object>();

	/** A Binder that only forwards transactions, as one from another process would. */
	private static IBinder remote(final Binder stub) {
		// The wrapper never calls attachInterface, so queryLocalInterface finds nothing and
		// asInterface cannot hand back the Stub itself.
		return new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
					throws RemoteException {
				// Passing the raw parcels to the Stub's transact makes it unparcel the arguments,
				// so the recorded values are those read back from the parcel, not the objects the
				// test passed in.
				return stub.transact(code, data, reply, flags);
			}
		};
	}

	private static GroupInfo group(String groupId, String name) {
		GroupInfo info = new GroupInfo();
		info.groupId = groupId;
		info.name = name;
		return info;
	}

	/**
	 * Named because two tests reuse it; it records either the group or the boxed error code.
	 */
	private class GroupInfoCallback extends IGetGroupInfoCallback.Stub {
		public void onSuccess(GroupInfo groupInfo) {
			CallbackTransactTest.this.received.add(groupInfo);
		}

		public void onFailure(int errorCode) {
			CallbackTransactTest.this.received.add(errorCode);
		}
	}

	@Test
	public void groupInfoArrivesThenFailureCode() throws RemoteException {
		IGetGroupInfoCallback sender = IGetGroupInfoCallback.Stub
				.asInterface(remote(new GroupInfoCallback()));
		sender.onSuccess(group("g1", "Friends"));
		sender.onFailure(-3);

		GroupInfo got = (GroupInfo) this.received.get(0);
		assertEquals("g1", got.groupId);
		assertEquals("Friends", got.name);
		// The int is autoboxed, so this compares two Integer objects with equals; a long literal
		// here would fail against the recorded Integer.
		assertEquals(-3, this.received.get(1));
	}

	@Test
	public void groupsArriveInOrderThenFailureCode() throws RemoteException {
		IGetGroupsCallback sender = IGetGroupsCallback.Stub.asInterface(remote(
				new IGetGroupsCallback.Stub() {
					public void onSuccess(List<GroupInfo> list) {
						CallbackTransactTest.this.received.addAll(list);
					}

					public void onFailure(int errorCode) {
						CallbackTransactTest.this.received.add(errorCode);
					}
				}));
		sender.onSuccess(Arrays.asList(group("g1", "Friends"), group("g2", "Work")));
		sender.onFailure(7);

		// addAll flattens the list, so two groups plus one error code give three entries in call
		// order.
		assertEquals(3, this.received.size());
		assertEquals("g1", ((GroupInfo) this.received.get(0)).groupId);
		assertEquals("Friends", ((GroupInfo) this.received.get(0)).name);
		assertEquals("g2", ((GroupInfo) this.received.get(1)).groupId);
		assertEquals("Work", ((GroupInfo) this.received.get(1)).name);
		assertEquals(7, this.received.get(2));
	}

	@Test
	public void myGroupListArrivesThenFailureCode() throws RemoteException {
		IGetMyGroupListCallback sender = IGetMyGroupListCallback.Stub.asInterface(remote(
				new IGetMyGroupListCallback.Stub() {
					public void onSuccess(List<MyGroupListInfo> list) {
						CallbackTransactTest.this.received.addAll(list);
					}

					public void onFailure(int errorCode) {
						CallbackTransactTest.this.received.add(errorCode);
					}
				}));
		MyGroupListInfo first = new MyGroupListInfo();
		first.groupId = "m1";
		first.name = "Family";
		MyGroupListInfo second = new MyGroupListInfo();
		second.groupId = "m2";
		second.name = "Club";
		sender.onSuccess(Arrays.asList(first, second));
		sender.onFailure(404);

		assertEquals(3, this.received.size());
		assertEquals("m1", ((MyGroupListInfo) this.received.get(0)).groupId);
		assertEquals("Family", ((MyGroupListInfo) this.received.get(0)).name);
		assertEquals("m2", ((MyGroupListInfo) this.received.get(1)).groupId);
		assertEquals("Club", ((MyGroupListInfo) this.received.get(1)).name);
		assertEquals(404, this.received.get(2));
	}

	@Test
	public void groupFilesArriveWithLargeSizeThenFailureCode() throws RemoteException {
		IGetGroupFileInfoCallback sender = IGetGroupFileInfoCallback.Stub.asInterface(remote(
				new IGetGroupFileInfoCallback.Stub() {
					public void onSuccess(List<GroupFileInfo> list) {
						CallbackTransactTest.this.received.addAll(list);
					}

					public void onFailure(int errorCode) {
						CallbackTransactTest.this.received.add(errorCode);
					}
				}));
		GroupFileInfo small = new GroupFileInfo();
		small.name = "a.txt";
		small.url = "file://a";
		small.size = 12;
		GroupFileInfo large = new GroupFileInfo();
		large.name = "b.iso";
		large.url = "file://b";
		// 5000000000 is above the int maximum of 2147483647, so it returns intact only if size
		// stays a long through the parcel.
		large.size = 5000000000L;
		sender.onSuccess(Arrays.asList(small, large));
		sender.onFailure(9);

		assertEquals(3, this.received.size());
		GroupFileInfo first = (GroupFileInfo) this.received.get(0);
		assertEquals("a.txt", first.name);
		assertEquals("file://a", first.url);
		assertEquals(12, first.size);
		GroupFileInfo second = (GroupFileInfo) this.received.get(1);
		assertEquals("b.iso", second.name);
		assertEquals("file://b", second.url);
		assertEquals(5000000000L, second.size);
		assertEquals(9, this.received.get(2));
	}

	@Test
	public void remoteMessagesArriveThenFailureCode() throws RemoteException {
		IGetRemoteMessageCallback sender = IGetRemoteMessageCallback.Stub.asInterface(remote(
				new IGetRemoteMessageCallback.Stub() {
					public void onSuccess(List<Message> list) {
						CallbackTransactTest.this.received.addAll(list);
					}

					public void onFailure(int errorCode) {
						CallbackTransactTest.this.received.add(errorCode);
					}
				}));
		Message hello = new Message();
		// 1L << 40 is 1099511627776, beyond int range, so this shows the id is not cut to 32 bits.
		hello.messageId = 1L << 40;
		hello.sender = "ann";
		hello.content = "hello";
		Message reply = new Message();
		reply.messageId = 2;
		reply.sender = "bob";
		reply.content = "hi";
		sender.onSuccess(Arrays.asList(hello, reply));
		sender.onFailure(-1);

		assertEquals(3, this.received.size());
		Message first = (Message) this.received.get(0);
		assertEquals(1L << 40, first.messageId);
		assertEquals("ann", first.sender);
		assertEquals("hello", first.content);
		Message second = (Message) this.received.get(1);
		assertEquals(2, second.messageId);
		assertEquals("bob", second.sender);
		assertEquals("hi", second.content);
		assertEquals(-1, this.received.get(2));
	}

	@Test
	public void channelInfoUpdateArrives() throws RemoteException {
		IOnChannelInfoUpdateListener sender = IOnChannelInfoUpdateListener.Stub.asInterface(remote(
				new IOnChannelInfoUpdateListener.Stub() {
					public void onChannelInfoUpdated(List<ChannelInfo> list) {
						CallbackTransactTest.this.received.addAll(list);
					}
				}));
		ChannelInfo news = new ChannelInfo();
		news.channelId = "c1";
		news.name = "News";
		ChannelInfo sport = new ChannelInfo();
		sport.channelId = "c2";
		sport.name = "Sport";
		sender.onChannelInfoUpdated(Arrays.asList(news, sport));

		assertEquals(2, this.received.size());
		assertEquals("c1", ((ChannelInfo) this.received.get(0)).channelId);
		assertEquals("News", ((ChannelInfo) this.received.get(0)).name);
		assertEquals("c2", ((ChannelInfo) this.received.get(1)).channelId);
		assertEquals("Sport", ((ChannelInfo) this.received.get(1)).name);
	}

	@Test
	public void connectionStatusesArriveUnchangedInOrder() throws RemoteException {
		IOnConnectionStatusChangeListener sender = IOnConnectionStatusChangeListener.Stub
				.asInterface(remote(new IOnConnectionStatusChangeListener.Stub() {
					public void onConnectionStatusChange(int status) {
						CallbackTransactTest.this.received.add(status);
					}
				}));
		sender.onConnectionStatusChange(1);
		sender.onConnectionStatusChange(-2);

		// Both the positive and the negative status must arrive as sent and in call order.
		assertEquals(Arrays.<Object>asList(1, -2), this.received);
	}

	@Test
	public void nullGroupInfoArrivesAsNull() throws RemoteException {
		// Passing null still reaches onSuccess, which records null as the single entry.
		IGetGroupInfoCallback.Stub.asInterface(remote(new GroupInfoCallback())).onSuccess(null);

		assertEquals(1, this.received.size());
		assertNull(this.received.get(0));
	}

	@Test
	public void stubsAnswerDescriptorRefuseForeignTokensAndIgnoreUnknownCodes()
			throws RemoteException {
		GroupInfoCallback stub = new GroupInfoCallback();
		assertNull(IGetGroupInfoCallback.Stub.asInterface(null));
		// For the Stub itself queryLocalInterface finds the local interface, so asInterface
		// returns the same object with no Proxy between.
		assertSame(stub, IGetGroupInfoCallback.Stub.asInterface(stub));

		Parcel descriptor = Parcel.obtain();
		// INTERFACE_TRANSACTION must be answered with true and the interface descriptor string in
		// the reply.
		assertTrue(stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), descriptor, 0));
		assertEquals("tm.xk.client.IGetGroupInfoCallback", descriptor.readString());

		// Both transaction codes get a parcel whose token names another interface, so the Stub
		// must reject each before running a callback.
		for (int code : new int[] { IGetGroupInfoCallback.Stub.TRANSACTION_onSuccess,
				IGetGroupInfoCallback.Stub.TRANSACTION_onFailure }) {
			Parcel data = Parcel.obtain();
			data.writeInterfaceToken("tm.xk.client.IGetGroupsCallback");
			data.writeInt(0);
			Parcel reply = Parcel.obtain();
			try {
				// the host hands the Stub's exception back in the reply, as across processes
				stub.transact(code, data, reply, 0);
				// A SecurityException from either transact or readException lands in the catch;
				// fail runs only when neither throws.
				reply.readException();
				fail("a foreign token was accepted for code " + code);
			} catch (SecurityException expected) {
			}
		}
		// Neither rejected call may have reached the recorder.
		assertTrue(this.received.isEmpty());

		// A code matching neither transaction must make transact return false without running a
		// callback.
		assertFalse(stub.transact(99, Parcel.obtain(), Parcel.obtain(), 0));
	}
}
