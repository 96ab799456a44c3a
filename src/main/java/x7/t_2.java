package x7;

/**
 * Yields one o_2 element. The parameter T is not used by a().
 */
public interface t_2<T> {
	public o_2 a();

}
