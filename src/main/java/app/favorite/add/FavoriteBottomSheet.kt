/*
 * Shows a bottom sheet where the user picks a favorite place type, enters a title and an address
 * detail, and submits them. The isAdding flag chooses the layout: adding shows a description and
 * the type picker, while updating shows only a title and an extra description above the detail
 * field. The title field appears only for the Other type, and the submit button resolves the final
 * title through getTitle, so Home and Work always submit their fixed localized names. Type changes
 * go out through onFavoritePlaceTypeChanged, and the caller feeds the chosen type back in as the
 * type parameter.
 */
package app.favorite.add

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import app.ui.spacing.bottomSheetBodyLight
import app.ui.spacing.bottomSheetTitle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import resource.Loading
import resource.Resource
import app.favorite.args.FavoritePlaceButtonGroup
import app.page.PrimaryButton
import app.page.RegularTextField
import app.resources2.StringResources
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import taxi.tap30.SmartLocation
import taxi.tap30.passenger.feature.favorite.addfavorite.FavoritePlaceType

@Composable
fun SelectFavoriteBottomSheet(
    isAdding: Boolean,
    title: String?,
    detail: String?,
    addingLiveData: Resource<SmartLocation>,
    type: FavoritePlaceType?,
    onFavoritePlaceTypeChanged: (FavoritePlaceType) -> Unit,
    onSubmitClicked: (FavoritePlaceType, title: String, detail: String) -> Unit
) {
    // The header branch and the description above the detail field both depend on isUpdate, the
    // inverse of isAdding.
    val isUpdate = isAdding.not()

    Column(
        // Keeps the content above the keyboard by padding only the bottom with the IME insets
        Modifier.composed {
            padding(
                rememberInsetsPaddingValues(
                    LocalWindowInsets.current.ime,
                    applyStart = false,
                    applyEnd = false,
                    applyBottom = true
                )
            )
        },
        Arrangement.Top, Alignment.Start
    ) {
        // The type picker appears only when adding, so in update mode the type passed in cannot be
        // changed from this sheet.
        if (!isUpdate) {
            Text(
                stringResource(id = StringResources.favorite_select_add_title),
                style = MaterialTheme.typography.bottomSheetTitle
            )

            Spacer(Modifier.size(4.dp))

            Text(
                stringResource(id = StringResources.favorite_select__add_description),
                style = MaterialTheme.typography.bottomSheetBodyLight
            )

            Spacer(Modifier.size(16.dp))
            FavoritePlaceButtonGroup(type, onFavoritePlaceTypeChanged)
            Spacer(Modifier.size(16.dp))
        } else {
            Text(
                stringResource(id = StringResources.favorite_select_update_title),
                style = MaterialTheme.typography.bottomSheetTitle
            )
            Spacer(Modifier.size(16.dp))
        }


        // remember has no keys, so the title parameter seeds the field only on first composition.
        // Later changes to title do not reset it, and text typed under Other is kept while the
        // field is hidden and reappears if Other is chosen again.
        var addingState by remember { mutableStateOf(TextFieldValue(title ?: "")) }
        val isOtherTyoe = type == FavoritePlaceType.Other
        // Only Other needs a typed title; Home and Work take fixed names from getTitle, so the
        // field animates out for them.
        AnimatedVisibility(visible = isOtherTyoe) {
            Column {
                Text(
                    stringResource(id = StringResources.favorite_edit_title),
                    style = MaterialTheme.typography.bottomSheetBodyLight
                )
                Spacer(Modifier.size(8.dp))
                AddressTitleField(
                    value = addingState,
                    onValueChange = { address ->
                        addingState = address
                    }
                )
                Spacer(Modifier.size(16.dp))
            }
        }

        // Like the title state, the detail parameter is read only on first composition and later
        // values are ignored.
        var detailState by remember { mutableStateOf(TextFieldValue(detail ?: "")) }

        if (isUpdate) {
            Text(
                stringResource(id = StringResources.favorite_select_update_description),
                style = MaterialTheme.typography.bottomSheetBodyLight
            )

            Spacer(Modifier.size(8.dp))
        }

        AddressDetailField(
            value = detailState,
            onValueChange = { address ->
                detailState = address
            }
        )

        Spacer(Modifier.size(16.dp))

        // Home and Work enable the button even with an empty title, while any other type needs
        // non-blank text. For example, Other with "   " stays disabled, and Other with "Gym" is
        // enabled.
        val isAddButtonEnable = type == FavoritePlaceType.Home ||
                type == FavoritePlaceType.Work ||
                !addingState.text.isBlank()

        // The title is recomputed on every recomposition, so typed text is discarded in favor of
        // the localized name whenever the type is Home or Work.
        val titleText = type.getTitle(addingState.text)

        // The button shows its loading state only while addingLiveData is a Loading resource.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = isAddButtonEnable,
            loading = addingLiveData is Loading,
            onClick = {
                onSubmitClicked(type!!, titleText, detailState.text)
            },
            content = { Text(stringResource(id = StringResources.select_favorite_submit_text)) }
        )
    }
}

/**
 * The detail field has a fixed 80dp height and allows at most three lines of text.
 */
@Composable
private fun ColumnScope.AddressDetailField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
) {
    RegularTextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        value = value,
        onValueChange = onValueChange,
        placeholder = stringResource(id = StringResources.favorite_address_detail),
        maxLines = 3,
    )
}

@Composable
private fun ColumnScope.AddressTitleField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
) {
    RegularTextField(
        modifier = Modifier
            .fillMaxWidth(),
        value = value,
        onValueChange = onValueChange,
        placeholder = stringResource(id = StringResources.favorite_address_title),
        // The done action is handled without any further effect
        keyboardActions = KeyboardActions(onDone = {

        })
    )
}

/**
 * Home and Work map to their localized string resources, and any other value, including null,
 * returns currentTitleText unchanged. For example, Work with "Office 2" yields the Work resource
 * string, while Other with "Office 2" yields "Office 2".
 */
@Composable
fun FavoritePlaceType?.getTitle(currentTitleText: String) =
    when (this) {
        FavoritePlaceType.Home -> stringResource(id = StringResources.favoritelocationsaveinfo_home)
        FavoritePlaceType.Work -> stringResource(id = StringResources.favoritelocationsaveinfo_work)
        else -> currentTitleText
    }
