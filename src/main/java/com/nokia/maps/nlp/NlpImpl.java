/*
 * Manages a single natural-language engine object for a map and fans the engine's events out to
 * application listeners. create() checks arguments and a native permission, prepares resources on
 * a background thread, then builds the engine through UiDispatcher under the shared lock; the
 * static state and pendingInitListeners let later callers wait for or receive the outcome. Once
 * built, registerListeners binds each FuncAdapter signal to an adapter that casts the raw
 * arguments and calls every listener that addListener filed in the matching copy-on-write list.
 * Recognized intentions flow from the IntentionRouter through understandAdapter to the
 * application's intent listeners and, when the reply is PROCEED, into the engine. Most public
 * methods forward to the engine and do nothing, or return a default, until it exists.
 */
package com.nokia.maps.nlp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.nlp.CollectionProvider;
import com.here.android.mpa.nlp.Error;
import com.here.android.mpa.nlp.Intention;
import com.here.android.mpa.nlp.Intention.Field;
import com.here.android.mpa.nlp.Intention.Value;
import com.here.android.mpa.nlp.Nlp;
import com.here.android.mpa.nlp.Nlp.ListenerBase;
import com.here.android.mpa.nlp.Nlp.OnInitializationListener;
import com.here.android.mpa.nlp.Nlp.Reply;
import com.here.android.mpa.nlp.Place;
import com.here.android.mpa.nlp.SpeechToTextProvider;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.CategoryFilter;
import com.here.android.mpa.search.PlaceLink;
import com.nokia.maps.BaseNativeObject;
import com.nokia.maps.FuncAdapter;
import com.nokia.maps.FuncAdapter.BooleanCallback;
import com.nokia.maps.FuncAdapter.BooleanTripleCallback;
import com.nokia.maps.FuncAdapter.IntentionCallback;
import com.nokia.maps.FuncAdapter.ObjectCallback;
import com.nokia.maps.FuncAdapter.ObjectTripleCallback;
import com.nokia.maps.ImplFactory;
import com.nokia.maps.Logger2;
import com.nokia.maps.UiDispatcher;
import com.nokia.maps.annotation.HybridPlusNative;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Objects come only from create, which keeps the live one in the static instance field and returns
 * it to callers.
 */
@HybridPlusNative
public class NlpImpl extends BaseNativeObject {
	
    private static ImplFactory<Nlp, NlpImpl> factory;
    /**
     * Whether the host app's package carries FLAG_DEBUGGABLE; refreshed by loadDebugFlag on each
     * create call that has both a map and a context, and false when the package info cannot be
     * read.
     */
    private static boolean debuggable;
    
    /**
     * The live object, or null before creation and after any failed start; volatile so the
     * unlocked check in create sees writes made under the lock on other threads.
     */
    static volatile NlpImpl instance;
    /**
     * Null until completeInit runs; every forwarding method checks it first, so calls made before
     * then are ignored or answered with a default.
     */
    volatile NlpEngine engine = null;
    
    /**
     * Lifecycle shared by all callers: ENotInitialized until create, EInitializing while resources
     * and engine are built, EInitialized once initCallback fires, EError or EErrorNlpNotPermitted
     * after a failure.
     */
    static State state = State.ENotInitialized;
    /**
     * Held while create builds the object, during the background resource step and during
     * completeInit, so those steps run one at a time.
     */
    static final Object lock = new Object();
    /**
     * Initialization listeners waiting for the outcome; notifyInit calls every entry and then
     * clears the list, so each one hears a given outcome once. Only OnInitializationListener
     * objects are added, which the cast in notifyInit relies on.
     */
    static CopyOnWriteArrayList<Object> pendingInitListeners = new CopyOnWriteArrayList<Object>();
    
    // Router object to deliver user intentions
    private IntentionRouter intentionRouter = null;
    
    /**
     * Returns the static state as last written; no lock is taken.
     */
    public static State getState() {
    	return state;
    }

    /**
     * Private, so the only path to an object is create, which also starts the startup sequence.
     */
    private NlpImpl() {
    }
    // Callbacks
    final CopyOnWriteArrayList<Nlp.ListenerBase> batteryLevelListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    /**
     * One copy-on-write list per listener interface. addListener files a listener into every list
     * whose interface it implements, and the adapter for that list casts each entry back to that
     * interface, which holds because only matching objects are added. Iterators walk a snapshot,
     * so a listener removed during a dispatch loop does not disturb it.
     */
    final CopyOnWriteArrayList<Nlp.ListenerBase> clearListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> currentAddressListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> currentTimeListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> initListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    private final CopyOnWriteArrayList<Nlp.ListenerBase> intentListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> mapSchemeListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> navigationListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> parameterListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> placeFocusListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> resetListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> removeFromRouteListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> routeListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> routeResultsListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> searchListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> sendLocationListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> sendSmsListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    private final CopyOnWriteArrayList<Nlp.ListenerBase> unusedListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> speedListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> speedWarningListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> understandListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> trafficListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> travelDistanceListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    final CopyOnWriteArrayList<Nlp.ListenerBase> travelTimeListeners = new CopyOnWriteArrayList<Nlp.ListenerBase>();
    /**
     * registerListeners gives each of these signals its adapter through setCallback; the adapters
     * receive raw Object arguments and cast them to the types their listeners expect.
     */
    final FuncAdapter batteryLevelSignal = new FuncAdapter();
    final FuncAdapter clearSignal = new FuncAdapter();
    final FuncAdapter currentAddressSignal = new FuncAdapter();
    final FuncAdapter currentTimeSignal = new FuncAdapter();
    final FuncAdapter initSignal = new FuncAdapter();
    final FuncAdapter mapSchemeSignal = new FuncAdapter();
    /**
     * onResult emits the result string through this signal with this object as the first argument.
     */
    final FuncAdapter resultSignal = new FuncAdapter();
    final FuncAdapter parameterSignal = new FuncAdapter();
    final FuncAdapter placeFocusSignal = new FuncAdapter();
    final FuncAdapter removeFromRouteSignal = new FuncAdapter();
    final FuncAdapter resetSignal = new FuncAdapter();
    final FuncAdapter routeStartSignal = new FuncAdapter();
    final FuncAdapter routeCompleteSignal = new FuncAdapter();
    final FuncAdapter routeResultsSignal = new FuncAdapter();
    final FuncAdapter searchCompleteSignal = new FuncAdapter();
    final FuncAdapter searchCoordinateSignal = new FuncAdapter();
    final FuncAdapter searchCategorySignal = new FuncAdapter();
    final FuncAdapter searchTextSignal = new FuncAdapter();
    final FuncAdapter sendLocationSignal = new FuncAdapter();
    final FuncAdapter sendSmsSignal = new FuncAdapter();
    final FuncAdapter spareSignal0 = new FuncAdapter();
    final FuncAdapter spareSignal1 = new FuncAdapter();
    final FuncAdapter spareSignal2 = new FuncAdapter();
    final FuncAdapter spareSignal3 = new FuncAdapter();
    final FuncAdapter speedSignal = new FuncAdapter();
    final FuncAdapter speedWarningSignal = new FuncAdapter();
    final FuncAdapter navigationStartSignal = new FuncAdapter();
    final FuncAdapter navigationStopSignal = new FuncAdapter();
    final FuncAdapter understandSignal = new FuncAdapter();
    final FuncAdapter trafficModeSignal = new FuncAdapter();
    final FuncAdapter travelDistanceSignal = new FuncAdapter();
    final FuncAdapter travelTimeSignal = new FuncAdapter();


