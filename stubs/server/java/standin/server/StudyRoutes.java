package standin.server;

/** Wrong-question book, exercise book, parent rewards, collection book. */
final class StudyRoutes {

    static void install(StandInServer s) {
    }
}
