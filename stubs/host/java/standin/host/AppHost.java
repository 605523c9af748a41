// Stand-in for a phone running the app: starts the stand-in servers, launches SplashActivity as the
// launcher does, plays the user's taps, typing and speech given in -Dhost.steps, and prints and
// saves each screen it reaches. Run:
// mvn -B test -Dtest=AppHost -Dhost.steps="tap:id;tap:text shown;tap:list id#row;type:id=text;say:text;hold:id=text;h5:method=a,b;allow;deny;wait:ms;back"
package standin.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private int shots;
    private String last = "";

    @Test
    public void run() throws Exception {
        Phone phone = Phone.boot();
        // The phone's album holds a photo: a plain cream page, told apart from the white screen.
        java.io.File photo = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera/IMG_page.jpg");
        photo.getParentFile().mkdirs();
        java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(600, 800, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = page.getGraphics();
        g.setColor(new java.awt.Color(0xF2, 0xDF, 0xA7));
        g.fillRect(0, 0, 600, 800);
        javax.imageio.ImageIO.write(page, "jpg", photo);
        phone.launch();
        phone.run(2000);
        show(phone, "launch");
        for (String step : System.getProperty("host.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            int hash = arg.indexOf('#');
            if (verb.equals("tap") && hash > 0 && id(arg.substring(0, hash)) != 0) {
                // A list's row by its place (from 0), for a row that shows no text (a photo tile).
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) phone.view(id(arg.substring(0, hash)));
                phone.tap(list.getLayoutManager().findViewByPosition(Integer.parseInt(arg.substring(hash + 1))));
            } else if (verb.equals("tap") && id(arg) != 0) {
                phone.tap(id(arg));
            } else if (verb.equals("tap")) {
                phone.tap(arg);
            } else if (verb.equals("say")) {
                // Said while the app records (the microphone plays it as the app reads it).
                phone.say(new Microphone(arg));
            } else if (verb.equals("hold")) {
                phone.hold(id(arg.substring(0, arg.indexOf('='))), new Microphone(arg.substring(arg.indexOf('=') + 1)));
            } else if (verb.equals("h5")) {
                int eq = arg.indexOf('=');
                phone.h5(eq < 0 ? arg : arg.substring(0, eq), eq < 0 ? new String[0] : arg.substring(eq + 1).split(","));
            } else if (verb.equals("type")) {
                phone.type(id(arg.substring(0, arg.indexOf('='))), arg.substring(arg.indexOf('=') + 1));
            } else if (verb.equals("allow") || verb.equals("deny")) {
                phone.answer(verb.equals("allow"));
            } else if (verb.equals("back")) {
                phone.back();
            }
            // A wait lets the phone's time pass on both its clocks: the app's looper and the wall
            // clock its timers (RxJava's) run on.
            long end = System.currentTimeMillis() + (verb.equals("wait") ? Long.parseLong(arg) : 0);
            do {
                phone.run(verb.equals("wait") ? 100 : 1500);
            } while (System.currentTimeMillis() < end);
            show(phone, step);
        }
    }

    private static int id(String name) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // A number is a text shown (a year in a list), not a resource id.
        return name.matches("\\d+") ? 0 : c.getResources().getIdentifier(name, "id", c.getPackageName());
    }

    private void show(Phone phone, String after) throws Exception {
        for (String line : Phone.server().drain()) {
            System.out.println("[server] " + line);
        }
        Activity a = phone.current();
        String screen = "== " + Phone.name(a) + " (after " + after + ")\n" + Phone.texts();
        String toast = Phone.toast();
        if (toast != null) {
            screen += "[toast] " + toast + "\n";
        }
        if (phone.asked() != null) {
            screen += "[permission prompt: allow or deny] " + String.join(", ", phone.asked()) + "\n";
        }
        if (!screen.substring(screen.indexOf('\n')).equals(last)) {
            last = screen.substring(screen.indexOf('\n'));
            System.out.println(screen + "[png] " + (a == null ? "-" : phone.shot(String.format("%02d-%s", ++shots, Phone.name(a)))));
        }
    }
}
