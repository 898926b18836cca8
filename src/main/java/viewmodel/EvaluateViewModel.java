package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The good-show screen's view model: the screen keeps its state in EvaluateRecord, so it holds
 * none.
 */
public final class EvaluateViewModel extends ViewModel {
}