	/**
	 * Casts the second argument to an Error and unboxes the third to an int percent, so the third
	 * must be a non-null Integer; every battery listener receives the same pair.
	 */
	private ObjectTripleCallback batteryAdapter = new ObjectTripleCallback() {
    			@Override
				public Object invoke(Object object, Object object1, Object object2) {
				Error error = (Error)object1;
				int percent = (int)object2;
		        // Locking the list keeps addToList from adding while this loop runs; the iterator
		        // itself already sees a fixed snapshot.
		        synchronized (batteryLevelListeners) {
		            Iterator<ListenerBase> iterator = batteryLevelListeners.iterator();
		            while(iterator.hasNext())
		            {
					   Nlp.ListenerBase listener = (ListenerBase) iterator.next();
		               ((Nlp.OnBatteryLevelListener) listener).onBatteryLevel(error, percent);
		            }
		        }
		        return Reply.PROCEED;
				}					
			};

    /**
     * The argument's runtime type picks the onClear overload: a Route goes to onClear(Route), an
     * ArrayList to the list form, and anything else, including null, to the no-argument form. The
     * first argument is not read.
     */
    private ObjectCallback clearAdapter = new ObjectCallback() {
    			@Override
				public Object invoke(Object object, Object arg) {
		        synchronized (clearListeners) {
		            Iterator<ListenerBase> iterator = clearListeners.iterator();
		            while (iterator.hasNext()) 
		            {
		               Nlp.ListenerBase listener = (ListenerBase) iterator.next();
					   if (arg instanceof Route)
		               {
			               ((Nlp.OnClearListener) listener).onClear((Route)arg);
		               }
					   else if (arg instanceof ArrayList)
					   {
			               ((Nlp.OnClearListener) listener).onClear((ArrayList)arg);
					   }
					   else
					   {
						   ((Nlp.OnClearListener) listener).onClear();
					   }
		                        
		            }
		        }
		        return Reply.PROCEED;					
				}					
			};

    /**
     * Passes the Error and Address from the second and third arguments unchanged to each
     * current-address listener.
     */
    private ObjectTripleCallback currentAddressAdapter = new ObjectTripleCallback() {
    			@Override
				public Object invoke(Object object, Object object1, Object object2) {
				Error error = (Error)object1;
				Address address = (Address)object2;
		        synchronized (currentAddressListeners) {
		            Iterator<ListenerBase> iterator = currentAddressListeners.iterator();
		            while(iterator.hasNext())
		            {
		                Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
		                ((Nlp.OnCurrentAddressListener) listener).onCurrentAddress(error, address);
		            }
		        }
		        return Reply.PROCEED;
				}					
			};

	/**
	 * Forwards the Error and the time string from the second and third arguments to each
	 * current-time listener.
	 */
	private ObjectTripleCallback currentTimeAdapter = new ObjectTripleCallback() {
    			@Override
				public Object invoke(Object object, Object object1, Object object2) {
    			Error error = (Error)object1;
    			String isoTime = (String)object2;
		        synchronized (currentTimeListeners) {
		            Iterator<ListenerBase> iterator = currentTimeListeners.iterator();
		            while(iterator.hasNext())
		            {
		                Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
		                ((Nlp.OnCurrentTimeListener) listener).onCurrentTime(error, isoTime);
		            }
		        }
		        return Reply.PROCEED;
				}					
			};

    /**
     * Bound to initSignal; unboxes the second argument as the success flag and calls onInitialized
     * on every InitCallback in initListeners, which includes initCallback once completeInit has
     * filed it.
     */
    private BooleanCallback initAdapter = new BooleanCallback() {
    			@Override
				public boolean invoke(Object object, Object object1) {
		        boolean success = (boolean)object1;
		        synchronized (initListeners) {
		            Iterator<ListenerBase> iterator = initListeners.iterator();
		            while(iterator.hasNext())
		            {
					   Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					   ((InitCallback) listener).onInitialized(success);
		            }
		            return false;
		        }					
			}
    };
    
    /**
     * Given to the IntentionRouter in completeInit as its callback. It returns false at once for a
     * null first argument, and logs and returns false when the second is null or not an
     * IntentionWrapper; otherwise it records the query with the engine, speaks any problem found
     * in the wrapper, offers an Intention to intent listeners and hands the wrapper to the engine
     * unless their reply says otherwise.
     */
    private IntentionCallback understandAdapter = new IntentionCallback() {
	    @Override
	    public boolean invoke(Object object, Object intention, Object query) {
	        if (null == object) {
	            return false;
	        } else if (null == intention || !(intention instanceof IntentionWrapper)){
	            Logger2.warn("here_nlp", "The result of NLP deduction must be Intention Object");
	            return false;
	        }
	        
	        IntentionWrapper wrapper = (IntentionWrapper) intention;
	        String userinfo = null;
	        // Stores the query against this wrapper before any listener sees it.
	        engine.setQuery(query, wrapper);
	        
	        // An ERROR field takes precedence: its values are joined with ", " into the apology
	        // text, so errors a and b give "a, b". Only when there is no error is a missing VENDOR
	        // field reported.
	        if (wrapper.hasField(Field.ERROR)){
	        		Collection<String> errors = wrapper.getValues(Field.ERROR);
	        		String errorlist = TextUtils.join(", ", errors);
	            userinfo = String.format(Strings.s_sorryCantUnderstand, errorlist);
	        } else if (!wrapper.hasField(Field.VENDOR)) {
	            userinfo = Strings.s_itSeemsThereIsNoDbInstalled;
	        }
	        // The message is both logged and spoken, and processing continues either way.
	        if (null != userinfo) {
	            Logger2.warn("here_nlp", userinfo);
	            engine.getSpeaker().speak(userinfo);
	        }
	        // Notify listeners about the intention
	        IntentionWrapper copy = new IntentionWrapper(wrapper);
	        // Listeners receive an Intention made from a second IntentionWrapper constructed from
	        // the original; the engine is given the original wrapper below.
	        Intention intent = IntentionWrapper.toIntention(copy);

	        // Only a PROCEED result lets the engine act on the intention; any other reply leaves
	        // it to the application.
	        if (dispatchIntention(intent) == Reply.PROCEED){
	            engine.processIntention(wrapper);
	        } else {
	            Logger2.info("here_nlp", "Intention is CONSUMED by the application");
	        }
	        return false;
	    }

	};

	/**
	 * The second argument must be a String scheme name; it is passed as is to every map-scheme
	 * listener.
	 */
	private ObjectCallback mapSchemeAdapter = new ObjectCallback() {
    			@Override
				public Object invoke(Object object, Object mapScheme) {
		        synchronized (mapSchemeListeners) {
		            Iterator<ListenerBase> iterator = mapSchemeListeners.iterator();
		           while(iterator.hasNext()){
					   Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					   ((Nlp.OnMapSchemeChangedListener) listener).onMapSchemeChanged((String)mapScheme);
		           }
		        }					
		        return Reply.PROCEED;
			}					
	};

