/*
 * Reads shot, goal, win and loss counts for two sides from eight text fields, turns them into
 * rounded rates and ratios, and hands the results as strings to the Result activity. onCreate
 * finds the widgets and wires two buttons: Calculate parses, computes and starts Result through an
 * Intent carrying a shared Bundle, while Reset and any parse failure clear all eight fields. Ads
 * run beside this: onResume reloads the banner on every return, and each Calculate click requests
 * an interstitial that onReceiveAd shows once it arrives. The other AdListener callbacks do
 * nothing.
 */
package sports.soccer.footballstats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import java.math.BigDecimal;

/**
 * Acts as its own AdListener so onReceiveAd can show the interstitial after its asynchronous load
 * finishes.
 */
public class FootballStatsCalc extends Activity implements AdListener {

    AdView adView;
    /**
     * Created once in onCreate; each Calculate click loads it again.
     */
    InterstitialAd interstitialAd;

    /**
     * Rounds half up to decimalPoint places; e.g. round(0.125f, 2) gives 0.13. Going through
     * Float.toString keeps the short decimal form, so binary float noise does not tip the
     * rounding. NaN and Infinity have no decimal form and are returned as they are.
     */
    public static float round(float value, int decimalPoint)
    {
        if (Float.isNaN(value) || Float.isInfinite(value)) return value;
        BigDecimal decimalValue = new BigDecimal(Float.toString(value));

        decimalValue = decimalValue.setScale(decimalPoint, BigDecimal.ROUND_HALF_UP);
        return decimalValue.floatValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_football_stats_calc);

        //Creating InterStitial ad and putting into app
        interstitialAd = new InterstitialAd(this,
                "ca-app-pub-0000000000000000/0000000000");

        // Registering this activity is what lets onReceiveAd run; in this class show is called
        // only from there.
        interstitialAd.setAdListener(this);

        //Defining GUI widgets

        final TextView dcLabel = (TextView) findViewById(R.id.DC);

        final TextView dcShotsLabel = (TextView) findViewById(R.id.ShotsDC);
        final TextView dcGoalsLabel = (TextView) findViewById(R.id.GoalsDC);
        final TextView dcWinLabel = (TextView) findViewById(R.id.WinDC);
        final TextView dcLostLabel = (TextView) findViewById(R.id.LostDC);


        final TextView ocLabel = (TextView) findViewById(R.id.OC);

        final TextView ocShotsLabel = (TextView) findViewById(R.id.ShotsOC);
        final TextView ocGoalsLabel = (TextView) findViewById(R.id.GoalsOC);
        final TextView ocWinLabel = (TextView) findViewById(R.id.WinOC);
        final TextView ocLostLabel = (TextView) findViewById(R.id.LostOC);

        final Button calc = (Button) findViewById(R.id.CalcB);
        final Button reset = (Button) findViewById(R.id.ResetB);

        final EditText shotsdcET = (EditText) findViewById(R.id.ShotsDCET);
        final EditText goalsdcET = (EditText) findViewById(R.id.GoalsDCET);
        final EditText windcET = (EditText) findViewById(R.id.WinDCET);
        final EditText lostdcET = (EditText) findViewById(R.id.LostDCET);

        final EditText shotsocET = (EditText) findViewById(R.id.ShotsOCET);
        final EditText goalsocET = (EditText) findViewById(R.id.GoalsOCET);
        final EditText winocET = (EditText) findViewById(R.id.WinOCET);
        final EditText lostocET = (EditText) findViewById(R.id.LostOCET);


//Variable to hold string results of Values
        final Bundle resultBundle = new Bundle();

        // One Bundle is reused by every Calculate click, and each click overwrites the same seven
        // keys before attaching it to the Intent.
        calc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The interstitial is requested before any input is parsed, so a click with bad
                // input still loads, and may show, an ad.
                AdRequest adRequest = new AdRequest();
                interstitialAd.loadAd(adRequest);

