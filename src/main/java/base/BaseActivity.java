package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the Wp_* screens.
 */
public class BaseActivity extends AppCompatActivity {
}
