package metadata;

import iptc.datatype.ValueType;

/**
 * Checks a value typed for a tag against the tag's number format before it is written.
 */
public class ValueValidator {

	/**
	 * Returns null when the value fits the type, else the bundle key of the message. An empty value
	 * (the tag is removed) always fits. With strict off, a value that is not a number is let through
	 * as text and only numbers are checked.
	 */
	public static final String validate(ValueType type, String value, String tag, boolean strict) {
		if (value == null || value.isEmpty()) {
			return null;
		}
		if (type == ValueType.RAT64U || type == ValueType.RAT64S) {
			// A rational is a decimal number or a fraction such as 1/200
			if (!value.matches("[+-]?([0-9]+\\.?[0-9]*|\\.[0-9]+)(/[0-9]+)?")) {
				return strict ? "ValorNoNumerico" : null;
			}
			// Only unsigned rationals refuse a minus sign. "+1/2" still fits.
			if (type == ValueType.RAT64U && value.startsWith("-")) {
				return "ValorFueraDeRango";
			}
			return null;
		}
		// Only whole numbers with an optional sign fit here. "1.0" does not.
		if (!value.matches("[+-]?[0-9]+")) {
			return strict ? "ValorNoNumerico" : null;
		}
		long min = 0;
		long max = 0;
		switch (type) {
			case INT16U: min = 0; max = 65535; break;
			case INT16S: min = -32768; max = 32767; break;
			case INT32U: min = 0; max = 4294967295L; break;
			// The default branch covers INT32S.
			default: min = Integer.MIN_VALUE; max = Integer.MAX_VALUE; break;
		}
		try {
			long number = Long.parseLong(value);
			if (number < min || number > max) {
				return "ValorFueraDeRango";
			}
		} catch (NumberFormatException e) {
			// Too many digits for a long counts as out of range, not as a value that is not a
			// number.
			return "ValorFueraDeRango";
		}
		return null;
	}
}
