package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.v.a_2;
import com.google.android.gms.common.internal.v.c_2;

/**
 * A pair of String values.
 */
public final class StringPair extends a_2 {

  /**
   * Parcelable requires this static CREATOR field, named exactly so, to rebuild instances.
   */
  public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();

  private final String first;

  private final String second;

  public StringPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Field ids 1 and 2 must stay in step with the cases in StringPairCreator. Both writes sit
    // between the c_2.a and c_2.b calls that share dataPosition.
    int dataPosition = c_2.a(dest);
    c_2.m(dest, 1, first, false);
    c_2.m(dest, 2, second, false);
    c_2.b(dest, dataPosition);
  }
}
