package net.synovel.gson;

import g.f.d.j_2;
import g.f.d.z;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import net.braretro.Converter;
import net.braretro.RestClient;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Builds converters from the shared instance passed in; nothing is cached between calls.
 */
public final class GsonConverterFactory extends Converter.Factory {

    public final j_2 gson;

    public GsonConverterFactory(j_2 gson) {
        this.gson = gson;
    }
    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient client) {
        // A fresh adapter is requested for the declared type on every call.
        z<Object> adapter = gson.c(new g.f.d.d0.a<>(type));
        return new GsonRequestConverter<>(gson, adapter);
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                           Annotation[] methodAnnotations, RestClient client) {
        z<Object> adapter = gson.c(new g.f.d.d0.a<>(type));
        return new GsonResponseConverter<>(gson, adapter);
    }
}
