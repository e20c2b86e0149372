/*
 * Lock state with three values, so a result can also report NotChanged.
 */
package taxi.tap30.core.framework.utils.base.fragment;

public enum FragmentLockState {
    Locked,
    Unlocked,
    NotChanged
}
