// Stand-in for the phone's media metadata reader: a file's length and, for a video, its picture size
// and a frame (a plain picture of that size; there is no decoder), as the phone reads them (Media).
// A file the phone can't read fails as setDataSource does. Registered for every run in
// robolectric.properties.
package standin.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaMetadataRetriever.class)
public class PhoneMediaRetriever extends ShadowMediaMetadataRetriever {
    private Media media;

    @Override
    public void setDataSource(DataSource source) {
        try {
            media = Media.read(ReflectionHelpers.getField(source, "dataSource"));
        } catch (IOException e) {
            throw new IllegalArgumentException("setDataSource failed: " + e.getMessage(), e);
        }
        super.setDataSource(source);
    }

    @Implementation
    @Override
    protected String extractMetadata(int key) {
        if (media == null) {
            return null;
        }
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(media.durationMs);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return media.isVideo() ? String.valueOf(media.width) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return media.isVideo() ? String.valueOf(media.height) : null;
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO:
                return media.isVideo() ? "yes" : null;
            default:
                return null;
        }
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        if (media == null || !media.isVideo() || timeUs / 1000 > media.durationMs) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(media.width, media.height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        return frame;
    }
}
