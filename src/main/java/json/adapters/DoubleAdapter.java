/*
 * Converts JSON values to and from Double for Gson. read maps the peeked token through
 * WhenMappings to a case: numbers are read directly and strings are parsed, while null and every
 * unmapped token give null after the value is consumed. write emits the number or a JSON null.
 */
package json.adapters;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DoubleAdapter extends TypeAdapter<Double> {
   @Override
   public Double read(JsonReader in) throws IOException {
      Intrinsics.checkNotNullParameter(in, "in");
      Double result;
      // BOOLEAN has no mapping here, so a JSON true or false goes to default, is skipped and gives
      // null.
      switch(WhenMappings.$EnumSwitchMapping$0[in.peek().ordinal()]) {
      case 2:
         result = in.nextDouble();
         break;
      case 3:
         // The string is consumed before parsing, so a failed parse still moves the reader on:
         // "2.5" gives 2.5 and "abc" gives null.
         try {
            String text = in.nextString();
            result = Double.valueOf(text);
         } catch (NumberFormatException e) {
            result = null;
         }
         break;
      case 1:
         in.nextNull();
         result = null;
         break;
      default:
         in.skipValue();
         result = null;
      }

      return result;
   }

   @Override
   public void write(JsonWriter out, Double value) throws IOException {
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
         // The table spans every token ordinal, so any peeked token indexes it without going out
         // of range; tokens not set here stay 0 and reach the default branch.
         int[] mapping = new int[JsonToken.values().length];
         mapping[JsonToken.NULL.ordinal()] = 1;
         mapping[JsonToken.NUMBER.ordinal()] = 2;
         mapping[JsonToken.STRING.ordinal()] = 3;
         $EnumSwitchMapping$0 = mapping;
      }
   }
}
