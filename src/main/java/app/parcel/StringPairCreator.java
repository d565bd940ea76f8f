/*
 * Rebuilds a StringPair from a safe parcel, reading field id 1 as the first string and id 2 as the
 * second, and skipping any other id.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator for a {@link StringPair} instance. */
public final class StringPairCreator implements Parcelable.Creator<StringPair> {

  @Override
  public final StringPair createFromParcel(Parcel parcel) {
    int validEndPosition = SafeParcelReader.validateObjectHeader(parcel);
    String first = null;
    String second = null;
    // Fields may arrive in any order because each is read by its id; a string absent from the
    // parcel stays null.
    while (parcel.dataPosition() < validEndPosition) {
      int fieldHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(fieldHeader)) {
        case 1:
          first = SafeParcelReader.createString(parcel, fieldHeader);
          break;
        case 2:
          second = SafeParcelReader.createString(parcel, fieldHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, fieldHeader);
      }
    }
    // A parcel whose data does not end exactly at the header's end position is rejected with an
    // exception.
    SafeParcelReader.ensureAtEnd(parcel, validEndPosition);
    return new StringPair(first, second);
  }

  @Override
  public final StringPair[] newArray(int size) {
    return new StringPair[size];
  }
}
