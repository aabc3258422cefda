/*
 * Lists IPTC tags with a number type, a fixed list of choices, or both. Each constant pairs an
 * optional ValueType with two parallel strings: the labels shown and the raw values written. Both
 * are joined with " #separator# ", so the n-th label goes with the n-th value. Entries with a type
 * and no choices are free numbers checked by type. Entries with choices and no type return a null
 * type. forName finds an entry by exact constant name and returns null when none matches.
 */
package tags;

import iptc.datatype.ValueType;

/**
 * IPTC tags (exiftool's IPTC::* tables) with a number type or a list of choices.
 * Taken from exiftool's own tag list (exiftool -listx); looked up by tag name.
 */
public enum IptcTagTable {

	/**
	 * Type only, no choices: a free INT16U number from 0 to 65535.
	 */
	ApplicationRecordVersion(ValueType.INT16U, null, null),
	/**
	 * A single choice: one label and one value, with no separator in either string.
	 */
	EditorialUpdate(null, "Additional language", "01"),
	/**
	 * Three choices. Splitting both strings on " #separator# " pairs Morning with a, Both Morning
	 * and Evening with b, and Evening with p.
	 */
	ObjectCycle(null, "Morning #separator# Both Morning and Evening #separator# Evening", "a #separator# b #separator# p"),
	ImageOrientation(null, "Landscape #separator# Portrait #separator# Square", "L #separator# P #separator# S"),
	/**
	 * Seventeen labels against seventeen codes, paired by position. Inserting a label without its
	 * code shifts every later pair; for example, Mono Music is the fourth label and goes with 1M.
	 */
	AudioType(null, "Text Only #separator# Mono Actuality #separator# Mono Question and Answer Session #separator# Mono Music #separator# Mono Response to a Question #separator# Mono Raw Sound #separator# Mono Scener #separator# Mono Voicer #separator# Mono Wrap #separator# Stereo Actuality #separator# Stereo Question and Answer Session #separator# Stereo Music #separator# Stereo Response to a Question #separator# Stereo Raw Sound #separator# Stereo Scener #separator# Stereo Voicer #separator# Stereo Wrap", "0T #separator# 1A #separator# 1C #separator# 1M #separator# 1Q #separator# 1R #separator# 1S #separator# 1V #separator# 1W #separator# 2A #separator# 2C #separator# 2M #separator# 2Q #separator# 2R #separator# 2S #separator# 2V #separator# 2W"),
	/**
	 * Both a type and choices. There are 30 labels against the values 0x0 to 0x1D. Some labels
	 * contain commas, so only the full separator string may be used to split them.
	 */
	ObjectPreviewFileFormat(ValueType.INT16U, "No ObjectData #separator# IPTC-NAA Digital Newsphoto Parameter Record #separator# IPTC7901 Recommended Message Format #separator# Tagged Image File Format (Adobe/Aldus Image data) #separator# Illustrator (Adobe Graphics data) #separator# AppleSingle (Apple Computer Inc) #separator# NAA 89-3 (ANPA 1312) #separator# MacBinary II #separator# IPTC Unstructured Character Oriented File Format (UCOFF) #separator# United Press International ANPA 1312 variant #separator# United Press International Down-Load Message #separator# JPEG File Interchange (JFIF) #separator# Photo-CD Image-Pac (Eastman Kodak) #separator# Bit Mapped Graphics File [.BMP] (Microsoft) #separator# Digital Audio File [.WAV] (Microsoft & Creative Labs) #separator# Audio plus Moving Video [.AVI] (Microsoft) #separator# PC DOS/Windows Executable Files [.COM][.EXE] #separator# Compressed Binary File [.ZIP] (PKWare Inc) #separator# Audio Interchange File Format AIFF (Apple Computer Inc) #separator# RIFF Wave (Microsoft Corporation) #separator# Freehand (Macromedia/Aldus) #separator# Hypertext Markup Language [.HTML] (The Internet Society) #separator# MPEG 2 Audio Layer 2 (Musicom), ISO/IEC #separator# MPEG 2 Audio Layer 3, ISO/IEC #separator# Portable Document File [.PDF] Adobe #separator# News Industry Text Format (NITF) #separator# Tape Archive [.TAR] #separator# Tidningarnas Telegrambyra NITF version (TTNITF DTD) #separator# Ritzaus Bureau NITF version (RBNITF DTD) #separator# Corel Draw [.CDR]", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x7 #separator# 0x8 #separator# 0x9 #separator# 0xA #separator# 0xB #separator# 0xC #separator# 0xD #separator# 0xE #separator# 0xF #separator# 0x10 #separator# 0x11 #separator# 0x12 #separator# 0x13 #separator# 0x14 #separator# 0x15 #separator# 0x16 #separator# 0x17 #separator# 0x18 #separator# 0x19 #separator# 0x1A #separator# 0x1B #separator# 0x1C #separator# 0x1D"),
	/**
	 * Type only: a free INT16U number.
	 */
	ObjectPreviewFileVersion(ValueType.INT16U, null, null),
	EnvelopeRecordVersion(ValueType.INT16U, null, null),
	/**
	 * Holds the same label and value lists as ObjectPreviewFileFormat as separate literals.
	 * Editing one list does not change the other.
	 */
	FileFormat(ValueType.INT16U, "No ObjectData #separator# IPTC-NAA Digital Newsphoto Parameter Record #separator# IPTC7901 Recommended Message Format #separator# Tagged Image File Format (Adobe/Aldus Image data) #separator# Illustrator (Adobe Graphics data) #separator# AppleSingle (Apple Computer Inc) #separator# NAA 89-3 (ANPA 1312) #separator# MacBinary II #separator# IPTC Unstructured Character Oriented File Format (UCOFF) #separator# United Press International ANPA 1312 variant #separator# United Press International Down-Load Message #separator# JPEG File Interchange (JFIF) #separator# Photo-CD Image-Pac (Eastman Kodak) #separator# Bit Mapped Graphics File [.BMP] (Microsoft) #separator# Digital Audio File [.WAV] (Microsoft & Creative Labs) #separator# Audio plus Moving Video [.AVI] (Microsoft) #separator# PC DOS/Windows Executable Files [.COM][.EXE] #separator# Compressed Binary File [.ZIP] (PKWare Inc) #separator# Audio Interchange File Format AIFF (Apple Computer Inc) #separator# RIFF Wave (Microsoft Corporation) #separator# Freehand (Macromedia/Aldus) #separator# Hypertext Markup Language [.HTML] (The Internet Society) #separator# MPEG 2 Audio Layer 2 (Musicom), ISO/IEC #separator# MPEG 2 Audio Layer 3, ISO/IEC #separator# Portable Document File [.PDF] Adobe #separator# News Industry Text Format (NITF) #separator# Tape Archive [.TAR] #separator# Tidningarnas Telegrambyra NITF version (TTNITF DTD) #separator# Ritzaus Bureau NITF version (RBNITF DTD) #separator# Corel Draw [.CDR]", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x7 #separator# 0x8 #separator# 0x9 #separator# 0xA #separator# 0xB #separator# 0xC #separator# 0xD #separator# 0xE #separator# 0xF #separator# 0x10 #separator# 0x11 #separator# 0x12 #separator# 0x13 #separator# 0x14 #separator# 0x15 #separator# 0x16 #separator# 0x17 #separator# 0x18 #separator# 0x19 #separator# 0x1A #separator# 0x1B #separator# 0x1C #separator# 0x1D"),
	FileVersion(ValueType.INT16U, null, null),
	/**
	 * Each label begins with the value it writes: choosing 5 (normal urgency) writes 5.
	 */
	EnvelopePriority(null, "0 (reserved) #separator# 1 (most urgent) #separator# 2 #separator# 3 #separator# 4 #separator# 5 (normal urgency) #separator# 6 #separator# 7 #separator# 8 (least urgent) #separator# 9 (user-defined priority)", "0 #separator# 1 #separator# 2 #separator# 3 #separator# 4 #separator# 5 #separator# 6 #separator# 7 #separator# 8 #separator# 9"),
	ARMIdentifier(ValueType.INT16U, null, null),
	ARMVersion(ValueType.INT16U, null, null),
	NewsPhotoVersion(ValueType.INT16U, null, null),
	IPTCImageWidth(ValueType.INT16U, null, null),
	IPTCImageHeight(ValueType.INT16U, null, null),
	IPTCPixelWidth(ValueType.INT16U, null, null),
	IPTCPixelHeight(ValueType.INT16U, null, null),
	/**
	 * Choices with no type: four labels written as 0x0 to 0x3, so Logo writes 0x2.
	 */
	SupplementalType(null, "Main Image #separator# Reduced Resolution Image #separator# Logo #separator# Rasterized Caption", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3"),
	/**
	 * Fourteen labels against fourteen codes, and most labels contain commas. Traced by position,
	 * the fifth value, 0x302, goes with the fifth label, 3 Components, Frame Sequential in One
	 * Object.
	 */
	ColorRepresentation(ValueType.INT16U, "No Image, Single Frame #separator# Monochrome, Single Frame #separator# 3 Components, Single Frame #separator# 3 Components, Frame Sequential in Multiple Objects #separator# 3 Components, Frame Sequential in One Object #separator# 3 Components, Line Sequential #separator# 3 Components, Pixel Sequential #separator# 3 Components, Special Interleaving #separator# 4 Components, Single Frame #separator# 4 Components, Frame Sequential in Multiple Objects #separator# 4 Components, Frame Sequential in One Object #separator# 4 Components, Line Sequential #separator# 4 Components, Pixel Sequential #separator# 4 Components, Special Interleaving", "0x0 #separator# 0x100 #separator# 0x300 #separator# 0x301 #separator# 0x302 #separator# 0x303 #separator# 0x304 #separator# 0x305 #separator# 0x400 #separator# 0x401 #separator# 0x402 #separator# 0x403 #separator# 0x404 #separator# 0x405"),
	/**
	 * Eight choices; the values start at 0x1, not 0x0, so sRGB, the eighth label, writes 0x8.
	 */
	InterchangeColorSpace(null, "X,Y,Z CIE #separator# RGB SMPTE #separator# Y,U,V (K) (D65) #separator# RGB Device Dependent #separator# CMY (K) Device Dependent #separator# Lab (K) CIE #separator# YCbCr #separator# sRGB", "0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x7 #separator# 0x8"),
	NumIndexEntries(ValueType.INT16U, null, null),
	/**
	 * Three choices written as 0x0 to 0x2.
	 */
	SampleStructure(null, "OrthogonalConstangSampling #separator# Orthogonal4-2-2Sampling #separator# CompressionDependent", "0x0 #separator# 0x1 #separator# 0x2"),
	ScanningDirection(null, "L-R, Top-Bottom #separator# R-L, Top-Bottom #separator# L-R, Bottom-Top #separator# R-L, Bottom-Top #separator# Top-Bottom, L-R #separator# Bottom-Top, L-R #separator# Top-Bottom, R-L #separator# Bottom-Top, R-L", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x7"),
	/**
	 * The labels are angles, but the values written are positions: choosing 180 writes 0x2, not
	 * 180.
	 */
	IPTCImageRotation(null, "0 #separator# 90 #separator# 180 #separator# 270", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3"),
	/**
	 * The only INT32U entry here, allowing 0 to 4294967295.
	 */
	DataCompressionMethod(ValueType.INT32U, null, null),
	QuantizationMethod(null, "Linear Reflectance/Transmittance #separator# Linear Density #separator# IPTC Ref B #separator# Linear Dot Percent #separator# AP Domestic Analogue #separator# Compression Method Specific #separator# Color Space Specific #separator# Gamma Compensated", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x7"),
	/**
	 * Two choices: Not Allowed writes 0x0 and Allowed writes 0x1.
	 */
	ExcursionTolerance(null, "Not Allowed #separator# Allowed", "0x0 #separator# 0x1"),
	MaximumDensityRange(ValueType.INT16U, null, null),
	/**
	 * Last constant; the semicolon ends the list before the fields.
	 */
	GammaCompensatedValue(ValueType.INT16U, null, null);

	/**
	 * Null for choice-only entries such as ObjectCycle or ImageOrientation.
	 */
	private final ValueType type;
	/**
	 * Null whenever optionValues is null in this table, and set whenever it is set.
	 */
	private final String optionTags;
	private final String optionValues;

	/**
	 * The arguments are stored as given, with no check that both strings split into the same
	 * number of parts.
	 */
	IptcTagTable(ValueType type, String optionTags, String optionValues) {
		this.type = type;
		this.optionTags = optionTags;
		this.optionValues = optionValues;
	}

	/** The entry for an exiftool tag name (no group), or null. */
	public static IptcTagTable forName(String tagName) {
		// Linear scan over values() with an exact, case-sensitive comparison. A grouped name such
		// as "[IPTC] FileFormat" matches nothing.
		for (IptcTagTable entry : values()) {
			if (entry.name().equals(tagName)) {
				return entry;
			}
		}
		// Returned for any name not listed above, including null.
		return null;
	}

	/**
	 * Callers need to handle null here for entries that only offer choices.
	 */
	public final ValueType getType() {
		return type;
	}

	/** The labels of the choices, joined with " #separator# "; null for a free value. */
	public final String getOptionTags() {
		// Split on " #separator# " and pair by index with getOptionValues to turn a chosen label
		// into the value to write.
		return optionTags;
	}

	/** The raw values written for the choices, in the order of getOptionTags(). */
	public final String getOptionValues() {
		// Null exactly when getOptionTags is null for every entry here.
		return optionValues;
	}
}
