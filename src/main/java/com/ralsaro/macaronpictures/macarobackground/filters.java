/*
 * Shows a full-screen screen with one white, centred message taken from the launching intent.
 * After a delay taken from the same intent, it returns RESULT_OK and closes. On creation it copies
 * the stored "parimal" value into "aadesh"; horror reads "parimal" as its countdownScreen, so
 * horror.onResume treats a return from here as expected. The timer is cancelled in onDestroy so it
 * cannot report a result or finish after the screen has gone.
 */
package com.ralsaro.macaronpictures.macarobackground;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class filters extends Activity {
    SharedPreferences prefs;
    Bundle extras;
    String message;
    long time;
    String resultKey;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // With no extras the delay is 0, so no timer is started and the screen stays until the
        // user leaves it.
        if (extras == null) {
            time = 0;
            message = "";
        } else {

            time = extras.getLong("tsunami");
            message = extras.getString("generate");

        }

        prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
        // The name of the result extra comes from preferences and is only used when the timer
        // finishes.
        resultKey = prefs.getString("garrett", "");
        prefs.edit().putString("aadesh", prefs.getString("parimal", "")).apply();
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        TextView messageView = new TextView(this);
        RelativeLayout.LayoutParams matchParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams wrapParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layout.setLayoutParams(matchParams);
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        messageView.setTextColor(Color.WHITE);
        wrapParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(messageView, wrapParams);
        setContentView(layout);
        if (time > 0) {

            // The interval equals the total, so there is no periodic ticking. onFinish fires about
            // `time` milliseconds after start; for example, 3000 closes the screen after roughly
            // three seconds.
            timer = new CountDownTimer(time, time) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    Intent result = new Intent();
                    // Only the extra's presence matters: its value is always empty, and the caller
                    // sees RESULT_OK.
                    result.putExtra(resultKey, "");
                    setResult(RESULT_OK, result);
                    filters.this.finish();

                }
            }.start();


        }
    }

    /**
     * If the user leaves early, cancelling stops onFinish from running. The result then stays at
     * the default RESULT_CANCELED.
     */
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }

        super.onDestroy();

    }

    protected void onResume() {
        super.onResume();

    }

}
