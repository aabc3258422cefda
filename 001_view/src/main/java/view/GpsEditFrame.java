/*
 * Swing window for viewing and editing the GPS position in one file's metadata, entered as a
 * street address, as decimal degrees, or as degrees, minutes and seconds. loadGpsData fills the
 * form from MetaCleanMain.entryTable: it uses the [GPS] group tags when that group has entries,
 * falls back to the [Composite] position otherwise, and checks the input mode that fits. Map
 * requests go through startMapLoad, which validates the checked mode and hands the values to a
 * MapLoaderThread while the shared progress dialog is shown. saveCoordinates validates again,
 * builds exiftool arguments from the decimal fields, writes them to the file given to setFilePath,
 * and copies the written values into the tag table. The package-level static fire and get methods
 * at the end give other classes in the view package access to the private handlers and widgets.
 */
package view;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;

/**
 * One instance edits one file at a time. setFilePath picks the target and loadGpsData rebuilds the
 * form from the shared tag table, so both are needed before a new file is edited and saved.
 */
public class GpsEditFrame extends javax.swing.JFrame {
	
	/**
	 * Localised text taken from MetaCleanMain.bundle in the constructor; every dialog message and
	 * most labels are looked up in it by key.
	 */
	private ResourceBundle bundle;
	/**
	 * Target of saveCoordinates. It stays null until setFilePath runs, and saveCoordinates takes
	 * its extension with substring, so a path must be set before any save.
	 */
	private String filePath=null;
	/**
	 * Zoom passed to every map load. zoomDecrease stops at 0, while zoomIncrease still adds one
	 * while the level is 21 or less, so the highest level it reaches is 22.
	 */
	private int zoomlevel=15;
	/**
	 * Coordinate and altitude text read from the metadata by loadGpsData, which resets them to
	 * null on each call and prefixes a minus for the south, west and below cases.
	 */
	private String latitude=null,longitude=null, altitude=null;
	/**
	 * Raw reference tag values read alongside the coordinates. Only their leading letters, or the
	 * leading word below for altitude, are inspected.
	 */
	private String latitudeRef=null,longitudeRef=null, altitudeRef=null;
	/**
	 * Flag read by mapPanelClick, panelEnter and panelExit, which act only while it is false.
	 * loadGpsData sets it true when the file has no position, and mapAction sets it true after
	 * each request, which turns those handlers off.
	 */
	private Boolean mapThread;

	/**
	 * Creates the GPS editing frame.
	 */
	public GpsEditFrame() {
		// Starts false, so the map-area handlers react until a map has been requested.
		mapThread=false;
		// Must be assigned before initComponents, which reads titles and labels from the bundle;
		// in the reverse order every getString call there would hit a null bundle.
		bundle = MetaCleanMain.bundle;
		initComponents();
		// Hidden after layout, so the button keeps its place in the GroupLayout but is not drawn;
		// returnToMain hides it again on close.
		proxyButton.setVisible(false);
		// Key events on the address field go to their own listener, in addition to the action
		// listener from initComponents, which a JTextField fires on Enter.
		addressField.addKeyListener(new AddressKeyListener(this)); 
	}

