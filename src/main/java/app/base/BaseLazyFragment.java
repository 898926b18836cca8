/*
 * Base fragment that builds its view through subclass hooks and runs initData once per instance.
 * That happens either when the view is created or, with lazy loading enabled, on the first
 * onResume. isDataInitialed is the shared flag that stops a second call when the view is recreated
 * or the fragment resumes again.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseLazyFragment extends Fragment {
    public boolean isDataInitialed;
    private final String TAG = getClass().getSimpleName();
    public boolean isDebug;
    private boolean isLazyLoadData;

    public abstract View initViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView(View view);

    public BaseLazyFragment() {
        isDebug = true;
    }

    public void loadData() {
    }

    public void initData() {
    }

    /**
     * Call this before onViewCreated, for example in onCreate; once initData has run eagerly,
     * enabling it has no effect.
     */
    public void enableLazyLoadData() {
        isLazyLoadData = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initViewBinding(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without lazy loading, data is initialised before the view is set up.
        if (!isLazyLoadData && !this.isDataInitialed) {
            initData();
            this.isDataInitialed = true;
        }
        // Unlike initData, initView and loadData run on every view creation;
        // onRestoreInstanceState comes last and runs only when there is a saved Bundle.
        initView(view);
        loadData();
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With lazy loading, data is initialised once, on the first resume.
        if (!this.isDataInitialed && this.isLazyLoadData) {
            initData();
            this.isDataInitialed = true;
        }
    }

}
