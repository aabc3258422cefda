package view;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.Calendar;
import java.util.ResourceBundle;
import javax.swing.JOptionPane;

/**
 * Frame with the cleaning options: tag combos with their value fields, GPS position entry
 * (decimal, degrees-minutes-seconds, single field or map) and a proxy button. The handlers keep
 * which controls are enabled in step with the selected options.
 */
public class ImageCleanDialog extends javax.swing.JFrame {

    private ResourceBundle bundle;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton loadMapButton;
    private javax.swing.JButton proxyButton;
    private javax.swing.JCheckBox cleanAllCheckBox;
    private javax.swing.JCheckBox cleanTagsCheckBox;
    private javax.swing.JCheckBox decimalCheckBox;
    private javax.swing.JCheckBox singleValueCheckBox;
    private javax.swing.JCheckBox dmsCheckBox;
    private javax.swing.JCheckBox mapCheckBox;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JComboBox jComboBox2;
    private javax.swing.JComboBox jComboBox3;
    private javax.swing.JComboBox jComboBox4;
    private javax.swing.JComboBox jComboBox5;
    private javax.swing.JComboBox jComboBox6;
    private javax.swing.JComboBox jComboBox7;
    private javax.swing.JComboBox jComboBox8;
    private javax.swing.JComboBox jComboBox9;
    private javax.swing.JComboBox jComboBox10;
    private javax.swing.JComboBox jComboBox11;
    private javax.swing.JComboBox jComboBox12;
    private javax.swing.JComboBox jComboBox13;
    private javax.swing.JComboBox jComboBox14;
    private javax.swing.JComboBox jComboBox15;
    private javax.swing.JComboBox jComboBox16;
    private javax.swing.JComboBox jComboBox17;
    private javax.swing.JComboBox jComboBox18;
    private javax.swing.JComboBox jComboBox19;
    private javax.swing.JComboBox jComboBox20;
    private javax.swing.JComboBox jComboBox21;
    private javax.swing.JComboBox jComboBox22;
    private javax.swing.JComboBox jComboBox23;
    private javax.swing.JComboBox jComboBox24;
    private javax.swing.JComboBox jComboBox25;
    private javax.swing.JComboBox jComboBox26;
    private javax.swing.JComboBox jComboBox27;
    private javax.swing.JComboBox jComboBox28;
    private javax.swing.JComboBox jComboBox29;
    private javax.swing.JComboBox jComboBox30;
    private javax.swing.JComboBox jComboBox31;
    private javax.swing.JComboBox jComboBox32;
    private javax.swing.JComboBox jComboBox33;
    private javax.swing.JComboBox jComboBox34;
    private javax.swing.JComboBox jComboBox35;
    private javax.swing.JComboBox jComboBox36;
    private javax.swing.JComboBox jComboBox37;
    private javax.swing.JComboBox jComboBox38;
    private javax.swing.JComboBox jComboBox39;
    private javax.swing.JComboBox jComboBox40;
    private javax.swing.JComboBox jComboBox41;
    private javax.swing.JComboBox jComboBox42;
    private javax.swing.JComboBox jComboBox43;
    private com.toedter.calendar.JDateChooser dateChooser1;
    private com.toedter.calendar.JDateChooser dateChooser2;
    private com.toedter.calendar.JDateChooser dateChooser3;
    private com.toedter.calendar.JDateChooser dateChooser4;
    private com.toedter.calendar.JDateChooser dateChooser5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel mapLabel;
    private javax.swing.JList jList1;
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JTextField artistText;
    private javax.swing.JTextField authorText;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField captionText;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField appendField;
    private javax.swing.JTextField jTextField8;
    private javax.swing.JTextField containsField;
    private javax.swing.JTextField jTextField9;
    private javax.swing.JTextField jTextField10;
    private javax.swing.JTextField contentEqualsField;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField12;
    private javax.swing.JTextField commentField;
    private javax.swing.JTextField authorField;
    private javax.swing.JTextField altitudeDecimalField;
    private javax.swing.JTextField singleValueField;
    private javax.swing.JTextField altitudeField;
    private javax.swing.JTextField dmsLatDegreesField;
    private javax.swing.JTextField dmsLatMinutesField;
    private javax.swing.JTextField dmsLatSecondsField;
    private javax.swing.JTextField latitudeDecimalField;
    private javax.swing.JTextField dmsLonDegreesField;
    private javax.swing.JTextField dmsLonMinutesField;
    private javax.swing.JTextField dmsLonSecondsField;
    private javax.swing.JTextField longitudeDecimalField;
    private javax.swing.JTextField jTextField13;
    private javax.swing.JTextField intField;
    private javax.swing.JTextField jTextField14;
    private javax.swing.JTextField desktopField;
    private javax.swing.JTextField countField;
    private javax.swing.JTextField floorField;
    private javax.swing.JTextField booleanField;
    private javax.swing.JTextField delayField;
    private javax.swing.JTextField field22;
    private javax.swing.JTextField field23;
    private javax.swing.JTextField aliasField;
    private javax.swing.JTextField keyField;
    private javax.swing.JTextField jTextField15;
    /**
     * Zoom buttons keep this between 0 and 22. Zoom out stops at 0. Zoom in still increments at
     * 21, so 22 is the highest value reached. Starting at 15, seven zoom-in clicks reach 22 and
     * the eighth shows the warning.
     */
    private int pointLimit = 15; //Nivel de zoom actual del mapa
    /**
     * Only loadMapButtonActionPerformed sets this to true, and nothing in this class sets it back
     * to false. After the first load the label's click and hover handlers stop doing anything.
     */
    private Boolean cancelled = false; //Si es true, el mapa deja de responder al ratón

