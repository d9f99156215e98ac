/*
 * Shows a floating pen button that opens a full-screen drawing layer for the mirror screen, or,
 * when the "hide" preference is false, only a tiny invisible window. The button and color menu
 * live in one window (menuLayer/menuParams) and the paint canvas in another (penLayer/penParams).
 * Both are added on the first showPen or showMenuWindow call and updated after that. Taps and
 * drags on the pen button go through onTouch, which turns short taps into performClick and so into
 * onClick, where togglePen switches between the two states.
 */
package com.belnenex.mirror;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.belnenex.api.utils.DisplayUtils;
import com.belnenex.lib.R;

public class PenOverlay implements View.OnClickListener, View.OnTouchListener {
    /**
     * Color last picked in onClick; togglePen resets it to red each time the drawing layer opens.
     */
    private int paintColor;
    private View penLayer;
    private View menuLayer;
    private View dimView;
    private View penButton;
    private View colorButton;
    private View saveButton;
    private AndroidMirrorPaintView paintView;
    private Context context;
    private WindowManager windowManager;
    private LayoutParams menuParams;
    private LayoutParams penParams;
    private int screenWidth;
    private int menuHeight;
    private int penSize;
    private int touchSlop;
    private long tapTimeout;
    private float touchDownX;
    private float touchDownY;
    private long touchDownTime;
    /**
     * Raw Y of the latest pen-button touch, starting at 80; showPen moves the collapsed button
     * here.
     */
    private float targetY;
    /**
     * Set true by showPen (button only) and false by showMenuWindow (canvas and menu shown);
     * togglePen reads it to choose the next state.
     */
    private boolean expanded;
    /**
     * True once penLayer and menuLayer are attached; decides addView versus updateViewLayout.
     */
    private boolean added;
    /**
     * Cached on the first readBoolean call, so later calls ignore their context argument.
     */
    private static SharedPreferences prefs;

    public PenOverlay(final Context context) {
        this.context = context;
        initialize();
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("brush", Context.MODE_PRIVATE);
        }
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Opens drawing mode: the pen layer fills the screen, the menu wraps its content at menuHeight
     * tall, and the menu snaps to a side.
     */
    private void showMenuWindow() {
        expanded = false;
        if (Build.VERSION.SDK_INT >= 26) {
            penParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            penParams.type = LayoutParams.TYPE_PHONE;
        }
        menuParams.type = penParams.type;
        penParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE |
                LayoutParams.FLAG_NOT_TOUCH_MODAL;
        penParams.format = PixelFormat.RGBA_8888;

        menuParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE |
                LayoutParams.FLAG_NOT_TOUCH_MODAL;
        menuParams.format = PixelFormat.RGBA_8888;

        penParams.width = LayoutParams.MATCH_PARENT;
        penParams.height = LayoutParams.MATCH_PARENT;
        menuParams.width = LayoutParams.WRAP_CONTENT;
        menuParams.height = menuHeight;

        //贴左或者右
        if (menuParams.x > screenWidth / 2) {
            menuParams.x = screenWidth;
        } else {
            menuParams.x = 0;
        }
        penParams.gravity = Gravity.START | Gravity.TOP;
        paintView.setVisibility(View.VISIBLE);
        if (!added) {
            // Gravity is set only on first add; the same params object keeps END|TOP for every
            // later update, so x counts from the right edge.
            menuParams.gravity = Gravity.END | Gravity.TOP;
            windowManager.addView(penLayer, penParams);
            windowManager.addView(menuLayer, menuParams);
        } else {
            windowManager.updateViewLayout(penLayer, penParams);
            windowManager.updateViewLayout(menuLayer, menuParams);
        }
        added = true;
    }

    /**
     * When expanded is false, the canvas is wiped and collapsed back to the button; otherwise the
     * color choices appear and drawing opens in red.
     */
    private void togglePen() {
        if (!expanded) {
            paintView.clear();
            showPen();
            penButton.setBackgroundResource(R.drawable.belnenex_ic_open);
            colorButton.setVisibility(View.GONE);
            hideColorChoices();
        } else {
            showColorChoices();
            paintColor = Color.RED;
            paintView.setColor(paintColor);
            showMenuWindow();
            penButton.setBackgroundResource(R.drawable.belnenex_ic_close);
        }
    }

