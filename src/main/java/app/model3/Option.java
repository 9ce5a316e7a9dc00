/*
 * A value and label pair that can travel through an Android Parcel and describes itself by its
 * label. writeToParcel writes value then label, and the Parcel constructor reads them back in that
 * same order. Changing either order alone would swap the two fields on the receiving side.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.events.ResourceProvider;

public class Option implements Parcelable, Describable
{
  private String value;
  private String label;

  public Option()
  {
  }

  public String getValue()
  {
    return value;
  }

  public String getLabel()
  {
    return label;
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  @Override
  public String describe(ResourceProvider provider)
  {
    // The provider is not used; the description is always the label, which may be null.
    return label;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeString(this.value);
    dest.writeString(this.label);
  }

  protected Option(Parcel in)
  {
    this.value = in.readString();
    this.label = in.readString();
  }

  /**
   * Parcelable needs this static CREATOR to rebuild Option instances and arrays from a Parcel.
   */
  public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>()
  {
    @Override
    public Option createFromParcel(Parcel source)
    {
      return new Option(source);
    }

    @Override
    public Option[] newArray(int size)
    {
      return new Option[size];
    }
  };
}
