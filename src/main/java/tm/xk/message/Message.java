/*
 * Lets a message cross a Binder call: writeToParcel writes id, sender and content in a fixed
 * order, and CREATOR rebuilds an instance through the Parcel constructor.
 */
package tm.xk.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One remotely fetched message, as IGetRemoteMessageCallback carries it.
 */
public class Message implements Parcelable {
	public long messageId;
	public String sender;
	public String content;

	public Message() {
	}

	/**
	 * Reads must follow the order writeToParcel writes, or values land in the wrong fields.
	 */
	protected Message(Parcel in) {
		this.messageId = in.readLong();
		this.sender = in.readString();
		this.content = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.messageId);
		dest.writeString(this.sender);
		dest.writeString(this.content);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Message> CREATOR = new Creator<Message>() {
		@Override
		public Message createFromParcel(Parcel source) {
			return new Message(source);
		}

		@Override
		public Message[] newArray(int size) {
			return new Message[size];
		}
	};
}
