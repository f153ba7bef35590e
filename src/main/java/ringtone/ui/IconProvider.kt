/*
 * Collects the card and menu icons. The @Composable getters load vector drawables from app
 * resources and so must be called during composition; the others return Material icon constants
 * and work anywhere. toDurationText lets a Long duration use formatDuration.
 */
package ringtone.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.utils.formatDuration

/** The icons of a ringtone card and of its set-as menu. */
object IconProvider {
    @Composable
    fun playIcon(): ImageVector = ImageVector.vectorResource(R.drawable.ic_play)

    @Composable
    fun pauseIcon(): ImageVector = ImageVector.vectorResource(R.drawable.ic_stop)

    /**
     * Filled heart for a favorite, outlined otherwise.
     */
    fun heartIcon(favorite: Boolean): ImageVector = if (favorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder

    @Composable
    fun expandMoreIcon(): ImageVector = ImageVector.vectorResource(R.drawable.ic_expand_more)

    @Composable
    fun collapseLessIcon(): ImageVector = ImageVector.vectorResource(R.drawable.ic_expand_less)

    fun repeatIcon(): ImageVector = Icons.Filled.Refresh

    fun notificationIcon(): ImageVector = Icons.Filled.Notifications

    fun callIcon(): ImageVector = Icons.Filled.Call

    fun shareIcon(): ImageVector = Icons.Filled.Share
}

/**
 * For example, 125000L.toDurationText() gives 2:05.
 */
fun Long.toDurationText(): String = formatDuration(this)
