package standin.server;

/** Mine: profile, sharing, follows, posts, achievements, growth track, questionnaire. */
final class MineRoutes {

    static void install(StandInServer s) {
    }
}
