package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the ViewBinding / ViewModel screens. onCreate runs the hooks in this order:
 * initContentView, initView, initViewModel, initListeners, registerListeners, initData.
 * A screen sets its content view in initContentView or initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initView();
        initViewModel(savedInstanceState);
        initListeners();
        registerListeners();
        initData(savedInstanceState);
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
