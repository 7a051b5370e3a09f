package net.synovel.gson;

import g.f.d.j_2;
import g.f.d.p;
import g.f.d.z;

import java.io.Reader;

import net.braretro.Converter;

import okhttp3.ResponseBody;

public final class GsonResponseConverter<T> implements Converter {
    public final j_2 gson;
    public final z<T> typeAdapter;

    public GsonResponseConverter(j_2 gson, z<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public Object convert(Object o) {
        ResponseBody value = (ResponseBody) o;
        j_2 gson = this.gson;
        Reader reader = value.charStream();

        g.f.d.e0.a jsonReader = new g.f.d.e0.a(reader);
        // Copies a setting from the shared instance onto this reader before parsing starts.
        jsonReader.d = gson.j;
        try {
            T result = typeAdapter.a(jsonReader);
            // Trailing content after the first value is rejected rather than silently ignored.
            if (jsonReader.l0() != g.f.d.e0.b.END_DOCUMENT) {
                throw new p("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is always closed, even when parsing or the trailing check throws.
            value.close();
        }
    }
}
