package com.midarel.common.server.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

/**
 * Told about every value GsonFactory's Gson could not turn into its field's type. The value is
 * left out (the field keeps its default) and parsing goes on.
 */
public interface JsonCallback {

    /**
     * A value of the wrong kind, e.g. a string where a number or an object was expected.
     *
     * @param typeToken the type the field wanted
     * @param fieldName the field's name, or null at the top of the document
     * @param jsonToken the kind of value the server sent
     */
    void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);

    /**
     * Any other failure of a type adapter while reading.
     *
     * @param content the JSON of the value that failed, when it could be read
     * @param json    the reader at that point
     */
    void onTypeAdapterException(String content, JsonReader json, Exception e);
}
