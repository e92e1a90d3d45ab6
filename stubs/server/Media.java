package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in server: media made in code. /media/img/<name>.png is a solid PNG whose colour comes from
 * the name (a "-blur" suffix gives a darker shade of the same colour); /media/audio/<name> is one
 * second of silent WAV.
 */
public final class Media {

    static final int IMAGE_SIZE = 200;

    private Media() {
    }

    static void register(StandInServer s) {
        s.route("GET", "/media/img/{name}", r -> {
            String name = r.param("name");
            if (!name.endsWith(".png")) throw Http.notFound();
            return new Http.Reply(200, "image/png", png(name.substring(0, name.length() - 4), IMAGE_SIZE));
        });
        s.route("GET", "/media/audio/{name}", r -> new Http.Reply(200, "audio/wav", silentWav(1)));
    }

    /** The image URL of an item, e.g. image(base, "album", "alQ3v7", false). */
    static String image(String base, String kind, String suid, boolean blur) {
        return base + "/media/img/" + kind + "-" + suid + (blur ? "-blur" : "") + ".png";
    }

    static String audio(String base, String suid) {
        return base + "/media/audio/" + suid + ".mp3";
    }

    /** A size x size PNG of one colour picked from the name. */
    static byte[] png(String name, int size) throws IOException {
        boolean blur = name.endsWith("-blur");
        String key = blur ? name.substring(0, name.length() - 5) : name;
        float hue = ((key.hashCode() & 0x7fffffff) % 360) / 360f;
        int[] rgb = hsv(hue, 0.55f, blur ? 0.45f : 0.85f);

        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + size * 3];
            for (int x = 0; x < size; x++) {
                row[1 + x * 3] = (byte) rgb[0];
                row[2 + x * 3] = (byte) rgb[1];
                row[3 + x * 3] = (byte) rgb[2];
            }
            for (int y = 0; y < size; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        int32(ihdr, size);
        int32(ihdr, size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** 8 kHz, 8-bit mono silence. */
    static byte[] silentWav(int seconds) {
        int n = 8000 * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        le32(out, 36 + n);
        out.write('W'); out.write('A'); out.write('V'); out.write('E');
        out.write('f'); out.write('m'); out.write('t'); out.write(' ');
        le32(out, 16);
        le16(out, 1);      // PCM
        le16(out, 1);      // mono
        le32(out, 8000);   // sample rate
        le32(out, 8000);   // byte rate
        le16(out, 1);      // block align
        le16(out, 8);      // bits per sample
        out.write('d'); out.write('a'); out.write('t'); out.write('a');
        le32(out, n);
        for (int i = 0; i < n; i++) out.write(0x80);
        return out.toByteArray();
    }

    private static int[] hsv(float h, float s, float v) {
        float c = v * s, hp = h * 6, x = c * (1 - Math.abs(hp % 2 - 1)), m = v - c;
        float r = 0, g = 0, b = 0;
        switch ((int) hp) {
            case 0: r = c; g = x; break;
            case 1: r = x; g = c; break;
            case 2: g = c; b = x; break;
            case 3: g = x; b = c; break;
            case 4: r = x; b = c; break;
            default: r = c; b = x; break;
        }
        return new int[]{Math.round((r + m) * 255), Math.round((g + m) * 255), Math.round((b + m) * 255)};
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int32(out, data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static void le32(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >>> 8);
        out.write(v >>> 16);
        out.write(v >>> 24);
    }

    private static void le16(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >>> 8);
    }
}
