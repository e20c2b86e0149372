/*
 * Shows a form for saving a favorite place and passes the result back through a callback. The user
 * picks a place type, can type an address when the type is Other, and adds optional details. The
 * selected type and both text fields are held in remembered state inside the page content. The
 * incoming resource only affects the view: a Failure shows an error toast and Loading puts the
 * button into its loading state. Clicking the button sends the type, a derived title and the
 * detail text to onAddClicked.
 */
package app.favorite.add

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import app.page.ErrorToast
import app.page.Page
import app.page.PrimaryButton
import app.page.RegularTextField
import app.page.ScreenToolbar
import app.favorite.args.FavoritePlaceButtonGroup
import resource.Failure
import resource.Loading
import resource.Resource
import app.resources2.StringResources
import app.ui.spacing.PassengerTheme
import androidx.compose.material.MaterialTheme
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.feature.favorite.addfavorite.FavoritePlaceType

/**
 * placeType only sets the first selection, because remember keeps its value across recompositions.
 * With Home passed in, the button is enabled at once, since Home and Work need no typed address.
 */
@Composable
fun AddFavoriteScreen(placeType: FavoritePlaceType?, addingLiveData: Resource<SmartLocation>, onAddClicked: (FavoritePlaceType, String, String) -> Unit, onBackPressed: () -> Unit) {
    ProvideTextStyle(MaterialTheme.typography.body1) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ScreenToolbar(stringResource(StringResources.favorite_select_add_title), onBackPressed = onBackPressed)
            Page(content = {
                Spacer(Modifier.height(16.dp))
                var selectedType by remember { mutableStateOf<FavoritePlaceType?>(placeType) }
                FavoritePlaceButtonGroup(selectedType) {
                    // Each new selection recomposes the screen. That decides whether the address
                    // field is shown and which title the button sends.
                    selectedType = it
                }
                Spacer(Modifier.size(16.dp))
                var address by remember { mutableStateOf(TextFieldValue("")) }
                AnimatedVisibility(selectedType == FavoritePlaceType.Other) {
                    // Hiding the field for Home or Work does not clear the address state. If the
                    // user types "Gym", switches to Work and then back to Other, "Gym" comes back
                    // and is sent again as the title.
                    Column {
                        // The Done action is empty, so pressing Done on the keyboard submits
                        // nothing.
                        RegularTextField(address, { address = it }, Modifier.fillMaxWidth(), stringResource(StringResources.favorite_address_title), keyboardActions = KeyboardActions(onDone = {}))
                        Box(Modifier.size(16.dp))
                    }
                }
                var detailAddress by remember { mutableStateOf(TextFieldValue("")) }
                RegularTextField(detailAddress, { detailAddress = it }, Modifier.fillMaxWidth(), stringResource(StringResources.favorite_address_detail))
                Spacer(Modifier.weight(1f))
                val isEnabled = selectedType == FavoritePlaceType.Home || selectedType == FavoritePlaceType.Work || !address.text.isBlank()
                if (addingLiveData is Failure) {
                    // A Failure with no title shows the generic unknown-error text instead.
                    ErrorToast(addingLiveData.title ?: stringResource(StringResources.unknown_error))
                    Spacer(Modifier.size(16.dp))
                }

                // Home and work use their fixed labels; other places use the typed address.
                @Composable
                fun addressTitle(): String = when (selectedType) {
                    // With Home selected, the title is the localized home label and any typed
                    // address is ignored.
                    FavoritePlaceType.Home -> stringResource(StringResources.favoritelocationsaveinfo_home)
                    FavoritePlaceType.Work -> stringResource(StringResources.favoritelocationsaveinfo_work)
                    else -> address.text
                }

                val title = addressTitle()
                PrimaryButton(
                    // Keeps the button above the keyboard.
                    Modifier.fillMaxWidth().composed {
                        // Only the density-based padding below adds the IME bottom inset; this
                        // insets padding leaves the bottom alone, so the button is lifted
                        // once.
                        padding(rememberInsetsPaddingValues(insets = LocalWindowInsets.current.ime, applyStart = false, applyEnd = false, applyBottom = false))
                    }.padding(bottom = with(LocalDensity.current) { LocalWindowInsets.current.ime.bottom.toDp() }),
                    enabled = isEnabled, loading = addingLiveData is Loading, onClick = {
                        onAddClicked(selectedType!!, title, detailAddress.text)
                    }
                ) {
                    // The button reuses the toolbar's title string as its label.
                    Text(stringResource(StringResources.favorite_select_add_title))
                }
            })
        }
    }
}

/**
 * The preview passes Loading with Home preselected, so the button is shown enabled and in its
 * loading state.
 */
@Preview
@Composable
fun AddFavoriteScreenPreview() {
    PassengerTheme {
        // The empty lambdas mean the preview's clicks and back presses do nothing.
        AddFavoriteScreen(FavoritePlaceType.Home, Loading, { _, _, _ -> }, {})
    }
}
