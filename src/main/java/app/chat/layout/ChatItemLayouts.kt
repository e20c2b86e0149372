/*
 * Turns chat messages into list items and supplies the ItemBuilder bindings that draw each kind of
 * bubble. toAdapterItems picks one item class per message, and each builder below binds one such
 * class to its layout, filling in text, time and status icons from the message. The self, remote
 * and unsent builders also ask previousItemProvider for the item at the same adapter position.
 * Depending on whether that neighbour is a remote message from a non-Self originator, they reshape
 * the card corners, margins and avatar. Most binds set visibilities on both branches of each
 * condition, so a reused view drops the previous item's state. bindTextWithLink and
 * applyLegacyCardStyle are helpers shared by the builders.
 */
package app.chat.layout

import android.content.res.Resources
import android.os.Build
import android.text.util.Linkify
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.util.EmojiChecker
import app.chat.util.openUrl
import app.message.Message2
import app.message.MessageContent
import app.message.SuggestedReply
import app.recycler.ItemBuilder
import app.resources6.DimenIds
import app.resources6.LayoutIds
import app.resources6.ViewIds
import com.google.android.material.card.MaterialCardView
import taxi.tapsi.chat.domain.Originator

/**
 * Maps each message to exactly one item, keeping the input order and size. The when has no else
 * branch, so the compiler requires every Message2, Originator and MessageContent subtype to be
 * covered here. Local messages always become unsent items, whatever their state. Remote messages
 * from User and System share the remote bubble. Status updates split by body: an image status
 * becomes ImageChatMessageBubbleItem and a text status becomes StatusChatMessageBubbleItem.
 */
fun List<Message2>.toAdapterItems(): List<AdapterItem> =
    map { message ->
        when (message) {
            is Message2.LocalMessage -> UnsentChatMessageBubbleItem(chatMessage = message)
            is Message2.RemoteMessage2 -> when (message.originator) {
                is Originator.Self -> SelfChatMessageBubbleItem(chatMessage = message)
                is Originator.User -> RemoteChatMessageBubbleItem(chatMessage = message)
                is Originator.System -> RemoteChatMessageBubbleItem(chatMessage = message)
            }
            is Message2.StatusUpdateMessage -> when (message.body) {
                is MessageContent.ImageContent -> ImageChatMessageBubbleItem(chatMessage = message)
                is MessageContent.TextContent -> StatusChatMessageBubbleItem(chatMessage = message)
            }
        }
    }

/**
 * Binds one suggested reply chip: its content goes into the title, and a tap on the card hands the
 * same SuggestedReply back through onSelected. The listener is replaced on each bind, so a
 * recycled chip never reports the reply it showed before.
 */
fun suggestedReplyItemLayout(
    onSelected: (SuggestedReply) -> Unit,
): ItemBuilder<SuggestedReply> = ItemBuilder<SuggestedReply>(
    SuggestedReply::class,
    LayoutIds.item_chat_message_suggested_reply,
) { item, _ ->
    val title: TextView = findViewById(ViewIds.suggestedReplyTitle)
    val suggestedReplyButton: MaterialCardView = findViewById(ViewIds.suggestedReplyButton)
    suggestedReplyButton.applyLegacyCardStyle()
    title.text = item.content
    suggestedReplyButton.setOnClickListener { onSelected(item) }
}

/**
 * Binds a message the Self side has already sent, using the older local layout. Text goes through
 * bindTextWithLink, and an image body leaves the title as it was. The bottom-right corner is
 * always half-rounded and the top-right corner follows hasNext; all other corners are fully
 * rounded.
 */