    /**
     * Activa o desactiva los combos de etiquetas y sus campos según las
     * casillas de limpieza. Un campo sólo se activa si su combo no está en la
     * primera ni en la última opción.
     */
    private void updateTagControls() {
        // The two clean boxes lock the same controls. The handlers keep them mutually exclusive,
        // so at most one of them is selected here.
        if (cleanTagsCheckBox.isSelected() || cleanAllCheckBox.isSelected()) {
            jComboBox24.setEnabled(false);
            jComboBox23.setEnabled(false);
            jComboBox36.setEnabled(false);
            jComboBox20.setEnabled(false);
            jComboBox1.setEnabled(false);
            jComboBox11.setEnabled(false);
            jComboBox13.setEnabled(false);
            jComboBox25.setEnabled(false);
            jComboBox34.setEnabled(false);
            jComboBox15.setEnabled(false);
            jComboBox28.setEnabled(false);
            jComboBox31.setEnabled(false);
            jComboBox39.setEnabled(false);
            jComboBox43.setEnabled(false);
            jComboBox37.setEnabled(false);
            jComboBox38.setEnabled(false);
            jComboBox33.setEnabled(false);
            jComboBox32.setEnabled(false);
            jComboBox40.setEnabled(false);            
            booleanField.setEnabled(false);
            floorField.setEnabled(false);
            intField.setEnabled(false);
            jComboBox35.setEnabled(false);
            artistText.setEnabled(false);
            appendField.setEnabled(false);
            dateChooser2.setEnabled(false);
            dateChooser4.setEnabled(false);
            dateChooser1.setEnabled(false);
            containsField.setEnabled(false);
            keyField.setEnabled(false);
            contentEqualsField.setEnabled(false);
            delayField.setEnabled(false);
            aliasField.setEnabled(false);
            desktopField.setEnabled(false);
            countField.setEnabled(false);
            authorField.setEnabled(false);
            commentField.setEnabled(false);
        } else {
            jComboBox24.setEnabled(true);
            jComboBox23.setEnabled(true);
            jComboBox36.setEnabled(true);
            jComboBox20.setEnabled(true);
            jComboBox1.setEnabled(true);
            jComboBox11.setEnabled(true);
            jComboBox13.setEnabled(true);
            jComboBox25.setEnabled(true);
            jComboBox34.setEnabled(true);
            jComboBox15.setEnabled(true);
            jComboBox28.setEnabled(true);
            jComboBox31.setEnabled(true);
            jComboBox39.setEnabled(true);
            jComboBox43.setEnabled(true);
            jComboBox37.setEnabled(true);
            jComboBox38.setEnabled(true);
            jComboBox33.setEnabled(true);
            jComboBox32.setEnabled(true);
            jComboBox40.setEnabled(true);
            
            // A field is enabled only when its combo is neither on its first nor on its last item.
            // With 4 items, indices 1 and 2 enable it, while 0 and 3 do not. With nothing selected
            // (-1) the test passes unless the combo is empty. For an empty combo, getItemCount() -
            // 1 is also -1, so the test fails.
            if (jComboBox24.getSelectedIndex() != 0 && jComboBox24.getSelectedIndex() != jComboBox24.getItemCount() - 1) {
                booleanField.setEnabled(true);
            }
            
            if (jComboBox23.getSelectedIndex() != 0 && jComboBox23.getSelectedIndex() != jComboBox23.getItemCount() - 1) {
                floorField.setEnabled(true);
            }
            if (jComboBox36.getSelectedIndex() != 0 && jComboBox36.getSelectedIndex() != jComboBox36.getItemCount() - 1) {
                intField.setEnabled(true);
            }
            if (jComboBox20.getSelectedIndex() != 0 && jComboBox20.getSelectedIndex() != jComboBox20.getItemCount() - 1) {
                // For jComboBox20 the dependent control is another combo, jComboBox35, rather than
                // a text field.
                jComboBox35.setEnabled(true);
            }
            if (jComboBox1.getSelectedIndex() != 0 && jComboBox1.getSelectedIndex() != jComboBox1.getItemCount() - 1) {
                artistText.setEnabled(true);
            }
            if (jComboBox11.getSelectedIndex() != 0 && jComboBox11.getSelectedIndex() != jComboBox11.getItemCount() - 1) {
                appendField.setEnabled(true);
            }
            
            // These three combos control date choosers instead of text fields: jComboBox13
            // controls dateChooser2, jComboBox25 controls dateChooser4 and jComboBox34 controls
            // dateChooser1.
            if (jComboBox13.getSelectedIndex() != 0 && jComboBox13.getSelectedIndex() != jComboBox13.getItemCount() - 1) {
                dateChooser2.setEnabled(true);
            }
            if (jComboBox25.getSelectedIndex() != 0 && jComboBox25.getSelectedIndex() != jComboBox25.getItemCount() - 1) {
                dateChooser4.setEnabled(true);
            }
            if (jComboBox34.getSelectedIndex() != 0 && jComboBox34.getSelectedIndex() != jComboBox34.getItemCount() - 1) {
                dateChooser1.setEnabled(true);
            }
            if (jComboBox15.getSelectedIndex() != 0 && jComboBox15.getSelectedIndex() != jComboBox15.getItemCount() - 1) {
                containsField.setEnabled(true);
            }
            if (jComboBox28.getSelectedIndex() != 0 && jComboBox28.getSelectedIndex() != jComboBox28.getItemCount() - 1) {
                keyField.setEnabled(true);
            }
            if (jComboBox31.getSelectedIndex() != 0 && jComboBox31.getSelectedIndex() != jComboBox31.getItemCount() - 1) {
                contentEqualsField.setEnabled(true);
            }
            
            if (jComboBox39.getSelectedIndex() != 0 && jComboBox39.getSelectedIndex() != jComboBox39.getItemCount() - 1) {
                delayField.setEnabled(true);
            }
            if (jComboBox43.getSelectedIndex() != 0 && jComboBox43.getSelectedIndex() != jComboBox43.getItemCount() - 1) {
                aliasField.setEnabled(true);
            }
            if (jComboBox37.getSelectedIndex() != 0 && jComboBox37.getSelectedIndex() != jComboBox37.getItemCount() - 1) {
                desktopField.setEnabled(true);
            }
            if (jComboBox38.getSelectedIndex() != 0 && jComboBox38.getSelectedIndex() != jComboBox38.getItemCount() - 1) {
                countField.setEnabled(true);
            }
            if (jComboBox33.getSelectedIndex() != 0 && jComboBox33.getSelectedIndex() != jComboBox33.getItemCount() - 1) {
                authorField.setEnabled(true);
            }
            
            if (jComboBox32.getSelectedIndex() != 0 && jComboBox32.getSelectedIndex() != jComboBox32.getItemCount() - 1) {
                commentField.setEnabled(true);
            }
        }
    }

