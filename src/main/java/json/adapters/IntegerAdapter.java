/*
 * Converts JSON values to and from Integer for Gson. read turns the peeked token into a case
 * through WhenMappings and consumes one value in each branch: numbers are read as int, booleans
 * become 1 or 0, strings are parsed, and null or any other token gives null. write emits the
 * number or a JSON null.
 */
package json.adapters;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IntegerAdapter extends TypeAdapter<Integer> {
   @Override
   public Integer read(JsonReader in) throws IOException {
      Intrinsics.checkNotNullParameter(in, "in");
      Integer result;
      switch(WhenMappings.$EnumSwitchMapping$0[in.peek().ordinal()]) {
      case 2:
         // No catch surrounds this, so a number that nextInt cannot take as an int, such as 2.5,
         // throws out of read.
         result = in.nextInt();
         break;
      case 3:
         result = in.nextBoolean() ? 1 : 0;
         break;
      case 1:
         in.nextNull();
         result = null;
         break;
      case 4:
         // Only the failure of Integer.valueOf is caught: "42" gives 42, while "4.2" or an empty
         // string gives null.
         try {
            String text = in.nextString();
            result = Integer.valueOf(text);
         } catch (NumberFormatException e) {
            result = null;
         }
         break;
      default:
         // An array or object is skipped whole, so the reader moves on to the next value.
         in.skipValue();
         result = null;
      }

      return result;
   }

   @Override
   public void write(JsonWriter out, Integer value) throws IOException {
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
         mapping[JsonToken.NUMBER.ordinal()] = 2;
         mapping[JsonToken.BOOLEAN.ordinal()] = 3;
         mapping[JsonToken.STRING.ordinal()] = 4;
         $EnumSwitchMapping$0 = mapping;
      }
   }
}
