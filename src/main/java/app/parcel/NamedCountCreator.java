package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.v.b_2;

/** Creator for a {@link NamedCount} instance. */
public final class NamedCountCreator implements Parcelable.Creator<NamedCount> {

  @Override
  public final NamedCount createFromParcel(Parcel parcel) {
    int validEndPosition = b_2.u(parcel);
    String name = null;
    int count = 0;
    // Reads until validEndPosition. Ids other than 1 and 2 go to the default branch, and absent
    // fields keep null and 0.
    while (parcel.dataPosition() < validEndPosition) {
      int fieldHeader = b_2.o(parcel);
      switch (b_2.l(fieldHeader)) {
        case 1:
          name = b_2.f(parcel, fieldHeader);
          break;
        // Id 2 is the int written by NamedCount.writeToParcel with c_2.h.
        case 2:
          count = b_2.q(parcel, fieldHeader);
          break;
        default:
          b_2.t(parcel, fieldHeader);
      }
    }
    b_2.k(parcel, validEndPosition);
    return new NamedCount(name, count);
  }

  @Override
  public final NamedCount[] newArray(int size) {
    return new NamedCount[size];
  }
}
