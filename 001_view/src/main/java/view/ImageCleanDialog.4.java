package view;
import java.util.LinkedHashMap;
import java.util.ResourceBundle;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import com.toedter.calendar.JDateChooser;
import iptc.datatype.ValueType;
import metadata.ValueValidator;
import tags.TagInfo;
import view.FileOperations;

public class ImageCleanDialog extends javax.swing.JFrame {

    /**
     * Builds the ordered set of tag options for one run, keyed by option name. An empty value asks
     * for that tag to be cleared. Every per-tag combo follows one rule: index 1 writes the trimmed
     * text of its field, index 2 writes an empty value, and any other index adds nothing. When a
     * value fails its check, a warning is shown and null is returned, so callers must test for
     * null before using the map.
     */
    private LinkedHashMap buildTagMap() {
            LinkedHashMap map = new LinkedHashMap(60);
            // Remove-all overrides every other control. The map holds only this one entry, and no
            // per-group field is read or validated.
            if (removeAllCheck.isSelected()) {
                map.put("-All", "");
                return map;
            }
            // With exifAllCheck ticked, EXIF gets only the group-wide entry. None of the per-tag
            // EXIF combos or fields are read, and addGpsTags is never called, because it sits
            // inside the else branch.
            if (exifAllCheck.isSelected()) {
                map.put("-EXIF:all", "");
            } else {
                // The map keeps insertion order, so this group-wide entry always lands ahead of
                // any single EXIF tag added below. Those single tags are still added after it.
                if (exifAllMode.getSelectedIndex() == 1) {
                    map.put("-EXIF:all", "");
                }
                if (modelMode.getSelectedIndex() == 1) {
                    map.put("-EXIF:Model", booleanField.getText().trim());
                } else if (modelMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:Model", "");
                }
                if (makeMode.getSelectedIndex() == 1) {
                    map.put("-EXIF:Make", floorField.getText().trim());
                } else if (makeMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:Make", "");
                }
                if (isoMode.getSelectedIndex() == 1) {
                    try {
                        // ISO must pass the INT16U check. On failure the validator returns a
                        // resource key, which is looked up for the message. An exception thrown
                        // during validation is shown the same way, and either case aborts the
                        // whole build with null.
                        String error = ValueValidator.validate(ValueType.INT16U, intField.getText().trim(), "ISO", true);
                        if (error != null) {
                            JOptionPane.showMessageDialog(this, resourceBundle.getString(error) + ", Metadata: ISO", "Tab metadata EXIF", JOptionPane.WARNING_MESSAGE);
                            return null;
                        }
                        map.put("-EXIF:ISO", intField.getText().trim());
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(this, e.getMessage(), "Tab metadata EXIF", JOptionPane.WARNING_MESSAGE);
                        return null;
                    }
                } else if (isoMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:ISO", "");
                }
                if (flashMode.getSelectedIndex() == 1) {
                    // The option values arrive as one string split on " #separator# ". Combo index
                    // 0 means no value, so each combo entry sits one position after its list
                    // entry: combo index 3 picks tagValuesList[2].
                    String[] tagValuesList = TagInfo.forName("Flash").getOptionValues().split(" #separator# ");
                    String setValue = "";
                    // the first entry of the value combo stands for no value
                    if (flashValueCombo.getSelectedIndex() > 0) {
                        setValue = tagValuesList[flashValueCombo.getSelectedIndex() - 1];
                    }
                    // Only values written as "0x..." reach the map. With no combo selection or a
                    // non-hex entry, mode 1 adds no Flash entry at all rather than clearing the
                    // tag. The prefix is stripped, and the value is written as the decimal string
                    // of what parseHex returns.
                    if (setValue.startsWith("0x")) {
                        map.put("-EXIF:Flash", Integer.toString(FileOperations.parseHex(setValue.replaceFirst("0x", ""))));
                    }
                } else if (flashMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:Flash", "");
                }
                if (artistMode.getSelectedIndex() == 1) {
                    map.put("-EXIF:Artist", artistText.getText().trim());
                } else if (artistMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:Artist", "");
                }
                if (copyrightMode.getSelectedIndex() == 1) {
                    map.put("-EXIF:Copyright", appendField.getText().trim());
                } else if (copyrightMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:Copyright", "");
                }
                if (createDateMode.getSelectedIndex() == 1) {
                    // A chosen date is also copied to the file system creation time. With mode 1
                    // and no date, only the EXIF tag is cleared and the file date is left alone.
                    if (createDateChooser.getDate() != null) {
                        map.put("-EXIF:CreateDate", FileOperations.formatExifDateTime(createDateChooser.getDate()));
                        map.put("-System:FileCreateDate", FileOperations.formatExifDateTime(createDateChooser.getDate())); // Also set the file system creation time
                    } else {
                        map.put("-EXIF:CreateDate", "");
                    }
                } else if (createDateMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:CreateDate", "");
                }
                if (modifyDateMode.getSelectedIndex() == 1) {
                    // The flag is cleared as soon as mode 1 or 2 is chosen. That happens before
                    // the later numeric checks, which can still return null, so the flag stays
                    // false even when the build is rejected.
                    listenDateChanges = false;
                    // As with the create date, a chosen date also sets the file system modify
                    // time, and a missing date clears only the EXIF tag.
                    if (modifyDateChooser.getDate() != null) {
                        map.put("-EXIF:ModifyDate", FileOperations.formatExifDateTime(modifyDateChooser.getDate()));
                        map.put("-System:FileModifyDate", FileOperations.formatExifDateTime(modifyDateChooser.getDate())); // Add system file update time
                    } else {
                        map.put("-EXIF:ModifyDate", "");
                    }
                } else if (modifyDateMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:ModifyDate", "");
                    listenDateChanges = false;
                }
                if (dateTimeOriginalMode.getSelectedIndex() == 1) {
                    if (dateTimeOriginalChooser.getDate() != null) {
                        map.put("-EXIF:DateTimeOriginal", FileOperations.formatExifDateTime(dateTimeOriginalChooser.getDate()));
                    } else {
                        map.put("-EXIF:DateTimeOriginal", "");
                    }
                } else if (dateTimeOriginalMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:DateTimeOriginal", "");
                }
                if (imageDescriptionMode.getSelectedIndex() == 1) {
                    map.put("-EXIF:ImageDescription", containsField.getText().trim());
                } else if (imageDescriptionMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:ImageDescription", "");
                }
                if (softwareMode.getSelectedIndex() == 1) {
                    map.put("-EXIF:Software", keyField.getText().trim());
                } else if (softwareMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:Software", "");
                }
                if (focalLengthMode.getSelectedIndex() == 1) {
                    // Focal length, FNumber and exposure time must each pass
                    // FileOperations.isNumeric. On failure, the "XXX" placeholder in the
                    // FormatErrorNumber message is replaced by the field's name and the build
                    // returns null.
                    if (!FileOperations.isNumeric(contentEqualsField.getText().trim())) {
                        JOptionPane.showMessageDialog(this, resourceBundle.getString("FormatErrorNumber").replace("XXX", "Focal Length"), "Tab metadata EXIF", JOptionPane.WARNING_MESSAGE);
                        return null;
                    }
                    map.put("-EXIF:FocalLength", contentEqualsField.getText().trim());
                } else if (focalLengthMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:FocalLength", "");
                }
                if (ownerNameMode.getSelectedIndex() == 1) {
                    map.put("-EXIF:OwnerName", delayField.getText().trim());
                } else if (ownerNameMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:OwnerName", "");
                }
                if (serialNumberMode.getSelectedIndex() == 1) {
                    map.put("-EXIF:SerialNumber", aliasField.getText().trim());
                } else if (serialNumberMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:SerialNumber", "");
                }
                if (lensMakeMode.getSelectedIndex() == 1) {
                    map.put("-EXIF:LensMake", desktopField.getText().trim());
                } else if (lensMakeMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:LensMake", "");
                }
                if (lensModelMode.getSelectedIndex() == 1) {
                    map.put("-EXIF:LensModel", countField.getText().trim());
                } else if (lensModelMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:LensModel", "");
                }
                if (fNumberMode.getSelectedIndex() == 1) {
                    if (!FileOperations.isNumeric(authorField.getText().trim())) {
                        JOptionPane.showMessageDialog(this, resourceBundle.getString("FormatErrorNumber").replace("XXX", "FNumber"), "Tab metadata EXIF", JOptionPane.WARNING_MESSAGE);
                        return null;
                    }
                    map.put("-EXIF:FNumber", authorField.getText().trim());
                } else if (fNumberMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:FNumber", "");
                }
                if (exposureTimeMode.getSelectedIndex() == 1) {
                    if (!FileOperations.isNumeric(commentField.getText().trim())) {
                        // Here the name placed into the message comes from the resource bundle
                        // rather than a fixed English label.
                        JOptionPane.showMessageDialog(this, resourceBundle.getString("FormatErrorNumber").replace("XXX", resourceBundle.getString("BatchImageExposureTime")), "Tab metadata EXIF", JOptionPane.WARNING_MESSAGE);
                        return null;
                    }
                    map.put("-EXIF:ExposureTime", commentField.getText().trim());
                } else if (exposureTimeMode.getSelectedIndex() == 2) {
                    map.put("-EXIF:ExposureTime", "");
                }
                map = addGpsTags(map);
            }
            // IPTC handling does not depend on the EXIF choices. The same all-checkbox, all-mode
            // and per-tag rules apply, and ticking this box skips every single IPTC tag.
            if (iptcAllCheck.isSelected()) {
                map.put("-IPTC:all", "");
            } else {
                if (iptcAllMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:all", "");
                }
                if (destinationMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:Destination", destinationText.getText().trim());
                } else if (destinationMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:Destination", "");
                }
                if (keywordsMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:Keywords", enabledAtField.getText().trim());
                } else if (keywordsMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:Keywords", "");
                }
                if (contentLocationMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:ContentLocationName", alignmentField.getText().trim());
                } else if (contentLocationMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:ContentLocationName", "");
                }
                if (bylineMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:By-line", bylineText.getText().trim());
                } else if (bylineMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:By-line", "");
                }
                if (bylineTitleMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:By-lineTitle", bylineTitleText.getText().trim());
                } else if (bylineTitleMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:By-lineTitle", "");
                }
                if (cityMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:City", cityText.getText().trim());
                } else if (cityMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:City", "");
                }
                if (headlineMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:Headline", headlineText.getText().trim());
                } else if (headlineMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:Headline", "");
                }
                if (copyrightNoticeMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:CopyrightNotice", copyrightNoticeText.getText().trim());
                } else if (copyrightNoticeMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:CopyrightNotice", "");
                }
                if (contactMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:Contact", contactText.getText().trim());
                } else if (contactMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:Contact", "");
                }
                if (captionAbstractMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:Caption-Abstract", captionAbstractText.getText().trim());
                } else if (captionAbstractMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:Caption-Abstract", "");
                }
                if (documentNotesMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:DocumentNotes", documentNotesText.getText().trim());
                } else if (documentNotesMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:DocumentNotes", "");
                }
                if (exifCameraInfoMode.getSelectedIndex() == 1) {
                    map.put("-IPTC:ExifCameraInfo", exifCameraInfoText.getText().trim());
                } else if (exifCameraInfoMode.getSelectedIndex() == 2) {
                    map.put("-IPTC:ExifCameraInfo", "");
                }
            }
            // XMP follows the same rules as IPTC and is handled even when EXIF or IPTC was cleared
            // as a whole.
            if (xmpAllCheck.isSelected()) {
                map.put("-XMP:all", "");
            } else {
                if (xmpAllMode.getSelectedIndex() == 1) {
                    map.put("-XMP:all", "");
                }
                if (xmpAuthorMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Author", authorText.getText().trim());
                } else if (xmpAuthorMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Author", "");
                }
                if (xmpTitleMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Title", xmpTitleText.getText().trim());
                } else if (xmpTitleMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Title", "");
                }
                if (xmpCaptionMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Caption", captionText.getText().trim());
                } else if (xmpCaptionMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Caption", "");
                }
                if (xmpCreatorMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Creator", creatorText.getText().trim());
                } else if (xmpCreatorMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Creator", "");
                }
                if (xmpKeywordsMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Keywords", xmpKeywordsText.getText().trim());
                } else if (xmpKeywordsMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Keywords", "");
                }
                if (rightsMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Rights", rightsText.getText().trim());
                } else if (rightsMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Rights", "");
                }
                if (webStatementMode.getSelectedIndex() == 1) {
                    map.put("-XMP:WebStatement", commandField.getText().trim());
                } else if (webStatementMode.getSelectedIndex() == 2) {
                    map.put("-XMP:WebStatement", "");
                }
                if (xmpDescriptionMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Description", descriptionText.getText().trim());
                } else if (xmpDescriptionMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Description", "");
                }
                if (contributorMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Contributor", contributorText.getText().trim());
                } else if (contributorMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Contributor", "");
                }
                if (publisherMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Publisher", publisherText.getText().trim());
                } else if (publisherMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Publisher", "");
                }
                if (coverageMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Coverage", coverageText.getText().trim());
                } else if (coverageMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Coverage", "");
                }
                // Unlike the EXIF create date, a chosen XMP create date does not touch the file
                // system time.
                if (xmpCreateDateMode.getSelectedIndex() == 1) {
                    if (xmpCreateDateChooser.getDate() != null) {
                        map.put("-XMP:CreateDate", FileOperations.formatExifDateTime(xmpCreateDateChooser.getDate()));
                    } else {
                        map.put("-XMP:CreateDate", "");
                    }
                } else if (xmpCreateDateMode.getSelectedIndex() == 2) {
                    map.put("-XMP:CreateDate", "");
                }
                if (xmpModifyDateMode.getSelectedIndex() == 1) {
                    // As with the EXIF modify date, the flag is cleared in modes 1 and 2 whether
                    // or not the build succeeds.
                    listenDateChanges = false;
                    if (xmpModifyDateChooser.getDate() != null) {
                        map.put("-XMP:ModifyDate", FileOperations.formatExifDateTime(xmpModifyDateChooser.getDate()));
                    } else {
                        map.put("-XMP:ModifyDate", "");
                    }
                } else if (xmpModifyDateMode.getSelectedIndex() == 2) {
                    map.put("-XMP:ModifyDate", "");
                    listenDateChanges = false;
                }
                if (labelMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Label", labelText.getText().trim());
                } else if (labelMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Label", "");
                }
                if (nicknameMode.getSelectedIndex() == 1) {
                    map.put("-XMP:Nickname", codeField.getText().trim());
                } else if (nicknameMode.getSelectedIndex() == 2) {
                    map.put("-XMP:Nickname", "");
                }
            }
            return map;
        
    }

