/*
 * Gson adapter that stores any JSON value as text in a String field when reading, and writes that
 * text back as raw JSON.
 */
package com.seltafen.zenvovio.util

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class RawJsonToStringAdapter : TypeAdapter<String>() {

    private val gson = Gson()

    override fun read(reader: JsonReader): String? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // Any value, objects and arrays included, is parsed and reserialized compactly: {"a": 1}
        // becomes the string {"a":1}.
        val json = JsonParser.parseReader(reader)
        return gson.toJson(json)
    }

    override fun write(writer: JsonWriter, value: String?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        // The string is written unquoted as JSON, so it must already hold valid JSON.
        writer.jsonValue(value)
    }
}
