/*
 * Chooses which home-screen banner to show, either a loyalty-points banner or an announcement
 * built from the loaded home page item, and animates between them. BannersComponent starts on the
 * loyalty banner when points are positive and stores the loaded item and its image URL. It
 * preloads that image through an invisible Glide request and lets resolveBannerType decide when to
 * switch to the announcement. getBannerImageUrl supplies the URL both for loading the image and
 * for that decision.
 */
package notification

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.compose.extension.slideDown
import app.compose.extension.slideUp
import app.home.ui.AnnouncementImageBanner
import app.home.ui.AnnouncementTextBanner
import app.home.ui.LoyaltyBanner
import app.ui.spacing.success
import kotlinx.coroutines.delay
import com.skydoves.landscapist.glide.GlideImage
import resource.Resource
import app.common.stable
import taxi.tap30.passenger.datastore.HomePageItem

@Composable
fun BannersComponent(
    loyaltyPoints: Int,
    homePageData: Resource<HomePageItem>,
    onAnnouncementClicked: (HomePageItem) -> Unit,
    onLoyaltyBannerClicked: () -> Unit,
) {

    // Saved across recreation; in this code it only ever changes to Announcement and never back to
    // Loyalty.
    var bannerType by rememberSaveable { mutableStateOf(if (loyaltyPoints > 0) NotificationCategory.Loyalty else NotificationCategory.Announcement) }

    var selectedItem: HomePageItem? by remember { mutableStateOf(null) }

    var imageUrl: String? by remember { mutableStateOf(null) }
    // Called in the composable body, so it is re-invoked on each recomposition; a null payload
    // keeps the previous item and URL.
    homePageData.onLoad {
        if (it != null) {
            selectedItem = it
            imageUrl = getBannerImageUrl(it)
        }
    }


    var imageBitmap by remember { mutableStateOf<ImageBitmap?>(null) }
    var isLoading by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once per entry into composition; the delay keeps the loyalty
    // banner up for five seconds. Setting isLoading marks the wait as over, which lets the bitmap
    // effect below switch banners later if the item or image was not ready yet.
    LaunchedEffect(key1 = Unit) {
        if (loyaltyPoints > 0) {
            delay(5000)
        }
        isLoading = true
        val item = selectedItem
        item?.let { homePageItem ->
            resolveBannerType(homePageItem, imageBitmap)?.let {
                bannerType = it
            }
        }
    }
    // Restarts on every bitmap change. For example, with 120 points and an image arriving at 2 s,
    // this effect does nothing because isLoading is still false; the first effect then switches at
    // 5 s. If the image arrives at 7 s, this effect makes the switch.
    LaunchedEffect(imageBitmap) {
        if (isLoading && bannerType == NotificationCategory.Loyalty) {
            val item = selectedItem
            item?.let { homePageItem ->
                resolveBannerType(homePageItem, imageBitmap)?.let {
                    bannerType = it
                }
            }
        }
    }

    Box(contentAlignment = Alignment.TopStart) {
        imageUrl?.let {
            // The request stays in composition only until success stores a bitmap, so the image is
            // fetched once.
            if (imageBitmap == null) {
                // Zero-sized image, only used to load the banner bitmap
                GlideImage(
                    imageModel = { it },
                    modifier = Modifier.size(0.dp),
                    success = { imageResult -> imageBitmap = imageResult.imageBitmap }
                )
            }
        }

        // With zero points the loyalty banner stays hidden even while bannerType is Loyalty.
        val showLoyalty = bannerType == NotificationCategory.Loyalty && loyaltyPoints > 0
        AnimatedVisibility(
            visible = showLoyalty,
            enter = slideUp() + fadeIn(),
            exit = slideDown() + fadeOut()
        ) {
            LoyaltyBanner(point = loyaltyPoints, backgroundColor = MaterialTheme.colors.background, onClick = onLoyaltyBannerClicked)
        }

        val showAnnouncement = bannerType == NotificationCategory.Announcement
        AnimatedVisibility(
            visible = showAnnouncement,
            enter = slideUp() + fadeIn(),
            exit = slideDown() + fadeOut()
        ) {
            // A TEXT tag renders with or without a bitmap; any other tag renders nothing until the
            // bitmap has loaded.
            selectedItem?.let { homePageItem ->
                val bannerTag = homePageItem.tag
                val localImageBitmap = imageBitmap

                when {
                    // A missing theme falls back to the MaterialTheme colors; parseColor throws on
                    // a malformed color string.
                    bannerTag.type == "TEXT" ->
                        AnnouncementTextBanner(
                            imageBitmap = stable(imageBitmap),
                            title = bannerTag.title ?: "",
                            contentColor = bannerTag.theme?.let { Color(AndroidColor.parseColor(it.tintColor)) } ?: MaterialTheme.colors.background,
                            backgroundColor = bannerTag.theme?.let { Color(AndroidColor.parseColor(it.backgroundColor)) } ?: MaterialTheme.colors.success,
                            onBannerClicked = { onAnnouncementClicked(homePageItem) }
                        )
                    localImageBitmap != null ->
                        AnnouncementImageBanner(
                            imageBitmap = stable(localImageBitmap),
                            backgroundColor = bannerTag.theme?.let { Color(AndroidColor.parseColor(it.backgroundColor)) } ?: MaterialTheme.colors.success,
                            onBannerClicked = { onAnnouncementClicked(homePageItem) }
                        )
                }
            }
        }
    }
}

/**
 * Returns Announcement when the item has an image URL and its bitmap is loaded, or when the tag is
 * TEXT. Null means keep the current type, so a caller never switches to an image banner that has
 * nothing to draw.
 */
fun resolveBannerType(
    homePageItem: HomePageItem,
    bitmap: ImageBitmap?
): NotificationCategory? {
    return when {
        getBannerImageUrl(homePageItem) != null && bitmap != null -> NotificationCategory.Announcement
        homePageItem.tag.type == "TEXT" -> NotificationCategory.Announcement
        else -> null
    }
}

/**
 * Prefers the tag's image over its iconUrl; null when both are absent.
 */
fun getBannerImageUrl(homePageItem: HomePageItem): String? {
    return when {
        homePageItem.tag.image != null -> homePageItem.tag.image
        homePageItem.tag.iconUrl != null -> homePageItem.tag.iconUrl
        else -> null
    }
}