    /**
     * Adds GPS entries to the given map and returns the same instance. Nothing is added unless one
     * of the four GPS options is ticked and validateGpsInput() returns true.
     */
    private LinkedHashMap addGpsTags(LinkedHashMap map) {
        String latRef = "N";
        String lonRef = "E";
        String altRef = "0";
        // Commas become dots so a decimal comma is accepted: "48,85" is written as "48.85".
        String newLatText = latitudeField.getText().trim().replace(",", ".");
        String newLngText = longitudeField.getText().trim().replace(",", ".");
        // Altitude also drops every "m" and is trimmed only after the replacements, so "-35,5 m"
        // becomes "-35.5".
        String newAltText = altitudeField.getText().replace(",", ".").replace("m", "").trim();
        if (gpsOptionA.isSelected() || gpsOptionB.isSelected()
                || gpsOptionC.isSelected() || gpsOptionD.isSelected()) {
            if (validateGpsInput()) {
                // If all three fields are empty, or option A is ticked with an empty name field,
                // every GPS tag is removed. Each single tag is set empty, and "-GPS:All" is added
                // as well.
                if ((newLatText.isEmpty() && newLngText.isEmpty() && newAltText.isEmpty())
                        || (gpsOptionA.isSelected() && nameField.getText().trim().isEmpty())) {
                    map.put("-GPSAltitude", "");
                    map.put("-GPSLatitude", "");
                    map.put("-GPSLongitude", "");
                    map.put("-GPSLatitudeRef", "");
                    map.put("-GPSLongitudeRef", "");
                    map.put("-GPSAltitudeRef", "");
                    map.put("-GPS:All", "");
                } else {
                    // A leading minus selects the S or W reference, and an empty coordinate gets
                    // an empty reference, so that reference tag is cleared. Latitude and longitude
                    // keep their minus sign in the written value.
                    if (newLatText.startsWith("-")) {
                        latRef = "S";
                    } else if (newLatText.isEmpty()) {
                        latRef = "";
                    }
                    if (newLngText.startsWith("-")) {
                        lonRef = "W";
                    } else if (newLngText.isEmpty()) {
                        lonRef = "";
                    }
                    // Negative altitude switches the reference from "0" to "1".
                    if (newAltText.startsWith("-")) {
                        altRef = "1";
                        // Every "-" is removed, not just the leading one, so "-35.5" is written as
                        // altitude "35.5" with reference "1".
                        newAltText = newAltText.replaceAll("-", "");
                    }
                    // In this branch all six tags are always written, even when some coordinate
                    // text is empty.
                    map.put("-GPSAltitude", newAltText);
                    map.put("-GPSLatitude", newLatText);
                    map.put("-GPSLongitude", newLngText);
                    map.put("-GPSLatitudeRef", latRef);
                    map.put("-GPSLongitudeRef", lonRef);
                    map.put("-GPSAltitudeRef", altRef);
                }
            }
        }
        return map;
    }

