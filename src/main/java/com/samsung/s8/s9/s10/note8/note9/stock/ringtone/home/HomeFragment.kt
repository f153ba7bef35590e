/*
 * Builds its list in code, one inflated row per SamRingtoneArray.RingtoneName entry inside a
 * ScrollView, and plays tones through MediaPlayerHolder's shared player. A row's position indexes
 * the names, SamRingtoneArray.RingtoneAudio and playButtons alike, and playingPos records which
 * control shows the pause icon. togglePlay and the row tap both call stopPlayer first, which
 * resets the player and restores the icon before anything new starts.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.SamRingtoneArray
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.media.MediaPlayerHolder
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.ringtonesetter.SamRingtoneSetter

/**
 * The "Home" tab of SamHomeActivity: a row for each tone of SamRingtoneArray. Its play control
 * plays the tone through the shared player; a tap on the row opens SamRingtoneSetter at its
 * position.
 */
class HomeFragment : Fragment() {

    private val playButtons = ArrayList<ImageView>()

    /** The row whose tone the shared player holds, or -1. */
    private var playingPos = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Each row captures its own pos, so its listeners act on that row's tone.
        SamRingtoneArray.RingtoneName.forEachIndexed { pos, name ->
            val row = inflater.inflate(R.layout.home_item_sam, list, false)
            row.findViewById<TextView>(R.id.ringtoneName).text = name
            val play = row.findViewById<ImageView>(R.id.ringtonePlay)
            play.setOnClickListener { togglePlay(pos) }
            // The setter plays with its own player, so the shared one stops first.
            row.setOnClickListener {
                stopPlayer()
                startActivity(Intent(requireContext(), SamRingtoneSetter::class.java).putExtra("ringPos", pos))
            }
            playButtons.add(play)
            list.addView(row)
        }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    /** The playing row's control stops its tone; another row's switches the player to that tone. */
    private fun togglePlay(pos: Int) {
        // Saved before stopPlayer clears it: tapping row 2 while row 2 plays only stops it, while
        // tapping row 3 stops row 2 and then starts row 3.
        val wasPlaying = playingPos
        stopPlayer()
        if (wasPlaying == pos) return
        val player = MediaPlayerHolder.mediaPlayer
        resources.openRawResourceFd(SamRingtoneArray.RingtoneAudio[pos]).use { player.setDataSource(it) }
        // When the tone ends, the player and icon reset just as on a second tap.
        player.setOnCompletionListener { stopPlayer() }
        player.prepare()
        player.start()
        playingPos = pos
        playButtons[pos].setImageResource(R.drawable.ic_pause_second)
    }

    private fun stopPlayer() {
        // With no row playing, the shared player is not touched.
        if (playingPos < 0) return
        MediaPlayerHolder.mediaPlayer.reset()
        playButtons[playingPos].setImageResource(R.drawable.ic_play_second)
        playingPos = -1
    }
}
