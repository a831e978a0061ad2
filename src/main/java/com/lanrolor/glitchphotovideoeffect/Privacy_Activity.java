/*
 * Shows the privacy page bundled in the app's assets in a WebView, with a back button that behaves
 * like the system back key.
 */
package com.lanrolor.glitchphotovideoeffect;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Privacy_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        Button back_btn = findViewById(R.id.back_btn);

        WebView wv= findViewById(R.id.web);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        wv.loadUrl("file:///android_asset/privacy.html");
    }
}
