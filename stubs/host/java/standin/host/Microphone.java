// Stand-in for the phone's microphone: behind Robolectric's AudioRecord it plays speech that
// espeak-ng says (16 kHz mono 16-bit PCM) at 4x real time (pace), then silence. While it records, it tells
// the speech cloud stand-in what it is saying (the cloud has no recogniser of its own).
package standin.host;

import static org.junit.Assert.assertEquals;

import android.media.AudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowAudioRecord;

public class Microphone implements ShadowAudioRecord.AudioRecordSource {
    public final byte[] pcm;
    /** What is said, or null when the audio is not speech of a known text. */
    public final String text;
    public volatile int pos;
    /** How many times faster than real time the audio comes. */
    public volatile int pace = 4;
    private AudioRecord rec;

    /** Says the text into the microphone: Mandarin for Chinese text, else English. */
    public Microphone(String text) throws Exception {
        this(speak(text), text);
    }

    /** Plays this audio into the microphone. */
    public Microphone(byte[] pcm) {
        this(pcm, null);
    }

    private Microphone(byte[] pcm, String text) {
        this.pcm = pcm;
        this.text = text;
        ShadowAudioRecord.setSourceProvider(r -> {
            rec = r;
            return this;
        });
    }

    /** espeak-ng's speech of the text as 16 kHz mono 16-bit PCM. */
    public static byte[] speak(String text) throws Exception {
        File f = File.createTempFile("say", ".wav");
        String voice = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "cmn" : "en";
        assertEquals(0, new ProcessBuilder("espeak-ng", "-v", voice, "-w", f.getPath(), text).inheritIO().start().waitFor());
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(f.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int rate = b.getInt(24), data = 12;
        while (b.getInt(data) != 0x61746164) {
            data += 8 + b.getInt(data + 4);
        }
        int n = (b.limit() - data - 8) / 2, m = (int) ((long) n * 16000 / rate);
        ByteBuffer out = ByteBuffer.allocate(m * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < m; i++) {
            out.putShort(b.getShort(data + 8 + 2 * (int) ((long) i * rate / 16000)));
        }
        return out.array();
    }

    @Override
    public int readInByteArray(byte[] buf, int off, int len, boolean blocking) {
        if (rec.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
            return AudioRecord.ERROR_INVALID_OPERATION;
        }
        try {
            Thread.sleep(len / 32 / pace);
            Phone.cloud().hear(text);
        } catch (InterruptedException e) {
            return 0;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        int n = Math.max(0, Math.min(len, pcm.length - pos));
        System.arraycopy(pcm, pos, buf, off, n);
        java.util.Arrays.fill(buf, off + n, off + len, (byte) 0);
        pos += n;
        return len;
    }
}
