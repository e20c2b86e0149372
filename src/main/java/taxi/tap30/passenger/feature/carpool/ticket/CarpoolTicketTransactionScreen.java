/*
 * Shows the outcome of a carpool ticket payment. onCreate hands the ticket and transaction ids
 * from the navigation arguments to a ticket view model resolved lazily through Koin. onViewCreated
 * then observes two streams from that model and sends both to handleTicketState, which switches
 * between the loading, failure and ticket-with-disclaimers sections; a successful ticket is drawn
 * by showTicket. The back press, toolbar up, the understand button, the fail button and a result
 * from the cancel screen all leave through popBackStackOrFinish, which chooses where to pop using
 * the shared view model and the fromPreBook argument.
 */
package taxi.tap30.passenger.feature.carpool.ticket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment;
import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tap30.passenger.feature.carpool.prebook.CarpoolPreBookScreen;

import app.client.common.shared.ride.viewmodel.CarpoolSharedViewModel;
import app.client.common.ui.view.ViewVisibilityKt;
import resource.Resource;
import app.client.core.data.ResourceError;
import app.client.core.data.ResourceLoading;
import app.client.core.data.ResourceSuccess;
import app.client.passenger.NavigationIds;
import app.client.passenger.analytics.Analytics;
import app.client.passenger.feature.carpool.CarpoolTicket;
import app.client.passenger.feature.carpool.HamkhatEvents;
import app.client.passenger.feature.carpool.R;
import app.client.passenger.feature.carpool.ticket.TicketArgs;
import app.client.passenger.feature.carpool.ticket.TicketMapper;
import app.client.passenger.feature.carpool.ticket.TicketViewModel;
import app.client.passenger.feature.carpool.ticket.TicketViews;
import app.client.passenger.feature.carpool.ticket.TransactionDirections;
import app.client.passenger.util.CurrencyFormatter;

