/*
 * Starts the app once, the way a launcher would, and records its first screen. launch() finds the
 * launcher activity from the package manager, builds it, pumps the main looper so that answers
 * from background work get drawn, and then writes the view tree and a bitmap of the decor view.
 * dump() walks the tree depth-first and writes one indented line per view.
 */
package com.fentalix.gotmobi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the program": with the backend stand-in running (AppTestRunner), resolves the LAUNCHER
 * activity from the manifest the way a launcher would, runs it under Robolectric, then writes what
 * it shows to target/app-run/ (view tree as text, and a PNG drawn with Robolectric's native
 * graphics). Run alone with: mvn test -Dtest=LaunchApp
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    Context ctx = RuntimeEnvironment.getApplication();
    // Returns null when the manifest has no MAIN/LAUNCHER activity, and the assert below reports
    // that case.
    Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
    assertNotNull("manifest declares a LAUNCHER activity", launch);
    // The class comes from the resolved component, so renaming the launcher activity needs no
    // change here; asSubclass throws if the class is not an Activity.
    Class<? extends Activity> cls =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() takes the activity through create, start, resume and visible, so its window has a
    // laid-out decor view to dump and draw.
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup();
    // This first idle runs the work that startup posted. The loop that follows gives background
    // answers about two seconds (100 × 20 ms) to post back before the screen is captured.
    shadowOf(Looper.getMainLooper()).idle();
    // give the network calls a moment, then idle again so their results are drawn too
    for (int i = 0; i < 100; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }

    View root = controller.get().getWindow().getDecorView();
    // The app.run.dir system property can redirect the output folder; mkdirs does nothing when the
    // folder already exists.
    File out = new File(System.getProperty("app.run.dir", "target/app-run"));
    out.mkdirs();

    StringBuilder sb = new StringBuilder();
    dump(root, 0, sb);
    Files.write(new File(out, "view-hierarchy.txt").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    System.out.println("=== launched " + cls.getName() + " ===\n" + sb);

    // The bitmap takes the decor view's laid-out size; a zero width or height would make
    // createBitmap throw.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    File png = new File(out, "screen.png");
    try (OutputStream os = new FileOutputStream(png)) {
      // compress returns false when it could not write the PNG, and the test then fails.
      assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
    }
    System.out.println("screenshot: " + png.getAbsolutePath() + " " + bmp.getWidth() + "x" + bmp.getHeight());
  }

  private static void dump(View v, int depth, StringBuilder sb) {
    for (int i = 0; i < depth; i++) sb.append("  ");
    sb.append(v.getClass().getSimpleName());
    // A resource id whose name lookup still throws is written as its hex value instead.
    if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {   // skip generated ids (View.generateViewId)
      try {
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException e) {
        sb.append(" #0x").append(Integer.toHexString(v.getId()));
      }
    }
    // Each line shows two spaces per depth, the class name, an optional #id, and the position
    // relative to the parent with the size, then GONE or INVISIBLE and quoted text where they
    // apply.
    sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
        .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    sb.append('\n');
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      // Children go one level deeper, so each view comes before its children and the indentation
      // follows the nesting.
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
    }
  }
}
