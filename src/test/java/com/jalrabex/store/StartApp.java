/*
 * Launches the activity named by the package's launch intent and pumps the main looper until three
 * home-page views show that their server replies have been applied. It then lays the decor view
 * out at a fixed 1080 by 1920 pixels, prints an outline of the home frame, and saves the same tree
 * drawn as a PNG. print, hasGroups and texts walk the laid-out tree recursively: for each visible
 * view, print either writes one list line, descends into it, or writes one flattened line, and
 * texts gathers the strings for that line.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start here (mvn -B test -Dtest=StartApp): the store API stand-in on a loopback port,
 * the manifest's launcher activity under Robolectric, then what its screen shows, as text and as
 * target/start-app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StoreTestSupport {

    @Test
    public void start() throws Exception {
        // A manifest without a launcher activity gives a null intent here, and the next line then
        // throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Store API stand-in at " + server.baseUrl() + ", launched " + launcher.getSimpleName());

        View root = activity.getWindow().getDecorView();
        // Waiting for the scroll view to show, for more than four chips and for the category
        // adapter keeps the output from catching a half-filled page.
        waitFor("the home page's calls", () -> root.findViewById(R.id.nsvDiscoverMain).getVisibility() == View.VISIBLE
                && ((ViewGroup) root.findViewById(R.id.cgDiscoverTopChipGroup)).getChildCount() > 4
                && ((ExpandableListView) root.findViewById(R.id.elvCategoriesMain)).getAdapter() != null);

        int w = 1080, h = 1920;
        // Measure and layout must come before print and draw, because lists hold children only for
        // the rows layout placed, and a view that was never laid out draws at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        System.out.println("---- the screen ----");
        print(root.findViewById(R.id.flHomeMain), "");

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw real pixels; the target folder
        // must exist, or FileOutputStream throws.
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-app.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- picture: " + png.getAbsolutePath() + " ----");
    }

    /** A line per list and per group of plain views, indented by section; a list shows its laid-out items. */
    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof RecyclerView || v instanceof AdapterView || v instanceof ViewPager) {
            List<String> items = new ArrayList<>();
            // Each direct child becomes one space-joined item, so rows showing A, B and C, D print
            // as [A B | C D].
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                items.add(String.join(" ", texts(((ViewGroup) v).getChildAt(i))));
            }
            System.out.println(indent + "[" + String.join(" | ", items) + "]");
        } else if (v instanceof ViewGroup && !(v instanceof LinearLayout && ((LinearLayout) v).getOrientation() == LinearLayout.HORIZONTAL)
                && hasGroups((ViewGroup) v)) {
            // Only groups that are not horizontal rows and that have a child group descend,
            // indented two spaces deeper; leaves, horizontal rows and groups of leaves print one
            // line joined by two spaces, or nothing when they have no texts.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        } else if (!texts(v).isEmpty()) {
            System.out.println(indent + String.join("  ", texts(v)));
        }
    }

    private static boolean hasGroups(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the visible views under v (an empty field shows its hint in brackets). */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        // This check comes before the TextView one because an EditText is a TextView; a field
        // without a hint shows [null].
        if (v instanceof EditText && ((EditText) v).getText().length() == 0) {
            out.add("[" + ((EditText) v).getHint() + "]");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ImageView && v.getContentDescription() != null) {
            out.add("(" + v.getContentDescription() + ")");
        } else if (v instanceof ViewGroup) {
            // Other groups give their children's texts depth-first; an image without a content
            // description and an empty TextView give nothing.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
