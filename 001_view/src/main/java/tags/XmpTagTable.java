/*
 * Maps XMP tag names to the fixed choices each tag accepts, as two parallel strings: the labels
 * shown for the choices and the raw values written for them, each list joined with " #separator#
 * ". The two lists pair by position, so the raw value for a label is the item at the same index in
 * the other string. forName finds an entry by its exact constant name and returns null when none
 * matches, so callers must check for null. The type slot is null in every constant.
 */
package tags;

import iptc.datatype.ValueType;

/**
 * XMP tags (exiftool's XMP::* tables) whose value is one of a list of choices, the labels exiftool
 * prints and the raw values written for them. Tags already in the EXIF tables are left out.
 * Taken from exiftool's own tag list (exiftool -listx); looked up by tag name.
 */
public enum XmpTagTable {

	/**
	 * Labels and raw values can be identical, as here, in which case the stored value is the label
	 * text itself.
	 */
	Format(null, "RangeInverse #separator# RangeLinear", "RangeInverse #separator# RangeLinear"),
	MeasureType(null, "OpticalAxis #separator# OpticalRay", "OpticalAxis #separator# OpticalRay"),
	/**
	 * Raw values carry a cc: prefix while labels are spaced words, so "Derivative Works" is
	 * written as cc:DerivativeWorks. Both lists have four items in the same order.
	 */
	Permits(null, "Derivative Works #separator# Distribution #separator# Reproduction #separator# Sharing", "cc:DerivativeWorks #separator# cc:Distribution #separator# cc:Reproduction #separator# cc:Sharing"),
	Prohibits(null, "Commercial Use #separator# High Income Nation Use", "cc:CommercialUse #separator# cc:HighIncomeNationUse"),
	Requires(null, "Attribution #separator# Copyleft #separator# Lesser Copyleft #separator# Notice #separator# Share Alike #separator# Source Code", "cc:Attribution #separator# cc:Copyleft #separator# cc:LesserCopyleft #separator# cc:Notice #separator# cc:ShareAlike #separator# cc:SourceCode"),
	/**
	 * Hex raw values are kept as text, and index 2 pairs cm with 0x2. CropUnit and CropUnits carry
	 * identical lists under two tag names.
	 */
	CropUnit(null, "pixels #separator# inches #separator# cm", "0x0 #separator# 0x1 #separator# 0x2"),
	CropUnits(null, "pixels #separator# inches #separator# cm", "0x0 #separator# 0x1 #separator# 0x2"),
	MoireFilter(null, "Off #separator# On", "Off #separator# On"),
	PerspectiveUpright(null, "Off #separator# Auto #separator# Full #separator# Level #separator# Vertical #separator# Guided", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5"),
	/**
	 * Raw values start at 0x1, not 0x0, so a value cannot be worked out from a label's index:
	 * Highlight Priority, at index 0, is 0x1.
	 */
	PostCropVignetteStyle(null, "Highlight Priority #separator# Color Priority #separator# Paint Overlay", "0x1 #separator# 0x2 #separator# 0x3"),
	ToneCurveName(null, "Custom #separator# Linear #separator# Medium Contrast #separator# Strong Contrast", "Custom #separator# Linear #separator# Medium Contrast #separator# Strong Contrast"),
	/**
	 * Raw values differ from the labels only in case, so Open Source is written as open source.
	 */
	LicenseType(null, "Adware #separator# Commercial #separator# Demo #separator# Freeware #separator# Open Source #separator# Public Domain #separator# Shareware #separator# Unknown", "adware #separator# commercial #separator# demo #separator# freeware #separator# open source #separator# public domain #separator# shareware #separator# unknown"),
	FlashFired(null, "False #separator# True", "False #separator# True"),
	FlashFunction(null, "False #separator# True", "False #separator# True"),
	FlashMode(null, "Unknown #separator# On #separator# Off #separator# Auto", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3"),
	FlashRedEyeMode(null, "False #separator# True", "False #separator# True"),
	/**
	 * Values skip 0x1, so the three labels pair with 0x0, 0x2 and 0x3, and Return detected, at
	 * index 2, is 0x3.
	 */
	FlashReturn(null, "No return detection #separator# Return not detected #separator# Return detected", "0x0 #separator# 0x2 #separator# 0x3"),
	GPSAltitudeRef(null, "Above Sea Level #separator# Below Sea Level", "0x0 #separator# 0x1"),
	/**
	 * Single-letter raw values: Magnetic North is written as M and True North as T.
	 * GPSImgDirectionRef and GPSTrackRef use the same pair.
	 */
	GPSDestBearingRef(null, "Magnetic North #separator# True North", "M #separator# T"),
	GPSDestDistanceRef(null, "Kilometers #separator# Miles #separator# Nautical Miles", "K #separator# M #separator# N"),
	GPSDifferential(null, "No Correction #separator# Differential Corrected", "0x0 #separator# 0x1"),
	GPSImgDirectionRef(null, "Magnetic North #separator# True North", "M #separator# T"),
	/**
	 * Only 0x2 and 0x3 appear, pairing with the 2- and 3-Dimensional Measurement labels.
	 */
	GPSMeasureMode(null, "2-Dimensional Measurement #separator# 3-Dimensional Measurement", "0x2 #separator# 0x3"),
	/**
	 * Uses the same K, M, N letters as GPSDestDistanceRef but with speed labels, so km/h is K and
	 * knots is N.
	 */
	GPSSpeedRef(null, "km/h #separator# mph #separator# knots", "K #separator# M #separator# N"),
	GPSStatus(null, "Measurement Active #separator# Measurement Void", "A #separator# V"),
	GPSTrackRef(null, "Magnetic North #separator# True North", "M #separator# T"),
	AudioBitrateMode(null, "Fixed #separator# Variable", "fixed #separator# variable"),
	ImageRegionBoundaryShape(null, "Circle #separator# Polygon #separator# Rectangle", "circle #separator# polygon #separator# rectangle"),
	ImageRegionBoundaryUnit(null, "Pixel #separator# Relative", "pixel #separator# relative"),
	/**
	 * Ten frame rates are paired with timecode tokens, so 29.97 fps (drop) is 2997DropTimecode.
	 * AltTimecodeTimeFormat and StartTimecodeTimeFormat repeat these lists exactly.
	 */
	SnapshotUsedVideoFrameTimeFormat(null, "23.976 fps #separator# 24 fps #separator# 25 fps #separator# 29.97 fps (drop) #separator# 29.97 fps (non-drop) #separator# 30 fps #separator# 50 fps #separator# 59.94 fps (drop) #separator# 59.94 fps (non-drop) #separator# 60 fps", "23976Timecode #separator# 24Timecode #separator# 25Timecode #separator# 2997DropTimecode #separator# 2997NonDropTimecode #separator# 30Timecode #separator# 50Timecode #separator# 5994DropTimecode #separator# 5994NonDropTimecode #separator# 60Timecode"),
	StreamReady(null, "False #separator# True #separator# Unknown", "false #separator# true #separator# unknown"),
	VideoBitrateMode(null, "Fixed #separator# Variable", "fixed #separator# variable"),
	/**
	 * Raw values are not derived from the labels: Monochrome is bw-monochrome and Color is colour.
	 */
	VisualColor(null, "Monochrome #separator# Color", "bw-monochrome #separator# colour"),
	Trapped(null, "False #separator# True #separator# Unknown", "False #separator# True #separator# Unknown"),
	/**
	 * Values jump from 0x4 to 0x7, so Multichannel, at index 5, is 0x7 and Lab, at index 7, is
	 * 0x9.
	 */
	ColorMode(null, "Bitmap #separator# Grayscale #separator# Indexed #separator# RGB #separator# CMYK #separator# Multichannel #separator# Duotone #separator# Lab", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x7 #separator# 0x8 #separator# 0x9"),
	/**
	 * Labels carry notes in parentheses that the raw values lack, so "5 (normal urgency)" is
	 * written as 0x5.
	 */
	Urgency(null, "0 (reserved) #separator# 1 (most urgent) #separator# 2 #separator# 3 #separator# 4 #separator# 5 (normal urgency) #separator# 6 #separator# 7 #separator# 8 (least urgent) #separator# 9 (user-defined priority)", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x3 #separator# 0x4 #separator# 0x5 #separator# 0x6 #separator# 0x7 #separator# 0x8 #separator# 0x9"),
	Color(null, "BW #separator# Color #separator# Duotone #separator# Quadtone #separator# Sepia #separator# Tritone", "bw #separator# color #separator# duotone #separator# quadtone #separator# sepia #separator# tritone"),
	Season(null, "Fall #separator# Spring #separator# Summer #separator# Winter", "fall #separator# spring #separator# summer #separator# winter"),
	/**
	 * A single choice has no separator at all, so the list holds one item: Three paired with
	 * three.
	 */
	ComplianceProfile(null, "Three", "three"),
	/**
	 * Raw values drop spaces and hyphens, so E-Mail is email and Recordable Media is
	 * recordableMedia.
	 */
	OriginPlatform(null, "Broadcast #separator# E-Mail #separator# Mobile #separator# Other #separator# Print #separator# Recordable Media #separator# Web", "broadcast #separator# email #separator# mobile #separator# other #separator# print #separator# recordableMedia #separator# web"),
	PageProgressionDirection(null, "Left to Right #separator# Right to Left", "LTR #separator# RTL"),
	AltTimecodeTimeFormat(null, "23.976 fps #separator# 24 fps #separator# 25 fps #separator# 29.97 fps (drop) #separator# 29.97 fps (non-drop) #separator# 30 fps #separator# 50 fps #separator# 59.94 fps (drop) #separator# 59.94 fps (non-drop) #separator# 60 fps", "23976Timecode #separator# 24Timecode #separator# 25Timecode #separator# 2997DropTimecode #separator# 2997NonDropTimecode #separator# 30Timecode #separator# 50Timecode #separator# 5994DropTimecode #separator# 5994NonDropTimecode #separator# 60Timecode"),
	AudioChannelType(null, "5.1 #separator# 7.1 #separator# 16 Channel #separator# Mono #separator# Other #separator# Stereo", "5.1 #separator# 7.1 #separator# 16 Channel #separator# Mono #separator# Other #separator# Stereo"),
	AudioSampleType(null, "16-bit integer #separator# 24-bit integer #separator# 32-bit float #separator# 32-bit integer #separator# 8-bit integer #separator# Compressed #separator# Other #separator# Packed", "16Int #separator# 24Int #separator# 32Float #separator# 32Int #separator# 8Int #separator# Compressed #separator# Other #separator# Packed"),
	/**
	 * Items such as A# contain '#', so the lists must be split on the whole " #separator# " token;
	 * splitting on '#' alone would cut them apart.
	 */
	Key(null, "A #separator# A# #separator# B #separator# C #separator# C# #separator# D #separator# D# #separator# E #separator# F #separator# F# #separator# G #separator# G#", "A #separator# A# #separator# B #separator# C #separator# C# #separator# D #separator# D# #separator# E #separator# F #separator# F# #separator# G #separator# G#"),
	ProjectRefType(null, "Audio #separator# Custom #separator# Movie #separator# Still Image", "audio #separator# custom #separator# movie #separator# still"),
	PullDown(null, "SSWWW #separator# SWWWS #separator# SWWWW #separator# WSSWW #separator# WSWWW #separator# WWSSW #separator# WWSWW #separator# WWWSS #separator# WWWSW #separator# WWWWS", "SSWWW #separator# SWWWS #separator# SWWWW #separator# WSSWW #separator# WSWWW #separator# WWSSW #separator# WWSWW #separator# WWWSS #separator# WWWSW #separator# WWWWS"),
	ResampleParamsQuality(null, "High #separator# Low #separator# Medium", "High #separator# Low #separator# Medium"),
	ScaleType(null, "Both #separator# Major #separator# Minor #separator# Neither", "Both #separator# Major #separator# Minor #separator# Neither"),
	StartTimecodeTimeFormat(null, "23.976 fps #separator# 24 fps #separator# 25 fps #separator# 29.97 fps (drop) #separator# 29.97 fps (non-drop) #separator# 30 fps #separator# 50 fps #separator# 59.94 fps (drop) #separator# 59.94 fps (non-drop) #separator# 60 fps", "23976Timecode #separator# 24Timecode #separator# 25Timecode #separator# 2997DropTimecode #separator# 2997NonDropTimecode #separator# 30Timecode #separator# 50Timecode #separator# 5994DropTimecode #separator# 5994NonDropTimecode #separator# 60Timecode"),
	StretchMode(null, "Beat Splice #separator# Fixed length #separator# Hybrid #separator# Resample #separator# Time-Scale", "Beat Splice #separator# Fixed length #separator# Hybrid #separator# Resample #separator# Time-Scale"),
	TimeScaleParamsQuality(null, "High #separator# Low #separator# Medium", "High #separator# Low #separator# Medium"),
	TimeSignature(null, "12/8 #separator# 2/4 #separator# 3/4 #separator# 4/4 #separator# 5/4 #separator# 6/8 #separator# 7/4 #separator# 9/8 #separator# other", "12/8 #separator# 2/4 #separator# 3/4 #separator# 4/4 #separator# 5/4 #separator# 6/8 #separator# 7/4 #separator# 9/8 #separator# other"),
	VideoAlphaMode(null, "None #separator# Pre-multiplied #separator# Straight", "none #separator# pre-multiplied #separator# straight"),
	/**
	 * The Lab label is written as LAB. ColorantMode and SwatchColorantMode use the same pair of
	 * lists.
	 */
	VideoAlphaPremultipleColorMode(null, "CMYK #separator# Lab #separator# RGB", "CMYK #separator# LAB #separator# RGB"),
	VideoColorSpace(null, "CCIR-601 #separator# CCIR-709 #separator# sRGB", "CCIR-601 #separator# CCIR-709 #separator# sRGB"),
	VideoFieldOrder(null, "Lower #separator# Progressive #separator# Upper", "Lower #separator# Progressive #separator# Upper"),
	VideoPixelDepth(null, "16-bit integer #separator# 24-bit integer #separator# 32-bit float #separator# 32-bit integer #separator# 8-bit integer #separator# Other", "16Int #separator# 24Int #separator# 32Float #separator# 32Int #separator# 8Int #separator# Other"),
	/**
	 * The five MaskMarkers entries share All and None as both their labels and their values.
	 */
	DerivedFromMaskMarkers(null, "All #separator# None", "All #separator# None"),
	IngredientsMaskMarkers(null, "All #separator# None", "All #separator# None"),
	ManagedFromMaskMarkers(null, "All #separator# None", "All #separator# None"),
	ManifestReferenceMaskMarkers(null, "All #separator# None", "All #separator# None"),
	RenditionOfMaskMarkers(null, "All #separator# None", "All #separator# None"),
	ColorantMode(null, "CMYK #separator# Lab #separator# RGB", "CMYK #separator# LAB #separator# RGB"),
	SwatchColorantMode(null, "CMYK #separator# Lab #separator# RGB", "CMYK #separator# LAB #separator# RGB");

	/**
	 * Null in every constant, so getType returns null for all entries.
	 */
	private final ValueType type;
	/**
	 * Holds one item per choice, matched by index with optionValues, so both strings need the same
	 * item count.
	 */
	private final String optionTags;
	private final String optionValues;

	XmpTagTable(ValueType type, String optionTags, String optionValues) {
		this.type = type;
		this.optionTags = optionTags;
		this.optionValues = optionValues;
	}

	/** The entry for an exiftool tag name (no group), or null. */
	public static XmpTagTable forName(String tagName) {
		// Scans a fresh values() array on each call. Names are compared with equals, so case
		// matters, and a null or unknown tagName returns null where valueOf would throw.
		for (XmpTagTable entry : values()) {
			if (entry.name().equals(tagName)) {
				return entry;
			}
		}
		return null;
	}

	public final ValueType getType() {
		return type;
	}

	/** The labels of the choices, joined with " #separator# "; null for a free value. */
	public final String getOptionTags() {
		return optionTags;
	}

	/** The raw values written for the choices, in the order of getOptionTags(). */
	public final String getOptionValues() {
		return optionValues;
	}
}
