package com.ralsaro.macaronpictures.macarobackground;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class filters extends Activity {
    SharedPreferences prefs;
    Bundle practicing;
    String postnuke;
    long trash;
    String consulted;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        practicing = getIntent().getExtras();
        if (practicing == null) {
            trash = 0;
            postnuke = "";
        } else {

            trash = practicing.getLong("tsunami");
            postnuke = practicing.getString("generate");

        }

        prefs = getSharedPreferences("kutraalan", MODE_PRIVATE);
        consulted = prefs.getString("garrett", "");
        prefs.edit().putString("aadesh", prefs.getString("parimal", "")).apply();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout rl = new RelativeLayout(this);
        TextView tvmessageBox = new TextView(this);
        RelativeLayout.LayoutParams MATCHPARAMS = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams WRAPPARAMS = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        rl.setLayoutParams(MATCHPARAMS);
        tvmessageBox.setText(postnuke);
        tvmessageBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvmessageBox.setTextColor(0xFFFFFFFF);
        WRAPPARAMS.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rl.addView(tvmessageBox, WRAPPARAMS);
        setContentView(rl);
        if (trash > 0) {

            timer = new CountDownTimer(trash, trash) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    Intent loadConfig = new Intent();
                    loadConfig.putExtra(consulted, "");
                    setResult(RESULT_OK, loadConfig);
                    filters.this.finish();

                }
            }.start();


        }
    }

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
