/*
 * Carries a channel across a Binder call: writeToParcel writes id then name, and CREATOR rebuilds
 * an instance by reading them back through the Parcel constructor.
 */
package tm.xk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A channel's id and name, as IOnChannelInfoUpdateListener carries it.
 */
public class ChannelInfo implements Parcelable {
	public String channelId;
	public String name;

	public ChannelInfo() {
	}

	/**
	 * Both fields are strings, so reading them out of order would silently swap id and name.
	 */
	protected ChannelInfo(Parcel in) {
		this.channelId = in.readString();
		this.name = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.channelId);
		dest.writeString(this.name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ChannelInfo> CREATOR = new Creator<ChannelInfo>() {
		@Override
		public ChannelInfo createFromParcel(Parcel source) {
			return new ChannelInfo(source);
		}

		@Override
		public ChannelInfo[] newArray(int size) {
			return new ChannelInfo[size];
		}
	};
}
