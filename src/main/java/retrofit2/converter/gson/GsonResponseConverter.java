/*
 * Parses a response body into one value with the type adapter, requires the document to end right
 * after that value, and closes the body whether parsing succeeds or throws.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class GsonResponseConverter<T> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> typeAdapter;

    public GsonResponseConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public Object convert(Object o) throws IOException {
        ResponseBody value = (ResponseBody) o;
        Gson gson = this.gson;
        Reader reader = value.charStream();

        // The reader takes the shared instance's settings before parsing starts.
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = typeAdapter.read(jsonReader);
            // Example: a body of {"a":1} followed only by whitespace peeks END_DOCUMENT and
            // returns. Any further token means the document was not fully read, and parsing fails.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