	/**
	 * Unpacks an NlpEngine.ParameterEvent from the second argument and reports its error, field
	 * and value to each parameter listener.
	 */
	private BooleanCallback parameterAdapter = new BooleanCallback() {
			@Override
			public boolean invoke(Object route, Object param) {
	        	NlpEngine.ParameterEvent event = (NlpEngine.ParameterEvent)param;
	        synchronized (parameterListeners) {
	            Iterator<ListenerBase> iterator = parameterListeners.iterator();
	            while(iterator.hasNext())
	            {
					Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					((Nlp.OnParameterListener) listener).onParameterChanged( event.error, event.field, event.value);
	            }
	            return false;
	        }					
		}
	};
    /**
     * The first argument is not read; the second is cast to PlaceLink and passed to each
     * place-focus listener.
     */
    private ObjectCallback placeFocusAdapter = new ObjectCallback() {
    			@Override
				public Object invoke(Object locationHandle, Object link) {
		        synchronized (placeFocusListeners) {
		            Iterator<ListenerBase> iterator = placeFocusListeners.iterator();
		            while(iterator.hasNext())
		            {
					   Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					   ((Nlp.OnPlaceFocusChangedListener) listener).onPlaceFocusChanged((PlaceLink) link);
		            }
		        }					
		        return Reply.PROCEED;
			}					
	};

	/**
	 * A null place means failure: listeners get Error.FAILED with a null link, otherwise
	 * Error.NONE with the removed PlaceLink.
	 */
	private ObjectCallback removeFromRouteAdapter = new ObjectCallback() {
    			@Override
				public Object invoke(Object route, Object param) {
		Error error = (param == null)?Error.FAILED:Error.NONE;
		        synchronized (removeFromRouteListeners) {
		            Iterator<ListenerBase> iterator = removeFromRouteListeners.iterator();
		           while(iterator.hasNext()){
					   Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					   ((Nlp.OnRemoveFromRouteListener) listener).onRemovedFromRoute(error, (PlaceLink)param); 
		           }
		        }
		        return Reply.PROCEED;
				}					
	};

   /**
    * Takes no data from its arguments and calls onComplete on each reset listener.
    */
   private ObjectCallback resetAdapter = new ObjectCallback() {
    			@Override
				public Object invoke(Object object, Object arg) {
		        synchronized (resetListeners) {
		            Iterator<ListenerBase> iterator = resetListeners.iterator();
		            while(iterator.hasNext())
		            {
		                Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
		                ((Nlp.OnResetListener) listener).onComplete();
		            }
		        }					
		        return Reply.PROCEED;
			}					
	};

   /**
    * Calls onStart on each route listener when a route calculation begins; no arguments are read.
    */
   private BooleanCallback routeStartAdapter = new BooleanCallback() {
       @Override

    			public boolean invoke(Object object, Object arg) {
       synchronized (routeListeners) {
	            Iterator<ListenerBase> iterator = routeListeners.iterator();
	            while(iterator.hasNext())
	            {
	                Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
	                ((Nlp.OnRouteListener) listener).onStart();
	            }
	            return false;
       }
    		}					
	};

   /**
    * Turns a RouteResult2 into the route listeners' onComplete call. A null result returns PROCEED
    * without notifying anyone.
    */
   private ObjectCallback routeCompleteAdapter = new ObjectCallback() {
		@Override
		public Object invoke(Object param1, Object param2) {
			Object returnCode = Reply.PROCEED;
			
			if (param1 == null) {
				return returnCode;
			}
			
			RouteResult2 router = (RouteResult2)param1;
			Route mpaRoute = router.getRoute();
			// The error depends only on whether this list from RouteResolver is null, not on the
			// single route read above.
			List<Route> mpaRoutes = RouteResolver.from(router).getRoutes();
			// A missing destination is passed to listeners as a null name.
			PlaceRef place = router.getDestination();
			// Place references are converted to public Place objects for the listeners.
			List<Place> mpaPlaces = NlpUtils.toPlaces(router.getPlaceRefs());
			Error errorcode = (mpaRoutes == null)? Error.FAILED: Error.NONE;

			synchronized (routeListeners) {
				Iterator<ListenerBase> iterator = routeListeners.iterator();
				while(iterator.hasNext())
				{
					Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					((Nlp.OnRouteListener) listener).onComplete( errorcode, mpaRoute, mpaPlaces, (place == null) ? null : place.getName(), mpaRoutes);
				}
			}
			
			return returnCode;
			
		}
	};

   /**
    * A null argument reports FAILED and passes a null route on; any Route reports NONE.
    */
   private ObjectCallback routeResultsAdapter = new ObjectCallback() {
    			@Override
				public Object invoke(Object object, Object arg) {
		Error error = (arg == null)?Error.FAILED:Error.NONE;
		Route route = (Route)arg;
		       synchronized (routeResultsListeners) {
		            Iterator<ListenerBase> iterator = routeResultsListeners.iterator();
		            while(iterator.hasNext())
		            {
		                Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
		                ((Nlp.OnRouteResultsAddedListener) listener).onRouteResultsAdded(error, route);
		            }
		       }					
		        return Reply.PROCEED;
			}					
	};

	/**
	 * Starts a category search: casts the filter and bounding box and calls the matching onStart
	 * overload on every search listener; the first argument is not read.
	 */
	private ObjectTripleCallback searchCategoryAdapter = new ObjectTripleCallback(){
    			@Override
				public Object invoke(Object callback, Object filter, Object area) {
		        synchronized (searchListeners) {
		            Iterator<ListenerBase> iterator = searchListeners.iterator();
		            while(iterator.hasNext())
		            {
		                Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
		                ((Nlp.OnSearchListener) listener).onStart((CategoryFilter)filter, (GeoBoundingBox)area);    
		            }
		        }					
		        return Reply.PROCEED;				
			}					
	};
	
    private ObjectTripleCallback searchCompleteAdapter = new ObjectTripleCallback() {				
		/**
		* param1 -> the search request
		* param2 -> input text
		* param3 -> result text
		*/
    			@Override

				public Object invoke(Object param1, Object param2, Object param3) {
			SearchRequest2 searchReq = (SearchRequest2) param1;
			String inputText = (String)param2;
			String result = (String)param3;
			String output="";
			List<PlaceLink> places = null;
			// With a null request listeners get FAILED, empty output text and null places.
			Error errorcode = (searchReq==null)?Error.FAILED: Error.NONE;
			
			if (searchReq != null) {
				places = searchReq.getPlaces();
				output = searchReq.getText();
				// Replaces the NONE set above with the request's own error, so a present request
				// can still report a failure.
				errorcode = searchReq.getError();
			}
				
			synchronized (searchListeners) {
                Iterator<ListenerBase> iterator = searchListeners.iterator();
                while(iterator.hasNext())
                {   
			    	Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();                                              
                    ((Nlp.OnSearchListener) listener).onComplete(errorcode, output, inputText, result, places);
                }
			}
			
			return Reply.PROCEED;
			
		}					
	};
	
