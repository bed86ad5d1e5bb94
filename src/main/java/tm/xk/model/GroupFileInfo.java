/*
 * Carries a group file across a Binder call: writeToParcel writes name, url and size in that
 * order, and CREATOR rebuilds an instance through the Parcel constructor.
 */
package tm.xk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file shared in a group, as IGetGroupFileInfoCallback carries it.
 */
public class GroupFileInfo implements Parcelable {
	public String name;
	public String url;
	public long size;

	public GroupFileInfo() {
	}

	/**
	 * Reads mirror the write order; size travels as a 64-bit long, so a value such as 5000000000
	 * comes through whole.
	 */
	protected GroupFileInfo(Parcel in) {
		this.name = in.readString();
		this.url = in.readString();
		this.size = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.url);
		dest.writeLong(this.size);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<GroupFileInfo> CREATOR = new Creator<GroupFileInfo>() {
		@Override
		public GroupFileInfo createFromParcel(Parcel source) {
			return new GroupFileInfo(source);
		}

		@Override
		public GroupFileInfo[] newArray(int size) {
			return new GroupFileInfo[size];
		}
	};
}
