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
    * The engine is stored here so that onStop and onEngineError can reach it after construction.
    */
   private MapController mapEngine;
   private SolriTecMonitor engineSession;
   private final MemoryTracker memoryTracker;

   public MapMemoryController(MemoryTracker memoryTracker, MapController mapEngine) {
      this.memoryTracker = memoryTracker;
      this.mapEngine = mapEngine;
      mapEngine.detach(this);
   }

   @Override
   public final void onStop() {
      mapEngine.attach(this);
      engineSession.stop();
   }

   /**
    * The size is handed to the tracker as a long byte count.
    */
   public final void reportMemory(final MemorySize memory) {
      memoryTracker.track((long) memory.toBytes());
   }

   /**
    * A new monitor is created on every start. onStop reads it, so onStart must have run at least
    * once before onStop.
    */
   @Override
   public final void onStart() {
      engineSession = new SolriTecMonitor(this);
   }

   @Override
   public final void onEngineError(MapEngineError errorType) {
      mapEngine.attach(this);
   }
}
