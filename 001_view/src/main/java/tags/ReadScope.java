/*
 * Holds each EXIF tag that takes one of a fixed set of choices, with its value type and two
 * parallel strings: the labels and the raw values. Both strings are split by the token "
 * #separator# ". forName turns a tag name into its entry, and getOptionTags and getOptionValues
 * then give the two strings, whose items pair by position: the n-th label stands for the n-th raw
 * value. Every constant supplies both strings. getType is null for the entries whose raw values
 * are text or otherwise not given a number type. The fields are final and set once when the class
 * loads, so the table does not change at run time.
 */
package tags;

import iptc.datatype.ValueType;

/**
 * EXIF tags (exiftool's Exif::Main table) whose value is one of a list of choices (Flash, Orientation,
 * ...): the labels exiftool prints and the raw values written for them, in the same order. Raw
 * integers are given in hex ("0x.."), which the callers turn into decimal before writing.
 * Taken from exiftool's own tag list (exiftool -listx); looked up by tag name.
 */
public enum ReadScope {

	/**
	 * The raw values are three-letter text codes, so there is no number type and nothing to
	 * convert from hex; R03 pairs with the first label.
	 */
	InteropIndex(null, "R03 - DCF option file (Adobe RGB) #separator# R98 - DCF basic file (sRGB) #separator# THM - DCF thumbnail file", "R03 #separator# R98 #separator# THM"),
	/**
	 * The hex values are not consecutive in decimal. 0x10, after 0x9, is 16, and 0x10001 is 65537,
	 * which fits INT32U but would not fit in 16 bits.
	 */
	SubfileType(ValueType.INT32U, "Full-resolution image #separator# Reduced-resolution image #separator# Single page of multi-page image #separator# Single page of multi-page reduced-resolution image #separator# Transparency mask #separator# Transparency mask of reduced-resolution image #separator# Transparency mask of multi-page image #separator# Transparency mask of reduced-resolution multi-page image #separator# Depth map #separator# Depth map of reduced-resolution image #separator# Enhanced image data #separator# Alternate reduced-resolution image #separator# Semantic Mask", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x7 #separator# 0x8 #separator# 0x9 #separator# 0x10 #separator# 0x10001 #separator# 0x10004"),
	/**
	 * Numbering starts at 0x1, so the first label, Full-resolution image, is raw 1, not 0.
	 */
	OldSubfileType(ValueType.INT16U, "Full-resolution image #separator# Reduced-resolution image #separator# Single page of multi-page image", "0x1 #separator# 0x2 #separator# 0x3"),
	/**
	 * The 49 labels and values pair by position. JPEG occurs twice, with 0x7 and with 0x63 (99),
	 * so that label alone does not fix one raw value. The largest value, 0xFFFF, is 65535, the top
	 * of INT16U.
	 */
	Compression(ValueType.INT16U, "Uncompressed #separator# CCITT 1D #separator# T4/Group 3 Fax #separator# T6/Group 4 Fax #separator# LZW #separator# JPEG (old-style) #separator# JPEG #separator# Adobe Deflate #separator# JBIG B&W #separator# JBIG Color #separator# JPEG #separator# Kodak 262 #separator# Next #separator# Sony ARW Compressed #separator# Packed RAW #separator# Samsung SRW Compressed #separator# CCIRLEW #separator# Samsung SRW Compressed 2 #separator# PackBits #separator# Thunderscan #separator# Kodak KDC Compressed #separator# IT8CTPAD #separator# IT8LW #separator# IT8MP #separator# IT8BL #separator# PixarFilm #separator# PixarLog #separator# Deflate #separator# DCS #separator# Aperio JPEG 2000 YCbCr #separator# Aperio JPEG 2000 RGB #separator# JBIG #separator# SGILog #separator# SGILog24 #separator# JPEG 2000 #separator# Nikon NEF Compressed #separator# JBIG2 TIFF FX #separator# Microsoft Document Imaging (MDI) Binary Level Codec #separator# Microsoft Document Imaging (MDI) Progressive Transform Codec #separator# Microsoft Document Imaging (MDI) Vector #separator# ESRI Lerc #separator# Lossy JPEG #separator# LZMA2 #separator# Zstd #separator# WebP #separator# PNG #separator# JPEG XR #separator# Kodak DCR Compressed #separator# Pentax PEF Compressed", "0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x7 #separator# 0x8 #separator# 0x9 #separator# 0xA #separator# 0x63 #separator# 0x106 #separator# 0x7FFE #separator# 0x7FFF #separator# 0x8001 #separator# 0x8002 #separator# 0x8003 #separator# 0x8004 #separator# 0x8005 #separator# 0x8029 #separator# 0x8063 #separator# 0x807F #separator# 0x8080 #separator# 0x8081 #separator# 0x8082 #separator# 0x808C #separator# 0x808D #separator# 0x80B2 #separator# 0x80B3 #separator# 0x80EB #separator# 0x80ED #separator# 0x8765 #separator# 0x8774 #separator# 0x8775 #separator# 0x8798 #separator# 0x8799 #separator# 0x879B #separator# 0x879E #separator# 0x879F #separator# 0x87A0 #separator# 0x8847 #separator# 0x884C #separator# 0x886D #separator# 0x886E #separator# 0x886F #separator# 0x8875 #separator# 0x8876 #separator# 0xFDE8 #separator# 0xFFFF"),
	/**
	 * The values skip 0x7, so from CIELab on a label's 0-based position is one less than its raw
	 * value: CIELab sits at position 7 and pairs with 0x8. 0xCD2F is 52527, within INT16U.
	 */
	PhotometricInterpretation(ValueType.INT16U, "WhiteIsZero #separator# BlackIsZero #separator# RGB #separator# RGB Palette #separator# Transparency Mask #separator# CMYK #separator# YCbCr #separator# CIELab #separator# ICCLab #separator# ITULab #separator# Color Filter Array #separator# Pixar LogL #separator# Pixar LogLuv #separator# Sequential Color Filter #separator# Linear Raw #separator# Depth Map #separator# Semantic Mask", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x8 #separator# 0x9 #separator# 0xA #separator# 0x8023 #separator# 0x804C #separator# 0x804D #separator# 0x807C #separator# 0x884C #separator# 0xC7E9 #separator# 0xCD2F"),
	Thresholding(ValueType.INT16U, "No dithering or halftoning #separator# Ordered dither or halftone #separator# Randomized dither", "0x1 #separator# 0x2 #separator# 0x3"),
	FillOrder(ValueType.INT16U, "Normal #separator# Reversed", "0x1 #separator# 0x2"),
	/**
	 * These labels are the same as QuickTime VideoOrientation's, but the values are hex here and
	 * plain decimal there. After conversion both give 6 for Rotate 90 CW.
	 */
	Orientation(ValueType.INT16U, "Horizontal (normal) #separator# Mirror horizontal #separator# Rotate 180 #separator# Mirror vertical #separator# Mirror horizontal and rotate 270 CW #separator# Rotate 90 CW #separator# Mirror horizontal and rotate 90 CW #separator# Rotate 270 CW", "0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x7 #separator# 0x8"),
	PlanarConfiguration(ValueType.INT16U, "Chunky #separator# Planar", "0x1 #separator# 0x2"),
	/**
	 * The labels are themselves numbers, but they are display text only. The value written is the
	 * paired hex: 0.001 pairs with 0x2, written as 2.
	 */
	GrayResponseUnit(ValueType.INT16U, "0.1 #separator# 0.001 #separator# 0.0001 #separator# 1e-05 #separator# 1e-06", "0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5"),
	/**
	 * Numbering starts at 0x1, so None is written as 1 and inches as 2.
	 */
	ResolutionUnit(ValueType.INT16U, "None #separator# inches #separator# cm", "0x1 #separator# 0x2 #separator# 0x3"),
	/**
	 * After 0x3 the values jump to 0x884C, which is 34892. The last one, Floating point X4 at
	 * 0x884F, is 34895.
	 */
	Predictor(ValueType.INT16U, "None #separator# Horizontal differencing #separator# Floating point #separator# Horizontal difference X2 #separator# Horizontal difference X4 #separator# Floating point X2 #separator# Floating point X4", "0x1 #separator# 0x2 #separator# 0x3 #separator# 0x884C #separator# 0x884D #separator# 0x884E #separator# 0x884F"),
	InkSet(ValueType.INT16U, "CMYK #separator# Not CMYK", "0x1 #separator# 0x2"),
	/**
	 * Each raw value is two numbers separated by a space, such as "2 2" for YCbCr4:2:0. Splitting
	 * must therefore use the whole separator token, not whitespace, and these values have no 0x
	 * prefix.
	 */
	YCbCrSubSampling(ValueType.INT16U, "YCbCr4:4:4 (1 1) #separator# YCbCr4:4:0 (1 2) #separator# YCbCr4:4:1 (1 4) #separator# YCbCr4:2:2 (2 1) #separator# YCbCr4:2:0 (2 2) #separator# YCbCr4:2:1 (2 4) #separator# YCbCr4:1:1 (4 1) #separator# YCbCr4:1:0 (4 2)", "1 1 #separator# 1 2 #separator# 1 4 #separator# 2 1 #separator# 2 2 #separator# 2 4 #separator# 4 1 #separator# 4 2"),
	YCbCrPositioning(ValueType.INT16U, "Centered #separator# Co-sited", "0x1 #separator# 0x2"),
	/**
	 * Typed INT16S. Off pairs with 0x100, which is 256, and the largest value, 0x1FF, is 511; both
	 * fit the signed 16-bit range.
	 */
	VignettingCorrection(ValueType.INT16S, "Off #separator# Auto #separator# Auto (ILCE-1) #separator# No correction params available", "0x100 #separator# 0x101 #separator# 0x110 #separator# 0x1FF"),
	ChromaticAberrationCorrection(ValueType.INT16S, "Off #separator# Auto #separator# No correction params available", "0x0 #separator# 0x1 #separator# 0xFF"),
	/**
	 * No correction params available pairs with 0xFF, which is 255, while Auto fixed by lens pairs
	 * with 0x11, which is 17.
	 */
	DistortionCorrection(ValueType.INT16S, "Off #separator# Auto #separator# Auto fixed by lens #separator# No correction params available", "0x0 #separator# 0x1 #separator# 0x11 #separator# 0xFF"),
	/**
	 * The values run 0x0 to 0x9 with no gaps, so each label's 0-based position equals its raw
	 * value; Bulb is 9.
	 */
	ExposureProgram(ValueType.INT16U, "Not Defined #separator# Manual #separator# Program AE #separator# Aperture-priority AE #separator# Shutter speed priority AE #separator# Creative (Slow speed) #separator# Action (High speed) #separator# Portrait #separator# Landscape #separator# Bulb", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x7 #separator# 0x8 #separator# 0x9"),
	SensitivityType(ValueType.INT16U, "Unknown #separator# Standard Output Sensitivity #separator# Recommended Exposure Index #separator# ISO Speed #separator# Standard Output Sensitivity and Recommended Exposure Index #separator# Standard Output Sensitivity and ISO Speed #separator# Recommended Exposure Index and ISO Speed #separator# Standard Output Sensitivity, Recommended Exposure Index and ISO Speed", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x7"),
	/**
	 * The raw values are plain decimal digits with a null type. The first label, a single hyphen,
	 * pairs with 0.
	 */
	ComponentsConfiguration(null, "- #separator# Y #separator# Cb #separator# Cr #separator# R #separator# G #separator# B", "0 #separator# 1 #separator# 2 #separator# 3 #separator# 4 #separator# 5 #separator# 6"),
	/**
	 * Other is the eighth label but pairs with 0xFF (255), not 7.
	 */
	MeteringMode(ValueType.INT16U, "Unknown #separator# Average #separator# Center-weighted average #separator# Spot #separator# Multi-spot #separator# Multi-segment #separator# Partial #separator# Other", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0xFF"),
	/**
	 * The values jump from 0x4 to 0x9, so Fine Weather, the sixth label, is raw 9; Other, at the
	 * end, is 0xFF (255).
	 */
	LightSource(ValueType.INT16U, "Unknown #separator# Daylight #separator# Fluorescent #separator# Tungsten (Incandescent) #separator# Flash #separator# Fine Weather #separator# Cloudy #separator# Shade #separator# Daylight Fluorescent #separator# Day White Fluorescent #separator# Cool White Fluorescent #separator# White Fluorescent #separator# Warm White Fluorescent #separator# Standard Light A #separator# Standard Light B #separator# Standard Light C #separator# D55 #separator# D65 #separator# D75 #separator# D50 #separator# ISO Studio Tungsten #separator# Other", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x9 #separator# 0xA #separator# 0xB #separator# 0xC #separator# 0xD #separator# 0xE #separator# 0xF #separator# 0x10 #separator# 0x11 #separator# 0x12 #separator# 0x13 #separator# 0x14 #separator# 0x15 #separator# 0x16 #separator# 0x17 #separator# 0x18 #separator# 0xFF"),
	/**
	 * The 27 labels and values pair by position, with gaps between the values. Fired, Return
	 * detected is the fourth label and pairs with 0x7 (7); Auto, Fired is the twelfth and pairs
	 * with 0x19 (25).
	 */
	Flash(ValueType.INT16U, "No Flash #separator# Fired #separator# Fired, Return not detected #separator# Fired, Return detected #separator# On, Did not fire #separator# On, Fired #separator# On, Return not detected #separator# On, Return detected #separator# Off, Did not fire #separator# Off, Did not fire, Return not detected #separator# Auto, Did not fire #separator# Auto, Fired #separator# Auto, Fired, Return not detected #separator# Auto, Fired, Return detected #separator# No flash function #separator# Off, No flash function #separator# Fired, Red-eye reduction #separator# Fired, Red-eye reduction, Return not detected #separator# Fired, Red-eye reduction, Return detected #separator# On, Red-eye reduction #separator# On, Red-eye reduction, Return not detected #separator# On, Red-eye reduction, Return detected #separator# Off, Red-eye reduction #separator# Auto, Did not fire, Red-eye reduction #separator# Auto, Fired, Red-eye reduction #separator# Auto, Fired, Red-eye reduction, Return not detected #separator# Auto, Fired, Red-eye reduction, Return detected", "0x0 #separator# 0x1 #separator# 0x5 #separator# 0x7 #separator# 0x8 #separator# 0x9 #separator# 0xD #separator# 0xF #separator# 0x10 #separator# 0x14 #separator# 0x18 #separator# 0x19 #separator# 0x1D #separator# 0x1F #separator# 0x20 #separator# 0x30 #separator# 0x41 #separator# 0x45 #separator# 0x47 #separator# 0x49 #separator# 0x4D #separator# 0x4F #separator# 0x50 #separator# 0x58 #separator# 0x59 #separator# 0x5D #separator# 0x5F"),
	/**
	 * The raw values are single letters, one per label in the same order, so no number type is
	 * given.
	 */
	SecurityClassification(null, "Confidential #separator# Restricted #separator# Secret #separator# Top Secret #separator# Unclassified", "C #separator# R #separator# S #separator# T #separator# U"),
	/**
	 * Uncalibrated, 0xFFFF, is 65535, the maximum of INT16U; 0xFFFD and 0xFFFE are 65533 and
	 * 65534.
	 */
	ColorSpace(ValueType.INT16U, "sRGB #separator# Adobe RGB #separator# Wide Gamut RGB #separator# ICC Profile #separator# Uncalibrated", "0x1 #separator# 0x2 #separator# 0xFFFD #separator# 0xFFFE #separator# 0xFFFF"),
	/**
	 * Repeats ResolutionUnit's first three pairs, then adds mm at 0x4 and um at 0x5.
	 */
	FocalPlaneResolutionUnit(ValueType.INT16U, "None #separator# inches #separator# cm #separator# mm #separator# um", "0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5"),
	/**
	 * There is no 0x6, so Trilinear, the sixth label, is raw 7.
	 */
	SensingMethod(ValueType.INT16U, "Not defined #separator# One-chip color area #separator# Two-chip color area #separator# Three-chip color area #separator# Color sequential area #separator# Trilinear #separator# Color sequential linear", "0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x7 #separator# 0x8"),
	/**
	 * The first three raw values are plain decimal, while the fourth has neither that form nor a
	 * 0x prefix. In the Java literal, each doubled backslash stands for one backslash character in
	 * the string.
	 */
	FileSource(null, "Film Scanner #separator# Reflection Print Scanner #separator# Digital Camera #separator# Sigma Digital Camera", "1 #separator# 2 #separator# 3 #separator# \\x03\\x00\\x00\\x00"),
	/**
	 * Each string holds one item with no separator, so splitting yields one label and one value.
	 */
	SceneType(null, "Directly photographed", "1"),
	/**
	 * There is no 0x5, so Panorama, the sixth label, is raw 6.
	 */
	CustomRendered(ValueType.INT16U, "Normal #separator# Custom #separator# HDR (no original saved) #separator# HDR (original saved) #separator# Original (for HDR) #separator# Panorama #separator# Portrait HDR #separator# Portrait", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x6 #separator# 0x7 #separator# 0x8"),
	ExposureMode(ValueType.INT16U, "Auto #separator# Manual #separator# Auto bracket", "0x0 #separator# 0x1 #separator# 0x2"),
	WhiteBalance(ValueType.INT16U, "Auto #separator# Manual", "0x0 #separator# 0x1"),
	SceneCaptureType(ValueType.INT16U, "Standard #separator# Landscape #separator# Portrait #separator# Night #separator# Other", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4"),
	GainControl(ValueType.INT16U, "None #separator# Low gain up #separator# High gain up #separator# Low gain down #separator# High gain down", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4"),
	Contrast(ValueType.INT16U, "Normal #separator# Low #separator# High", "0x0 #separator# 0x1 #separator# 0x2"),
	Saturation(ValueType.INT16U, "Normal #separator# Low #separator# High", "0x0 #separator# 0x1 #separator# 0x2"),
	Sharpness(ValueType.INT16U, "Normal #separator# Soft #separator# Hard", "0x0 #separator# 0x1 #separator# 0x2"),
	SubjectDistanceRange(ValueType.INT16U, "Unknown #separator# Macro #separator# Close #separator# Distant", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3"),
	CompositeImage(ValueType.INT16U, "Unknown #separator# Not a Composite Image #separator# General Composite Image #separator# Composite Image Captured While Shooting", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3"),
	MakerNoteSafety(ValueType.INT16U, "Unsafe #separator# Safe", "0x0 #separator# 0x1"),
	/**
	 * This is the same pair of strings as LightSource, repeated as a separate literal. Editing one
	 * of the four illuminant lists leaves the others unchanged, so they stay equal only if edited
	 * together.
	 */
	CalibrationIlluminant1(ValueType.INT16U, "Unknown #separator# Daylight #separator# Fluorescent #separator# Tungsten (Incandescent) #separator# Flash #separator# Fine Weather #separator# Cloudy #separator# Shade #separator# Daylight Fluorescent #separator# Day White Fluorescent #separator# Cool White Fluorescent #separator# White Fluorescent #separator# Warm White Fluorescent #separator# Standard Light A #separator# Standard Light B #separator# Standard Light C #separator# D55 #separator# D65 #separator# D75 #separator# D50 #separator# ISO Studio Tungsten #separator# Other", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x9 #separator# 0xA #separator# 0xB #separator# 0xC #separator# 0xD #separator# 0xE #separator# 0xF #separator# 0x10 #separator# 0x11 #separator# 0x12 #separator# 0x13 #separator# 0x14 #separator# 0x15 #separator# 0x16 #separator# 0x17 #separator# 0x18 #separator# 0xFF"),
	CalibrationIlluminant2(ValueType.INT16U, "Unknown #separator# Daylight #separator# Fluorescent #separator# Tungsten (Incandescent) #separator# Flash #separator# Fine Weather #separator# Cloudy #separator# Shade #separator# Daylight Fluorescent #separator# Day White Fluorescent #separator# Cool White Fluorescent #separator# White Fluorescent #separator# Warm White Fluorescent #separator# Standard Light A #separator# Standard Light B #separator# Standard Light C #separator# D55 #separator# D65 #separator# D75 #separator# D50 #separator# ISO Studio Tungsten #separator# Other", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x9 #separator# 0xA #separator# 0xB #separator# 0xC #separator# 0xD #separator# 0xE #separator# 0xF #separator# 0x10 #separator# 0x11 #separator# 0x12 #separator# 0x13 #separator# 0x14 #separator# 0x15 #separator# 0x16 #separator# 0x17 #separator# 0x18 #separator# 0xFF"),
	/**
	 * Typed INT32U, unlike most tags here; all four values, 0 to 3, would also fit a smaller type.
	 */
	ProfileEmbedPolicy(ValueType.INT32U, "Allow Copying #separator# Embed if Used #separator# Never Embed #separator# No Restrictions", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3"),
	PreviewColorSpace(ValueType.INT32U, "Unknown #separator# Gray Gamma 2.2 #separator# sRGB #separator# Adobe RGB #separator# ProPhoto RGB", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4"),
	/**
	 * The raw values are plain decimal 1 to 14 with a null type. OpcodeList2 and OpcodeList3
	 * repeat both strings word for word.
	 */
	OpcodeList1(null, "WarpRectilinear #separator# WarpFisheye #separator# FixVignetteRadial #separator# FixBadPixelsConstant #separator# FixBadPixelsList #separator# TrimBounds #separator# MapTable #separator# MapPolynomial #separator# GainMap #separator# DeltaPerRow #separator# DeltaPerColumn #separator# ScalePerRow #separator# ScalePerColumn #separator# WarpRectilinear2", "1 #separator# 2 #separator# 3 #separator# 4 #separator# 5 #separator# 6 #separator# 7 #separator# 8 #separator# 9 #separator# 10 #separator# 11 #separator# 12 #separator# 13 #separator# 14"),
	OpcodeList2(null, "WarpRectilinear #separator# WarpFisheye #separator# FixVignetteRadial #separator# FixBadPixelsConstant #separator# FixBadPixelsList #separator# TrimBounds #separator# MapTable #separator# MapPolynomial #separator# GainMap #separator# DeltaPerRow #separator# DeltaPerColumn #separator# ScalePerRow #separator# ScalePerColumn #separator# WarpRectilinear2", "1 #separator# 2 #separator# 3 #separator# 4 #separator# 5 #separator# 6 #separator# 7 #separator# 8 #separator# 9 #separator# 10 #separator# 11 #separator# 12 #separator# 13 #separator# 14"),
	OpcodeList3(null, "WarpRectilinear #separator# WarpFisheye #separator# FixVignetteRadial #separator# FixBadPixelsConstant #separator# FixBadPixelsList #separator# TrimBounds #separator# MapTable #separator# MapPolynomial #separator# GainMap #separator# DeltaPerRow #separator# DeltaPerColumn #separator# ScalePerRow #separator# ScalePerColumn #separator# WarpRectilinear2", "1 #separator# 2 #separator# 3 #separator# 4 #separator# 5 #separator# 6 #separator# 7 #separator# 8 #separator# 9 #separator# 10 #separator# 11 #separator# 12 #separator# 13 #separator# 14"),
	ProfileHueSatMapEncoding(ValueType.INT32U, "Linear #separator# sRGB", "0x0 #separator# 0x1"),
	ProfileLookTableEncoding(ValueType.INT32U, "Linear #separator# sRGB", "0x0 #separator# 0x1"),
	DefaultBlackRender(ValueType.INT32U, "Auto #separator# None", "0x0 #separator# 0x1"),
	/**
	 * The values count up from 0x0 with no gaps, so in this and the next two depth entries a
	 * label's 0-based position is its raw value.
	 */
	DepthFormat(ValueType.INT16U, "Unknown #separator# Linear #separator# Inverse", "0x0 #separator# 0x1 #separator# 0x2"),
	DepthUnits(ValueType.INT16U, "Unknown #separator# Meters", "0x0 #separator# 0x1"),
	DepthMeasureType(ValueType.INT16U, "Unknown #separator# Optical Axis #separator# Optical Ray", "0x0 #separator# 0x1 #separator# 0x2"),
	/**
	 * This is the third copy of the LightSource list. Standard Light A, the fourteenth label,
	 * pairs with 0x11, which is 17.
	 */
	CalibrationIlluminant3(ValueType.INT16U, "Unknown #separator# Daylight #separator# Fluorescent #separator# Tungsten (Incandescent) #separator# Flash #separator# Fine Weather #separator# Cloudy #separator# Shade #separator# Daylight Fluorescent #separator# Day White Fluorescent #separator# Cool White Fluorescent #separator# White Fluorescent #separator# Warm White Fluorescent #separator# Standard Light A #separator# Standard Light B #separator# Standard Light C #separator# D55 #separator# D65 #separator# D75 #separator# D50 #separator# ISO Studio Tungsten #separator# Other", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x9 #separator# 0xA #separator# 0xB #separator# 0xC #separator# 0xD #separator# 0xE #separator# 0xF #separator# 0x10 #separator# 0x11 #separator# 0x12 #separator# 0x13 #separator# 0x14 #separator# 0x15 #separator# 0x16 #separator# 0x17 #separator# 0x18 #separator# 0xFF");

	/**
	 * Null for the entries that give no number type, such as the text-coded ones.
	 */
	private final ValueType type;
	/**
	 * The labels are joined by the separator token. Their count must equal the count in
	 * optionValues, or the positional pairing shifts.
	 */
	private final String optionTags;
	/**
	 * The raw values come in the same order. Most are 0x-prefixed hex, but some entries use plain
	 * decimal, letters, text codes or space-separated pairs.
	 */
	private final String optionValues;

	/**
	 * Stores the three arguments as given. An enum constructor runs once for each constant when
	 * the class initializes.
	 */
	ReadScope(ValueType type, String optionTags, String optionValues) {
		this.type = type;
		this.optionTags = optionTags;
		this.optionValues = optionValues;
	}

	/** The entry for an exiftool tag name (no group), or null. */
	public static ReadScope forName(String tagName) {
		// Scans a fresh copy of the constants from values(). An exact, case-sensitive name match
		// returns the entry; a null, unknown or group-prefixed name falls through to null rather
		// than throwing as valueOf does.
		for (ReadScope entry : values()) {
			if (entry.name().equals(tagName)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * Null for InteropIndex, ComponentsConfiguration, SecurityClassification, FileSource,
	 * SceneType and the three opcode lists; every other constant has a type.
	 */
	public final ValueType getType() {
		return type;
	}

	/** The labels of the choices, joined with " #separator# "; null for a free value. */
	public final String getOptionTags() {
		// Split on the full token with its spaces, since several labels themselves contain commas
		// and spaces, such as "On, Fired".
		return optionTags;
	}

	/** The raw values written for the choices, in the order of getOptionTags(). */
	public final String getOptionValues() {
		// Not null for any constant here, because every constant supplies both strings.
		return optionValues;
	}
}
