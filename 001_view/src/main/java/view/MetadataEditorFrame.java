/*
 * Swing utility window that edits one metadata tag of one file and writes it back through the
 * exifTool helper held by MetaCleanMain.instance. The caller sets the tag name, value, file path
 * and table row, then shows the frame; the componentShown event runs loadTagInfo, which looks the
 * tag up in the tag tables and puts a date chooser, an option combo box or a text field into the
 * scroll pane. saveChanges reads whichever of those three widgets is non-null, validates or
 * converts the value, runs the write and, on success, updates the main window's table and tag map.
 * Closing or going back re-enables the main window, and minimizing or restoring this frame does
 * the same to the main window.
 */
package view;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.apache.commons.lang3.StringUtils;

import com.toedter.calendar.JDateChooser;

import tags.ExifTagTable;
import tags.IptcTagTable;
import tags.MakerNoteTagTable;
import tags.QuickTimeTagTable;
import tags.ReadScope;
import tags.XmpTagTable;
import activation.IndexedLabel;
import activation.SystemUtils;
import iptc.datatype.ValueType;
import metadata.ValueValidator;

/**
 * One frame edits one tag at a time, and its state fields are refilled on every showing, so the
 * setters must run before setVisible(true).
 */
public class MetadataEditorFrame extends JFrame {

	/**
	 * Name of the tag being edited; it is the key looked up in every tag table and is written as
	 * -name=value.
	 */
	private String tagName = null;
	private String tagValue = null;
	private String tagCategory = null;
	/**
	 * Path of the file to write; its text after the last dot picks out read-only formats, and the
	 * file must be writable or saving shows the permissions warning.
	 */
	private String filePath = null;
	/**
	 * Row of MetaCleanMain.instance.dataSource that holds this tag; column 0 is read as the
	 * tag-map key and column 1 receives the new value after a successful write.
	 */
	private Integer rowIndex = 0;
	/**
	 * Passed to exifTool.execute and ValueValidator; loadTagInfo resets it to true and turns it
	 * off for a numeric-type tag whose current value is not numeric, and saveChanges turns it off
	 * for untyped timezone tags.
	 */
	private Boolean strict = true;
	private JButton backButton;
	private JButton saveButton;
	private JLabel nameLabel;
	private JLabel saveLabel;
	private JLabel clearLabel;
	private JLabel valueLabel;
	/**
	 * Holds only the current value widget in its viewport, and loadTagInfo swaps that view on
	 * every showing.
	 */
	public JScrollPane scrollPane;
	private JTextField tagNameField;
	/**
	 * After loadTagInfo at most one of textField, dateChooser and comboBox is non-null;
	 * saveChanges tests them in the order combo box, text field, date chooser to decide where the
	 * new value comes from.
	 */
	private JTextField textField;
	private JDateChooser dateChooser;
	private JComboBox comboBox;
	/**
	 * Type from the first tag table that knows tagName, or null when none does; with a null type
	 * the text is written without validation.
	 */
	private ValueType valueType = null;
	/**
	 * Values to write, joined by " #separator# " and lined up index for index with optionTags;
	 * when this is null the selected index itself is written.
	 */
	private String optionValues = null;
	/**
	 * Labels shown in the combo box, joined the same way; a non-null value is what makes
	 * loadTagInfo offer a combo box.
	 */
	private String optionTags = null;
	private JLabel statusLabel;
	private JLabel backLabel;

	/**
	 * Crea el formulario que muestra el valor de un campo.
	 */
	public MetadataEditorFrame() {
		initComponents();
	}

