package testsupport;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does, against the server stand-in: the README's start command
 * (mvn -B test -Dtest=StartApp). Not a test (surefire's default includes don't match the name).
 * It starts the server on 127.0.0.1, then the manifest's launcher activity under Robolectric, and lets the
 * app's own code go on in real time: each activity the app starts becomes the current screen. Once nothing has
 * happened for a few seconds, it prints what the current screen shows and saves target/screen.png.
 */
@RunWith(StartApp.Host.class)
public class StartApp {

    /** Robolectric, drawing natively where its native runtime exists (x86_64, macOS), so the screenshot has pixels. */
    public static class Host extends RobolectricTestRunner {
        static {
            String arch = System.getProperty("os.arch"), os = System.getProperty("os.name").toLowerCase();
            if (System.getProperty("robolectric.graphicsMode") == null)
                System.setProperty("robolectric.graphicsMode",
                        os.contains("mac") || arch.equals("amd64") || arch.equals("x86_64") ? "NATIVE" : "LEGACY");
        }

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void run() throws Exception {
        System.out.println("server: " + Backend.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        if (launcher == null) throw new IllegalStateException("the manifest has no launcher activity");
        ActivityController<? extends Activity> current = open(main.setClassName(app, launcher.activityInfo.name));
        long last = System.currentTimeMillis(), quiet = last, end = last + 120_000;
        while (System.currentTimeMillis() - quiet < 5_000 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) continue;
            quiet = now;
            if (next.getComponent() == null) {
                System.out.println("(the app asked for " + next + ")");
                continue;
            }
            ActivityController<? extends Activity> previous = current.pause();
            current = open(next);
            previous.stop();
            if (previous.get().isFinishing()) previous.destroy();
        }
        show(current.get());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        System.out.println("screen: " + intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("== current screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (top != null) {
            System.out.println("== dialog");
            print(top);
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("== last toast: " + ShadowToast.getTextOfLatestToast());

        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        if (top != null) {
            canvas.translate((shot.getWidth() - top.getWidth()) / 2f, (shot.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File("target/screen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath() + " (" + System.getProperty("robolectric.graphicsMode") + " graphics)");
    }

    /** The visible texts of a view tree, in layout order (an empty field shows its hint in brackets). */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null)
                text = "[" + ((EditText) view).getHint() + "]";
            if (text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
