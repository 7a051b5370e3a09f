package net.synovel.gson;

import g.f.d.j_2;
import g.f.d.z;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import m.d_2;
import m.e_2;

import net.braretro.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Encodes the value as UTF-8 JSON, matching the charset declared in the media type.
 */
public final class GsonRequestConverter<T> implements Converter {
    public static final MediaType JSON_MEDIA_TYPE =
            MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8_CHARSET = Charset.forName("UTF-8");
    
    public final j_2 gson;
    public final z<T> typeAdapter;

    public GsonRequestConverter(j_2 gson, z<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public Object convert(Object o) {
        d_2 buffer = new d_2();
        OutputStreamWriter writer = new OutputStreamWriter(new e_2(buffer), UTF_8_CHARSET);
        g.f.d.e0.c jsonWriter = gson.e(writer);
        // The cast is unchecked because of erasure, so a mismatched value only fails inside the
        // adapter.
        typeAdapter.b(jsonWriter, (T) o);
        jsonWriter.close();
        // The bytes are taken from the buffer only after the writer is closed.
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.j());
    }
}
