/*
 * Reads the .mp4 files from the movies folder, sorts them by modification time and shows their
 * names in a list. Tapping a row sets util.creation and opens FRIS_View_Video with that file's
 * path, then closes this screen.
 */
package com.lanrolor.glitchphotovideoeffect;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the saved videos, newest first, by file name. A tap opens the viewer, whose back and
 * delete buttons then start a fresh list.
 */
public class FRIS_ListSavedActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fris_activity_list_saved);

        File[] files = FRIS_BaseCameraActivity.getAndroidMoviesFolder().listFiles((dir, name) -> name.endsWith(".mp4"));
        // listFiles returns null when the folder is missing or unreadable, so the empty array
        // yields an empty list instead of a crash.
        final List<File> videos = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        // Comparing b before a puts larger timestamps first, e.g. a file modified at 200 comes
        // before one at 100.
        videos.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        for (File video : videos) {
            names.add(video.getName());
        }

        ListView lv = findViewById(R.id.saved_list);
        lv.setAdapter(new ArrayAdapter<>(this, R.layout.fris_row_text, R.id.label, names));
        lv.setOnItemClickListener((parent, view, position, id) -> {
            util.creation = true;
            Intent intent = new Intent(this, FRIS_View_Video.class);
            // The position indexes videos directly because names was filled in the same sorted
            // order.
            intent.putExtra("path", videos.get(position).getAbsolutePath());
            intent.putExtra("name", videos.get(position).getAbsolutePath());
            startActivity(intent);
            finish();
        });
    }
}