fun selfChatMessageItemLayout(
    chatTimestampFormatter: (Long) -> String,
    previousItemProvider: (Int) -> AdapterItem?,
): ItemBuilder<SelfChatMessageBubbleItem> = ItemBuilder<SelfChatMessageBubbleItem>(
    SelfChatMessageBubbleItem::class,
    LayoutIds.item_chat_message_local,
) { item, position ->
    val chatMessage = item.chatMessage

    val title: TextView = findViewById(ViewIds.chatMessageTitle)
    val time: TextView = findViewById(ViewIds.chatMessageTime)
    val retryButton: View = findViewById(ViewIds.chatMessageRetryButton)
    val retryImage: View = findViewById(ViewIds.chatMessageRetryImage)
    val unseenImageView: View = findViewById(ViewIds.chatMessageUnSeenImage)
    val seenImageView: ImageView = findViewById(ViewIds.chatMessageSeenImage)
    val selfMsgCardView: MaterialCardView = findViewById(ViewIds.localMessageCard)

    val chatMessageBody = chatMessage.body
    when (chatMessageBody) {
        is MessageContent.TextContent -> title.bindTextWithLink(text = chatMessageBody.content, link = chatMessageBody.link)
        is MessageContent.ImageContent -> Unit
    }
    time.text = chatTimestampFormatter(chatMessage.createdAt)

    // The top corner shape depends on whether the neighbouring item is a message from the other side
    val nextMessage = (previousItemProvider(position) as? ChatItem)?.chatMessage
    // hasNext is true only when the neighbour is a RemoteMessage2 whose originator is User or
    // System. Example: a neighbour from Originator.User gives true and a fully rounded top-right
    // corner. A LocalMessage, a Self remote message, a status message or a null neighbour (no
    // item, or one that is not a ChatItem) gives false and a half-rounded corner.
    val hasNext = (nextMessage !is Message2.LocalMessage) &&
        (nextMessage is Message2.RemoteMessage2 && nextMessage.originator !is Originator.Self)

    // Starting from the card's current model keeps its other shape settings. setAllCornerSizes
    // then resets every corner, so sizes from a previous bind cannot leak through.
    val shapeBuilder = selfMsgCardView.shapeAppearanceModel.toBuilder()
    val extraRounded = resources.getDimensionPixelSize(DimenIds.chat_corner_radius_fully_rounded).toFloat()
    val lowRounded = resources.getDimensionPixelSize(DimenIds.chat_corner_radius_half_rounded).toFloat()
    val shapeAppearanceModel = shapeBuilder
        .setAllCornerSizes(extraRounded)
        .setBottomRightCornerSize(lowRounded)
        .setTopRightCornerSize(if (hasNext) extraRounded else lowRounded)
        .build()
    selfMsgCardView.shapeAppearanceModel = shapeAppearanceModel
    // Called after the shape is set; below API 21 it also turns on compat padding and drops the
    // elevation of this card.
    selfMsgCardView.applyLegacyCardStyle()

    // Sent self messages never show the retry controls, and exactly one of the seen and unseen
    // icons is visible. Each is set on every bind because the view may have shown another
    // message's state.
    retryButton.visibility = View.GONE
    retryImage.visibility = View.GONE
    unseenImageView.visibility = if (chatMessage.isSeen) View.GONE else View.VISIBLE
    seenImageView.visibility = if (chatMessage.isSeen) View.VISIBLE else View.GONE
    time.visibility = View.VISIBLE
}

/**
 * Same binding as selfChatMessageItemLayout, but on the newer local layout, which adds seen and
 * unseen labels and spaces bubbles through the root's top margin.
 */
