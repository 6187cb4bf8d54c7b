/*
 * Converts JSON values to and from Boolean for Gson, reading null, booleans, numbers and strings
 * and giving null for anything else. read peeks the next token and turns its ordinal into a case
 * number through the WhenMappings table; each branch consumes one value so the reader stays in
 * step. write emits the boolean or a JSON null.
 */
package json.adapters;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BooleanAdapter extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader in) throws IOException {
        Intrinsics.checkNotNullParameter(in, "in");
        Boolean result;
        // Tokens that WhenMappings leaves at 0, such as arrays or objects, go to default, where the
        // whole value is skipped and null is given.
        switch (WhenMappings.$EnumSwitchMapping$0[in.peek().ordinal()]) {
            case 2:
                result = in.nextBoolean();
                break;
            case 3:
                // Any nonzero integer is true, so 0 gives false and 2 or -1 gives true; nothing is
                // caught here, so a number nextInt cannot take as an int, such as 1.5, throws out
                // of read.
                result = in.nextInt() != 0;
                break;
            case 1:
                in.nextNull();
                result = null;
                break;
            case 4:
                String text = in.nextString();
                // Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1" read
                // as false.
                result = Boolean.valueOf(text);
                break;
            default:
                in.skipValue();
                result = null;
        }

        return result;
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        Intrinsics.checkNotNullParameter(out, "out");
        if (value != null) {
            out.value(value);
        } else {
            out.nullValue();
        }

    }

    // Maps JSON token ordinals to the cases of read()
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[JsonToken.values().length];
            mapping[JsonToken.NULL.ordinal()] = 1;
            mapping[JsonToken.BOOLEAN.ordinal()] = 2;
            mapping[JsonToken.NUMBER.ordinal()] = 3;
            mapping[JsonToken.STRING.ordinal()] = 4;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