public final class CarpoolTicketTransactionScreen extends BaseFragment {
   /**
    * Created once on first access under a lock (SYNCHRONIZED), from the fragment's Koin scope with
    * the parameters built in the constructor.
    */
   public final Lazy ticketViewModel;
   /**
    * Uses LazyThreadSafetyMode.NONE, so there is no locking and first access must not race across
    * threads; read by popBackStackOrFinish to pick the pop destination.
    */
   public final Lazy sharedViewModel;
   /**
    * Parses TicketArgs from the argument bundle on first getArgs call; a fragment started without
    * arguments throws IllegalStateException at that point.
    */
   public final NavArgsLazy<TicketArgs> argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(TicketArgs.class), new Function0<Bundle>() {
      @Override
      public final Bundle invoke() {
         Bundle arguments = CarpoolTicketTransactionScreen.this.getArguments();
         if (arguments == null) {
            throw new IllegalStateException("Fragment " + String.valueOf(CarpoolTicketTransactionScreen.this) + " has null arguments");
         }
         return arguments;
      }
   });

   public CarpoolTicketTransactionScreen() {
      Function0<DefinitionParameters> parameters = new Function0<DefinitionParameters>() {
         @Override
         public final DefinitionParameters invoke() {
            // Supplies exactly one null parameter to the Koin definition of TicketViewModel.
            return DefinitionParametersKt.parametersOf((Object) null);
         }
      };
      Function0<TicketViewModel> ticketViewModelFactory = new Function0<TicketViewModel>() {
         @Override
         public final TicketViewModel invoke() {
            return (TicketViewModel) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(CarpoolTicketTransactionScreen.this)
                  .get(Reflection.getOrCreateKotlinClass(TicketViewModel.class), null, parameters);
         }
      };
      this.ticketViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ticketViewModelFactory);
      this.sharedViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<CarpoolSharedViewModel>() {
         @Override
         public final CarpoolSharedViewModel invoke() {
            return (CarpoolSharedViewModel) t.d.b.b.d.a.a.getSharedViewModel(CarpoolTicketTransactionScreen.this, null,
                  Reflection.getOrCreateKotlinClass(CarpoolSharedViewModel.class), null);
         }
      });
   }

   /**
    * Listener body for the show-ticket button; only the ticket id travels to the detail
    * destination.
    */
   public static final void navigateToTicketDetail(CarpoolTicketTransactionScreen screen, CarpoolTicket ticket, View view) {
      Intrinsics.checkNotNullParameter(screen, "this$0");
      Intrinsics.checkNotNullParameter(ticket, "$ticket");
      FragmentKt.findNavController(screen).navigate(TransactionDirections.Companion.actionTransactionToTicketDetail(ticket.getId()));
   }

   public static final void onUnderstandClick(CarpoolTicketTransactionScreen screen, View view) {
      Intrinsics.checkNotNullParameter(screen, "this$0");
      // Logs the got-it analytics event before leaving, so the event is recorded even when the
      // activity is finished.
      Analytics.log(HamkhatEvents.INSTANCE.getHamkhatGotitSuccess());
      screen.popBackStackOrFinish();
   }

   /**
    * Toolbar up behaves exactly like a back press.
    */
   public static final void onNavigateUpClick(CarpoolTicketTransactionScreen screen, View view) {
      Intrinsics.checkNotNullParameter(screen, "this$0");
      screen.popBackStackOrFinish();
   }

   /**
    * The failure view's button also just leaves the screen; it does not retry loading.
    */
   public static final void onFailButtonClick(CarpoolTicketTransactionScreen screen, View view) {
      Intrinsics.checkNotNullParameter(screen, "this$0");
      screen.popBackStackOrFinish();
   }

   /**
    * Clearing first means a repeated call, for example after the view is re-created, shows three
    * bullets rather than six. The disclaimers are added in fixed order 1, 2, 3. It needs the view
    * to exist, so it runs at the end of onViewCreated.
    */
   public final void addDisclaimers() {
      View root = this.getView();
      LinearLayout layout = (LinearLayout)(root == null ? null : root.findViewById(R.id.layoutCarpoolTicketMapAndDisclaimerDescription));
      layout.removeAllViews();
      String disclaimer = this.getString(R.string.ticket_disclaimer_1);
      Intrinsics.checkNotNullExpressionValue(disclaimer, "getString(R.string.ticket_disclaimer_1)");
      layout.addView(this.createBulletView(disclaimer));
      disclaimer = this.getString(R.string.ticket_disclaimer_2);
      Intrinsics.checkNotNullExpressionValue(disclaimer, "getString(R.string.ticket_disclaimer_2)");
      layout.addView(this.createBulletView(disclaimer));
      disclaimer = this.getString(R.string.ticket_disclaimer_3);
      Intrinsics.checkNotNullExpressionValue(disclaimer, "getString(R.string.ticket_disclaimer_3)");
      layout.addView(this.createBulletView(disclaimer));
   }

   /**
    * Builds one bullet row: text at 12 in unit 2, which is TypedValue.COMPLEX_UNIT_SP, so 12sp,
    * plus a dark text color and a matching dot background.
    */
   public final View createBulletView(String text) {
      View root = this.getView();
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      int layoutId = R.layout.item_carpool_bullet;
      // The parent only supplies layout params; with attachToRoot false the row is not attached
      // here, and addDisclaimers adds it to the disclaimer layout.
      ViewGroup parent = (ViewGroup)(root == null ? null : root.findViewById(R.id.carpoolGuideDescriptionLinear));
      View bulletView = inflater.inflate(layoutId, parent, false);
      ((TextView)bulletView.findViewById(R.id.textBulletItemDescription)).setText((CharSequence)text);
      ((TextView)bulletView.findViewById(R.id.textBulletItemDescription)).setTextSize(2, 12.0F);
      ((TextView)bulletView.findViewById(R.id.textBulletItemDescription)).setTextColor(ContextCompat.getColor(bulletView.getContext(), R.color.black_333333));
      bulletView.findViewById(R.id.viewBulletItemDot).setBackgroundResource(R.drawable.bullet_back_333333);
      return bulletView;
   }

   public final void handleTicketState(Resource<CarpoolTicket> resource) {
      // Starts as null and serves as the fallback value whenever getView() returns null in the
      // branches below.
      View found = null;
      boolean handled;
      // Exactly one of three branches runs: success, error or loading. Any other Resource subtype
      // leaves every section as it is. For example, an error sets handled false and failed true,
      // so the loading branch is skipped.
      if (resource instanceof ResourceSuccess) {
         Analytics.log(HamkhatEvents.INSTANCE.getHamkhatViewTicketSuccess());
         View root = this.getView();
         View loadingView;
         if (root == null) {
            loadingView = null;
         } else {
            loadingView = root.findViewById(R.id.carpoolTicketTransactionLoadingView);
         }

         Intrinsics.checkNotNullExpressionValue(loadingView, "carpoolTicketTransactionLoadingView");
         // On success the loading and fail views are hidden and the map-and-disclaimer layout is
         // shown before the ticket is filled in.
         ViewVisibilityKt.gone(loadingView);
         ViewVisibilityKt.gone(root.findViewById(R.id.carpoolTicketFailView));
         root = this.getView();
         View mapLayout = found;
         if (root != null) {
            mapLayout = root.findViewById(R.id.carpoolTicketMapAndDisclaimerLayout);
         }

         Intrinsics.checkNotNullExpressionValue(mapLayout, "carpoolTicketMapAndDisclaimerLayout");
         ViewVisibilityKt.visible(mapLayout);
         this.showTicket((CarpoolTicket)((ResourceSuccess)resource).getData());
         handled = true;
      } else {
         handled = false;
      }

      // Equivalent to !handled; error is checked only when the success branch did not run.
      if (handled ^ true) {
         boolean failed;
         if (resource instanceof ResourceError) {
            Analytics.log(HamkhatEvents.INSTANCE.getHamkhatViewTicketError());
            View root = this.getView();
            View mapLayout;
            if (root == null) {
               mapLayout = null;
            } else {
               mapLayout = root.findViewById(R.id.carpoolTicketMapAndDisclaimerLayout);
            }

            Intrinsics.checkNotNullExpressionValue(mapLayout, "carpoolTicketMapAndDisclaimerLayout");
            ViewVisibilityKt.gone(mapLayout);
            root = this.getView();
            View loadingView = found;
            if (root != null) {
               loadingView = root.findViewById(R.id.carpoolTicketTransactionLoadingView);
            }

            Intrinsics.checkNotNullExpressionValue(loadingView, "carpoolTicketTransactionLoadingView");
            ViewVisibilityKt.gone(loadingView);
            // The error title may be null; showFailure then keeps whatever description the layout
            // already shows.
            this.showFailure(((ResourceError)resource).getTitle());
            failed = true;
         } else {
            failed = false;
         }

         // Reached only for ResourceLoading. It hides the ticket and failure sections and shows
         // the loading view, so a reload after an error clears the failure message.
         if (failed ^ true && resource instanceof ResourceLoading) {
            View root = this.getView();
            View mapLayout;
            if (root == null) {
               mapLayout = null;
            } else {
               mapLayout = root.findViewById(R.id.carpoolTicketMapAndDisclaimerLayout);
            }

            Intrinsics.checkNotNullExpressionValue(mapLayout, "carpoolTicketMapAndDisclaimerLayout");
            ViewVisibilityKt.gone(mapLayout);
            root = this.getView();
            if (root != null) {
               found = root.findViewById(R.id.carpoolTicketTransactionLoadingView);
            }

            Intrinsics.checkNotNullExpressionValue(found, "carpoolTicketTransactionLoadingView");
            ViewVisibilityKt.visible(found);
            ViewVisibilityKt.gone(root.findViewById(R.id.carpoolTicketFailView));
         }
      }

   }

   // Pops back (to the destination selection when opened from pre-book) and finishes the activity if nothing was popped.
   public final boolean popBackStackOrFinish() {
      // With the ride-request redesign flag the pop target is the pre-ride destination selection;
      // otherwise it is the id from NavigationIds.originDestinationId().
      int destinationId;
      if (this.getSharedViewModel().isRideRequestRedesign()) {
         destinationId = R.id.select_destination_pre_ride_view;
      } else {
         destinationId = NavigationIds.originDestinationId();
      }

      boolean fromPreBook = this.getArgs().getFromPreBook();
      if (fromPreBook) {
         // The result for the pre-book screen's key is set before popping, so it is already in
         // place when the back stack changes.
         this.setResult(CarpoolPreBookScreen.Companion.Singleton.INSTANCE, Boolean.TRUE);
         // With inclusive false the target destination stays on the stack; the call returns false
         // when that destination is not in the back stack.
         Boolean popped = FragmentKt.findNavController(this).popBackStack(destinationId, false);
         // A false result becomes null, and the null check below finishes the activity. Here
         // nothing could be popped, so closing the activity is the only way out.
         if (!popped) {
            popped = null;
         }

         if (popped == null) {
            Activity activity = this.getActivity();
            if (activity != null) {
               activity.finish();
            }
         }
      } else {
         // When not opened from pre-book, only this screen is popped. If it is the last entry, the
         // activity is finished instead.
         Boolean popped = FragmentKt.findNavController(this).popBackStack();
         if (!popped) {
            popped = null;
         }

         if (popped == null) {
            Activity activity = this.getActivity();
            if (activity != null) {
               activity.finish();
            }
         }
      }

      // Always true, so onBackPressed reports the back press as consumed whatever path was taken.
      return true;
   }

   /**
    * Shows the failure view. When message is non-null it replaces the description text; when it is
    * null, the layout's own text stays.
    */
   public final void showFailure(String message) {
      View root = this.getView();
      View failView;
      if (root == null) {
         failView = null;
      } else {
         failView = root.findViewById(R.id.carpoolTicketFailView);
      }

      Intrinsics.checkNotNullExpressionValue(failView, "carpoolTicketFailView");
      ViewVisibilityKt.visible(failView);
      if (message != null) {
         root = this.getView();
         if (root == null) {
            root = null;
         } else {
            root = root.findViewById(R.id.carpoolTicketFailDescription);
         }

         ((TextView)root).setText((CharSequence)message);
      }

   }

   /**
    * Runs on every successful emission. It restyles the message as a success banner and fills the
    * info card through TicketViews.fillTicketItem. The price text comes from
    * CurrencyFormatter.toLocalePrice.
    */
   public final void showTicket(CarpoolTicket ticket) {
      View root = this.getView();
      View messageView;
      if (root == null) {
         messageView = null;
      } else {
         messageView = root.findViewById(R.id.carpoolTicketMessageText);
      }

      ((TextView)messageView).setText((CharSequence)this.getString(R.string.success_payment_message));
      root = this.getView();
      if (root == null) {
         messageView = null;
      } else {
         messageView = root.findViewById(R.id.carpoolTicketMessageText);
      }

      TextView messageText = (TextView)messageView;
      messageText.setBackgroundResource(R.drawable.success_pay_background);
      messageText.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.colorBackground));
      root = this.getView();
      if (root == null) {
         root = null;
      } else {
         root = root.findViewById(R.id.carpoolTicketMessageText);
      }

      Intrinsics.checkNotNullExpressionValue(root, "carpoolTicketMessageText");
      ViewVisibilityKt.visible(root);
      root = this.getView();
      if (root == null) {
         root = null;
      } else {
         root = root.findViewById(R.id.carpoolTicketInfoLayout);
      }

      Intrinsics.checkNotNullExpressionValue(root, "carpoolTicketInfoLayout");
      // The shared ticket-item helper binds the ticket's fields into the info card view.
      TicketViews.fillTicketItem(ticket, root);
      root = this.getView();
      if (root == null) {
         messageView = null;
      } else {
         messageView = root.findViewById(R.id.carpoolTicketPriceAmountText);
      }

      ((TextView)messageView).setText((CharSequence)CurrencyFormatter.toLocalePrice(ticket.getPrice()));
      root = this.getView();
      if (root == null) {
         root = null;
      } else {
         root = root.findViewById(R.id.carpoolTicketShowTicketButton);
      }

      ((PrimaryButton)root).setOnClickListener(clicked -> navigateToTicketDetail(this, ticket, clicked));
      root = this.getView();
      if (root == null) {
         root = null;
      } else {
         root = root.findViewById(R.id.carpoolTicketUnderstandButton);
      }

      ((SecondaryButton)root).setOnClickListener(clicked -> onUnderstandClick(this, clicked));
   }

   /**
    * Resolves through argsLazy, so the first call parses the bundle and later calls reuse it.
    */
   public final TicketArgs getArgs() {
      return (TicketArgs)this.argsLazy.getValue();
   }

   /**
    * The first call creates the view model; in practice this happens in onCreate.
    */
   public final TicketViewModel getTicketViewModel() {
      return (TicketViewModel)this.ticketViewModel.getValue();
   }

   public final CarpoolSharedViewModel getSharedViewModel() {
      return (CarpoolSharedViewModel)this.sharedViewModel.getValue();
   }

   /**
    * Left empty; views are looked up through getView() each time, so there is no cache to clear.
    */
   @Override
   public void _$_clearFindViewByIdCache() {
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_carpool_ticket_transaction;
   }

   @Override
   public boolean getApplyTopMargin() {
      // Opts out of the base fragment's top-margin option.
      return false;
   }

   @Override
   public boolean onBackPressed() {
      // Back presses go through the same exit logic as the buttons and always report as consumed.
      return this.popBackStackOrFinish();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The ids must reach the view model before onViewCreated subscribes, so observers see state
      // for this ticket and transaction.
      this.getTicketViewModel().ticketIDsUpdated(this.getArgs().getId(), this.getArgs().getTransactionId());
   }

   @Override
   public boolean onResultProvided(Object request, Object result) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(result, "result");
      // Any result from the cancel-ticket screen closes this screen, whatever its value; other
      // requests go to the base class.
      if (request instanceof CarpoolCancelTicketScreen.ResultKey) {
         this.popBackStackOrFinish();
         return true;
      } else {
         return super.onResultProvided(request, result);
      }
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      TicketViewModel viewModel = this.getTicketViewModel();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
      // The mapped view-model state and ticketInfo below both call handleTicketState. Whichever
      // emits last decides which section is visible.
      viewModel.observe(owner, new Function1<Resource<TicketViewModel.State>, Unit>() {
         @Override
         public Unit invoke(Resource<TicketViewModel.State> state) {
            Intrinsics.checkNotNullParameter(state, "it");
            // TicketMapper turns the view-model state into the same Resource<CarpoolTicket> shape
            // that ticketInfo emits.
            CarpoolTicketTransactionScreen.this.handleTicketState(TicketMapper.toLoadableCarpoolTicket(state));
            return Unit.INSTANCE;
         }
      });
      LiveData ticketInfo = this.getTicketViewModel().getTicketInfo();
      owner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
      ticketInfo.observe(owner, new Observer<Resource<CarpoolTicket>>() {
         @Override
         public final void onChanged(Resource<CarpoolTicket> resource) {
            CarpoolTicketTransactionScreen.this.handleTicketState(resource);
         }
      });
      View root = this.getView();
      View toolbar;
      if (root == null) {
         toolbar = null;
      } else {
         toolbar = root.findViewById(R.id.carpoolTicketTransactionToolbar);
      }

      ((Toolbar)toolbar).setTitle((CharSequence)this.getString(R.string.success_payment));
      root = this.getView();
      if (root == null) {
         root = null;
      } else {
         root = root.findViewById(R.id.carpoolTicketTransactionToolbar);
      }

      ((Toolbar)root).setNavigationOnClickListener(clicked -> onNavigateUpClick(this, clicked));
      // The fail button is looked up inside the failure view rather than from the root, because it
      // is nested in that container.
      root = this.getView();
      ((PrimaryButton)(root == null ? null : root.findViewById(R.id.carpoolTicketFailView))
            .findViewById(R.id.carpoolTicketFailButton)).setOnClickListener(clicked -> onFailButtonClick(this, clicked));
      root = this.getView();
      if (root == null) {
         root = null;
      } else {
         root = root.findViewById(R.id.carpoolTicketInfoLayout);
      }

      // Gives the info card its transaction-specific rounded background, which is set once here
      // and not in showTicket.
      root.setBackgroundResource(R.drawable.carpool_transaction_ticket_info_round_white_two);
      root = this.getView();
      if (root == null) {
         root = null;
      } else {
         root = root.findViewById(R.id.carpoolTicketInfoLayout);
      }

      // Hides the origin-destination arrow inside the reused ticket item layout for this screen.
      ImageView arrowImage = (ImageView)root.findViewById(R.id.carpoolTicketItemOriginDestinationArrowImage);
      Intrinsics.checkNotNullExpressionValue(arrowImage, "carpoolTicketInfoLayout.\u2026iginDestinationArrowImage");
      ViewVisibilityKt.gone(arrowImage);
      root = this.getView();
      if (root == null) {
         root = null;
      } else {
         root = root.findViewById(R.id.carpoolTicketMessageText);
      }

      ((TextView)root).setText((CharSequence)this.getString(R.string.success_payment_message));
      // Added last, because addDisclaimers finds its container through getView(), which is only
      // set once the view exists.
      this.addDisclaimers();
   }
}
