// Stand-in for the phone's media player: Robolectric's player, told each file's real length as the
// phone reads it (Media), so what the app downloads, records or picks plays for as long as it lasts.
// A file the phone can't read fails as the player's setDataSource does. An idle player (no data
// source yet) answers 0 for its length and position, as a phone's does. A video playing onto a
// surface tells its listener that its first frame shows (MEDIA_INFO_VIDEO_RENDERING_START), as a
// phone's player does once it renders. Registered for every run in robolectric.properties.
package standin.host;

import android.media.MediaPlayer;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@Implements(MediaPlayer.class)
public class PhoneMediaPlayer extends ShadowMediaPlayer {
    private boolean video;
    private android.view.Surface surface;

    @Override
    public void setDataSource(DataSource source) throws IOException {
        // Read at each setDataSource, as a phone's player does: a file recorded again under the same path has its new length.
        Media media = Media.read(ReflectionHelpers.getField(source, "dataSource"));
        addMediaInfo(source, new MediaInfo((int) media.durationMs, 0));
        video = media.isVideo();
        super.setDataSource(source);
    }

    @Implementation
    protected void setSurface(android.view.Surface surface) {
        this.surface = surface;
        if (surface != null && isPlaying()) {
            rendering();
        }
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        if (surface != null && isPlaying()) {
            rendering();
        }
    }

    private void rendering() {
        if (video) {
            getHandler().post(() -> invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0));
        }
    }

    @Implementation
    @Override
    protected int getDuration() {
        return getState() == State.IDLE ? 0 : super.getDuration();
    }

    @Implementation
    @Override
    protected int getCurrentPosition() {
        return getState() == State.IDLE ? 0 : super.getCurrentPosition();
    }
}
