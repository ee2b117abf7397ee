/*
 * Keeps its own stack of Robolectric activities. It moves the stack forward by building the
 * intents the application started and removing screens that are finishing. Queries read only the
 * top screen: its view texts, the first AdapterView's rows, the WebView's loaded page and the last
 * speech engine's text. start must run before any step or query, since it installs the sound
 * recorder and pushes the first screen.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start driver: starts MainActivity under Robolectric and plays the user.
 * mvn -q test -Dtest=Launch -Dsteps="Hafalan;Hafalan 1;row 3;back"
 * A step is a text (taps the list row or button showing it), "row N" (taps list position N) or
 * "back". After each step it prints the screen, what was spoken, the sound played and whether the
 * screen finished. Tests use the same driver to reach screens the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Open screens, oldest first; top() is the last element.
     */
    public final List<Activity> stack = new ArrayList<>();
    /**
     * One entry per media source prepared: benar for the correct-answer sound and failed for any
     * other source.
     */
    public final List<String> sounds = new ArrayList<>();
    /**
     * Last screen removed by settle; print reports it and clears it.
     */
    public Activity lastFinished;
    /**
     * Spoken text at the last print, so the same text is not printed twice.
     */
    private String lastSpoken;
    /**
     * How many entries of sounds print has already shown.
     */
    private int soundsShown;

    @Test
    public void run() {
        start();
        print();
        String steps = System.getProperty("steps", "");
        // A failing step is printed rather than ending the run, so the later steps still execute.
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) continue;
            System.out.println("> " + step.trim());
            try {
                step(step.trim());
            } catch (AssertionError | RuntimeException e) {
                System.out.println("step failed: " + e);
            }
            print();
        }
    }

    public void start() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // A player source equal to the android.resource URI of raw resource benar is recorded as
        // benar; every other source is recorded as failed.
        DataSource benar = DataSource.toDataSource("android.resource://" + pkg + "/" + R.raw.benar);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            sounds.add(ds.equals(benar) ? "benar" : "failed");
            // Each source gets 100 ms of media with no preparation delay, so sounds finish within
            // settle's idle time.
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        stack.add(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    public Activity top() {
        return stack.get(stack.size() - 1);
    }

    /**
     * The text "back", or "row" followed by digits, has its own action; any other text is looked
     * up on screen. settle then runs whatever the tap started.
     */
    public void step(String step) {
        Activity a = top();
        if (step.equals("back")) {
            a.onBackPressed();
        } else if (step.matches("row \\d+")) {
            tapRow(Integer.parseInt(step.substring(4)));
        } else {
            tapText(step);
        }
        settle();
    }

    /** Runs the main looper (sounds play out), opens started screens and drops finished ones. */
    public void settle() {
        // Half a simulated second lets posted work, such as a finished sound, run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next;
        // Each started intent becomes a new activity on the stack; the looper is idled again after
        // each, because the new screen may start another.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                stack.add(Robolectric.buildActivity(cls, next).setup().get());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Scans from the top down, so removing an index does not shift the ones still to visit.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).isFinishing()) lastFinished = stack.remove(i);
        }
    }

    public AdapterView<?> list() {
        // The first AdapterView found depth-first from the decor view; a screen with several lists
        // exposes only that one.
        return find(top().getWindow().getDecorView(), AdapterView.class);
    }

    public void tapRow(int position) {
        AdapterView<?> list = list();
        if (list == null) throw new AssertionError("no list on " + top().getClass().getSimpleName());
        Adapter adapter = list.getAdapter();
        // A fresh row view is built from the adapter and passed to performItemClick, so the item
        // click listener gets the position and item id.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    /**
     * A list row whose texts include the text wins; only when no row matches, or there is no list,
     * is a single-text view outside lists clicked, and the call fails if none shows the text.
     */
    public void tapText(String text) {
        AdapterView<?> list = list();
        if (list != null) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                    tapRow(i);
                    return;
                }
            }
        }
        View v = findText(top().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\" on " + top().getClass().getSimpleName());
        v.performClick();
    }

    /** The texts of a view and its children: TextViews, Buttons and clickable images' descriptions. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /**
     * Children of AdapterViews are skipped, so list rows are read only through the adapter.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) out.add(t);
        } else if (v.isClickable() && v.getContentDescription() != null) {
            out.add(v.getContentDescription().toString());
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Returns the outermost match, so a clickable layout holding a single label is clicked before
     * its inner label.
     */
    private static View findText(View v, String text) {
        if (texts(v).size() == 1 && texts(v).get(0).equals(text) && (v.isClickable() || v instanceof TextView)) return v;
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The list's rows, each as its texts joined by " | ". */
    public List<String> rows() {
        List<String> out = new ArrayList<>();
        AdapterView<?> list = list();
        if (list == null) return out;
        // Each row view is built fresh from the adapter, so rows beyond the visible area are read
        // too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.join(" | ", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    /** The WebView's page as plain text, or null when the screen has none. */
    public String webText() {
        WebView web = find(top().getWindow().getDecorView(), WebView.class);
        if (web == null) return null;
        ShadowWebView shadow = shadowOf(web);
        // The shadow's recorded loads are tried in fixed order, not by recency: loadData, then
        // loadDataWithBaseURL, then an asset URL.
        String html = null;
        if (shadow.getLastLoadData() != null) {
            ShadowWebView.LoadData d = shadow.getLastLoadData();
            html = "base64".equals(d.encoding) ? new String(Base64.decode(d.data, Base64.DEFAULT), StandardCharsets.UTF_8) : d.data;
        } else if (shadow.getLastLoadDataWithBaseURL() != null) {
            html = shadow.getLastLoadDataWithBaseURL().data;
        } else if (shadow.getLastLoadedUrl() != null && shadow.getLastLoadedUrl().startsWith("file:///android_asset/")) {
            try (InputStream in = top().getAssets().open(shadow.getLastLoadedUrl().substring(22))) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                html = "(missing asset " + shadow.getLastLoadedUrl() + ")";
            }
        }
        // A WebView with nothing readable gives "" rather than null; fromHtml strips the tags.
        return html == null ? "" : Html.fromHtml(html).toString().trim();
    }

    public String spoken() {
        // Reads only the most recently created engine; null when there is none.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }

    public void print() {
        if (lastFinished != null) System.out.println("finished: " + lastFinished.getClass().getSimpleName());
        lastFinished = null;
        if (stack.isEmpty()) {
            System.out.println("(no screen left)");
            return;
        }
        System.out.println("screen: " + top().getClass().getSimpleName());
        List<String> own = texts(top().getWindow().getDecorView());
        if (!own.isEmpty()) System.out.println("texts: " + own);
        List<String> rows = rows();
        for (int i = 0; i < rows.size(); i++) System.out.println("  row " + i + ": " + rows.get(i));
        String web = webText();
        if (web != null) System.out.println("web: " + web.replace('\n', ' '));
        String spoken = spoken();
        if (spoken != null && !spoken.equals(lastSpoken)) System.out.println("spoken: " + spoken);
        lastSpoken = spoken;
        if (sounds.size() > soundsShown) System.out.println("sound: " + sounds.subList(soundsShown, sounds.size()));
        soundsShown = sounds.size();
    }
}
