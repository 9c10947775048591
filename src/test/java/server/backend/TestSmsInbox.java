package server.backend;

/** What a test reads on the phone: the last SMS code the backend sent to a number. */
public final class TestSmsInbox {
    private TestSmsInbox() {
    }

    public static String code(BackendServer backend, String phone) {
        synchronized (backend) {
            return backend.smsCodes.get(phone);
        }
    }
}
