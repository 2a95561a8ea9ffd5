/*
 * Supplies an RxJava Observable that emits lists of integer ids.
 */
package app.profiles;

import io.reactivex.Observable;

import java.util.List;

public interface IdListSource {
  Observable<List<Integer>> getIds();
}