    /**
     * Used instead of setupViews when "hide" is false: a 10x10 black view that takes no touches or
     * focus and is made fully transparent.
     */
    private void addOverlay() {
        dimView = new View(context);
        dimView.setBackgroundColor(Color.BLACK);
        penParams = new LayoutParams();
        if (Build.VERSION.SDK_INT >= 26) {
            penParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            penParams.type = LayoutParams.TYPE_PHONE;
        }
        penParams.format = PixelFormat.RGBA_8888;
        penParams.flags = LayoutParams.FLAG_NOT_TOUCHABLE |
                LayoutParams.FLAG_NOT_FOCUSABLE |
                LayoutParams.FLAG_NOT_TOUCH_MODAL;
        penParams.gravity = Gravity.START | Gravity.TOP;
        penParams.width = 10;
        penParams.height = 10;
        windowManager.addView(dimView, penParams);
        dimView.setAlpha(0.0F);
    }

    private void hideColorChoices() {
        menuLayer.findViewById(R.id.red).setVisibility(View.GONE);
        menuLayer.findViewById(R.id.white).setVisibility(View.GONE);
        menuLayer.findViewById(R.id.black).setVisibility(View.GONE);
        menuLayer.findViewById(R.id.yello).setVisibility(View.GONE);
        menuLayer.findViewById(R.id.blue).setVisibility(View.GONE);
    }

