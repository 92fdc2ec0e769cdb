/*
 * Shows one sensor's description. The toolbar title comes from the starting intent's "sensor"
 * extra and the body text from its "detail" extra, so the screen that starts it must put both.
 */
package com.lorvevik.cam_detector.hiddendevicedetector;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class DetailActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        Toolbar myToolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getIntent().getStringExtra("sensor"));
        TextView detailText = findViewById(R.id.detail_text);
        detailText.setText(getIntent().getStringExtra("detail"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back key and returns to whichever screen started
        // this one.
        onBackPressed();
        return true;
    }
}
