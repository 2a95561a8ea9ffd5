/*
 * Runs one text auto-suggestion query against the HERE search SDK and reports the outcome to a
 * SearchListener on behalf of the given SearchEngine. search builds the request, centres it on the
 * last known position when there is one, and picks offline or online connectivity from the
 * quality. It then executes the request, and the callback forwards either a converted error code
 * or a list of place suggestions. The empty annotated methods carry only their tracking
 * annotations and are called around both outcomes. cancel works on the request stored by the most
 * recent search call.
 */
package com.fenlerix.coyote.maps.here.services.search;

import com.fenlerix.coyote.maps.services.search.SearchEngine;
import com.fenlerix.coyote.maps.services.search.SearchListener;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.search.SearchResultQuality;
import com.fenlerix.coyote.services.search.SearchResultType;
import com.fenlerix.tracklytics.events.TrackJobEndEvent;
import com.fenlerix.tracklytics.events.TrackJobErrorEvent;
import com.fenlerix.tracklytics.events.TrackJobEvent;
import com.fenlerix.tracklytics.events.TrackingAttribute;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.AutoSuggestPlace;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Request;
import com.here.android.mpa.search.TextAutoSuggestionRequest;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

class HereSuggestionSearchRequest implements HereSearchRequest {
	private PositioningService positioningService;
	private SearchListener listener;
	/**
	 * Chooses the connectivity mode and is handed back to the listener with results; its name is
	 * also the value given to each tracking hook.
	 */
	private final SearchResultQuality quality;
	private SearchEngine engine;
	private SearchResultType resultType;
	/**
	 * Set by each search call, replacing any earlier request, and read by cancel; it stays null
	 * until search has run.
	 */
	private TextAutoSuggestionRequest request;

	HereSuggestionSearchRequest(final PositioningService positioningService,
	                            final SearchListener listener,
	                            final SearchResultQuality quality,
	                            final SearchResultType resultType,
	                            final SearchEngine engine) {
		this.positioningService = positioningService;
		this.listener = listener;
		this.quality = quality;
		this.resultType = resultType;
		this.engine = engine;
	}
	
	@TrackJobEndEvent("Suggestion")
	private void trackSuggestionEndJob() {
	}

	@TrackJobErrorEvent(value = "Suggestion", errorType = "SuggestionRequestFailed")
	private void trackSuggestionJobError(@TrackingAttribute("connectivity") String connectivity) {
	}

	@TrackJobEvent(job = "Suggestion", event = "SuggestionSuccess")
	private void trackSuggestionJobSuccess(@TrackingAttribute("connectivity") String connectivity) {
	}
	
	@TrackJobEndEvent("Suggestion")
	private void trackSuggestionStartJob(@TrackingAttribute("connectivity") String connectivity) {
	}

	@Override
	public void cancel() {
		request.cancel();
	}

	public void search(final String text) {
		// Passes the quality name as the connectivity attribute, before any request is built.
		trackSuggestionStartJob(quality.name());
		request = new TextAutoSuggestionRequest(text);
		DynamicMapPosition position = positioningService.getLastKnownPosition();
		// With no known position the request is sent without a search centre.
		if(position != null) {
			request.setSearchCenter(new GeoCoordinate(position.getLatitude(), position.getLongitude()));
		}
		// Asks the SDK for at most 10 suggestions.
		request.setCollectionSize(10);
		// Example: DEGRADED gives OFFLINE, and any other quality value gives ONLINE.
		request.setConnectivity(quality == SearchResultQuality.DEGRADED ? Request.Connectivity.OFFLINE : Request.Connectivity.ONLINE);

		request.execute((resultList, errorCode) -> {
			// Only NONE counts as success, so the converter is never asked to translate NONE on
			// this path.
			if(errorCode!=ErrorCode.NONE) {
				trackSuggestionJobError(quality.name());
				listener.onSearchError(engine, HereSearchErrorCodeConverter.convert(errorCode));
			} else {
				trackSuggestionJobSuccess(quality.name());
				// Keeps only AutoSuggestPlace items, the ones this code reads a vicinity and
				// position from. For example, 3 place entries among 10 results yield a list of 3,
				// which may also be empty.
				final List simpleSearchResults = StreamSupport.stream(resultList).filter((autoSuggest) -> autoSuggest instanceof AutoSuggestPlace).map((autoSuggest) -> {
					AutoSuggestPlace autoSuggestPlace = (AutoSuggestPlace) autoSuggest;
					return new HereSuggestionSearchResult(autoSuggest.getTitle(), autoSuggestPlace.getVicinity(), autoSuggestPlace.getPosition(), resultType);
				}).collect(Collectors.toList());
				listener.onSearchResults(engine, simpleSearchResults, quality);
			}
			// Runs after either branch, so the end event is tracked once per callback.
			trackSuggestionEndJob();
		});
	}

}
