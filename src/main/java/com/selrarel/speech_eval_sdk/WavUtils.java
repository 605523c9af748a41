/*
 * Builds and parses the 44-byte little-endian WAV header for 16 kHz, mono, 16-bit PCM.
 * pcmByteToWavFile writes a whole buffer in one pass with the header built by WaveHeader.
 * createWavFile writes the header with zero sizes and returns the open file, and finalizeWavHeader
 * patches the sizes from the final file length and closes it. removeWavHeader strips a header from
 * a stream of chunks, keeping incomplete input in the static saveData until the "data" chunk
 * appears.
 */
package com.selrarel.speech_eval_sdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WavUtils {
    /**
     * Bytes kept by removeWavHeader between calls while it waits for the "data" chunk; shared by
     * all callers because it is static.
     */
    public static byte[] saveData;

    /**
     * Checks "RIFF" at offset 0 and "WAVE" at offset 8, so the array must hold at least 12 bytes.
     */
    public static boolean hasWavHeader(byte[] header) {
        if (!"RIFF".equals(readString(header, 0)))
            return false;
        if (!"WAVE".equals(readString(header, 8)))
            return false;

        return true;
    }

    public static class WaveHeader {

        /**
         * Field order matches the order that getHeader writes, which is the WAV header layout.
         */
        public final char fileID[];
        public int fileLength;
        public char wavTag[];
        public char FmtHdrID[];
        public int FmtHdrLeth;
        public short FormatTag;
        public short Channels;
        public int SamplesPerSec;
        public int AvgBytesPerSec;
        public short BlockAlign;
        public short BitsPerSample;
        public char DataHdrID[];
        public int DataHdrLeth;

        private WaveHeader() {
            // 初始化WAVE文件头数据
            fileID = new char[]{'R', 'I', 'F', 'F'};
            wavTag = new char[]{'W', 'A', 'V', 'E'};
            FmtHdrID = new char[]{'f', 'm', 't', ' '};
            DataHdrID = new char[]{'d', 'a', 't', 'a'};
        }

        private void WriteChar(ByteArrayOutputStream bos, char[] id) {
            for (int i = 0; i < id.length; i++) {
                char c = id[i];
                // Writes only the low 8 bits of each char.
                bos.write(c);
            }
        }

        private void WriteInt(ByteArrayOutputStream bos, int n) throws IOException {
            byte[] buf = new byte[4];
            // Little-endian: each shift pair moves one byte of n into the low 8 bits; for example,
            // 0x00012345 is written as 45 23 01 00.
            buf[3] = (byte) (n >> 24);
            buf[2] = (byte) ((n << 8) >> 24);
            buf[1] = (byte) ((n << 16) >> 24);
            buf[0] = (byte) ((n << 24) >> 24);
            bos.write(buf);
        }

        private void WriteShort(ByteArrayOutputStream bos, int s) throws IOException {
            byte[] buf = new byte[2];
            // Little-endian, low byte first; for example, 16 is written as 10 00.
            buf[1] = (byte) ((s << 16) >> 24);
            buf[0] = (byte) ((s << 24) >> 24);
            bos.write(buf);
        }

        /**
         * Writes 44 bytes: four 4-byte tags, five ints and four shorts.
         */
        public byte[] getHeader() throws IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            WriteChar(bos, fileID);
            WriteInt(bos, fileLength);
            WriteChar(bos, wavTag);
            WriteChar(bos, FmtHdrID);
            WriteInt(bos, FmtHdrLeth);
            WriteShort(bos, FormatTag);
            WriteShort(bos, Channels);
            WriteInt(bos, SamplesPerSec);
            WriteInt(bos, AvgBytesPerSec);
            WriteShort(bos, BlockAlign);
            WriteShort(bos, BitsPerSample);
            WriteChar(bos, DataHdrID);
            WriteInt(bos, DataHdrLeth);
            bos.flush();
            byte[] r = bos.toByteArray();
            bos.close();
            return r;
        }
    }

    public static void pcmByteToWavFile(byte[] buffer, String fileName) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileName);
            WaveHeader header = new WaveHeader();
            // 长度字段 = 内容的大小（PCMSize) + 头部字段的大小(不包括前8字节的标识符RIFF以及fileLength本身的4字节)
            header.fileLength = buffer.length + (44 - 8);
            header.FmtHdrLeth = 16;
            header.BitsPerSample = 16; // 16bit，量化位数
            header.Channels = 1; // 单声道，录音通道数
            header.FormatTag = 0x0001; // 编码方式，编码格式
            header.SamplesPerSec = 16000; // 录音采样率
            // 1 channel * 16 / 8 = 2 bytes per frame, so AvgBytesPerSec is 2 * 16000 = 32000.
            header.BlockAlign = (short) (header.Channels * header.BitsPerSample / 8); // 块对齐字节数:通道数 * (采样位数 / 8)
            header.AvgBytesPerSec = header.BlockAlign * header.SamplesPerSec;
            header.DataHdrLeth = buffer.length;

            byte[] h = header.getHeader();
            byte[] bytes = new byte[h.length + buffer.length];
            System.arraycopy(h, 0, bytes, 0, h.length);
            System.arraycopy(buffer, 0, bytes, h.length, buffer.length);
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public static int readInt(byte[] ret, int offset) {
        // Little-endian read of 4 bytes starting at offset; offset + 3 must be in range.
        return ((ret[offset + 3] & 0xff) << 24)
                | ((ret[offset + 2] & 0xff) << 16)
                | ((ret[offset + 1] & 0xff) << 8)
                | (ret[offset] & 0xff);
    }

    public static String readString(byte[] ret, int offset) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            str.append((char) ret[offset + i]);
        }

        return str.toString();
    }

    /**
     * Drops the first n bytes; n greater than the array length fails on the negative array size.
     */
    public static byte[] remove(byte[] array, int n) {
        byte[] dst = new byte[array.length - n];
        System.arraycopy(array, n, dst, 0, array.length - n);
        return dst;
    }

    public static byte[] removeWavHeader(byte[] src) {
        byte[] data;
        // Saved bytes from earlier calls go in front, so a header split across chunks is parsed
        // whole.
        if (saveData != null) {
            data = new byte[src.length + saveData.length];
            System.arraycopy(saveData, 0, data, 0, saveData.length);
            System.arraycopy(src, 0, data, saveData.length, src.length);
        } else {
            data = src;
        }

        if (data.length < 12) {
            return data;
        }

        if (!hasWavHeader(data)) {
            return data;
        }

        // Walks the chunks after the 12-byte RIFF header; in a plain 44-byte header, "fmt " at 12
        // with size 16 leads to "data" at 36, and audio starts at 44.
        for (int offset = 12; offset + 3 < data.length; ) {
            String id = readString(data, offset);
            offset += 4;

            if (offset + 3 >= data.length) {
                break;
            }

            int size = readInt(data, offset);
            offset += 4;

            if ("data".equals(id)) {
                // Returns everything after the data chunk header; the chunk's size field is not
                // used to trim.
                byte[] dst = new byte[data.length - offset];
                System.arraycopy(data, offset, dst, 0, data.length - offset);
                saveData = null;
                return dst;
            }

            offset += size;
            if (offset >= data.length) {
                break;
            }
        }

        // No data chunk yet: all input is kept for the next call and an empty array is returned.
        saveData = new byte[data.length];
        System.arraycopy(data, 0, saveData, 0, data.length);

        return new byte[0];
    }

    public static RandomAccessFile createWavFile(String path) throws IOException {
        File file = new File(path);
        // An existing file is deleted first; otherwise missing parent directories are created.
        if (file.exists()) {
            file.delete();
        } else {
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
        }

        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        int sizePlaceholder = 0;

        // fileID: "RIFF"
        raf.writeBytes("RIFF");

        // chunksize: 4 + (8 + subchunk1Size) + (8 + subchunk2Size)
        raf.writeInt(sizePlaceholder); // 一会再写

        // format: "WAVE"
        raf.writeBytes("WAVE");

        // "fmt "
        raf.writeBytes("fmt ");

        // fmtSize
        int fmtSize = 16;
        // RandomAccessFile writes big-endian, so each number is byte-reversed to get the
        // little-endian order WAV requires.
        raf.writeInt(Integer.reverseBytes(fmtSize));

        // fmtCode
        raf.writeShort(Short.reverseBytes((short) 1));

        // numChannels
        int numChannels = 1;
        raf.writeShort(Short.reverseBytes((short) numChannels));

        // sampleRate
        int sampleRate = 16000;
        raf.writeInt(Integer.reverseBytes(sampleRate));

        // bytePerSec
        int byteRate = 32000;
        // 16000 samples * 1 channel * 2 bytes = 32000.
        raf.writeInt(Integer.reverseBytes(byteRate));

        // blockAlign
        int blockAlign = 2;
        raf.writeShort(Short.reverseBytes((short) blockAlign));

        // bitsPerSample
        int bitsPerSample = 16;
        raf.writeShort(Short.reverseBytes((short) bitsPerSample));

        // "data"
        raf.writeBytes("data");

        // subchunk2Size
        raf.writeInt(sizePlaceholder); // 一会再写

        return raf;
    }

    /**
     * Expects the 44-byte layout from createWavFile; the stream is closed even when a write fails.
     */
    public static void finalizeWavHeader(RandomAccessFile raf) throws Exception {
        try {
            // 1. 重写RIFF块大小
            raf.seek(4);
            // For example, a 32044-byte file gives a RIFF size of 32036 at offset 4 and a data
            // size of 32000 at offset 40.
            int riffChunkSize = (int) (raf.length() - 8);
            raf.writeInt(Integer.reverseBytes(riffChunkSize));

            // 2. 重写ds2Size
            raf.seek(40);
            int dataChunkSize = (int) (raf.length() - 44);
            raf.writeInt(Integer.reverseBytes(dataChunkSize));
        } finally {
            raf.close();
        }
    }
}
