/*
 * Groups stateless helpers under a class that implements three interfaces and has no fields of its
 * own. Instance methods strip URI-style prefixes and build car-app PendingIntents. The companion's
 * extensions format log lines and nanosecond durations, walk LayoutNode trees, compute progression
 * ends and classify HTTP methods.
 */
package app.annotations

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.h0_2
import androidx.compose.ui.semantics.NodeLocationHolder
import androidx.compose.ui.semantics.m_2
import app.map.symbols.PendingIntentFactory
import carapp.CarAppPendingIntents
import com.fenlerix.android.service.alerting.AlertingMarker
import logging.LogChannel
import logging.LogEntry
import logging.LogRegistry
import speedlimit.SpeedLimitProvider

class HereNavigationService() : PendingIntentFactory, AlertingMarker, SpeedLimitProvider {

    constructor(flag: Boolean, configuration: Configuration) : this()

    fun stripScheme(iconUrl: String): String {
        var iconUrl = iconUrl
        if (iconUrl.startsWith("themes_key://")) {
            iconUrl = iconUrl.substring("themes_key://".length)
        } else if (iconUrl.startsWith("data://")) {
            iconUrl = iconUrl.substring("data://".length)
        } else if (iconUrl.startsWith("couchbase://")) {
            iconUrl = iconUrl.substring("couchbase://".length)
        }
        return iconUrl
    }

    /**
     * Every call passes the same fixed request code 15243, together with the caller's intent and
     * flags.
     */
    override fun create(context: Context, intent: Intent, flags: Int): PendingIntent =
        CarAppPendingIntents.getCarApp(context, 15243, intent, flags)

        companion object {

            // Left-justifies spaces to 22 characters so entry names line up: channel NAV, spaces
            // "route" and entry START log "NAV route", then 17 spaces, then ": START".
            fun logEntry(entry: LogEntry, log: LogChannel, spaces: String) {
              val logger = LogRegistry.logger
              logger.fine(log.name + " " + String.format("%-22s", spaces) + ": " + entry.name)
            }


            /** Formats a duration in nanoseconds, rounded to s, ms or \u00b5s. */
            fun Long.formatNanos(): String =
              String.format("%6s", when {
                  // Each branch adds or subtracts half a unit before the truncating division,
                  // which rounds half away from zero. The thresholds sit at 999.5 of the smaller
                  // unit, so 999_600 ns prints "1 ms" rather than "1000 µs".
                  this <= -999_500_000 -> "${(this - 500_000_000) / 1_000_000_000} s "
                  this <= -999_500 -> "${(this - 500_000) / 1_000_000} ms"
                  this <= 0L -> "${(this - 500) / 1000} \u00b5s"
                  this < 999_500 -> "${(this + 500) / 1000} \u00b5s"
                  this < 999_500_000 -> "${(this + 500_000) / 1_000_000} ms"
                  else -> "${(this + 500_000_000) / 1_000_000_000} s "
              })

          // Pre-order search: this node is tested before anything from v(), and the first match
          // found ends the walk.
          fun LayoutNode.findNode(predicate: (LayoutNode) -> Boolean): LayoutNode? {
              if (predicate(this)) {
                  return this
              }

              for (child in v()) {
                  val found = child.findNode(predicate)
                  if (found != null) {
                      return found
                  }
              }
              return null
          }

              fun LayoutNode.findNodeCoordinator(): NodeCoordinator {
                  // Tries m_2.d first and falls back to m_2.e. If both give null, or any call in
                  // the chain gives null, z() supplies the result.
                  val layoutNode = m_2.d(this) ?: m_2.e(this)
                  layoutNode?.j()?.x()?.let {
                      return it
                  }
                  return z()
              }

                  fun LayoutNode.collectLayoutNodes(list: MutableList<h0_2>): MutableList<h0_2> {
                      if (!g0()) {
                          return list
                      }
                      val holders = ArrayList<NodeLocationHolder>()
                      // Nothing is added when g0() is false for this node. Children that fail g0()
                      // are skipped, along with everything below them.
                      for (child in v()) {
                          if (child.g0()) {
                              holders.add(NodeLocationHolder(this, child))
                          }
                      }
                      // Sorting by stripes can fail; sort by location instead then.
                      val sorted = try {
                          // The sort works on a copy, so holders stays unsorted and the Location
                          // retry starts from the original order.
                          NodeLocationHolder.a(NodeLocationHolder.ComparisonStrategy.Stripe)
                          holders.toMutableList().apply { sort() }
                      } catch (e: IllegalArgumentException) {
                          NodeLocationHolder.a(NodeLocationHolder.ComparisonStrategy.Location)
                          holders.toMutableList().apply { sort() }
                      }
                      val nodes = ArrayList<LayoutNode>(sorted.size)
                      for (holder in sorted) {
                          nodes.add(holder.c())
                      }
                      // Non-null m_2.e results are appended in sorted order and are not descended
                      // into. Other nodes are searched recursively, so each branch's results come
                      // before those of later siblings.
                      for (node in nodes) {
                          val found = m_2.e(node)
                          if (found != null) {
                              list.add(found)
                          } else {
                              node.collectLayoutNodes(list)
                          }
                      }
                      return list
                  }

                      /** Last element of the progression from this value to [target] with [step]. */
                      fun Int.snapToStep(target: Int, step: Int): Int {
                          // From 0 to 10 by 3, the residues 1 and 0 give 10 - 1 = 9, the last of
                          // 0, 3, 6, 9. If this is not below target, target is returned as is.
                          return if (step > 0) {
                              if (this < target) {
                                  target - (((target % step).fmod(step) - (this % step).fmod(step)) % step).fmod(step)
                              } else {
                                  target
                              }
                          } else if (step < 0) {
                              // From 10 to 0 by -3, the residues 1 and 0 give 0 + 1 = 1, the last
                              // of 10, 7, 4, 1.
                              if (this > target) {
                                  target + (((this % -step).fmod(-step) - (target % -step).fmod(-step)) % -step).fmod(-step)
                              } else {
                                  target
                              }
                          } else {
                              throw IllegalArgumentException("Step is zero.")
                          }
                      }
                      // Returns a non-negative remainder for a positive other: -7 fmod 3 is -1 + 3
                      // = 2.
                      private fun Int.fmod(other: Int): Int {
                          val rm = this % other
                          return if (rm < 0) rm + other else rm
                      }

// The check is case-sensitive, so "get" and every name other than exact GET or HEAD return true.
fun isUnsafeMethod(method: String): Boolean {
        return method != "GET" && method != "HEAD"
    }
}
}
