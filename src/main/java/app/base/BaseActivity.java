/*
 * Base screen that runs a fixed setup sequence in onCreate, inflates an optional options menu from
 * menuRes, and closes itself when the toolbar home button is pressed.
 */
package app.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Menu resource id set by subclasses; 0 means no options menu is inflated.
     */
    public int menuRes;

    public abstract void initData();

    public void initIntent(Bundle savedInstanceState) {
    }

    public void initObserver() {
    }

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the view is built before initIntent receives the saved state, so
        // initView cannot depend on anything that initIntent or initData sets.
        initStatusBar();
        initView();
        initIntent(savedInstanceState);
        initData();
        initObserver();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (this.menuRes != 0) {
            getMenuInflater().inflate(this.menuRes, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item
    ) {
        // Home finishes the activity, but the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }
}
