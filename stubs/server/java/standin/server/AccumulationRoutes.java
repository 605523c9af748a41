package standin.server;

/** Daily accumulation and accumulation. */
final class AccumulationRoutes {

    static void install(StandInServer s) {
    }
}
