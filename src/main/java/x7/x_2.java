package x7;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Creates type adapters for a set of related types.
 */
public interface x_2 {
	/**
	 * Returns a type adapter for {@code type}.
	 */
	<T> w_2<T> a(Gson json, TypeToken<T> type);
}
