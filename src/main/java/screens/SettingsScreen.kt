/*
 * Renders the view model's favourite ringtones as a paged list through RingtoneLazyList, passing
 * the context and view model along.
 */
package screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.paging.compose.collectAsLazyPagingItems
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.RingtonesViewModelSam
import ringtone.ui.RingtoneLazyList

/** The favourites route: the favourite ringtones, with the home list's cards. */
@Composable
fun SettingsScreen(context: Context, viewModel: RingtonesViewModelSam) {
    // collectAsLazyPagingItems turns the favourites paging flow into items that recompose as pages
    // load.
    RingtoneLazyList(context, viewModel, viewModel.favoriteRingtones.collectAsLazyPagingItems())
}
