/*
 * Binds a SurgePricingInfoView's title and description text views, its toggle and title images,
 * and its background view, and routes taps on the background to onToggleClicked. The background
 * view is stored twice, in the target's field and in this binding, so unbind can still remove its
 * listener after the target's field has been nulled. Unbind can run once per binding.
 */
package taxi.tap30.passenger.ui.widget.productinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class SurgePricingInfoView_ViewBinding implements Unbinder {
  public SurgePricingInfoView target;

  public View surgePricingBackgroundView;

  public SurgePricingInfoView_ViewBinding(SurgePricingInfoView target) {
    this(target, target);
  }

  public SurgePricingInfoView_ViewBinding(final SurgePricingInfoView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.surge_pricing_info_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.surge_pricing_info_description, "field 'descriptionTextView'", TextView.class);
    target.surgeToggle = Utils.findRequiredViewAsType(source, R.id.surge_pricing_info_toggle_icon, "field 'surgeToggle'", ImageView.class);
    target.surgeImage = Utils.findRequiredViewAsType(source, R.id.surge_pricing_info_title_image, "field 'surgeImage'", ImageView.class);
    View view;
    // One lookup serves both a field and a click method, which is why the error text names both.
    view = Utils.findRequiredView(source, R.id.surge_pricing_background, "field 'surgePricingBackground' and method 'onToggleClicked'");
    target.surgePricingBackground = view;
    surgePricingBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SurgePricingInfoView target = this.target;
    // The first unbind nulls the stored target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.surgeToggle = null;
    target.surgeImage = null;
    target.surgePricingBackground = null;

    // The binding's own reference is still set at this point, though the target's copy was nulled
    // above, so the listener can be detached.
    surgePricingBackgroundView.setOnClickListener(null);
    surgePricingBackgroundView = null;
  }
}
