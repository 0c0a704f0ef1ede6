package testsupport;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import server.StubServer;

/**
 * The app's server stand-in (stubs/server) for tests: one server per JVM on a free port of 127.0.0.1.
 * Call {@link #start()} before any app class reads ApiConstants (e.g. first thing in a test or @Before):
 * it sets the system property api.base.url and, inside a Robolectric sandbox, makes Retrofit deliver
 * callbacks on the Android main looper (see {@link Wait}). The server keeps its state for the whole JVM,
 * so each test signs up its own users.
 */
public final class Backend {

    private static StubServer server;
    private static boolean retrofitPrimed;

    private Backend() {
    }

    /** Starts the server once per JVM; returns its base URL, e.g. http://127.0.0.1:41234/ */
    public static synchronized String start() {
        primeRetrofit();
        return call("url", null);
    }

    /** The OTP that reset-password last issued for this email and verify-otp has not used yet, or null. */
    public static String otp(String email) {
        return call("otp", email);
    }

    /** The server's next request to this endpoint (e.g. "quizby") gets this HTTP status and JSON body instead of its reply. */
    public static void replyNext(String endpoint, int code, String json) {
        call("reply", endpoint + " " + code + " " + json);
    }

    // Robolectric loads test classes again in each sandbox: the one server lives in the system class loader's copy.
    private static String call(String what, String arg) {
        try {
            Class<?> home;
            try {
                home = Class.forName(Backend.class.getName(), true, ClassLoader.getSystemClassLoader());
            } catch (ClassNotFoundException e) {
                home = Backend.class;
            }
            Method serve = home.getDeclaredMethod("serve", String.class, String.class);
            serve.setAccessible(true);
            return (String) serve.invoke(null, what, arg);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized String serve(String what, String arg) throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("api.base.url", server.url());
        }
        if (what.equals("reply")) {
            String[] a = arg.split(" ", 3);
            server.replyNext(a[0], Integer.parseInt(a[1]), a[2]);
        }
        return what.equals("otp") ? server.otp(arg) : server.url();
    }

    // Retrofit 2.9 picks its platform once, from java.vm.name: only on "Dalvik" does it post callbacks to the
    // main looper; elsewhere they run on OkHttp's threads, where Robolectric can't update views.
    private static void primeRetrofit() {
        ClassLoader loader = Backend.class.getClassLoader();
        if (retrofitPrimed || loader == ClassLoader.getSystemClassLoader()) return;
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Field platform = Class.forName("retrofit2.Platform", true, loader).getDeclaredField("PLATFORM");
            platform.setAccessible(true);
            if (!platform.get(null).getClass().getName().endsWith("$Android"))
                throw new IllegalStateException("Retrofit was used in this sandbox before Backend.start()");
            retrofitPrimed = true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
