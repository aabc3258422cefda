package stubs;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for avimetaedit.exe (the AVI metadata tool program 1 runs from
 * {@code <installDir>/resources/}; it is not packaged here). Started through the launcher
 * {@code stubs/avimetaedit.exe} with the options program 1 passes: {@code --in-core-remove} (the
 * LIST INFO chunk), {@code --in-iXML-remove}, {@code --in-aXML-remove}, {@code --in-XMP-remove}
 * (the _PMX chunk), then the file. Each chunk named is turned into a zero-filled JUNK chunk of the
 * same size, so the offsets of the rest of the file stay valid. Prints nothing on success, the error
 * otherwise.
 */
public class AviMetaEdit {

    public static void main(String[] args) {
        Set<String> remove = new HashSet<>();
        String file = null;
        for (String arg : args) {
            if (arg.equals("--in-core-remove")) {
                remove.add("INFO");
            } else if (arg.equals("--in-iXML-remove")) {
                remove.add("iXML");
            } else if (arg.equals("--in-aXML-remove")) {
                remove.add("aXML");
            } else if (arg.equals("--in-XMP-remove")) {
                remove.add("_PMX");
            } else {
                file = arg;
            }
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            long pos = 0;
            // top level: RIFF AVI (and RIFF AVIX parts), each a list of chunks
            while (pos + 12 <= raf.length()) {
                if (!fourCc(raf, pos).equals("RIFF")) {
                    throw new IOException("Not a RIFF file: " + file);
                }
                long end = Math.min(raf.length(), pos + 8 + size(raf, pos));
                for (long chunk = pos + 12; chunk + 8 <= end; chunk += 8 + ((size(raf, chunk) + 1) & ~1L)) {
                    String id = fourCc(raf, chunk);
                    String name = id.equals("LIST") ? fourCc(raf, chunk + 8) : id;
                    if (remove.contains(name)) {
                        long length = size(raf, chunk);
                        raf.seek(chunk);
                        raf.write("JUNK".getBytes(StandardCharsets.US_ASCII));
                        raf.seek(chunk + 8);
                        raf.write(new byte[(int) length]);
                    }
                }
                pos = end + (end & 1);
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }

    private static String fourCc(RandomAccessFile raf, long pos) throws IOException {
        byte[] id = new byte[4];
        raf.seek(pos);
        raf.readFully(id);
        return new String(id, StandardCharsets.US_ASCII);
    }

    private static long size(RandomAccessFile raf, long pos) throws IOException {
        raf.seek(pos + 4);
        return Integer.toUnsignedLong(Integer.reverseBytes(raf.readInt()));
    }
}
