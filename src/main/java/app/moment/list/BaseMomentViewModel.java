package app.moment.list;

import app.base.BaseDialog2;

/**
 * Declares no members of its own. Everything comes from BaseDialog2.
 */
public final class BaseMomentViewModel extends BaseDialog2 {
}
