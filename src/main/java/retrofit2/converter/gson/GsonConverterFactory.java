/*
 * Maps a declared Java type to JSON converters by asking the Gson instance for a TypeAdapter of
 * that type. It pairs that adapter with the same Gson in a request or response converter. The
 * annotation arrays and client argument are never read.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Builds converters from the shared instance passed in; nothing is cached between calls.
 */
public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    /**
     * This Gson supplies the adapters and the JSON writer and reader settings for every converter
     * built.
     */
    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }
    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit client) {
        // A fresh adapter is requested for the declared type on every call.
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new GsonRequestConverter<>(gson, adapter);
    }

    /**
     * The returned converter reads one JSON value from the body, then closes it.
     */
    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                           Annotation[] methodAnnotations, Retrofit client) {
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new GsonResponseConverter<>(gson, adapter);
    }
}
