/*
 * Maps EXIF tag names to the number format a new value must have. Each constant's name is the
 * exiftool tag name itself. forName compares it exactly, case included, against Enum.name() and
 * returns null for an unknown name. The type an entry returns is what ValueValidator.validate
 * checks a value against. getOptionTags and getOptionValues always return null here. The lookup
 * methods therefore match the IPTC table's, while every EXIF entry is a free value.
 */
package tags;

import iptc.datatype.ValueType;

/**
 * EXIF tags (exiftool's Exif::Main table) whose value is a number of a fixed type, with no list of
 * choices: the editor checks a new value against the type.
 * Taken from exiftool's own tag list (exiftool -listx); looked up by tag name.
 */
public enum ExifTagTable {

	/**
	 * INT32U allows 0 to 4294967295. The validator parses with Long.parseLong, so 3000000000 fits
	 * and 4294967296 gives ValorFueraDeRango.
	 */
	ImageWidth(ValueType.INT32U),
	ImageHeight(ValueType.INT32U),
	/**
	 * INT16U allows 0 to 65535: 65535 passes and 65536 gives ValorFueraDeRango.
	 */
	BitsPerSample(ValueType.INT16U),
	CellWidth(ValueType.INT16U),
	CellLength(ValueType.INT16U),
	PreviewImageStart(ValueType.INT32U),
	JpgFromRawStart(ValueType.INT32U),
	SamplesPerPixel(ValueType.INT16U),
	RowsPerStrip(ValueType.INT32U),
	PreviewImageLength(ValueType.INT32U),
	JpgFromRawLength(ValueType.INT32U),
	MinSampleValue(ValueType.INT16U),
	MaxSampleValue(ValueType.INT16U),
	/**
	 * A rational type accepts a decimal or a fraction, such as 72, 72.5 or 300/1. The unsigned
	 * RAT64U only rejects a leading minus and has no upper bound.
	 */
	XResolution(ValueType.RAT64U),
	YResolution(ValueType.RAT64U),
	XPosition(ValueType.RAT64U),
	YPosition(ValueType.RAT64U),
	PageNumber(ValueType.INT16U),
	TransferFunction(ValueType.INT16U),
	WhitePoint(ValueType.RAT64U),
	PrimaryChromaticities(ValueType.RAT64U),
	HalftoneHints(ValueType.INT16U),
	TileWidth(ValueType.INT32U),
	TileLength(ValueType.INT32U),
	ThumbnailOffset(ValueType.INT32U),
	OtherImageStart(ValueType.INT32U),
	ThumbnailLength(ValueType.INT32U),
	OtherImageLength(ValueType.INT32U),
	YCbCrCoefficients(ValueType.RAT64U),
	ReferenceBlackWhite(ValueType.RAT64U),
	RelatedImageWidth(ValueType.INT16U),
	RelatedImageHeight(ValueType.INT16U),
	Rating(ValueType.INT16U),
	RatingPercent(ValueType.INT16U),
	/**
	 * INT16S allows -32768 to 32767, so -32768 passes and -32769 does not.
	 */
	VignettingCorrParams(ValueType.INT16S),
	ChromaticAberrationCorrParams(ValueType.INT16S),
	DistortionCorrParams(ValueType.INT16S),
	SonyCropTopLeft(ValueType.INT32U),
	SonyCropSize(ValueType.INT32U),
	CFARepeatPatternDim(ValueType.INT16U),
	ExposureTime(ValueType.RAT64U),
	FNumber(ValueType.RAT64U),
	GeoTiffDirectory(ValueType.INT16U),
	ISO(ValueType.INT16U),
	TimeZoneOffset(ValueType.INT16S),
	SelfTimerMode(ValueType.INT16U),
	StandardOutputSensitivity(ValueType.INT32U),
	RecommendedExposureIndex(ValueType.INT32U),
	ISOSpeed(ValueType.INT32U),
	ISOSpeedLatitudeyyy(ValueType.INT32U),
	ISOSpeedLatitudezzz(ValueType.INT32U),
	CompressedBitsPerPixel(ValueType.RAT64U),
	/**
	 * Signed rational, so -1/3 passes here, while the same text fails for an unsigned rational.
	 */
	ShutterSpeedValue(ValueType.RAT64S),
	ApertureValue(ValueType.RAT64U),
	BrightnessValue(ValueType.RAT64S),
	ExposureCompensation(ValueType.RAT64S),
	MaxApertureValue(ValueType.RAT64U),
	SubjectDistance(ValueType.RAT64U),
	FocalLength(ValueType.RAT64U),
	ImageNumber(ValueType.INT32U),
	SubjectArea(ValueType.INT16U),
	AmbientTemperature(ValueType.RAT64S),
	Humidity(ValueType.RAT64U),
	Pressure(ValueType.RAT64U),
	WaterDepth(ValueType.RAT64S),
	Acceleration(ValueType.RAT64U),
	CameraElevationAngle(ValueType.RAT64S),
	ExifImageWidth(ValueType.INT16U),
	ExifImageHeight(ValueType.INT16U),
	FlashEnergy(ValueType.RAT64U),
	FocalPlaneXResolution(ValueType.RAT64U),
	FocalPlaneYResolution(ValueType.RAT64U),
	SubjectLocation(ValueType.INT16U),
	ExposureIndex(ValueType.RAT64U),
	DigitalZoomRatio(ValueType.RAT64U),
	FocalLengthIn35mmFormat(ValueType.INT16U),
	LensInfo(ValueType.RAT64U),
	CompositeImageCount(ValueType.INT16U),
	Gamma(ValueType.RAT64U),
	LinearizationTable(ValueType.INT16U),
	BlackLevelRepeatDim(ValueType.INT16U),
	BlackLevel(ValueType.RAT64U),
	BlackLevelDeltaH(ValueType.RAT64S),
	BlackLevelDeltaV(ValueType.RAT64S),
	WhiteLevel(ValueType.INT32U),
	DefaultScale(ValueType.RAT64U),
	DefaultCropOrigin(ValueType.INT32U),
	DefaultCropSize(ValueType.INT32U),
	ColorMatrix1(ValueType.RAT64S),
	ColorMatrix2(ValueType.RAT64S),
	CameraCalibration1(ValueType.RAT64S),
	CameraCalibration2(ValueType.RAT64S),
	ReductionMatrix1(ValueType.RAT64S),
	ReductionMatrix2(ValueType.RAT64S),
	AnalogBalance(ValueType.RAT64U),
	AsShotNeutral(ValueType.RAT64U),
	AsShotWhiteXY(ValueType.RAT64U),
	BaselineExposure(ValueType.RAT64S),
	BaselineNoise(ValueType.RAT64U),
	BaselineSharpness(ValueType.RAT64U),
	BayerGreenSplit(ValueType.INT32U),
	LinearResponseLimit(ValueType.RAT64U),
	DNGLensInfo(ValueType.RAT64U),
	ChromaBlurRadius(ValueType.RAT64U),
	AntiAliasStrength(ValueType.RAT64U),
	ShadowScale(ValueType.RAT64U),
	BestQualityScale(ValueType.RAT64U),
	ActiveArea(ValueType.INT32U),
	MaskedAreas(ValueType.INT32U),
	AsShotPreProfileMatrix(ValueType.RAT64S),
	CurrentPreProfileMatrix(ValueType.RAT64S),
	ColorimetricReference(ValueType.INT16U),
	NoiseReductionApplied(ValueType.RAT64U),
	ProfileHueSatMapDims(ValueType.INT32U),
	ForwardMatrix1(ValueType.RAT64S),
	ForwardMatrix2(ValueType.RAT64S),
	ProfileLookTableDims(ValueType.INT32U),
	FrameRate(ValueType.RAT64S),
	TStop(ValueType.RAT64U),
	OriginalDefaultFinalSize(ValueType.INT32U),
	OriginalBestQualitySize(ValueType.INT32U),
	OriginalDefaultCropSize(ValueType.RAT64U),
	BaselineExposureOffset(ValueType.RAT64S),
	CacheVersion(ValueType.INT32U),
	DefaultUserCrop(ValueType.RAT64U),
	DepthNear(ValueType.RAT64U),
	DepthFar(ValueType.RAT64U),
	CameraCalibration3(ValueType.RAT64S),
	ColorMatrix3(ValueType.RAT64S),
	ForwardMatrix3(ValueType.RAT64S),
	ReductionMatrix3(ValueType.RAT64S),
	/**
	 * INT32S falls to the default branch of validate, which uses Integer.MIN_VALUE to
	 * Integer.MAX_VALUE. The last constant ends with a semicolon before the fields.
	 */
	OffsetSchema(ValueType.INT32S);

	/**
	 * Fixed for each constant by its constructor argument; never null in this table.
	 */
	private final ValueType type;

	ExifTagTable(ValueType type) {
		this.type = type;
	}

	/** The entry for an exiftool tag name (no group), or null. */
	public static ExifTagTable forName(String tagName) {
		// Linear scan over values(), which builds a new array on each call. Names are unique
		// within an enum, so at most one entry matches.
		for (ExifTagTable entry : values()) {
			if (entry.name().equals(tagName)) {
				return entry;
			}
		}
		// Also returned for a null or grouped name such as "[IFD0] ImageWidth", since the constant
		// names carry no group.
		return null;
	}

	public final ValueType getType() {
		return type;
	}

	/** The labels of the choices, joined with " #separator# "; null for a free value. */
	public final String getOptionTags() {
		// Always null: no EXIF entry carries a list of choices.
		return null;
	}

	/** The raw values written for the choices, in the order of getOptionTags(). */
	public final String getOptionValues() {
		// Always null, matching getOptionTags.
		return null;
	}
}
