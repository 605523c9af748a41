package standin.server;

/** Home, messages, web pages, push, update. */
final class HomeRoutes {

    static void install(StandInServer s) {
    }
}
