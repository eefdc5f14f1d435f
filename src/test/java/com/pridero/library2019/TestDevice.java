package com.pridero.library2019;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import butterknife.internal.DebouncingOnClickListener;
import com.jalbevo.zxhome.ui.FragMainActivity;
import com.obvovik.zhongxue.activity.MApplication;
import com.obvovik.zhongxue.activity.SplashActivity;
import com.pridero.library2019.constant.Constants;
import com.pridero.library2019.tools.SdCardInfo;
import com.pridero.library2019.tools.SdcardManager;
import com.pridero.library2019.utils.FileUtils;
import com.pridero.library2019.utils.SharePreferenceUtils;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;
import stubserver.StartHandlers;
import stubserver.StubServer;

/**
 * The phone the tests run the app on: the stand-in server up, the package signed (AppSigning signs
 * requests with it), a primary shared-storage volume of its own under target/device-NAME, so that
 * the files the app writes (SdCardInfo) stay out of the machine's root and apart per part, and the
 * phone's SAX parser.
 */
public final class TestDevice {
    /**
     * The phone's SAX parser: Android's reports an element's local name (its parser processes
     * namespaces unless told not to), which the JVM's does only when made namespace aware.
     */
    public static class PhoneSaxParserFactory extends SAXParserFactory {
        /**
         * newDefaultInstance takes the JDK's built-in factory and skips the lookup of the system
         * property set in setUp, which names this class; newInstance here would build this factory
         * again without end.
         */
        private final SAXParserFactory jvm = SAXParserFactory.newDefaultInstance();

        public PhoneSaxParserFactory() {
            jvm.setNamespaceAware(true);
        }

        @Override
        public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
            // Parsers always come from jvm as configured in the constructor. setNamespaceAware or
            // setValidating called on this factory change only its own fields and are not passed
            // on.
            return jvm.newSAXParser();
        }

        @Override
        public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            jvm.setFeature(name, value);
        }

        @Override
        public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            return jvm.getFeature(name);
        }
    }

    private static final Set<String> wiped = new HashSet<>();

    private TestDevice() {}

    /** Call from each test's @Before: NAME picks the storage, emptied once a run. */
    public static StubServer setUp(String name) {
        // SAXParserFactory.newInstance reads this property before anything else, so it has to be
        // set before the app first asks for a parser. The class named must stay public with a
        // public no-argument constructor.
        System.setProperty(SAXParserFactory.class.getName(), PhoneSaxParserFactory.class.getName());
        // ButterKnife takes clicks again once its posted runnable ran; one posted at the end of an
        // earlier test was dropped with that test's main looper
        try {
            // The field is static, so one write re-enables clicks for every listener in the
            // process.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the native table of file descriptor and buffer classes is filled, once a process, by the
        // first native call that takes a FileDescriptor: made here on the main thread, since one
        // made first on Glide's threads (a local file's picture) aborts or hangs the run
        try (FileInputStream none = new FileInputStream("/dev/null")) {
            // Decoding from /dev/null yields no bitmap; the call is made only for its side effect
            // on the native table.
            BitmapFactory.decodeFileDescriptor(none.getFD());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        StubServer server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature("308201")};
        // Resolved against the working directory, so the volume and every app path derived from it
        // are absolute.
        File volume = new File("target/device-" + name + "/storage/emulated/0").getAbsoluteFile();
        // add returns true only the first time a name is seen in this JVM. Later tests with the
        // same name find the files earlier ones left.
        if (wiped.add(name)) {
            deleteAll(volume);
        }
        new File(volume, "Android/data/" + app.getPackageName()).mkdirs();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StorageManager sm = app.getSystemService(StorageManager.class);
        // Cleared first so that this volume is the only one listed.
        shadowOf(sm).resetStorageVolumeList();
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("primary", volume, "内部存储",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // the app's file paths (SdCardInfo keeps the volumes it saw first) on this volume
        SdCardInfo.getInstance().sdCardsList = new SdcardManager().getInitDir();
        return server;
    }

    /**
     * What the start leaves once the privacy terms are accepted: routing, customer service and
     * xUtils started, the startup check's OSS keys in memory and saved, primary school, no
     * membership found and nobody signed in.
     */
    public static void startedApp() {
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUtils.setBoolean(app, "privacyPolicy", false);
        MyApplication.initApp();
        MApplication.initMyApp();
        Constants.accessKeyId = StartHandlers.KEY_ID;
        Constants.accessKeySecret = StartHandlers.KEY_SECRET;
        SharePreferenceUtils.setString(app, "accessKeyId", StartHandlers.KEY_ID);
        SharePreferenceUtils.setString(app, "accessKeySecret", StartHandlers.KEY_SECRET);
        Constants.XX_ZX = "0";
        Constants.IsVip = false;
        new File(dataPath("/no_err")).delete();
    }

    /**
     * The launcher's splash (the privacy terms accepted on an earlier start), its delay and the
     * home it opens.
     */
    public static ActivityController<FragMainActivity> launchHome() {
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUtils.setBoolean(app, "privacyPolicy", false);
        MyApplication.initApp();
        MApplication.initMyApp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity.class.getName())).setup().get();
        waitFor("the splash's delay", splash::isFinishing);
        // Built from the intent the splash started, so its extras reach the home.
        return Robolectric.buildActivity(FragMainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** The home's primary-school page, once the subjects' books are fetched (/gobook). */
    public static ActivityController<FragMainActivity> launchPrimaryHome() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<FragMainActivity> home = launchHome();
        home.get().findViewById(com.jalbevo.zxhome.R.id.mainLayoutXX).performClick();
        // The "" default makes a missing key count as not yet fetched; all three keys must be set.
        waitFor("the subjects' books", () -> !SharePreferenceUtils.getString(app, "bid1", "").isEmpty()
                && !SharePreferenceUtils.getString(app, "bid2", "").isEmpty() && !SharePreferenceUtils.getString(app, "bid", "").isEmpty());
        return home;
    }

    /**
     * listFiles gives null for a plain file or a missing path, so a file is deleted directly and a
     * missing path does nothing. Failed deletes are ignored.
     */
    public static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteAll(c);
            }
        }
        f.delete();
    }

    /** Where the app keeps its data file name: FileUtils' path on the storage SdCardInfo lists. */
    public static String dataPath(String name) {
        // name starts with "/", as in "/no_err".
        return FileUtils.getFilePath(SdCardInfo.getInstance().getSdCardsList(), name);
    }

    /** Runs the main looper until done holds, for the work that background threads hand back. */
    public static void waitFor(String what, BooleanSupplier done) {
        // 20 s of wall-clock time. done is checked before each idle, so nothing is idled once it
        // already holds.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.onSpinWait();
        }
    }

    /** The first view of the type under root (depth first), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, v -> true);
    }

    /** The first view of the type under root (depth first) that which accepts, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> which) {
        // which is tested only on views of the requested type, and root is checked before its
        // children.
        if (type.isInstance(root) && which.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view under root that shows text, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals also matches styled text, which getText can return instead of a String.
        return find(root, TextView.class, t -> text.contentEquals(t.getText()));
    }

    /** One PNG of the screen in target/screens/ (the test class needs @GraphicsMode(NATIVE)). */
    public static void shoot(Activity activity, String name) throws Exception {
        shoot(activity.getWindow().getDecorView(), name);
    }

    public static void shoot(View root, String name) throws Exception {
        // createBitmap throws on a zero width or height, so the view must already be laid out. A
        // shot with the same name overwrites the earlier file.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream os = new FileOutputStream(new File(dir, name + ".png"))) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
    }
}
