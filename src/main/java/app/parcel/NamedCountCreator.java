/*
 * Rebuilds a NamedCount from a safe parcel by walking its field headers up to the end position
 * recorded in the object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator for a {@link NamedCount} instance. */
public final class NamedCountCreator implements Parcelable.Creator<NamedCount> {

  @Override
  public final NamedCount createFromParcel(Parcel parcel) {
    int validEndPosition = SafeParcelReader.validateObjectHeader(parcel);
    // Defaults stand in for any field that is not present: a missing name stays null and a missing
    // count stays 0.
    String name = null;
    int count = 0;
    while (parcel.dataPosition() < validEndPosition) {
      int fieldHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(fieldHeader)) {
        case 1:
          name = SafeParcelReader.createString(parcel, fieldHeader);
          break;
        // Id 2 is the int written by NamedCount.writeToParcel with SafeParcelWriter.writeInt.
        case 2:
          count = SafeParcelReader.readInt(parcel, fieldHeader);
          break;
        default:
          // An unknown id is skipped by its recorded length, so parcels that carry extra fields
          // still parse.
          SafeParcelReader.skipUnknownField(parcel, fieldHeader);
      }
    }
    // Throws if the loop stopped anywhere other than the recorded end position.
    SafeParcelReader.ensureAtEnd(parcel, validEndPosition);
    return new NamedCount(name, count);
  }

  @Override
  public final NamedCount[] newArray(int size) {
    return new NamedCount[size];
  }
}
