/*
 * Common ViewModel base. Its clearing step adds nothing to ViewModel's own, so subclasses may
 * override it freely.
 */
package app.base;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel whose clear step only delegates to the base class.
 */
public class BaseViewModel extends ViewModel {
    @Override
    public void onCleared() {
        super.onCleared();
    }
}
