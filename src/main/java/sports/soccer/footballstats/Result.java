/*
 * Shows the seven figures computed by FootballStatsCalc in read-only text fields, reading them as
 * strings from the launching Intent's extras under the same keys the calculator stored. The two
 * ratios get a "1 in " prefix, so 1.25 reads as "1 in 1.25". A back button starts
 * FootballStatsCalc again, and onResume reloads the banner ad each time the screen returns.
 */
package sports.soccer.footballstats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.math.BigDecimal;

public class Result extends Activity {

    AdView adView;

    /**
     * Same half-up rounding as FootballStatsCalc.round but without its NaN and Infinity check, so
     * such a value makes Float.toString give a string the BigDecimal constructor rejects with
     * NumberFormatException.
     */
    public static float round(float value, int decimalPoint)
    {
        BigDecimal decimalValue = new BigDecimal(Float.toString(value));

        decimalValue = decimalValue.setScale(decimalPoint, BigDecimal.ROUND_HALF_UP);
        return decimalValue.floatValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        final TextView dcrLabel = (TextView) findViewById(R.id.DCR);

        final TextView goalieLabel = (TextView) findViewById(R.id.GoalieDCR);
        final TextView savesLabel = (TextView) findViewById(R.id.SavesDCR);
        final TextView percentDcrLabel = (TextView) findViewById(R.id.PercentDCR);
        final TextView ratioDcrLabel = (TextView) findViewById(R.id.RatioDCR);

        final TextView ocrLabel = (TextView) findViewById(R.id.OCR);

        final TextView sPercentOcrLabel = (TextView) findViewById(R.id.SPercentOCR);
        final TextView ratioOcrLabel = (TextView) findViewById(R.id.RatioOCR);
        final TextView winOcrLabel = (TextView) findViewById(R.id.WinOCR);

        final EditText goalieET = (EditText) findViewById(R.id.GoalieDCRET);
        final EditText savesdcrET = (EditText) findViewById(R.id.SavesDCRET);
        final EditText percentdcrET = (EditText) findViewById(R.id.PercentDCRET);
        final EditText ratiodcrET = (EditText) findViewById(R.id.RatioDCRET);

        final EditText spercentocrET = (EditText) findViewById(R.id.SPercentOCRET);
        final EditText ratioocrET = (EditText) findViewById(R.id.RatioOCRET);
        final EditText winocrET = (EditText) findViewById(R.id.WinOCRET);

        final TextView textView1Label = (TextView) findViewById(R.id.textView1);

        // Removing the key listener stops typed input from changing the shown values while the
        // text stays displayed.
        goalieET.setKeyListener(null);
        savesdcrET.setKeyListener(null);
        percentdcrET.setKeyListener(null);
        ratiodcrET.setKeyListener(null);
        spercentocrET.setKeyListener(null);
        ratioocrET.setKeyListener(null);
        winocrET.setKeyListener(null); // Disables the results text from editing.

        final Button back = (Button) findViewById(R.id.backB);

        // The extras are expected to be present. If the activity is opened without them, b is null
        // and the getCharSequence calls below throw.
        Bundle b = getIntent().getExtras();

        // The values were stored with putString; a String is a CharSequence, so getCharSequence
        // returns it unchanged, and a missing key gives null, which would make a ratio field read
        // "1 in null".
        goalieET.setText(b.getCharSequence("Goalie"));
        savesdcrET.setText(b.getCharSequence("SavesDCR"));
        percentdcrET.setText(b.getCharSequence("PercentDCR"));
        ratiodcrET.setText("1 in " + b.getCharSequence("RatioDCR"));

        spercentocrET.setText(b.getCharSequence("PercentOCR"));
        ratioocrET.setText("1 in " + b.getCharSequence("RatioOCR"));
        winocrET.setText(b.getCharSequence("WinOCR"));

        back.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {

                // Goes back by starting FootballStatsCalc with a new Intent rather than finishing
                // this activity.
                Intent intent = new Intent(Result.this, FootballStatsCalc.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Runs on every return to the screen, so the banner is fetched again each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        //get reference to adview from layout
        adView = (AdView) findViewById(R.id.adView);
        //make a request to load default ad targetting
        adView.loadAd(new AdRequest());

    }
}
