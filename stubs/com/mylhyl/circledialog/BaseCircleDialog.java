package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for circleDialog's BaseCircleDialog (not served): an {@link AbsBaseCircleDialog} that
 * shows itself and hands itself back, for builders such as the loading dialog's.
 */
public abstract class BaseCircleDialog extends AbsBaseCircleDialog {
    public BaseCircleDialog show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
        return this;
    }
}
