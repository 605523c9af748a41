package standin.server;

/** Games and activities. */
final class GameRoutes {

    static void install(StandInServer s) {
    }
}
