package app.velbetix.viewmodel

import loadable.NotLoaded

/**
 * Only the message paging is reset, to the first page of 10; every other State field is
 * copied unchanged.
 */
private val ResetPagingState: (VelbeTixViewModel.State) -> VelbeTixViewModel.State = {
    it.copy(
        messages = NotLoaded(1, 10)
    )
}
