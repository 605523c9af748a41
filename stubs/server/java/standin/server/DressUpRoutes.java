package standin.server;

/** Mine: dress-up and its mall, addresses, settings, feedback, about us. */
final class DressUpRoutes {

    static void install(StandInServer s) {
    }
}
