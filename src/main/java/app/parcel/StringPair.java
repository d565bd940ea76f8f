package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A pair of String values.
 */
public final class StringPair extends AbstractSafeParcelable {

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
    // between the beginObjectHeader and finishObjectHeader calls that share dataPosition.
    int dataPosition = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeString(dest, 1, first, false);
    SafeParcelWriter.writeString(dest, 2, second, false);
    SafeParcelWriter.finishObjectHeader(dest, dataPosition);
  }
}
