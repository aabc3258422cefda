package stubs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the online map service that program 1's GPS window (Geo.GoogleMapsClient, MapLoaderThread)
 * and its proxy test (SystemUtils.hasInternetConnection) reach; that service can't be had here.
 * Listens on 127.0.0.1 only and answers:
 * <ul>
 * <li>{@code GET .../geocode/xml?address=A}: the point of the address, read from the address itself: a
 * "lat, lng" pair in it, else a point derived from its words (the same address always gives the same
 * point); ZERO_RESULTS for an empty address.</li>
 * <li>{@code GET .../staticmap?center=lat,lng&zoom=z&size=WxH&maptype=t}: a PNG map drawn for that point,
 * zoom and type (grid spacing follows the zoom, colours and features follow the type, marker at the
 * centre, the point and zoom written on it).</li>
 * <li>any other request, also when used as an HTTP proxy (absolute request URI): a short text page naming
 * the request received.</li>
 * </ul>
 * Start: {@code java -cp stubs/target/classes stubs.MapServer [port]}; point the setting urlMapsServer at
 * {@code http://127.0.0.1:port/maps/api}.
 */
public class MapServer {

    private final HttpServer server;

    public MapServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        MapServer s = new MapServer(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
        System.out.println("Map stand-in on http://127.0.0.1:" + s.getPort() + "/maps/api");
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        Map<String, String> q = query(uri.getRawQuery());
        String path = uri.getPath() == null ? "" : uri.getPath();
        try {
            if (path.endsWith("/geocode/xml")) {
                send(ex, 200, "application/xml; charset=UTF-8", geocode(q.get("address")).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/staticmap")) {
                send(ex, 200, "image/png", drawMap(q));
            } else {
                String page = "<html><body>Map stand-in: " + ex.getRequestMethod() + " " + uri + "</body></html>";
                send(ex, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The geocoding answer, in the service's XML form. */
    static String geocode(String address) {
        if (address == null || address.trim().isEmpty()) {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<GeocodeResponse><status>ZERO_RESULTS</status></GeocodeResponse>\n";
        }
        String text = address.trim();
        double lat, lng;
        Matcher m = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*[,;]\\s*(-?\\d+(?:\\.\\d+)?)").matcher(text);
        // Unlike the real geocoding service, which looks the address up, any non-empty address
        // here gets status OK. It returns either a "lat, lng" pair found in the text or a point
        // hashed from its words.
        if (m.find() && Math.abs(Double.parseDouble(m.group(1))) <= 90 && Math.abs(Double.parseDouble(m.group(2))) <= 180) {
            lat = Double.parseDouble(m.group(1));
            lng = Double.parseDouble(m.group(2));
        } else {
            // A point of its own for every address: its normalised words spread over the globe.
            long h = 1125899906842597L;
            for (char c : text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim().toCharArray()) {
                h = 31 * h + c;
            }
            // The low 24 bits of the hash map onto -70..70: all zero gives -70, all ones gives 70.
            // The next 24 bits give -180..180 for lng, rounded to 6 decimals.
            lat = Math.round(((h & 0xFFFFFFL) / (double) 0xFFFFFFL * 140 - 70) * 1e6) / 1e6;
            lng = Math.round((((h >>> 24) & 0xFFFFFFL) / (double) 0xFFFFFFL * 360 - 180) * 1e6) / 1e6;
        }
        String name = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<GeocodeResponse><status>OK</status><result>"
                + "<formatted_address>" + name + "</formatted_address><geometry><location><lat>" + lat
                + "</lat><lng>" + lng + "</lng></location></geometry></result></GeocodeResponse>\n";
    }

    /** Draws the map of the request as a PNG. */
    static byte[] drawMap(Map<String, String> q) throws IOException {
        // Only a numeric "lat,lng" centre is accepted. An address as centre gives HTTP 400 here,
        // unlike the real static map service, which geocodes it.
        String[] center = q.getOrDefault("center", "").split(",");
        if (center.length != 2) {
            throw new IllegalArgumentException("center=lat,lng required");
        }
        double lat = Double.parseDouble(center[0].trim());
        double lng = Double.parseDouble(center[1].trim());
        int zoom = Integer.parseInt(q.getOrDefault("zoom", "15"));
        String type = q.getOrDefault("maptype", "roadmap").toLowerCase(Locale.ROOT);
        String[] size = q.getOrDefault("size", "400x300").split("x");
        int w = Math.min(Math.max(Integer.parseInt(size[0]), 16), 2048);
        int h = Math.min(Math.max(Integer.parseInt(size[1]), 16), 2048);

        // The image is drawn from a grid, not real map imagery. Width and height are clamped to
        // 16..2048 whatever size is asked.
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        boolean photo = type.equals("satellite") || type.equals("hybrid");
        g.setColor(photo ? new Color(52, 78, 46) : type.equals("terrain") ? new Color(226, 220, 196) : new Color(236, 234, 228));
        g.fillRect(0, 0, w, h);

        // Web-mercator pixel position of the centre at this zoom: the grid and features move with the point.
        double scale = 256 * Math.pow(2, zoom);
        double cx = (lng + 180) / 360 * scale;
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        double cy = (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
        int step = 64;
        int ox = (int) Math.floorMod((long) Math.floor(-cx + w / 2.0), step);
        int oy = (int) Math.floorMod((long) Math.floor(-cy + h / 2.0), step);
        if (photo) {
            for (int x = ox - step; x < w; x += step / 2) {
                for (int y = oy - step; y < h; y += step / 2) {
                    long cell = (long) Math.floor((x - ox + cx) / (step / 2)) * 73856093L ^ (long) Math.floor((y - oy + cy) / (step / 2)) * 19349663L;
                    int v = (int) Math.floorMod(cell, 40);
                    g.setColor(new Color(40 + v, 70 + v, 36 + v / 2));
                    g.fillRect(x, y, step / 2, step / 2);
                }
            }
        }
        if (type.equals("terrain")) {
            g.setColor(new Color(190, 170, 130));
            for (int r = step; r < Math.max(w, h) * 2; r += step / 2) {
                g.drawOval(ox + w / 3 - r, oy + h / 3 - r, 2 * r, 2 * r);
            }
        }
        if (!type.equals("satellite")) {
            g.setStroke(new BasicStroke(zoom >= 12 ? 4f : 2f));
            g.setColor(photo ? new Color(250, 220, 90) : Color.WHITE);
            for (int x = ox; x < w; x += step) {
                g.drawLine(x, 0, x, h);
            }
            for (int y = oy; y < h; y += step) {
                g.drawLine(0, y, w, y);
            }
        }
        g.setStroke(new BasicStroke(1f));
        g.setColor(new Color(220, 50, 40));
        g.fillOval(w / 2 - 7, h / 2 - 20, 14, 14);
        g.fillPolygon(new int[] { w / 2 - 6, w / 2 + 6, w / 2 }, new int[] { h / 2 - 10, h / 2 - 10, h / 2 }, 3);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 11));
        String label = String.format(Locale.ROOT, "%s  %.5f, %.5f  zoom %d", type.toUpperCase(Locale.ROOT), lat, lng, zoom);
        g.setColor(new Color(255, 255, 255, 200));
        g.fillRect(0, h - 18, w, 18);
        g.setColor(Color.BLACK);
        g.drawString(label, 6, h - 5);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
