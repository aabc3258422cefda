/*
 * Maps QuickTime tag names to either a number type or a list of choices, so a tag name can be
 * turned through forName into the type to write or the labels and raw values to offer. Each
 * constant holds three final fields set when the class loads. Labels and raw values are single
 * strings split by the same " #separator# " token, and the items pair by position. Most entries
 * give a type with null lists, or a null type with both lists; LoopStyle is the one entry that
 * gives both.
 */
package tags;

import iptc.datatype.ValueType;

/**
 * QuickTime tags (exiftool's QuickTime::* tables) with a number type or a list of choices.
 * Taken from exiftool's own tag list (exiftool -listx); looked up by tag name.
 */
public enum QuickTimeTagTable {

	/**
	 * Labels and raw values pair by position: AOL is the second label and goes with 0x1.
	 */
	AppleStoreAccountType(null, "iTunes #separator# AOL", "0x0 #separator# 0x1"),
	AlbumTitleID(ValueType.INT32S, null, null),
	AppleStoreCatalogID(ValueType.INT32S, null, null),
	Compilation(null, "No #separator# Yes", "0x0 #separator# 0x1"),
	GenreID(ValueType.INT32S, null, null),
	HDVideo(null, "No #separator# Yes", "0x0 #separator# 0x1"),
	iTunesU(null, "No #separator# Yes", "0x0 #separator# 0x1"),
	Podcast(null, "No #separator# Yes", "0x0 #separator# 0x1"),
	PlayGap(null, "Insert Gap #separator# No Gap", "0x0 #separator# 0x1"),
	PlayListID(ValueType.INT32S, null, null),
	AppleStoreCountry(ValueType.INT32S, null, null),
	ShowMovement(null, "No #separator# Yes", "0x0 #separator# 0x1"),
	/**
	 * The eleven labels match eleven values, but the values skip numbers, so a label's position is
	 * not its raw value: Music Video is at 0-based position 4 and pairs with 0x6, which is 6.
	 */
	MediaType(null, "Movie (old) #separator# Normal (Music) #separator# Audiobook #separator# Whacked Bookmark #separator# Music Video #separator# Movie #separator# TV Show #separator# Booklet #separator# Ringtone #separator# Podcast #separator# iTunes U", "0x0 #separator# 0x1 #separator# 0x2 #separator# 0x5 #separator# 0x6 #separator# 0x9 #separator# 0xA #separator# 0xB #separator# 0xE #separator# 0x15 #separator# 0x17"),
	BeatsPerMinute(ValueType.INT16S, null, null),
	TVEpisode(ValueType.INT32S, null, null),
	TVSeason(ValueType.INT32U, null, null),
	MovementCount(ValueType.INT16S, null, null),
	MovementNumber(ValueType.INT16S, null, null),
	PixelAspectRatio(ValueType.INT32U, null, null),
	/**
	 * These raw values are plain decimal, not the 0x-prefixed hex used by most other lists, so 1
	 * here is already in written form.
	 */
	LocationRole(null, "Shooting Location #separator# Real Location #separator# Fictional Location", "0 #separator# 1 #separator# 2"),
	Mute(null, "Off #separator# On", "0x0 #separator# 0x1"),
	VideoOrientation(null, "Horizontal (normal) #separator# Mirror horizontal #separator# Rotate 180 #separator# Mirror vertical #separator# Mirror horizontal and rotate 270 CW #separator# Rotate 90 CW #separator# Mirror horizontal and rotate 90 CW #separator# Rotate 270 CW", "1 #separator# 2 #separator# 3 #separator# 4 #separator# 5 #separator# 6 #separator# 7 #separator# 8"),
	MediaCreateDate(ValueType.INT32U, null, null),
	MediaModifyDate(ValueType.INT32U, null, null),
	CreateDate(ValueType.INT32U, null, null),
	ModifyDate(ValueType.INT32U, null, null),
	PreviewDate(ValueType.INT32U, null, null),
	TrackCreateDate(ValueType.INT32U, null, null),
	TrackModifyDate(ValueType.INT32U, null, null),
	/**
	 * Palindromic pairs with 0x2 and is written as an INT32U.
	 */
	LoopStyle(ValueType.INT32U, "Normal #separator# Palindromic", "0x1 #separator# 0x2"),
	LevelMeter(ValueType.RAT64S, null, null),
	WindowLocation(ValueType.INT16U, null, null),
	CX(ValueType.RAT64S, null, null),
	CY(ValueType.RAT64S, null, null),
	Yaw(ValueType.RAT64S, null, null),
	Pitch(ValueType.RAT64S, null, null),
	Rads(ValueType.RAT64S, null, null),
	Roll(ValueType.RAT64S, null, null);

	private final ValueType type;
	private final String optionTags;
	private final String optionValues;

	QuickTimeTagTable(ValueType type, String optionTags, String optionValues) {
		this.type = type;
		this.optionTags = optionTags;
		this.optionValues = optionValues;
	}

	/** The entry for an exiftool tag name (no group), or null. */
	public static QuickTimeTagTable forName(String tagName) {
		// Compares each constant's name exactly, including case. A null or unknown name, or one
		// carrying a group prefix, matches nothing and yields null instead of the exception
		// valueOf would throw.
		for (QuickTimeTagTable entry : values()) {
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
