/*
 * Round-trips NamedCount and StringPair through Parcels in the SafeParcel format. The parcels come
 * both from each type's own writeToParcel and from parcels built field by field with
 * SafeParcelWriter. The written helper writes a value and rewinds the parcel so that a creator
 * reads it from the start.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

    @Test
    public void namedCountAndStringPairComeBackThroughTheirCreators() {
        NamedCount count = NamedCount.CREATOR.createFromParcel(written(new NamedCount("taps", 7)));
        assertEquals("taps", count.getName());
        assertEquals(7, count.getCount());

        StringPair pair = new StringPair("left", null);
        // StringPair is checked by comparing the bytes of a rewrite, which also covers its null
        // second value.
        assertArrayEquals(written(pair).marshall(), written(StringPair.CREATOR.createFromParcel(written(pair))).marshall());
    }

    @Test
    public void unknownFieldIdsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "taps", false);
        // NamedCount does not know field id 9, so the reader must skip it and still read id 2
        // after it.
        SafeParcelWriter.writeString(parcel, 9, "newer field", false);
        SafeParcelWriter.writeInt(parcel, 2, 7);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        NamedCount count = NamedCount.CREATOR.createFromParcel(parcel);
        assertEquals("taps", count.getName());
        assertEquals(7, count.getCount());
        // Reading ends exactly at the object's end, leaving nothing for a following read.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        parcel = Parcel.obtain();
        header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "a", false);
        // An unknown int between fields 1 and 2 is skipped the same way, and the result equals a
        // freshly written pair.
        SafeParcelWriter.writeInt(parcel, 3, 42);
        SafeParcelWriter.writeString(parcel, 2, "b", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        assertArrayEquals(written(new StringPair("a", "b")).marshall(), written(StringPair.CREATOR.createFromParcel(parcel)).marshall());
    }

    private static Parcel written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }
}
