// Stand-in for what the phone's media framework reads of a media file: its length and, for a video,
// its picture size. It reads WAV and MP4 files from a path, a content URI or an http(s) URL, as a
// phone's player fetches them; there is no decoder, so a video's frame is a plain picture of its size.
package standin.host;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.robolectric.RuntimeEnvironment;

final class Media {
    final long durationMs;
    final int width, height;

    private Media(long durationMs, int width, int height) {
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
    }

    boolean isVideo() {
        return width > 0 && height > 0;
    }

    /** Reads the media that a data source names (a path, a content or file URI, or an http(s) URL). */
    static Media read(String source) throws IOException {
        InputStream in = source.startsWith("http://") || source.startsWith("https://") ? new URL(source).openStream()
                : source.startsWith("content:") || source.startsWith("file:")
                ? RuntimeEnvironment.getApplication().getContentResolver().openInputStream(Uri.parse(source))
                : new FileInputStream(source);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream i = in) {
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        ByteBuffer b = ByteBuffer.wrap(out.toByteArray());
        if (b.limit() >= 12 && tag(b, 0).equals("RIFF") && tag(b, 8).equals("WAVE")) {
            return wav(b.order(ByteOrder.LITTLE_ENDIAN));
        }
        if (b.limit() >= 8 && tag(b, 4).equals("ftyp")) {
            Media m = mp4(b, 0, b.limit(), new Media(-1, 0, 0));
            if (m.durationMs >= 0) {
                return m;
            }
        }
        throw new IOException("not a media file the phone can play: " + source);
    }

    private static String tag(ByteBuffer b, int at) {
        byte[] t = new byte[4];
        for (int i = 0; i < 4; i++) {
            t[i] = b.get(at + i);
        }
        return new String(t, StandardCharsets.ISO_8859_1);
    }

    /** A WAV file: the length of its data chunk (to the end of the file when the size is unset) at its byte rate. */
    private static Media wav(ByteBuffer b) throws IOException {
        int rate = 0;
        for (int at = 12; at + 8 <= b.limit(); at += 8 + b.getInt(at + 4) + (b.getInt(at + 4) & 1)) {
            if (tag(b, at).equals("fmt ")) {
                rate = b.getInt(at + 16);
            } else if (tag(b, at).equals("data") && rate > 0) {
                long size = b.getInt(at + 4) & 0xffffffffL, left = b.limit() - at - 8;
                return new Media((size == 0 || size > left ? left : size) * 1000 / rate, 0, 0);
            }
        }
        throw new IOException("a WAV file without audio");
    }

    /** An MP4 file's boxes: the length from mvhd, the picture size from the first track header that has one. */
    private static Media mp4(ByteBuffer b, int from, int to, Media m) {
        for (int at = from; at + 8 <= to; ) {
            long size = b.getInt(at) & 0xffffffffL;
            int head = 8;
            if (size == 1) {
                size = b.getLong(at + 8);
                head = 16;
            } else if (size == 0) {
                size = to - at;
            }
            if (size < head || at + size > to) {
                break;
            }
            String type = tag(b, at + 4);
            int body = at + head, end = (int) (at + size);
            if (type.equals("moov") || type.equals("trak")) {
                m = mp4(b, body, end, m);
            } else if (type.equals("mvhd")) {
                boolean v1 = b.get(body) == 1;
                long scale = b.getInt(body + (v1 ? 20 : 12)) & 0xffffffffL;
                long duration = v1 ? b.getLong(body + 24) : b.getInt(body + 16) & 0xffffffffL;
                m = new Media(scale == 0 ? 0 : duration * 1000 / scale, m.width, m.height);
            } else if (type.equals("tkhd") && m.width == 0) {
                m = new Media(m.durationMs, b.getInt(end - 8) >>> 16, b.getInt(end - 4) >>> 16);
            }
            at = end;
        }
        return m;
    }
}