fun newSelfChatMessageItemLayout(
    chatTimestampFormatter: (Long) -> String,
    previousItemProvider: (Int) -> AdapterItem?,
): ItemBuilder<SelfChatMessageBubbleItem> = ItemBuilder(
    SelfChatMessageBubbleItem::class,
    LayoutIds.item_chat_message_local_new,
) { item, position ->
    val chatMessage = item.chatMessage

    val title: TextView = findViewById(ViewIds.chatMessageTitle)
    val root: FrameLayout = findViewById(ViewIds.frameView)
    val time: TextView = findViewById(ViewIds.chatMessageTime)
    val retryButton: View = findViewById(ViewIds.chatMessageRetryButton)
    val retryImage: View = findViewById(ViewIds.chatMessageRetryImage)
    val unseenImageView: View = findViewById(ViewIds.chatMessageUnSeenImage)
    val seenImageView: ImageView = findViewById(ViewIds.chatMessageSeenImage)
    val unSeenText = findViewById<TextView>(ViewIds.chatMessageUnSeenText)
    val seenText: TextView = findViewById(ViewIds.chatMessageSeenText)
    val selfMsgCardView: MaterialCardView = findViewById(ViewIds.localMessageCard)

    val chatMessageBody = chatMessage.body
    when (chatMessageBody) {
        is MessageContent.TextContent -> title.bindTextWithLink(text = chatMessageBody.content, link = chatMessageBody.link)
        is MessageContent.ImageContent -> Unit
    }
    time.text = chatTimestampFormatter(chatMessage.createdAt)

    val nextMessage = (previousItemProvider(position) as? ChatItem)?.chatMessage
    val hasNext = (nextMessage !is Message2.LocalMessage) &&
        (nextMessage is Message2.RemoteMessage2 && nextMessage.originator !is Originator.Self)

    val shapeBuilder = selfMsgCardView.shapeAppearanceModel.toBuilder()
    val extraRounded = resources.getDimensionPixelSize(DimenIds.chat_corner_radius_fully_rounded).toFloat()
    val lowRounded = resources.getDimensionPixelSize(DimenIds.chat_corner_radius_half_rounded).toFloat()
    val shapeAppearanceModel = shapeBuilder
        .setAllCornerSizes(extraRounded)
        .setBottomRightCornerSize(lowRounded)
        .setTopRightCornerSize(if (hasNext) extraRounded else lowRounded)
        .build()
    selfMsgCardView.shapeAppearanceModel = shapeAppearanceModel
    selfMsgCardView.applyLegacyCardStyle()

    // The cast throws unless frameView's parent gave it RecyclerView.LayoutParams, as a
    // RecyclerView does for its item views. Assigning the params back makes the view lay itself
    // out again with the new margin.
    if (hasNext) {
        (root.layoutParams as RecyclerView.LayoutParams).run {
            // The margin is given in dp and converted with the system display density: at a
            // density of 2.0, 6 dp becomes 12 px. The other branch always gives 0, so the gap
            // appears only when the neighbour is a remote message from the other side.
            topMargin = (6 * Resources.getSystem().displayMetrics.density).toInt()
            root.layoutParams = this
        }
    } else {
        (root.layoutParams as RecyclerView.LayoutParams).run {
            topMargin = (0 * Resources.getSystem().displayMetrics.density).toInt()
            root.layoutParams = this
        }
    }

    retryButton.visibility = View.GONE
    retryImage.visibility = View.GONE
    // Each label is switched together with its icon, so the unseen pair and the seen pair are
    // never shown at once.
    unseenImageView.visibility = if (chatMessage.isSeen) View.GONE else View.VISIBLE
    unSeenText.visibility = if (chatMessage.isSeen) View.GONE else View.VISIBLE
    seenImageView.visibility = if (chatMessage.isSeen) View.VISIBLE else View.GONE
    seenText.visibility = if (chatMessage.isSeen) View.VISIBLE else View.GONE
    time.visibility = View.VISIBLE
}

/**
 * Binds a message from User or System on the older remote layout. It mirrors the corner logic onto
 * the left side, and the bottom-left corner is always half-rounded.
 */
fun remoteChatMessageItemLayout(
    chatTimestampFormatter: (Long) -> String,
    previousItemProvider: (Int) -> AdapterItem?,
): ItemBuilder<RemoteChatMessageBubbleItem> = ItemBuilder<RemoteChatMessageBubbleItem>(
    RemoteChatMessageBubbleItem::class,
    LayoutIds.item_chat_message_remote,
) { item, position ->
    val chatMessage = item.chatMessage

    val nextMessage = (previousItemProvider(position) as? ChatItem)?.chatMessage
    // prevIsSelfSender is true when the neighbour is a remote message whose originator is not
    // Self. Example: a neighbour from Originator.System gives true and a half-rounded top-left
    // corner. A Self message, a LocalMessage or a null neighbour gives false and a fully rounded
    // corner.
    val prevIsSelfSender = (nextMessage is Message2.RemoteMessage2 && nextMessage.originator !is Originator.Self)

    val title: TextView = findViewById(ViewIds.chatMessageTitle)
    val time: TextView = findViewById(ViewIds.chatMessageTime)
    val seenImageView: ImageView = findViewById(ViewIds.chatMessageSeenImage)
    val remoteMessageCardView: MaterialCardView = findViewById(ViewIds.remoteMessageCard)

    val shapeBuilder = remoteMessageCardView.shapeAppearanceModel.toBuilder()
    val extraRounded = resources.getDimensionPixelSize(DimenIds.chat_corner_radius_fully_rounded).toFloat()
    val lowRounded = resources.getDimensionPixelSize(DimenIds.chat_corner_radius_half_rounded).toFloat()
    remoteMessageCardView.shapeAppearanceModel = shapeBuilder
        .setAllCornerSizes(extraRounded)
        .setBottomLeftCornerSize(lowRounded)
        .setTopLeftCornerSize(if (prevIsSelfSender) lowRounded else extraRounded)
        .build()
    remoteMessageCardView.applyLegacyCardStyle()

    // Only a text body fills the title; an image body leaves the title and its click listener
    // unchanged.
    val chatMessageBody = chatMessage.body
    when (chatMessageBody) {
        is MessageContent.TextContent -> {
            title.bindTextWithLink(text = chatMessageBody.content, link = chatMessageBody.link)
        }
        is MessageContent.ImageContent -> Unit
    }
    time.text = chatTimestampFormatter(chatMessage.createdAt)
}

