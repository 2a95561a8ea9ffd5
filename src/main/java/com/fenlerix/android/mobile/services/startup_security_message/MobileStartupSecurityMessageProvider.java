/*
 * Supplies a startup safety-message layout picked at random from seven mobile layout resources.
 */
package com.fenlerix.android.mobile.services.startup_security_message;

import com.fenlerix.android.R;
import com.fenlerix.android.startup_security_message.StartupSecurityMessageProvider;

import java.util.Random;

public class MobileStartupSecurityMessageProvider implements StartupSecurityMessageProvider {
  private static int[] layouts = { R.layout.startup_security_message_alcohol_mobile,
  R.layout.startup_security_message_check_tires_mobile,
  R.layout.startup_security_message_coffee_break_mobile,
  R.layout.startup_security_message_daily_drive_mobile,
  R.layout.startup_security_message_safety_distance_mobile,
  R.layout.startup_security_message_seatbelt_mobile,
  R.layout.startup_security_message_technical_check_mobile
  };

  @Override
  public int getMessageLayout() {
      // nextInt(length) returns 0 to length-1, so with seven entries each index from 0 to 6 is
      // equally likely; a new Random is made on each call.
      return layouts[new Random().nextInt(layouts.length)];
  }
}
