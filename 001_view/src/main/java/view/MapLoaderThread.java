package view;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Window;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import Geo.GoogleMapsClient;

/**
 * Hilo que carga el mapa del formulario GPS (GpsEditFrame) o de la pestaña GPS del diálogo de imágenes
 * (ImageCleanDialog): geocodifica la dirección o toma la latitud y longitud, descarga la imagen del tipo
 * de mapa elegido con el zoom pedido y la pone en la etiqueta del mapa. Si el servicio no responde
 * muestra el botón de proxy. Al terminar oculta siempre el diálogo de progreso y vuelve a habilitar la
 * ventana.
 */
class MapLoaderThread extends Thread {

    final GpsEditFrame frame;
    final ImageCleanDialog dialog;
    final String address;
    final String latitude;
    final String longitude;
    final int zoom;
    final int timeout;
    /**
     * Unboxed in showMap, so it must not be null; an exception there still reaches the finally
     * that hides the progress dialog.
     */
    final Boolean newMap;

    /**
     * @param address dirección a geocodificar, o null para usar latitude y longitude
     * @param timeout tiempo máximo de conexión y de lectura, en milisegundos
     * @param newMap true si se pide un mapa nuevo: los campos de coordenadas se rellenan con el punto
     */
    MapLoaderThread(GpsEditFrame frame, String address, String latitude, String longitude, int zoom, int timeout, Component gui, Boolean newMap) {
        this.frame = frame;
        this.dialog = null;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.timeout = timeout;
        this.newMap = newMap;
    }

    MapLoaderThread(ImageCleanDialog dialog, String address, String latitude, String longitude, int zoom, int timeout, Component gui, Boolean newMap) {
        this.frame = null;
        this.dialog = dialog;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.timeout = timeout;
        this.newMap = newMap;
    }

    @Override
    public void run() {
        // If geocoding fails, the given coordinates stay in point, but the map is then null and
        // they are never written to the fields.
        String[] point = { latitude, longitude };
        Image map = null;
        try {
            if (address != null) {
                point = GoogleMapsClient.geocode(address, timeout);
            }
            JLabel label = iconLabel();
            // A label not yet laid out reports 0 by 0, so the map is then asked for 414 by 291
            // pixels; each side falls back on its own.
            map = GoogleMapsClient.getMap(point[0], point[1], zoom, mapType(),
                    label.getWidth() > 0 ? label.getWidth() : 414, label.getHeight() > 0 ? label.getHeight() : 291, timeout);
        } catch (IOException e) {
            // Any IOException, from geocoding or from the download, leaves map null: the no-map
            // icon and the proxy button are shown.
            MetaCleanMain.logger.warning("Map: " + e);
        }
        // Final copies for the runnable; point holds either the geocoded pair or the one passed
        // in.
        final String[] found = point;
        final Image image = map;
        // The modal progress dialog is shown after this thread starts: the result is handed to the event
        // thread, so the dialog is hidden only once it is up.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                try {
                    showMap(found, image);
                } finally {
                    // Runs even when showMap throws, so the window is never left disabled; the
                    // cast needs frame or dialog to be a Window.
                    MetaCleanMain.progressDialog.setVisible(false);
                    ((Window) (frame != null ? frame : dialog)).setEnabled(true);
                }
            }
        });
    }

    private void showMap(String[] point, Image image) {
        if (image == null) {
            iconLabel().setIcon(new ImageIcon(getClass().getResource("/img/iconos/fondo/noMap.png")));
            proxyButton().setVisible(true);
            return;
        }
        // Only a new map writes the coordinate fields; the first selected mode, address before
        // decimal before DMS, decides how.
        if (newMap) {
            if (addressCheckBox().isSelected()) {
                // The geocoded pair fills the decimal fields before updateDmsFields runs, the same
                // call decimal mode makes on the typed values.
                latitudeField().setText(point[0]);
                longitudeField().setText(point[1]);
                updateDmsFields();
            } else if (decimalCheckBox().isSelected()) {
                updateDmsFields();
            } else if (dmsCheckBox().isSelected()) {
                convertDms();
            }
        }
        iconLabel().setIcon(new ImageIcon(image));
        // Hidden on success, so the button left by an earlier failure goes away.
        proxyButton().setVisible(false);
    }

    private JLabel iconLabel() {
        return frame != null ? GpsEditFrame.getIconLabel(frame) : ImageCleanDialog.getIconLabel(dialog);
    }

    private JButton proxyButton() {
        return frame != null ? GpsEditFrame.getProxyButton(frame) : ImageCleanDialog.getProxyButton(dialog);
    }

    private String mapType() {
        ButtonGroup group = frame != null ? GpsEditFrame.getMapTypeGroup(frame) : ImageCleanDialog.getMapTypeGroup(dialog);
        // The two windows read the chosen map type through differently named methods, selectedText
        // and getSelectedLabel.
        return frame != null ? frame.selectedText(group) : dialog.getSelectedLabel(group);
    }

    private JCheckBox addressCheckBox() {
        return frame != null ? GpsEditFrame.getAddressCheckBox(frame) : ImageCleanDialog.getAddressCheckBox(dialog);
    }

    private JCheckBox decimalCheckBox() {
        return frame != null ? GpsEditFrame.getDecimalCheckBox(frame) : ImageCleanDialog.getDecimalCheckBox(dialog);
    }

    private JCheckBox dmsCheckBox() {
        return frame != null ? GpsEditFrame.getDmsCheckBox(frame) : ImageCleanDialog.getDmsCheckBox(dialog);
    }

    private JTextField latitudeField() {
        return frame != null ? GpsEditFrame.getLatitudeField(frame) : ImageCleanDialog.getLatitudeField(dialog);
    }

    private JTextField longitudeField() {
        return frame != null ? GpsEditFrame.getLongitudeField(frame) : ImageCleanDialog.getLongitudeField(dialog);
    }

    private void convertDms() {
        if (frame != null) {
            GpsEditFrame.convertDms(frame);
        } else {
            ImageCleanDialog.convertDms(dialog);
        }
    }

    private void updateDmsFields() {
        if (frame != null) {
            GpsEditFrame.updateDmsFields(frame);
        } else {
            ImageCleanDialog.updateDmsFields(dialog);
        }
    }
}
