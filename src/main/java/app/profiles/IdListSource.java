package app.profiles;

import io.reactivex.m_2;

import java.util.List;

/**
 * Supplies the available ids as a reactive stream of lists.
 */
public interface IdListSource {
  m_2<List<Integer>> getIds();
}
