package view;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Image;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import Geo.GoogleMapsClient;

/**
 * Hilo que carga el mapa del formulario GPS: geocodifica la dirección o toma la latitud y longitud,
 * descarga la imagen del tipo de mapa elegido con el zoom pedido y la pone en la etiqueta del mapa. Si el
 * servicio no responde muestra el botón de proxy. Al terminar oculta siempre el diálogo de progreso y
 * vuelve a habilitar el formulario.
 */
class MapLoaderThread extends Thread {

    final GpsEditFrame frame;
    final String address;
    final String latitude;
    final String longitude;
    final int zoom;
    final int timeout;
    final Boolean newMap;

    /**
     * @param address dirección a geocodificar, o null para usar latitude y longitude
     * @param timeout tiempo máximo de conexión y de lectura, en milisegundos
     * @param newMap true si se pide un mapa nuevo: los campos de coordenadas se rellenan con el punto
     */
    MapLoaderThread(GpsEditFrame frame, String address, String latitude, String longitude, int zoom, int timeout, Component gui, Boolean newMap) {
        this.frame = frame;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.timeout = timeout;
        this.newMap = newMap;
    }

    @Override
    public void run() {
        String[] point = { latitude, longitude };
        Image map = null;
        try {
            if (address != null) {
                point = GoogleMapsClient.geocode(address, timeout);
            }
            JLabel label = GpsEditFrame.getIconLabel(frame);
            map = GoogleMapsClient.getMap(point[0], point[1], zoom, frame.selectedText(GpsEditFrame.getMapTypeGroup(frame)),
                    label.getWidth() > 0 ? label.getWidth() : 414, label.getHeight() > 0 ? label.getHeight() : 291, timeout);
        } catch (IOException e) {
            MetaCleanMain.logger.warning("Map: " + e);
        }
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
                    MetaCleanMain.progressDialog.setVisible(false);
                    frame.setEnabled(true);
                }
            }
        });
    }

    private void showMap(String[] point, Image image) {
        if (image == null) {
            GpsEditFrame.getIconLabel(frame).setIcon(new ImageIcon(getClass().getResource("/img/iconos/fondo/noMap.png")));
            GpsEditFrame.getProxyButton(frame).setVisible(true);
            return;
        }
        if (newMap) {
            if (GpsEditFrame.getAddressCheckBox(frame).isSelected()) {
                GpsEditFrame.getLatitudeField(frame).setText(point[0]);
                GpsEditFrame.getLongitudeField(frame).setText(point[1]);
                GpsEditFrame.updateDmsFields(frame);
            } else if (GpsEditFrame.getDecimalCheckBox(frame).isSelected()) {
                GpsEditFrame.updateDmsFields(frame);
            } else if (GpsEditFrame.getDmsCheckBox(frame).isSelected()) {
                GpsEditFrame.convertDms(frame);
            }
        }
        GpsEditFrame.getIconLabel(frame).setIcon(new ImageIcon(image));
        GpsEditFrame.getProxyButton(frame).setVisible(false);
    }
}
