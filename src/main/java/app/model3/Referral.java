/*
 * Describes a referral target by title, code and kind and passes it between Android components as
 * a Parcelable. writeToParcel writes title, code and the kind's name, and the Parcel constructor
 * reads them back in that order, so the two must change together. Equality and hashing use only
 * title and kind, so referrals that differ only in code are equal.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Referral implements Parcelable {
	public static final Creator<Referral> CREATOR = new Creator<Referral>() {
		@Override
		public Referral createFromParcel(Parcel in) {
			return new Referral(in);
		}

		@Override
		public Referral[] newArray(int size) {
			return new Referral[size];
		}
	};
	private String title;
	private String code;
	private ItemKind kind;

	public Referral() {}

	public String getTitle() {
		return title;
	}

	public String getCode() {
		return code;
	}

	public ItemKind getKind() {
		return kind;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Referral referral = (Referral) o;
		// kind on this side must be non-null because it is compared with equals; title goes
		// through the null-safe Objects.equals.
		return Objects.equals(title, referral.title) && kind.equals(referral.kind);
	}

	public void setKind(ItemKind kind) {
		this.kind = kind;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, leaving code out.
		return Objects.hash(title, kind);
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(title);
		parcel.writeString(code);
		// kind must be non-null here; on reading, fromName turns the name back into the constant.
		parcel.writeString(kind.getName());
	}

	public enum ItemKind {
		SERVICE,
		EPISODE;

		/**
		 * Returns the constant whose name matches exactly, or null for an unknown or null name.
		 */
		public static ItemKind fromName(String name) {
			ItemKind itemKind = null;

			for (int i = 0; itemKind == null && i < values().length; i++) {
				ItemKind type = values()[i];
				if (type.name().equals(name)) {
					itemKind = type;
				}
			}
			return itemKind;
		}

		public String getName() {
			return name();
		}
	}

	public Referral(String title, String code, ItemKind kind) {
		this.title = title;
		this.code = code;
		this.kind = kind;
	}

	protected Referral(Parcel in) {
		title = in.readString();
		code = in.readString();
		kind = ItemKind.fromName(in.readString());
	}
}
