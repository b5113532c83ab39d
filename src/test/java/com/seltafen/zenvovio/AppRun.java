package com.seltafen.zenvovio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import kotlin.coroutines.ContinuationInterceptor;

/**
 * Test helper: runs the app the way Robolectric hosts it, from the launcher activity under the
 * application, against the backend stand-in (stubs/backend), and follows each activity the app
 * starts, as Android would.
 */
public final class AppRun {

    /** The user id of the logged-in user; the stand-in's customers/{id} data belongs to it. */
    public static final String USER_ID = "17";

    public final BackendStandIn backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> controller;
    private final List<String> started = new ArrayList<>();
    private final List<Activity> open = new ArrayList<>();

    private AppRun(BackendStandIn backend) {
        this.backend = backend;
        // Robolectric drops the main choreographer's frame callbacks after each test, but Compose's main dispatcher still
        // waits for the frame it asked for then (a screen with an endless animation always has one asked) and would ask
        // for none again, so no screen would recompose: as in a new process, it has no frame pending. The same holds for
        // the main-looper message it posts to run its queued tasks.
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false);
        ((List<?>) ReflectionHelpers.getField(dispatcher, "toRunOnFrame")).clear();
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false);
        installProviders();
    }

    /**
     * Creates the content providers the manifest declares (FirebaseInitProvider, the file provider), as Android does
     * when the app's process starts; Robolectric creates only the application. Each test is a new process there: the
     * singletons a provider starts (androidx.startup, WorkManager) are dropped, and the default process is named after
     * the package, as Android's package parser names it.
     */
    private void installProviders() {
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        app.getApplicationInfo().processName = app.getPackageName();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the backend stand-in (answering from dataFolders first, then stubs/backend/data) and
     * nothing else: the caller opens a screen with launch() or open().
     */
    public static AppRun withBackend(Path... dataFolders) throws IOException {
        return new AppRun(BackendStandIn.start(dataFolders));
    }

    /**
     * A logged-in user as the app leaves one after login, the permission screen and a first
     * location fix in Delhi. Without this the user is new: nothing stored.
     */
    public AppRun loggedIn() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("ONBOARDING_SHOWN", true)
                .putString("USER_ID", USER_ID)
                .putString("ACCESS_TOKEN", "stand-in-token-" + USER_ID)
                .putString("USER_EMAIL", "asha.verma@mail.example")
                .putString("PHONE", "+919810000017")
                .putBoolean("permissions", true)
                .putString("CITY_CODE", "delhi-ncr")
                .putString("CITY_NAME", "Delhi")
                .putString("LOCATION_CODE", "connaught-place")
                .putString("LOCATION_NAME", "Connaught Place")
                .putString("LOCATION_LAT", "28.6315")
                .putString("LOCATION_LNG", "77.2167")
                .commit();
        return this;
    }

    /** Starts the launcher activity the manifest names, as the home screen would, and settles. */
    public AppRun launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo found = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(app.getPackageName(), found.activityInfo.name);
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return open(launcher);
    }

    /** Opens the activity the intent names (or resolves to) and settles. */
    public AppRun open(Intent intent) {
        startActivity(intent);
        return settle();
    }

    /**
     * Lets the app work until it is quiet: runs the main looper (advancing its clock, so delayed
     * posts run), starts each activity the app starts, and waits while the backend still gets
     * requests, at most 30 seconds.
     */
    public AppRun settle() {
        long deadline = System.currentTimeMillis() + 30_000;
        long quietSince = System.currentTimeMillis();
        int seen = backend.requests().size();
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Robolectric hands back the newest start first; Android stacks them in the order they were started.
            List<Intent> next = new ArrayList<>();
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) next.add(0, intent);
            if (!next.isEmpty()) {
                next.forEach(this::startActivity);
                quietSince = System.currentTimeMillis();
                continue;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            int count = backend.requests().size();
            if (count != seen) {
                seen = count;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1500) {
                break;
            }
        }
        return this;
    }

    private void startActivity(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
            if (found == null) {
                started.add("(no activity for " + intent + ")");
                return;
            }
            name = found.activityInfo.name;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            started.add("(no class " + name + ")");
            return;
        }
        if (controller != null && !controller.get().isFinishing()) {
            controller.pause().stop();
        }
        started.add(type.getSimpleName());
        controller = Robolectric.buildActivity(type, intent);
        // As on Android, an activity is its task's root only while none started before it is still open (Robolectric
        // says every activity is).
        shadowOf(controller.get()).setIsTaskRoot(open.stream().allMatch(Activity::isFinishing));
        open.add(controller.get());
        controller.create();
        // As on Android: an activity that finishes in onCreate is destroyed at once, without onStart/onResume
        // (Robolectric's setup() would run them, e.g. DeeplinkActivity's Branch session after it routed a link).
        if (controller.get().isFinishing()) {
            controller.destroy();
        } else {
            controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        }
    }

    /** The activity on top, the one the user sees. */
    public Activity activity() {
        return controller == null ? null : controller.get();
    }

    /** The simple names of the activities started so far, in order. */
    public List<String> started() {
        return started;
    }

    /** The simple names of the fragments shown in the top activity, outermost first. */
    public List<String> fragments() {
        List<String> names = new ArrayList<>();
        if (activity() instanceof FragmentActivity) {
            addFragments(((FragmentActivity) activity()).getSupportFragmentManager().getFragments(), names);
        }
        return names;
    }

    private static void addFragments(List<Fragment> fragments, List<String> names) {
        for (Fragment fragment : fragments) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                names.add(fragment.getClass().getSimpleName());
                addFragments(fragment.getChildFragmentManager().getFragments(), names);
            }
        }
    }

    /** The texts of the text views shown on the top activity's window, top to bottom. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        if (activity() != null) {
            addTexts(activity().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void addTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                addTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Taps the text view (or Compose text) showing the text on the top activity's window, as a finger
     * would (the nearest clickable view holding it takes the click), and settles.
     */
    public AppRun tap(String text) {
        if (!tap(activity().getWindow().getDecorView(), text)) {
            throw new AssertionError("nothing shows \"" + text + "\"\n" + describe());
        }
        return settle();
    }

    private static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof RootForTest) {
            // Lays out what Compose recomposed since the last pass, as the next frame would
            view.forceLayout();
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            if (tap(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text)) {
                return true;
            }
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tap(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** On a Compose screen: the nearest clickable node holding the node that shows the text. */
    private static boolean tap(SemanticsNode node, String text) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && texts.stream().anyMatch(shown -> text.equals(shown.getText().trim()))) {
            for (SemanticsNode target = node; target != null; target = target.getParent()) {
                if (target.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    return target.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                }
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            if (tap(child, text)) {
                return true;
            }
        }
        return false;
    }

    /** Scrolls the first Compose list on the top activity's window to the item, as a finger would, and settles. */
    public AppRun scrollTo(int index) {
        List<View> views = new ArrayList<>(List.of(activity().getWindow().getDecorView()));
        List<SemanticsNode> nodes = new ArrayList<>();
        View root = null;
        while (nodes.isEmpty() || !nodes.get(0).getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) {
            if (!nodes.isEmpty()) {
                nodes.addAll(nodes.remove(0).getChildren());
                continue;
            }
            View view = views.remove(0);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
            if (view instanceof RootForTest) {
                layOut(root = view);
                nodes.add(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            }
        }
        nodes.get(0).getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(index);
        layOut(root);
        return settle();
    }

    /** Lays out what Compose recomposed since the last pass, as the next frame would. */
    public static void layOut(View view) {
        view.forceLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** The texts shown in the dialogs (sheets, dialog fragments) that are open, in the order they opened. */
    public List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                addTexts(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** Taps the text view showing the text in the newest open dialog that shows it, and settles. */
    public AppRun tapInDialog(String text) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && tap(dialogs.get(i).getWindow().getDecorView(), text)) {
                return settle();
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\": " + dialogTexts() + "\n" + describe());
    }

    /** Which screen the run reached and what it shows. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        out.append("activities started: ").append(String.join(" -> ", started)).append('\n');
        out.append("screen: ").append(activity() == null ? "none" : activity().getClass().getSimpleName()).append('\n');
        out.append("fragments: ").append(String.join(", ", fragments())).append('\n');
        out.append("shows:\n");
        for (String text : texts()) {
            out.append("  ").append(text.replace('\n', ' ')).append('\n');
        }
        out.append("backend requests:\n");
        for (BackendStandIn.Request request : backend.requests()) {
            out.append("  ").append(request).append('\n');
        }
        return out.toString();
    }

    /** Stops the backend stand-in. */
    public void stop() {
        backend.stop();
    }

    /** Hands the web view's client a main-frame redirect to the url, as the page's browser does; true if the app takes it. */
    public static boolean redirect(android.webkit.WebView web, android.net.Uri url) {
        return org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        });
    }
}
