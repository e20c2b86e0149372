/*
 * A RelativeLayout that inflates the credit layout into itself, binds its child views and colors
 * with ButterKnife, and styles two text views from XML attributes. Each constructor inflates and
 * binds before reading attributes, so the bound resource colors serve as defaults for any color
 * missing from the XML. Taps on the two credit areas are forwarded to callback interfaces that
 * callers set and may leave null. Bindings are released on detach and rebuilt on the next attach.
 */
package taxi.tap30.passenger.ui.widget.productinformation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import taxi.tapsi.passenger.R;

import app.res.styleable.ViewStyleables;

public class CreditView extends RelativeLayout {
  /**
   * Holds the live ButterKnife binding; it is null between a detach and the next attach, which is
   * how onAttachedToWindow knows to bind again.
   */
  public Unbinder unbinder;

  @BindView(R.id.credit_not_suffice_layout_credit_layout_image_view)
  public ImageView creditNotSufficeImageView;

  @BindView(R.id.credit_not_suffice_layout_credit_layout_text_view)
  public TextView creditNotSufficeTextView;

  @BindView(R.id.current_credit_layout_credit_layout_title_text_view)
  public TextView currentCreditTitleTextView;
  /**
   * Is invoked when user taps on {@link R.id.creditnotsufficelayout_credit} element
   */
  public CreditNotSufficeViewClickAction creditNotSufficeViewClickAction;
  /**
   * Is invoked when user taps on {@link R.id.currentcreditlayout_credit} element
   */
  public CurrentCreditViewClickAction currentCreditViewClickAction;

  /**
   * These bound colors are the fallbacks used when a styled attribute is absent in the setters
   * below.
   */
  @BindColor(R.color.credit_layout_credit_not_suffice_text_view_background_color)
  public int creditNotSufficeTextViewBackgroundColor;

  @BindColor(R.color.credit_layout_credit_not_suffice_text_view_text_color)
  public int creditNotSufficeTextViewTextColor;

  @BindColor(R.color.credit_layout_current_credit_title_text_view_background_color)
  public int currentCreditTitleTextViewBackgroundColor;

  @BindColor(R.color.credit_layout_current_credit_title_text_view_text_color)
  public int currentCreditTitleTextViewTextColor;

  @BindColor(R.color.credit_layout_current_credit_value_text_view_background_color)
  public int currentCreditValueTextViewBackgroundColor;

  @BindColor(R.color.credit_layout_current_credit_value_text_view_text_color)
  public int currentCreditValueTextViewTextColor;

  /**
   * Built from code with no attributes, only inflation and binding run, so the text views keep the
   * styling the layout gives them.
   */
  public CreditView(Context context) {
    super(context);
    initView(context);
  }