    /**
     * Carga el mapa y deja de atender los eventos de ratón sobre él
     *
     * @param evt evento del botón
     */
    private void loadMapButtonActionPerformed(ActionEvent evt) {
        // The cursor is reset after cancelled is set to true. The mouse is usually over the map
        // label with the hand cursor. Once cancelled is true, mapLabelMouseExited no longer
        // restores the default.
        loadMap(true);
        cancelled = true;
        // The int overload of setCursor takes the java.awt.Cursor constants. 0 is DEFAULT_CURSOR.
        setCursor(0);
    }

    /**
     * Marca las coordenadas decimales y desmarca las demás opciones
     *
     * @param evt evento de la casilla
     */
    private void decimalCheckBoxActionPerformed(ActionEvent evt) {
        // Each coordinate option clears the other three, so at most one input mode is selected at
        // a time. Unchecking a box disables its own fields.
        enableMapSelection(false);
        singleValueCheckBox.setSelected(false);
        dmsCheckBox.setSelected(false);
        mapCheckBox.setSelected(false);
        latitudeDecimalField.setEnabled(decimalCheckBox.isSelected());
        longitudeDecimalField.setEnabled(decimalCheckBox.isSelected());
        altitudeDecimalField.setEnabled(decimalCheckBox.isSelected());
    }

