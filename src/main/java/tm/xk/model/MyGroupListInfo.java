/*
 * Carries one group list entry across a Binder call: writeToParcel writes id then name, and
 * CREATOR rebuilds an instance through the Parcel constructor.
 */
package tm.xk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the caller's group list, as IGetMyGroupListCallback carries it.
 */
public class MyGroupListInfo implements Parcelable {
	public String groupId;
	public String name;

	public MyGroupListInfo() {
	}

	/**
	 * Reads must mirror the write order; both are strings, so a swap would go unnoticed by the
	 * types.
	 */
	protected MyGroupListInfo(Parcel in) {
		this.groupId = in.readString();
		this.name = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.groupId);
		dest.writeString(this.name);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<MyGroupListInfo> CREATOR = new Creator<MyGroupListInfo>() {
		@Override
		public MyGroupListInfo createFromParcel(Parcel source) {
			return new MyGroupListInfo(source);
		}

		@Override
		public MyGroupListInfo[] newArray(int size) {
			return new MyGroupListInfo[size];
		}
	};
}