	/**
	 * Only the third argument, a GeoCoordinate, is used; it selects the coordinate form of
	 * onStart.
	 */
	private ObjectTripleCallback searchCoordinateAdapter = new ObjectTripleCallback() {
    			@Override
				public Object invoke(Object object, Object object2, Object param3) {
		        synchronized (searchListeners) {
		        	GeoCoordinate coord = (GeoCoordinate)param3;
		            Iterator<ListenerBase> iterator = searchListeners.iterator();
		            while(iterator.hasNext())
		            {
		                Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
		                ((Nlp.OnSearchListener) listener).onStart(coord);
		            }
		        }					
		        return Reply.PROCEED;
			}					
	};

	/**
	 * The text and bounding box become the text form of onStart; the first argument is not read.
	 */
	private ObjectTripleCallback searchTextAdapter = new ObjectTripleCallback() {
    			@Override
				public Object invoke(Object callback, Object text, Object area) {
		        synchronized (searchListeners) {
		            Iterator<ListenerBase> iterator = searchListeners.iterator();
		            while(iterator.hasNext())
		            {
					   Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					   ((Nlp.OnSearchListener) listener).onStart((String)text, (GeoBoundingBox)area);
		            }
		        }					
		        return Reply.PROCEED;
			}					
	};

	/**
	 * Unpacks an NlpEngine.SendLocationEvent and reports its error, recipient and location to each
	 * send-location listener.
	 */
	private BooleanCallback sendLocationAdapter = new BooleanCallback() {
			@Override
			public boolean invoke(Object route, Object param) {
	        	NlpEngine.SendLocationEvent event = (NlpEngine.SendLocationEvent)param;
	        synchronized (sendLocationListeners) {
	            Iterator<ListenerBase> iterator = sendLocationListeners.iterator();
	            while(iterator.hasNext())
	            {
					Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					((Nlp.OnSendLocationListener) listener).onSendLocation( event.error, event.recipient, event.location);
	            }
	            return false;
	        }					
		}};
	
	/**
	 * Unpacks an NlpEngine.SendSmsEvent and reports its error, recipient and message text to each
	 * SMS listener.
	 */
	private BooleanCallback sendSmsAdapter = new BooleanCallback() {
			@Override
			public boolean invoke(Object route, Object param) {
	        	NlpEngine.SendSmsEvent event = (NlpEngine.SendSmsEvent)param;
	        synchronized (sendSmsListeners) {
	            Iterator<ListenerBase> iterator = sendSmsListeners.iterator();
	            while(iterator.hasNext())
	            {
					Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					((Nlp.OnSendSMSListener) listener).onSendSMS( event.error, event.recipient, event.message );
	            }
	            return false;
	        }					
		}};

    /**
     * The second argument is unboxed as an int speed; a negative value counts as failure, so -1
     * reports FAILED with -1 while 0 reports NONE with 0. Listeners receive the raw value either
     * way.
     */
    private BooleanCallback speedAdapter = new BooleanCallback() {
			@Override
			public boolean invoke(Object route, Object param) {
	        	int event = (int)param;
	        	Error error = (event<0)?Error.FAILED:Error.NONE;
	        	synchronized (speedListeners) {
	                Iterator<ListenerBase> iterator = speedListeners.iterator();
	                while(iterator.hasNext())
	                {
						Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
						((Nlp.OnSpeedListener) listener).onSpeed(error, event);
	                }
	            return false;
	        }					
		}};
	
	/**
	 * Unboxes the switch state from the second argument and takes the Error from the third, then
	 * reports both to each speed-warning listener.
	 */
	private BooleanTripleCallback speedWarningAdapter = new BooleanTripleCallback() {
		@Override
		public boolean invoke(Object route, Object param, Object param2) {
        	boolean event = (boolean)param;
        	Error error = (Error)param2;
        	synchronized (speedWarningListeners) {
                Iterator<ListenerBase> iterator = speedWarningListeners.iterator();
                while(iterator.hasNext())
                {
	               Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
	               ((Nlp.OnSpeedWarningSwitchListener) listener).onSpeedWarningSwitch(error, event);
                }
		        return false;
           }					
	}};
    /**
     * The error comes straight from the second argument. With a null RouteResult2 listeners still
     * get onStart, with null routes, name and places; with a result but no destination only the
     * name is null.
     */
    private ObjectCallback navigationStartAdapter = new ObjectCallback() {
		@Override
		public Object invoke(Object param1, Object param2){
			Error error = (Error)param2;
			RouteResult2 router = (RouteResult2)param1;
			List<Route> routeList = null;
			String name = null;
			List<Place> mpaPlaces = null;
			
			if ((router != null)) {
				routeList = router.getRoutes();
				mpaPlaces = NlpUtils.toPlaces(router.getPlaceRefs());
				PlaceRef ref = router.getDestination();
				if (ref != null) {
					name = ref.getName();
				}	
			}
			
			synchronized (navigationListeners) {
				Iterator<ListenerBase> iterator = navigationListeners.iterator();
		        while(iterator.hasNext())
		        {					
					Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					((Nlp.OnNavigationListener) listener).onStart(error , routeList, name, mpaPlaces);
                }
			}
			return Reply.PROCEED;
			
		}
	};

	/**
	 * Calls onStop on each navigation listener; it is the same list onStart uses, so one
	 * OnNavigationListener sees both.
	 */
	private ObjectCallback navigationStopAdapter = new ObjectCallback() {
    			@Override
				public Object invoke(Object object, Object arg) {
		        synchronized (navigationListeners) {
		            Iterator<ListenerBase> iterator = navigationListeners.iterator();
		            while(iterator.hasNext())
		            {
					    Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					    ((Nlp.OnNavigationListener) listener).onStop();
		            }
		        }					
		        return Reply.PROCEED;
			}					
	};

	/**
	 * Bound to understandSignal; casts the argument to String and passes it to every
	 * ResultCallback in understandListeners.
	 */
	private BooleanCallback understandResultAdapter = new BooleanCallback() {
    		@Override
			public boolean invoke(Object object, Object arg) {
        		synchronized (understandListeners) {
        			Iterator<ListenerBase> iterator = understandListeners.iterator();
        			while(iterator.hasNext()){
        				Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
        				((ResultCallback) listener).onResultText((String)arg);
        			}
        			return false;
        		}					
		}
	};    
	
	/**
	 * Unpacks an NlpEngine.TrafficEvent into error, mode and details for each traffic listener.
	 */
	private ObjectCallback trafficModeAdapter = new ObjectCallback() {
				@Override
				public Object invoke(Object callback, Object args) {
					NlpEngine.TrafficEvent event = (NlpEngine.TrafficEvent)args;
					
		        synchronized (trafficListeners) {
		            Iterator<ListenerBase> iterator = trafficListeners.iterator();
		            while(iterator.hasNext())
		            {
		                Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
		                ((Nlp.OnTrafficModeListener) listener).onTrafficMode(event.error, event.mode, event.details);
		            }
		        }					
		        return Reply.PROCEED;
				}					
	}; 

