package app.passenger;

import taxi.tapsi.passenger.R;

/**
 * The attribute sets the passenger widgets read, by widget name. SimpleLayout and SimplerLayout
 * look a set up by the name their annotation gives, so each field is named after its widget.
 */
public final class AttributeSets {
    public static final int[] AddressBarLayout = R.styleable.AddressBarLayout;
    public static final int[] AddressIndicatorView = R.styleable.AddressIndicatorView;
    public static final int[] CancelRideLoadableButton = R.styleable.CancelRideLoadableButton;
    public static final int[] ConfirmLocationView = R.styleable.ConfirmLocationView;
    public static final int[] CyroRioButton = R.styleable.CyroRioButton;
    public static final int[] DividerView = R.styleable.DividerView;
    public static final int[] FavoriteSuggestionTypeView = R.styleable.FavoriteSuggestionTypeView;
    public static final int[] LoadableButton = R.styleable.LoadableButton;
    public static final int[] LoadableImageButton = R.styleable.LoadableImageButton;
    public static final int[] MapPinView = R.styleable.MapPinView;
    public static final int[] ReferralEditText = R.styleable.ReferralEditText;
    public static final int[] ReferredUserProgress = R.styleable.ReferredUserProgress;

    private AttributeSets() {
    }
}
