/*
 * Provides positions replayed from a file to listeners of two location-provider interfaces. The
 * first listener registered starts one FileLocationGenerator for the path and hands it a Sink that
 * points back here. The generator then reads the listeners list directly, copying it under the
 * same lock that setListener holds while adding.
 */
package filelocation;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.positioning.provider.LocationProvider;
import sensor.SensorConfig;

public final class FileLocationSource implements LocationProvider, com.fenlerix.coyote.positioning.locationProvider.LocationProvider {
  private final String path;
  /**
   * Counts setListener calls; only the call that raises it from 0 to 1 starts a generator, so
   * later listeners join the running playback.
   */
  private final AtomicInteger startCount = new AtomicInteger(0);
  private SensorConfig timeSource;

  final ArrayList<LocationProvider.PositionListener> listeners = new ArrayList<>();

  static final class Sink implements LocationSink {
    final FileLocationSource source;

    Sink(FileLocationSource fileLocationSource) {
      this.source = fileLocationSource;
    }
  }

  public FileLocationSource(String path, SensorConfig timeSource) {
    this.path = path;
    this.timeSource = timeSource;
  }

  @Override
  public final void setListener(LocationProvider.PositionListener positionListener) {
    synchronized (this.listeners) {
      if (1 == this.startCount.incrementAndGet()) {
        new FileLocationGenerator(this.path, this.timeSource).startGenerating(new Sink(this));
      }
      this.listeners.add(positionListener);
    }
  }

  /**
   * The older positioning service's listeners take the same replayed positions.
   */
  @Override
  public final void addListener(com.fenlerix.coyote.positioning.locationProvider.LocationProvider.LocationProviderListener listener) {
    setListener(listener::onLocationChanged);
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }
}
