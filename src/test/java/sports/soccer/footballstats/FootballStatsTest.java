/*
 * Drives the calculator and result activities through Robolectric. calcWith fills the eight inputs
 * in INPUTS order, and a tap on CalcB is checked for the Result intent it starts. That intent is
 * then built into a Result whose read-only fields are compared with the expected text. Other tests
 * cover an empty input, the reset and back buttons, the ad listener log and the shared rounding
 * helper.
 */
package sports.soccer.footballstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FootballStatsTest {

    /**
     * Order matters: calcWith puts its n-th argument into the n-th id here, so the four D fields
     * come before the four O fields.
     */
    private static final int[] INPUTS = {R.id.ShotsDCET, R.id.GoalsDCET, R.id.WinDCET, R.id.LostDCET,
            R.id.ShotsOCET, R.id.GoalsOCET, R.id.WinOCET, R.id.LostOCET};

    /**
     * Each call sets up a fresh activity; more than eight values would index past INPUTS, and
     * fewer leave the remaining fields as the layout sets them.
     */
    private static FootballStatsCalc calcWith(String... values) {
        FootballStatsCalc calc = Robolectric.setupActivity(FootballStatsCalc.class);
        for (int i = 0; i < values.length; i++) {
            text(calc, INPUTS[i]).setText(values[i]);
        }
        return calc;
    }

    private static TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    private static void assertInputsCleared(Activity calc) {
        for (int id : INPUTS) {
            assertEquals("", text(calc, id).getText().toString());
        }
    }

    @Test
    public void calcOpensResultWithTheComputedValues() {
        FootballStatsCalc calc = calcWith("10", "2", "3", "1", "20", "5", "1", "3");
        calc.findViewById(R.id.CalcB).performClick();
        // Returns the intent calc passed to startActivity, or null if it started none.
        Intent intent = shadowOf(calc).getNextStartedActivity();
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());

        // Building Result from the captured intent lets it read the extras the calculator put
        // there.
        Result result = Robolectric.buildActivity(Result.class, intent).setup().get();
        int[] ids = {R.id.GoalieDCRET, R.id.SavesDCRET, R.id.PercentDCRET, R.id.RatioDCRET,
                R.id.SPercentOCRET, R.id.RatioOCRET, R.id.WinOCRET};
        String[] shown = {"0.75", "8.0", "0.8", "1 in 1.25", "0.75", "1 in 4.0", "0.25"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(result, ids[i]).getText().toString());
            // A null key listener means the field takes no typing, so each result is shown
            // read-only.
            assertNull(text(result, ids[i]).getKeyListener());
        }

        // No goals against the other side and no games played show Infinity and NaN as they are.
        calc = calcWith("10", "2", "0", "0", "20", "0", "0", "0");
        calc.findViewById(R.id.CalcB).performClick();
        result = Robolectric.buildActivity(Result.class, shadowOf(calc).getNextStartedActivity()).setup().get();
        assertEquals("NaN", text(result, R.id.GoalieDCRET).getText().toString());
        assertEquals("1 in Infinity", text(result, R.id.RatioOCRET).getText().toString());
        assertEquals("NaN", text(result, R.id.WinOCRET).getText().toString());
    }

    @Test
    public void calcWithAnEmptyFieldClearsAllAndOpensNothing() {
        FootballStatsCalc calc = calcWith("10", "2", "3", "1", "20", "5", "1", "");
        calc.findViewById(R.id.CalcB).performClick();
        // One blank field, here the eighth, is enough to stop the whole calculation.
        assertNull(shadowOf(calc).getNextStartedActivity());
        assertInputsCleared(calc);
    }

    @Test
    public void resetClearsAllInputs() {
        FootballStatsCalc calc = calcWith("10", "2", "3", "1", "20", "5", "1", "3");
        calc.findViewById(R.id.ResetB).performClick();
        assertInputsCleared(calc);
    }

    @Test
    public void backOpensTheCalculator() {
        // Only the Goalie extra is given, so Result must set up without the others.
        Intent intent = new Intent().putExtra("Goalie", "0.75");
        Result result = Robolectric.buildActivity(Result.class, intent).setup().get();
        result.findViewById(R.id.backB).performClick();
        assertEquals(FootballStatsCalc.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void calcPressGetsTheInterstitialToTheCalculator() {
        // No values are typed; the test needs only the press, not a result.
        calcWith().findViewById(R.id.CalcB).performClick();
        // The stub interstitial calls its listener at once inside loadAd, so the log line exists
        // right after the click.
        assertTrue(ShadowLog.getLogsForTag("OK").stream().anyMatch(l -> l.msg.equals("Received ad")));
    }

    @Test
    public void roundGoesHalfUpInBothActivities() {
        // With a delta of 0 the floats must match exactly; 0.125 to two places gives 0.13 and -2.5
        // to none gives -3, so a half moves away from zero.
        assertEquals(0.13f, FootballStatsCalc.round(0.125f, 2), 0f);
        assertEquals(-3f, FootballStatsCalc.round(-2.5f, 0), 0f);
        assertEquals(0.13f, Result.round(0.125f, 2), 0f);
        assertEquals(-3f, Result.round(-2.5f, 0), 0f);
    }
}
