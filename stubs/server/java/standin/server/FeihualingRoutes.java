package standin.server;

/** Feihualing, the poetry game. */
final class FeihualingRoutes {

    static void install(StandInServer s) {
    }
}