                try {

                    // Float.valueOf throws NumberFormatException on an empty or non-numeric field,
                    // which jumps to the catch that clears every field, so a partly filled form
                    // never reaches Result.
                    float shotsdc_f = Float.valueOf(shotsdcET.getText().toString());
                    float goalsdc_f = Float.valueOf(goalsdcET.getText().toString());
                    float windc_f = Float.valueOf(windcET.getText().toString());
                    float lostdc_f = Float.valueOf(lostdcET.getText().toString());

                    // With shots 10, goals 2, wins 3, losses 1: goalie 3/4 = 0.75, saves 8, save
                    // share 8/10 = 0.8, shots per save 10/8 = 1.25. Float division by zero does
                    // not throw: 0 wins and 0 losses give NaN, and goals equal to shots give
                    // Infinity for the ratio; round passes both through to be shown as text.
                    float goalie_f = windc_f / (windc_f + lostdc_f);
                    float savesdcr_f = shotsdc_f - goalsdc_f;
                    float percentdcr_f = savesdcr_f / shotsdc_f;
                    float ratiodcr_f = shotsdc_f / savesdcr_f;

                    goalie_f = round(goalie_f, 2);
                    savesdcr_f = round(savesdcr_f, 2);
                    percentdcr_f = round(percentdcr_f, 2);
                    ratiodcr_f = round(ratiodcr_f, 2);

                    float shotsoc_f = Float.valueOf(shotsocET.getText().toString());
                    float goalsoc_f = Float.valueOf(goalsocET.getText().toString());
                    float winoc_f = Float.valueOf(winocET.getText().toString());
                    float lostoc_f = Float.valueOf(lostocET.getText().toString());

                    // Opponent save share, shots per goal and win share; e.g. 12 shots and 3 goals
                    // give 9/12 = 0.75 and 12/3 = 4.0, while 0 goals makes the ratio Infinity
                    // rather than an error.
                    float spercentocr_f = (shotsoc_f - goalsoc_f) / shotsoc_f;
                    float ratioocr_f = shotsoc_f / goalsoc_f;
                    float winocr_f = winoc_f / (winoc_f + lostoc_f);

                    spercentocr_f = round(spercentocr_f, 2);
                    ratioocr_f = round(ratioocr_f, 2);
                    winocr_f = round(winocr_f, 2);


                    // Results are passed on only when all eight fields were found in the layout.
                    if (shotsdcET != null && goalsdcET != null && windcET != null && lostdcET != null
                            && shotsocET != null && goalsocET != null && winocET != null && lostocET != null) {
                        Intent intent = new Intent(FootballStatsCalc.this, Result.class); // Intent to open results window
                        resultBundle.putString("Goalie", String.valueOf(goalie_f));
                        resultBundle.putString("SavesDCR", String.valueOf(savesdcr_f));
                        resultBundle.putString("PercentDCR", String.valueOf(percentdcr_f));
                        resultBundle.putString("RatioDCR", String.valueOf(ratiodcr_f));
                        resultBundle.putString("PercentOCR", String.valueOf(spercentocr_f));
                        resultBundle.putString("RatioOCR", String.valueOf(ratioocr_f));

                        resultBundle.putString("WinOCR", String.valueOf(winocr_f));
                        // putExtras copies the bundle's entries into the Intent, so later clicks
                        // reusing resultBundle do not alter an Intent already sent.
                        intent.putExtras(resultBundle);
                        startActivity(intent);
                    }
                } catch (NumberFormatException f){
                        // Any unparsable field clears all eight, the same as Reset, and no Result
                        // is started.
                        shotsdcET.setText("");
                        goalsdcET.setText("");
                        windcET.setText("");
                        lostdcET.setText("");

                        shotsocET.setText("");
                        goalsocET.setText("");
                        winocET.setText("");
                        lostocET.setText("");
                    }
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                        shotsdcET.setText("");
                        goalsdcET.setText("");
                        windcET.setText("");
                        lostdcET.setText("");

                        shotsocET.setText("");
                        goalsocET.setText("");
                        winocET.setText("");
                        lostocET.setText("");

            }
        });
    }

    /**
     * Runs on every return to the screen, so a new banner request is made each time, not just on
     * first creation.
     */
    @Override
    public void onResume() {
        super.onResume();

        //get reference to adview from layout
        adView = (AdView) findViewById(R.id.adView);
        //make a request to load default ad targetting
        adView.loadAd(new AdRequest());

    }

    /**
     * The identity check means only the interstitial is shown; any other Ad passed here is just
     * logged.
     */
    public void onReceiveAd(Ad ad) {
        Log.d("OK", "Received ad");

        //only show interstitial ad when its received
        if(ad == interstitialAd)
        {
            interstitialAd.show();
        }
    }

    /**
     * Load failures are ignored with no retry; the next Calculate click simply requests again.
     */
    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode)
    {
        //failed to receive ad
    }



    /**
     * The remaining AdListener callbacks are required by the interface and do nothing here.
     */
    public void onPresentScreen(Ad ad)
    {

    }

    public void onDismissScreen(Ad ad)
    {

    }

    public void onLeaveApplication(Ad ad)
    {

    }


}
