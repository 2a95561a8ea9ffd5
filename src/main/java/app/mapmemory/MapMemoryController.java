package app.mapmemory;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;

import mapengine.AlertRouteProvider;
import app.map.core.MapController;
import com.fenlerix.controller.Controller;
import solritec.SolriTecMonitor;
import memory.MemoryTracker;

/**
 * Forwards map memory sizes to the memory tracker.
 */
public final class MapMemoryController implements Controller, AlertRouteProvider, SolriTecMonitor.Listener
{
   /**
    * The engine is stored here so that unregister and onMapEngineError can reach it after construction.
    */
   private MapController mapEngine;
   private SolriTecMonitor engineSession;
   private final MemoryTracker memoryTracker;

   public MapMemoryController(MemoryTracker memoryTracker, MapController mapEngine) {
      this.memoryTracker = memoryTracker;
      this.mapEngine = mapEngine;
      mapEngine.attach(this);
   }

   @Override
   public final void unregister() {
      mapEngine.detach(this);
      engineSession.stop();
   }

   /**
    * The size is handed to the tracker as a long byte count.
    */
   public final void reportMemory(final MemorySize memory) {
      memoryTracker.track((long) memory.toBytes());
   }

   /**
    * A new monitor is created each time the engine is ready. unregister reads it, so this must
    * have run at least once before unregister.
    */
   @Override
   public final void registerNavigationListener() {
      engineSession = new SolriTecMonitor(this);
   }

   @Override
   public final void onMapEngineError(MapEngineError errorType) {
      mapEngine.detach(this);
   }
}
