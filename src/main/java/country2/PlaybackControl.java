/*
 * Declares a start and stop pair of operations for an implementer to control.
 */
package country2;

public interface PlaybackControl {
   void start();

   void stop();
}
