/*
 * Plays feedback when run as a command: the thanks beep if built with confirmed true, otherwise
 * the bad-news beep, with null as the second argument either way.
 */
package com.fenlerix.navigation.activities;

import com.fenlerix.audio.utils.BeepEnum;

import app.audio2.BeepPlayer;

import asset.copy.Command;

public final class BeepFeedbackAction implements Command {

  public final boolean confirmed;
  public final BeepPlayer beepService;

  public BeepFeedbackAction(final boolean confirmed, final BeepPlayer beepService) {
    this.confirmed = confirmed;
    this.beepService = beepService;
  }

  @Override
  public final void execute() {
    int mode = FavoritesActivity.DEFAULT_MODE;
    if (confirmed) {
      beepService.playBeep(BeepEnum.BEEP_THX, null);
    } else {
      beepService.playBeep(BeepEnum.BEEP_BAD_NEWS, null);
    }
  }
}
