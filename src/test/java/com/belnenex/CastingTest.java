/*
 * Runs the screen-casting code under Robolectric with native graphics, in three tests. The first
 * starts a stub receiver, connects to it and opens the mirror viewer, then checks that a frame is
 * shown and that a touch and the home button reach the receiver. The second draws a stroke on the
 * pen overlay in blue and checks that switching the pen off clears it. The third packs pictures
 * into packets with JpgHelper and checks that PacketAssembler and JpgHelper.unpack both rebuild
 * the same bytes and rotation.
 */
package com.belnenex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.belnenex.api.BelneNexAPI;
import com.belnenex.api.bean.Device;
import com.belnenex.api.callback.ConnectDeviceCallback;
import com.belnenex.api.utils.BelneNexException;
import com.belnenex.api.utils.Consts;
import com.belnenex.camera.JpgHelper;
import com.belnenex.camera.JpgHelperCallback;
import com.belnenex.lib.PacketAssembler;
import com.belnenex.lib.R;
import com.belnenex.lib.TVMirrorActivity;
import com.belnenex.mirror.AndroidMirrorPaintView;
import com.belnenex.mirror.PenOverlay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import stubs.cast.CastReceiver;

/** The remote-screen viewer, the pen overlay and the frame packets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CastingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only the viewer test sets this; in the other tests it stays null and the cleanup skips it.
     */
    private CastReceiver display;

    @After
    public void closeDisplay() throws Exception {
        if (display != null) {
            display.close();
        }
    }

    /**
     * Polls the condition and advances the main looper's clock by 100 ms each round, so posted
     * callbacks get to run. The deadline is 15 s of real time, not looper time.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void viewerShowsTheDisplayAndSendsTouches() throws Exception {
        // The receiver runs for the whole test and is closed by closeDisplay.
        display = CastReceiver.start().useForSdk();
        List<Device> connected = new ArrayList<>();
        // onError turns a failed connection into an assertion error instead of a silent wait.
        BelneNexAPI.init(app).device().connectDevice(display.host(), "teacher01", new ConnectDeviceCallback() {
            public void onSuccess(Device device) { connected.add(device); }
            public void onError(BelneNexException e) { throw new AssertionError(e); }
        });
        // The viewer is opened only after the callback has reported a connected device.
        waitFor(() -> !connected.isEmpty());

        Intent open = new Intent(app, TVMirrorActivity.class).putExtra(Consts.EXTRA_IP_ADDRESS, display.host());
        // setup drives the activity through create, start and resume, so it begins showing frames.
        TVMirrorActivity viewer = Robolectric.buildActivity(TVMirrorActivity.class, open).setup().get();
        ImageView screen = viewer.findViewById(R.id.belnenex_iv_tv_mirror);
        // The screen holds a BitmapDrawable only once the first frame has been decoded and set.
        waitFor(() -> screen.getDrawable() instanceof BitmapDrawable);
        // The shown bitmap keeps the receiver's own width, so the frame was not scaled on the way.
        assertEquals(CastReceiver.SCREEN_WIDTH, ((BitmapDrawable) screen.getDrawable()).getBitmap().getWidth());

        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (40, 30) on the mirror layout is enough for the receiver to
        // record a touch.
        viewer.findViewById(R.id.belnenex_rl_tv_mirror)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 30, 0));
        waitFor(() -> !display.touchEvents().isEmpty());
        viewer.findViewById(R.id.belnenex_ib_tv_mirror_home).performClick();
        // Key code 3 is Android's KEYCODE_HOME, which the home button must forward.
        waitFor(() -> display.keyCodes().contains(3));
        viewer.finish();
    }

    @Test
    public void penDrawsInTheChosenColourAndClosingClears() {
        // Building the overlay adds its views to the window manager, which is why the test looks
        // for them there rather than in an activity.
        PenOverlay overlay = new PenOverlay(app);
        View pen = null;
        AndroidMirrorPaintView paint = null;
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // Each root is searched, because the pen button and the paint view may sit in different
        // windows.
        for (View root : windows.getViews()) {
            if (root.findViewById(R.id.pen) != null) pen = root.findViewById(R.id.pen);
            if (root.findViewById(R.id.paint_view) != null) paint = root.findViewById(R.id.paint_view);
        }
        // The first click switches the pen on and makes the paint view visible.
        pen.performClick();
        assertEquals(View.VISIBLE, paint.getVisibility());
        ((View) pen.getParent()).findViewById(R.id.blue).performClick();

        // A raw 200 is an UNSPECIFIED measure spec of size 200; layout then gives the view the
        // same 200×200 bounds as the render bitmap.
        paint.measure(200, 200);
        paint.layout(0, 0, 200, 200);
        long now = SystemClock.uptimeMillis();
        // The stroke runs along y = 100 from x = 20 to x = 180, so the pixel (100, 100) lies on
        // it.
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 100, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 180, 100, 0));
        // The pixel must be opaque and exactly the blue chosen above.
        assertEquals(0xff00c2ff, render(paint).getPixel(100, 100));

        pen.performClick();
        // A second click switches the pen off, and the drawing must be gone, leaving a transparent
        // pixel.
        assertEquals(Color.TRANSPARENT, render(paint).getPixel(100, 100));
        overlay.removeViews();
    }

    /**
     * A new ARGB_8888 bitmap starts fully transparent, so only what the view draws shows up.
     */
    private static Bitmap render(View view) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void packedPictureIsReassembledToTheSameBytes() {
        byte[] picture = new byte[3500];
        // The fixed seed gives the same bytes on every run.
        new Random(7).nextBytes(picture);
        List<byte[]> packets = new ArrayList<>();
        JpgHelper sender = new JpgHelper();
        sender.setJpgHelperCallback(new JpgHelperCallback() {
            public void sendPacket(byte[] packet) { packets.add(packet.clone()); }
            public void decodeJpg(int rotation, byte[] jpg, boolean canDecode, String deviceId) { }
        });
        sender.pack(Consts.PACKET_SIZE, 1L, 1L, 90, new byte[Consts.PACKET_SIZE], picture);
        sender.pack(Consts.PACKET_SIZE, 2L, 2L, 90, new byte[Consts.PACKET_SIZE], new byte[10]);
        // The two frames together make four packets, fed below in the same order to both
        // receivers.
        assertEquals(4, packets.size());

        List<byte[]> frames = new ArrayList<>();
        List<Integer> rotations = new ArrayList<>();
        PacketAssembler assembler = new PacketAssembler();
        // Every completed frame must be decodable; its rotation and bytes are kept by index.
        assembler.setCallback((rotation, buffer, canDecode, deviceId) -> {
            assertTrue(canDecode);
            rotations.add(rotation);
            frames.add(buffer.toByteArray());
        });
        for (byte[] packet : packets) {
            assembler.onPacket("display", packet);
        }
        // The multi-packet frame comes out byte for byte as it went in, with its rotation of 90.
        assertArrayEquals(picture, frames.get(0));
        assertEquals(Integer.valueOf(90), rotations.get(0));

        ByteArrayOutputStream unpacked = new ByteArrayOutputStream();
        List<Integer> unpackedRotation = new ArrayList<>();
        JpgHelper receiver = new JpgHelper();
        // A second, independent path: this helper writes every chunk it decodes into one stream,
        // which must equal the picture.
        receiver.setJpgHelperCallback(new JpgHelperCallback() {
            public void sendPacket(byte[] packet) { }
            public void decodeJpg(int rotation, byte[] jpg, boolean canDecode, String deviceId) {
                unpacked.write(jpg, 0, jpg.length);
                unpackedRotation.add(rotation);
            }
        });
        for (byte[] packet : packets) {
            receiver.unpack("display", packet);
        }
        assertArrayEquals(picture, unpacked.toByteArray());
        assertEquals(Integer.valueOf(90), unpackedRotation.get(0));

        // Frames of one and of two packets are complete at their last packet too.
        assertArrayEquals(new byte[10], frames.get(1));
        // The first 2000 bytes of the picture, which the next assertion requires to fill exactly
        // two packets.
        byte[] twoPackets = Arrays.copyOf(picture, 2000);
        // Only the new frame's packets should reach the assembler.
        packets.clear();
        sender.pack(Consts.PACKET_SIZE, 3L, 3L, 90, new byte[Consts.PACKET_SIZE], twoPackets);
        assertEquals(2, packets.size());
        for (byte[] packet : packets) {
            assembler.onPacket("display", packet);
        }
        assertArrayEquals(twoPackets, frames.get(2));
    }
}