	/**
	 * Builds every fixed widget once and wires its listeners; the value widget is not built here
	 * but by loadTagInfo when the frame is shown, so the scroll pane starts empty.
	 */
	private void initComponents() {

		nameLabel = new JLabel();
		tagNameField = new JTextField();
		valueLabel = new JLabel();
		saveButton = new JButton();
		scrollPane = new JScrollPane();
		clearLabel = new JLabel();
		statusLabel = new JLabel();
		backButton = new JButton();
		saveLabel = new JLabel();
		backLabel = new JLabel();

		// Closing disposes only this frame, and windowClosing still runs first to bring the main
		// window back.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle(MetaCleanMain.bundle.getString("jLabelInicioMensaje1"));
		setIconImage(new ImageIcon(getClass().getResource("/img/iconos/16x16/logos_productos.png")).getImage());
		setName("MetaExifTool");
		setResizable(false);
		setType(java.awt.Window.Type.UTILITY);
		// componentShown fires each time the frame becomes visible, so showing it again after new
		// setter calls reloads the tag.
		addComponentListener(new java.awt.event.ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent evt) {
				loadTagInfo(evt);
			}
		});
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent evt) {
				showMainWindow(evt);
			}

			@Override
			public void windowIconified(WindowEvent evt) {
				minimizeMainWindow(evt);
			}

			@Override
			public void windowDeiconified(WindowEvent evt) {
				restoreMainWindow(evt);
			}
		});

		nameLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
		nameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		nameLabel.setText(MetaCleanMain.bundle.getString("jTableColumn1"));
		nameLabel.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
		nameLabel.setMaximumSize(new java.awt.Dimension(140, 14));
		nameLabel.setOpaque(true);
		nameLabel.setPreferredSize(new java.awt.Dimension(140, 14));
		nameLabel.setVerifyInputWhenFocusTarget(false);

		tagNameField.setEditable(false);
		tagNameField.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));

		valueLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
		valueLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		valueLabel.setText(MetaCleanMain.bundle.getString("jTableColumn2"));
		valueLabel.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);

		saveButton.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
		saveButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/save.png")));
		saveButton.setBorder(null);
		saveButton.setBorderPainted(false);
		saveButton.setContentAreaFilled(false);
		saveButton.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
		saveButton.setFocusPainted(false);
		saveButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		saveButton.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				saveButtonEntered(evt);
			}

			@Override
			public void mouseExited(MouseEvent evt) {
				saveButtonExited(evt);
			}

			@Override
			public void mousePressed(MouseEvent evt) {
				saveButtonPressed(evt);
			}

			@Override
			public void mouseReleased(MouseEvent evt) {
				saveButtonReleased(evt);
			}
		});
		saveButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				saveChanges(evt);
			}
		});

		// The scroll pane only frames the value widget; both bars are off, so the 200 by 23 slot
		// never scrolls.
		scrollPane.setBorder(null);
		scrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

		clearLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		clearLabel.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/remove.png")));
		clearLabel.setToolTipText(MetaCleanMain.bundle.getString("jButtomBorrarValorMeta"));
		clearLabel.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
		clearLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		clearLabel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				clearValue(evt);
			}

			public void mouseEntered(MouseEvent evt) {
				clearButtonEntered(evt);
			}

			public void mouseExited(MouseEvent evt) {
				clearButtonExited(evt);
			}
		});

		statusLabel.setForeground(new java.awt.Color(0, 204, 0));
		statusLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		statusLabel.setToolTipText("");
		statusLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

		backButton.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
		backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/atras.png")));
		backButton.setBorderPainted(false);
		backButton.setContentAreaFilled(false);
		backButton.setCursor(new Cursor(java.awt.Cursor.HAND_CURSOR));
		backButton.setFocusPainted(false);
		backButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		backButton.setPreferredSize(new java.awt.Dimension(32, 32));
		backButton.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent evt) {
				backButtonEntered(evt);
			}

			@Override
			public void mouseExited(MouseEvent evt) {
				backButtonExited(evt);
			}
		});
		backButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				closeWindow(evt);
			}
		});

		saveLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		saveLabel.setText(MetaCleanMain.bundle.getString("jButtonProxySave"));

		backLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		backLabel.setText(MetaCleanMain.bundle.getString("batchProcessBotonSalir"));

		// Horizontally the name and value labels share a column beside a 226-wide name field and a
		// 200-wide value slot with the clear icon; the bottom row runs back button, back text,
		// status, save text, save button. Vertically there are three rows: name, the 23-high value
		// slot, and the 32-high button row.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(9, 9, 9)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(nameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
							.addComponent(valueLabel, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
						.addGap(10, 10, 10)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
							.addComponent(tagNameField, GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
							.addGroup(layout.createSequentialGroup()
								.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(clearLabel))))
					.addGroup(layout.createSequentialGroup()
						.addComponent(backButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
						.addGap(3, 3, 3)
						.addComponent(backLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(statusLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(saveLabel, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
						.addGap(4, 4, 4)
						.addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
				.addGap(9, 9, 9))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addGap(15, 15, 15)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(tagNameField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
				.addGap(10, 10, 10)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(valueLabel)
					.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
					.addComponent(clearLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
					.addGroup(layout.createSequentialGroup()
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
							.addComponent(saveLabel, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
							.addComponent(statusLabel, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
							.addComponent(backLabel, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
					.addGroup(layout.createSequentialGroup()
						.addGap(10, 10, 10)
						.addComponent(backButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)))
				.addGap(10, 10, 10))
		);
		// pack sizes the frame from the layout before centring; loadTagInfo centres it again over
		// the main window when it is shown.
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * Runs on the save button's action: reads the value from the current widget, checks the
	 * licence state and the file extension, then writes through exifTool.execute and reports the
	 * outcome in statusLabel or a dialog.
	 */
	private void saveChanges(java.awt.event.ActionEvent evt) {
		String newValue = null;
		statusLabel.setText("");
		saveLabel.setText("");
		Boolean saveChanges = false;
		Process process = null;
		// strict stays as loadTagInfo chose it for the tag shown: off for a numeric tag holding text.
		try {
			// Comprobamos permisos de escritura en el fichero seleccionado
			File selectedFile = new File(filePath);
			// An unwritable file is handled by throwing IOException, so it reaches the same catch
			// and warning as any IOException raised during the write.
			if (selectedFile.canWrite()) {
				// Comprobamos el estado de la versión trial
				if (MetaCleanMain.licenseManager.isEnabled() && MetaCleanMain.licenseManager.isChecked()) {
					// While the licence manager is enabled and checked, no value is read and
					// saveChanges stays false, so nothing is written; an expired state only warns,
					// otherwise the trial window opens.
					if (MetaCleanMain.licenseManager.isExpired()) {
						// Segunda vuelta
						showMessage(MetaCleanMain.bundle.getString("msgTrialSegundaVuelta"), MetaCleanMain.bundle.getString("msgFicherosSeleccionados"), JOptionPane.WARNING_MESSAGE);
					} else {
						// Primera vuelta
						setAlwaysOnTop(false);
						// Always-on-top is dropped first so the trial window, centred over this
						// frame, can come in front of it.
						TrialWindow trialWindow = new TrialWindow(this.getName());
						trialWindow.pack();
						trialWindow.setLocationRelativeTo(this);
						trialWindow.setVisible(true);
					}
				} else {
					// The combo box is tested first. Example with optionTags "Off #separator# On"
					// and no optionValues: choosing "On" writes "1", and after success the table
					// shows "On".
					if (comboBox != null) {
						//Obtenemos el valor seleccionado
						if (!comboBox.isEnabled()) {
							// A combo box disabled by the clear icon sends an empty value.
							newValue = "";
						} else {
							if (optionValues == null) {
								newValue = Integer.toString(comboBox.getSelectedIndex());
							} else {
								// Index i of the combo box is index i of this split, as both lists
								// use the same separator; an index past the end of optionValues
								// throws, and the general catch shows that exception's message.
								newValue = optionValues.split(" #separator# ")[comboBox.getSelectedIndex()];
								if (newValue.startsWith("0x")) {
									// Paso 1: "0xFF" -> "FF"
									String hex = newValue.replaceFirst("0x", "");
									// Paso 2: "FF" -> "255"
									int parsedValue = SystemUtils.parseHex(hex);
									newValue = Integer.toString(parsedValue);
								}
							}
						}
						if (newValue != null) {
							saveChanges = true;
						}
					} else if (textField != null) {
						// Surrounding spaces are dropped before validation and writing; a field
						// emptied by clearValue gives the empty string.
						newValue = textField.getText().trim();
						if (valueType != null) {
							String errorMessage = null;
							// A numeric tag that holds text (strict off) takes text, so only strict
							// values are validated.
							if (strict) {
								errorMessage = ValueValidator.validate(valueType, newValue, tagName, strict);
							}
							// A non-null result from ValueValidator is a bundle key for the
							// warning text, and the write is then skipped.
							if (errorMessage != null) {
								showMessage(MetaCleanMain.bundle.getString(errorMessage), MetaCleanMain.bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
							} else {
								saveChanges = true;
							}
						} else {
							// Sin tipo de valor ni opciones conocidas
							if (tagName.toLowerCase().contains("timezone")) {
								// Los campos de zona horaria se escriben sin validación estricta
								strict = false;
							}
							saveChanges = true;
						}
					} else if (dateChooser != null) {
						//Obtenemos la fecha elegida en el formato aceptado por ExifTool
						if (dateChooser.isEnabled()) {
							newValue = SystemUtils.formatExifDateTime(dateChooser.getCalendar());
						} else {
							// A disabled chooser means the date was cleared, so the tag is written
							// empty.
							newValue = "";
						}
						saveChanges = true;
					}
				}
				if (saveChanges) {
					// The extension runs from the last dot and is lower-cased, so "clip.WAV" gives
					// ".wav"; a path without a dot makes substring(-1) throw, which the general
					// catch reports.
					String fileExt = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
					// StringUtils.contains searches the extension as text inside each
					// comma-separated list; a hit shows only a warning, with XXX replaced by the
					// extension, and nothing is written.
					if (StringUtils.contains(".avi, .divx, .djvu, .djv, .fla, .flv, .la, .ofr, .pac, .swf, .wav, .wv, .wma, .wmv", fileExt) || (StringUtils.contains(".3fr, .asf, .btf, .dcr, .eip, .fpx, .inx, .j2c, .jpc, .k25, .kdc, .miff, .mif, .pict, .pct, .psp, .pspimage, .riff, .rif, .rwz, .srf, .webp, .xcf", fileExt))) {
						showMessage(MetaCleanMain.bundle.getString("ExtensionFicheroLectura").replace("XXX", fileExt), MetaCleanMain.bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
					} else {
						statusLabel.setText("");
						// For tag Artist and value Example this builds "-Artist=Example"; an empty
						// value builds "-Artist=".
						String arguments = "-" + tagName + "=" + newValue;
						String resultado = MetaCleanMain.instance.exifTool.execute(new File(filePath), arguments, strict);
						// Success is recognised only by this text in the result; otherwise an
						// "<html></html>" result gets a fixed message and any other result is
						// shown as it is.
						if (resultado.contains("1 image files updated")) {
							statusLabel.setText(MetaCleanMain.bundle.getString("jLabelMetaModificadoOK"));
							// Si se trata de un ComboBox, obtenemos el valor a mostrar en la tabla de metadatos
							if ((comboBox != null) && (comboBox.isEnabled())) {
								// The table shows the option label, not the written value, so the
								// same index is looked up in optionTags.
								newValue = optionTags.split(" #separator# ")[comboBox.getSelectedIndex()];
							}
							// Actualizamos el metadato en la tabla de la ventana principal
							MetaCleanMain.instance.dataSource.setValueAt(newValue, rowIndex, 1);
							// The tag map is keyed by the column 0 text of the same row, so the
							// map entry and the table cell end up with the same value.
							MetaCleanMain.entryTable.getTags().put(String.valueOf(MetaCleanMain.instance.dataSource.getValueAt(rowIndex, 0)), newValue);
							// Comprobamos si se esta evaluando el programa
							if (MetaCleanMain.licenseManager.isEnabled() && MetaCleanMain.licenseManager.isReady()) {
								// Incrementamos una unidad el contador de uso
								SystemUtils.checkTempUsageCounter(1, false);
							}
						} else if (resultado.contentEquals("<html></html>")) {
							// XXX in the bundle text is replaced by the tag name.
							showMessage(MetaCleanMain.bundle.getString("MetaNoModificado").replace("XXX", tagName), MetaCleanMain.bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
						} else {
							// Se muestra el mensaje de error devuelto al escribir el metadato
							showMessage(resultado, MetaCleanMain.bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
						}
					}
				}
				// Volvemos a habilitar el campo por si se ha eliminado su contenido
				if (textField != null) {
					// This runs after every attempt on a writable file, including the licence
					// paths where nothing was written.
					textField.setEnabled(true);
				}
			} else {
				throw new IOException();
			}
		} catch (IOException ex) {
			// No se puede escribir en el fichero
			showMessage(MetaCleanMain.bundle.getString("PermisosEscritura"), MetaCleanMain.bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
		} catch (Exception e) {
			// Se ha producido un error al modificar el metadato
			showMessage(e.getMessage(), MetaCleanMain.bundle.getString("jTitleMetaNoModificable"), JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Hides the shared progress dialog when it is visible, then shows a modal message dialog owned
	 * by this frame; the call returns only after the user dismisses it.
	 */
	public final void showMessage(String message, String title, int messageType) {
		if (MetaCleanMain.progressDialog.isVisible()) {
			MetaCleanMain.progressDialog.setVisible(false);
		}
		JOptionPane.showMessageDialog(this, message, title, messageType);
	}

	/**
	 * Runs each time the frame is shown: clears messages, resets widget and tag state, reads type
	 * and options from the first tag table that recognises tagName, then picks one value widget.
	 * The choice is a date chooser if tagValue parses as a date, a combo box if the tag has
	 * options, and a text field otherwise.
	 */
	private void loadTagInfo(java.awt.event.ComponentEvent evt) {
		//Se centra el formulario sobre la ventana principal
		setLocationRelativeTo(MetaCleanMain.instance);
		//Borramos los posibles mensajes
		saveLabel.setText("");
		backLabel.setText("");
		setAlwaysOnTop(true);
		//Borramos el mensaje de estado anterior
		statusLabel.setText("");
		//Habilitamos el botón de guardado
		saveButton.setEnabled(true);
		//Reseteamos los componentes para obtener su información y mostar el campo adecuado
		valueType = null;
		// Every field that decides the widget is reset here, or a widget or type from the previous
		// tag would carry over into this one.
		optionTags = null;
		optionValues = null;
		strict = true;
		textField = null;
		dateChooser = null;
		comboBox = null;
		//Buscamos cada metadato en la tabla para obtener sus propiedades de valores utilizados al mostrarlo en la ventana de edición
		if (ExifTagTable.forName(tagName) != null) {
			// Tables are tried in a fixed order (Exif, ReadScope, XMP, IPTC, QuickTime,
			// MakerNote), and only the first match supplies type and options; optionValues is read
			// only when optionTags exists.
			valueType = ExifTagTable.forName(tagName).getType();
			optionTags = ExifTagTable.forName(tagName).getOptionTags();
			if (optionTags != null) {
				optionValues = ExifTagTable.forName(tagName).getOptionValues();
			}
		} else if (ReadScope.forName(tagName) != null) {
			valueType = ReadScope.forName(tagName).getType();
			optionTags = ReadScope.forName(tagName).getOptionTags();
			if (optionTags != null) {
				optionValues = ReadScope.forName(tagName).getOptionValues();
			}
		} else if (XmpTagTable.forName(tagName) != null) {
			valueType = XmpTagTable.forName(tagName).getType();
			optionTags = XmpTagTable.forName(tagName).getOptionTags();
			if (optionTags != null) {
				optionValues = XmpTagTable.forName(tagName).getOptionValues();
			}
		} else if (IptcTagTable.forName(tagName) != null) {
			valueType = IptcTagTable.forName(tagName).getType();
			optionTags = IptcTagTable.forName(tagName).getOptionTags();
			if (optionTags != null) {
				optionValues = IptcTagTable.forName(tagName).getOptionValues();
			}
		} else if (QuickTimeTagTable.forName(tagName) != null) {
			valueType = QuickTimeTagTable.forName(tagName).getType();
			optionTags = QuickTimeTagTable.forName(tagName).getOptionTags();
			if (optionTags != null) {
				optionValues = QuickTimeTagTable.forName(tagName).getOptionValues();
			}
		} else if (MakerNoteTagTable.forName(tagName) != null) {
			valueType = MakerNoteTagTable.forName(tagName).getType();
			optionTags = MakerNoteTagTable.forName(tagName).getOptionTags();
			if (optionTags != null) {
				optionValues = MakerNoteTagTable.forName(tagName).getOptionValues();
			}
		}
		// FileModifyDate and FileCreateDate keep their value: the clear icon is disabled for them,
		// and its hover icons do not change while it is disabled.
		try {
			//Las fechas del sistema de ficheros no se pueden borrar
			if (tagName.contentEquals("FileModifyDate") || tagName.contentEquals("FileCreateDate")) {
				//El borrado del valor queda deshabilitado
				clearLabel.setEnabled(false);
			} else {
				//El borrado del valor queda habilitado
				clearLabel.setEnabled(true);
			}
			// Se comprueba si se trata de un valor con formato de fecha
			if (SystemUtils.parseExifDateTime(tagValue) instanceof Calendar) {
				// The date test comes before the options test, so a tag whose current value parses
				// as a date gets the date chooser even if it has options; instanceof is false for
				// a null result.
				showDateChooser(SystemUtils.parseExifDateTime(tagValue).getTime());
			} else if (optionTags != null) {
				showOptionsComboBox(optionTags);
			} else {
				// For the six integer and rational types, a current value that is not numeric
				// switches strict off, and saveChanges then skips validation for it.
				if (valueType != null && (valueType.equals(ValueType.RAT64U) || valueType.equals(ValueType.RAT64S) || valueType.equals(ValueType.INT32U) || valueType.equals(ValueType.INT32S) || valueType.equals(ValueType.INT16U) || valueType.equals(ValueType.INT16S))) {
					if (SystemUtils.isNumeric(tagValue)) {
						strict = true;
					} else {
						//No es un valor numérico
						strict = false;
					}
				}
				showTextField(tagValue);
			}
		} catch (ParseException ex) {
			// When parsing throws, no value widget is built, all three stay null after the reset,
			// and saveChanges writes nothing.
			Logger.getLogger(MetadataEditorFrame.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	/**
	 * Closing the frame, with the window button or the back button, makes the main window enabled
	 * and visible again.
	 */
	private void showMainWindow(WindowEvent evt) {
		MetaCleanMain.instance.setEnabled(true);
		MetaCleanMain.instance.setVisible(true);
	}

	/**
	 * Acts only on the widget in use, and only while the icon is enabled. The text field is
	 * emptied and disabled, the date chooser loses its date and is disabled, and a combo box with
	 * a selection is disabled. Each makes the next save send an empty value: the text field
	 * through its empty text, the other two through being disabled.
	 */
	private void clearValue(MouseEvent evt) {
		if (clearLabel.isEnabled()) {
			if ((textField != null) && (textField.getText() != null)) {
				textField.setText("");
				//Deshabilitamos el campo vaciado
				textField.setEnabled(false);
			} else if ((dateChooser != null) && (dateChooser.getCalendar() != null)) {
				dateChooser.setCalendar((Calendar) null);
				dateChooser.setEnabled(false);
			} else if ((comboBox != null) && (comboBox.getSelectedIndex() >= 0)) {
				comboBox.setEnabled(false);
			}
			statusLabel.setText("");
		}
	}

	private void saveButtonEntered(MouseEvent evt) {
		saveButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/saveOver.png")));
		saveLabel.setText(MetaCleanMain.bundle.getString("jButtonGuardarCoord"));
	}

	private void saveButtonExited(MouseEvent evt) {
		saveButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/save.png")));
		saveLabel.setText("");
	}

	/**
	 * The back button mirrors closing the window: the main window is shown and enabled again, then
	 * this frame is disposed.
	 */
	private void closeWindow(java.awt.event.ActionEvent evt) {
		showMainWindow(null);
		this.dispose();
	}

	private void backButtonEntered(MouseEvent evt) {
		backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/atrasOver.png")));
		backLabel.setText(MetaCleanMain.bundle.getString("batchProcessBotonSalir"));
	}

	private void backButtonExited(MouseEvent evt) {
		backButton.setIcon(new ImageIcon(getClass().getResource("/img/iconos/24x24/atras.png")));
		backLabel.setText("");
	}

	private void clearButtonEntered(MouseEvent evt) {
		if (clearLabel.isEnabled()) {
			clearLabel.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/removeOver.png")));
		}
	}

	private void clearButtonExited(MouseEvent evt) {
		if (clearLabel.isEnabled()) {
			clearLabel.setIcon(new ImageIcon(getClass().getResource("/img/iconos/16x16/remove.png")));
		}
	}

	private void saveButtonPressed(MouseEvent evt) {
	}

	private void saveButtonReleased(MouseEvent evt) {
	}

	/**
	 * Minimizing this utility frame minimizes the main window too, and restoring it restores the
	 * main window.
	 */
	private void minimizeMainWindow(WindowEvent evt) {
		MetaCleanMain.instance.setState(java.awt.Frame.ICONIFIED);
	}

	private void restoreMainWindow(WindowEvent evt) {
		MetaCleanMain.instance.setState(java.awt.Frame.NORMAL);
	}

	/**
	 * Builds a combo box whose item i is an IndexedLabel with index i and the i-th option label,
	 * and selects the option equal to tagValue, ignoring case. With no match the first option
	 * stays selected; with several matches the last one wins.
	 */
	private void showOptionsComboBox(String optionTags) {
		String[] optionsList = optionTags.split(" #separator# ");
		int selectedIndex = 0;
		Vector items = new Vector<>();
		comboBox = new JComboBox<>();
		comboBox.setPreferredSize(new java.awt.Dimension(190, 23));
		for (int i = 0; i < optionsList.length; i++) {
			items.addElement(new IndexedLabel(i, optionsList[i]));
			if (tagValue.equalsIgnoreCase(optionsList[i])) {
				selectedIndex = i;
			}
		}
		comboBox.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
		comboBox.setModel(new DefaultComboBoxModel<>(items));
		comboBox.setSelectedIndex(selectedIndex);
		comboBox.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				// Un nuevo valor borra el mensaje de estado anterior
				statusLabel.setText("");
				saveButton.setEnabled(true);
			}
		});

		scrollPane.setViewportView(comboBox);
	}

	/**
	 * Replaces whatever the scroll pane showed before with a new text field holding the given
	 * value.
	 */
	private void showTextField(String tagValue) {
		textField = new JTextField();
		textField.setPreferredSize(new java.awt.Dimension(190, 23));
		textField.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
		textField.setVerifyInputWhenFocusTarget(false);
		textField.setText(tagValue);
		textField.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				// Un nuevo valor borra el mensaje de estado anterior
				statusLabel.setText("");
				saveButton.setEnabled(true);
			}
		});
		scrollPane.setViewportView(textField);
	}

	/**
	 * Shows the date in a chooser using the year:month:day hour:minute:second pattern; saving
	 * reads the chooser's calendar, not this text.
	 */
	private void showDateChooser(Date date) {

		dateChooser = new JDateChooser();
		dateChooser.setDateFormatString("yyyy:MM:dd HH:mm:ss");
		dateChooser.setOpaque(false);
		dateChooser.setPreferredSize(new Dimension(190, 20));
		dateChooser.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
		dateChooser.setDate(date);
		scrollPane.setViewportView(dateChooser);
	}

	/**
	 * Also fills the read-only name field. Call this and setTagValue before the frame becomes
	 * visible, because loadTagInfo reads both when it is shown.
	 */
	public final void setTagName(String tagName) {
		this.tagName = tagName;
		this.tagNameField.setText(tagName);
	}

	public final void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public final void setRowIndex(Integer rowIndex) {
		this.rowIndex = rowIndex;
	}

	/**
	 * The current value as text: it decides which widget is used and its starting content, and it
	 * is compared with the option labels to choose the selected item.
	 */
	public final void setTagValue(String tagValue) {
		this.tagValue = tagValue;
	}

	public final void setTagCategory(String tagCategory) {
		this.tagCategory = tagCategory;
	}
}
