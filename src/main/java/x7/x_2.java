package x7;

/**
 * Creates type adapters for a set of related types.
 */
public interface x_2 {
	/**
	 * Returns a type adapter for {@code type}.
	 */
	<T> w_2<T> a(j_2 json, d8.a_2<T> type);
}
