/*
 * Wraps a delegate AlertListPresenter, forwarding the list calls to it, and adds map wiring.
 * resume adds the map lifecycle callback, resumes the map, subscribes to marker infos from the
 * gesture streams and registers as a change listener. pause removes or disposes each of these.
 * Each emitted marker list is appended to the delegate, and the returned index is passed to the
 * attached view's selectRouteOption. onChanged clears the delegate's alerts. The delegate is
 * declared nullable, but every forwarding call uses !!, so it must be non-null.
 */
package com.fenlerix.coyote.maps.here.services.mapdetail

import app.alerts.list.AlertListPresenter
import app.alerts.list.AlertListPresenter.AlertListView
import app.touch.TouchGestureStreams
import io.reactivex.disposables.Disposable
import map.MapLayer
import app.map.core.MapLifecycleOwner
import app.map.core.MapLifecycleOwner.MapLifecycleCallback
import map2.MapController
import app.navigation.state.NavigationState2
import app.lifecycle2.ListenerRegistry
import app.lifecycle2.ListenerRegistry.ChangeListener

class HereMapViewDetailDisplayer(
	private val uiResourceDispatcher: ListenerRegistry,
	private val mapViewController: app.map.MapController,
	private val mapLifecycleDispatcherService: MapLifecycleOwner,
	private val mapGestureDispatcher: TouchGestureStreams,
	private val delegate: AlertListPresenter?
) : AlertListPresenter, MapLifecycleCallback, ChangeListener {
	private var detailListener: AlertListView? = null
	private var hereMap: MapController? = null
	private var routeSubscription: Disposable? = null

	companion object {
		/**
		 * run makes selectRouteOption a call on the attached view, with the index the delegate
		 * returns from appendAlerts.
		 */
		private fun notifyPolylines(hereMapViewDetailDisplayer: HereMapViewDetailDisplayer, list: List<MapLayer<*>>) {
			// Nothing happens until a view is attached.
			hereMapViewDetailDisplayer.detailListener?.run {
				hereMapViewDetailDisplayer.delegate!!.appendAlerts(list).let {
					selectRouteOption(it)
				}
			}
		}
	}

	override fun appendAlerts(list: List<MapLayer<*>>): Int{
		return delegate!!.appendAlerts(list)
	}

	override fun replaceAlerts(index: Int, list: List<NavigationState2>) = delegate!!.replaceAlerts(index, list)

	override fun clearAlerts() = delegate!!.clearAlerts()

	override fun insertAlerts(index: Int, list: List<NavigationState2>) = delegate!!.insertAlerts(index, list)

	override fun attachView(view: AlertListView?) {
		detailListener = view
	}

	override fun destroy() = delegate!!.destroy()

	override fun loadAlerts() = delegate!!.loadAlerts()

	override fun pause() {
		delegate!!.pause()
		// Map lifecycle callbacks are registered in resume and removed again while paused.
		mapLifecycleDispatcherService.removeCallback(this)
		// The disposable is kept rather than nulled; resume disposes it again, which has no
		// further effect, before it subscribes.
		routeSubscription?.run{ dispose() }
		mapViewController.pause()
		uiResourceDispatcher.removeChangeListener(this)
	}

	override fun resume() {
		mapLifecycleDispatcherService.addCallback(this)
		delegate!!.resume()
		mapViewController.resume()
		// This makes two resumes without a pause leave only one live marker subscription.
		routeSubscription?.run { dispose() }
		// Only an onNext handler is given, so an error from the stream reaches the RxJava global
		// error handler.
		routeSubscription = mapGestureDispatcher.getMarkerInfos().subscribe(
			{ notifyPolylines(this, it) }
		)
		uiResourceDispatcher.addChangeListener(this)
	}

	override fun updateAlerts(index: Int, list: List<NavigationState2?>?) = delegate!!.updateAlerts(index, list)

	override fun onChanged() = delegate!!.clearAlerts()

	override fun onMapCreated(map: MapController?) {
		hereMap = map
	}

	override fun onMapDestroyed() {
	}
}
