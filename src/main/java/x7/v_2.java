package x7;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes JSON null itself and hands every other value to the
 * wrapped adapter.
 */
public final class v_2 extends w_2<Object> {
	public final w_2 a;

	public v_2(w_2 delegate) {
		this.a = delegate;
	}

	@Override
	public Object a(final JsonReader in) throws IOException {
		// The null token is consumed here so the reader moves past it before null is returned.
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		return a.a(in);
	}

	@Override
	public void b(final JsonWriter out, Object value) throws IOException {
		// Null never reaches the wrapped adapter.
		if (value == null) {
			out.nullValue();
		} else {
			a.b(out, value);
		}
	}
}
