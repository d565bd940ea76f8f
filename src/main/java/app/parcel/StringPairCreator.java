package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.v.b_2;

/** Creator for a {@link StringPair} instance. */
public final class StringPairCreator implements Parcelable.Creator<StringPair> {

  @Override
  public final StringPair createFromParcel(Parcel parcel) {
    int validEndPosition = b_2.u(parcel);
    String first = null;
    String second = null;
    // Reads until validEndPosition. Ids other than 1 and 2 go to the default branch, and a field
    // that never appears stays null.
    while (parcel.dataPosition() < validEndPosition) {
      int fieldHeader = b_2.o(parcel);
      switch (b_2.l(fieldHeader)) {
        // These case numbers must match the ids passed in StringPair.writeToParcel.
        case 1:
          first = b_2.f(parcel, fieldHeader);
          break;
        case 2:
          second = b_2.f(parcel, fieldHeader);
          break;
        default:
          b_2.t(parcel, fieldHeader);
      }
    }
    b_2.k(parcel, validEndPosition);
    return new StringPair(first, second);
  }

  @Override
  public final StringPair[] newArray(int size) {
    return new StringPair[size];
  }
}
