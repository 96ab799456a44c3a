package x7;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * Holds one Boolean, Number or String value. A Character is stored as a one-character String, so
 * the other methods only ever see those three kinds.
 */
public final class s_2 extends com.google.gson.JsonElement {
	public final Serializable g;

	public s_2(Boolean bool) {
		g = Objects.requireNonNull(bool);
	}

	public s_2(Number number) {
		g = Objects.requireNonNull(number);
	}

	public s_2(Character character) {
		g = character.toString();
	}

	public s_2(String string) {
		g = Objects.requireNonNull(string);
	}

	/** Primitives are immutable, so the copy is this element itself. */
	@Override
	public s_2 deepCopy() {
		return this;
	}

	@Override
	public Number getAsNumber() {
		return g();
	}

	/**
	 * Returns this element's value as a boolean.
	 *
	 * @return this element's primitive value as a boolean.
	 */
	@Override
	public boolean getAsBoolean() {
		if (g instanceof Boolean) {
			return (Boolean) g;
		}
		return Boolean.parseBoolean(getAsString());
	}

	/**
	 * Returns this element's value as a number.
	 *
	 * @return this element's primitive value as a number.
	 */
	public Number g() {
		return g instanceof String ? new com.google.gson.internal.LazilyParsedNumber((String) g) : (Number) g;
	}

	/**
	 * Returns this element's value as a string.
	 *
	 * @return this element's primitive value as a string.
	 */
	@Override
	public String getAsString() {
		if (g instanceof Number) {
			return g().toString();
		} else if (g instanceof Boolean) {
			return ((Boolean) g).toString();
		} else {
			return (String) g;
		}
	}

	/**
	 * Returns this element's value as a double.
	 *
	 * @return this element's primitive value as a double.
	 */
	@Override
	public double getAsDouble() {
		// A String value is parsed, so "1.5" gives 1.5. Text that is not a number throws
		// NumberFormatException.
		return g instanceof Number ? g().doubleValue() : Double.parseDouble(getAsString());
	}

	/**
	 * Returns this element's value as an int.
	 *
	 * @return this element's primitive value as an int.
	 */
	@Override
	public int getAsInt() {
		// A number is truncated by intValue, so 2.9 gives 2. A string must be integer text, so
		// "2.9" throws.
		return g instanceof Number ? g().intValue() : Integer.parseInt(getAsString());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		s_2 other = (s_2) obj;
		if (g == null) {
			return other.g == null;
		}

		// Integral kinds compare by long value, so Integer 5 equals Long 5.
		if (h(this) && h(other)) {
			return g().longValue() == other.g().longValue();
		}
		if (g instanceof Number && other.g instanceof Number) {
			double a = g().doubleValue();
			// Two NaN values count as equal here, although == says otherwise.
			double b = other.g().doubleValue();
			return a == b || (Double.isNaN(a) && Double.isNaN(b));
		}
		return g.equals(other.g);
	}

	@Override
	public int hashCode() {
		if (g == null) {
			return 31;
		}

		// This must agree with equals. Integral kinds hash by their long value, so Integer 5 and
		// Long 5 both hash to 5.
		if (h(this)) {
			long value = g().longValue();
			return (int) (value ^ (value >>> 32));
		}
		if (g instanceof Number) {
			long value = Double.doubleToLongBits(g().doubleValue());
			return (int) (value ^ (value >>> 32));
		}
		return g.hashCode();
	}

	/**
	 * True only for BigInteger, Long, Integer, Short and Byte. Float, Double, other Number types
	 * and non-numbers give false.
	 */
	public static boolean h(s_2 primitive) {
		if (!(primitive.g instanceof Number)) {
			return false;
		}
		Number number = (Number) primitive.g;
		return number instanceof BigInteger || number instanceof Long || number instanceof Integer
				|| number instanceof Short || number instanceof Byte;
	}
}
