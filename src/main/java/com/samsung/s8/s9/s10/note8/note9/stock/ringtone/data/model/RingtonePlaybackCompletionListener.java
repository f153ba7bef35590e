/*
 * MediaPlayer completion callback that passes the finished player and the view model to the
 * playAudio handler when variant is 0, and to the playDetailsAudio handler for any other value.
 */
package com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model;

import android.media.MediaPlayer;

public final class RingtonePlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
   /**
    * Set at construction and never changed, so one instance always routes to the same handler.
    */
   public final int variant;
   public final RingtonesViewModelSam viewModel;

   public RingtonePlaybackCompletionListener(RingtonesViewModelSam viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   // Forwards the completion to the list player or the details player, by variant.
   @Override
   public final void onCompletion(MediaPlayer player) {
      switch (this.variant) {
         case 0:
            RingtonesViewModelSam$playAudio$1$1.onPlaybackComplete(this.viewModel, player);
            break;
         default:
            RingtonesViewModelSam$playDetailsAudio$1$1.onPlaybackComplete(this.viewModel, player);
      }

   }
}
