/*
 * Holds an immutable name and count that travel as a safe parcel, with the name under field id 1
 * and the count under id 2; NamedCountCreator reads those ids back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedCount extends AbstractSafeParcelable {

  public static final Parcelable.Creator<NamedCount> CREATOR = new NamedCountCreator();

  private final String name;

  private final int count;

  public NamedCount(String name, int count) {
    this.name = name;
    this.count = count;
  }

  public final int getCount() {
    return count;
  }

  public final String getName() {
    return name;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
    // The false flag leaves a null name out of the parcel, so the reader keeps its null default.
    SafeParcelWriter.writeString(dest, 1, name, false);
    SafeParcelWriter.writeInt(dest, 2, count);
    SafeParcelWriter.finishObjectHeader(dest, dataPosition);
  }
}
