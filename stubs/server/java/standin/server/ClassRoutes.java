package standin.server;

/** My class, class circle and 秀秀. */
final class ClassRoutes {

    static void install(StandInServer s) {
    }
}
