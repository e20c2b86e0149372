/*
 * Binds three text and image fields of a CreditView, wires click listeners on two credit areas to
 * its click methods, and fills six color fields from resources. The clickable views are kept in
 * this binding's own fields, since the target has none for them, so unbind can detach their
 * listeners later. Unbinding nulls the target's view fields and removes the listeners, but leaves
 * the color ints set, and it can run once per binding.
 */
package taxi.tap30.passenger.ui.widget.productinformation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public class CreditView_ViewBinding implements Unbinder {
  public CreditView target;

  public View currentCreditView;

  public View creditNotSufficeView;

  public CreditView_ViewBinding(CreditView target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous listeners below capture it and keep calling the same
   * CreditView until unbind removes them.
   */
  public CreditView_ViewBinding(final CreditView target, View source) {
    this.target = target;

    target.currentCreditTitleTextView = Utils.findRequiredViewAsType(source, R.id.current_credit_layout_credit_layout_title_text_view, "field 'currentCreditTitleTextView'", TextView.class);
    target.creditNotSufficeTextView = Utils.findRequiredViewAsType(source, R.id.credit_not_suffice_layout_credit_layout_text_view, "field 'creditNotSufficeTextView'", TextView.class);
    target.creditNotSufficeImageView = Utils.findRequiredViewAsType(source, R.id.credit_not_suffice_layout_credit_layout_image_view, "field 'creditNotSufficeImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.currentcreditlayout_credit, "method 'onCurrentCreditViewClickAction'");
    currentCreditView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
    // step, so a rapid double tap usually calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentCreditViewClickAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.creditnotsufficelayout_credit, "method 'onCreditNotSufficeViewAction'");
    creditNotSufficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreditNotSufficeViewAction();
      }
    });

    // CreditView's constructors bind before reading attributes, so these colors are in place as
    // defaults when the attribute setters run.
    Context context = source.getContext();
    target.currentCreditTitleTextViewTextColor = ContextCompat.getColor(context, R.color.credit_layout_current_credit_title_text_view_text_color);
    target.currentCreditTitleTextViewBackgroundColor = ContextCompat.getColor(context, R.color.credit_layout_current_credit_title_text_view_background_color);
    target.currentCreditValueTextViewTextColor = ContextCompat.getColor(context, R.color.credit_layout_current_credit_value_text_view_text_color);
    target.currentCreditValueTextViewBackgroundColor = ContextCompat.getColor(context, R.color.credit_layout_current_credit_value_text_view_background_color);
    target.creditNotSufficeTextViewTextColor = ContextCompat.getColor(context, R.color.credit_layout_credit_not_suffice_text_view_text_color);
    target.creditNotSufficeTextViewBackgroundColor = ContextCompat.getColor(context, R.color.credit_layout_credit_not_suffice_text_view_background_color);
  }

  @Override
  public void unbind() {
    CreditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentCreditTitleTextView = null;
    target.creditNotSufficeTextView = null;
    target.creditNotSufficeImageView = null;

    // Removing the listeners drops their captured reference to the target, so a later tap no
    // longer reaches CreditView.
    currentCreditView.setOnClickListener(null);
    currentCreditView = null;
    creditNotSufficeView.setOnClickListener(null);
    creditNotSufficeView = null;
  }
}
