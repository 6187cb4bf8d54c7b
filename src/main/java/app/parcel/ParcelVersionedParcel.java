/*
 * Writes and reads field-tagged values in one android Parcel. To write, p(fieldId) first closes
 * the previous field through a(), records where the new field starts in offsets, then writes a
 * size placeholder and the id. a() later seeks back and patches that size. To read, i(fieldId)
 * walks the field headers from readPosition toward endOffset, jumping by each stored size, and
 * stops on the wanted id. The typed readers and writers then move the value straight through the
 * parcel. b() makes a nested instance over the same parcel that shares the three super-constructor
 * arguments and adds two spaces to indent.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.activity.e_2;

import java.lang.reflect.Method;

import app.parcel.a_2;

/**
 * A versioned parcel that wraps a framework {@link android.os.Parcel}.
 */
public class ParcelVersionedParcel extends a_2 {

    public final Parcel parcel;
    /**
     * Maps each field id to the parcel position of its size header, so that a() can go back and
     * fill it in.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public final int startOffset;
    public final int endOffset;
    public final String indent;

    /**
     * -1 means no field is open, and a() does nothing before the first p().
     */
    public int pendingFieldId = -1;
    public int readPosition = 0;
    /**
     * Starts at -1, so the first call to i() always reads at least one header when data remains.
     */
    public int currentFieldId = -1;

    /**
     * The whole parcel from its current position to its data size becomes this instance's range.
     */
    public ParcelVersionedParcel(Parcel p) {
        this(
                p,
                p.dataPosition(),
                p.dataSize(),
                "",
                new q.a_2<String, Method>(),
                new q.a_2<String, Method>(),
                new q.a_2<String, Class>());
    }

    public ParcelVersionedParcel(
            Parcel parcel,
            int offset,
            int end,
            String indent,
            q.a_2<String, Method> readCache,
            q.a_2<String, Method> writeCache,
            q.a_2<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        startOffset = offset;
        endOffset = end;
        this.readPosition = offset;
        this.indent = indent;
    }

    @Override
    public a_2 b() {
        // The child starts at the parcel's current position. Its end is endOffset when nothing has
        // been read yet, and otherwise the current readPosition.
        return new ParcelVersionedParcel(
                parcel,
                parcel.dataPosition(),
                readPosition == startOffset ? endOffset : readPosition,
                e_2.a(new StringBuilder(), this.indent, "  "),
                a,
                b,
                c);
    }

    @Override
    public void p(int fieldId) {
        // Closes the field that is still open, so its size is final before a new header starts.
        a();
        pendingFieldId = fieldId;
        offsets.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0); // placeholder for the field size, filled in when the field is closed
        parcel.writeInt(fieldId);
    }

    @Override
    public void a() {
        if (pendingFieldId >= 0) {
            int position = offsets.get(pendingFieldId);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(position);
            // The size covers the 8-byte header as well. For example, a field started at 100 and
            // now at 140 gets 40 written at 100, which the reader adds to reach the next header at
            // 140.
            parcel.writeInt(dataPosition - position);
            parcel.setDataPosition(dataPosition);
        }
    }

    // Reading //

    @Override
    public boolean i(int fieldId) {
        while (readPosition < endOffset && currentFieldId != fieldId) {
            // Returns early when the current id's decimal string sorts after the wanted one, for
            // example current 5 and wanted 3. The initial -1 never triggers this for non-negative
            // ids, because '-' sorts before the digits.
            if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                // We've already passed the desired value
                return false;
            }
            parcel.setDataPosition(readPosition);
            int size = parcel.readInt();
            currentFieldId = parcel.readInt();
            // The parcel is now positioned just after this field's header, so on a match the next
            // typed read gets the field's value.
            readPosition += size;
        }
        return currentFieldId == fieldId;
    }

    @Override
    public boolean f() {
        return parcel.readInt() != 0;
    }

    @Override
    public <T extends Parcelable> T l() {
        return parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public int j() {
        return parcel.readInt();
    }

    @Override
    public String n() {
        return parcel.readString();
    }

    @Override
    public byte[] g() {
        // A length of -1 is what r() writes for a null array.
        int length = parcel.readInt();
        if (length < 0) {
            return null;
        } else {
            byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    // Writing

    @Override
    public void q(boolean val) {
        // Stored as an int; f() reads any nonzero value as true.
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void u(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void t(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void v(String val) {
        parcel.writeString(val);
    }

    @Override
    public void r(byte[] b) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            // -1 marks null, so g() can return null instead of an empty array.
            parcel.writeInt(-1);
        }
    }

    @Override
    public void s(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }
}
