// Stand-in for the phone's camera: Robolectric's camera, which fakes only the 3-argument
// takePicture, answering the 4-argument call too. The shot is a plain JPEG of the picture size the
// app set (there is no sensor), handed to the jpeg callback on the main thread, after the shutter.
// Registered for every run in robolectric.properties.
package standin.host;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        Camera.Size size = camera.getParameters().getPictureSize();
        byte[] out = jpeg(size == null ? 640 : size.width, size == null ? 480 : size.height);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shutter != null) {
                shutter.onShutter();
            }
            if (raw != null) {
                raw.onPictureTaken(null, camera);
            }
            if (postview != null) {
                postview.onPictureTaken(null, camera);
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(out, camera);
            }
        });
    }

    /** A shot: a plain JPEG of this size (there is no sensor). */
    static byte[] jpeg(int width, int height) {
        BufferedImage shot = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = shot.getGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, shot.getWidth(), shot.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(shot, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
