package app.moment.list;

import app.base.BaseViewModel;

/**
 * Declares no members of its own. Everything comes from BaseViewModel.
 */
public final class BaseMomentViewModel extends BaseViewModel {
}