	/**
	 * Success needs a non-null destination place and a non-negative distance; the origin may be
	 * null. A destination with distance 1500 gives NONE, while distance -1 or a null destination
	 * gives FAILED; the distance is passed through unchanged.
	 */
	private BooleanCallback travelDistanceAdapter = new BooleanCallback() {
		@Override
		public boolean invoke(Object callback, Object args) {
			NlpEngine.TravelDistanceEvent event = (NlpEngine.TravelDistanceEvent)args;
			// Starts as FAILED and is changed only by the check below.
			Error error = Error.FAILED;
			Place from_place = null;
			Place to_place = null;
		
			PlaceRef from_ref = event.from;
			PlaceRef to_ref = event.to;
			int distance = event.distance;

			if (from_ref != null) {
				from_place = from_ref.toPlace();
			}
		
			if (to_ref != null) {
				to_place = to_ref.toPlace();
			}
			if ((to_place != null) && (distance >=0)){
				error = Error.NONE;
			}
		
			synchronized (travelDistanceListeners) {
				Iterator<ListenerBase> iterator = travelDistanceListeners.iterator();
				while(iterator.hasNext())
				{
					Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					((Nlp.OnTravelDistanceListener) listener).onTravelDistance(error, from_place, to_place, distance);
				}
				return false;
			}					
		}
	}; 
	
	/**
	 * Same rule as travel distance, applied to time: a non-null destination with time 600 gives
	 * NONE, time -1 or a null destination gives FAILED, and the raw time is passed on.
	 */
	private BooleanCallback travelTimeAdapter = new BooleanCallback() {
		@Override
		public boolean invoke(Object callback, Object args) {
			NlpEngine.TravelTimeEvent event = (NlpEngine.TravelTimeEvent)args;
			Error error = Error.FAILED;
			Place from_place = null;
			Place to_place = null;
				
			PlaceRef from_ref = event.from;
			PlaceRef to_ref = event.to;
			int time = event.time;
					
			if (from_ref != null) {
				from_place = from_ref.toPlace();
			}
				
			if (to_ref != null) {
				to_place = to_ref.toPlace();
			}
			if ((to_place != null) && (time >=0)){
				error = Error.NONE;
			}
				
			synchronized (travelTimeListeners) {
				Iterator<ListenerBase> iterator = travelTimeListeners.iterator();
				while(iterator.hasNext())
				{
					Nlp.ListenerBase listener = (Nlp.ListenerBase) iterator.next();
					((Nlp.OnTravelTimeListener) listener).onTravelTime(error, from_place, to_place, time);
				}
				return false;
			}					
		}
	}; 

   /**
    * Asks every intent listener in order; each non-null reply replaces the current one, so the
    * last non-null reply decides. With no listeners, or only null replies, the result is PROCEED;
    * replies A then null give A, while A then PROCEED give PROCEED.
    */
   private Nlp.Reply dispatchIntention(Intention intention) {
       Nlp.Reply code = Nlp.Reply.PROCEED;
       synchronized (intentListeners) {
           Iterator<Nlp.ListenerBase> iterator = intentListeners.iterator();
           while(iterator.hasNext()){
               Nlp.OnIntentListener listener = (Nlp.OnIntentListener) iterator.next();
               Nlp.Reply c = listener.onIntent(intention);
               if (null != c) {
                   code = c;
               }
           }
       }
       return code;
   }

    /**
     * Filed into initListeners by completeInit, so initAdapter calls it when initSignal fires. It
     * marks the state EInitialized, unregisters itself so later signals do not repeat the step,
     * and sends Error.NONE to every pending initialization listener. The boolean passed in is not
     * read.
     */
    InitCallback initCallback = new InitCallback() {
        @Override
        public void onInitialized(boolean status) {
        	// NLP is initialized
            synchronized (this) {
                NlpImpl.state = State.EInitialized;
                // Removal during initAdapter's loop is allowed because that loop walks a snapshot
                // of the list.
                removeListener(this);
                // A null direct listener means only the queued ones, including the one
                // completeInit added, are told.
                notifyInit(Error.NONE, null);
            }
        }
    };
    
     /**
      * Returns the current instance, which may be null after a failure or an object whose engine
      * is still being built; the outcome arrives through the listener, possibly later through
      * UiDispatcher.
      */
     public static NlpImpl create(Context context, Map map, MapGesture gesture, CollectionProvider search, SpeechToTextProvider stt, OnInitializationListener listener) {
        Logger2.verbose("here_nlp: ", "NlpImpl init");
        // SDK API calls validity check
        if (null == map || null == context) {
            // Bad arguments move only a fresh start to EError; an instance already initialized or
            // initializing is kept, and the failure goes to this listener and any queued ones.
            if (state == State.ENotInitialized) {
                state = State.EError;
                instance = null;
            }
            notifyInit(Error.create(Error.FAILED, Strings.s_initErrorInvalidParameters), listener);
        } else {
            // Refreshes the debuggable flag from the application context on each call that has a
            // map and context.
            loadDebugFlag(context.getApplicationContext());
            // The first valid call builds the object; later calls branch on state below.
            if (instance == null) {
                synchronized (lock) {
                    instance = new NlpImpl();
                    if (null == map || null == context) {
                        state = State.EError;
                        notifyInit(Error.create(Error.FAILED, Strings.s_initErrorInvalidParameters), listener);
                        instance = null;
                    } else if (!instance.hasNlpPermissionNative()) {
                        state = State.EErrorNlpNotPermitted;
                        notifyInit(Error.create(Error.FAILED, Strings.s_errorAccessDenied), listener);
                        instance = null;
                    } else {
                        // Set before startInit so calls arriving during the background work queue
                        // their listener instead of building a second object.
                        state = State.EInitializing;
                        instance.startInit(context, map, gesture, search, stt, listener);
                    }
                }
            } else if (instance != null  && state == State.EInitialized) {
                // Already running: the listener is answered at once with Error.NONE.
                notifyInit(Error.NONE, listener);
            } else if (instance != null && state == State.EInitializing) {
                // Still starting: the listener waits in pendingInitListeners and is answered when
                // notifyInit runs for the final result.
                if (listener != null){
                    pendingInitListeners.add(listener);
                }
            } else {
                // Any other state with an instance present, such as EError, fails this listener
                // and clears the instance so the next call builds a new one.
                notifyInit(Error.create(Error.FAILED, Strings.s_initErrorFailed), listener);
                instance = null;
            }
        }

        return instance;
    }
    
    /**
     * Replaces the static factory for all callers.
     */
    public static void setFactory(ImplFactory<Nlp, NlpImpl> factory) {
        NlpImpl.factory = factory;
    }
    
