package standin.server;

/** Login, registration, class binding, password and phone (issue: login and account jobs). */
final class AccountRoutes {

    static void install(StandInServer s) {
    }
}
