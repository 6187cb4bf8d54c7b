package json.adapters

import com.google.gson.stream.JsonReader
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdaptersTest {
    /** A value of the wrong kind reads as null and is passed over, so the next value still reads. */
    @Test
    fun aValueOfAnotherKindIsSkippedWhole() {
        val reader = JsonReader(StringReader("""[true, 2.5, [1, 2], {"a": 1}, false, [3], 4]"""))
        reader.beginArray()
        assertNull(DoubleAdapter().read(reader))
        assertEquals(2.5, DoubleAdapter().read(reader)!!, 0.0)
        assertNull(BooleanAdapter().read(reader))
        assertNull(BooleanAdapter().read(reader))
        assertEquals(false, BooleanAdapter().read(reader))
        assertNull(IntegerAdapter().read(reader))
        assertEquals(4, IntegerAdapter().read(reader))
        reader.endArray()
    }
}
