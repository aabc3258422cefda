package iptc.datatype;

/**
 * The number formats of the tags the editors check before writing (exiftool's int16u, int16s,
 * int32u, int32s, rational64u, rational64s).
 */
public enum ValueType {
	/**
	 * For the RAT64 types the validator checks only the form and the sign, not a range.
	 */
	INT16U, INT16S, INT32U, INT32S, RAT64U, RAT64S
}