	/**
	 * Creates every widget, sets fonts, icons and default selections, attaches listener objects
	 * that each receive this frame, and lays the form out as a coordinates panel stacked above a
	 * map panel, each with its own GroupLayout.
	 */
	private void initComponents() {

        mapTypeGroup = new javax.swing.ButtonGroup();
        hemisphereGroup = new javax.swing.ButtonGroup();
        longitudeGroup = new javax.swing.ButtonGroup();
        coordinatesPanel = new javax.swing.JPanel();
        addressField = new javax.swing.JTextField();
        decimalLatitudeLabel = new javax.swing.JLabel();
        decimalLongitudeLabel = new javax.swing.JLabel();
        decimalLatitudeField = new javax.swing.JTextField();
        decimalLongitudeField = new javax.swing.JTextField();
        northRadio = new javax.swing.JRadioButton();
        southRadio = new javax.swing.JRadioButton();
        latDegreesField = new javax.swing.JTextField();
        latDegreesLabel = new javax.swing.JLabel();
        latMinutesField = new javax.swing.JTextField();
        latMinutesLabel = new javax.swing.JLabel();
        latSecondsField = new javax.swing.JTextField();
        latSecondsLabel = new javax.swing.JLabel();
        dmsLongitudeLabel = new javax.swing.JLabel();
        eastRadio = new javax.swing.JRadioButton();
        westRadio = new javax.swing.JRadioButton();
        lngDegreesField = new javax.swing.JTextField();
        lngDegreesLabel = new javax.swing.JLabel();
        lngMinutesField = new javax.swing.JTextField();
        lngMinutesLabel = new javax.swing.JLabel();
        lngSecondsField = new javax.swing.JTextField();
        lngSecondsLabel = new javax.swing.JLabel();
        mapButton = new javax.swing.JButton();
        dmsLatitudeLabel = new javax.swing.JLabel();
        decimalCheckBox = new javax.swing.JCheckBox();
        addressCheckBox = new javax.swing.JCheckBox();
        dmsCheckBox = new javax.swing.JCheckBox();
        proxyButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        mapPanel = new javax.swing.JPanel();
        mapIconLabel = new javax.swing.JLabel();
        hybridRadio = new javax.swing.JRadioButton();
        roadmapRadio = new javax.swing.JRadioButton();
        satelliteRadio = new javax.swing.JRadioButton();
        terrainRadio = new javax.swing.JRadioButton();
        zoomLabel = new javax.swing.JLabel();
        zoomOutButton = new javax.swing.JButton();
        zoomInButton = new javax.swing.JButton();

        // Closing disposes only this window, not the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        setTitle(bundle.getString("GPSFormFrame"));
        // Icons come from classpath resources under /img/iconos; the same getResource pattern
        // loads every icon in the form.
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
        setResizable(false);
        // A utility window that cannot be resized, so the fixed pixel widths in the layouts below
        // stay as set.
        setType(java.awt.Window.Type.UTILITY);
        // Window and component events go to helper listener objects that hold this frame; the
        // matching private handlers are reachable through the static fire methods.
        addWindowListener(new GpsFrameWindowListener(this));
        addComponentListener(new GpsFrameComponentListener(this));

        // The panel title comes from the bundle, so it follows the bundle's language.
        coordinatesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, bundle.getString("GPSFormJPanel1"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)));

        addressField.addActionListener(new AddressFieldActionListener(this));

        decimalLatitudeLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        decimalLatitudeLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        decimalLatitudeLabel.setText(bundle.getString("GPSFormLatitud"));

        decimalLongitudeLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        decimalLongitudeLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        decimalLongitudeLabel.setText(bundle.getString("GPSFormLongitud"));

        decimalLatitudeField.setToolTipText("");

        decimalLongitudeField.setToolTipText("");

        hemisphereGroup.add(northRadio);
        northRadio.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        // North is the default hemisphere until updateDms or the user changes it; the group keeps
        // N and S exclusive.
        northRadio.setSelected(true);
        northRadio.setText("N");
        northRadio.setFocusPainted(false);

        hemisphereGroup.add(southRadio);
        southRadio.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        southRadio.setText("S");
        southRadio.setFocusPainted(false);

        latDegreesLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        latDegreesLabel.setText("º");

        latMinutesLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        latMinutesLabel.setText("'");

        latSecondsLabel.setText("''");

        dmsLongitudeLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        dmsLongitudeLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        dmsLongitudeLabel.setText(bundle.getString("GPSFormLongitud"));

        longitudeGroup.add(eastRadio);
        eastRadio.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        eastRadio.setText("E");
        eastRadio.setFocusPainted(false);
        // The east radio is the only hemisphere radio given an action listener here.
        eastRadio.addActionListener(new EastRadioActionListener(this));

        longitudeGroup.add(westRadio);
        westRadio.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        // West starts selected. Its visible text is O, and convertDmsFields looks only at which
        // radio is selected, never at this text.
        westRadio.setSelected(true);
        westRadio.setText("O");
        westRadio.setFocusPainted(false);

        lngDegreesLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lngDegreesLabel.setText("º");

        lngMinutesLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lngMinutesLabel.setText("'");

        lngSecondsLabel.setText("''");

        mapButton.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        mapButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/google-map.png")));
        // This caption is cleared by onComponentShown and reappears only from the bundle while the
        // pointer hovers, through mapButtonHover.
        mapButton.setText("ver mapa");
        mapButton.setBorderPainted(false);
        mapButton.setContentAreaFilled(false);
        mapButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        mapButton.setFocusPainted(false);
        mapButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        mapButton.setMargin(new java.awt.Insets(0, 4, 2, 4));
        mapButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        mapButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        mapButton.addMouseListener(new MapButtonMouseListener(this));
        mapButton.addActionListener(new MapButtonActionListener(this));

        dmsLatitudeLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        dmsLatitudeLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        dmsLatitudeLabel.setText(bundle.getString("GPSFormLatitud"));

        // The three mode boxes are not in a ButtonGroup; addressMode, decimalMode and dmsMode
        // clear the other two themselves, which also lets all three be unchecked at once.
        decimalCheckBox.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        decimalCheckBox.setText(bundle.getString("GPSFormCoord1"));
        decimalCheckBox.setFocusPainted(false);
        decimalCheckBox.addActionListener(new DecimalCheckBoxActionListener(this));

        addressCheckBox.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        addressCheckBox.setText(bundle.getString("GPSFormDireccion"));
        addressCheckBox.setFocusPainted(false);
        addressCheckBox.addActionListener(new AddressCheckBoxActionListener(this));

        dmsCheckBox.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        dmsCheckBox.setText(bundle.getString("GPSFormCoord2"));
        dmsCheckBox.setFocusPainted(false);
        dmsCheckBox.addActionListener(new DmsCheckBoxActionListener(this));

        proxyButton.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        // The proxy button gets an icon but no text; proxyHover supplies the caption while the
        // pointer is over it.
        proxyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/multi-process1.png")));
        proxyButton.setBorderPainted(false);
        proxyButton.setContentAreaFilled(false);
        proxyButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        proxyButton.setFocusPainted(false);
        proxyButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        proxyButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        proxyButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        proxyButton.addMouseListener(new ProxyButtonMouseListener(this));
        proxyButton.addComponentListener(new ProxyButtonComponentListener(this));
        proxyButton.addActionListener(new ProxyButtonActionListener(this));

        saveButton.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        // save3 is the resting icon; saveHover swaps in save4 and saveExit swaps it back.
        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/save3.png")));
        saveButton.setBorder(null);
        saveButton.setBorderPainted(false);
        saveButton.setContentAreaFilled(false);
        saveButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        saveButton.setFocusPainted(false);
        saveButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        saveButton.setMargin(new java.awt.Insets(4, 4, 2, 4));
        saveButton.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        saveButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        saveButton.addMouseListener(new SaveButtonMouseListener(this));
        saveButton.addActionListener(new SaveButtonActionListener(this));

        // Coordinates panel: an address row, a decimal latitude and longitude row, two DMS rows
        // with hemisphere radios, and a bottom row holding the proxy, save and map buttons. All
        // field widths are fixed in pixels.
        javax.swing.GroupLayout coordinatesPanelLayout = new javax.swing.GroupLayout(coordinatesPanel);
        coordinatesPanel.setLayout(coordinatesPanelLayout);
        coordinatesPanelLayout.setHorizontalGroup(
            coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(coordinatesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(coordinatesPanelLayout.createSequentialGroup()
                        .addComponent(dmsLatitudeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addGroup(coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(coordinatesPanelLayout.createSequentialGroup()
                                .addComponent(northRadio, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(southRadio, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(3, 3, 3)
                                .addComponent(latDegreesField, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(3, 3, 3)
                                .addComponent(latDegreesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 7, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(3, 3, 3)
                                .addComponent(latMinutesField, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(3, 3, 3)
                                .addComponent(latMinutesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 7, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(3, 3, 3)
                                .addComponent(latSecondsField, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(3, 3, 3)
                                .addComponent(latSecondsLabel))
                            .addGroup(coordinatesPanelLayout.createSequentialGroup()
                                .addGroup(coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(proxyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(coordinatesPanelLayout.createSequentialGroup()
                                        .addComponent(westRadio, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(eastRadio, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(3, 3, 3)
                                        .addComponent(lngDegreesField, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGroup(coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(coordinatesPanelLayout.createSequentialGroup()
                                        .addGap(3, 3, 3)
                                        .addComponent(lngDegreesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 7, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(3, 3, 3)
                                        .addComponent(lngMinutesField, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(3, 3, 3)
                                        .addComponent(lngMinutesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 7, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(3, 3, 3)
                                        .addComponent(lngSecondsField, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(3, 3, 3)
                                        .addComponent(lngSecondsLabel))
                                    .addGroup(coordinatesPanelLayout.createSequentialGroup()
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(mapButton, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))))))
                    .addGroup(coordinatesPanelLayout.createSequentialGroup()
                        .addGroup(coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(dmsCheckBox)
                            .addComponent(dmsLongitudeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(decimalCheckBox)
                            .addGroup(coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, coordinatesPanelLayout.createSequentialGroup()
                                    .addComponent(decimalLatitudeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 66, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(6, 6, 6)
                                    .addComponent(decimalLatitudeField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(0, 0, 0)
                                    .addComponent(decimalLongitudeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(6, 6, 6)
                                    .addComponent(decimalLongitudeField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(coordinatesPanelLayout.createSequentialGroup()
                                    .addComponent(addressCheckBox)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(addressField, javax.swing.GroupLayout.PREFERRED_SIZE, 333, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically each input row is baseline-aligned, and the gap before the button row
        // stretches, leaving the buttons at the bottom.
        coordinatesPanelLayout.setVerticalGroup(
            coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(coordinatesPanelLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addressField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addressCheckBox))
                .addGap(12, 12, 12)
                .addComponent(decimalCheckBox)
                .addGap(9, 9, 9)
                .addGroup(coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(decimalLatitudeLabel)
                    .addComponent(decimalLatitudeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(decimalLongitudeLabel)
                    .addComponent(decimalLongitudeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addComponent(dmsCheckBox)
                .addGap(9, 9, 9)
                .addGroup(coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(northRadio)
                    .addComponent(southRadio)
                    .addComponent(latDegreesField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(latDegreesLabel)
                    .addComponent(latMinutesField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(latMinutesLabel)
                    .addComponent(latSecondsField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(latSecondsLabel)
                    .addComponent(dmsLatitudeLabel))
                .addGap(6, 6, 6)
                .addGroup(coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(dmsLongitudeLabel)
                    .addComponent(eastRadio)
                    .addComponent(westRadio)
                    .addComponent(lngDegreesField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lngDegreesLabel)
                    .addComponent(lngMinutesField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lngMinutesLabel)
                    .addComponent(lngSecondsField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lngSecondsLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 22, Short.MAX_VALUE)
                .addGroup(coordinatesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(proxyButton, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mapButton, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The map panel title, like the coordinates panel title, comes from the bundle.
        mapPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, bundle.getString("GPSFormJPanel2"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", java.awt.Font.PLAIN, 12)));
        mapPanel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));

        mapIconLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Starts with the GetMap picture; loadGpsData switches to noMap when no latitude is found.
        mapIconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/fondo/GetMap.png")));
        mapIconLabel.addMouseListener(new MapIconMouseListener(this));

        mapTypeGroup.add(hybridRadio);
        hybridRadio.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        // The four map-type radios share mapTypeGroup, with HYBRID preselected; selectedText on
        // that group returns the chosen radio's text, e.g. ROADMAP.
        hybridRadio.setSelected(true);
        hybridRadio.setText("HYBRID");
        hybridRadio.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        hybridRadio.setFocusPainted(false);
        hybridRadio.addMouseListener(new HybridRadioMouseListener(this));
        hybridRadio.addActionListener(new HybridRadioActionListener(this));

        mapTypeGroup.add(roadmapRadio);
        roadmapRadio.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        roadmapRadio.setText("ROADMAP");
        roadmapRadio.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        roadmapRadio.setFocusPainted(false);
        roadmapRadio.addMouseListener(new RoadmapRadioMouseListener(this));
        roadmapRadio.addActionListener(new RoadmapRadioActionListener(this));

        mapTypeGroup.add(satelliteRadio);
        satelliteRadio.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        satelliteRadio.setText("SATELLITE");
        satelliteRadio.setToolTipText("");
        satelliteRadio.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        satelliteRadio.setFocusPainted(false);
        satelliteRadio.addMouseListener(new SatelliteRadioMouseListener(this));
        satelliteRadio.addActionListener(new SatelliteRadioActionListener(this));

        mapTypeGroup.add(terrainRadio);
        terrainRadio.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 11));
        terrainRadio.setText("TERRAIN");
        terrainRadio.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        terrainRadio.setFocusPainted(false);
        terrainRadio.addMouseListener(new TerrainRadioMouseListener(this));
        terrainRadio.addActionListener(new TerrainRadioActionListener(this));

        zoomLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        zoomLabel.setText("Zoom");

        // The zoom buttons draw only their icons: border and content area are off, leaving the
        // hand cursor as the sign that they can be clicked.
        zoomOutButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/16x16/zoomOut.png")));
        zoomOutButton.setBorder(null);
        zoomOutButton.setBorderPainted(false);
        zoomOutButton.setContentAreaFilled(false);
        zoomOutButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        zoomOutButton.setFocusPainted(false);
        zoomOutButton.addMouseListener(new ZoomOutMouseListener(this));
        zoomOutButton.addActionListener(new ZoomOutActionListener(this));

        zoomInButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/16x16/zoomIn.png")));
        zoomInButton.setBorder(null);
        zoomInButton.setBorderPainted(false);
        zoomInButton.setContentAreaFilled(false);
        zoomInButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        zoomInButton.setFocusPainted(false);
        zoomInButton.addMouseListener(new ZoomInMouseListener(this));
        zoomInButton.addActionListener(new ZoomInActionListener(this));

        // Map panel: the map-type radios and the zoom controls sit in one row above a map label
        // fixed at 414 by 291 pixels.
        javax.swing.GroupLayout mapPanelLayout = new javax.swing.GroupLayout(mapPanel);
        mapPanel.setLayout(mapPanelLayout);
        mapPanelLayout.setHorizontalGroup(
            mapPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mapPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(mapPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(mapIconLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 414, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(mapPanelLayout.createSequentialGroup()
                        .addComponent(hybridRadio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(roadmapRadio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(satelliteRadio)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(terrainRadio)
                        .addGap(26, 26, 26)
                        .addComponent(zoomOutButton, javax.swing.GroupLayout.PREFERRED_SIZE, 27, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(4, 4, 4)
                        .addComponent(zoomLabel)
                        .addGap(4, 4, 4)
                        .addComponent(zoomInButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(11, 11, 11))
        );
        mapPanelLayout.setVerticalGroup(
            mapPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mapPanelLayout.createSequentialGroup()
                .addGroup(mapPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(mapPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(hybridRadio)
                        .addComponent(roadmapRadio))
                    .addComponent(satelliteRadio, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(terrainRadio, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(zoomOutButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(zoomLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(zoomInButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(mapIconLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 291, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Content pane: the coordinates panel above the map panel, both stretched to the same
        // width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(mapPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(coordinatesPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(10, 10, 10))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(coordinatesPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mapPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // pack sizes the frame from the layouts' preferred sizes; passing null then centres it on
        // the screen.
        pack();
        setLocationRelativeTo(null);
    }

    // Listener: frame shown
    private void onComponentShown(java.awt.event.ComponentEvent evt) {
      // Each time the frame is shown it is kept above other windows, and the three icon buttons
      // lose their captions, so they stay icon-only until a hover handler sets text again.
      // openWindow turns always-on-top off, and showing the frame again turns it back on.
      this.setAlwaysOnTop(true);
      saveButton.setText("");
      mapButton.setText("");
      proxyButton.setText("");
  }

    /** Method to load gps data */
    public final void loadGpsData()  {
    	// Starts from a blank state on each call: no mode checked, the flag false, every cached
    	// value null, and setCaptureEnabled(true) clearing and disabling all nine fields, so
    	// nothing from a previous file survives into the new one.
    	decimalCheckBox.setSelected(false); dmsCheckBox.setSelected(false); addressCheckBox.setSelected(false);
    	mapThread=false;
    	latitude=null;longitude=null; altitude=null;
    	latitudeRef=null;longitudeRef=null; altitudeRef=null;
    	setCaptureEnabled(true);
    	// First the composite position, otherwise the GPS group tags.
    	if(MetaCleanMain.entryTable.getGpsTags().isEmpty()&&MetaCleanMain.entryTable.getTags().get("[Composite] GPSPosition")!=null){
    		// This branch runs only when the GPS group is empty and a composite position exists.
    		// The position text holds both coordinates separated by a comma, and the references
    		// come from separate composite tags.
    		String gpsPosition=MetaCleanMain.entryTable.getTags().get("[Composite] GPSPosition");
    		latitudeRef=MetaCleanMain.entryTable.getTags().get("[Composite] GPSLatitudeRef");
    		longitudeRef=MetaCleanMain.entryTable.getTags().get("[Composite] GPSLongitudeRef");
    		// Search Latitude and Longitude
    		if(gpsPosition!=null&&gpsPosition.isEmpty()==false){
    			// Exactly two comma parts are required. Otherwise no mode is checked and the map
    			// picture keeps whatever it showed before.
    			String[] split=gpsPosition.split(",");
    			if(split.length==2){
    				// Each part is cut at its last space, dropping the trailing hemisphere token,
    				// e.g. ` 3 deg 42' 0.00" W` becomes `3 deg 42' 0.00"`. A part must contain a
    				// space, since substring with -1 would throw. The sign is applied below from
    				// the reference tags, not from the dropped token.
    				latitude=split[0].substring(0, split[0].lastIndexOf(" ")).trim();
    				longitude=split[1].substring(0, split[1].lastIndexOf(" ")).trim();
        			// Convert to decimal degrees
        			latitude=Geo.GoogleMapsClient.toDecimalDegrees(latitude);
        			longitude=Geo.GoogleMapsClient.toDecimalDegrees(longitude);
        			// Strip the metre unit from the altitude
        			if(altitude!=null&&altitude.contains("m"))
        				altitude=altitude.replace("m", "");
        			// A reference starting with s in either case makes the latitude negative by
        			// prefixing a minus to its text, e.g. 40.5 with ref South becomes -40.5; a
        			// reference starting with w does the same for longitude.
        			if(latitudeRef!=null&&latitudeRef.toLowerCase().startsWith("s"))
        				latitude="-"+latitude;
        			if(longitudeRef!=null&&longitudeRef !=null&&longitudeRef .toLowerCase().startsWith("w"))
        				longitude="-"+longitude;
        			// Search Altitude
        			if(MetaCleanMain.entryTable.getTags().get("[Composite] GPSAltitude")!=null){
        				// Keep only the numeric part of the altitude
        				String[] altm=MetaCleanMain.entryTable.getTags().get("[Composite] GPSAltitude").split(" ");
        				// Only the first space-separated token is kept, and only when there is
        				// more than one, e.g. "650 m Above Sea Level" gives 650. The word below
        				// anywhere in the tag, in any case, then negates it.
        				if(altm.length>1)
        					altitude=altm[0];
        				if(MetaCleanMain.entryTable.getTags().get("[Composite] GPSAltitude").toLowerCase().contains("below"))
    						altitude="-"+altitude;	
        			}
        			// With both coordinates, decimal mode is checked and its two fields enabled;
        			// otherwise address mode is offered for entry.
        			if(latitude!=null&&longitude!=null){
        				decimalCheckBox.setSelected(true);decimalLatitudeField.setEnabled(true);decimalLongitudeField.setEnabled(true);
        			}else{
        				addressCheckBox.setSelected(true);addressField.setEnabled(true);
        			}
        			// Set text coordinates in decimal degrees fields
        			decimalLatitudeField.setText(latitude); decimalLongitudeField.setText(longitude);
        			// The picture depends on latitude alone: GetMap when one was found, noMap when
        			// it is null.
        			if(latitude!=null)
        				mapIconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/fondo/GetMap.png"))); // NOI18N
        			else
        				mapIconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/fondo/noMap.png"))); // NOI18N
    			}
    		}
    	}else if (!MetaCleanMain.entryTable.getGpsTags().isEmpty()){
			// Values from the GPS group are taken as stored. Each may be null, and the reference
			// tags decide the signs below.
			latitude=MetaCleanMain.entryTable.getTags().get("[GPS] GPSLatitude");
			latitudeRef=MetaCleanMain.entryTable.getTags().get("[GPS] GPSLatitudeRef");
			longitude=MetaCleanMain.entryTable.getTags().get("[GPS] GPSLongitude");
			longitudeRef=MetaCleanMain.entryTable.getTags().get("[GPS] GPSLongitudeRef");
			altitude=MetaCleanMain.entryTable.getTags().get("[GPS] GPSAltitude");
			altitudeRef=MetaCleanMain.entryTable.getTags().get("[GPS] GPSAltitudeRef");
			// Convert to decimal degrees if given in degrees, minutes and seconds
			if(latitude!=null&&latitude.split("\\s").length>2&&latitude.contains("deg"))
				latitude=Geo.GoogleMapsClient.toDecimalDegrees(latitude);
			// Conversion runs only on text with more than two whitespace-separated tokens that
			// contains deg, e.g. `40 deg 30' 0.00"`. An already decimal value such as 40.5 is left
			// unchanged.
			if(longitude!=null&&longitude.split("\\s").length>2&&longitude.contains("deg"))
				longitude=Geo.GoogleMapsClient.toDecimalDegrees(longitude);
			// Strip the metre unit from the altitude
			if(altitude!=null&&altitude.contains("m"))
				altitude=altitude.replace("m", "");
			if(latitudeRef!=null&&latitudeRef.toLowerCase().startsWith("s"))
				latitude="-"+latitude;
			if(longitudeRef!=null&&longitudeRef!=null&&longitudeRef.toLowerCase().startsWith("w"))
				longitude="-"+longitude;
			// Altitude is negated when its reference starts with below in any case, e.g. ref
			// "Below Sea Level" with altitude 12 gives -12. Here the altitude comes from the GPS
			// group with every m character removed.
			if(altitudeRef!=null&&altitudeRef!=null&&altitudeRef.toLowerCase().startsWith("below"))
				altitude="-"+altitude;
			// Mode and picture are chosen the same way as in the composite branch, so both paths
			// leave the form in the same kind of state.
			if(latitude!=null&&longitude!=null){
				decimalCheckBox.setSelected(true);decimalLatitudeField.setEnabled(true);decimalLongitudeField.setEnabled(true);
			}else{
				addressCheckBox.setSelected(true);addressField.setEnabled(true);
			}
			// Set text coordinates in decimal degrees fields
			decimalLatitudeField.setText(latitude); decimalLongitudeField.setText(longitude);
			if(latitude!=null)
				mapIconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/fondo/GetMap.png"))); // NOI18N
			else
				mapIconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/fondo/noMap.png"))); // NOI18N
		}
    	else{
			// No position at all: address mode is opened for entry, the noMap picture is shown,
			// and the flag is set so the map area ignores clicks and hover.
			addressCheckBox.setSelected(true);addressField.setEnabled(true);
			mapIconLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/fondo/noMap.png"))); // NOI18N
			mapThread=true;
		}
    }

    // Listener: window closing
    private void returnToMain(java.awt.event.WindowEvent evt) {
        // Brings the main window back and enables it. This frame's own fields and enabled state
        // are left as they are, and the proxy button is hidden again.
        MetaCleanMain.instance.setEnabled(true);
        MetaCleanMain.instance.setVisible(true);
        proxyButton.setVisible(false);
    }
    
    /**
     * Does nothing; reachable through fireEmptyAction.
     */
    private void emptyAction(java.awt.event.ActionEvent evt) {
    }

    private void zoomOut(java.awt.event.ActionEvent evt) {
        // Reloads the map at the current zoom without changing zoomlevel, passing newMap false.
        startMapLoad(false);
    }

    /** Method that returns the text of the selected button of the group */
    public final String selectedText(ButtonGroup grupo) {
        // Walks the group's buttons in the order they were added and returns the text of the first
        // selected one, or null when none is selected, e.g. TERRAIN when that radio is on.
        for (Enumeration<AbstractButton> botones = grupo.getElements(); botones.hasMoreElements(); ) {
            AbstractButton boton = botones.nextElement();
            if (boton.isSelected()) {
                return boton.getText();
            }
        }
        return null;
    }

    /** Method to calculate DMS from decimal latitude and longitude. */
    private void updateDms() {
        // TextBox Latitud
        Double lat1 = Double.valueOf(decimalLatitudeField.getText());
        // JTextBox Longitud
        Double lng1 = Double.valueOf(decimalLongitudeField.getText());
        // Rebuilds the DMS fields from the decimal fields. Both texts must parse with
        // Double.valueOf, so an empty field or a comma decimal throws NumberFormatException to the
        // caller. The sign picks the hemisphere radios, with zero counting as north and east, and
        // the magnitude is then split into parts.
        if (lat1 >= 0) {
            northRadio.setSelected(true);
        }
        if (lat1 < 0) {
            southRadio.setSelected(true);
        }
        if (lng1 >= 0) {
            eastRadio.setSelected(true);
        }
        if (lng1 < 0) {
            westRadio.setSelected(true);
        }
        // The signs are already stored in the radios, so the parts below are computed from
        // magnitudes only.
        lat1 = Math.abs(lat1);
        lng1 = Math.abs(lng1);
        //obtener la componente entera de la latitud 
        Double uno_grados = Math.floor(lat1);
        // Minutes are the whole part of the fractional degrees times 60.
        Double uno_min = Math.floor((lat1 - uno_grados) * 60);
        // Seconds are the remainder times 3600, cut to thousandths by the 1000 factor and floor,
        // which truncates rather than rounds. For 40.5: degrees 40, minutes floor(0.5*60)=30,
        // seconds floor(0*3600000)/1000=0.0.
        Double uno_seg = Math.floor(((lat1 - uno_grados - (uno_min / 60)) * 1000 * 3600));
        uno_seg = uno_seg / 1000;
        //obtener la componente entera de la longitud
        Double dos_grados = Math.floor(lng1);
        // Same split for longitude, e.g. -3.75 selects west and gives 3 degrees, floor(0.75*60)=45
        // minutes and 0.0 seconds.
        Double dos_min = Math.floor((lng1 - dos_grados) * 60);
        Double dos_seg = Math.floor(((lng1 - dos_grados - (dos_min / 60)) * 1000 * 3600));
        dos_seg = dos_seg / 1000;
        // mostrar resultados en los JTextBox   
        latDegreesField.setText(String.valueOf(uno_grados.intValue()));
        latMinutesField.setText(String.valueOf(uno_min.intValue()));
        latSecondsField.setText(String.valueOf(uno_seg));
        lngDegreesField.setText(String.valueOf(dos_grados.intValue()));
        lngMinutesField.setText(String.valueOf(dos_min.intValue()));
        lngSecondsField.setText(String.valueOf(dos_seg));
    }

    /**
     * Check if the address field is full.
     *
     * @return true if some text was entered into the address field;
     * otherwise, false
     */
    private boolean isAddressFilled() {
        // Text made only of whitespace counts as empty. The warning dialog is a side effect of the
        // check, so any caller that evaluates this shows the message whenever it returns false.
        if (addressField.getText().trim().length() > 0) {
            return true;
        }
        String mensaje = bundle.getString("GPSDireccFormat");
        JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
        return false;
    }

    // Listener: map button
    private void mapAction(java.awt.event.ActionEvent evt) {
        // Requests a new map with newMap true, then sets the flag so the map area stops forwarding
        // clicks to this button. The cursor is reset afterwards because panelEnter may have left a
        // hand cursor on the frame.
        startMapLoad(true);
        mapThread=true;
        setCursor(Cursor.DEFAULT_CURSOR);
    }

    /**
     * Load a Google Maps image based on address or lat/lng pair.
     *
     * @param newMap true when a new map is requested
     */
    private void startMapLoad(Boolean newMap) {
        // Check address 
        if (addressCheckBox.isSelected() && isAddressFilled()) {
            // Modes are tried in the order address, decimal, DMS; the first checked mode whose
            // input validates is used, and only that mode's validation runs. If no mode is
            // checked, or the check fails after showing its dialog, no map is loaded. An address
            // request passes null coordinates and the trimmed address.
            launchMapThread(this, bundle.getString("GPSLoadingMap"), "Cargando mapa", 4000, zoomlevel, null, null, addressField.getText().trim(), newMap);
        } // Check decimal coordinates 
        else if (decimalCheckBox.isSelected() && validateDecimalCoords(decimalLatitudeField.getText().trim(), decimalLongitudeField.getText().trim())) {
            // The loader gets the trimmed field text unchanged; validateDecimalCoords replaces
            // commas only in the copy it parses.
            launchMapThread(this, bundle.getString("GPSLoadingMap"), "Cargando mapa", 4000, zoomlevel, decimalLatitudeField.getText().trim(), decimalLongitudeField.getText().trim(), null, newMap);
        } // Other choose DMS
        else if (dmsCheckBox.isSelected() && validateDmsInput()) {
            // validateDmsInput has already rewritten the decimal fields from the DMS parts, so
            // this request sends those decimal fields, the same as the branch above.
            launchMapThread(this, bundle.getString("GPSLoadingMap"), "Cargando mapa", 4000, zoomlevel, decimalLatitudeField.getText().trim(), decimalLongitudeField.getText().trim(), null, newMap);
        }
    }

    /**
     * Check latitude/longitude input.
     *
     * @return true if the latitude and longitude values in the GUI are valid;
     * otherwise, false
     */
    private boolean validateDmsInput() {
        // Conversion runs first because it both checks each DMS part and writes the decimal
        // fields; the range check then runs on the written values, e.g. 40, 30, 0 with S becomes
        // -40.5 and is checked against -90 to 90.
        if (convertDmsFields()) { // convert DMS fields to decimal fields
            return validateDecimalCoords(decimalLatitudeField.getText().trim(), decimalLongitudeField.getText().trim());
        }
        return false;
    }

    /**
     * Convert the DMS fields in the GUI to decimal fields and set the values in
     * the decimal fields.
     *
     * @return true if the latitude and longitude values in the GUI were
     * converted successfully; otherwise, false
     */
    private boolean convertDmsFields() {
        // check hemispheres
        int posneg1 = 1;
        // The radios give sign multipliers: -1 for south or west, 1 otherwise. A minus typed into
        // a degree field is multiplied as well, so S with degrees -40, minutes 0 and seconds 0
        // yields 40.
        int posneg2 = 1;
        if (southRadio.isSelected()) {
            posneg1 = -1;
        }
        if (westRadio.isSelected()) {
            posneg2 = -1;
        }
        // get degree/minute/second entries in GUI 
        if (validateDmsPart(latDegreesField.getText().trim(), "grados", Boolean.TRUE)) {
            // Each part is validated before it is parsed, in the order latitude degrees, minutes,
            // seconds, then longitude. The first failure shows its dialog and ends the chain, so
            // one call shows at most one warning.
            Double deg1 = Double.parseDouble(latDegreesField.getText().trim());
            if (validateDmsPart(latMinutesField.getText().trim(), "minutos", Boolean.TRUE)) {
                Double min1 = Double.parseDouble(latMinutesField.getText().trim());
                if (validateDmsPart(latSecondsField.getText().trim(), "segundos", Boolean.TRUE)) {
                    Double sec1 = Double.parseDouble(latSecondsField.getText().trim());
                    if (validateDmsPart(lngDegreesField.getText().trim(), "grados", Boolean.FALSE)) {
                        Double deg2 = Double.parseDouble(lngDegreesField.getText().trim());
                        if (validateDmsPart(lngMinutesField.getText().trim(), "minutos", Boolean.FALSE)) {
                            Double min2 = Double.parseDouble(lngMinutesField.getText().trim());
                            if (validateDmsPart(lngSecondsField.getText().trim(), "segundos", Boolean.FALSE)) {
                                Double sec2 = Double.parseDouble(lngSecondsField.getText().trim());
                                // If all the entries pass the validation tests above, 
                                // get the calculated, decimal latitude and longitude.
                                Double latitud2 = posneg1 * (deg1 + (min1 / 60) + (sec1 / 3600));
                                // Decimal degrees are sign times (deg + min/60 + sec/3600), e.g.
                                // 3, 45, 0 with W gives -(3 + 0.75) = -3.75.
                                Double longitud2 = posneg2 * (deg2 + (min2 / 60) + (sec2 / 3600));
                                // populate latitude/longitude decimal fields in GUI. 
                                decimalLatitudeField.setText(String.valueOf(latitud2));
                                // The fields receive Double.toString output, so the full double
                                // text is shown, not a rounded value.
                                decimalLongitudeField.setText(String.valueOf(longitud2));
                                return true;
                            } else {
                                // Any failed part returns false without touching the decimal
                                // fields, which keep their previous text.
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Validate a DMS coordinate value in the GUI.
     *
     * @param coord value part of input, from DMS lat/lng field.
     * @param label units
     * @param latitude true is the coord is latitude; otherwise, longitude
     *
     * @return valid value or not
     */
    private Boolean validateDmsPart(String coord, String label, Boolean latitude) {
        // Checks one DMS part according to label, which must be exactly grados, minutos or
        // segundos; any other label gets only the numeric test. The latitude flag selects the
        // degree range and which bundle message is shown.
        Double decimal = null;
        String mensaje;
        if (latitude) {
            // latitude values must be between -90 and 90
            try {
                // Text refused by SystemUtils.isNumeric is sent into the catch below by throwing
                // NumberFormatException, so it shows the same warning as a value parseDouble
                // cannot read.
                if (activation.SystemUtils.isNumeric(coord)) {
                    decimal = Double.parseDouble(coord);
                } else {
                    throw new NumberFormatException();
                }
                // Deg and Min must be integers
                if ((label.contentEquals("grados") || label.contentEquals("minutos"))) {
                    // Degrees and minutes must also pass isInteger, so 40.5 degrees is refused
                    // here even when numeric; only seconds may carry a fraction.
                    if (!activation.SystemUtils.isInteger(coord)) {
                        mensaje = bundle.getString("GPSLatGMSFormat");
                        JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
                        return false;
                    }
                }
                // check deg range
                if (label.contentEquals("grados") && !(decimal >= -90 && decimal <= 90)) {
                    mensaje = bundle.getString("GPSLatGMSFormat");
                    JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
                    return false;
                }
                // minutes and seconds range 0-60
                if ((label.contentEquals("minutos") || label.contentEquals("segundos")) && !(decimal >= 0 && decimal <= 60)) {
                    mensaje = bundle.getString("GPSLatGMSFormat");
                    JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
                    return false;
                }
            } catch (NumberFormatException e) {
                mensaje = bundle.getString("GPSLatGMSFormat");
                JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
                return false;
            }
        } else // longitude values must be between -180 and 180
        {
            // Same checks as the latitude branch, but degrees may range over -180 to 180 and every
            // failure shows the longitude message key.
            try {
                if (activation.SystemUtils.isNumeric(coord)) {
                    decimal = Double.parseDouble(coord);
                } else {
                    throw new NumberFormatException();
                }
                // Deg and Min must be integers
                if ((label.contentEquals("grados") || label.contentEquals("minutos"))) {
                    if (!activation.SystemUtils.isInteger(coord)) {
                        mensaje = bundle.getString("GPSLngGMSFormat");
                        JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
                        return false;
                    }
                }
                // check deg range
                if (label.contentEquals("grados") && !(decimal >= -180 && decimal <= 180)) {
                    mensaje = bundle.getString("GPSLngGMSFormat");
                    JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
                    return false;
                }
                // minutes and seconds range 0-60
                if ((label.contentEquals("minutos") || label.contentEquals("segundos")) && !(decimal >= 0 && decimal <= 60)) {
                    mensaje = bundle.getString("GPSLngGMSFormat");
                    JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
                    return false;
                }
            } catch (NumberFormatException e) {
                mensaje = bundle.getString("GPSLngGMSFormat");
                JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
                return false;
            }
        }
        // Reached only when every check that applies to the label has passed.
        return true;
    }

    /**
     * Validate the latitude and longitude values in the decimal fields.
     *
     * @param latitude latitude value in decimal degrees
     * @param longitude longitude value in decimal degrees
     *
     * @return valid value or not
     */
    private Boolean validateDecimalCoords(String latitude, String longitude) {
        // label tracks which coordinate is being checked, so the shared catch below reports the
        // latitude message for a latitude failure and the longitude message once the latitude has
        // passed.
        String label = "GPSLatFormat";
        String mensaje;
        Double decimal = null;
        try {
            if (activation.SystemUtils.isNumeric(latitude)) {
                // Commas become dots only for parsing, e.g. 40,5 parses as 40.5 once isNumeric
                // accepts it; the text fields themselves keep the comma.
                decimal = Double.parseDouble(latitude.replace(",", "."));
            } else {
                throw new NumberFormatException();
            }
            // The empty then-branch lets an in-range value fall through; -90 and 90 both count as
            // inside.
            if (decimal >= -90 && decimal <= 90) {
            } else {
                mensaje = bundle.getString(label);
                JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
                return false;
            }
            // Switched before the longitude is touched, so a NumberFormatException from here on
            // reports the longitude message.
            label = "GPSLngFormat";
            if (activation.SystemUtils.isNumeric(longitude)) {
                decimal = Double.parseDouble(longitude.replace(",", "."));
            } else {
                throw new NumberFormatException();
            }
            // Longitude must lie in -180 to 180, both ends included.
            if (decimal >= -180 && decimal <= 180) {
            } else {
                mensaje = bundle.getString(label);
                JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
                return false;
            }

        } catch (NumberFormatException e) {
            mensaje = bundle.getString(label);
            JOptionPane.showMessageDialog(this, mensaje, "Format error", JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * Create a thread to load and display a map based on the
     * value of <CODE>address</CODE> or the lat/lng passed in. Launch a waiting
     * dialog meanwhile.
     *
     * @param gui Component to center the dialog on.
     * @param message Message to display in the dialog.
     * @param title not used.
     * @param width value handed to the loader thread.
     * @param zoom zoom level of the map.
     * @param latitude Latitude in decimal degrees.
     * @param longitude Longitude in decimal degrees.
     * @param address Alternative to lat/lng is location portion of street
     * address.
     * @param newMap true if a new map is requested
     */
    private void launchMapThread(Component gui, String message, String title, int width, int zoom, String latitude, String longitude, String address, Boolean newMap) {
        // The shared progress dialog from MetaCleanMain gets the message, is sized to it and is
        // centred on gui before the work starts.
        MetaCleanMain.progressDialog.setMessage(message);
        MetaCleanMain.progressDialog.pack();
        MetaCleanMain.progressDialog.setLocationRelativeTo(gui);
        // This local variable shadows the mapThread field, so the flag is not changed here. The
        // loader gets this frame, the address or the coordinates, the zoom, the width value, gui
        // and newMap.
        MapLoaderThread mapThread = new MapLoaderThread(this, address, latitude, longitude, zoom, width, gui, newMap);
        // A new thread
        mapThread.start();
        // The frame is disabled and the dialog shown only after the thread has started; if the
        // dialog is modal, setVisible blocks here until it is hidden, so the work has to be
        // running already. Nothing in this method enables the frame again.
        this.setEnabled(false);
        MetaCleanMain.progressDialog.setVisible(true);
    }

    // Listener: zoom decrease
    private void zoomDecrease(java.awt.event.ActionEvent evt) {
        // At level 0 the decrease is refused with a warning and no map is loaded; otherwise the
        // level drops by one and the map reloads with newMap false, e.g. 15 becomes 14.
        if (zoomlevel == 0) {
            JOptionPane.showMessageDialog(this, bundle.getString("GPSFormZoomMin"), "Zoom level", JOptionPane.WARNING_MESSAGE);
        } else {
            zoomlevel--;
            startMapLoad(false);
        }
    }

    // Listener: zoom increase
    private void zoomIncrease(java.awt.event.ActionEvent evt) {
        // The guard is strictly greater than 21, so from 21 one more click reaches 22, and only
        // the click after that is refused.
        if (zoomlevel > 21) {
            JOptionPane.showMessageDialog(this, bundle.getString("GPSFormZoomMax"), "Zoom level", JOptionPane.WARNING_MESSAGE);
        } else {
            zoomlevel++;
            startMapLoad(false);
        }
    }

    // Listener: map button mouse over
    private void mapButtonHover(java.awt.event.MouseEvent evt) {
        // Hover shows the highlighted icon and the caption from the bundle; mapButtonExit restores
        // the plain icon and an empty caption, the state onComponentShown sets.
        mapButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/google-mapOver.png"))); // NOI18N
        mapButton.setText(bundle.getString("GPSFormBoton1"));
    }

    // Listener: map button mouse out
    private void mapButtonExit(java.awt.event.MouseEvent evt) {
        mapButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/google-map.png"))); // NOI18N
        mapButton.setText("");
    }

    /**
     * This and the other empty mouse handlers below do nothing when called; each is reachable
     * through its fire method.
     */
    private void latitudeLabelMouse(java.awt.event.MouseEvent evt) {
    }

    private void longitudeLabelMouse(java.awt.event.MouseEvent evt) {
    }

    private void zoomLabelMouse(java.awt.event.MouseEvent evt) {
    }

    private void degreeLabelMouse(java.awt.event.MouseEvent evt) {
    }

    private void reloadPanel(java.awt.event.ActionEvent evt) {
        // reloadPanel, reloadIcon and reloadTitled each reload the current map with newMap false,
        // like zoomOut, without changing the zoom.
        startMapLoad(false);
    }

    private void reloadIcon(java.awt.event.ActionEvent evt) {
        startMapLoad(false);
    }

    private void reloadTitled(java.awt.event.ActionEvent evt) {
        startMapLoad(false);
    }

    // Listener: opens the proxy window
    private void openWindow(java.awt.event.ActionEvent evt) {
        // The proxy settings frame is created once and kept in MetaCleanMain.proxyConfigFrame, so
        // later calls reuse that same window.
        if (MetaCleanMain.proxyConfigFrame == null) {
            MetaCleanMain.proxyConfigFrame = new ProxyConfigFrame();
        }
        // Always-on-top is dropped first so the proxy frame can appear above this one; this frame
        // is then disabled, and this method restores neither setting.
        this.setAlwaysOnTop(false);
        this.setEnabled(false);
        MetaCleanMain.proxyConfigFrame.setVisible(true);
    }

    /**
     * Does nothing; reachable through fireHybridShown.
     */
    private void hybridShown(java.awt.event.ComponentEvent evt) {
    }

    // Listener: proxy button mouse over
    private void proxyHover(java.awt.event.MouseEvent evt) {
        // Hover swaps in the second process icon and shows the caption Proxy; proxyExit restores
        // the first icon and clears the caption.
        proxyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/multi-process2.png"))); // NOI18N
        proxyButton.setText("Proxy");
    }

    // Listener: proxy button mouse out
    private void proxyExit(java.awt.event.MouseEvent evt) {
        proxyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/multi-process1.png"))); // NOI18N
        proxyButton.setText("");
    }

    private void terrainMouse(java.awt.event.MouseEvent evt) {
    }

    private void northMouse(java.awt.event.MouseEvent evt) {
    }

    private void southMouse(java.awt.event.MouseEvent evt) {
    }

    private void eastMouse(java.awt.event.MouseEvent evt) {
    }

    private void westMouse(java.awt.event.MouseEvent evt) {
    }

    private void addressMouse(java.awt.event.MouseEvent evt) {
    }

    private void degreesMouse(java.awt.event.MouseEvent evt) {
    }

    private void minutesMouse(java.awt.event.MouseEvent evt) {
    }

    // Listener: save button mouse over
    private void saveHover(java.awt.event.MouseEvent evt) {
        // Hover shows the save4 icon and the bundle caption; saveExit returns to save3 with no
        // caption.
        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/save4.png")));
        saveButton.setText(bundle.getString("jButtonGuardarCoord"));
    }
    // Listener: save button mouse out
    private void saveExit(java.awt.event.MouseEvent evt) {
    	saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/save3.png")));
    	saveButton.setText("");
    }

    // Listener: address mode checked
    private void addressMode(java.awt.event.ActionEvent evt) {
        // Everything to false
        setCaptureEnabled(false);
        // With false, setCaptureEnabled disables every field but keeps its text, so switching
        // modes keeps values typed earlier. Clearing the other two boxes makes the three modes
        // exclusive, and unchecking this box leaves every field disabled.
        decimalCheckBox.setSelected(false);
        dmsCheckBox.setSelected(false);
        // Depending of isSelected
        addressField.setEnabled(addressCheckBox.isSelected());
    }

    // Listener: decimal mode checked
    private void decimalMode(java.awt.event.ActionEvent evt) {
        // Everything to false
        setCaptureEnabled(false);
        // Same pattern for decimal mode: only the two decimal fields follow this box's state.
        addressCheckBox.setSelected(false);
        dmsCheckBox.setSelected(false);
        // Depending of isSelected
        decimalLatitudeField.setEnabled(decimalCheckBox.isSelected());
        decimalLongitudeField.setEnabled(decimalCheckBox.isSelected());
    }

    // Listener: DMS mode checked
    private void dmsMode(java.awt.event.ActionEvent evt) {
        // Everything to false
        setCaptureEnabled(false);
        // The six DMS text fields follow this box, while the hemisphere radios stay enabled in
        // every mode.
        decimalCheckBox.setSelected(false);
        addressCheckBox.setSelected(false);
        // Depending of isSelected
        latDegreesField.setEnabled(dmsCheckBox.isSelected());
        latMinutesField.setEnabled(dmsCheckBox.isSelected());
        latSecondsField.setEnabled(dmsCheckBox.isSelected());
        lngDegreesField.setEnabled(dmsCheckBox.isSelected());
        lngMinutesField.setEnabled(dmsCheckBox.isSelected());
        lngSecondsField.setEnabled(dmsCheckBox.isSelected());
    }

    // Listener: save button clicked
    private void saveCoordinates(java.awt.event.ActionEvent evt) {
        // Defaults are N, E and Above Sea Level. latC and longC are read with commas turned into
        // dots here, and read again after validation, because validation can rewrite the decimal
        // fields.
        String latR="N", longR="E",altR="Above Sea Level",exifCommand="";
        String latC=decimalLatitudeField.getText().trim().replace(",", ".");
        String longC=decimalLongitudeField.getText().trim().replace(",", ".");
        String mensaje;
        
        // Every tag written is also put into the tables.
        String fileExt=filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
        // The extension is taken from the last dot and lower-cased, e.g. photo.JPG gives .jpg. The
        // test is a substring search in the two listed texts, not a token match, and any extension
        // found there is treated as read-only, so nothing is written.
        if(StringUtils.contains(".avi, .divx, .djvu, .djv, .fla, .flv, .la, .ofr, .pac, .swf, .wav, .wv, .wma, .wmv",fileExt)
        		|| StringUtils.contains(".3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf",fileExt))
        {
        	// The XXX placeholder in the message is replaced with the extension.
        	mensaje=bundle.getString("ExtensionFicheroLectura");
        	mensaje=mensaje.replace("XXX", fileExt);
        	JOptionPane.showMessageDialog(this,mensaje, bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
        } 
        // Save GPS Metadata
        else{
            if(validateCoordinateInput()){
            	// In DMS mode validateCoordinateInput ends with convertDmsFields, which overwrites
            	// the decimal fields; those rewritten values are what gets written.
            	latC=decimalLatitudeField.getText().trim().replace(",", ".");
            	longC=decimalLongitudeField.getText().trim().replace(",", ".");
            	// Set the right reference for the coordinates
            	if((addressCheckBox.isSelected() || decimalCheckBox.isSelected() || dmsCheckBox.isSelected())
            			&& !(latC.isEmpty() && longC.isEmpty()) && !(addressCheckBox.isSelected() && addressField.getText().trim().isEmpty())){
        			// A write needs some checked mode, text in at least one decimal field, and no
        			// empty address in address mode. The reference follows the sign of the text,
        			// e.g. -40.5 gives S, 40.5 gives N, and an empty field gives an empty
        			// reference.
        			if(latC.startsWith("-"))
        				latR="S";
        			else if(latC.isEmpty())
        				latR="";
        			if(longC.startsWith("-"))
        				longR="W";
        			else if(longC.isEmpty())
        				longR="";
        			
        			// Exiftool command
        			exifCommand="\n-GPS:GPSLatitude="+latC+"\n-GPS:GPSLongitude="+longC+"\n-GPS:GPSLatitudeRef="+latR+"\n-GPS:GPSLongitudeRef="+longR;
        			// The command sent to exifTool.execute is this one: newline-separated
        			// arguments setting both coordinates and the GPS group references from the
        			// decimal text.
        			exifCommand="\n-GPSLatitude="+latC+"\n-GPSLongitude="+longC+"\n-GPS:GPSLatitudeRef="+latR+"\n-GPS:GPSLongitudeRef="+longR;
                }
            	else{
        			// Exiftool command
                	exifCommand="\n-GPSLatitude=\n-GPSLongitude=";
                	// When the conditions above fail, e.g. no mode checked or both decimal fields
                	// empty, the command is -GPS:All= with no value, which in exiftool syntax
                	// removes every tag of the GPS group.
                	exifCommand="-GPS:All=";
                }
				try {
                	File f=new File(filePath);
                	// File.canWrite is checked first, so an unwritable file shows the permissions
                	// warning without running the tool.
                	if(f.canWrite()){
                		String resultado=MetaCleanMain.instance.exifTool.execute(new File(filePath),exifCommand,true);
                		// Success is recognised only by this exact text in the tool's output. Any
                		// other output shows the not-modified warning and leaves the tag table
                		// unchanged.
                		if(resultado.contains("1 image files updated")){
                			mensaje=bundle.getString("GPSLocationSaved");
                            JOptionPane.showMessageDialog(this,mensaje, bundle.getString("jTitleMetaNoModificable"), JOptionPane.INFORMATION_MESSAGE);
                            // The tag table is updated only after a successful write, so it
                            // mirrors the file: the coordinates without their sign, which is in
                            // the reference. The altitude reference stored here is always
                            // "Above Sea Level", whatever the file held.
                            MetaCleanMain.entryTable.getTags().put("[GPS] GPSLatitude", latC.replace("-", ""));
                            MetaCleanMain.entryTable.getTags().put("[GPS] GPSLatitudeRef", latR);
                            MetaCleanMain.entryTable.getTags().put("[GPS] GPSLongitude", longC.replace("-", ""));
                            MetaCleanMain.entryTable.getTags().put("[GPS] GPSLongitudeRef", longR);
                            MetaCleanMain.entryTable.getTags().put("[GPS] GPSAltitudeRef", altR);
                        	// When the main window's filter is All, its action button is pressed
                        	// programmatically with doClick.
                        	if(MetaCleanMain.instance.currentFilter.contentEquals("All")){
                        		MetaCleanMain.instance.actionButton.doClick();
                        	}
                		}else{
                			mensaje=bundle.getString("GPSNoModificadoError");
                			JOptionPane.showMessageDialog(this,mensaje, bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
                		}
                	}else{
                    	mensaje=bundle.getString("PermisosEscritura");
                    	JOptionPane.showMessageDialog(this,mensaje, bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
                	}
                } catch (IOException ex) {
                	// An IOException shows the same permissions message as an unwritable file; any
                	// other exception shows its own message text.
                	mensaje=bundle.getString("PermisosEscritura");
                	JOptionPane.showMessageDialog(this,mensaje, bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
                } catch (Exception ex) {
                	JOptionPane.showMessageDialog(this,ex.getMessage(), bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
				}
            }
        }
    }

    /**
     * Does nothing; reachable through fireMapTypeSelected.
     */
    private void mapTypeSelected(java.awt.event.ActionEvent evt) {
    }
    
    // Listener: map panel click
    private void mapPanelClick(java.awt.event.MouseEvent evt) {
    	// While the flag is false, a click here acts as a press of the map button through doClick.
    	if(!mapThread)
    		mapButton.doClick();
    }
    // Listener: map panel enter
    private void panelEnter(java.awt.event.MouseEvent evt) {
    	// While the flag is false, entering shows a hand cursor on the whole frame and panelExit
    	// puts back the default cursor.
    	if(!mapThread)
    		this.setCursor(Cursor.HAND_CURSOR);
    }
    // Listener: map panel exit
    private void panelExit(java.awt.event.MouseEvent evt) {
    	if(!mapThread)
    		this.setCursor(Cursor.DEFAULT_CURSOR);
    }
    
    // Listener: minimizes the main window
    private void minimizeMainWindow(java.awt.event.WindowEvent evt) {
    	// Sets the main window to iconified; restoreMainWindow sets it back to NORMAL.
    	MetaCleanMain.instance.setState(Frame.ICONIFIED);
    }
    
    // Listener: restores the main window
    private void restoreMainWindow(java.awt.event.WindowEvent evt) {
    	MetaCleanMain.instance.setState(Frame.NORMAL);
    }

    /**
     * Check lat and long text field input.
     *
     * @return false if the input of the selected mode is wrong; otherwise, true
     */
    private Boolean validateCoordinateInput() {
        // Address
        if (addressCheckBox.isSelected()) {
	        // In address mode the address alone is not enough: both decimal fields must already
	        // hold text, and their values are not range-checked here. An empty address skips this
	        // check and falls through to true at the end.
	        if (!addressField.getText().trim().isEmpty()) {
	            if (!decimalLatitudeField.getText().trim().isEmpty() && !decimalLongitudeField.getText().trim().isEmpty()) {
	            	return true;
	            }else{
	                String mensaje = bundle.getString("GPSGetLatLong");
	                JOptionPane.showMessageDialog(this, mensaje, bundle.getString("GPSFormFrame"), JOptionPane.WARNING_MESSAGE);
	                return false;
	            }
	        }
        } // From decimal coordinates
        else if (decimalCheckBox.isSelected()) {
            // check lat/long fields 
            if (!decimalLatitudeField.getText().trim().isEmpty() || !decimalLongitudeField.getText().trim().isEmpty()) {
                // Decimal mode is validated only when at least one field has text; both empty
                // returns true, which sends saveCoordinates to its branch that removes the GPS
                // group.
                if (!validateDecimalCoords(decimalLatitudeField.getText().trim(), decimalLongitudeField.getText().trim())) {
                    return false;
                }
            }
            else
            	return true;
        } // from DMS coordinates
        else if (dmsCheckBox.isSelected()) {
            // Any non-empty DMS field triggers validation of all six, in the same order as
            // convertDmsFields. If all six are empty, true is returned and the decimal fields,
            // which may still hold earlier text, decide what saveCoordinates writes.
            if (!latDegreesField.getText().trim().isEmpty() || !latMinutesField.getText().trim().isEmpty() || !latSecondsField.getText().trim().isEmpty()
                    || !lngDegreesField.getText().trim().isEmpty() || !lngMinutesField.getText().trim().isEmpty() || !lngSecondsField.getText().trim().isEmpty()){
                if (!validateDmsPart(latDegreesField.getText().trim(), "grados", Boolean.TRUE)) {
                    return false;
                }
                if (!validateDmsPart(latMinutesField.getText().trim(), "minutos", Boolean.TRUE)) {
                    return false;
                }
                if (!validateDmsPart(latSecondsField.getText().trim(), "segundos", Boolean.TRUE)) {
                    return false;
                }
                if (!validateDmsPart(lngDegreesField.getText().trim(), "grados", Boolean.FALSE)) {
                    return false;
                }
                if (!validateDmsPart(lngMinutesField.getText().trim(), "minutos", Boolean.FALSE)) {
                    return false;
                }
                if (!validateDmsPart(lngSecondsField.getText().trim(), "segundos", Boolean.FALSE)) {
                    return false;
                }
                // The DMS values are what gets written, through the decimal fields.
                convertDmsFields();
            }
            else
            	return true;
        }
        // Reached after a passing decimal or DMS check, in address mode with an empty address, and
        // when no mode is checked.
        return true;
    }

    /**
     * Disable all input fields, clearing them when requested.
     *
     */
    private void setCaptureEnabled(Boolean newMap) {
        // All nine text fields are disabled whatever the argument; the argument only decides
        // whether their text is cleared. loadGpsData passes true to wipe the form, and the mode
        // handlers pass false to keep it.
        latDegreesField.setEnabled(false);
        if (newMap) {
            latDegreesField.setText("");
        }
        latMinutesField.setEnabled(false);
        if (newMap) {
            latMinutesField.setText("");
        }
        latSecondsField.setEnabled(false);
        if (newMap) {
            latSecondsField.setText("");
        }
        lngDegreesField.setEnabled(false);
        if (newMap) {
            lngDegreesField.setText("");
        }
        lngMinutesField.setEnabled(false);
        if (newMap) {
            lngMinutesField.setText("");
        }
        lngSecondsField.setEnabled(false);
        if (newMap) {
            lngSecondsField.setText("");
        }
        decimalLatitudeField.setEnabled(false);
        if (newMap) {
            decimalLatitudeField.setText("");
        }
        decimalLongitudeField.setEnabled(false);
        if (newMap) {
            decimalLongitudeField.setText("");
        }
        addressField.setEnabled(false);
        if (newMap) {
            addressField.setText("");
        }
    }
    
    /** Method to set file Path **/
    public final void setFilePath(String pFilePath){
    	// Stores the path used by saveCoordinates without checking it; the form is not reloaded,
    	// so loadGpsData is a separate call.
    	filePath=pFilePath;
    }

    /**
     * From here on, package-level static methods each take the frame explicitly and either return
     * one private widget or forward one event to the matching private handler, adding no logic of
     * their own.
     */
    static final JButton getMapButton(GpsEditFrame frame) {
        return frame.mapButton;
    }

    /**
     * fireRestoreMainWindow and fireMinimizeMainWindow forward window events to the handlers that
     * set the main window's state.
     */
    static final void fireRestoreMainWindow(GpsEditFrame frame, WindowEvent event) {
        frame.restoreMainWindow(event);
    }

    static final void fireMinimizeMainWindow(GpsEditFrame frame, WindowEvent event) {
        frame.minimizeMainWindow(event);
    }

    /**
     * Forwards to returnToMain, which re-enables and shows the main window.
     */
    static final void fireReturnToMain(GpsEditFrame frame, WindowEvent event) {
        frame.returnToMain(event);
    }

    static final void fireComponentShown(GpsEditFrame frame, ComponentEvent event) {
        frame.onComponentShown(event);
    }

    static final void fireMapTypeSelected(GpsEditFrame frame, ActionEvent event) {
        frame.mapTypeSelected(event);
    }

    static final void fireEmptyAction(GpsEditFrame frame, ActionEvent event) {
        frame.emptyAction(event);
    }

    static final void fireMapButtonHover(GpsEditFrame frame, MouseEvent event) {
        frame.mapButtonHover(event);
    }

    static final void fireMapButtonExit(GpsEditFrame frame, MouseEvent event) {
        frame.mapButtonExit(event);
    }

    /**
     * Forwards to mapAction, which loads a new map and then sets the map-area flag.
     */
    static final void fireMapAction(GpsEditFrame frame, ActionEvent event) {
        frame.mapAction(event);
    }

    static final void fireDecimalMode(GpsEditFrame frame, ActionEvent event) {
        frame.decimalMode(event);
    }

    static final void fireAddressMode(GpsEditFrame frame, ActionEvent event) {
        frame.addressMode(event);
    }

    static final void fireDmsMode(GpsEditFrame frame, ActionEvent event) {
        frame.dmsMode(event);
    }

    static final void fireProxyHover(GpsEditFrame frame, MouseEvent event) {
        frame.proxyHover(event);
    }

    static final void fireProxyExit(GpsEditFrame frame, MouseEvent event) {
        frame.proxyExit(event);
    }

    static final void fireHybridShown(GpsEditFrame frame, ComponentEvent event) {
        frame.hybridShown(event);
    }

    static final void fireOpenWindow(GpsEditFrame frame, ActionEvent event) {
        frame.openWindow(event);
    }

    static final void fireSaveHover(GpsEditFrame frame, MouseEvent event) {
        frame.saveHover(event);
    }

    static final void fireSaveExit(GpsEditFrame frame, MouseEvent event) {
        frame.saveExit(event);
    }

    /**
     * Forwards to saveCoordinates, the only method in this class that writes metadata to the file.
     */
    static final void fireSaveCoordinates(GpsEditFrame frame, ActionEvent event) {
        frame.saveCoordinates(event);
    }

    /**
     * These three forward mouse events to the map-area handlers, which act only while the
     * mapThread flag is false.
     */
    static final void fireMapPanelClick(GpsEditFrame frame, MouseEvent event) {
        frame.mapPanelClick(event);
    }

    static final void firePanelEnter(GpsEditFrame frame, MouseEvent event) {
        frame.panelEnter(event);
    }

    static final void firePanelExit(GpsEditFrame frame, MouseEvent event) {
        frame.panelExit(event);
    }

    static final void fireDegreesMouse(GpsEditFrame frame, MouseEvent event) {
        frame.degreesMouse(event);
    }

    static final void fireMinutesMouse(GpsEditFrame frame, MouseEvent event) {
        frame.minutesMouse(event);
    }

    static final void fireReloadPanel(GpsEditFrame frame, ActionEvent event) {
        frame.reloadPanel(event);
    }

    static final void fireWestMouse(GpsEditFrame frame, MouseEvent event) {
        frame.westMouse(event);
    }

    static final void fireAddressMouse(GpsEditFrame frame, MouseEvent event) {
        frame.addressMouse(event);
    }

    static final void fireZoomOut(GpsEditFrame frame, ActionEvent event) {
        frame.zoomOut(event);
    }

    static final void fireSouthMouse(GpsEditFrame frame, MouseEvent event) {
        frame.southMouse(event);
    }

    static final void fireEastMouse(GpsEditFrame frame, MouseEvent event) {
        frame.eastMouse(event);
    }

    static final void fireReloadIcon(GpsEditFrame frame, ActionEvent event) {
        frame.reloadIcon(event);
    }

    static final void fireTerrainMouse(GpsEditFrame frame, MouseEvent event) {
        frame.terrainMouse(event);
    }

    static final void fireNorthMouse(GpsEditFrame frame, MouseEvent event) {
        frame.northMouse(event);
    }

    static final void fireReloadTitled(GpsEditFrame frame, ActionEvent event) {
        frame.reloadTitled(event);
    }

    static final void fireLatitudeLabelMouse(GpsEditFrame frame, MouseEvent event) {
        frame.latitudeLabelMouse(event);
    }

    static final void fireLongitudeLabelMouse(GpsEditFrame frame, MouseEvent event) {
        frame.longitudeLabelMouse(event);
    }

    /**
     * fireZoomDecrease and fireZoomIncrease forward to the handlers that change zoomlevel within
     * their limits and reload the map.
     */
    static final void fireZoomDecrease(GpsEditFrame frame, ActionEvent event) {
        frame.zoomDecrease(event);
    }

    static final void fireDegreeLabelMouse(GpsEditFrame frame, MouseEvent event) {
        frame.degreeLabelMouse(event);
    }

    static final void fireZoomLabelMouse(GpsEditFrame frame, MouseEvent event) {
        frame.zoomLabelMouse(event);
    }

    static final void fireZoomIncrease(GpsEditFrame frame, ActionEvent event) {
        frame.zoomIncrease(event);
    }

    /**
     * Exposes the map-type group, whose chosen radio's text selectedText returns.
     */
    static final ButtonGroup getMapTypeGroup(GpsEditFrame frame) {
        return frame.mapTypeGroup;
    }

    static final ResourceBundle getBundle(GpsEditFrame frame) {
        return frame.bundle;
    }

    static final JButton getProxyButton(GpsEditFrame frame) {
        return frame.proxyButton;
    }

    /**
     * Returns the label that holds the map picture, the same label whose icon loadGpsData
     * switches.
     */
    static final JLabel getIconLabel(GpsEditFrame frame) {
        return frame.mapIconLabel;
    }

    static final JCheckBox getAddressCheckBox(GpsEditFrame frame) {
        return frame.addressCheckBox;
    }

    /**
     * This getter and the next return the decimal fields, the values startMapLoad passes to the
     * loader and saveCoordinates writes.
     */
    static final JTextField getLatitudeField(GpsEditFrame frame) {
        return frame.decimalLatitudeField;
    }

    static final JTextField getLongitudeField(GpsEditFrame frame) {
        return frame.decimalLongitudeField;
    }

    static final JTextField getAddressField(GpsEditFrame frame) {
        return frame.addressField;
    }

    static final JCheckBox getDecimalCheckBox(GpsEditFrame frame) {
        return frame.decimalCheckBox;
    }

    /**
     * Runs updateDms, which needs both decimal fields to parse as numbers.
     */
    static final void updateDmsFields(GpsEditFrame frame) {
        frame.updateDms();
    }

    static final JCheckBox getDmsCheckBox(GpsEditFrame frame) {
        return frame.dmsCheckBox;
    }

    /**
     * Runs convertDmsFields and returns its result; true means the decimal fields were overwritten
     * from the DMS parts.
     */
    static final boolean convertDms(GpsEditFrame frame) {
        return frame.convertDmsFields();
    }

    // Variables declaration - do not modify
    private javax.swing.JTextField addressField;
    private javax.swing.JCheckBox addressCheckBox;
    private javax.swing.JPanel coordinatesPanel;
    private javax.swing.JCheckBox dmsCheckBox;
    private javax.swing.JCheckBox decimalCheckBox;
    private javax.swing.JLabel dmsLatitudeLabel;
    private javax.swing.JLabel decimalLatitudeLabel;
    private javax.swing.JTextField decimalLatitudeField;
    private javax.swing.JLabel dmsLongitudeLabel;
    private javax.swing.JLabel decimalLongitudeLabel;
    private javax.swing.JTextField decimalLongitudeField;
    /**
     * Groups N and S so that one latitude hemisphere is selected at a time; north starts selected.
     */
    private javax.swing.ButtonGroup hemisphereGroup;
    private javax.swing.JRadioButton hybridRadio;
    private javax.swing.JRadioButton eastRadio;
    private javax.swing.JTextField lngDegreesField;
    private javax.swing.JLabel lngDegreesLabel;
    private javax.swing.JTextField lngMinutesField;
    private javax.swing.JLabel lngMinutesLabel;
    private javax.swing.JTextField lngSecondsField;
    private javax.swing.JLabel lngSecondsLabel;
    private javax.swing.JTextField latDegreesField;
    private javax.swing.JLabel latDegreesLabel;
    private javax.swing.JTextField latMinutesField;
    private javax.swing.JLabel latMinutesLabel;
    private javax.swing.JTextField latSecondsField;
    private javax.swing.JLabel latSecondsLabel;
    /**
     * Groups the E and W radios; west starts selected.
     */
    private javax.swing.ButtonGroup longitudeGroup;
    private javax.swing.JButton mapButton;
    private javax.swing.JLabel mapIconLabel;
    private javax.swing.JPanel mapPanel;
    /**
     * Groups the four map-type radios; HYBRID starts selected.
     */
    private javax.swing.ButtonGroup mapTypeGroup;
    private javax.swing.JRadioButton northRadio;
    private javax.swing.JButton saveButton;
    private javax.swing.JRadioButton southRadio;
    private javax.swing.JRadioButton terrainRadio;
    private javax.swing.JButton proxyButton;
    private javax.swing.JRadioButton westRadio;
    private javax.swing.JRadioButton roadmapRadio;
    private javax.swing.JRadioButton satelliteRadio;
    private javax.swing.JLabel zoomLabel;
    private javax.swing.JButton zoomInButton;
    private javax.swing.JButton zoomOutButton;
    // End of variables declaration     
}
