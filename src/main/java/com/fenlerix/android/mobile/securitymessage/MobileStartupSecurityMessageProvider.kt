/*
 * Supplies one randomly chosen startup security message, each pairing a drawable with a localized
 * string. The list is built once, during construction. It holds seven fixed entries, plus an
 * eighth when the injected checker reports availability. getSecurityMessage then picks uniformly
 * from that list and never rebuilds it, so later changes to settings or profile are not reflected.
 */
package com.fenlerix.android.mobile.securitymessage

import android.content.Context

import com.fenlerix.android.R
import com.fenlerix.android.startup_security_message.SecurityMessage
import com.fenlerix.android.startup_security_message.StartupSecurityMessageProvider

import java.util.Random

class MobileStartupSecurityMessageProvider(carglassSecurityMessageChecker: CarglassSecurityMessageChecker, context: Context) :
  StartupSecurityMessageProvider {
  private val securityMessages: MutableList<SecurityMessage> = mutableListOf(
          SecurityMessage(R.drawable.ic_alcohol,context.getString(R.string.security_message_alcohol)),
          SecurityMessage(R.drawable.ic_seatbelt,context.getString(R.string.security_message_seatbelt)),
          SecurityMessage(R.drawable.ic_checkup,context.getString(R.string.security_message_technical_check)),
          SecurityMessage(R.drawable.ic_distance,context.getString(R.string.security_message_safety_distance)),
          SecurityMessage(R.drawable.ic_break,context.getString(R.string.security_message_coffee_break)),
          SecurityMessage(R.drawable.ic_tire_pressure,context.getString(R.string.security_message_check_tires)),
          SecurityMessage(R.drawable.ic_daily,context.getString(R.string.security_message_daily_routes)))
  init {
    // The constructor accepts the interface but requires the concrete mobile checker; any other
    // implementation throws ClassCastException here.
    val carglassChecker = carglassSecurityMessageChecker as MobileCarglassSecurityMessageChecker
    if(carglassChecker.isCarGlassAvailable())
      securityMessages.add(SecurityMessage(R.drawable.ic_carglass,context.getString(R.string.security_message_carglass)))
  }

  override fun getSecurityMessage(): SecurityMessage {
    // nextInt(size) yields 0 to size-1, for example 0 to 7 when the eighth entry was added. The
    // list always has at least seven entries, so the bound is positive.
    return securityMessages[Random().nextInt(securityMessages.size)]
  }
}
