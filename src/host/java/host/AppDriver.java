package host;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import server.StandInServer;
import unnamed.UserProfile;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part for the app under Robolectric, and a user's fingers: it launches the
 * manifest's launcher activity, lets the main looper run, starts the activities and services the
 * app asks for, and applies taps, typing and back presses to the window in front. The start
 * command (AppSession) and the tests drive the app through it.
 */
public final class AppDriver {

    public final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private String lastToast;
    /** What the app last handed to the share chooser, until the screen shows it. */
    private String shared;
    /** The window that has the window focus. */
    private View focused;
    /** What the windows are drawn on. */
    private Bitmap surface;
    private int startId;

    /** The stand-in server, on the port of the "ritmo.server" setting. */
    public static StandInServer server() {
        String setting = System.getProperty("ritmo.server", "127.0.0.1:0");
        return StandInServer.shared(Integer.parseInt(setting.substring(setting.indexOf(':') + 1)));
    }

    /** Binds the manifest's bindable services as Android would, then launches the launcher activity. */
    public Activity launch() throws Exception {
        server();
        ShadowMediaPlayer.setMediaInfoProvider(AppDriver::mediaInfo);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        for (ServiceInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<?> type = Class.forName(info.name);
            if (Service.class.isAssignableFrom(type) && !IntentService.class.isAssignableFrom(type)) {
                Intent intent = new Intent(app, type);
                IBinder binder = service(type, intent).get().onBind(intent);
                if (binder != null) {
                    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), binder);
                }
            }
        }
        // the user allows what the manifest asks for
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(1500);
        return front();
    }

    /**
     * Starts the app logged in (call before launch): makes sure the account exists on the stand-in
     * server (a new one with a verified phone), logs in through the server's login endpoint and
     * stores the reply as the app's login screen does.
     */
    public void signIn(String phone, String password) throws Exception {
        StandInServer s = server();
        if (s.accounts().find(phone) == null) {
            s.accounts().create(phone, password).phoneVerified = true;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(s.url() + "/v1.3/users/login/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("username", phone);
        body.addProperty("password", password);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) {
            throw new IllegalStateException("login of " + phone + " refused: " + c.getResponseCode());
        }
        AuthModel authModel;
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            authModel = new Gson().fromJson(in, AuthModel.class);
        }
        AppManager.saveToken(app, authModel.getToken());
        AppManager.saveProfile(app, new UserProfile(authModel));
    }

    /**
     * The media decoder's part for Robolectric's MediaPlayer: a data source (a URL or a file) gets
     * the duration its audio header gives; one that can't be read gets none, so setDataSource fails.
     */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        String s = ReflectionHelpers.getField(source, "dataSource");
        try (InputStream in = new BufferedInputStream(s.contains("://") ? new URL(s).openStream() : new FileInputStream(s))) {
            AudioFileFormat f = AudioSystem.getAudioFileFormat(in);
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo((int) (f.getFrameLength() * 1000L / (long) f.getFormat().getFrameRate()), 0);
            ShadowMediaPlayer.addMediaInfo(source, info);
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public Activity front() {
        return activities.isEmpty() ? null : activities.peek().get();
    }

    /** Runs the main looper for about ms milliseconds of real and virtual time. */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        // at least ms of virtual time, however long each step takes on a busy machine
        for (long run = 0; run < ms || System.currentTimeMillis() < end; run += 25) {
            step(25);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper for ms of its clock, starts what the app asked for, and draws the frame. */
    private void step(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        dispatch();
        frame();
    }

    /** Lets the app run until the condition holds (at most 20 s); whether it holds. */
    public boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) settle(200);
        return condition.getAsBoolean();
    }

    /** The push token the app registered with the server (its GCM_TOKEN preference), or "". */
    public String pushToken() {
        return com.dorrovik.ritmo.utils.common.PreferenceStore.getString(app, "GCM_TOKEN", "");
    }

    /** Starts what the app asked to start and drops the activities that finished. */
    private void dispatch() {
        // the push service's part: the pushes the server queued for this device's registered token
        // reach OneSignal, and the user opens each
        for (String push : server.PushApi.take(pushToken())) {
            try {
                com.onesignal.OneSignal.deliverPush(new org.json.JSONObject(push), true, null);
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            Class<?> type = classOf(i);
            if (type != null && Service.class.isAssignableFrom(type)) {
                service(type, i).withIntent(i).startCommand(0, ++startId);
            }
        }
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            open(i);
        }
        while (!activities.isEmpty() && activities.peek().get().isFinishing()) {
            close(activities.pop());
            if (!activities.isEmpty()) {
                activities.peek().restart().resume().get().getWindow().getDecorView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The screen's part in a frame: the front-most focusable window has the window focus, and each
     * shown window with a change is drawn, so what moves as it draws (a panel's slide, a scroller) moves on.
     */
    private void frame() {
        View top = null;
        for (View root : windows()) {
            if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0 && root.getViewRootImpl() != null) {
                top = root;
            }
            if (root.isDirty() && root.getWidth() > 0 && root.getHeight() > 0) {
                if (surface == null || surface.getWidth() < root.getWidth() || surface.getHeight() < root.getHeight()) {
                    surface = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(surface));
            }
        }
        if (top != focused) {
            if (focused != null && focused.getViewRootImpl() != null) {
                ((ShadowViewRootImpl) Shadow.extract(focused.getViewRootImpl())).callWindowFocusChanged(false);
            }
            if (top != null) {
                ((ShadowViewRootImpl) Shadow.extract(top.getViewRootImpl())).callWindowFocusChanged(true);
            }
            focused = top;
        }
    }

    @SuppressWarnings("unchecked")
    private ServiceController<? extends Service> service(Class<?> type, Intent intent) {
        return services.computeIfAbsent(type,
                t -> Robolectric.buildService((Class<Service>) t, intent).create());
    }

    private Class<?> classOf(Intent intent) {
        ComponentName c = intent.getComponent();
        if (c == null) {
            c = intent.resolveActivity(app.getPackageManager());
        }
        try {
            return c == null ? null : Class.forName(c.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        Intent sent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()) && sent != null && Intent.ACTION_SEND.equals(sent.getAction())) {
            shared = sent.getStringExtra(Intent.EXTRA_SUBJECT) + ": " + sent.getStringExtra(Intent.EXTRA_TEXT);
            return;
        }
        if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) && String.valueOf(intent.getType()).startsWith("image/")) {
            // the gallery's part: the user picks the newest picture, or backs out of an empty gallery
            Uri picked = Gallery.newest();
            shadowOf(front()).receiveResult(intent, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    picked == null ? null : new Intent().setData(picked));
            return;
        }
        Class<?> type = classOf(intent);
        if (type == null || !Activity.class.isAssignableFrom(type)) {
            System.err.println("host: nothing handles " + intent);
            return;
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        if (clearTop && activities.stream().anyMatch(c -> c.get().getClass() == type) || singleTop && front() != null && front().getClass() == type) {
            while (activities.peek().get().getClass() != type) {
                close(activities.pop());
            }
            activities.peek().newIntent(intent);
            return;
        }
        if (!activities.isEmpty()) {
            activities.peek().pause().stop().get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }
        activities.push(Robolectric.buildActivity((Class<Activity>) type, intent).setup());
    }

    /** Ends an activity as Android does, its windows (and its dialogs') removed. */
    private void close(ActivityController<? extends Activity> controller) {
        WindowManagerGlobal.getInstance().closeAll(controller.pause().stop().destroy().get().getActivityToken(), null, null);
    }

    /** Every window's root view, the one in front last. */
    public List<View> windows() {
        List<View> shown = new ArrayList<>();
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (v.isShown()) {
                shown.add(v);
            }
        }
        return shown;
    }

    private View frontWindow() {
        List<View> roots = windows();
        return roots.get(roots.size() - 1);
    }

    /** The view in the front-most window with this id name, or whose text is this text. */
    public View find(String key) {
        List<View> roots = windows();
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (int w = roots.size() - 1; w >= 0; w--) {
            View v = id != 0 ? lastById(roots.get(w), id) : null;
            if (v == null || !v.isShown()) {
                v = byText(roots.get(w), key);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The shown view with this id that is drawn on top: a FrameLayout's later children cover its earlier ones. */
    private View lastById(View v, int id) {
        if (!v.isShown()) return null;
        if (v instanceof ViewGroup) {
            for (int n = ((ViewGroup) v).getChildCount(), k = 0; k < n; k++) {
                View f = lastById(((ViewGroup) v).getChildAt(v instanceof FrameLayout ? n - 1 - k : k), id);
                if (f != null) return f;
            }
        }
        return v.getId() == id ? v : null;
    }

    private View byText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int n = ((ViewGroup) v).getChildCount(), k = 0; k < n; k++) {
                View found = byText(((ViewGroup) v).getChildAt(v instanceof FrameLayout ? n - 1 - k : k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view: the nearest one with a click listener takes it, else the list it is a row of,
     * else the nearest clickable one; a disabled one takes it and does nothing. With no such view,
     * a button of a shown page or a link in a shown text takes it. "x y" taps that point (pixels,
     * as a shot shows them) of the front window.
     */
    public void tap(String key) {
        if (key.matches("\\d+ \\d+")) {
            String[] point = key.split(" ");
            touch(frontWindow(), Float.parseFloat(point[0]), Float.parseFloat(point[1]));
            settle(300);
            return;
        }
        View v = find(key);
        if (v == null && (pressOnPage(key) || pressLink(key))) {
            settle(300);
            return;
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + key);
        }
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.hasOnClickListeners()) {
                touch(at);
                break;
            }
            if (at.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int position = list.getPositionForView(at);
                list.performItemClick(at, position, list.getItemIdAtPosition(position));
                break;
            }
            if (at.isClickable()) {
                touch(at);
                break;
            }
        }
        settle(300);
    }

    /**
     * A finger's down and up on the middle of the view's part in sight, given to its window, so a view
     * drawn over it there takes the touch; one out of sight (scrolled away) gets it itself. It clicks,
     * unless it is disabled or takes touches itself (a spinner's field).
     */
    private static void touch(View v) {
        Rect seen = new Rect();
        boolean inSight = v.getGlobalVisibleRect(seen);
        if (inSight) touch(v.getRootView(), seen.exactCenterX(), seen.exactCenterY());
        else touch(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    private static void touch(View target, float x, float y) {
        long now = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A finger put on the front window at (x1, y1) (pixels, as a shot shows them), moved in small
     * steps a frame apart to (x2, y2) and lifted there; the looper runs between the steps, so what
     * was dragged goes on as it would (a list flings).
     */
    public void swipe(float x1, float y1, float x2, float y2) {
        View target = frontWindow();
        long down = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int step = 1; step <= 10; step++) {
            step(16);
            target.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * step / 10, y1 + (y2 - y1) * step / 10, 0));
        }
        target.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y2, 0));
        settle(300);
    }

    /** Presses a button of the page a shown WebView holds. */
    private boolean pressOnPage(String text) {
        for (View root : windows()) {
            for (WebView web : shown(root, WebView.class, new ArrayList<>())) {
                try {
                    if (Shadow.extract(web) instanceof ShadowPageWebView && ((ShadowPageWebView) Shadow.extract(web)).press(text)) return true;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return false;
    }

    /** Taps a link (a clickable span) with this text in a shown text. */
    private boolean pressLink(String text) {
        for (View root : windows()) {
            for (TextView t : shown(root, TextView.class, new ArrayList<>())) {
                Spanned s = t.getText() instanceof Spanned ? (Spanned) t.getText() : null;
                for (ClickableSpan link : s == null ? new ClickableSpan[0] : s.getSpans(0, s.length(), ClickableSpan.class)) {
                    if (s.subSequence(s.getSpanStart(link), s.getSpanEnd(link)).toString().trim().equals(text)) {
                        link.onClick(t);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static <T> List<T> shown(View v, Class<T> type, List<T> found) {
        if (type.isInstance(v) && v.isShown()) found.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), type, found);
        }
        return found;
    }

    public void type(String key, String text) {
        TextView field = (TextView) find(key);
        field.requestFocus();
        field.setText(text);
        settle(100);
    }

    /** Taps a button of the newest notification's expanded (else normal) view, as the shade shows it; with no key, its body. */
    public void notification(String key) throws Exception {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Notification n = all.get(all.size() - 1);
        if (key == null) {
            n.contentIntent.send();
            settle(300);
            return;
        }
        RemoteViews views = n.bigContentView != null ? n.bigContentView : n.contentView;
        View shown = views.apply(app, new FrameLayout(app));
        shown.findViewById(app.getResources().getIdentifier(key, "id", app.getPackageName())).performClick();
        settle(300);
    }

    /** Presses the keyboard's action key (search, done, ...) in the field. */
    public void enter(String key) {
        TextView field = (TextView) find(key);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle(300);
    }

    /** Presses back on the window in front. */
    public void back() {
        View top = frontWindow();
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(300);
    }

    /** The activity, its fragments shown, a new toast, and each visible view with an id or text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity a = front();
        out.append("activity ").append(a == null ? "-" : a.getClass().getSimpleName()).append('\n');
        if (a instanceof FragmentActivity) {
            fragments(((FragmentActivity) a).getSupportFragmentManager().getFragments(), out, "  ");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            out.append("toast ").append(toast).append('\n');
        }
        lastToast = toast;
        if (shared != null) {
            out.append("share ").append(shared).append('\n');
            shared = null;
        }
        for (View root : windows()) {
            out.append("window\n");
            views(root, out);
        }
        return out.toString();
    }

    private void fragments(List<Fragment> list, StringBuilder out, String indent) {
        for (Fragment f : list) {
            if (f != null && f.isVisible()) {
                out.append(indent).append("fragment ").append(f.getClass().getSimpleName()).append('\n');
                fragments(f.getChildFragmentManager().getFragments(), out, indent + "  ");
            }
        }
    }

    private void views(View v, StringBuilder out) {
        if (!v.isShown()) {
            return;
        }
        String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? app.getResources().getResourceEntryName(v.getId()) : null;
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()).trim() : "";
        if (v instanceof WebView && Shadow.extract(v) instanceof ShadowPageWebView) {
            text = ((ShadowPageWebView) Shadow.extract(v)).page();
        }
        if (id != null || !text.isEmpty()) {
            out.append("  ").append(v.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            if (v instanceof TextView && ((TextView) v).getError() != null) {
                out.append(" error \"").append(((TextView) v).getError()).append('"');
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Puts a copy of the picture file into the device's gallery, as its newest picture. */
    public void picture(String file) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File copy = new File(pictures, new File(file).getName());
        Files.copy(Paths.get(file), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The phone's call state changes ("ringing", "offhook" or "idle"), as the phone's listeners and its broadcast tell. */
    public void call(String state) {
        int[] states = {TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_IDLE};
        String[] names = {TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE};
        int i = java.util.Arrays.asList("ringing", "offhook", "idle").indexOf(state);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(states[i]);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, names[i]));
        settle(300);
    }

    /** The headset is pulled out. */
    public void unplug() {
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        settle(300);
    }

    /** Draws the window in front into a PNG file. */
    public void shot(String file) throws Exception {
        View top = frontWindow();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, top.getWidth()), Math.max(1, top.getHeight()), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /** Applies one line of the start command's input. */
    public void command(String line, PrintStream out) throws Exception {
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "tap": tap(line.trim().substring(4).trim()); break;
            case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
            case "enter": enter(w[1]); break;
            case "notify": notification(w.length > 1 ? w[1] : null); break;
            case "call": call(w[1]); break;
            case "unplug": unplug(); break;
            case "swipe": {
                String[] p = line.trim().split("\\s+");
                swipe(Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]), Float.parseFloat(p[4]));
                break;
            }
            case "back": back(); break;
            case "wait": settle(Long.parseLong(w[1])); break;
            case "screen": out.print(screen()); break;
            case "shot": shot(w[1]); break;
            case "picture": picture(line.trim().substring(7).trim()); break;
            // the stand-in server's test hook: an account logged in on the next launch
            case "signin": signIn(w[1], w[2]); break;
            // a push (its additional data, a JSON object) the server sends to this device
            case "push": out.println(server.PushApi.send(pushToken(),
                    line.trim().substring(4).trim()) ? "push queued" : "no registered device"); break;
            case "": break;
            default: out.println("unknown command: " + line);
        }
    }
}
