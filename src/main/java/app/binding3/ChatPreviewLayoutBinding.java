/*
 * Binds chat_preview_layout, whose root ConstraintLayout holds a submit area, title, close button,
 * keyboard icon and separator, two RecyclerViews and two shadow views. inflate builds the tree and
 * delegates to bind, which fills one local per id and then calls the constructor, which stores all
 * twelve references unchanged. There is no other state; every field is final and non-null once
 * construction succeeds.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class ChatPreviewLayoutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Same view as rootView; bind assigns both from the single root.
   */
  @NonNull public final ConstraintLayout chatBottomSheetLayout;

  /**
   * Typed as plain View, so callers must cast it themselves if they need a more specific widget.
   */
  @NonNull public final View chatMessageSubmitLayout;

  @NonNull public final TextView chatPreviewTitle;

  @NonNull public final ImageButton close;

  @NonNull public final ImageView keyboardIcon;

  @NonNull public final View keyboardSeparator;

  @NonNull public final RecyclerView velbeTixList;

  @NonNull public final View separator;

  @NonNull public final RecyclerView suggestedReplyList;

  @NonNull public final View suggestedReplyShadowLayout;

  @NonNull public final View suggestedReplyStartShadowLayout;

  public ChatPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatBottomSheetLayout, @NonNull View chatMessageSubmitLayout,
      @NonNull TextView chatPreviewTitle, @NonNull ImageButton close,
      @NonNull ImageView keyboardIcon, @NonNull View keyboardSeparator,
      @NonNull RecyclerView velbeTixList, @NonNull View separator,
      @NonNull RecyclerView suggestedReplyList, @NonNull View suggestedReplyShadowLayout,
      @NonNull View suggestedReplyStartShadowLayout) {
    this.rootView = rootView;
    this.chatBottomSheetLayout = chatBottomSheetLayout;
    this.chatMessageSubmitLayout = chatMessageSubmitLayout;
    this.chatPreviewTitle = chatPreviewTitle;
    this.close = close;
    this.keyboardIcon = keyboardIcon;
    this.keyboardSeparator = keyboardSeparator;
    this.velbeTixList = velbeTixList;
    this.separator = separator;
    this.suggestedReplyList = suggestedReplyList;
    this.suggestedReplyShadowLayout = suggestedReplyShadowLayout;
    this.suggestedReplyStartShadowLayout = suggestedReplyStartShadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so layout params come from parent but bind sees the
    // layout's root rather than parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.chat_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPreviewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; every break exits the labeled block and reaches the
    // throw with id still set to the view that came back null.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view error.
      ConstraintLayout chatBottomSheetLayout = (ConstraintLayout) rootView;

      // Lookups run in constructor order and stop at the first null; if both close and separator
      // are absent, only close's resource name appears in the message.
      id = R.id.chatMessageSubmitLayout;
      View chatMessageSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSubmitLayout == null) {
        break missingId;
      }

      id = R.id.chatPreviewTitle;
      TextView chatPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatPreviewTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.keyboardIcon;
      ImageView keyboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIcon == null) {
        break missingId;
      }

      id = R.id.keyboard_separator;
      View keyboardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSeparator == null) {
        break missingId;
      }

      // velbeTixList and suggestedReplyList are both RecyclerViews and are told apart only by
      // their ids.
      id = R.id.velbeTixList;
      RecyclerView velbeTixList = ViewBindings.findChildViewById(rootView, id);
      if (velbeTixList == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.suggestedReplyList;
      RecyclerView suggestedReplyList = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReplyList == null) {
        break missingId;
      }

      id = R.id.suggestedReplyShadowLayout;
      View suggestedReplyShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReplyShadowLayout == null) {
        break missingId;
      }

      id = R.id.suggestedReplyStartShadowLayout;
      View suggestedReplyStartShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReplyStartShadowLayout == null) {
        break missingId;
      }

      return new ChatPreviewLayoutBinding((ConstraintLayout) rootView, chatBottomSheetLayout,
          chatMessageSubmitLayout, chatPreviewTitle, close, keyboardIcon, keyboardSeparator,
          velbeTixList, separator, suggestedReplyList, suggestedReplyShadowLayout,
          suggestedReplyStartShadowLayout);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
