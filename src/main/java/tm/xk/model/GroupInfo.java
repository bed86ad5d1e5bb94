/*
 * Carries a group across a Binder call: writeToParcel writes id then name, and CREATOR rebuilds an
 * instance by reading them back through the Parcel constructor.
 */
package tm.xk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group's id and name, as IGetGroupInfoCallback and IGetGroupsCallback carry it.
 */
public class GroupInfo implements Parcelable {
	public String groupId;
	public String name;

	public GroupInfo() {
	}

	/**
	 * Both fields are strings, so reading them out of order would silently swap id and name.
	 */
	protected GroupInfo(Parcel in) {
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

	public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
		@Override
		public GroupInfo createFromParcel(Parcel source) {
			return new GroupInfo(source);
		}

		@Override
		public GroupInfo[] newArray(int size) {
			return new GroupInfo[size];
		}
	};
}