    /**
     * Marca la opción de un solo campo y desmarca las demás opciones
     *
     * @param evt evento de la casilla
     */
    private void singleValueCheckBoxActionPerformed(ActionEvent evt) {
        enableMapSelection(false);
        decimalCheckBox.setSelected(false);
        dmsCheckBox.setSelected(false);
        mapCheckBox.setSelected(false);
        singleValueField.setEnabled(singleValueCheckBox.isSelected());
    }

    /**
     * Marca las coordenadas en grados, minutos y segundos y desmarca las demás opciones
     *
     * @param evt evento de la casilla
     */
    private void dmsCheckBoxActionPerformed(ActionEvent evt) {
        enableMapSelection(false);
        singleValueCheckBox.setSelected(false);
        decimalCheckBox.setSelected(false);
        mapCheckBox.setSelected(false);
        dmsLatDegreesField.setEnabled(dmsCheckBox.isSelected());
        dmsLatMinutesField.setEnabled(dmsCheckBox.isSelected());
        dmsLatSecondsField.setEnabled(dmsCheckBox.isSelected());
        dmsLonDegreesField.setEnabled(dmsCheckBox.isSelected());
        dmsLonMinutesField.setEnabled(dmsCheckBox.isSelected());
        dmsLonSecondsField.setEnabled(dmsCheckBox.isSelected());
        altitudeField.setEnabled(dmsCheckBox.isSelected());
    }

    /**
     * Sitúa el texto del proxy sobre el botón de proxy
     *
     * @param evt evento que sitúa el cursor sobre el botón
     */
    private void proxyButtonMouseEntered(MouseEvent evt) {
        // The image must exist on the classpath. Otherwise getResource returns null and the
        // ImageIcon constructor fails.
        proxyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/multi-process2.png")));
        proxyButton.setText("Proxy");
    }

    /**
     * Quita el texto del botón de proxy
     *
     * @param evt evento que saca el cursor del botón
     */
    private void proxyButtonMouseExited(MouseEvent evt) {
        proxyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/32x32/multi-process1.png")));
        proxyButton.setText("");
    }

    private void formComponentShown(ComponentEvent evt) {}

    /**
     * Abre la ventana del proxy y bloquea esta ventana
     *
     * @param evt evento del botón
     */
    private void proxyButtonActionPerformed(ActionEvent evt) {
        // There is one proxy window, kept in a static field of MetaCleanMain. It is created on the
        // first click and reused afterwards.
        if (MetaCleanMain.proxyConfigFrame == null) { //Comprobamos si existe la instancia a la ventana
            MetaCleanMain.proxyConfigFrame = new ProxyWindow();
        }
        // Always-on-top is dropped so the proxy window can appear above this frame.
        setAlwaysOnTop(false);
        // This frame is disabled before the proxy window is shown. This method does not enable it
        // again.
        setEnabled(false);
        MetaCleanMain.proxyConfigFrame.setVisible(true);
    }

    private void mapLabelMouseClicked(MouseEvent evt) {
        if (!cancelled) {
            // The click is sent through the button so both paths run the same handler. That
            // handler sets cancelled, so any later click on the label is ignored.
            loadMapButton.doClick();
        }
    }

    private void mapLabelMouseEntered(MouseEvent evt) {
        if (!cancelled) {
            // 12 is Cursor.HAND_CURSOR.
            setCursor(12); //cursor de mano
        }
    }

    private void mapLabelMouseExited(MouseEvent evt) {
        if (!cancelled) {
            setCursor(0);
        }
    }

    private void zoomInButtonMouseEntered(MouseEvent evt) {}

    private void zoomInButtonMouseExited(MouseEvent evt) {}

    /**
     * The map type buttons reload the map with false, the same argument the zoom buttons use.
     */
    private void roadmapButtonActionPerformed(ActionEvent evt) {
        loadMap(false);
    }