    /**
     * The "hide" preference defaults to true, so the pen UI is built unless it was stored as
     * false.
     */
    private void initialize() {
        windowManager =
                (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (readBoolean(context, "hide", true)) {
            setupViews();
        } else {
            addOverlay();
        }
    }

    /**
     * Inflates both layers, wires every button to this object, measures sizes, then calls showPen
     * so the overlay starts collapsed.
     */
    private void setupViews() {
        penLayer = LayoutInflater.from(context).inflate(R.layout.pen_for_android_mirror, null);
        menuLayer = LayoutInflater.from(context).inflate(R.layout.pen_menu_for_android_mirror, null);
        penButton = menuLayer.findViewById(R.id.pen);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        penSize = DisplayUtils.dip2px(context, 50.0F);
        menuHeight = DisplayUtils.dip2px(context, 105.0F);
        // With menuParams.y still 0 and penSize 150, the 80 px gap is under the 225 px jump
        // threshold, so the first showPen leaves y at 0.
        targetY = 80;
        penButton.setOnClickListener(this);
        penButton.setOnTouchListener(this);
        colorButton = menuLayer.findViewById(R.id.change_color);
        colorButton.setOnClickListener(this);
        saveButton = menuLayer.findViewById(R.id.save);
        saveButton.setOnClickListener(this);
        //去掉保存功能
        saveButton.setVisibility(View.GONE);
        menuLayer.findViewById(R.id.red).setOnClickListener(this);
        menuLayer.findViewById(R.id.white).setOnClickListener(this);
        menuLayer.findViewById(R.id.black).setOnClickListener(this);
        menuLayer.findViewById(R.id.yello).setOnClickListener(this);
        menuLayer.findViewById(R.id.blue).setOnClickListener(this);
        paintView = (AndroidMirrorPaintView) penLayer.findViewById(R.id.paint_view);
        penParams = new LayoutParams();
        menuParams = new LayoutParams();
        showPen();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
    }

    private void showColorChoices() {
        menuLayer.findViewById(R.id.red).setVisibility(View.VISIBLE);
        menuLayer.findViewById(R.id.white).setVisibility(View.VISIBLE);
        menuLayer.findViewById(R.id.black).setVisibility(View.VISIBLE);
        menuLayer.findViewById(R.id.yello).setVisibility(View.VISIBLE);
        menuLayer.findViewById(R.id.blue).setVisibility(View.VISIBLE);
    }

    /**
     * Separate try blocks mean a failed removal of dimView, which only addOverlay creates, does
     * not stop removal of the menu and pen layers.
     */
    public void removeViews() {
        try {
            windowManager.removeViewImmediate(dimView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            windowManager.removeViewImmediate(menuLayer);
            windowManager.removeViewImmediate(penLayer);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Collapses to the button: the pen layer wraps its content and the menu becomes a penSize
     * square.
     */
    public void showPen() {
        expanded = true;
        if (Build.VERSION.SDK_INT >= 26) {
            penParams.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            penParams.type = LayoutParams.TYPE_PHONE;
        }
        menuParams.type = penParams.type;
        penParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        penParams.format = PixelFormat.RGBA_8888;
        menuParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        menuParams.format = PixelFormat.RGBA_8888;
        penParams.width = LayoutParams.WRAP_CONTENT;
        penParams.height = LayoutParams.WRAP_CONTENT;
        menuParams.width = menuParams.height = penSize;
        // The button jumps to targetY only if it is more than 1.5 buttons away; with penSize 150
        // the limit is 150*3/2 = 225 px.
        if (Math.abs(targetY - menuParams.y) > penSize * 3 / 2) {
            menuParams.y = (int) targetY;
        }
        // 贴靠左右
        if (menuParams.x > screenWidth / 2) {
            menuParams.x = screenWidth;
        } else {
            menuParams.x = 0;
        }
        if (!added) {
            menuParams.gravity = Gravity.END | Gravity.TOP;
            windowManager.addView(penLayer, penParams);
            windowManager.addView(menuLayer, menuParams);
        } else {
            windowManager.updateViewLayout(penLayer, penParams);
            windowManager.updateViewLayout(menuLayer, menuParams);
        }
        // Posting defers hiding the canvas until after the queued window add or update is handled.
        paintView.post(new Runnable() {
            @Override
            public void run() {
                paintView.setVisibility(View.GONE);
            }
        });
        added = true;
    }

    @Override
    public void onClick(View view) {
        // Only the five color buttons leave refresh true; the pen, change-color, save and unknown
        // ids skip the shared color update.
        boolean refresh = true;
        int id = view.getId();
        if (id == R.id.pen) {
            togglePen();
            refresh = false;
        } else if (id == R.id.change_color) {
            showColorChoices();
            view.setVisibility(View.GONE);
            refresh = false;
        } else if (id == R.id.save) {
            refresh = false;
        } else if (id == R.id.red) {
            paintColor = Color.RED;
        } else if (id == R.id.white) {
            paintColor = Color.WHITE;
        } else if (id == R.id.black) {
            paintColor = Color.BLACK;
        } else if (id == R.id.yello) {
            // Colors are ARGB ints with full alpha.
            paintColor = 0xfffff100;
        } else if (id == R.id.blue) {
            paintColor = 0xff00c2ff;
        } else {
            refresh = false;
        }

        // After a color pick, the new color is applied, the choices hide, and the change-color
        // button returns.
        if (refresh) {
            paintView.setColor(paintColor);
            penButton.setBackgroundResource(R.drawable.belnenex_ic_close);
            hideColorChoices();
            colorButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.pen) {
            // The raw X distance from the right edge is what menuParams.x means under END gravity.
            float rightOffset = Math.abs(event.getRawX() - screenWidth);
            targetY = Math.abs(event.getRawY());
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // The window follows the finger only after it moves past touchSlop on
                        // either axis, so small jitter on a tap does not shift the button.
                        if (Math.abs(event.getRawX() - touchDownX) > touchSlop ||
                                Math.abs(event.getRawY() - touchDownY) > touchSlop) {
                            menuParams.x = (int) Math.abs(event.getRawX() - screenWidth);
                            menuParams.y = (int) Math.abs(event.getRawY());
                            // While collapsed, width and height are forced back to penSize so a
                            // drag never stretches the button.
                            if (expanded) {
                                menuParams.height = menuParams.width = penSize;
                            }
                            windowManager.updateViewLayout(menuLayer, menuParams);
                        }
                    }
                } else if (Math.abs(event.getRawX() - touchDownX) < touchSlop
                        && Math.abs(event.getRawY() - touchDownY) < touchSlop) {
                    // A release counts as a tap only if it stays inside touchSlop and comes within
                    // the system tap timeout of ACTION_DOWN.
                    if (System.currentTimeMillis() - touchDownTime < tapTimeout) {
                        view.performClick();
                    }
                } else {
                    //贴靠左右
                    if (menuParams.x > screenWidth / 2) {
                        menuParams.x = screenWidth;
                    } else {
                        menuParams.x = 0;
                    }
                    // After a drag, the button snaps to the nearer side and is centered vertically
                    // on the finger using half its measured height.
                    menuParams.y = (int) (event.getRawY() - penButton.getMeasuredHeight() / 2);
                    windowManager.updateViewLayout(menuLayer, menuParams);
                }
            } else {
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                touchDownTime = System.currentTimeMillis();
            }
            return true;
        }
        return false;
    }
}
