package com.evdatec.eduaiclass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdatec.eduaiclass.ui.activity.login.LoginActivity;
import com.evdatec.library_base.base.file.FileChooseUtil;
import com.evdatec.library_base.util.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import retrofit2.Retrofit;
import stubs.platform.PlatformServer;

/** Starts the platform stand-in once and drives the app from its launcher, as a person would. */
public final class AppTestSupport {

    private static PlatformServer server;

    private AppTestSupport() {
    }

    /** The platform stand-in and its broker on 127.0.0.1, with free ports. */
    public static synchronized PlatformServer server() throws Exception {
        if (server == null) {
            retrofitAnswersOnTheMainThread();
            server = PlatformServer.start("127.0.0.1", 0);
        }
        return server;
    }

    /**
     * On a device Retrofit hands its answers to the main thread; it tells a device by the VM's name,
     * which Robolectric leaves as the JVM's. OkHttp keeps its JVM platform.
     */
    private static void retrofitAnswersOnTheMainThread() {
        okhttp3.internal.platform.Platform.Companion.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Robolectric empties the main looper and gives each test new folders, while static state lives
     * on: an EventBus main-thread delivery or ButterKnife's "clicks again" message still queued when
     * a test ended would never run, and FileProvider, the file picker and the toast would keep the
     * last test's folders, files and application. Each test starts with them as a freshly started app has them.
     */
    public static void freshStatics() throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        for (String list : new String[]{"allFile", "dingDingFile", "weiXinFile", "qqFile"}) {
            Field files = FileChooseUtil.class.getDeclaredField(list);
            files.setAccessible(true);
            ((List<?>) files.get(FileChooseUtil.init())).clear();
        }
        Field toast = ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(ToastUtil.init(), null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Opens what the launcher opens, with the server field set to the stand-in and saved. */
    public static LoginActivity openLauncher() throws Exception {
        freshStatics();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoginActivity login = (LoginActivity) Robolectric.buildActivity(
                LoginActivity.class, launch).setup().visible().get();
        tap(login, R.id.tv_setting);
        ((TextView) login.findViewById(R.id.edt_ip)).setText(server().baseUrl());
        tap(login, R.id.tv_saveip);
        waitFor(() -> login.findViewById(R.id.ll_startpage).getVisibility() == View.GONE);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // The storage permission request the launcher makes at start.
        }
        return login;
    }

    /** Types the account and password and taps login; returns the next screen the app opened. */
    public static Intent logIn(LoginActivity login, String account, String password) {
        ((TextView) login.findViewById(R.id.edt_account)).setText(account);
        ((TextView) login.findViewById(R.id.edt_password)).setText(password);
        tap(login, R.id.tv_login);
        TextView button = login.findViewById(R.id.tv_login);
        waitFor(() -> button.isEnabled());
        return shadowOf(login).getNextStartedActivity();
    }

    /** A tap, then the main looper runs: ButterKnife takes one click a frame. */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.evdatec.library_base.R.id.tv_message)).getText().toString();
    }

    /** The text of the QR code in a picture file that holds only the code. */
    public static String qrText(File picture) throws Exception {
        BufferedImage png = ImageIO.read(picture);
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }
}
