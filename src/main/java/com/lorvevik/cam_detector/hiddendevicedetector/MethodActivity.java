/*
 * Shows the fixed tips text from the tips string resource, with the toolbar's up arrow acting as
 * back.
 */
package com.lorvevik.cam_detector.hiddendevicedetector;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class MethodActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the detail screen's layout, but fills detail_text from a resource instead of from
        // intent extras.
        setContentView(R.layout.activity_detail);
        Toolbar myToolbar = findViewById(R.id.toolbar_top);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView detailText = findViewById(R.id.detail_text);
        detailText.setText(R.string.tips);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
