/*
 * Declares the single view callback that receives the filtered hair type names.
 */
package com.norbeno.ydhairpaint.ui.contract;

import com.norbeno.frameworklib.mvp.MvpView;

import java.util.List;

public class TryHairTypesContract {
    public interface IView extends MvpView{
        void onQueryTypesSuccess(List<String> list);
    }

    public interface IPresenter{
    }
}
