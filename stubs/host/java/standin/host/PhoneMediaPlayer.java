// Stand-in for the phone's media player: Robolectric's player, told each file's real length as the
// phone reads it (Media), so what the app downloads, records or picks plays for as long as it lasts.
// A file the phone can't read fails as the player's setDataSource does. An idle player (no data
// source yet) answers 0 for its length and position, as a phone's does. Registered for every run
// in robolectric.properties.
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

    @Override
    public void setDataSource(DataSource source) throws IOException {
        if (getMediaInfo(source) == null) {
            addMediaInfo(source, new MediaInfo((int) Media.read(ReflectionHelpers.getField(source, "dataSource")).durationMs, 0));
        }
        super.setDataSource(source);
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