  public CreditView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
    initAttributes(context, attrs);
  }

  public CreditView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
    initStyledAttributes(context, attrs, defStyleAttr);
  }

  /**
   * The caller obtains the TypedArray and recycles it after this returns; this method only reads
   * from it.
   */
  private void setAttributes(TypedArray a) {
    setCurrentCreditLayoutAttributes(a);
    setCreditNotSufficeLayoutAttributes(a);
  }

  private void setCreditNotSufficeImageViewAttributes(TypedArray a) {
  }

  private void setCreditNotSufficeLayoutAttributes(TypedArray a) {
    setCreditNotSufficeTextViewAttributes(a);
    setCreditNotSufficeImageViewAttributes(a);
  }

  private void setCreditNotSufficeTextViewAttributes(TypedArray a) {
    // Index 2 holds the text, 3 the text color and 1 the background color; with no text attribute
    // getString returns null and the view ends up showing empty text.
    String creditNotSufficeTextViewText = a.getString(2);
    // When the XML sets no text color here, the value bound into creditNotSufficeTextViewTextColor
    // is used instead.
    int creditNotSufficeTextViewTextColor = a.getColor(
        3,
        this.creditNotSufficeTextViewTextColor);
    int creditNotSufficeTextViewBackgroundColor = a.getColor(
        1,
        this.creditNotSufficeTextViewBackgroundColor);
    // Every constructor binds just before this runs, so the check only matters if the field has
    // been cleared.
    if (creditNotSufficeTextView!=null){
      creditNotSufficeTextView.setText(creditNotSufficeTextViewText);
      creditNotSufficeTextView.setTextColor(creditNotSufficeTextViewTextColor);
      creditNotSufficeTextView.setBackgroundColor(creditNotSufficeTextViewBackgroundColor);
    }
  }

  private void setCurrentCreditLayoutAttributes(TypedArray a) {
    setCurrentCreditTitleTextViewAttributes(a);
    setCurrentCreditValueTextViewAttributes(a);
  }

  private void setCurrentCreditTitleTextViewAttributes(TypedArray a) {
    // Indexes 6, 4 and 5 give the title's text color, background color and text; colors missing
    // from the XML fall back to the bound resource colors.
    int currentCreditTitleTextViewTextColor = a.getColor(
        6,
        this.currentCreditTitleTextViewTextColor);
    int currentCreditTitleTextViewBackgroundColor = a.getColor(
        4,
        this.currentCreditTitleTextViewBackgroundColor);
    String currentCreditTitleTextViewText = a.getString(5);
    if (currentCreditTitleTextView!=null){
      currentCreditTitleTextView.setTextColor(currentCreditTitleTextViewTextColor);
      currentCreditTitleTextView.setBackgroundColor(currentCreditTitleTextViewBackgroundColor);
      currentCreditTitleTextView.setText(currentCreditTitleTextViewText);
    }

  }

  private void setCurrentCreditValueTextViewAttributes(TypedArray a) {

  }

  /**
   * attachToRoot is true, so the layout's children become children of this view; binding must
   * follow, since ButterKnife searches those children.
   */
  public final void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_credit, this, true);
    unbinder = ButterKnife.bind(this);
  }

  public final void initAttributes(Context context, AttributeSet attrs) {
    // With no default style, values come only from the XML attrs and the theme.
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ViewStyleables.CreditView);
    setAttributes(styledAttributes);
    styledAttributes.recycle();
  }

  public final void initStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    // Values resolve from attrs first, then from the theme attribute defStyleAttr, and only when
    // that gives none from the Tap30_Default_CreditLayout style.
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ViewStyleables.CreditView,
        defStyleAttr, R.style.Tap30_Default_CreditLayout);
    setAttributes(styledAttributes);
    styledAttributes.recycle();
  }

  @OnClick(R.id.creditnotsufficelayout_credit)
  public void onCreditNotSufficeViewAction() {
    // The action is optional; with none set the tap does nothing.
    if (creditNotSufficeViewClickAction!=null) creditNotSufficeViewClickAction.onAction();
  }

  @OnClick(R.id.currentcreditlayout_credit)
  public void onCurrentCreditViewClickAction() {
    if (currentCreditViewClickAction!=null) currentCreditViewClickAction.onAction();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The constructor already bound, so the first attach skips this; it only restores what the
    // last detach released.
    if (unbinder == null) {
      unbinder = ButterKnife.bind(this);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Unbinding clears the bound views and listeners; they are bound again on the next attach.
    unbinder.unbind();
    unbinder = null;
  }

  public void setCreditNotSufficeViewClickAction(
      CreditNotSufficeViewClickAction creditNotSufficeViewClickAction) {
    // Replaces any earlier action; passing null makes the tap a no-op.
    this.creditNotSufficeViewClickAction = creditNotSufficeViewClickAction;
  }

  public void setCurrentCreditViewClickAction(
      CurrentCreditViewClickAction currentCreditViewClickAction) {
    this.currentCreditViewClickAction = currentCreditViewClickAction;
  }

  /**
   * Called from a click listener, so it runs on the main thread.
   */
  public interface CreditNotSufficeViewClickAction {
    void onAction();
  }

  public interface CurrentCreditViewClickAction {
    void onAction();
  }
}