    private JCheckBox removeAllCheck;
    private JCheckBox exifAllCheck;
    private JCheckBox gpsOptionB;
    private JCheckBox gpsOptionA;
    private JCheckBox gpsOptionC;
    private JCheckBox iptcAllCheck;
    private JCheckBox gpsOptionD;
    private JCheckBox xmpAllCheck;
    private JComboBox artistMode;
    private JComboBox xmpAuthorMode;
    private JComboBox bylineMode;
    private JComboBox bylineTitleMode;
    private JComboBox xmpCaptionMode;
    private JComboBox captionAbstractMode;
    private JComboBox cityMode;
    private JComboBox contactMode;
    private JComboBox contentLocationMode;
    private JComboBox contributorMode;
    private JComboBox copyrightMode;
    private JComboBox copyrightNoticeMode;
    private JComboBox coverageMode;
    private JComboBox createDateMode;
    private JComboBox xmpCreateDateMode;
    private JComboBox xmpCreatorMode;
    private JComboBox imageDescriptionMode;
    private JComboBox xmpDescriptionMode;
    private JComboBox destinationMode;
    private JComboBox documentNotesMode;
    private JComboBox exifCameraInfoMode;
    private JComboBox flashMode;
    private JComboBox headlineMode;
    private JComboBox keywordsMode;
    private JComboBox xmpKeywordsMode;
    private JComboBox labelMode;
    private JComboBox makeMode;
    private JComboBox modelMode;
    private JComboBox modifyDateMode;
    private JComboBox xmpModifyDateMode;
    private JComboBox nicknameMode;
    private JComboBox publisherMode;
    private JComboBox rightsMode;
    private JComboBox softwareMode;
    private JComboBox xmpTitleMode;
    private JComboBox webStatementMode;
    private JComboBox focalLengthMode;
    private JComboBox exposureTimeMode;
    private JComboBox fNumberMode;
    private JComboBox dateTimeOriginalMode;
    private JComboBox flashValueCombo;
    private JComboBox isoMode;
    private JComboBox lensMakeMode;
    private JComboBox lensModelMode;
    private JComboBox ownerNameMode;
    private JComboBox exifAllMode;
    private JComboBox iptcAllMode;
    private JComboBox xmpAllMode;
    private JComboBox serialNumberMode;
    private JDateChooser dateTimeOriginalChooser;
    private JDateChooser createDateChooser;
    private JDateChooser xmpCreateDateChooser;
    private JDateChooser modifyDateChooser;
    private JDateChooser xmpModifyDateChooser;
    private JRadioButton bmpRadio;
    private JRadioButton northRadio;
    private JTextField artistText;
    private JTextField authorText;
    private JTextField bylineText;
    private JTextField bylineTitleText;
    private JTextField captionText;
    private JTextField captionAbstractText;
    private JTextField cityText;
    private JTextField contactText;
    private JTextField alignmentField;
    private JTextField contributorText;
    private JTextField appendField;
    private JTextField copyrightNoticeText;
    private JTextField coverageText;
    private JTextField creatorText;
    private JTextField containsField;
    private JTextField descriptionText;
    private JTextField destinationText;
    private JTextField contentEqualsField;
    private JTextField documentNotesText;
    private JTextField exifCameraInfoText;
    private JTextField commentField;
    private JTextField authorField;
    private JTextField altitudeField;
    private JTextField nameField;
    private JTextField latitudeField;
    private JTextField longitudeField;
    private JTextField headlineText;
    private JTextField intField;
    private JTextField enabledAtField;
    private JTextField xmpKeywordsText;
    private JTextField labelText;
    private JTextField desktopField;
    private JTextField countField;
    private JTextField floorField;
    private JTextField booleanField;
    private JTextField codeField;
    private JTextField delayField;
    private JTextField publisherText;
    private JTextField rightsText;
    private JTextField aliasField;
    private JTextField keyField;
    private JTextField xmpTitleText;
    private JTextField commandField;
    /**
     * Starts true, and buildTagMap only ever sets it to false.
     */
    private boolean listenDateChanges = true;
    private ResourceBundle resourceBundle;
}
