package com.midarel.common.server.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The app's one Gson, built to survive a server that sends a value of another type than a bean
 * declares: such a value is reported to the JsonCallback and left out, instead of failing the
 * whole answer.
 */
public final class GsonFactory {

    /**
     * volatile, so the double-checked lock below never hands out a half-built Gson.
     */
    private static volatile Gson sGson;
    private static volatile JsonCallback sJsonCallback;

    private GsonFactory() {
    }

    /**
     * Takes effect for every later parse, also through a Gson fetched earlier.
     */
    public static void setJsonCallback(JsonCallback callback) {
        sJsonCallback = callback;
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new GsonBuilder()
                            .registerTypeAdapterFactory(new TolerantTypeAdapterFactory())
                            .create();
                }
            }
        }
        return sGson;
    }

    /**
     * Wraps every adapter but the JsonElement one: the value is read as a tree first, then handed
     * to the real adapter; when that fails the value counts as absent. Nested values go through
     * their own wrapped adapters, so one bad field costs only that field.
     */
    private static final class TolerantTypeAdapterFactory implements TypeAdapterFactory {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
            // Returning null leaves JsonElement to Gson's own adapter. Wrapping it too would make
            // elementAdapter below wrap itself.
            if (JsonElement.class.isAssignableFrom(type.getRawType())) {
                return null;
            }
            // getDelegateAdapter skips this factory, so this gets the real adapter and not this
            // wrapper again.
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    // Writing is passed straight through; only reading tolerates bad values.
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    // The token and path are taken before reading, because reading moves the
                    // reader past the value.
                    JsonToken token = in.peek();
                    String path = in.getPath();
                    // Reading the whole value as a tree consumes it even when conversion fails, so
                    // the reader stays in step for the next field.
                    JsonElement element = elementAdapter.read(in);
                    try {
                        return delegate.fromJsonTree(element);
                    } catch (JsonParseException | IllegalStateException | NumberFormatException
                             | ClassCastException e) {
                        // The callback is read once into a local, so a concurrent
                        // setJsonCallback(null) cannot clear it between the check and the call.
                        JsonCallback callback = sJsonCallback;
                        if (callback != null) {
                            callback.onTypeException(type, fieldName(path), token);
                        }
                        // A null result leaves the field at its default and parsing goes on.
                        return null;
                    } catch (RuntimeException e) {
                        JsonCallback callback = sJsonCallback;
                        if (callback != null) {
                            callback.onTypeAdapterException(element.toString(), in, e);
                        }
                        return null;
                    }
                }
            };
        }

        /**
         * "$.data.list[2].name" gives "name"; an array element gives its index ("[2]"); the root
         * gives null.
         */
        private static String fieldName(String path) {
            if (path == null || path.equals("$")) {
                return null;
            }
            int dot = path.lastIndexOf('.');
            int bracket = path.lastIndexOf('[');
            // "$.a.b" gives dot 3, bracket -1, result "b". "$.list[2]" gives dot 1, bracket 6,
            // result "[2]".
            return path.substring(Math.max(dot + 1, bracket));
        }
    }
}