    private void zoomOutButtonMouseEntered(MouseEvent evt) {}

    private void zoomOutButtonMouseExited(MouseEvent evt) {}

    private void satelliteButtonActionPerformed(ActionEvent evt) {
        loadMap(false);
    }

    private void roadmapButtonMouseEntered(MouseEvent evt) {}

    private void roadmapButtonMouseExited(MouseEvent evt) {}

    private void hybridButtonActionPerformed(ActionEvent evt) {
        loadMap(false);
    }

    private void satelliteButtonMouseEntered(MouseEvent evt) {}

    private void satelliteButtonMouseExited(MouseEvent evt) {}

    private void terrainButtonActionPerformed(ActionEvent evt) {
        loadMap(false);
    }

    private void hybridButtonMouseEntered(MouseEvent evt) {}

    private void hybridButtonMouseExited(MouseEvent evt) {}

    /**
     * Aleja el mapa un nivel de zoom, avisando si ya está en el mínimo
     *
     * @param evt evento del botón
     */
    private void zoomOutButtonActionPerformed(ActionEvent evt) {
        if (pointLimit == 0) {
            // Message type 2 is JOptionPane.WARNING_MESSAGE. When the warning is shown, pointLimit
            // is left unchanged and the map is not reloaded.
            JOptionPane.showMessageDialog(this, bundle.getString("GPSFormZoomMin"), "Zoom level", 2);
        } else {
            pointLimit--;
            loadMap(false);
        }
    }

    private void terrainButtonMouseEntered(MouseEvent evt) {}

    private void terrainButtonMouseExited(MouseEvent evt) {}

    /**
     * Acerca el mapa un nivel de zoom, avisando si ya está en el máximo
     *
     * @param evt evento del botón
     */
    private void zoomInButtonActionPerformed(ActionEvent evt) {
        // The check is > 21, not >= 21. A value of 21 can still step up to 22.
        if (pointLimit > 21) {
            JOptionPane.showMessageDialog(this, bundle.getString("GPSFormZoomMax"), "Zoom level", 2);
        } else {
            pointLimit++;
            loadMap(false);
        }
    }

    /**
     * Marca la selección en el mapa y desmarca las demás opciones
     *
     * @param evt evento de la casilla
     */
    private void mapCheckBoxActionPerformed(ActionEvent evt) {
        enableMapSelection(true);
        singleValueCheckBox.setSelected(false);
        decimalCheckBox.setSelected(false);
        dmsCheckBox.setSelected(false);
        // Selecting map mode puts the default background image back on the label.
        mapLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/iconos/fondo/GetMap.png")));
    }

    private void singleValueFieldActionPerformed(ActionEvent evt) {}

    private void dateChooserPropertyChange(PropertyChangeEvent evt) {}

    /**
     * ItemStateChanged fires for both deselection and selection. Both calls set the same final
     * state, so handling both is harmless.
     */
    private void jComboBox20ItemStateChanged(ItemEvent evt) {
        // Index 2 here maps to the last item of jComboBox35. Any other index is copied unchanged,
        // so jComboBox35 needs at least as many items as jComboBox20. setSelectedIndex throws
        // IllegalArgumentException for an index out of range.
        if (jComboBox20.getSelectedIndex() == 2) {
            jComboBox35.setSelectedIndex(jComboBox35.getItemCount() - 1);
        } else {
            jComboBox35.setSelectedIndex(jComboBox20.getSelectedIndex());
        }
        // Only index 1 leaves jComboBox35 editable. updateTagControls uses a different rule for it
        // (any item except the first and last). Whichever handler runs last decides.
        if (jComboBox20.getSelectedIndex() == 1) {
            jComboBox35.setEnabled(true);
        } else {
            jComboBox35.setEnabled(false);
        }
    }

    private void cleanTagsCheckBoxActionPerformed(ActionEvent evt) {
        // updateTagControls runs before cleanAllCheckBox is cleared. This is correct either way:
        // if this box is now selected, the controls are disabled anyway, and if it was just
        // unchecked, the other box was already clear.
        updateTagControls();
        // setSelected does not fire an ActionEvent, so the other box's handler does not run.
        cleanAllCheckBox.setSelected(false);
        // Tabs are addressed by index. Clean tags locks only tab 1, while clean all locks tabs 1
        // to 3. Reordering the tabs changes which panes these lines lock.
        tabbedPane.setEnabledAt(1, !cleanTagsCheckBox.isSelected());
        tabbedPane.setEnabledAt(2, true);
        tabbedPane.setEnabledAt(3, true);
    }