/**
 * Binds a remote message on the newer layout, which uses its own corner sizes and adds an avatar
 * beside the bubble. The corner rule is inverted compared with remoteChatMessageItemLayout:
 * top-left is half-rounded when prevIsSelfSender is false, and bottom-left is not treated
 * differently.
 */
fun remoteChatMessageItemLayoutNew(
    chatTimestampFormatter: (Long) -> String,
    previousItemProvider: (Int) -> AdapterItem?,
): ItemBuilder<RemoteChatMessageBubbleItem> = ItemBuilder<RemoteChatMessageBubbleItem>(
    RemoteChatMessageBubbleItem::class,
    LayoutIds.item_chat_message_remote_new,
) { item, position ->
    val chatMessage = item.chatMessage

    val nextMessage = (previousItemProvider(position) as? ChatItem)?.chatMessage
    val prevIsSelfSender = (nextMessage is Message2.RemoteMessage2 && nextMessage.originator !is Originator.Self)

    val title: TextView = findViewById(ViewIds.chatMessageTitle)
    val time: TextView = findViewById(ViewIds.chatMessageTime)
    val seenImageView: ImageView = findViewById(ViewIds.chatMessageSeenImage)
    val remoteMessageCardView: MaterialCardView = findViewById(ViewIds.remoteMessageCard)

    val shapeBuilder = remoteMessageCardView.shapeAppearanceModel.toBuilder()
    // Every corner is first set to the new fully rounded size, and only top-left is then changed.
    // With prevIsSelfSender false, top-left uses chat_corner_radius_half_rounded_new; with it
    // true, all four corners match.
    remoteMessageCardView.shapeAppearanceModel = shapeBuilder
        .setAllCornerSizes(resources.getDimensionPixelSize(DimenIds.chat_corner_radius_fully_rounded_new).toFloat())
        .setTopLeftCornerSize(
            if (!prevIsSelfSender) resources.getDimensionPixelSize(DimenIds.chat_corner_radius_half_rounded_new).toFloat()
            else resources.getDimensionPixelSize(DimenIds.chat_corner_radius_fully_rounded_new).toFloat(),
        )
        .build()
    remoteMessageCardView.applyLegacyCardStyle()

    val chatMessageBody = chatMessage.body
    when (chatMessageBody) {
        is MessageContent.TextContent -> {
            title.bindTextWithLink(text = chatMessageBody.content, link = chatMessageBody.link)
        }
        is MessageContent.ImageContent -> Unit
    }
    time.text = chatTimestampFormatter(chatMessage.createdAt)

    val avatarContainer = findViewById<CardView>(ViewIds.card_avatar)
    val iconView = findViewById<ImageView>(ViewIds.image_avatar)

    // With no avatarPath the image view is cleared, so a recycled holder does not show the
    // previous avatar.
    chatMessage.avatarPath?.let {
        iconView.load(it)
    } ?: iconView.setImageDrawable(null)

    // This runs after applyLegacyCardStyle, so even below API 21 the card ends up without compat
    // padding in this layout.
    remoteMessageCardView.useCompatPadding = false
    // The avatar is shown only on the first message of a run from the other side
    if (!prevIsSelfSender) {
        (remoteMessageCardView.layoutParams as ConstraintLayout.LayoutParams).run {
            // The 8 dp margin is scaled by the system density; at a density of 3.0 it becomes 24
            // px. The else branch sets the margin back to 0, so a reused view does not keep the
            // gap.
            topMargin = (8 * Resources.getSystem().displayMetrics.density).toInt()
            remoteMessageCardView.layoutParams = this
        }
        avatarContainer.visibility = View.VISIBLE
    } else {
        (remoteMessageCardView.layoutParams as ConstraintLayout.LayoutParams).run {
            topMargin = 0
            remoteMessageCardView.layoutParams = this
        }
        // INVISIBLE hides the avatar but, unlike GONE, keeps its space in the layout.
        avatarContainer.visibility = View.INVISIBLE
    }
}

