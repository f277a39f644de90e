/*
 * Runs the app's launch activity under Robolectric with native graphics, fills its EditText fields
 * in layout order from the comma-separated values system property, and taps CalcB. Each activity
 * reached, the calculator and then the one it starts if any, is printed field by field and drawn
 * to a PNG in target named after its class.
 */
package sports.soccer.footballstats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in Robolectric as a phone would, types -Dvalues into the calculator, taps Calc,
 * then prints each screen and saves it as target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("sports.soccer.footballstats");
        Activity calc = open(launch);
        // A limit of -1 keeps trailing empty entries, so "1,2," yields three values; with the
        // property unset the single value is empty.
        String[] values = System.getProperty("values", "").split(",", -1);
        List<TextView> fields = views(calc.findViewById(android.R.id.content), new ArrayList<>());
        int i = 0;
        for (TextView field : fields) {
            // Only EditText fields take values, in the depth-first order views returns; extra
            // values are ignored and spare fields keep their text.
            if (field instanceof EditText && i < values.length) {
                field.setText(values[i++]);
            }
        }
        calc.findViewById(R.id.CalcB).performClick();
        show(calc);
        // Null when Calc started nothing, as with a blank field, so only the calculator is shown.
        Intent next = shadowOf(calc).getNextStartedActivity();
        if (next != null) {
            show(open(next));
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The intent must name a component; its class is loaded by name and built with the intent
        // so extras reach it.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Collects TextViews depth-first into found and returns it; a TextView's own children are not
     * searched, and an EditText counts as a TextView.
     */
    private static List<TextView> views(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View content = activity.findViewById(android.R.id.content);
        for (TextView view : views(content, new ArrayList<>())) {
            // Every TextView in the layout needs an id, since an id with no resource entry makes
            // getResourceEntryName throw.
            System.out.println(view.getResources().getResourceEntryName(view.getId())
                    + ": " + view.getText());
        }
        // The whole scrolled content, not only what fits on the screen.
        View page = ((ViewGroup) ((ViewGroup) content).getChildAt(0)).getChildAt(0);
        // The page must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap is transparent, so white is painted first as the background.
        canvas.drawColor(Color.WHITE);
        page.draw(canvas);
        // The target directory must exist; the file for a given class is overwritten on each run.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
