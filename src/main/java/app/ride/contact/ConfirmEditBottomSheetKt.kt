/*
 * Shows a bottom sheet that offers two actions, edit and delete, for the destination held in
 * editingItem. Each action is a SimpleTextButton whose click first pops the nav back stack to
 * close the sheet and then reports the item through its callback. The two buttons share one
 * layout, a 32dp circular icon, a 16dp gap and a label, and differ only in icon, colors, string
 * and callback. A Separator sits between them.
 */
package app.ride.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.SimpleTextButton
import app.compose.extension.gray
import app.ui.layout.Space
import app.page.BottomSheetHandle
import app.pricing.EditDestinationState
import ride.R
import taxi.tap30.passenger.feature.ride.editdestination.WelbeNiaScreen
import androidx.navigation.NavHostController
import app.ui.spacing.bottomSheetPaddings
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.buttonMediumTextStyle
import app.ui.spacing.inputBackgroundError
import app.ui.spacing.inputError
import app.ui.spacing.title

/**
 * Expects editingItem to be non-null while the sheet is shown. Both labels read editTitle from it
 * with !! during composition, and both click handlers read it with !! as well.
 */
@Composable
fun ConfirmEditBottomSheet(
    navHost: NavHostController,
    editingItem: WelbeNiaScreen.EditingItemData?,
    onEditClicked: (String, EditDestinationState.Destination) -> Unit,
    onDeleteClicked: (EditDestinationState.Destination) -> Unit
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The drag handle is centered on its own, while the column keeps the buttons
        // start-aligned.
        BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))
        // Closes the sheet, then passes editButtonTitle and the destination item to onEditClicked.
        // This is the only callback that receives a title as well as the item.
        SimpleTextButton(onClick = {
            navHost.popBackStack()
            onEditClicked(editingItem!!.editButtonTitle, editingItem.item)
        }, content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The edit icon is drawn in a 32dp circle on the secondary background, with the
                // gray color filter applied.
                Image(
                    painter = painterResource(id = R.drawable.ic_edit_pen),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colors.backgroundSecondary),
                    colorFilter = ColorFilter.gray
                )
                Space(size = 16.dp)
                // Formats edit_destination_button_title with editTitle as its argument, so the
                // label names the item being edited.
                Text(
                    text = stringResource(
                        id = R.string.edit_destination_button_title,
                        editingItem!!.editTitle
                    ),
                    style = MaterialTheme.typography.buttonMediumTextStyle
                        .copy(color = MaterialTheme.colors.title)
                )
            }
        })
        // The 16dp horizontal padding insets the one-dp line from both edges of the sheet.
        Separator(modifier = Modifier.padding(horizontal = 16.dp))
        // Follows the same order as the edit button: it closes the sheet first, then hands only
        // the item to onDeleteClicked.
        SimpleTextButton(
            onClick = {
                navHost.popBackStack()
                onDeleteClicked(editingItem!!.item)
            }, content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The delete icon uses the error palette, tinted inputError on an
                    // inputBackgroundError circle, to mark a destructive action.
                    Image(
                        painter = painterResource(id = R.drawable.ic_delete),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.colors.inputBackgroundError),
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.inputError)
                    )
                    Space(size = 16.dp)
                    // Uses the same editTitle argument as the edit label, but with the delete
                    // string and the inputError text color.
                    Text(
                        text = stringResource(
                            id = R.string.delete_destination_button_title,
                            editingItem!!.editTitle
                        ),
                        style = MaterialTheme.typography.buttonMediumTextStyle
                            .copy(color = MaterialTheme.colors.inputError)
                    )
                }
            },
        )
    }
}
