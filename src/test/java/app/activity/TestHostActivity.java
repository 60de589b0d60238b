package app.activity;

/**
 * Test-only screen built on the app's BaseActivity, standing in for an app Activity until one
 * compiles.
 */
public class TestHostActivity extends BaseActivity {
}
