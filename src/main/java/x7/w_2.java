package x7;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Converts Java objects to and from JSON.
 */
public abstract class w_2<T> {
	/**
	 * Writes one JSON value for {@code value}.
	 *
	 * @param value the Java object to write. May be null.
	 */
	public abstract void b(JsonWriter out, T value) throws IOException;

	/**
	 * Reads one JSON value from in and returns it as T.
	 */
	public abstract T a(JsonReader in) throws IOException;
}
