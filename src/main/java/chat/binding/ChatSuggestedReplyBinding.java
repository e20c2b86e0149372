/*
 * Typed access to the views of one suggested-reply item: inflate builds the layout and hands it to
 * bind, which finds the card and its title by id and throws when either is absent.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

/**
 * View binding of chat_preview_suggested_reply: one suggested reply of the chat preview.
 */
public final class ChatSuggestedReplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView suggestedReplyButton;

  @NonNull
  public final TextView suggestedReplyTitle;

  private ChatSuggestedReplyBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView suggestedReplyButton, @NonNull TextView suggestedReplyTitle) {
    this.rootView = rootView;
    this.suggestedReplyButton = suggestedReplyButton;
    this.suggestedReplyTitle = suggestedReplyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSuggestedReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so the returned root is the
    // item's own view rather than the parent. parent must not be null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.chat_preview_suggested_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSuggestedReplyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works like a goto: any lookup that finds nothing breaks out, and id still
    // holds the id that was being sought.
    missingId: {
      id = ViewIds.suggestedReplyButton;
      MaterialCardView suggestedReplyButton = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReplyButton == null) {
        break missingId;
      }

      id = ViewIds.suggestedReplyTitle;
      TextView suggestedReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedReplyTitle == null) {
        break missingId;
      }

      // The cast throws if the layout's root is not a FrameLayout.
      return new ChatSuggestedReplyBinding((FrameLayout) rootView, suggestedReplyButton,
          suggestedReplyTitle);
    }
    // Turns the failing id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
