/*
 * Reads and writes HttpResult as a JSON object with the keys status, message and message_id, using
 * adapters that Moshi supplies. fromJson walks the object and records in a bitmask which optional
 * fields appeared. It then builds the result either directly or through a constructor that fills
 * in defaults and is looked up once and cached. toJson writes all three keys in a fixed order. The
 * cached constructor is the only state shared between calls.
 */
package co.brimevio.plus.messages.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class HttpResultJsonAdapter(moshi: Moshi) : JsonAdapter<HttpResult>() {
    /**
     * The option indexes 0, 1 and 2 match the when branches in fromJson, so the order of these
     * names matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
      "message", "message_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    /**
     * Volatile so that a constructor looked up on one thread is seen by other threads; if two
     * threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<HttpResult>? = null

    override fun fromJson(reader: JsonReader): HttpResult {
        var result: HttpResult? = null
        // A set bit means that parameter is still absent: bit 1 stands for message and bit 2 for
        // message_id.
        var mask0 = -1
        var status: Int? = null

        reader.beginObject()
        var message: String? = null
        var messageId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // status_ was present but null. Fail.
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    // Clears bit 1, so -1 becomes 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    messageId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // This value is -1 with bits 1 and 2 cleared, meaning both keys were read, even if their
        // values were null, so no defaults are needed.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters are present
            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            result = HttpResult(
        status = status,
        message = message,
        messageId = messageId
        )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            HttpResult::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
            // status has no default, so a missing status key fails in both branches.
            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            // The bits still set tell the constructor which parameters take their declared
            // defaults; for example, reading only message leaves the mask at 0xfffffffb, so
            // messageId gets its default.
            result = localConstructor.newInstance(status, message, messageId, mask0,
        null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: HttpResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("message_id")
        stringAdapter.toJson(writer, value.messageId)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("HttpResult").append(')').toString()
    }
}
