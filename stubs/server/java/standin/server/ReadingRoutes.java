package standin.server;

/** Reading tasks: read aloud, recite, follow-read, listening. */
final class ReadingRoutes {

    static void install(StandInServer s) {
    }
}