    private void cleanAllCheckBoxActionPerformed(ActionEvent evt) {
        updateTagControls();
        cleanTagsCheckBox.setSelected(false);
        tabbedPane.setEnabledAt(1, !cleanAllCheckBox.isSelected());
        tabbedPane.setEnabledAt(2, !cleanAllCheckBox.isSelected());
        tabbedPane.setEnabledAt(3, !cleanAllCheckBox.isSelected());
    }

    /**
     * Each handler passes its combo together with the text field it controls. The pairing is fixed
     * here and does not follow the numbers in the names: for example, jComboBox8 goes with
     * jTextField5 and jComboBox5 with captionText.
     */
    private void jComboBox3ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox3, jTextField1);
    }

    private void jComboBox4ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox4, jTextField2);
    }

    private void jComboBox17ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox17, jTextField10);
    }

    private void altitudeFieldActionPerformed(ActionEvent evt) {}

    private void jComboBox22ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox22, jTextField14);
    }

    private void jComboBox6ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox6, jTextField3);
    }

    private void jComboBox8ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox8, jTextField5);
    }

    private void jButton1MouseEntered(MouseEvent evt) {}

    private void jButton1MouseExited(MouseEvent evt) {}

    private void jComboBox9ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox9, jTextField6);
    }

    private void jComboBox21ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox21, jTextField13);
    }

    private void jList1MouseEntered(MouseEvent evt) {}

    private void jComboBox12ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox12, jTextField8);
    }

    private void jComboBox7ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox7, jTextField4);
    }

    private void jComboBox18ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox18, jTextField11);
    }

    private void jList1MouseExited(MouseEvent evt) {}

    private void jComboBox19ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox19, jTextField12);
    }

    private void refreshTagListActionPerformed(ActionEvent evt) {
        refreshTagList();
    }

    private void refreshTagValuesActionPerformed(ActionEvent evt) {
        refreshTagValues();
    }

    private void jComboBox30ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox30, jTextField15);
    }

    private void jComboBox10ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox10, jTextField7);
    }

    private void decimalCheckBoxMouseEntered(MouseEvent evt) {}

    private void jComboBox16ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox16, jTextField9);
    }

    private void jComboBox5ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox5, captionText);
    }

    private void decimalCheckBoxMouseExited(MouseEvent evt) {}

    private void dmsCheckBoxMouseEntered(MouseEvent evt) {}

    private void jComboBox26ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox26, field22);
    }

    private void jComboBox2ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox2, authorText);
    }

    private void jComboBox27ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox27, field23);
    }

    private void jComboBox14ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox14, jTextField17);
    }

    private void jComboBox44ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox44, jTextField16);
    }

    private void dmsCheckBoxMouseExited(MouseEvent evt) {}

    private void jComboBox29ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox29, jTextField19);
    }

    /**
     * Activa el selector de fecha sólo con la segunda opción del combo; con
     * la primera o la tercera borra la fecha y lo desactiva
     *
     * @param evt evento del combo
     */
    private void jComboBox45ActionPerformed(ActionEvent evt) {
        if (jComboBox45.getSelectedIndex() == 0) {
            dateChooser3.I((Calendar) null);
            dateChooser3.setEnabled(false);
        } else if (jComboBox45.getSelectedIndex() == 1) {
            dateChooser3.setEnabled(true);
        } else if (jComboBox45.getSelectedIndex() == 2) {
            dateChooser3.I((Calendar) null);
            dateChooser3.setEnabled(false);
        }
    }

    private void jComboBox46ActionPerformed(ActionEvent evt) {
        updateTagField(jComboBox46, jTextField18);
    }

    /**
     * Activa el selector de fecha sólo con la segunda opción del combo; con
     * la primera o la tercera borra la fecha y lo desactiva
     *
     * @param evt evento del combo
     */
    private void jComboBox47ActionPerformed(ActionEvent evt) {
        if (jComboBox47.getSelectedIndex() == 0) {
            dateChooser5.I((Calendar) null);
            dateChooser5.setEnabled(false);
        } else if (jComboBox47.getSelectedIndex() == 1) {
            dateChooser5.setEnabled(true);
        } else if (jComboBox47.getSelectedIndex() == 2) {
            dateChooser5.I((Calendar) null);
            dateChooser5.setEnabled(false);
        }
    }

}
