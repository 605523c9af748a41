/*
 * Unpacks tar archives into a directory, passing tar.gz files through a gzip stream first.
 * decompressTar reads one 512-byte header at a time and builds the entry path from its name and
 * prefix fields. It then creates a directory or writes a file under the canonical destination, and
 * reads past the entry's data, which is padded to whole blocks.
 */
package com.selrarel.speech_eval_sdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * Extracts the model archives: plain ustar "tar" files from the assets, or "tar.gz" files.
 */
public class CompressUtil {

    public static void extractTarGz(String tarGzPath, String destDir) throws IOException {
        try (InputStream in = new GZIPInputStream(new FileInputStream(tarGzPath))) {
            decompressTar(in, destDir);
        }
    }

    public static void decompressTar(InputStream in, String destDir) throws IOException {
        File root = new File(destDir).getCanonicalFile();
        byte[] header = new byte[512];
        byte[] buf = new byte[8192];
        // Stops at end of stream, at a header cut short, or at a header whose first byte is zero
        // (the all-zero block that closes an archive). None of these raise an error.
        while (readFully(in, header) && header[0] != 0) {
            String name = field(header, 0, 100);
            String prefix = field(header, 345, 155);
            if (!prefix.isEmpty()) name = prefix + "/" + name;
            // The size field is octal. Prefixing "0" lets a blank field parse as 0 instead of
            // throwing.
            long size = Long.parseLong("0" + field(header, 124, 12).trim(), 8);
            File out = new File(root, name).getCanonicalFile();
            // Rejects any entry whose canonical path is neither the root nor inside it, such as a
            // name that climbs out with "../".
            if (!out.equals(root) && !out.getPath().startsWith(root.getPath() + File.separator)) throw new IOException("bad entry: " + name);
            char type = (char) header[156];
            OutputStream os = null;
            if (type == '5') {
                out.mkdirs();
            } else if (type == '0' || type == 0) {
                out.getParentFile().mkdirs();
                os = new FileOutputStream(out);
            }
            try {
            // Entry data fills whole 512-byte blocks: size 1000 gives left = 1024, size 512 gives
            // 512, and size 0 gives 0.
            long left = size + (512 - size % 512) % 512;
            long data = size;
            while (left > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                if (n < 0) throw new IOException("truncated tar");
                // Only the first size bytes reach the file; once data drops to zero, the padding
                // is read and dropped. Entries of other types are read through the same way with
                // no output.
                if (os != null && data > 0) os.write(buf, 0, (int) Math.min(n, data));
                data -= n;
                left -= n;
            }
            } finally {
                if (os != null) os.close();
            }
        }
    }

    private static boolean readFully(InputStream in, byte[] b) throws IOException {
        int off = 0;
        while (off < b.length) {
            int n = in.read(b, off, b.length - off);
            if (n < 0) return false;
            off += n;
        }
        return true;
    }

    private static String field(byte[] h, int off, int len) {
        int end = off;
        while (end < off + len && h[end] != 0) end++;
        return new String(h, off, end - off, StandardCharsets.UTF_8);
    }
}