/**
 * Binds a local message that may still be sending or may have failed, on the newer local layout.
 * The body's content and link are read with no type check. Corner shape and top margin follow the
 * same hasNext rule as newSelfChatMessageItemLayout. The retry controls appear only when isError
 * is true.
 */
fun newUnsentChatMessageItemLayout(
    chatTimestampFormatter: (Long) -> String,
    onRetryClicked: (Message2.LocalMessage) -> Unit,
    previousItemProvider: (Int) -> AdapterItem?,
): ItemBuilder<UnsentChatMessageBubbleItem> = ItemBuilder<UnsentChatMessageBubbleItem>(
    UnsentChatMessageBubbleItem::class,
    LayoutIds.item_chat_message_local_new,
) { item, position ->
    val chatMessage = item.chatMessage
    val root: FrameLayout = findViewById(ViewIds.frameView)
    val title: TextView = findViewById(ViewIds.chatMessageTitle)
    val time: TextView = findViewById(ViewIds.chatMessageTime)
    val retryButton: View = findViewById(ViewIds.chatMessageRetryButton)
    val retryImage: View = findViewById(ViewIds.chatMessageRetryImage)
    val unseenImageView: View = findViewById(ViewIds.chatMessageUnSeenImage)
    val unSeenText: View = findViewById(ViewIds.chatMessageUnSeenText)
    val seenText: View = findViewById(ViewIds.chatMessageSeenText)
    val seenImageView: ImageView = findViewById(ViewIds.chatMessageSeenImage)
    val selfMsgCardView: MaterialCardView = findViewById(ViewIds.localMessageCard)

    selfMsgCardView.applyLegacyCardStyle()
    title.bindTextWithLink(text = chatMessage.body.content, link = chatMessage.body.link)
    time.text = chatTimestampFormatter(chatMessage.createdAt)

    val nextMessage = (previousItemProvider(position) as? ChatItem)?.chatMessage
    val hasNext = (nextMessage !is Message2.LocalMessage) &&
        (nextMessage is Message2.RemoteMessage2 && nextMessage.originator !is Originator.Self)

    val shapeBuilder = selfMsgCardView.shapeAppearanceModel.toBuilder()
    val extraRounded = resources.getDimensionPixelSize(DimenIds.chat_corner_radius_fully_rounded).toFloat()
    val lowRounded = resources.getDimensionPixelSize(DimenIds.chat_corner_radius_half_rounded).toFloat()
    selfMsgCardView.shapeAppearanceModel = shapeBuilder
        .setAllCornerSizes(extraRounded)
        .setBottomRightCornerSize(lowRounded)
        .setTopRightCornerSize(if (hasNext) extraRounded else lowRounded)
        .build()

    // Seen and unseen indicators are set here only for messages without an error. A failed message
    // has all of them hidden in the error branch below, so both steps are needed to cover every
    // state.
    if (!chatMessage.isError) {
        unseenImageView.visibility = if (chatMessage.isSeen) View.GONE else View.VISIBLE
        unSeenText.visibility = if (chatMessage.isSeen) View.GONE else View.VISIBLE
        seenImageView.visibility = if (chatMessage.isSeen) View.VISIBLE else View.GONE
        seenText.visibility = if (chatMessage.isSeen) View.VISIBLE else View.GONE
    }

    if (hasNext) {
        (root.layoutParams as RecyclerView.LayoutParams).run {
            topMargin = (6 * Resources.getSystem().displayMetrics.density).toInt()
            root.layoutParams = this
        }
    } else {
        (root.layoutParams as RecyclerView.LayoutParams).run {
            topMargin = (0 * Resources.getSystem().displayMetrics.density).toInt()
            root.layoutParams = this
        }
    }

    // isError wins over isSent. A failed message shows the retry button and image and hides the
    // time and all seen indicators, and the click listener passes this bind's LocalMessage to
    // onRetryClicked. For a message without an error, sent or not, both remaining branches hide
    // retry and show the time.
    if (chatMessage.isError) {
        retryButton.visibility = View.VISIBLE
        retryButton.setOnClickListener {
            onRetryClicked(chatMessage)
        }
        retryImage.visibility = View.VISIBLE
        unseenImageView.visibility = View.GONE
        unSeenText.visibility = View.GONE
        seenImageView.visibility = View.GONE
        seenText.visibility = View.GONE
        time.visibility = View.GONE
    } else if (!chatMessage.isSent) {
        retryButton.visibility = View.GONE
        retryImage.visibility = View.GONE
        time.visibility = View.VISIBLE
    } else {
        retryButton.visibility = View.GONE
        retryImage.visibility = View.GONE
        time.visibility = View.VISIBLE
    }
}

