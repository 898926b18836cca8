/*
 * Template activity: onCreate calls empty hooks in a fixed order, and subclasses override only the
 * ones they need.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the ViewBinding / ViewModel screens. onCreate runs the hooks in this order:
 * initContentView, initViewModel, initView, initListeners, registerListeners, initData, refreshUi.
 * A screen sets its content view in initContentView or initView; initViewModel reads the intent
 * that initView shows.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        // initViewModel and initData get savedInstanceState, so a recreated screen can restore
        // from it.
        initViewModel(savedInstanceState);
        initView();
        initListeners();
        // Listeners are set up before initData, so events fired while loading reach them.
        registerListeners();
        initData(savedInstanceState);
        // refreshUi runs last, after data is loaded, so the first draw shows the initial state.
        refreshUi();
    }

    public void initContentView() {
    }

    public void initView() {
    }

    public void initViewModel(Bundle savedInstanceState) {
    }

    public void initListeners() {
    }

    public void registerListeners() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Re-reads the screen's state into its views; screens call it when their data changes.
     */
    public void refreshUi() {
    }
}
