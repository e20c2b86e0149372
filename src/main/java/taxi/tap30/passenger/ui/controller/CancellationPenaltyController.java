/*
 * Shows a cancellation penalty screen: a title, a description with the penalty amount styled, and
 * a link that opens a page about the charge. The penalty arrives through the constructor that
 * takes a CancellationPenaltyForPassenger; it must be set before the view is created, since
 * onViewCreated calls renderPenalty, which throws when it is missing. The three text views are
 * filled by the ButterKnife binding, whose click handlers route the OK button to onOkButtonClick,
 * which pops this controller from the router, and the link to onUrlClick. Dependencies come from a
 * PenaltyComponentBuilder made with the application context.
 */
package taxi.tap30.passenger.ui.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import kotlin.collections.CollectionsKt__CollectionsJVMKt;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.passenger.domain.entity.CancellationPenaltyForPassenger;
import taxi.tapsi.passenger.R;

import app.core.passenger.injection.builder.PenaltyComponentBuilder;
import app.core.passenger.injection.component.penalty.PenaltyComponent;
import app.core.passenger.text.StyledSpan;
import app.core.passenger.text.TextFormatter;
import app.core.passenger.text.TextStyle;
import app.core.passenger.ui.controller.ControllerNavigator;

public final class CancellationPenaltyController extends ControllerNavigator<PenaltyComponent> {
    /**
     * Set to the penalty layout in the Bundle constructor, which the other constructor also runs,
     * so every instance uses the same layout.
     */
    public final int layoutId;

    /**
     * Set only by the penalty constructor; each read checks for null and throws an
     * uninitialized-property error when it is missing.
     */
    public CancellationPenaltyForPassenger cancellationInfo;

    @BindView(R.id.textview_penalty_description)
    public TextView descriptionTextView;

    @BindView(R.id.textview_penalty_title)
    public TextView titleTextView;

    @BindView(R.id.textview_penalty_url)
    public TextView urlTextView;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public final void renderPenalty() {
        // The description is set first, then the title; both getters throw if the binding has not
        // set their views.
        TextView textView = getDescriptionTextView();
        CancellationPenaltyForPassenger cancellationInfo = this.cancellationInfo;
        if (cancellationInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancellationInfo");
        }
        // The amount inside the text is styled and colored red.
        textView.setText(TextFormatter.formatWithStyle(cancellationInfo.getText(), CollectionsKt__CollectionsJVMKt.listOf(new StyledSpan(cancellationInfo.getAmount(), CollectionsKt__CollectionsKt.listOf(TextStyle.Emphasis.INSTANCE, new TextStyle.Colored(-65536))))));
        TextView textView2 = getTitleTextView();
        textView2.setText(cancellationInfo.getTitle());
    }

    /**
     * Returns the bound view, or throws an uninitialized-property error when binding has not run
     * or has been cleared; the trailing return is never reached because that call always throws.
     */
    public final TextView getDescriptionTextView() {
        TextView textView = this.descriptionTextView;
        String str = "descriptionTextView";
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
        return null;
    }

    public final TextView getTitleTextView() {
        TextView textView = this.titleTextView;
        String str = "titleTextView";
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
        return null;
    }

    public final TextView getUrlTextView() {
        TextView textView = this.urlTextView;
        String str = "urlTextView";
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException(str);
        return null;
    }

    @OnClick({R.id.button_penalty_ok})
    public final void onOkButtonClick() {
        getRouter().popController(this);
    }

    @OnClick({R.id.textview_penalty_url})
    public final void onUrlClick() {
        CancellationPenaltyForPassenger cancellationInfo = this.cancellationInfo;
        if (cancellationInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancellationInfo");
        }
        Uri parse = Uri.parse(cancellationInfo.getWhyShouldPayPenaltyUrl());
        Uri uri = parse;
        if (parse != null) {
            // The link opens through a VIEW intent, so whichever app handles that Uri shows the
            // page; nothing is started when parsing yields null.
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setFlags(268435456);
            startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view);
        // Rendering waits until the view exists so the bound text views are available.
        renderPenalty();
    }

    public final void setDescriptionTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.descriptionTextView = textView;
    }

    public final void setTitleTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.titleTextView = textView;
    }

    public final void setUrlTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.urlTextView = textView;
    }

    @Override
    public PenaltyComponentBuilder getComponentBuilder() {
        // The builder gets the application context rather than this controller's own, and a null
        // context fails here.
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNull(applicationContext);
        return new PenaltyComponentBuilder(applicationContext);
    }

    @Override
    public void injectDependencies(PenaltyComponent penaltyComponent) {
        Intrinsics.checkNotNullParameter(penaltyComponent, "component");
        penaltyComponent.injectTo(this);
    }

    /**
     * The other constructor delegates here; this one fixes the layout but leaves cancellationInfo
     * unset.
     */
    public CancellationPenaltyController(Bundle bundle) {
        super();
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.layoutId = R.layout.controller_cancellation_penalty;
    }

    public CancellationPenaltyController(CancellationPenaltyForPassenger cancellationPenaltyForPassenger) {
        this(new Bundle());
        Intrinsics.checkNotNullParameter(cancellationPenaltyForPassenger, "cancellationInfo");
        this.cancellationInfo = cancellationPenaltyForPassenger;
    }
}
