package x7;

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
	public Object a(final e8.a_2 in) throws IOException {
		// The null token is consumed here so the reader moves past it before null is returned.
		if (in.d0() == e8.b_2.NULL) {
			in.Z();
			return null;
		}
		return a.a(in);
	}

	@Override
	public void b(final e8.c_2 out, Object value) throws IOException {
		// Null never reaches the wrapped adapter.
		if (value == null) {
			out.A();
		} else {
			a.b(out, value);
		}
	}
}
