package Geo;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.codec.binary.Base64;
import org.w3c.dom.Document;

import view.MetaCleanMain;

/**
 * Cliente del servicio de mapas: geocodifica una dirección, descarga la imagen del mapa de un punto y
 * convierte coordenadas en grados, minutos y segundos a grados decimales. La dirección del servicio es
 * el ajuste urlMapsServer del fichero de activación; las conexiones usan el proxy configurado.
 */
public class GoogleMapsClient {

    /**
     * Convierte una coordenada en grados, minutos y segundos, tal como la escribe exiftool
     * (33 deg 30' 0.00"), a grados decimales ("33.5"). Los minutos y segundos que falten cuentan como 0.
     *
     * @param dms coordenada en grados, minutos y segundos
     * @return la coordenada en grados decimales, o el texto recibido si no contiene ningún número
     */
    public static String toDecimalDegrees(String dms) {
        // Only unsigned integers or decimals are matched, with a dot or a comma as the decimal
        // mark. A minus sign or a hemisphere letter is never part of a match, so it does not
        // change the result.
        Matcher m = Pattern.compile("\\d+(?:[.,]\\d+)?").matcher(dms);
        double decimal = 0;
        double divisor = 1;
        boolean found = false;
        // Only the first three numbers are used. The divisor goes 1, 60, 3600, and at 216000 the
        // loop stops. For example, 33 deg 30' 0.00" gives 33 + 30/60 + 0/3600 = 33.5.
        while (divisor <= 3600 && m.find()) {
            // Double.parseDouble only accepts a dot, so a comma decimal mark is turned into one
            // first.
            decimal += Double.parseDouble(m.group().replace(",", ".")) / divisor;
            divisor *= 60;
            found = true;
        }
        return found ? String.valueOf(decimal) : dms;
    }

    /**
     * Geocodifica una dirección.
     *
     * @return latitud y longitud en grados decimales
     * @throws IOException si el servicio no responde o no encuentra la dirección
     */
    public static String[] geocode(String address, int timeout) throws IOException {
        // The address is URL-encoded as UTF-8 so that spaces and accents survive in the query. The
        // reply is read as XML.
        HttpURLConnection con = open(MetaCleanMain.licenseManager.getMapsUrl() + "/geocode/xml?address="
                + URLEncoder.encode(address, StandardCharsets.UTF_8), timeout);
        try (InputStream in = con.getInputStream()) {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
            // The status is checked before any coordinate is read. Any status other than OK
            // becomes the exception message. A reply with no status element fails on item(0) and
            // is wrapped as an IOException below.
            String status = doc.getElementsByTagName("status").item(0).getTextContent();
            if (!status.equals("OK")) {
                throw new IOException(status);
            }
            // These are the first lat and lng elements in the reply.
            return new String[] { doc.getElementsByTagName("lat").item(0).getTextContent(),
                    doc.getElementsByTagName("lng").item(0).getTextContent() };
        } catch (IOException e) {
            // An IOException is rethrown as it is, so it is not wrapped twice. Parser and DOM
            // failures become an IOException.
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /**
     * Descarga la imagen del mapa centrado en un punto, con su marca.
     *
     * @param mapType HYBRID, ROADMAP, SATELLITE o TERRAIN
     */
    public static Image getMap(String latitude, String longitude, int zoom, String mapType, int width, int height, int timeout) throws IOException {
        // A comma decimal mark becomes a dot, because a comma separates latitude from longitude in
        // center. The marker sits on the same point.
        String center = latitude.replace(",", ".") + "," + longitude.replace(",", ".");
        HttpURLConnection con = open(MetaCleanMain.licenseManager.getMapsUrl() + "/staticmap?center=" + center + "&zoom=" + zoom
                + "&size=" + width + "x" + height + "&maptype=" + mapType.toLowerCase() + "&markers=" + center, timeout);
        try (InputStream in = con.getInputStream()) {
            Image image = ImageIO.read(in);
            // ImageIO.read gives null when no reader knows the data, for example a text reply. The
            // content type then becomes the message.
            if (image == null) {
                throw new IOException(con.getContentType());
            }
            return image;
        }
    }

    private static HttpURLConnection open(String address, int timeout) throws IOException {
        URL url = new URL(address);
        HttpURLConnection con;
        if (MetaCleanMain.licenseManager.getProxyHost() != null && !MetaCleanMain.licenseManager.getProxyHost().isEmpty()) {
            // These are JVM-wide properties. They apply to every later HTTP connection, and this
            // class never clears them.
            System.setProperty("http.proxyHost", MetaCleanMain.licenseManager.getProxyHost());
            System.setProperty("http.proxyPort", MetaCleanMain.licenseManager.getProxyPort());
            con = (HttpURLConnection) url.openConnection();
            // Basic credentials are "user:password" in Base64. getBytes() uses the platform
            // default charset.
            con.setRequestProperty("Proxy-Authorization", "Basic " + Base64.encodeBase64String((MetaCleanMain.licenseManager.getProxyUser() + ":" + MetaCleanMain.licenseManager.getProxyPassword()).getBytes()));
        } else {
            con = (HttpURLConnection) url.openConnection();
        }
        // The same timeout in milliseconds is used for connecting and for reading. With
        // HttpURLConnection, 0 means wait forever.
        con.setConnectTimeout(timeout);
        con.setReadTimeout(timeout);
        return con;
    }
}
