package app.activities;

import androidx.appcompat.app.AppCompatActivity;

/** Invented name for AppCompatActivity (the activity a MediaAdapter of mode 0 holds). */
public class ActionBarActivity extends AppCompatActivity {
}