/**
 * Same flow as newUnsentChatMessageItemLayout, but on the older local layout, which has no seen
 * and unseen labels and no top margin handling.
 */
fun unsentChatMessageItemLayout(
    chatTimestampFormatter: (Long) -> String,
    onRetryClicked: (Message2.LocalMessage) -> Unit,
    previousItemProvider: (Int) -> AdapterItem?,
): ItemBuilder<UnsentChatMessageBubbleItem> = ItemBuilder<UnsentChatMessageBubbleItem>(
    UnsentChatMessageBubbleItem::class,
    LayoutIds.item_chat_message_local,
) { item, position ->
    val chatMessage = item.chatMessage
    val title: TextView = findViewById(ViewIds.chatMessageTitle)
    val time: TextView = findViewById(ViewIds.chatMessageTime)
    val retryButton: View = findViewById(ViewIds.chatMessageRetryButton)
    val retryImage: View = findViewById(ViewIds.chatMessageRetryImage)
    val unseenImageView: View = findViewById(ViewIds.chatMessageUnSeenImage)
    val seenImageView: ImageView = findViewById(ViewIds.chatMessageSeenImage)
    val selfMsgCardView: MaterialCardView = findViewById(ViewIds.localMessageCard)

    selfMsgCardView.applyLegacyCardStyle()
    title.bindTextWithLink(text = chatMessage.body.content, link = chatMessage.body.link)
    time.text = chatTimestampFormatter(chatMessage.createdAt)

    val nextMessage = (previousItemProvider(position) as? ChatItem)?.chatMessage
    val hasNext = (nextMessage !is Message2.LocalMessage) &&
        (nextMessage is Message2.RemoteMessage2 && nextMessage.originator !is Originator.Self)

    val shapeBuilder = selfMsgCardView.shapeAppearanceModel.toBuilder()
    val extraRounded = resources.getDimensionPixelSize(DimenIds.chat_corner_radius_fully_rounded).toFloat()
    val lowRounded = resources.getDimensionPixelSize(DimenIds.chat_corner_radius_half_rounded).toFloat()
    selfMsgCardView.shapeAppearanceModel = shapeBuilder
        .setAllCornerSizes(extraRounded)
        .setBottomRightCornerSize(lowRounded)
        .setTopRightCornerSize(if (hasNext) extraRounded else lowRounded)
        .build()

    // Without an error, exactly one of the seen and unseen icons is visible. With an error, both
    // are hidden just below, together with the time.
    if (!chatMessage.isError) {
        unseenImageView.visibility = if (chatMessage.isSeen) View.GONE else View.VISIBLE
        seenImageView.visibility = if (chatMessage.isSeen) View.VISIBLE else View.GONE
    }
    if (chatMessage.isError) {
        retryButton.visibility = View.VISIBLE
        retryButton.setOnClickListener {
            onRetryClicked(chatMessage)
        }
        retryImage.visibility = View.VISIBLE
        unseenImageView.visibility = View.GONE
        seenImageView.visibility = View.GONE
        time.visibility = View.GONE
    } else if (!chatMessage.isSent) {
        retryButton.visibility = View.GONE
        retryImage.visibility = View.GONE
        time.visibility = View.VISIBLE
    } else {
        retryButton.visibility = View.GONE
        retryImage.visibility = View.GONE
        time.visibility = View.VISIBLE
    }
}