    /**
     * Detect DEBUG or RELEASE build of user app
     * during initialization calls of this class
     */
    private static void loadDebugFlag(Context context) {
    
        // find out debuggable mode of the determined package
        final PackageManager pm = context.getPackageManager();
        try {
            // FLAG_DEBUGGABLE is tested as a bit mask; any nonzero result means debuggable.
            debuggable = (0 != (pm.getApplicationInfo(context.getPackageName(), 0).flags &=
                    ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (PackageManager.NameNotFoundException e) {
            debuggable = false; // can't read app info, assume app is release
        }

        Logger2.info("NlpImpl", "NLP Debuggable %s",  debuggable ? "YES" : "NO");
    }
    
    /**
     * Find out if this app is DEBUG or RELEASE build
     */
    static boolean isDebuggable() {
        return debuggable;
    }
    
    /**
     * Frees the native side at collection time, skipped when nativeptr is 0.
     */
    @Override
	protected void finalize(){
    	if (nativeptr != 0) {
    		destroyNative();
    	}
    }
    
    /**
     * Returns an empty list when there is no engine yet; otherwise whatever the engine returns for
     * the route.
     */
    public List<Place> findPlaces(Route route) {
    	List<Place> result = new ArrayList<Place>();
    	if (engine != null) {
    		result = engine.findPlaces(route) ;
    	}
    	return result;
    } 
        
	/**
	 * Guidance control goes straight to the engine and is ignored before completeInit has created
	 * it.
	 */
	public void stopGuidance() {
		if (engine != null) {
			engine.stopGuidance();
		}
    }
    
	public void startGuidance() {
		if (engine != null) {
			engine.startGuidance();
		}
    }
	
	/**
	 * engine.attach runs at once when called on the main thread, otherwise it is posted through
	 * UiDispatcher; the posted task reads the volatile engine field again when it runs.
	 */
	public void attach(final Context context) {
		if (engine != null) {
		    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
		        engine.attach(context);
		    } else {
		        UiDispatcher.post((new Runnable() {
		            public void run() {
		                engine.attach(context);
		            }
		        }));
		     } 
		}	 
	}

    public void setLimit(int value) {
    	if (engine != null) {
    		engine.setLimit(value);
    	}
    }
    
    public void selectPlace(PlaceLink place) {
        if (engine != null) {
            engine.selectPlace(place);
        }
    }
    
    public void sendTextAt(String query, GeoCoordinate position) {
        if (engine != null) {
            engine.sendTextAt(query, position);
        }
    }
    
    public void setFlag(boolean flag) {
    	if (engine != null) {
    		engine.setFlag(flag);
    	}
    }

    /**
     * Reports true before the engine exists.
     */
    public boolean isEnabled() {
    	boolean result = true;
    	if (engine != null) {
    		result = engine.isEnabled();
    	}
    	return result;
    }    
    
    public void setMap(Map map) {
    	if (engine != null) {
    		engine.setMap(map);
    	}
    } 
    
    public void setGesture(MapGesture gesture) {
    	if (engine != null) {
    		engine.setGesture(gesture);
    	}
    }

    /**
     * Stored as the DISTANCE_MEASURE parameter: true selects Value.KILOMETER, false Value.MILE.
     */
    public void setKilometers(boolean isMetric) {
    	if (engine != null) {
    		engine.setParameter(Field.DISTANCE_MEASURE, isMetric ? Value.KILOMETER: Value.MILE);
    	}
    }

    /**
     * True when DISTANCE_MEASURE compares == to Value.KILOMETER; also true before the engine
     * exists.
     */
    public boolean isKilometers() {
    	boolean result = true;
    	if (engine != null) {
    		result = engine.getParameter(Field.DISTANCE_MEASURE) == Value.KILOMETER;
    	}
    	return result;
    }

    /**
     * Has effect only after completeInit has created the router; isIntentionEnabled reports true
     * until then.
     */
    public void setIntentionEnabled(boolean enabled) {
        if (null != intentionRouter) {
            intentionRouter.setEnabled(enabled);
        }
    }

    public boolean isIntentionEnabled() {
        if (null != intentionRouter) {
            return intentionRouter.isEnabled();
        }
        return true;
    }
    
    public void setRoute(Route route) {
    	if (engine != null) {
    		engine.setRoute(route);
    	}
    }

    public void setAudible(boolean flag) {
        if (engine != null) {
            engine.setAudible(flag);
        }
    }
    
    /**
     * False before the engine exists.
     */
    public boolean isActive() {
    	boolean result = false;
    	if (engine != null) {
    		result = engine.isActive();
    	}
    	return result;
    }
    
    public void setRouteParameters(Route route, List<Pair<String, String>> arg1){
    	if (engine != null) {
    		engine.setRouteParameters(route, arg1);
    	}
    }
    
    /**
     * The three search entry points each wrap their inputs in a SearchRequest2 and go through
     * dispatchRequest, which drops the request when there is no engine.
     */
    public void searchCategory(final CategoryFilter category, final ArrayList<PlaceLink> input) {  	
        SearchRequest2 request = new SearchRequest2(category, input);
        dispatchRequest(request);
    }

    public void sendAddress(final GeoCoordinate geoCoordinate, final Address address) {
        SearchRequest2 request = new SearchRequest2(geoCoordinate, address);
        dispatchRequest(request);
    }

    public void submitTextSearch(final String partialString, final ArrayList<PlaceLink> input) {   	
        SearchRequest2 request = new SearchRequest2(partialString, input);
        dispatchRequest(request);
    }

    /**
     * The flag is handed to the engine as its mute setting; isMuted reads it back and reports
     * false before the engine exists.
     */
    public void setSpeech(boolean mute) {
        if (engine != null) {
            engine.setSpeech(mute);
        }
    }

    public boolean isMuted() {
    	boolean result = false;
    	if (engine != null) {
    		result = engine.isMuted();
    	}
    	return result;
    }

    public void setMode(int mode) {
        if (engine != null) {
            engine.setMode(mode);
        }
    }

    /**
     * Returns 0 before the engine exists.
     */
    public int getMode() {
    	int result = 0;
    	if (engine != null) {
    		result = engine.getMode();
    	}
    	return result;
    }

    /**
     * Speaks through the engine's speaker; ignored before the engine exists.
     */
    public void speak(String tts) {
        if (engine != null) {
        	engine.getSpeaker().speak(tts);
        }
    }

    /**
     * Forwards to the engine; instance, engine and state in this class are left as they are.
     */
    public void reset() {
    	if (engine != null) {
    		engine.reset();
    	}
    }

    /**
     * Only the engine is told to release; instance, engine and state here keep their values.
     */
    public void release() {
    	if (engine != null) {
    		engine.release();
    	}
    }
    
    /**
     * Hands the candidate texts and app object to the IntentionRouter; returns false before the
     * router exists.
     */
    public boolean understand(ArrayList<String> text, final Object appObject) {
        if (null != intentionRouter) {
            return intentionRouter.understand(text, appObject);
        }
        return false;
    }

    /**
     * Checks every interface independently, so one object implementing several is filed into each
     * matching list; addToList ignores null and repeated adds. An object that is both
     * OnRouteListener and OnSearchListener lands in routeListeners and searchListeners and gets
     * both callback streams.
     */
    public void addListener(Nlp.ListenerBase listener) {

        // Intent listeners are consulted by dispatchIntention rather than by a signal adapter.
        if (listener instanceof Nlp.OnIntentListener) {
            addToList(intentListeners, listener);
        }
        // Route start and completion both go to routeListeners.
        if (listener instanceof Nlp.OnRouteListener) {
            addToList(routeListeners, listener);
        }
        if (listener instanceof Nlp.OnRouteResultsAddedListener) {
        	addToList(routeResultsListeners, listener);
        }
        // All three search-start forms and search completion share searchListeners.
        if (listener instanceof Nlp.OnSearchListener) {
            addToList(searchListeners, listener);
        }
        if (listener instanceof Nlp.OnCurrentAddressListener) {
        	addToList(currentAddressListeners, listener);
        }
        if (listener instanceof Nlp.OnMapSchemeChangedListener) {
            addToList(mapSchemeListeners, listener);
        }
        if (listener instanceof Nlp.OnTrafficModeListener) {
            addToList(trafficListeners, listener);
        }
        if (listener instanceof Nlp.OnSpeedWarningSwitchListener) {		
        	addToList(speedWarningListeners, listener);
        }
        if (listener instanceof Nlp.OnSpeedListener) {
            addToList(speedListeners, listener);
        }
        if (listener instanceof Nlp.OnTravelDistanceListener) {
            addToList(travelDistanceListeners, listener);
        }
        if (listener instanceof Nlp.OnTravelTimeListener) {
            addToList(travelTimeListeners, listener);
        }
        if (listener instanceof Nlp.OnBatteryLevelListener) {            
            addToList(batteryLevelListeners, listener);
        }
        if (listener instanceof Nlp.OnClearListener) {	
        	addToList(clearListeners, listener);		
        }
        if (listener instanceof Nlp.OnCurrentTimeListener) {
        	addToList(currentTimeListeners, listener);
          }
        // initCallback itself is filed here during completeInit.
        if (listener instanceof InitCallback) {
        	addToList(initListeners, listener);
        }
        // Navigation start and stop both use navigationListeners.
        if (listener instanceof Nlp.OnNavigationListener) {            
        	addToList(navigationListeners, listener);
        }
        if (listener instanceof Nlp.OnSendLocationListener) {
           addToList(sendLocationListeners, listener);
        }
        if (listener instanceof Nlp.OnSendSMSListener) {		
           addToList(sendSmsListeners, listener);
        }
        if (listener instanceof Nlp.OnPlaceFocusChangedListener) {
           addToList(placeFocusListeners, listener);
        }
        if (listener instanceof Nlp.OnRemoveFromRouteListener) {
        	addToList(removeFromRouteListeners, listener);
        }
        if (listener instanceof Nlp.OnParameterListener) {
           addToList(parameterListeners, listener);
        }   
        if (listener instanceof Nlp.OnResetListener) {	
        	addToList(resetListeners, listener);
        }
        if (listener instanceof ResultCallback) {	
        	addToList(understandListeners, listener);
        }
    }
    
    /**
     * Mirrors addListener, removing the object from every list whose interface it implements;
     * removing an absent listener changes nothing.
     */
    public void removeListener(Nlp.ListenerBase listener) {

        if (listener instanceof Nlp.OnIntentListener) {
            removeFromList(intentListeners, listener);
        }
        if (listener instanceof Nlp.OnRouteListener) {
            removeFromList(routeListeners, listener);
        }
        if (listener instanceof Nlp.OnRouteResultsAddedListener) {
        	removeFromList(routeResultsListeners, listener);
        }
        if (listener instanceof Nlp.OnSearchListener) {
            removeFromList(searchListeners, listener);
        }
        if (listener instanceof Nlp.OnCurrentAddressListener) {
        	removeFromList(currentAddressListeners, listener);
        }
        if (listener instanceof Nlp.OnMapSchemeChangedListener) {
            removeFromList(mapSchemeListeners, listener);
        }
        if (listener instanceof Nlp.OnTrafficModeListener) {
            removeFromList(trafficListeners, listener);
        }
        if (listener instanceof Nlp.OnSpeedWarningSwitchListener) {		
        	removeFromList(speedWarningListeners, listener);
        }
        if (listener instanceof Nlp.OnSpeedListener) {
            removeFromList(speedListeners, listener);
        }
        if (listener instanceof Nlp.OnTravelDistanceListener) {
            removeFromList(travelDistanceListeners, listener);
        }
        if (listener instanceof Nlp.OnTravelTimeListener) {
            removeFromList(travelTimeListeners, listener);
        }
        if (listener instanceof Nlp.OnBatteryLevelListener) {
            removeFromList (batteryLevelListeners, listener);
        }
        if (listener instanceof Nlp.OnClearListener) {	
        	removeFromList(clearListeners, listener);		
        }
        if (listener instanceof Nlp.OnCurrentTimeListener) {
        	removeFromList(currentTimeListeners, listener);
          }
        if (listener instanceof InitCallback) {
        	removeFromList(initListeners, listener);
        }
        if (listener instanceof Nlp.OnNavigationListener) {            
        	removeFromList(navigationListeners, listener);
        }
        if (listener instanceof Nlp.OnSendLocationListener) {
           removeFromList(sendLocationListeners, listener);
        }
        if (listener instanceof Nlp.OnSendSMSListener) {		
           removeFromList(sendSmsListeners, listener);
        }
        if (listener instanceof Nlp.OnPlaceFocusChangedListener) {
           removeFromList(placeFocusListeners, listener);
        }
        if (listener instanceof Nlp.OnRemoveFromRouteListener) {
        	removeFromList(removeFromRouteListeners, listener);
        }
        if (listener instanceof Nlp.OnParameterListener) {
           removeFromList(parameterListeners, listener);
        }
        if (listener instanceof Nlp.OnResetListener) {	
        	removeFromList(resetListeners, listener);
        }
        if (listener instanceof ResultCallback) {	
        	removeFromList(understandListeners, listener);
        }
    }

    /**
     * Emits the received result string through resultSignal with this object as the first
     * argument.
     */
    @HybridPlusNative
    void onResult(String param) {
        Logger2.trace("here_nlp", "onResult - java");
        resultSignal.emit(this, param);
    }
    
    /**
     * Null lists or listeners are ignored; addIfAbsent keeps each list free of duplicates, and the
     * lock matches the one the adapters hold while iterating.
     */
    private void addToList(CopyOnWriteArrayList<Nlp.ListenerBase> list, Nlp.ListenerBase listener) {
        if (list == null || listener == null) {
            return;
        }

        synchronized (list) {
            list.addIfAbsent(listener);
        }
    }

    /**
     * Runs the resource step on a new thread while holding lock, then posts completeInit through
     * UiDispatcher; the lock is released when this thread finishes, and completeInit takes it
     * again.
     */
    private void startInit(final Context context, final Map map, final MapGesture gesture, final CollectionProvider search, final SpeechToTextProvider stt,
            final OnInitializationListener initListener) {
        new Thread(new Runnable() {
          public void run() {
            synchronized (lock) {  
            	Error error = initResources(context,initListener);
                // On failure initResources has already told the caller's listener; the later
                // notifyInit call with a null listener reaches only queued listeners.
                if (error == Error.NONE) {
                    UiDispatcher.post(new Runnable() {
                            public void run() {
                                completeInit(context, map, gesture, search, stt, initListener);
                            }
                    });
                } else {
                    NlpImpl.state = State.EError;
                    instance = null;
                    notifyInit(error, null);
                }
            }
          }
        }).start();
        
    }

	/**
	 * Runs on the UI thread after resources are ready. A null initListener is not queued; the
	 * engine is built either way.
	 */
	final void completeInit(Context context, Map map, MapGesture gesture, CollectionProvider search, SpeechToTextProvider stt, OnInitializationListener initListener) {
        Logger2.verbose("here_nlp", "NlpImpl postInit");
        {
    	    synchronized (lock) {   	
            	Error error = Error.NONE;
                // Creates the native side with the app's data path before the engine, which
                // receives this instance.
                createNative(NlpUtils.getDataPath(context));
                engine = new NlpEngine(context, instance, map, search, stt);
                
                if (engine != null) {                	                	
                	// Filing initCallback lets the later init signal set EInitialized and flush
                	// pending listeners.
                	addListener(initCallback);
                	if (initListener != null) {
                	    // The caller's listener is queued rather than called now, so it hears the
                	    // result when initCallback fires.
                	    pendingInitListeners.add(initListener);
                	}
                	engine.setGesture(gesture);
                	// The router sends recognized intentions to understandAdapter.
                	intentionRouter = new IntentionRouter(context, NlpImpl.instance).setCallback(understandAdapter);
                    // Signals get their adapters only after the engine and router exist, as the
                    // last step.
                    registerListeners();                    
                } else {
                    error = Error.create(Error.FAILED, Strings.s_initErrorFailed);
                    state = State.EError;
                    instance = null;
                    notifyInit(error, initListener);
                }
            }
        }
    }

    /**
     * Prepares resources through NlpResourceManager; on failure sets EError, clears instance,
     * notifies the listener with a database error and returns that error, otherwise returns
     * Error.NONE.
     */
    private Error initResources(Context context, OnInitializationListener listener){
    	Logger2.verbose("here_nlp", "NlpImpl initResources");
    	Error error = Error.NONE;
        if (!NlpResourceManager.prepare(context)) {
        	error = Error.create(Error.FAILED, Strings.s_initErrorDatabase);
            state = State.EError;
            instance = null;
            notifyInit(error, listener);
        }
        
        return error;
        
    }
    
    /**
     * Delivers one Error to every queued listener and then to the given one. With no listener and
     * nothing queued it returns after logging.
     */
    private static void notifyInit(final Error error, final OnInitializationListener listener) {   
        Logger2.debug("here_nlp", "error: %s", error);
        if (listener == null && pendingInitListeners.isEmpty()) {        
            return;
        }

        // On the main thread delivery is immediate; otherwise it is posted, and the task reads the
        // queue when it runs, so listeners queued in between are also told.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            for (Object pendingListener : pendingInitListeners) {
                ((OnInitializationListener) pendingListener).onComplete(error);
            }
            // Clearing after the loop means each queued listener is called once per outcome and a
            // later notifyInit will not call it again.
            pendingInitListeners.clear();
            if (null != listener) {
                listener.onComplete(error);
            }
        } else {

            UiDispatcher.post(new Runnable() {
                    public final void run() {
                        for (Object pendingListener : pendingInitListeners) {
                            ((OnInitializationListener) pendingListener).onComplete(error);
                        }
                        pendingInitListeners.clear();
                        if (null != listener) {
                            listener.onComplete(error);
                        }
                    }
            });
        }
    }

