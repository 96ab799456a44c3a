package x7;

import com.google.gson.JsonElement;

/**
 * Yields one JsonElement. The parameter T is not used by a().
 */
public interface t_2<T> {
	public JsonElement a();

}