// Below API 21 card elevation is emulated with extra padding, so flatten the card there
fun MaterialCardView.applyLegacyCardStyle() {
    // From API 21 on nothing is changed, so the values from the layout stay. Below it, zero
    // elevation removes the shadow, and setting preventCornerOverlap to false stops the card from
    // padding its content away from the rounded corners.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        maxCardElevation = 0f
        cardElevation = 0f
        useCompatPadding = true
        preventCornerOverlap = false
    }
}

/**
 * Sets the text, sizes it and wires a tap handler. Text that EmojiChecker reports as one or two
 * emoji is drawn at 32 sp, and anything else at 14 sp; a lone emoji shows large while a word stays
 * at 14. With a link, a tap anywhere on the view opens it through openUrl. The let block yields
 * Unit from setOnClickListener, so the elvis branch clears the listener only when link is null.
 * Web addresses in the text are also marked for Linkify.
 */
fun TextView.bindTextWithLink(text: String, link: String?) {
    this.text = text
    when {
        EmojiChecker.isSingleEmoji(text) -> setTextSize(32f)
        EmojiChecker.isDoubleEmoji(text) -> setTextSize(32f)
        else -> setTextSize(14f)
    }
    link?.let { url ->
        setOnClickListener {
            openUrl(context, url)
        }
    } ?: setOnClickListener(null)
    linksClickable = true
    autoLinkMask = Linkify.WEB_URLS
}

/**
 * Binds an image status message. The loading is left to the chatImageLoader passed in, which is
 * called with the image view and the body's url. A tap opens the body's link when there is one and
 * does nothing otherwise. Non-image bodies are skipped, though toAdapterItems only creates this
 * item for image bodies.
 */
fun imageChatMessageItemLayout(
    chatTimestampFormatter: (Long) -> String,
    chatImageLoader: (ImageView, String) -> Unit,
): ItemBuilder<ImageChatMessageBubbleItem> = ItemBuilder<ImageChatMessageBubbleItem>(
    ImageChatMessageBubbleItem::class,
    LayoutIds.item_chat_message_image,
) { item, position ->
    val chatMessage = item.chatMessage

    val time: TextView = findViewById(ViewIds.chatMessageTime)
    val image: ImageView = findViewById(ViewIds.chatMessageImage)

    val chatMessageBody = chatMessage.body
    if (chatMessageBody is MessageContent.ImageContent) {
        chatImageLoader(image, chatMessageBody.url)
        val link = chatMessageBody.link
        link?.let { url ->
            image.setOnClickListener {
                openUrl(context, url)
            }
        } ?: image.setOnClickListener(null)
    }

    time.text = chatTimestampFormatter(chatMessage.createdAt)
}

/**
 * Binds a text status message. The title goes through bindTextWithLink, so emoji sizing and link
 * taps match the chat bubbles. An image body leaves the title untouched.
 */
fun statusChatMessageItemLayout(
    chatTimestampFormatter: (Long) -> String,
): ItemBuilder<StatusChatMessageBubbleItem> = ItemBuilder<StatusChatMessageBubbleItem>(
    StatusChatMessageBubbleItem::class,
    LayoutIds.item_chat_message_status,
) { item, position ->
    val chatMessage = item.chatMessage
    val title: TextView = findViewById(ViewIds.chatMessageTitle)
    val time: TextView = findViewById(ViewIds.chatMessageTime)
    val seenImageView: ImageView = findViewById(ViewIds.chatMessageSeenImage)

    val chatMessageBody = chatMessage.body
    when (chatMessageBody) {
        is MessageContent.TextContent -> title.bindTextWithLink(text = chatMessageBody.content, link = chatMessageBody.link)
        is MessageContent.ImageContent -> Unit
    }
    time.text = chatTimestampFormatter(chatMessage.createdAt)
}
