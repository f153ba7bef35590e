/*
 * MediaPlayer error callback that routes the player, the what code and the extra code to the
 * playAudio handler for variant 0, or to the playDetailsAudio handler otherwise.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model;

import android.media.MediaPlayer;

public final class RingtonePlaybackErrorListener implements MediaPlayer.OnErrorListener {
   public final int variant;
   public final RingtonesViewModelSam viewModel;

   public RingtonePlaybackErrorListener(RingtonesViewModelSam viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   // Forwards the error to the list player or the details player, by variant.
   @Override
   public final boolean onError(MediaPlayer player, int what, int extra) {
      boolean handled;
      switch (this.variant) {
         case 0:
            handled = RingtonesViewModelSam$playAudio$1$1.onPlaybackError(this.viewModel, player, what, extra);
            break;
         default:
            handled = RingtonesViewModelSam$playDetailsAudio$1$1.onPlaybackError(this.viewModel, player, what, extra);
      }

      // MediaPlayer treats true as handled; false makes it call the OnCompletionListener as well.
      return handled;
   }
}
