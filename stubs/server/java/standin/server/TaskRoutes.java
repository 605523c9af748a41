package standin.server;

/** Other tasks: literacy, dictation, quizzes, key points, custom tasks. */
final class TaskRoutes {

    static void install(StandInServer s) {
    }
}