    /**
     * Null arguments are ignored; removing an absent listener leaves the list unchanged.
     */
    private void removeFromList(CopyOnWriteArrayList<Nlp.ListenerBase> list, Nlp.ListenerBase listener) {
        if (list == null || listener == null) {
            return;
        }

        // CopyOnWriteArrayList removal is thread-safe, so no lock is taken here
        list.remove(listener);
    }

    /**
     * Binds each signal to its adapter at the end of completeInit. initSignal gets initAdapter,
     * which drives initCallback, and understandSignal gets understandResultAdapter;
     * understandAdapter is not bound here because the IntentionRouter calls it.
     */
    private void registerListeners() {        
        Logger2.verbose("here_nlp: ", "NlpImpl setListeners");
        searchTextSignal.setCallback(this.searchTextAdapter);
        searchCategorySignal.setCallback(this.searchCategoryAdapter);
        searchCoordinateSignal.setCallback(this.searchCoordinateAdapter);
        searchCompleteSignal.setCallback(this.searchCompleteAdapter);
        routeStartSignal.setCallback(this.routeStartAdapter);
        routeCompleteSignal.setCallback(this.routeCompleteAdapter);
        routeResultsSignal.setCallback(this.routeResultsAdapter);
        navigationStartSignal.setCallback(this.navigationStartAdapter);
        currentAddressSignal.setCallback(this.currentAddressAdapter);
        mapSchemeSignal.setCallback(this.mapSchemeAdapter);
        trafficModeSignal.setCallback(this.trafficModeAdapter);
        speedWarningSignal.setCallback(this.speedWarningAdapter);
    	speedSignal.setCallback(this.speedAdapter);
        travelDistanceSignal.setCallback(this.travelDistanceAdapter);
        travelTimeSignal.setCallback(this.travelTimeAdapter);
        batteryLevelSignal.setCallback(this.batteryAdapter);
		currentTimeSignal.setCallback(this.currentTimeAdapter);
    	sendLocationSignal.setCallback(this.sendLocationAdapter);
    	sendSmsSignal.setCallback(this.sendSmsAdapter);
        placeFocusSignal.setCallback(this.placeFocusAdapter);
        clearSignal.setCallback(this.clearAdapter);
		initSignal.setCallback(this.initAdapter);
    	navigationStopSignal.setCallback(this.navigationStopAdapter);
        removeFromRouteSignal.setCallback(this.removeFromRouteAdapter);
        parameterSignal.setCallback(this.parameterAdapter);
        resetSignal.setCallback(this.resetAdapter);
        understandSignal.setCallback(this.understandResultAdapter);    	
    }

	/**
	 * Does nothing before the engine exists. Otherwise fills in the request's intention with the
	 * TARGET field and updates it, then has the engine process it, directly on the main thread or
	 * posted through UiDispatcher from elsewhere.
	 */
	private void dispatchRequest(final SearchRequest2 request) {
		if (engine == null) return;

	    if (null != request) {
	        request.prepareIntention(Field.TARGET);
	        request.updateIntention();
	    }
	
	    if (Looper.getMainLooper() == Looper.myLooper()) {
	        engine.processRequest(request);
	    } else {
	        UiDispatcher.post((new Runnable() {
	            @Override
				public void run() {
	                engine.processRequest(request);
	            }
	        }));
	    }
	}

    /**
     * createNative is called by completeInit, destroyNative by finalize and hasNlpPermissionNative
     * by create.
     */
    @HybridPlusNative
    private native void createNative(String dataPath);

    @HybridPlusNative
    private native void destroyNative();

    @HybridPlusNative
    private native boolean hasNlpPermissionNative();

    @HybridPlusNative
    public native boolean learnAssociationNative(String sForm, String eForm, boolean flag);
    
    @HybridPlusNative
    public native boolean reloadDbNative();

    @HybridPlusNative
    public native String understandNative(String query);
}
