// Stand-in for a phone running the app: starts the stand-in server, launches SplashActivity as the
// launcher does, plays the user's taps and typing given in -Dhost.steps, and prints and saves each
// screen it reaches. Run: mvn -B test -Dtest=AppHost -Dhost.steps="tap:id;type:id=text;wait:ms;back"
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
            if (verb.equals("tap")) {
                phone.tap(id(arg));
            } else if (verb.equals("type")) {
                phone.type(id(arg.substring(0, arg.indexOf('='))), arg.substring(arg.indexOf('=') + 1));
            } else if (verb.equals("back")) {
                phone.current().onBackPressed();
            }
            phone.run(verb.equals("wait") ? Long.parseLong(arg) : 1500);
            show(phone, step);
        }
    }

    private static int id(String name) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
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
        if (!screen.substring(screen.indexOf('\n')).equals(last)) {
            last = screen.substring(screen.indexOf('\n'));
            System.out.println(screen + "[png] " + (a == null ? "-" : phone.shot(String.format("%02d-%s", ++shots, Phone.name(a)))));
        }
    }
}
